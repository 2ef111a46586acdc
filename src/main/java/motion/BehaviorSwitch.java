/*
 * Wraps exactly one movement helper, picked by an integer type from 1 to 8, and routes per-frame
 * update and reset calls to it. Only the helper matching the type is constructed, and update and
 * reset switch on the same type, so the other helper fields stay null and are never touched. The
 * static speed scales are shared by all instances and read directly by several helpers during
 * their updates.
 */
package motion;

import app.sprite.GameSprite;

public class BehaviorSwitch<T extends GameSprite> {
    /**
     * Shared by every instance: DriftMover, EdgeBouncer and ElasticWobbler read speedScaleX, and
     * ElasticWobbler and VerticalBouncer read speedScaleY, so one assignment changes the speed of
     * every sprite using those helpers.
     */
    public static float speedScaleX, speedScaleY;

    JitterFollower jitter;
    Swinger swing;
    EdgeBouncer bounce;
    VerticalBouncer vertical;
    DriftMover drift;
    ProjectileMover projectile;
    ElasticWobbler wobble;
    WaveMover wave;

    /**
     * Fixed at construction; it decides which single helper field is non-null and which branch
     * update and reset take.
     */
    int type;

    public BehaviorSwitch(int type) {
        this.type = type;

        // A type outside 1 to 8 constructs no helper, so later update and reset calls match no
        // case and do nothing.
        switch (type) {
            case 1:
                wobble = new ElasticWobbler<>();
                break;
            case 2:
                bounce = new EdgeBouncer<>();
                break;
            case 3:
                swing = new Swinger<>();
                break;
            case 4:
                projectile = new ProjectileMover<>();
                break;
            case 5:
                drift = new DriftMover<>();
                break;
            case 6:
                vertical = new VerticalBouncer<>();
                break;
            case 7:
                wave = new WaveMover<>();
                break;
            case 8:
                jitter = new JitterFollower<>();
        }
    }

    /**
     * These getters return null unless the matching type was chosen (8 for jitter, 3 for swing, 2
     * for bounce); a type-8 JitterFollower reads its target during update, so setTarget must be
     * called through getJitter before updating a sprite with a physics body.
     */
    public JitterFollower getJitter () {
        return jitter;
    }

    public Swinger getSwing () {
        return swing;
    }

    public EdgeBouncer getBounce () {
        return bounce;
    }

    public int getType () {
        return type;
    }

    /**
     * Types 1, 4, 5 and 6 have no reset step; type 3 calls stop, which sets the override rotation
     * to zero on the last sprite the Swinger updated.
     */
    public void reset () {
        switch (type) {
            case 2:
                bounce.reset();
                break;
            case 3:
                swing.stop();
                break;
            case 7:
                wave.reset();
                break;
            case 8:
                jitter.reset();
                break;
        }
    }

    /**
     * alwaysHitEnemy only reaches the helpers for types 2, 6 and 8, which pass it on to
     * setTargetFrame; the other types ignore it.
     */
    public void update (T gameSprite, boolean alwaysHitEnemy) {
        switch (type) {
            case 1:
                wobble.update(gameSprite);
                break;
            case 2:
                bounce.update(gameSprite, alwaysHitEnemy);
                break;
            case 3:
                swing.update(gameSprite);
                break;
            case 4:
                projectile.update(gameSprite);
                break;
            case 5:
                drift.update(gameSprite);
                break;
            case 6:
                vertical.update(gameSprite, alwaysHitEnemy);
                break;
            case 7:
                wave.update(gameSprite);
                break;
            case 8:
                jitter.update(gameSprite, alwaysHitEnemy);
                break;
        }
    }
}
