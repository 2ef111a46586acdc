/*
 * Moves a sprite back and forth horizontally between two bounds by driving its physics body's
 * velocity rather than its position. Each update, unless flag 6 is set, it tests the sprite
 * against the bounds, flips the direction on contact, sets a horizontal velocity and pins the
 * body's vertical position. Without a physics body only the direction is updated.
 */
package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class DriftMover<T extends GameSprite> {
    private float posX, velX;
    private boolean hitLeftEdge = false, hitRightEdge = false;

    private float frameScale() {
        return Gdx.graphics.getDeltaTime() * 60;
    }

    public void update (T enemySprite) {
        if (!enemySprite.getFlag(6)) {
            // Position values based on hitbox position
            if (enemySprite.getPhysicsBody() != null) {
                posX = enemySprite.getPhysicsBody().getPosition().x * 100;
                velX = enemySprite.getLayerBounds().width;
                // The right bound is 1280 times getVelocityY() and the left is 1280 times
                // getAngularSpeed(); with 0.9 and 0.1 the sprite turns at x above 1152 or below
                // 128.
                hitRightEdge = posX > (1280f * enemySprite.getVelocityY());
                hitLeftEdge = posX < (1280f * enemySprite.getAngularSpeed());
            } else {
                // Position values based on visual object position
                posX = enemySprite.getPositionX();
                velX = enemySprite.getLayerBounds().width;
                hitRightEdge = (posX + velX) > (1280f * enemySprite.getVelocityY());
                hitLeftEdge = posX < (1280f * enemySprite.getAngularSpeed());
            }

            // Direction changes on edge touch
            if (hitRightEdge) {
                enemySprite.setDirection(-1);
            }

            // This check runs second, so if both edges register in one frame the direction ends at
            // 1.
            if (hitLeftEdge) {
                enemySprite.setDirection(1);
            }

            // A velocity, not a position: with getOffsetX() 2, speedScaleX 1, getFrameOffset() -1
            // at 30 fps (frameScale 2) the body moves at -4.
            float newX = enemySprite.getOffsetX() * BehaviorSwitch.speedScaleX * enemySprite.getFrameOffset() * frameScale();
            if(enemySprite.getPhysicsBody() != null) {
                enemySprite.getPhysicsBody().setLinearVelocity(newX, 0);
                // Y is reset from getScaledSpeedY() / 100 each frame, so the body stays at that
                // height whatever the physics step did to it; rotation is forced to 0.
                enemySprite.getPhysicsBody().setTransform(enemySprite.getPhysicsBody().getPosition().x, enemySprite.getScaledSpeedY() / 100, 0);
            }
        }
    }
}
