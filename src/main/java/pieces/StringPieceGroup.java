/*
 * Plays the same launch, spin and fade burst as PieceGroup, but all three sprites share one
 * texture region and use fixed offsets, tunables and forces instead of per-piece configs. The fade
 * runs over a single unit of animTime. attachBodies takes the physics world from the caller and
 * must run before a launch, because render skips pieces without a body. start arms a run, and
 * render launches it once, fades, draws and finally deactivates the bodies; with no stop method, a
 * run ends only when its timer expires.
 */
package pieces;

import com.badlogic.gdx.physics.box2d.World;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Random;

public class StringPieceGroup extends GameBase {
    private final float scale = 1f;

    GameScreen owner;
    /**
     * Multiplies the fixed 24 and 79 offsets; it keeps its 0.7 default because no config supplies
     * a scale here.
     */
    private float pieceScale = 0.7f;

    private Integer state = 0;

    private boolean
            animating = false,
            launchPending = true;

    private float
            animTime = 0f,
            rotation = 0.0f;

    private boolean unused = false;

    private final IndexedPhysicsActor
            piece1,
            piece2,
            piece3;
    private final float rotationOffset = 0f;
    private final float gravityScale = 1.5f;
    private final float jumpForce4 = 2f;


    /**
     * Builds three identical actors from the same region, each offset by the normalized 24 and 79
     * times pieceScale, and leaves them paused and non-collidable until the launch.
     */
    public StringPieceGroup(GameScreen screen, String region) {
        random = new Random();
        owner = screen;
        piece1 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(region));
        piece1.setFrameMode(0, Animation.PlayMode.NORMAL);
        // The y offset scales 79 by pieceScale before normalizing rather than after, unlike the
        // friction value below; with the default 0.7, normalizeY receives 55.3.
        piece1.moveBy(
                normalizeXInt(24) * pieceScale,
                normalizeY(pieceScale * 79f)
        );
        piece1.setDepth(normalizeXInt(24) * pieceScale);
        piece1.setFriction(normalizeYInt(79) * pieceScale);
        piece1.setText("PIECES");
        piece1.setOrigin(piece1.getRenderedX() / 2.0f, piece1.getRenderedY() / 2.0f);
        piece1.setFrameIndex(0);
        piece1.setEnabled(true);
        piece1.setRemovable(true);
        piece1.setLabel("BOX");
        piece1.setLockedState(false);
        piece1.setCollidable(false);
        piece1.setPaused(true);
        // Every piece gets the same fixed tint scale 1.5, alpha fade 0 and speed multiplier 2.
        piece1.setTintScale(1.5f);
        piece1.setAlphaFade(0.0f);
        piece1.setSpeedMultiplier(2.0f);
        piece1.setFlag(state, false);
        piece1.setInteractable(true);
        piece1.setText("PIECES");

        piece2 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(region));
        piece2.setFrameMode(0, Animation.PlayMode.NORMAL);
        piece2.moveBy(normalizeXInt(24) * pieceScale, normalizeY(pieceScale * 79f));
        piece2.setDepth(normalizeXInt(24) * pieceScale);
        piece2.setFriction(normalizeYInt(79) * pieceScale);
        piece2.setText("PIECES");
        piece2.setOrigin(piece2.getRenderedX() / 2.0f, piece2.getRenderedY() / 2.0f);
        piece2.setFrameIndex(0);
        piece2.setEnabled(true);
        piece2.setRemovable(true);
        piece2.setLabel("BOX");
        piece2.setLockedState(false);
        piece2.setCollidable(false);
        piece2.setPaused(true);
        piece2.setTintScale(1.5f);
        piece2.setAlphaFade(0.0f);
        piece2.setSpeedMultiplier(2.0f);
        piece2.setFlag(state, false);
        piece2.setInteractable(true);
        piece2.setText("PIECES");

        piece3 = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(findSkin(region));
        piece3.setFrameMode(0, Animation.PlayMode.NORMAL);
        piece3.moveBy(normalizeXInt(24) * pieceScale, normalizeY(pieceScale * 79f));
        piece3.setDepth(normalizeXInt(24) * pieceScale);
        piece3.setFriction(normalizeYInt(79) * pieceScale);
        piece3.setText("PIECES");
        piece3.setOrigin(piece3.getRenderedX() / 2.0f, piece3.getRenderedY() / 2.0f);
        piece3.setFrameIndex(0);
        piece3.setEnabled(true);
        piece3.setRemovable(true);
        piece3.setLabel("BOX");
        piece3.setLockedState(false);
        piece3.setCollidable(false);
        piece3.setPaused(true);
        piece3.setTintScale(1.5f);
        piece3.setAlphaFade(0.0f);
        piece3.setSpeedMultiplier(2.0f);
        piece3.setFlag(state, false);
        piece3.setInteractable(true);
        piece3.setText("PIECES");
    }

    /**
     * The caller supplies the world, so these bodies can live in any physics world; call this
     * before the render that should launch them.
     */
    public void attachBodies(World world) {
        owner.getAssets().getMelriBex().attachBody(world, piece1);
        owner.getAssets().getMelriBex().attachBody(world, piece2);
        owner.getAssets().getMelriBex().attachBody(world, piece3);
    }

    public void render(Batch batch) {
        // The flag is cleared first, so the launch runs at most once per start, and a piece
        // without a body at that moment is not launched in this run. It also starts as true, so
        // the first render launches attached bodies and the idle branch deactivates them again.
        if (launchPending) {
            launchPending = false;
            // Launch the pieces once, from the first piece's position
            if (piece1.getPhysicsBody() != null) {
                piece1.getPhysicsBody().setLinearVelocity(0f, 0f);
                piece1.getPhysicsBody().setAngularVelocity((random.nextBoolean() ? -1 : 1) * 20);
                piece1.getPhysicsBody().setTransform(
                        piece1.getPositionX() / 100f,
                        piece1.getPositionY() / 100f,
                        piece1.getPhysicsBody().getAngle()
                );
                // Fixed forces are used instead of configured ones: 60 up and 20 left for piece1,
                // 60 for piece2 and 23 for piece3, all multiplied by the zoom factor.
                piece1.getPhysicsBody().applyForceToCenter(
                        (-20f * getZoomFactor()),
                        (60 * getZoomFactor()),
                        false
                );
                piece1.getPhysicsBody().setActive(true);
            }

            if (piece2.getPhysicsBody() != null) {
                piece2.getPhysicsBody().setLinearVelocity(0f, 0f);
                piece2.getPhysicsBody().setAngularVelocity((random.nextBoolean() ? -1 : 1) * 20);
                // As in PieceGroup, piece2 sits one rendered width of piece1 further along x and
                // is offset in y by piece1's rendered height, since start gives both pieces the
                // same y; for x 100 and width 30 its body x is 1.3.
                piece2.getPhysicsBody().setTransform(
                        (piece1.getPositionX() + piece1.getRenderedX()) / 100f,
                        (piece2.getPositionY() + piece1.getRenderedY()) / 100f,
                        piece1.getPhysicsBody().getAngle()
                );
                piece2.getPhysicsBody().applyForceToCenter(
                        0f,
                        (60f * getZoomFactor()),
                        false
                );
                piece2.getPhysicsBody().setActive(true);
            }

            if (piece3.getPhysicsBody() != null) {
                piece3.getPhysicsBody().setLinearVelocity(0f, 0f);
                piece3.getPhysicsBody().setAngularVelocity((!random.nextBoolean() ? 1 : -1) * 10);
                piece3.getPhysicsBody().setTransform(
                        (piece1.getPositionX() + piece1.getRenderedX() + piece2.getRenderedX()) / 100f,
                        piece1.getPositionY() / 100f,
                        piece1.getPhysicsBody().getAngle()
                );
                piece3.getPhysicsBody().applyForceToCenter(
                        0f,
                        (23f * getZoomFactor()),
                        false
                );
                piece3.getPhysicsBody().setActive(true);
            }
        }

        if (animating) {
            // The whole run is 1.0 of animTime, and while animTime is not negative the inner check
            // always passes. Alpha therefore falls from the first frame: animTime 0.25 gives alpha
            // 0.75.
            if (animTime < 1.0f) {
                if (1.0f - animTime <= 1.0f) {
                    piece1.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 1.0f - animTime
                    );
                    piece2.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 1.0f - animTime
                    );
                    piece3.setSpriteRegion(
                            1.0f, 1.0f, 1.0f, 1.0f - animTime
                    );
                }
                // At a frame scale of 1, a run lasts about 60 renders, half as long as in
                // PieceGroup.
                animTime += 0.0167f * getFrameScale();
            } else {
                // The run ends in this pass. The checks below then call setActive(false) on each body
                // before the final draw.
                animTime = 0.0f;
                animating = false;
                rotation = 0.0f;
            }

            // Every render of a run, the final one included, deactivates the sprite, sets the
            // target frame and syncs rotation for each piece with a body.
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
            // The reverse draw order puts piece1 on top; while idle, nothing is drawn.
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
     * Calls made while a run is active are ignored. Otherwise it resets the timer, restores full
     * alpha, clears flag 0 and places all three pieces at (x, y) for the next launch. With no stop
     * method, the only way to start again is to let the current fade finish.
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
}
