package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state that eases the x of getPhysicsBody() toward a target near the anchor, with the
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

        targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


        if (super.getTarget().isFlippedX()){
            targetY += 2f * super.getAnchor().getRenderedX();
        } else {
            targetY += -2f * super.getAnchor().getRenderedX();
        }

        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-1.2f*super.getTarget().getRenderedY(),1f,false);


    }

    @Override
    public void pause() {
        // Stops only the blend. The timer, setFlippedX and setTargetFrame keep running while paused.
        active4 = false;

    }

    public void resume() {
        active4 = true;
    }

    public void update() {

        // Starting from the current x means the final write leaves the body where it is when the
        // state is inactive or paused.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // With delta 1 this adds 0.0167 per tick, so the effect fires after about 120
                // ticks.
                timer += super.getFrameScale() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            // Anchor x 300 and width 40 give 320, then 400 if isFlippedX() is true or 240
            // if false.
            targetY = 0f;

            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active4) {

                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            super.getTarget().setFlippedX(trans);


        }

        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-1.05f*super.getTarget().getRenderedY(),1f,false);

        // y and getAngle() are read back from the same body, so only x changes.
        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
