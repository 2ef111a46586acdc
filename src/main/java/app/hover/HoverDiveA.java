package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state that eases the x of hasEnoughCoins() toward a point two anchor heights off the
 * anchor centre.
 */
public class HoverDiveA extends MotionState {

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

        timer = 0f;

        targetY = 0f;

        targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


        if (super.getScreen().configureRenderer()){
            targetY += 2f * super.getAnchor().getHeight();
        } else {
            targetY += -2f * super.getAnchor().getHeight();
        }

        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-1.2f*super.getScreen().getThrowButton(),1f,false);


    }

    @Override
    public void pause() {
        // Pausing freezes the blend alone. The effect timer, setActive and moveTowards carry on.
        active8 = false;

    }

    public void resume() {
        active8 = true;
    }

    public void tick() {

        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At delta 1 this adds 0.0167 per tick, so timeLimit 2 is passed after about 120
                // ticks.
                timer += super.getDelta() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.triggerEffect(5f,60f,0.05f,true);
            }

            // Anchor x 300 and height 40 give 400 when configureRenderer() is true, else 240.
            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active8) {

                // targetY is divided by 100, so 400 becomes 4. Spent 8 of 10 gives a factor of
                // 0.015.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        super.getScreen().moveTowards(100f,-super.getScreen().getProjection(),-0.99f*super.getScreen().getThrowButton(),1f,false);

        // Only the first value changes. When the blend was skipped it is the current x.
        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
