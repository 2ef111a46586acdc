/*
 * Blends a target actor's physics body along x toward a point beside an anchor actor on each
 * active update, then turns the target to face the anchor's centre. Only x is written back; y and
 * angle are read from the body and kept. A frame-scaled timer periodically asks the level screen
 * to apply camera speed, even while paused. Anchor and target must be set before enter or update.
 */
package app.hover;

import app.blocks.GameScreen;

public class RollState extends MotionState {

    private float timer = 0.0f;
    private float duration = 2.0f;

    private float targetPosition = 0.0f;

    /**
     * Only the x blending reads this flag.
     */
    private boolean running3 = true;
    public RollState(GameScreen owner, int value)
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

    public void pause(){running3 = false;}

    public void resume(){running3 = true;}

    public void update(){
        float bodyX = getTarget().getPhysicsBody().getPosition().x;

        if(isActive()) {

            if (timer < duration) {
                // Timer example at frame scale 1: 120 calls reach 2.004, and the 121st call resets
                // it and makes the camera call.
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
            if(running3) {

                // With initial value 40 and 20 remaining, the rate is 0.005 + 20/800 = 0.03, so
                // the rate rises as the count is consumed.
                bodyX = blendTimed(getTarget().getPhysicsBody().getPosition().x, targetPosition / 100f,
                        0.005f + ((getInitialValue() - getRemaining()) / 800f));
            }

            boolean f3 = ((getTarget().getLayerBounds().x + (0.5f * getTarget().getLayerBounds().width)) <=
                    (getAnchor().getPositionX() + 0.5f*(getAnchor().getRenderedX())));

            getTarget().setFlippedX(f3 ? true : false);

        }

        // The vertical argument is -1.0 times rendered Y here, versus -1.2 in enter.
        getTarget().setTargetFrame(100.0f, -1.0f * (getTarget().getRenderedX()), -1.0f * getTarget().getRenderedY(), 1.0f, false);

        // bodyX stays the current body x when inactive or paused, so x is rewritten unchanged.
        getTarget().getPhysicsBody().setTransform(bodyX, getTarget().getPhysicsBody().getPosition().y,
                getTarget().getPhysicsBody().getAngle());

    }
}
