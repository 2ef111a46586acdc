/*
 * Bounces a sprite vertically between two bounds by setting its y each frame. Unless flag 6 is set
 * or the sprite is hidden, it reads y from the physics body (scaled by 100) or from the visual
 * position, reverses the layer direction at either bound, then writes a new y. A body is also held
 * at a fixed x, its velocity cleared and a target frame emitted.
 */
package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class VerticalBouncer<T extends GameSprite> {
    private float posY, velY;
    /**
     * useYPos is false by default and has no setter here, so the body's rotation is reset to 0 on
     * each update.
     */
    private boolean hitTopEdge = false, hitBottomEdge = false, useYPos = false;
    private float effectScale = 1f;

    private float frameScale() {
        return Gdx.graphics.getDeltaTime() * 60;
    }

    public void update (T enemySprite, boolean alwaysHitEnemy) {
        // Runs only while flag 6 is clear and the sprite is not hidden.
        if (!enemySprite.getFlag(6) && !enemySprite.isHidden()) {
            if(enemySprite.getPhysicsBody() != null) {
                posY = enemySprite.getPhysicsBody().getPosition().y * 100;
                velY = enemySprite.getLayerBounds().height;
                // Top means above 720 times getAngularVelocity(); bottom means below 720 times
                // getSpinRate(). The visual branch adds getLayerBounds().height for the top test.
                hitTopEdge = posY > (720f * enemySprite.getAngularVelocity());
                hitBottomEdge = posY < (720f * enemySprite.getSpinRate());
            } else {
                // Position values based on visual object position
                posY = enemySprite.getPositionY();
                velY = enemySprite.getLayerBounds().height;
                hitTopEdge = (posY + velY) > (720f * enemySprite.getAngularVelocity());
                hitBottomEdge = posY < (720f * enemySprite.getSpinRate());
            }

            if (hitTopEdge) {
                enemySprite.setLayerDirection(-1);
            }

            if (hitBottomEdge) {
                // This check runs second, so if both bounds register in one frame the layer
                // direction ends at 1.
                enemySprite.setLayerDirection(1);
            }

            // Example: posY 300, getOffsetY() 2, speedScaleY 1, getLayerCount() -1 at 60 fps gives
            // newY 298.
            float newY = posY + (enemySprite.getOffsetY() * BehaviorSwitch.speedScaleY * enemySprite.getLayerCount() * frameScale());

            if(enemySprite.getPhysicsBody() != null) {
                // Velocity is cleared so only the transform below moves the body.
                enemySprite.getPhysicsBody().setLinearVelocity(0, 0);

                if(useYPos) {
                    // X is held at getScaledSpeedX() plus half the rendered width, divided by 100,
                    // so the body only moves vertically.
                    enemySprite.getPhysicsBody().setTransform((enemySprite.getScaledSpeedX() + (enemySprite.getRenderedX() * 0.5f)) / 100, newY / 100, enemySprite.getPhysicsBody().getAngle());
                } else {
                    enemySprite.getPhysicsBody().setTransform((enemySprite.getScaledSpeedX() + (enemySprite.getRenderedX() * 0.5f)) / 100, newY / 100, 0);
                }

                // Emits with zero offsets and effectScale, which is 1 and has no setter here.
                enemySprite.setTargetFrame(100, 0, 0, effectScale, alwaysHitEnemy);
            } else {
                enemySprite.setPositionY(newY);
            }
        }
    }
}
