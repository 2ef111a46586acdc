package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state whose tick never fires a controller effect. It only blends x, updates setActive and
 * calls moveTowards.
 */
public class HoverDiveC extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active10 = true;


    public HoverDiveC(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void enter() {

        timer = 0f;

        targetY = 0f;

        targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


        if (super.getScreen().configureRenderer()){
            targetY += 2f * super.getAnchor().getHeight();
        } else {
            targetY += -2f * super.getAnchor().getHeight();
        }

        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-1.2f*super.getScreen().getThrowButton(),1f,false);


    }

    @Override
    public void pause() {
        // Freezes only the blend. setActive and moveTowards still run each tick.
        active10 = false;

    }

    public void resume() {
        active10 = true;
    }

    public void tick() {

        // Kept as the current x when inactive or paused, so the final write does not move the
        // body.
        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // Anchor x 300 and height 40: the centre is 320, so the target is 400 or 240 depending
            // on configureRenderer().
            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active10) {

                // Spent 8 of 10 gives 0.005 + 8/800 = 0.015.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Runs active or not, with -1.07 here after the -1.2 used by enter.
        super.getScreen().moveTowards(100f,-1f*super.getScreen().getProjection(),-1.07f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
