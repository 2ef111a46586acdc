/*
 * Each update builds a target x at the anchor's centre shifted two anchor widths to the side given
 * by the target's isFlippedX(). While isActive() holds, the body x is replaced with blendTimed's
 * result toward that target over 100, a frame-scaled timer fires applyCameraSpeed, and the flip is
 * refreshed from a centre comparison. setTargetFrame and setTransform run on every call. pause()
 * and resume() switch only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state that eases the x of getPhysicsBody() toward an anchor-based target. The blend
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

        // The first applyCameraSpeed comes one full period of active ticks after entry.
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
        // Freezes only the blend. The effect timer, setFlippedX and setTargetFrame still run.
        active5 = false;

    }

    public void resume() {
        active5 = true;
    }

    public void update() {

        // If the blend does not run, this x is written back unchanged.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At frame scale 1 the timer passes 2 after 120 ticks, and the effect fires on the
                // following tick.
                timer += super.getFrameScale() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            targetY = 0f;

            // Example: anchor x 300 and width 40 give 320, then 400 if flipped or 240 if not.
            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active5) {

                // Divides by 1000, so the factor grows more slowly. With 40 spent it is 0.005 +
                // 0.04 = 0.045.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/1000f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Applied after the target is built, so it takes effect on the next tick's target.
            super.getTarget().setFlippedX(trans);


        }

        // Called on every update, with -1.02 rather than enter's -1.2.
        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-1.02f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
