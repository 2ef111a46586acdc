/*
 * Each update builds a target x from the anchor: getPositionX() plus half getRenderedX(), then
 * plus or minus twice getRenderedX() depending on the target's isFlippedX(). While isActive()
 * holds, it replaces the body x with blendTimed's result, runs a periodic applyCameraSpeed timer
 * and re-derives setFlippedX. setTargetFrame and setTransform run on every call, active or not.
 * pause() and resume() gate only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state that eases the x of getPhysicsBody() toward a point two anchor widths off the
 * anchor centre.
 */
public class HoverDiveA extends MotionState {

    /**
     * Rises by getFrameScale() times 0.0167 per active tick, so at frame scale 1 it passes 2 after
     * 120 ticks (2.004).
     */
    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active8 = true;


    public HoverDiveA(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void enter() {

        // Resetting here means the first applyCameraSpeed comes a full period of active ticks
        // after entry.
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
        // Pausing freezes the blend alone. The effect timer, setFlippedX and setTargetFrame carry on.
        active8 = false;

    }

    public void resume() {
        active8 = true;
    }

    public void update() {

        // Starts as the current x, so when the blend is skipped the closing setTransform leaves x
        // where it is.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                timer += super.getFrameScale() * 0.0167f;
            } else {
                // Reset to zero rather than reduced by timeLimit, so any overshoot is dropped.
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            // Anchor x 300 and width 40 give 400 when isFlippedX() is true, else 240.
            targetY = 0f;

            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active8) {

                // The factor grows as getRemaining() falls. With getInitialValue() 100 and
                // getRemaining() 60 it is 0.005 + 40/800 = 0.055.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Set after targetY is built, so a change of side moves the target only from the next
            // tick.
            super.getTarget().setFlippedX(trans);


        }

        // Runs even when isActive() is false. The -0.99 here differs from the -1.2 used once in
        // enter().
        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-0.99f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
