/*
 * Shows a centred hint panel whose text steps through frameNames on each screen touch, and posts
 * clickAction once after the last entry. Before the parent draws the panel, draw recentres it from
 * the cached screen size and the scaled size. It then places the touch image near the panel's
 * bottom-right and draws the image in a second batch begin/end pair. drawContent wraps the current
 * entry to hintSize of the cached width and centres it horizontally, with a text scale driven by
 * pulseScale and scale.
 */
package game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;

import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import text.TextRenderer;

public class TouchHintWidget extends ScalableWidget {

    private final IndexedPhysicsActor touchImage;

    private final String hintText = null;

    private final float maxScale = 3f, minScale = 1.2f;


    boolean cycleDone = false, pulsing = true;
    float pulseTime = 0;
    private float pulseScale = 2.5f;

    private int frameIndex = 0;
    private String[] frameNames;

    private float hintSize = 0.3f;

    public TouchHintWidget(GameScreen screen) {
        super(screen);

        touchImage = (IndexedPhysicsActor) screen.getAssets().getMelriBex()
            .create(findSkin("TOUCH"));
        touchImage.setFrameMode(0,
            Animation.PlayMode.NORMAL);
        // Each constant is divided by the reference size and multiplied by the cached size, so the
        // offset stays the same fraction of the screen at any resolution.
        touchImage.moveBy(0.033600003f / getReferenceWidth() * getCachedWidth(), 0.096f / getReferenceHeight() * getCachedHeight());

        touchImage.setFrameIndex(0);
        touchImage.setDepth(0.054000005f / getReferenceWidth() * getCachedWidth());
        touchImage.setFriction(0.096f / getReferenceHeight() * getCachedHeight());
        // The origin is the centre of the rendered size.
        touchImage.setOrigin(touchImage.getRenderedX() / 2f, touchImage.getRenderedY() / 2f);
        touchImage.setFrameIndex(0);
    }

    @Override
    protected void drawContent(Batch b) {
        b.setColor(1, 1, 1, getAlpha());
        textBuffer.clear();
        textBuffer.append(frameNames[frameIndex]);

        TextRenderer region = screen.getGameManager().getRenderContext();

        // At the default pulseScale 2.5 and scale 1, the two size factors are about 0.000781 and
        // 0.00133. setRegion runs before the draw arguments are evaluated, so getRegion() there
        // already returns the newly wrapped region. The x argument centres the wrap box on the
        // panel by subtracting half its width.
        setRegion(region.createLabel(1, 1, 1, getAlpha(),
            0.0003124f * pulseScale * scale, scale * (pulseScale * 0.00053108f)).wrapText(textBuffer, hintSize * getCachedWidth(),
            1, true)).draw(b, textBuffer, getX() + getScaledWidth() * 0.5f - hintSize * 0.5f * getCachedWidth(),
            getY() + getScaledHeight() * 0.5f + getRegion().getHeight() / 2f, hintSize * getCachedWidth(),
            1, true);
    }

    @Override
    public void draw(Batch b) {

        // Centring uses the scaled size: with a cached width of 1000 and a scaled width of 400, x
        // becomes 300.
        setX(getCachedWidth() * 0.5f - getScaledWidth() * 0.5f);
        setY(getCachedHeight() * 0.5f - getScaledHeight() * 0.5f);
        super.draw(b);
        touchImage.setPositionX(
            getX() + getScaledWidth() - touchImage.getRenderedX() - getCachedWidth() * 0.005f);
        touchImage.setPositionY(getY() + getCachedHeight() * 0.01f);

        if (pulsing) {
            // With getFrameScale() at 1, pulseTime needs 30 calls to pass 0.5. Finishing the pulse
            // also clears cycleDone, so touches can advance the text again.
            if (pulseTime < 0.5f) pulseTime += getFrameScale() * 0.0167f;
            else {
                pulsing = false;
                cycleDone = false;
                pulseTime = 0;
            }
        }

        // Each touch advances the hint text; after the last one the click action runs once
        if (Gdx.input.justTouched()) {
            // With three entries, touches move the index 0 to 1 to 2, and the third touch posts
            // clickAction and returns the index to 0.
            if (!cycleDone) {
                // On the last frame the action runs and the index resets to 0; on any other
                // frame the index advances by one. Further touches are
                // ignored until cycleDone is cleared.
                if (frameIndex == frameNames.length - 1) {
                    Gdx.app.postRunnable(clickAction);
                    cycleDone = true;
                    frameIndex = 0;
                }
                else if (frameIndex< (frameNames.length - 1))frameIndex++;
            }
        }

        b.begin();
        // The image is drawn after the parent has ended its batch, so it sits above the panel and
        // its button.
        touchImage.draw(b);

        b.end();
    }

    public void setPulseScale(float pulseScale) {
        this.pulseScale = pulseScale;
    }

    public void setHintSize(float hintSize) {
        this.hintSize = hintSize;
    }

}
