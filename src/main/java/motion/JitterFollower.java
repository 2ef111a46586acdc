/*
 * Makes a physics-bodied sprite chase a target sprite with randomized, smoothed steps. Each update
 * it aims at the target's center, faces it, and at random intervals aims that frame at a point two
 * target widths to the facing side. It then lerps the body toward the aim point and emits a target
 * frame. setTarget must be called before the first update on a sprite with a body.
 */
package motion;

import java.util.Random;
import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class JitterFollower<T extends GameSprite> {
    private float targetX, targetY, jitterTimer;
    private boolean paused;
    private float scaleX = 0f, scaleY = 0f;
    private Random random;
    private int flagIndex = 0;

    T target;

    public JitterFollower () {
        jitterTimer = 0;
        paused = false;
        random = new Random();
    }

    private float frameScale() {
        return Gdx.graphics.getDeltaTime() * 60;
    }

    public void setScaleX (float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY (float scaleY) {
        this.scaleY = scaleY;
    }

    public void update (T enemySprite, boolean alwaysHitEnemy) {
        if (!enemySprite.getFlag(flagIndex)) {
            if(enemySprite.getPhysicsBody() != null) {
                // Target object's center coordinates
                targetX = target.getPositionX() + (target.getRenderedX() * 0.5f);
                targetY = target.getPositionY() + (target.getRenderedY() * 0.5f);

                // Face the target from left or right
                enemySprite.setFlippedX(enemySprite.getLayerBounds().x + (enemySprite.getLayerBounds().width * 0.5f) <=
                        target.getPositionX() + (target.getRenderedX() * 0.5f));

                // Add jitter and randomization to the targeting
                if (jitterTimer < random.nextFloat() + 0.2f) {
                    jitterTimer += (0.0167f * frameScale());
                } else {
                    jitterTimer = 0;
                    // A flipped sprite aims two target widths to the right of the target center,
                    // otherwise two widths to the left.
                    targetX = (target.getPositionX() + (target.getRenderedX() * 0.5f)) + (target.getRenderedX() * (enemySprite.isFlippedX()? 2f : -2f));
                    targetY = target.getPositionY() + (target.getRenderedY() * 0.5f);
                }

                // Slowly move towards the target
                float smoothX = lerp(enemySprite.getPhysicsBody().getPosition().x, targetX / 100, 0.013f);
                float smoothY = lerp(enemySprite.getPhysicsBody().getPosition().y, targetY / 100, 0.015f);

                // While paused the body holds still, but the target frame below is still emitted.
                if(!paused) {
                    enemySprite.getPhysicsBody().setTransform(smoothX, smoothY, enemySprite.getPhysicsBody().getAngle());
                }

                enemySprite.setTargetFrame(100, scaleX * enemySprite.getRenderedX(), scaleY * enemySprite.getRenderedY(), 1, alwaysHitEnemy);
            }
        }
    }

    // Lerp, used for smooth movement toward the target
    protected float lerp (float a, float b, float t) {
        // The blend fraction is t * frameScale(); with t 0.013 a frame longer than about 1.28 s
        // makes it exceed 1 and the result passes b.
        return (1 - (t * frameScale())) * a + (t * frameScale()) * b;
    }

    public void unpause () {
        paused = false;
    }

    public void reset () {
        unpause();
    }

    public void setTarget (T target) {
        this.target = target;
    }
}
