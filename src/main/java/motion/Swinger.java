/*
 * Rocks a sprite by setting an override rotation from a sine of an angle in degrees. In continuous
 * mode the swing repeats without pause; in timed mode it runs its cycles, then waits out a
 * duration before swinging again. stop clears the rotation on the last sprite updated.
 */
package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class Swinger<T extends GameSprite> {
    // Last sprite updated, so its rotation can be cleared on stop
    private T target;
    private float angle, swing, rotation, amplitude, elapsedTime, duration, baseAngle;
    private boolean isComparer, swingForward;
    private int angleCount;
    private float angleIncrement;

    public Swinger() {
        angle = 0;
        angleCount = 1;
        swing = 0f;
        angleIncrement = 1f;
        rotation = 0;
        amplitude = 45f;
        isComparer = false;
        swingForward = true;
        elapsedTime = 0f; // Initialize elapsed time
        duration = 3f; // Seconds
        baseAngle = 0; // Base angle
    }

    public void update (T gameSprite) {
        if (!isComparer) {
            target = gameSprite;

            if (angle < (angleCount * 360)) {
                // The angle advances a fixed angleIncrement per call, not scaled by frame time, so
                // the swing speed follows the frame rate.
                angle += angleIncrement;
                swing = (float) Math.sin(Math.toRadians(angle));
            } else {
                angle = 0;
            }

            // Example: angle 90 with amplitude 45 gives rotation 45; at angle 270 it gives -45.
            rotation = swing * amplitude;
            gameSprite.setOverrideRotation(rotation);
        } else {
            if (elapsedTime < duration) {
                // Counts about one per second at any frame rate; it stops growing once it reaches
                // duration, 3 seconds by default.
                elapsedTime += (0.0167f) * Gdx.graphics.getDeltaTime() * 60;
            } else {
                swingForward = true;
            }

            // swingForward starts true, so the first cycle runs at once; when it ends the timer
            // restarts and the rotation stays at its last value until the next cycle.
            if (swingForward) {
                if (angle < (angleCount * 360)) {
                    angle += angleIncrement;
                    swing = (float) Math.sin(Math.toRadians(angle));
                } else {
                    angle = 0;
                    elapsedTime = 0;
                    swingForward = false;
                }

                rotation = swing * amplitude;
                gameSprite.setOverrideRotation(rotation);
            }
        }
    }

    public void stop () {
        if (target != null) {
            target.setOverrideRotation(0);
        }
    }

    public void setTimed (boolean isComparer) {
        this.isComparer = isComparer;
    }

    public void setCycles (int cycles) {
        this.angleCount = cycles;
    }

    public void setAngleStep (float angleIncrement) {
        this.angleIncrement = angleIncrement;
    }

    public void setAmplitude (float amplitude) {
        this.amplitude = amplitude;
    }
}
