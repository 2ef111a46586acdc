/*
 * Moves a sprite in a straight line at a fixed angle, computed once on the first update from the
 * sprite's vertical and horizontal bound values. Each update, unless flag 6 is set, it advances
 * the visual position along that angle, reverses direction near either horizontal bound, mirrors
 * the sprite, and centers any physics body on the new position with zero velocity.
 */
package motion;

import com.badlogic.gdx.math.Vector2;
import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class ProjectileMover<T extends GameSprite> {
    private float posX, posY;
    float angle;
    private final Vector2 primaryPose = new Vector2(), secondaryPose = new Vector2();
    boolean needsAngle = true;
    int lastState = -1;
    private boolean hitLeftEdge = false, hitRightEdge = false;

    public void update (T sprite) {
        if (!sprite.getFlag(6)) {
            posY = sprite.getPositionY();
            posX = sprite.getPositionX();

            // Compute the travel angle once, on the first update
            if (needsAngle) {
                needsAngle = false;
                // Example: getAngularVelocity() 0.5, getSpinRate() 0, getVelocityY() 1,
                // getAngularSpeed() 0 gives asin(360 / 1280) ≈ 0.285 rad.
                angle = (float) Math.asin(720f * (sprite.getAngularVelocity() - sprite.getSpinRate()) /
                        (1280f * (sprite.getVelocityY() - sprite.getAngularSpeed())));
            }

            // Update position according to direction of angle, speed, and orientation
            posX += (3f * sprite.getFrameOffset() * Math.cos(angle) * Gdx.graphics.getDeltaTime()) * 60;
            posY += (3f * sprite.getFrameOffset() * Math.sin(angle) * Gdx.graphics.getDeltaTime()) * 60;
            sprite.setPositionX(posX);
            sprite.setPositionY(posY);

            // Turn around when touching either the left or right edge
            hitLeftEdge = Math.abs(posX - Math.abs(1280 * sprite.getAngularSpeed())) < 10;
            hitRightEdge = Math.abs(posX - Math.abs(1280 * sprite.getVelocityY())) < 10;

            if(hitRightEdge) {
                sprite.setDirection(-1);
            }
            if(hitLeftEdge) {
                sprite.setDirection(1);
            }

            if(sprite.getFrameOffset() == 1) {
                sprite.setFlippedX(sprite.getText().contains("INV"));
            } else {
                sprite.setFlippedX(!sprite.getText().contains("INV"));
            }

            if(sprite.getPhysicsBody() != null) {
                sprite.getPhysicsBody().setLinearVelocity(0, 0);
                // The body is placed at the sprite's center (position plus half rendered size),
                // divided by 100 into body units.
                sprite.getPhysicsBody().setTransform((posX+(sprite.getRenderedX()/2))/100, (posY+(sprite.getRenderedY()/2))/100, sprite.getPhysicsBody().getAngle());
            }
        }
    }
}
