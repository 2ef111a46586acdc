package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state easing the x of hasEnoughCoins() toward an anchor-based target. The blend factor
 * grows with the spent amount divided by 800.
 */
public class HoverDriftC extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active6 = true;


    public HoverDriftC(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 1;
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
        active6 = false;

    }

    public void resume() {
        active6 = true;
    }

    public void tick() {

        // This stays the current x unless the blend runs, so an inactive or paused tick rewrites
        // the same position.
        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                timer += super.getDelta() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.triggerEffect(5f,60f,0.05f,true);
            }

            // Anchor x 300 and height 40: the centre is 320, then plus or minus 80 depending on
            // configureRenderer().
            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active6) {

                // Initial 10 and remaining 2 give 0.005 + 8/800 = 0.015. targetY is scaled down by
                // 100 first.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Applied every tick, active or not, with -0.99 after the -1.2 used on entry.
        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-0.99f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
