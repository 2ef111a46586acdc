package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class WaveMover<T extends GameSprite> {
    private float position;
    private float waveAngle = 0f;      // Current angle
    private float waveStep = 0.0167f;         // Step angle per update (smaller = slower)

    private float frameScale() {
        return Gdx.graphics.getDeltaTime() * 60;
    }

    public void update (T sprite) {
        if (waveAngle < MathUtils.PI2) {
            // About 0.0167 per frame at 60 fps, so roughly 1 per second at any frame rate. Wraps
            // back by one full cycle (2*PI radians) once it reaches 2*PI.
            waveAngle += waveStep * frameScale();
        } else {
            waveAngle -= MathUtils.PI2;
        }

        // Only sprites without a physics body move. Y is a base value plus a sine offset scaled by
        // 720.
        if (sprite.getPhysicsBody() == null) {
            position = (float) (sprite.getScaledSpeedY() + (Math.sin(waveAngle) * sprite.getOffsetY() * 720.0));
            sprite.setPositionY(position);

            if (sprite.getAttached() != null) {
                position = (float) ((sprite.getAttached().getScaledSpeedY() + (Math.sin(waveAngle) * sprite.getOffsetY() * 720.0)));
                sprite.getAttached().setPositionY(position);
            }
        }
    }

    public void reset () {
        waveAngle = 0;
    }
}
