/*
 * Each active update sets the body x to blendTimed's result toward an anchor-based target divided
 * by 100, then sets isFlippedX() from whether the target's layer-bounds x plus half width is at
 * most the anchor's x plus half its rendered width. The target offset is twice the anchor's
 * getRenderedX(), placed by the flip read before it is updated. Unlike its siblings, update never
 * advances the timer or calls applyCameraSpeed. setTargetFrame and setTransform run on every call.
 * The pause flag blocks only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state whose tick never fires a controller effect. It only blends x, updates setFlippedX and
 * calls setTargetFrame.
 */
public class HoverDiveC extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active10 = true;


    public HoverDiveC(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void enter() {

        // timer is only reset here; update never reads it.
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
        // Freezes only the blend. setFlippedX and setTargetFrame still run each tick.
        active10 = false;

    }

    /**
     * Clears only the pause flag; the blend resumes on the next active update.
     */
    public void resume() {
        active10 = true;
    }

    public void update() {

        // Stays the current x if the blend is skipped, so the final setTransform then changes
        // nothing.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // Anchor x 300 and width 40: the centre is 320, so the target is 400 or 240 depending
            // on isFlippedX().
            targetY = 0f;

            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active10) {

                // Example: getInitialValue() 100 and getRemaining() 20 give 0.005 + 80/800 =
                // 0.105.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            // Example: bounds x 200 and width 60 give 230, which is at most the anchor's 320, so
            // trans is true.
            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            super.getTarget().setFlippedX(trans);


        }

        // Runs even when isActive() is false, with -1.07 rather than enter's -1.2.
        super.getTarget().setTargetFrame(100f,-1f*super.getTarget().getRenderedX(),-1.07f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
