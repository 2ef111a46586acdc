package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state that eases the x of hasEnoughCoins() toward an anchor-based target, with a -1.08
 * pull each tick.
 */
public class HoverDiveE extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active12 = true;


    public HoverDiveE(GameScreen base,int num){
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
        // Stops only the blend. The timer, setActive and moveTowards still run.
        active12 = false;

    }

    public void resume() {
        active12 = true;
    }

    public void tick() {

        // Stays the current x unless the blend runs, so the final write is a no-op when inactive
        // or paused.
        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // Delta 1 adds 0.0167 per tick, so the effect fires after about 120 ticks.
                timer += super.getDelta() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.triggerEffect(5f,60f,0.05f,true);
            }

            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active12) {

                // Spent 4 of 10 gives 0.005 + 4/800 = 0.01. targetY is divided by 100.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Applied every tick, active or not, after the -1.2 used by enter.
        super.getScreen().moveTowards(100f,-1f*super.getScreen().getProjection(),-1.08f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
