package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state with a one-unit effect period and a blend factor that grows with the spent amount
 * divided by 800.
 */
public class HoverDriftD extends MotionState {

    private float timer = 0f;
    /**
     * At delta 1 the effect fires after about 60 ticks.
     */
    private float timeLimit = 1f;

    private float targetY = 0f;
    private boolean active7 = true;


    public HoverDriftD(GameScreen base,int num){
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
        // Only the blend stops. Timer, setActive and moveTowards continue.
        active7 = false;

    }

    public void resume() {
        active7 = true;
    }

    public void tick() {

        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // Nothing is added on the tick that fires and resets, so each cycle is one tick
                // longer than the accumulation alone.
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

            if (active7) {

                // Initial 10 and remaining 6 give 0.005 + 4/800 = 0.01.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            // True when the centre of getCalButtonAlt() is at or below the anchor's getX() plus
            // half its height. Equality counts.
            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        // Runs whether or not the state is active.
        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-0.99f*super.getScreen().getThrowButton(),1f,false);

        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
