package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state that eases the x of hasEnoughCoins() toward a target near the anchor, with the
 * blend factor fixed at 0.005.
 */
public class HoverDriftA extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active4 = true;


    public HoverDriftA(GameScreen base,int num){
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
        // Stops only the blend. The timer, setActive and moveTowards keep running while paused.
        active4 = false;

    }

    public void resume() {
        active4 = true;
    }

    public void tick() {

        // Starting from the current x means the final write leaves the body where it is when the
        // state is inactive or paused.
        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // With delta 1 this adds 0.0167 per tick, so the effect fires after about 120
                // ticks.
                timer += super.getDelta() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.triggerEffect(5f,60f,0.05f,true);
            }

            // Anchor x 300 and height 40 give 320, then 400 if configureRenderer() is true or 240
            // if false.
            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active4) {

                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-1.05f*super.getScreen().getThrowButton(),1f,false);

        // y and getAngle() are read back from the same body, so only x changes.
        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
