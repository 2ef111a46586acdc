/*
 * Each update derives a target x from the anchor's centre, offset by twice the anchor's
 * getRenderedX() in the direction set by the target's isFlippedX(). While isActive() holds, the
 * body x is replaced with blendTimed's result toward that target over 100, a timer fires
 * applyCameraSpeed, and the flip is updated by comparing centres. Outside that check,
 * setTargetFrame and setTransform run on every call. The pause flag gates only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state that eases the x of getPhysicsBody() toward an anchor-based target, with a -1.08
 * pull each tick.
 */
public class HoverDiveE extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active12 = true;


    public HoverDiveE(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void enter() {

        // Entry restarts the effect period from zero.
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
        // Stops only the blend. The timer, setFlippedX and setTargetFrame still run.
        active12 = false;

    }

    public void resume() {
        active12 = true;
    }

    public void update() {

        // Fallback x when the blend is skipped, so the final setTransform keeps the body where it
        // is.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At frame scale 1, 120 steps give 2.004, so the effect fires on the 121st active
                // tick and the timer restarts.
                timer += super.getFrameScale() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            targetY = 0f;

            // Anchor x 300 and rendered width 40 give 320, then 400 or 240 depending on
            // isFlippedX().
            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active12) {

                // getInitialValue() 100 and getRemaining() 60 give a factor of 0.005 + 40/800 =
                // 0.055.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Set after targetY, so a new side changes the target only on the next tick.
            super.getTarget().setFlippedX(trans);


        }

        // Runs regardless of isActive(), at -1.08 against enter's -1.2.
        super.getTarget().setTargetFrame(100f,-1f*super.getTarget().getRenderedX(),-1.08f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
