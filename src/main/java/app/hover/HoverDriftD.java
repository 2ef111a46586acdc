/*
 * Each update takes a target x at the anchor's centre offset by twice the anchor's getRenderedX(),
 * to the side the target's isFlippedX() picks. While isActive() holds, the body x is set to
 * blendTimed's result toward that target over 100, applyCameraSpeed fires on a shorter one-unit
 * timer, and the flip is refreshed. setTargetFrame and setTransform run on every call. The pause
 * flag gates only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

public class HoverDriftD extends MotionState {

    private float timer = 0f;
    /**
     * With 0.0167 per tick at frame scale 1, the timer passes 1 after 60 ticks (1.002), so the
     * effect fires on about every 61st active tick.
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

        // Restarts the shortened effect period on entry.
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
        // Only the blend stops. Timer, setFlippedX and setTargetFrame continue.
        active7 = false;

    }

    public void resume() {
        active7 = true;
    }

    public void update() {

        // Fallback x. With no blend, setTransform rewrites the same value.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                timer += super.getFrameScale() * 0.0167f;
            } else {
                // Resetting to zero drops any overshoot past timeLimit.
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            targetY = 0f;

            // Anchor x 300 and width 40 give 320, then 400 when flipped and 240 otherwise.
            // blendTimed receives 4.0 or 2.4.
            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active7) {

                // Example: 40 spent out of getInitialValue() gives 0.005 + 40/800 = 0.055.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            // True when the centre of getLayerBounds() is at or below the anchor's getPositionX() plus
            // half its getRenderedX(). Equality counts.
            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Takes effect on the next tick's target, since targetY was already built.
            super.getTarget().setFlippedX(trans);


        }

        // Runs whether or not isActive() holds, with -0.99 replacing enter's -1.2.
        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-0.99f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
