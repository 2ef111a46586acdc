package app.hover;

import app.blocks.GameScreen;

/**
 * Type 2 state easing the x of hasEnoughCoins() toward an anchor-based target, with the effect
 * fired roughly every 120 ticks.
 */
public class HoverDiveD extends MotionState {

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
        // Pausing affects only the blend. The timer, setActive and moveTowards keep running.
        active11 = false;

    }

    public void resume() {
        active11 = true;
    }

    public void tick() {

        float angle = super.getScreen().hasEnoughCoins().getTransform().x;

        if (this.isActive()){

            // fires the controller effect once every timeLimit
            if (timer < timeLimit){
                // At delta 1 this adds 0.0167 per tick. The tick that fires adds nothing.
                timer += super.getDelta() * 0.0167f;
            } else {
                timer = 0f;
                super.controller.triggerEffect(5f,60f,0.05f,true);
            }

            // Anchor x 300 and height 40 give 320 plus 80 or minus 80, so 400 or 240.
            targetY = 0f;

            targetY += super.getAnchor().getX()+ 0.5f*super.getAnchor().getHeight();


            if (super.getScreen().configureRenderer()){
                targetY += 2f * super.getAnchor().getHeight();
            } else {
                targetY += -2f * super.getAnchor().getHeight();
            }

            if (active11) {

                // Initial 10 and remaining 6 give 0.01. targetY is divided by 100 first.
                angle = blend(super.getScreen().hasEnoughCoins().getTransform().x, targetY / 100f, 0.005f + (getInitialValue()-this.getRemaining())/800f);
            }

            // Equal centres count as true.
            boolean trans = super.getScreen().getCalButtonAlt().y + 0.5f * super.getScreen().getCalButtonAlt().height <=super.getAnchor().getX() + 0.5f*super.getAnchor().getHeight();


            super.getScreen().setActive(trans);


        }

        super.getScreen().moveTowards(100f,-1f*super.getScreen().getProjection(),-1.07f*super.getScreen().getThrowButton(),1f,false);

        // y and getAngle() are read back, so only x is written.
        super.getScreen().hasEnoughCoins().setTransform(angle,super.getScreen().hasEnoughCoins().getTransform().y,super.getScreen().hasEnoughCoins().getAngle());


    }
}
