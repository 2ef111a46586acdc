package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state that eases the x of hasEnoughCoins() toward an anchor-based target. The blend
 * factor rises as getRemaining() falls.
 */
public class HoverDriftB extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active5 = true;


    public HoverDriftB(GameScreen base,int num){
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
        // Freezes only the blend. The effect timer, setActive and moveTowards still run.
        active5 = false;

    }

    public void resume() {
        active5 = true;
    }

    public void tick() {

        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At delta 1 each tick adds 0.0167, so reaching timeLimit 2 takes about 120 ticks.
                // The reset tick adds nothing.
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

            if (active5) {

                // getInitialValue() 10 and getRemaining() 4 give 0.005 + 6/1000 = 0.011. Equal
                // values leave it at 0.005.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/1000f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Runs whether or not the state is active, using -1.02 here where enter uses -1.2.
        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-1.02f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
