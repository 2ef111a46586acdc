/*
 * Each update computes a target x at the anchor's centre plus or minus twice its rendered width,
 * chosen by the target's isFlippedX(). When isActive() holds, the body x is replaced by blendTimed
 * toward that target over 100. A frame-scaled timer fires applyCameraSpeed, and the flip is reset
 * by comparing the target's layer bounds with the anchor. setTargetFrame and setTransform follow
 * on every call. pause() and resume() flip only the flag that guards the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state easing the x of getPhysicsBody() toward an anchor-based target, with the effect
 * fired roughly every 120 ticks.
 */
public class HoverDiveD extends MotionState {

    /**
     * Counts in getFrameScale() times 0.0167 steps. A larger frame scale shortens the number of
     * ticks between effects, e.g. scale 2 gives about 60.
     */
    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active11 = true;


    public HoverDiveD(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void enter() {

        // Restarts the effect period on each entry.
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
        // Pausing affects only the blend. The timer, setFlippedX and setTargetFrame keep running.
        active11 = false;

    }

    public void resume() {
        active11 = true;
    }

    public void update() {

        // Keeps the current x as the fallback written by setTransform when no blend runs.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                timer += super.getFrameScale() * 0.0167f;
            } else {
                // Dropping any overshoot above 2 keeps the period from drifting shorter.
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            // Anchor x 300 and width 40 give 320 plus 80 or minus 80, so 400 or 240.
            targetY = 0f;

            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active11) {

                // The divisor 800 sets how fast the factor grows. With 50 spent, 0.005 + 50/800 =
                // 0.0675.
                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Comes after the target is computed, so this tick's target still uses the previous
            // side.
            super.getTarget().setFlippedX(trans);


        }

        super.getTarget().setTargetFrame(100f,-1f*super.getTarget().getRenderedX(),-1.07f*super.getTarget().getRenderedY(),1f,false);

        // Only x changes. y and the angle are read back from the body unchanged.
        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
