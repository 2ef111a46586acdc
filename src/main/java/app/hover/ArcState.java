/*
 * Pulls a target actor's physics body along x toward a point beside an anchor actor, recomputed on
 * every active update from the anchor's position and the target's facing. After blending, update
 * turns the target toward the anchor's centre and rewrites only the body's x, keeping y and angle.
 * The anchor and target must be set before enter or update run, since both dereference them.
 */
package app.hover;

import app.blocks.GameScreen;

public class ArcState extends MotionState {

    private float timer = 0.0f;
    private float duration = 2.0f;

    private float targetPosition = 0.0f;

    /**
     * Cleared by pause and set by resume; it gates only the x blending, not the timer, facing or
     * frame.
     */
    private boolean running6 = true;
    public ArcState(GameScreen owner, int value)
    {
        super(owner, value);
    }

    public int getType(){
        return 2;
    }

    public void enter() {
        timer = 0.0f;

        // Two anchor widths from the anchor's centre, on the side the target faces.
        targetPosition = getAnchor().getPositionX() + 0.5f * (getAnchor().getRenderedX());

        if(getTarget().isFlippedX())
        {
            targetPosition += 2.0f * (getAnchor().getRenderedX());
        }
        else{
            targetPosition += -2.0f * (getAnchor().getRenderedX());
        }
        getTarget().setTargetFrame(100.0f, -1.0f * (getTarget().getRenderedX()), -1.2f * getTarget().getRenderedY(), 1.0f, false);

    }

    public void pause(){running6 = false;}

    public void resume(){running6 = true;}

    public void update(){
        float bodyX = getTarget().getPhysicsBody().getPosition().x;

        if(isActive()) {

            // At frame scale 1 the timer reaches 2.004 after 120 calls, so every 121st active call
            // resets it and triggers the camera call.
            if (timer < duration) {
                timer += (getFrameScale() * 0.0167f);
            } else {
                timer = 0.0f;
                controller.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
            }

            targetPosition = getAnchor().getPositionX() + 0.5f * (getAnchor().getRenderedX());

            if(getTarget().isFlippedX())
            {

                targetPosition += 2.0f * (getAnchor().getRenderedX());

            }
            else{
                targetPosition += -2.0f * (getAnchor().getRenderedX());
            }

            if(running6) {

                // Rate example: an initial value of 100 with 60 remaining gives 0.005 + 40/800 =
                // 0.055, so blending speeds up as the count is consumed.
                bodyX = blendTimed(getTarget().getPhysicsBody().getPosition().x, targetPosition / 100f,
                        0.005f + ((getInitialValue() - getRemaining()) / 800f));
            }

            boolean f6 = ((getTarget().getLayerBounds().x + (0.5f * getTarget().getLayerBounds().width)) <=
                    (getAnchor().getPositionX() + 0.5f*(getAnchor().getRenderedX())));

            getTarget().setFlippedX(f6 ? true : false);

        }

        getTarget().setTargetFrame(100.0f, -1.0f * (getTarget().getRenderedX()), 1.0f * 0.97f * -getTarget().getRenderedY(), 1.0f, false);

        // bodyX stays the current body x when inactive or paused.
        getTarget().getPhysicsBody().setTransform(bodyX, getTarget().getPhysicsBody().getPosition().y,
                getTarget().getPhysicsBody().getAngle());

    }
}
