/*
 * Bounces a sprite horizontally between two bounds by setting its position directly each frame.
 * The update reads the current x from the physics body (scaled by 100) or from the visual
 * position, reverses direction at either bound, mirrors the sprite to match, then writes back a
 * new x. Setters choose whether the body's x and y come from the computed motion or from the
 * sprite's scaled speeds, whether velocity is cleared first, and whether a target frame is
 * emitted. freeze halts horizontal motion without stopping the edge checks.
 */
package motion;

import app.sprite.GameSprite;
import com.badlogic.gdx.Gdx;

public class EdgeBouncer<T extends GameSprite> {
        private float posX, velX;
        /**
         * useYPos and useComputedX default to true, so by default the body keeps its own y and
         * takes the computed x.
         */
        private boolean hitLeftEdge = false, hitRightEdge = false, frozen = false, fx = false, useYPos = true, useComputedX = true;
        private float effectScaleX = 0f, effectScaleY = 0f;
        /**
         * Always 0 here, so update is skipped whenever the sprite's flag 0 is set.
         */
        private int flagIndex = 0;
        private boolean transform = false;

        // Calculate frame scaling
        private float frameScale() {
            return Gdx.graphics.getDeltaTime() * 60;
        }

        public void update (T enemySprite, boolean alwaysHitEnemy) {
            if (!enemySprite.getFlag(flagIndex)) {
                // Position values based on hitbox position
                if (enemySprite.getPhysicsBody() != null) {
                    posX = enemySprite.getPhysicsBody().getPosition().x * 100;
                    velX = enemySprite.getLayerBounds().width;
                    // The right bound is 1280 times getVelocityY() and the left 1280 times
                    // getAngularSpeed(); the body branch tests its center against them.
                    hitRightEdge = posX > (1280f * enemySprite.getVelocityY());
                    hitLeftEdge = posX < (1280f * enemySprite.getAngularSpeed());
                } else {
                    // Position values based on visual object position
                    posX = enemySprite.getPositionX();
                    velX = enemySprite.getLayerBounds().width;
                    // Only this branch adds getLayerBounds().width to posX before the right-edge test.
                    hitRightEdge = (posX + velX) > (1280f * enemySprite.getVelocityY());
                    hitLeftEdge = posX < (1280f * enemySprite.getAngularSpeed());
                }

                // Direction changes on edge touch
                if (hitRightEdge) {
                    enemySprite.setDirection(-1);
                }

                if (hitLeftEdge) {
                    enemySprite.setDirection(1);
                }

                // When getFrameOffset() is 1 the sprite is flipped only if its text contains
                // "INV"; for any other value the rule is inverted, so "INV" sprites face the other
                // way.
                if (enemySprite.getFrameOffset() == 1) {
                    enemySprite.setFlippedX(enemySprite.getText().contains("INV"));
                } else {
                    enemySprite.setFlippedX(!enemySprite.getText().contains("INV"));
                }

                // Current object position (With adjustments based on settings)
                float newX = posX;
                // While frozen, newX stays equal to posX, so the sprite holds its x while
                // direction and flipping still update.
                if (!frozen) {
                    // Example: posX 600, getOffsetX() 2, speedScaleX 1, getFrameOffset() -1 at 60
                    // fps gives newX 598.
                    newX = posX + (enemySprite.getOffsetX() * BehaviorSwitch.speedScaleX * enemySprite.getFrameOffset() * frameScale());
                }

                // Set the body position on screen (or positions by visual object position)
                if (enemySprite.getPhysicsBody() != null) {
                    // Optionally clear the body's velocity first
                    if (transform) {
                        enemySprite.getPhysicsBody().setLinearVelocity(0, 0);
                    }
                    // Positions are divided by 100 to match the body units read above; x is
                    // getScaledSpeedX() when useComputedX is false, y is getScaledSpeedY() / 100
                    // when useYPos is false, and rotation is reset to 0.
                    enemySprite.getPhysicsBody().setTransform((!useComputedX ? enemySprite.getScaledSpeedX() : newX) / 100, (!useYPos ? enemySprite.getScaledSpeedY() / 100 : enemySprite.getPhysicsBody().getPosition().y), 0);

                    // Optional target frame update
                    if (fx) {
                        // Both effect scales default to 0, so unless set the target frame gets
                        // zero offsets.
                        enemySprite.setTargetFrame(100, effectScaleX * (enemySprite.getRenderedX()), effectScaleY * (enemySprite.getRenderedY()), 1, alwaysHitEnemy);
                    }
                } else {
                    // Update enemy position directly by visual object position
                    enemySprite.setPositionX(newX);
                }
            }
        }

        public void freeze () {
            frozen = true;
        }

        public void unfreeze () {
            frozen = false;
        }

        /**
         * Only clears frozen; direction, flags and effect settings keep their current values.
         */
        public void reset () {
            unfreeze();
        }

        public void setResetTransform (boolean transform) {
            this.transform = transform;
        }

        public void setEffectScaleX (float effectScaleX) {
            this.effectScaleX = effectScaleX;
        }

        public void setEffectScaleY (float effectScaleY) {
            this.effectScaleY = effectScaleY;
        }

        public void setEmitting (boolean fx) {
            this.fx = fx;
        }

        public void setUseComputedX (boolean useComputedX) {
            this.useComputedX = useComputedX;
        }

        public void setUseBodyY (boolean useYPos) {
            this.useYPos = useYPos;
        }
}
