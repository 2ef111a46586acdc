/*
 * Animates a burst of three physics-backed sprites that are launched, spin, fade out and are then
 * switched off. The constructor builds each actor from its own PieceConfig. attachBodies must then
 * give each actor a body in the level's physics world before a launch, because render skips any
 * piece whose body is null. start places all three at one point and arms a launch; each later
 * render runs the launch once, advances the fade, and draws until the run ends or stop is called.
 */
package pieces;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Random;

public class PieceGroup extends GameBase {
    private final float scale = 2f;

    GameScreen owner;
    /**
     * These are the launch forces, one per piece. The constructor replaces them with each config's
     * maxSpeed, and they are multiplied by the zoom factor at launch.
     */
    float jumpForce1 = 60f;
    float jumpForce2 = 60f;
    float jumpForce3 = 60f;
    /**
     * This multiplies the normalized offsets. The constructor takes it from config1 only, so the
     * scale of the second and third configs is not read.
     */
    private float pieceScale = 0.7f;

    private Integer state = 0;

    /**
     * animating is true from start until the fade finishes or stop is called. launchPending starts
     * as true, so the very first render, even before any start, launches any attached bodies and
     * then deactivates them in its idle branch.
     */
    private boolean
            animating = false,
            launchPending = true;

    /**
     * animTime counts the current run at a nominal 0.0167 per frame, and rotation climbs by 0.2
     * per frame step.
     */
    private float
        animTime = 0f,
        rotation = 0.0f;

    private boolean unused = false;

    private final IndexedPhysicsActor
            piece1,
            piece2,
            piece3;

    /**
     * Each actor is built from the skin named by its config's region and offset by its normalized
     * x and y times pieceScale. It is left paused and non-collidable until the physics launch.
     */
    public PieceGroup(GameScreen screen, PieceConfig config1, PieceConfig config2, PieceConfig config3) {
        jumpForce1 = config1.getMaxSpeed();
        jumpForce2 = config2.getMaxSpeed();
        jumpForce3 = config3.getMaxSpeed();

        pieceScale = config1.getScale();
        random = new Random();
        owner = screen;
        piece1 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(config1.getRegionName()));
        piece1.setFrameMode(0, Animation.PlayMode.NORMAL);
        piece1.moveBy(normalizeX(config1.getX()) * pieceScale, normalizeY(config1.getY()) * pieceScale);
        piece1.setDepth(normalizeX(config1.getX()) * pieceScale);
        piece1.setFriction(normalizeY(config1.getY()) * pieceScale);
        piece1.setText("PIECES");
        // This centres the origin on the size that the actor already has, so it must stay after
        // creation and the size setup.
        piece1.setOrigin(piece1.getRenderedX() / 2.0f, piece1.getRenderedY() / 2.0f);
        piece1.setFrameIndex(0);
        piece1.setEnabled(true);
        piece1.setRemovable(true);
        piece1.setLabel("BOX");
        piece1.setLockedState(false);
        piece1.setCollidable(false);
        piece1.setPaused(true);
        // The config's restitution, friction and density feed setTintScale, setAlphaFade and
        // setSpeedMultiplier respectively.
        piece1.setTintScale(config1.getRestitution());
        piece1.setAlphaFade(config1.getFriction());
        piece1.setSpeedMultiplier(config1.getDensity());
        piece1.setFlag(state, false);
        piece1.setInteractable(true);
        piece1.setText("PIECES");

        piece2 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(config2.getRegionName()));
        piece2.setFrameMode(0, Animation.PlayMode.NORMAL);
        piece2.moveBy(normalizeX(config2.getX()) * pieceScale, normalizeY(config2.getY()) * pieceScale);
        piece2.setDepth(normalizeX(config2.getX()) * pieceScale);
        piece2.setFriction(normalizeY(config2.getY()) * pieceScale);
        piece2.setText("PIECES");
        piece2.setOrigin(piece2.getRenderedX() / 2.0f, piece2.getRenderedY() / 2.0f);
        piece2.setFrameIndex(0);
        piece2.setEnabled(true);
        piece2.setRemovable(true);
        piece2.setLabel("BOX");
        piece2.setLockedState(false);
        piece2.setCollidable(false);
        piece2.setPaused(true);
        piece2.setTintScale(config2.getRestitution());
        piece2.setAlphaFade(config2.getFriction());
        piece2.setSpeedMultiplier(config2.getDensity());
        piece2.setFlag(state, false);
        piece2.setInteractable(true);
        piece2.setText("PIECES");

        piece3 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(config3.getRegionName()));
        piece3.setFrameMode(0, Animation.PlayMode.NORMAL);
        piece3.moveBy(normalizeX(config3.getX()) * pieceScale, normalizeY(config3.getY()) * pieceScale);
        piece3.setDepth(normalizeX(config3.getX()) * pieceScale);
        piece3.setFriction(normalizeY(config3.getY()) * pieceScale);
        piece3.setText("PIECES");
        piece3.setOrigin(piece3.getRenderedX() / 2.0f, piece3.getRenderedY() / 2.0f);
        piece3.setFrameIndex(0);
        piece3.setEnabled(true);
        piece3.setRemovable(true);
        piece3.setLabel("BOX");
        piece3.setLockedState(false);
        piece3.setCollidable(false);
        piece3.setPaused(true);
        piece3.setTintScale(config3.getRestitution());
        piece3.setAlphaFade(config3.getFriction());
        piece3.setSpeedMultiplier(config3.getDensity());
        piece3.setFlag(state, false);
        piece3.setInteractable(true);
        piece3.setText("PIECES");
    }

    /**
     * Creates a body for each piece in the physics world of the current level screen. Call this
     * before the render that should launch them, or the null checks there skip the piece.
     */
    public void attachBodies() {
        owner.getAssets().getMelriBex().attachBody(owner.getGameLogic().getLevelScreen().getPhysicsWorld(), piece1);
        owner.getAssets().getMelriBex().attachBody(owner.getGameLogic().getLevelScreen().getPhysicsWorld(), piece2);
        owner.getAssets().getMelriBex().attachBody(owner.getGameLogic().getLevelScreen().getPhysicsWorld(), piece3);
    }

    public void render(Batch batch) {
        // The flag is cleared before the bodies are checked, so the launch happens at most once
        // per start, even when no body is attached yet.
        if (launchPending) {
            launchPending = false;
            // Launch the pieces once, from the first piece's position
            if (piece1.getPhysicsBody() != null) {
                piece1.getPhysicsBody().setLinearVelocity(0f, 0f);
                // The piece starts from rest with a spin of 20 in a random direction: -20 when
                // nextBoolean returns true and 20 otherwise.
                piece1.getPhysicsBody().setAngularVelocity((random.nextBoolean() ? -1 : 1) * 20);
                // Actor coordinates are divided by 100 to get body coordinates, so an actor at
                // (250, 400) is placed at (2.5, 4.0), keeping the body's current angle.
                piece1.getPhysicsBody().setTransform(
                        piece1.getPositionX() / 100f,
                        piece1.getPositionY() / 100f,
                        piece1.getPhysicsBody().getAngle()
                );
                // Pushes by 20 to the left and by jumpForce1 vertically, both multiplied by the
                // zoom factor; the wake argument is false, and the body is switched on just below.
                piece1.getPhysicsBody().applyForceToCenter(
                    (-20f * getZoomFactor()),
                    (jumpForce1 * getZoomFactor()),
                    false
                );
                piece1.getPhysicsBody().setActive(true);
            }

            if (piece2.getPhysicsBody() != null) {
                piece2.getPhysicsBody().setLinearVelocity(0f, 0f);
                piece2.getPhysicsBody().setAngularVelocity((random.nextBoolean() ? -1 : 1) * 20);
                // Piece2 is placed one rendered width of piece1 further along x, so x 250 and
                // width 40 give a body x of 2.9. Because start gives both pieces the same y, its y
                // is piece1's y plus piece1's rendered height. It takes piece1's body angle.
                piece2.getPhysicsBody().setTransform(
                        (piece1.getPositionX() + piece1.getRenderedX()) / 100f,
                        (piece2.getPositionY() + piece1.getRenderedY()) / 100f,
                        piece1.getPhysicsBody().getAngle()
                );
                piece2.getPhysicsBody().applyForceToCenter(
                        0f,
                        (jumpForce2 *  getZoomFactor()),
                        false
                );
                piece2.getPhysicsBody().setActive(true);
            }

            if (piece3.getPhysicsBody() != null) {
                piece3.getPhysicsBody().setLinearVelocity(0f, 0f);
                // The third piece spins at half the rate, 10 in either direction, with the sign
                // also chosen at random.
                piece3.getPhysicsBody().setAngularVelocity((!random.nextBoolean() ? 1 : -1) * 10);
                // Placed past the rendered widths of the first two pieces at piece1's y, so the
                // three start side by side in a row.
                piece3.getPhysicsBody().setTransform(
                    (piece1.getPositionX() + piece1.getRenderedX() + piece2.getRenderedX()) / 100f,
                    piece1.getPositionY() / 100f,
                    piece1.getPhysicsBody().getAngle()
                );
                piece3.getPhysicsBody().applyForceToCenter(
                    0f,
                    (jumpForce3 *  getZoomFactor()),
                    false
                );
                piece3.getPhysicsBody().setActive(true);
            }
        }

        if (animating) {
            // A run lasts 2.0 of animTime. Alpha is set only once 2.0 - animTime is at most 1.0:
            // at animTime 1.5 all three pieces get alpha 0.5, and it nears 0 just before the end.
            if (animTime < 2.0f) {
                // Fade out during the last second
                if (2.0f - animTime <= 1.0f) {
                    piece1.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 2.0f - animTime
                    );
                    piece2.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 2.0f - animTime
                    );
                    piece3.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 2.0f - animTime
                    );
                }
                // At a frame scale of 1 this adds 0.0167 per render, so a full run takes about 120
                // renders; a larger frame scale shortens it in proportion.
                animTime += 0.0167f * getFrameScale();
            } else {
                // The run ends in this same pass. The checks below then call setActive(false) on each body
                // before the final draw.
                animTime = 0.0f;
                animating = false;
                rotation = 0.0f;
            }

            // Wraps rotation back to 0 once it reaches 360; the end of a run also resets it.
            if (rotation < 360.0f) {
                rotation += 0.2f * getFrameScale();
            } else {
                rotation = 0f;
            }

            // Each render in a run, including the one that ends it, deactivates the sprite, sets
            // the target frame from the speed factor and enableSmoothMotion, and syncs rotation
            // with the boost factor.
            if (piece1.getPhysicsBody() != null) {
                piece1.deactivateSprite();
                piece1.setTargetFrame(
                        100f,
                        0f,
                        0f,
                        getSpeedFactor() ,
                        enableSmoothMotion
                );
                piece1.syncRotation(getBoostFactor());
                if (!animating) {
                    piece1.getPhysicsBody().setActive(false);
                }
            }

            if (piece2.getPhysicsBody() != null) {
                piece2.deactivateSprite();
                piece2.setTargetFrame(
                        100f,
                        0f,
                        0f,
                        getSpeedFactor() ,
                        enableSmoothMotion
                );
                piece2.syncRotation(getBoostFactor());
                if (!animating) {
                    piece2.getPhysicsBody().setActive(false);
                }
            }
            if (piece3.getPhysicsBody() != null) {
                piece3.deactivateSprite();
                piece3.setTargetFrame(
                        100f,
                        0f,
                        0f,
                        getSpeedFactor() ,
                        enableSmoothMotion
                );
                piece3.syncRotation(getBoostFactor());
                if (!animating) {
                    piece3.getPhysicsBody().setActive(false);
                }
            }
            // The pieces are drawn in reverse order so that piece1, drawn last, appears above the
            // other two; nothing is drawn while no run is active.
            piece3.draw(batch);
            piece2.draw(batch);
            piece1.draw(batch);
        } else {
            // While idle, every attached body gets setActive(false) on each render.
            if (piece1.getPhysicsBody() != null) piece1.getPhysicsBody().setActive(false);
            if (piece2.getPhysicsBody() != null) piece2.getPhysicsBody().setActive(false);
            if (piece3.getPhysicsBody() != null) piece3.getPhysicsBody().setActive(false);
        }
    }

    /**
     * Reports whether a run is still active; it reads animating and changes no state.
     */
    public boolean updateTimer() {
        return animating;
    }

    /**
     * Calls made while a run is active are ignored. Otherwise it resets the fade timer, restores
     * full alpha, clears flag 0 on each piece, and moves all three to (x, y) so the next render
     * launches them from there.
     */
    public void start(float x, float y) {
        if (!animating) {
            launchPending = true;
            animating = true;
            animTime = 0.0f;
            piece1.setSpriteRegion(
                    1.0f, 1.0f, 1.0f, 1.0f
            );
            piece1.setFlag(0, false);
            piece1.setPositionX(x);
            piece1.setPositionY(y);
            piece2.setSpriteRegion(
                    1.0f, 1.0f, 1.0f, 1.0f
            );
            piece2.setFlag(0, false);
            piece2.setPositionX(x);
            piece2.setPositionY(y);
            piece3.setSpriteRegion(
                    1.0f, 1.0f, 1.0f, 1.0f
            );
            piece3.setFlag(0, false);
            piece3.setPositionX(x);
            piece3.setPositionY(y);
        }
    }

    /**
     * Ends the run at once without resetting animTime, alpha or rotation. The next render takes
     * the idle branch and deactivates the bodies, and the next start resets the timer and alpha.
     */
    public void stop() {
        animating = false;
    }
}
