package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import text.TextRenderer;
import v1.n_2;

public class ScalableWidget extends GameBase {
    GameScreen screen;
    n_2 backgroundTexture;
    protected Runnable clickAction;

    float posX, posY;
    float width, height;

    float scale = 1f;

    private n2.h_2 stage2;

    private boolean animating = false;
    private float alpha = 0f;
    private float maxAlpha = 0.8f;

    private TextRenderer region;
    private o2.a_2 innerGroup;

    public void dispose() {
        if (backgroundTexture != null) backgroundTexture.dispose();
        if (stage2 != null) stage2.dispose();
        if (region != null) region.dispose();
    }

    protected void drawOverlay(w1.b_2 b) {
    }

    protected void drawBackground(w1.b_2 b) {
    }

    public float getAlpha() {
        return alpha;
    }

    public float getScaledHeight() {
        return height * scale;
    }

    public TextRenderer getRegion() {
        return region;
    }

    public n2.h_2 getStage() {
        if (stage2 == null) stage2 = new n2.h_2(new t2.b_2(), screen.getBatch());
        return stage2;
    }

    public float getScaledWidth() {
        return width * scale;
    }

    public float getX() {
        return posX;
    }

    public float getY() {
        return posY;
    }

    public void draw(w1.b_2 b) {
        // Each draw adds 0.0668 to alpha while animating and alpha is below 0.8. From 0 it takes
        // 12 draws and stops at about 0.8016, slightly over maxAlpha.
        if (animating && alpha < maxAlpha) alpha += 0.0668f;
        else animating = false;

        // innerGroup is anchored at the scaled top-right corner and pulled back by 0.75 of its G()
        // and v().
        this.innerGroup.a0(posX + getScaledWidth() - this.innerGroup.G() * 0.75f);
        this.innerGroup.b0(posY + getScaledHeight() - this.innerGroup.v() * 0.75f);

        b.H();
        b.I(1, 1, 1, alpha);
        // Scale changes only the drawn size. posX and posY stay the lower-left corner.
        b.r(backgroundTexture, posX, posY, width * scale, height * scale);

        drawBackground(b);

        drawContent(b);

        n2.b_2 actor;

        Iterator iterator = getStage().f0().iterator();

        while (iterator.hasNext()) {
            actor = (n2.b_2) iterator.next();

            // Only actors with M() true are drawn. Untagged actors get 1.25 times alpha, so 0.8
            // becomes 1.0.
            if (actor.M()) {
                // Actors tagged with a "FALSE" string follow the widget's alpha as is; other tags keep their own alpha
                if (actor.F() instanceof String) {
                    String test = (String) actor.F();
                    // The upper-case check matches any casing, such as "false" or "isFalse".
                    actor.p(b, test.toUpperCase().contains("FALSE") ? alpha * 1f : actor.t().d);
                } else actor.p(b, alpha * 1.25f);
            }
        }

        drawOverlay(b);

        b.end();
    }

    // Overridden by subclasses to draw their content
    protected void drawContent(w1.b_2 b) {
        // Throwing null raises NullPointerException, so a subclass that does not override this
        // fails on its first draw.
        throw null;
    }


    public void setInnerEnabled(boolean value) {
        if (innerGroup != null) innerGroup.Z(value);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * region must be non-null, since its font is returned immediately.
     */
    public w1.c_2 setRegion(TextRenderer region) {
        this.region = region;
        return region.getFont();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setX(float x) {
        posX = x;
    }

    public void setY(float y) {
        posY = y;
    }

    public ScalableWidget(GameScreen screen) {
        this.screen = screen;
        backgroundTexture = screen.getAssets().loadTexture("data/sprites/sheets/diagblack.png");
        stage2 = new n2.h_2(new t2.b_2(), screen.getBatch());
        innerGroup = new o2.a_2();
        innerGroup = new o2.a_2(screen.getButtonStyle());

        // This gives 0.063 of the cached width and 0.12 of the cached height.
        this.innerGroup.W(getCachedWidth() * 0.045f * 2 * 0.7f, getCachedHeight() * 0.075f * 2 * 0.80f);

        this.innerGroup.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 event, float x, float y) {
                screen.getEffectPlayer().play(4);
                // The effect plays on every click. The action is handed to m1.i_2.a.I, not run
                // here, and only when one is set.
                if (clickAction != null) m1.i_2.a.I(clickAction);
            }
        });
        // Adding innerGroup to the stage is what makes the actor loop in draw render it.
        stage2.S(innerGroup);

    }
}
