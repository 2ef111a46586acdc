/*
 * Makes a sprite pulse around its center by following a sine wave. Each update advances an angle
 * in degrees scaled by frame time, turns its sine into small x and y offsets, then moves the
 * sprite's position out by the offset and enlarges its size by twice the offset.
 */
package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class ElasticWobbler<T extends GameSprite> {
    private float offsetX, offsetY, amplitudeX, amplitudeY, angle, wave, speed;
    private int angleCount;

    public ElasticWobbler() {
        wave = 0f;
        angle = 0f;
        offsetX = 0f;
        offsetY = 0f;
        amplitudeX = 0.0008f;
        amplitudeY = 0.0008f;
        angleCount = 1;
        speed = 1;
    }

    private float frameScale() {
        return Gdx.graphics.getDeltaTime() * 60;
    }

    public void update (T gameSprite) {
        // Continuously update wave
        if (angle < (angleCount * 360)) {
            // At 1 degree per frame at 60 fps the angle reaches 360 after 360 frames; the next
            // call sets it to 0 and reuses the previous wave value for that frame.
            angle += speed * frameScale();
            wave = (float) Math.sin(Math.toRadians(angle));
        } else {
            angle = 0;
        }

        // Calculate wobble offset
        offsetX = (wave * BehaviorSwitch.speedScaleX) * amplitudeX;
        offsetY = wave * BehaviorSwitch.speedScaleY * amplitudeY;

        // Subtracting the offset from position and adding it twice to size keeps the center fixed:
        // offsetX 0.5 moves x by -0.5 and widens by 1.
        float x = gameSprite.getPositionX() - offsetX;
        float y = gameSprite.getPositionY() - offsetY;
        float width = gameSprite.getRenderedX() + (offsetX * 2);
        float height = gameSprite.getRenderedY() + (offsetY * 2);

        gameSprite.setPositionX(x);
        gameSprite.setPositionY(y);
        gameSprite.setWidth(width);
        gameSprite.setHeight(height);
    }
}
