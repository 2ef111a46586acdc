/*
 * Each update places a target x at the anchor's centre plus or minus twice the anchor's rendered
 * width, according to the target's isFlippedX(). While isActive() holds, the body x becomes
 * blendTimed's result toward that target over 100, the timer fires applyCameraSpeed once per
 * period, and the flip is recomputed from the target's layer bounds. setTargetFrame and
 * setTransform run on every call. Pausing stops only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 1 state easing the x of getPhysicsBody() toward an anchor-based target. The blend factor
 * grows with the spent amount divided by 800.
 */
public class HoverDriftC extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active6 = true;


    public HoverDriftC(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void enter() {

        // Entry restarts the effect period.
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
        // Blocks only the blend. The timer, setFlippedX and setTargetFrame keep running.
        active6 = false;

    }

    public void resume() {
        active6 = true;
    }

    public void update() {

        // Fallback x, written back unchanged by setTransform when the blend is skipped.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // 0.0167 per tick at frame scale 1 passes 2 after 120 ticks, so the effect fires
                // on the 121st.
                timer += super.getFrameScale() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            // Anchor x 300 and width 40: the centre is 320, then plus or minus 80 depending on
            // isFlippedX().
            targetY = 0f;

            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active6) {

                // With getInitialValue() 100 and getRemaining() 20 the factor is 0.005 + 80/800 =
                // 0.105.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Set after targetY is computed, so the new side shapes the target only on the next
            // tick.
            super.getTarget().setFlippedX(trans);


        }

        // Runs even when isActive() is false, at -0.99 against enter's -1.2.
        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-0.99f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
