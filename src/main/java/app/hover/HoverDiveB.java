package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state with the weakest per-tick pull here, -0.7 times getThrowButton().
 */
public class HoverDiveB extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active9 = true;


    public HoverDiveB(GameScreen base,int num){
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
        // Stops only the blend. Timer, setActive and moveTowards keep running.
        active9 = false;

    }

    public void resume() {
        active9 = true;
    }

    public void tick() {

        // Holds the current x unless the blend runs, so the final write is a no-op when inactive
        // or paused.
        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // Delta 1 adds 0.0167 per tick, so about 120 ticks pass between effects.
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

            if (active9) {

                // Initial 10 and remaining 4 give 0.005 + 6/800 = 0.0125. targetY is divided by
                // 100.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Runs every tick, active or not. enter uses -1.2 instead of -0.7.
        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-0.7f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
