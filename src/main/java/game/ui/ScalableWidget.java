/*
 * Draws a translucent panel inside one batch begin/end pair. It first draws a background texture
 * stretched to width and height times scale at posX, posY. It then runs the subclass hooks
 * drawBackground and drawContent, then the actors on its own Stage, and finally drawOverlay. Alpha
 * fades in per draw call up to maxAlpha, and each stage actor draws with an alpha derived from it.
 * The constructor puts one button on the stage. Clicking it plays a sound and posts clickAction to
 * the render thread.
 */
package game.ui;

import java.util.Iterator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import text.TextRenderer;

public class ScalableWidget extends GameBase {
    GameScreen screen;
    Texture backgroundTexture;
    protected Runnable clickAction;

    float posX, posY;
    float width, height;

    float scale = 1f;

    private Stage stage2;

    private boolean animating = true;
    private float alpha = 0f;
    private float maxAlpha = 0.8f;

    private TextRenderer region;
    private Button innerGroup;

    public void dispose() {
        if (backgroundTexture != null) backgroundTexture.dispose();
        if (stage2 != null) stage2.dispose();
        if (region != null) region.dispose();
    }

    protected void drawOverlay(Batch b) {
    }

    protected void drawBackground(Batch b) {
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

    public Stage getStage() {
        // Builds the stage with a ScreenViewport that shares the screen's batch, so its actors
        // render into the same Batch that draw receives.
        if (stage2 == null) stage2 = new Stage(new ScreenViewport(), screen.getBatch());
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

    public void draw(Batch b) {
        // Starting from 0, twelve calls take alpha to about 0.8016, just past maxAlpha. The next
        // call clears animating, and nothing here sets it back, so the fade happens once per
        // widget.
        if (animating && alpha < maxAlpha) alpha += 0.0668f;
        else animating = false;

        // innerGroup is anchored at the scaled top-right corner and pulled back by 0.75 of its getWidth()
        // and getHeight().
        this.innerGroup.setX(posX + getScaledWidth() - this.innerGroup.getWidth() * 0.75f);
        this.innerGroup.setY(posY + getScaledHeight() - this.innerGroup.getHeight() * 0.75f);

        // The caller must pass a Batch that has not been begun, because this method opens and
        // closes it itself; the stage actors below draw into this same open batch.
        b.begin();
        b.setColor(1, 1, 1, alpha);
        // The size uses the same scale as the getters: width 200 at scale 1.5 gives a 300-wide
        // background.
        b.draw(backgroundTexture, posX, posY, width * scale, height * scale);

        drawBackground(b);

        drawContent(b);

        Actor actor;

        Iterator iterator = getStage().getActors().iterator();

        while (iterator.hasNext()) {
            actor = (Actor) iterator.next();

            // Only actors with isVisible() true are drawn. Untagged actors get 1.25 times alpha, so 0.8
            // becomes 1.0.
            if (actor.isVisible()) {
                // Actors tagged with a "FALSE" string follow the widget's alpha as is; other tags keep their own alpha
                if (actor.getUserObject() instanceof String) {
                    String test = (String) actor.getUserObject();
                    // toUpperCase makes the tag match case-insensitive, so a tag such as "isFalse"
                    // also counts.
                    actor.draw(b, test.toUpperCase().contains("FALSE") ? alpha * 1f : actor.getColor().a);
                } else actor.draw(b, alpha * 1.25f);
            }
        }

        drawOverlay(b);

        b.end();
    }

    // Overridden by subclasses to draw their content
    protected void drawContent(Batch b) {
        throw null;
    }


    public void setInnerEnabled(boolean value) {
        // A hidden button is skipped by the visibility check in the draw loop.
        if (innerGroup != null) innerGroup.setVisible(value);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public BitmapFont setRegion(TextRenderer region) {
        this.region = region;
        // region must be non-null, since its font is read right after it is stored.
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
        // Each widget loads its own background texture and releases it in dispose.
        backgroundTexture = screen.getAssets().loadTexture("data/sprites/sheets/diagblack.png");
        stage2 = new Stage(new ScreenViewport(), screen.getBatch());
        innerGroup = new Button();
        innerGroup = new Button(screen.getMenuButtonStyle());

        // The factors reduce to 0.063 of the cached width and 0.12 of the cached height; a 1000 by
        // 600 cache gives a 63 by 72 button.
        this.innerGroup.setSize(getCachedWidth() * 0.045f * 2 * 0.7f, getCachedHeight() * 0.075f * 2 * 0.80f);

        this.innerGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                screen.getEffectPlayer().playSound(4);
                // The effect plays on every click. The action is handed to Gdx.app.postRunnable, not run
                // here, and only when one is set.
                if (clickAction != null) Gdx.app.postRunnable(clickAction);
            }
        });
        // This button has no user object, so the draw loop gives it alpha times 1.25.
        stage2.addActor(innerGroup);

    }
}
