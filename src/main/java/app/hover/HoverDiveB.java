/*
 * Each update takes a target x at the anchor's centre shifted by twice its rendered width, to the
 * side chosen by the target's isFlippedX(). While isActive() is true, the body x becomes the
 * result of blendTimed toward that target divided by 100, a timer fires applyCameraSpeed
 * periodically and the flip is recomputed from a centre comparison. setTargetFrame and
 * setTransform run on every call. The activeN flag set by pause() blocks only the blend.
 */
package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state with the weakest per-tick pull here, -0.7 times getRenderedY().
 */
public class HoverDiveB extends MotionState {

    private float timer = 0f;
    private float timeLimit = 2f;

    private float targetY = 0f;
    private boolean active9 = true;


    public HoverDiveB(GameScreen base,int num){
        super(base,num);
    }


    @Override
    public int getType() {
        return 2;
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
        // Stops only the blend. Timer, setFlippedX and setTargetFrame keep running.
        active9 = false;

    }

    public void resume() {
        active9 = true;
    }

    public void update() {

        // Default kept when inactive or paused, so setTransform then writes back the unchanged x.
        float angle = super.getTarget().getPhysicsBody().getPosition().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At frame scale 1 the timer reaches 2.004 after 120 ticks, so applyCameraSpeed
                // fires on the 121st active tick.
                timer += super.getFrameScale() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.applyCameraSpeed(5f,60f,0.05f,true);
            }

            targetY = 0f;

            // Anchor getPositionX() 300 and getRenderedX() 40 give a centre of 320, then 400 if
            // flipped or 240 if not. 400 reaches blendTimed as 4.0.
            targetY += super.getAnchor().getPositionX()+ 0.5f*super.getAnchor().getRenderedX();


            if (super.getTarget().isFlippedX()){
                targetY += 2f * super.getAnchor().getRenderedX();
            } else {
                targetY += -2f * super.getAnchor().getRenderedX();
            }

            if (active9) {

                angle = blendTimed(super.getTarget().getPhysicsBody().getPosition().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getTarget().getLayerBounds().x + 0.5f * super.getTarget().getLayerBounds().width <=super.getAnchor().getPositionX() + 0.5f*super.getAnchor().getRenderedX();


            // Applied after the target is computed, so it affects targetY from the next tick.
            super.getTarget().setFlippedX(trans);


        }

        // Runs whether or not isActive() holds, with -0.7 in place of enter's -1.2.
        super.getTarget().setTargetFrame(100f,-super.getTarget().getRenderedX(),-0.7f*super.getTarget().getRenderedY(),1f,false);

        super.getTarget().getPhysicsBody().setTransform(angle,super.getTarget().getPhysicsBody().getPosition().y,super.getTarget().getPhysicsBody().getAngle());


    }
}
