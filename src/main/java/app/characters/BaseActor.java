/*
 * Controls one player character through an integer state code plus boolean flags, turning each
 * request into Spine animation changes, forces and gravity scales on a physics body, and sounds or
 * HUD updates. attach must run first, since it supplies the physics actor and animation objects
 * that nearly every method dereferences. Jump moves set states 1 and 2 after zeroing velocity and
 * applying an upward force, and tryRecover later returns them to 0 based on vertical velocity.
 * updateCharge advances and ends the timed charge on each call.
 */
package app.characters;

import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.controls.LevelSound;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;

public class BaseActor extends GameBase {

    private final float initialOffset = 0.0f;
    private final float smallOffset = 0.10f;
    /**
     * Both values are gravity scales rather than velocities; adjustSpeed and the state 4 branch of
     * startWalk hand them to setGravityScale.
     */
    public float walkSpeed = 0.5f;
    public float runSpeed = 2.0f;
    /**
     * Codes 4, 5, 7, 8, 11 and 200 are also tested, but inside this class only setState can
     * produce them.
     */
    public int state = 0; // 0 = idle, 1 = jump, 2 = double jump, 3 = walk, 6 = attack, 9 = push
    AnimationStateData animationStateData;
    AnimationState animationState;
    /**
     * Null until attach runs; tryRecover checks for that, while the other methods dereference it
     * directly.
     */
    private IndexedPhysicsActor actorBody;
    /**
     * stunned blocks canMove, canAct gates canJump, and attackActive stops idle and walk
     * animations from replacing the current one.
     */
    boolean stunned = false, canAct = true, comboReady = false, attackActive = false, attackLocked = false;
    float stateTime = 0.0f;
    /**
     * Set to 1 when a jump starts and back to 0 by finishAttack(true) or setStateLock; canJump
     * refuses any nonzero value.
     */
    private int lockCounter = 0;
    private boolean invincible = false;
    GameScreen gameScreen;
    private String idleAnim = "Idle", jumpAnim = "Jump", jumpAirAnim = "Jump",  attackAnim = "Attack", attackRunAnim = "AttackRun", walkAnim = "Walk";
    /**
     * Multipliers on the upward force: scaleX3 for the first jump, scaleY4 for the one started by
     * startFinisher.
     */
    private float scaleX3 = 1.0f, scaleY4 = 1.0f;
    private Vector2 spriteOffset = new Vector2(-1, -1.3f);
    private Rectangle hitBox = new Rectangle(0.195f, 0.1f, -0.39f, -0.16f);
    private boolean charging = false;
    /**
     * updateCharge adds getFrameScale() × 0.0167 per call, so at a frame scale of 1 the timer
     * passes 13.7 after about 821 calls.
     */
    private float chargeTimer = 0, chargeDuration = 13.7f;

    public BaseActor(GameScreen game, String idle, String jump, String jumpAir, String attack, String attackRun, String walk, float scaleX, float scaleY) {
        idleAnim = idle;
        jumpAnim = jump;
        jumpAirAnim = jumpAir;
        attackAnim = attack;
        attackRunAnim = attackRun;
        walkAnim = walk;
        gameScreen = game;
        scaleX3 = scaleX;
        scaleY4 = scaleY;
    }

    private GameLevelScreen levelScreen() {
        return gameScreen.getLevelScreen();
    }

    /**
     * Sets state 1 with lockCounter 1 and clears attackLocked. Velocity is zeroed before the force
     * so the launch does not add to existing motion. The animation is replaced only when jump is
     * true, and a given listener is attached to that jump entry.
     */
    private void beginAttack(boolean jump, AnimationState.AnimationStateAdapter listener) {
        levelScreen().getItemRenderer().setCollectIconActive(false);
        attackLocked = false;
        lockCounter = 1;
        state = 1;
        setInvulnerable(false);
        gameScreen.getEffectPlayer().playSound(11);
        if (jump) {
            if (listener != null) {
                animationState.setAnimation(0, jumpAnim, false).setListener(listener);
            } else {
                animationState.setAnimation(0, jumpAnim, false);
            }
        }
        actorBody.getPhysicsBody().setLinearVelocity(0, 0);
        // Vertical component is actorJumpForce × screen width × force correction × scaleX3, so
        // larger (heavier) variants get a proportionally bigger value.
        actorBody.getPhysicsBody().applyForceToCenter(new Vector2(0, GameBase.actorJumpForce * getScreenWidth() * getZoomFactor() * scaleX3), true);
    }

    /**
     * Resumes the paused main music instead of restarting the level track as the timeout in
     * updateCharge does; the item highlight stays on until updateCharge next runs.
     */
    public void cancelCharge() {

        gameScreen.getEffectPlayer().stopSuperpowerSound();
        chargeTimer = 0;
        charging = false;
        gameScreen.getEffectPlayer().resumeMainMusic();
    }

    public void clearFlags() {
        attackActive = false;
        actorBody.setFlag(0, false);
        actorBody.setFlag(6, false);
    }

    /**
     * When the timer passes chargeDuration, charging ends and the level music restarts, or stays
     * muted if music is off. The charging flag is pushed to the item renderer on every call, even
     * when not charging.
     */
    public void updateCharge() {
        if (charging) {
            if (chargeTimer <= chargeDuration) {
                chargeTimer += getFrameScale() * 0.0167f;
                levelScreen().getHud().getScoreLabel().addValue(1);
            } else {
                chargeTimer = 0;
                charging = false;
                if (!gameScreen.getEffectPlayer().isMusicMuted()) {
                    gameScreen.getEffectPlayer().playMusic(LevelSound.fromLabel(gameScreen.getAssets().getMusicName()));
                } else {
                    gameScreen.getEffectPlayer().setMusicMuted(true);
                }
            }
        }
        levelScreen().getItemRenderer().setHighlightActive(charging);
    }

    public void onReset(boolean b) {

    }

    /**
     * Attack completion listeners and the state 4 walk branch call this with false, so recovery
     * then follows the per-state rules of tryRecover.
     */
    public void returnToIdle(boolean reset) {
        tryRecover(reset, false);
    }

    /**
     * With reset, any state returns to idle at once. Otherwise: state 6 returns immediately, state
     * 2 when getLinearVelocity().y is exactly 0, and state 1 when it is at most 0.
     */
    public void tryRecover(boolean reset, boolean b) {
        if (this.actorBody != null) {
            if (reset) {
                adjustSpeed();
                animationState.setTimeScale(1);
                state = 0;
                if (!attackActive) {
                    actorBody.getRenderer().setAnimation(0, idleAnim, true);
                }
                finishAttack(true);
                clearFlags();
            } else {
                switch (state) {
                    case 6: {
                        state = 0;
                        // addAnimation with delay 1 queues idle after the attack entry instead of
                        // cutting it off; no flags are cleared here.
                        animationState.addAnimation(0, idleAnim, true, 1);
                    }
                    break;
                    case 2: {
                        if (actorBody.getPhysicsBody().getLinearVelocity().y == 0) {
                            adjustSpeed();
                            animationState.setTimeScale(1);
                            state = 0;
                            if (!attackActive) {
                                animationState.addAnimation(0, idleAnim, true, 0.10f);
                            }
                            finishAttack(true);
                            clearFlags();
                        }
                    }
                    break;
                    // Unlike state 2, this branch skips finishAttack, so lockCounter stays at 1
                    // and canAct and comboReady keep their values.
                    case 1: {
                        // At the apex the vertical velocity reaches 0, and any downward (negative)
                        // value after that also qualifies.
                        if (actorBody.getPhysicsBody().getLinearVelocity().y <= 0) {
                            adjustSpeed();
                            animationState.setTimeScale(1);
                            state = 0;
                            if (!attackActive) {
                                animationState.addAnimation(0, idleAnim, true, 0.10f);
                            }
                            clearFlags();
                        }
                    }
                    break;
                    case 0:

                        break;
                    // States 3, 9 and any code besides 0, 1, 2 and 6 go straight to idle, like the
                    // reset path but without adjustSpeed.
                    default: {
                        state = 0;
                        animationState.setTimeScale(1);
                        if (!attackActive) {
                            actorBody.getRenderer().setAnimation(0, idleAnim, true);
                        }
                        finishAttack(true);
                        clearFlags();
                    }
                }
            }
        }
    }

    /**
     * Time scale 2 and the gravity reset apply even when the state test fails; only states 0, 3, 6
     * and 200 start the jump.
     */
    public void startSpecial() {
        animationState.setTimeScale(2.0f);
        adjustSpeed();
        if ((state == 0 || state == 3 || state == 6  || state == 200)) {
            beginAttack(true, new AnimationState.AnimationStateAdapter() {
                @Override
                public void complete(AnimationState.TrackEntry event) {
                    switch (state) {
                        case 1:
                        case 2:
                    }
                }
            });

        }
    }

    /**
     * Only state 1 turns into state 2 here; the collect icon, time scale 2 and gravity reset apply
     * whichever state it is. Velocity is zeroed before the force, as in beginAttack.
     */
    public void startFinisher() {
        levelScreen().getItemRenderer().setCollectIconActive(false);
        animationState.setTimeScale(2.0f);
        adjustSpeed();
        if (state == 1) {
            state = 2;
            gameScreen.getEffectPlayer().playSound(11);
            actorBody.getPhysicsBody().setLinearVelocity(0, 0);
            // Vertical component is actorDoubleJumpForce × screen width × 1.10 × force correction × scaleY4.
            actorBody.getPhysicsBody().applyForceToCenter(new Vector2(0, GameBase.actorDoubleJumpForce * getScreenWidth() * 1.10f * getZoomFactor() * scaleY4), true);
            // While set, the state 2 branch of tryRecover skips queueing idle over the air
            // animation; the listener below clears it on completion.
            attackActive = true;
            animationState.setAnimation(0, jumpAirAnim, false).setListener(new AnimationState.AnimationStateAdapter() {
                @Override
                public void complete(AnimationState.TrackEntry event) {
                    int index = state;
                    switch (state) {
                        case 1:
                        case 2:
                    }
                    attackActive = false;
                }
            });

        }
    }

    /**
     * Does nothing while already walking, in either jump state, or while flag 0 is set. Charging
     * (the superpower) passes 2.5 instead of 1.5.
     */
    public void startWalk(boolean b) {
        if (state != 3 && state != 1 && state != 2 && !actorBody.getFlag(0)) {
            if (isCharging()) {
                animationState.setTimeScale(2.50f);
            } else {
                animationState.setTimeScale(1.50f);
            }
            // From 6 only the state changes, so the attack animation keeps playing; attack's
            // completion listener switches to walk when it sees state 3.
            if (state == 6) {
                state = 3;
            } else {
                state = 3;

                if (!attackActive && !actorBody.getFlag(0)) {
                    if (b) {
                        animationState.addAnimation(0, walkAnim, true, 0.20f);
                    } else {
                        animationState.setAnimation(0, walkAnim, true);
                    }
                }
            }
        } else if (state == 4) {
            if (state != 1 && state != 2 && state != 11 && actorBody.getPhysicsBody().getLinearVelocity().y == 0) {
                actorBody.getPhysicsBody().setGravityScale(runSpeed);
                returnToIdle(false);
            }
        }
    }

    /**
     * Enters state 9 at time scale 0.7 from any state except 9, 8, 2, 4, 1 and 7; the looping push
     * animation is not set while attackActive holds.
     */
    public void startPush(Runnable callback) {
        if (state != 9 && state != 8 && state != 2 && state != 4 && state != 1 && state != 7) {
            state = 9;
            animationState.setTimeScale(0.7f);

            if (!attackActive) {
                animationState.setAnimation(0, "run_push", true);
            }
        }
    }

    /**
     * Returns at once in state 6 or when the level has no coin pool, so a swing cannot restart
     * itself. Type 0 spawns from the coin pool at eggThrowSpeed, type 1 emits a shockwave, other
     * types only play the animation.
     */
    public void attack(int type) {
        if (state == 6 || levelScreen().getCoinPoolD() == null) {
            return;
        }
        attackLocked = true;
        gameScreen.getEffectPlayer().playSound(15);
        animationState.setTimeScale(3);
        switch (type) {
            case 0:
                levelScreen().getHud().getCounterB().tick();
                // Flipped, the item starts at the position plus the rendered X and moves in
                // direction 1; otherwise at the position, direction -1. Both start 60% of the
                // rendered height above the body.
                if (actorBody.isFlippedX()) {
                    levelScreen().getCoinPoolD().spawn(actorBody.getPositionX() + actorBody.getRenderedX(),actorBody.getPositionY() + actorBody.getRenderedY() * 0.60f, 1, GameBase.eggThrowSpeed);
                } else {
                    levelScreen().getCoinPoolD().spawn(actorBody.getPositionX(), actorBody.getPositionY() + actorBody.getRenderedY() * 0.60f,-1, GameBase.eggThrowSpeed);
                }
                break;
            case 1:
                levelScreen().getHud().getBombPanel().tick();
                emitShockwave();
                break;
        }

        // The animation follows the state on entry: walking plays the running attack and resumes
        // walking, state 2 keeps its air animation, any other state plays the standing attack.
        switch (state) {
            case 3:
                animationState.setTimeScale(3);
                animationState.setAnimation(0, attackRunAnim, false).setListener(new AnimationState.AnimationStateAdapter() {
                    @Override
                    public void complete(AnimationState.TrackEntry event) {
                        attackLocked = false;
                        if (state == 3) {
                            animationState.setTimeScale(1.50f);
                            animationState.setAnimation(0, walkAnim, true);
                        }
                    }
                });
                state = 6;
                break;
            // State stays 2 and no listener is set, so attackLocked remains true until beginAttack
            // or resetFlags clears it.
            case 2:
                break;
            default:
                animationState.setAnimation(0, attackAnim, false).setListener(new AnimationState.AnimationStateAdapter() {
                    @Override
                    public void complete(AnimationState.TrackEntry event) {
                        super.complete(event);
                        attackLocked = false;
                        animationState.setTimeScale(1);
                        if (state != 3) {
                            returnToIdle(false);
                        } else {
                            animationState.addAnimation(0, walkAnim, true, 0.20f);
                        }
                    }
                });
                state = 6;
                break;
        }
    }

    public void queueCombo() {
        comboReady = true;
    }

    /**
     * Keeps the gravity of state 4. Otherwise walkSpeed (0.5) applies only when flag 1 is set and
     * flag 2 clear; flags 1 and 2 both set, or flag 1 clear, give runSpeed (2.0).
     */
    public void adjustSpeed() {
        if (state != 4) {
            if (actorBody.getFlag(1) && !actorBody.getFlag(2)) {
                actorBody.getPhysicsBody().setGravityScale(walkSpeed);
            } else {
                actorBody.getPhysicsBody().setGravityScale(runSpeed);
            }
        }
    }

    /**
     * Discards queued listener notifications first, so completion callbacks pending from earlier
     * animations are not delivered after the flags are cleared.
     */
    public void resetState() {
        animationState.clearListenerNotifications();
        resetFlags();
    }

    /**
     * Fires from half the layer height; flipped, it starts 1.10 layer widths ahead with direction
     * 1, else at the body x with direction -1. Example: a 2×1 layer at (5, 3), flipped, launches
     * from (7.2, 3.5).
     */
    public void emitShockwave() {
        if (actorBody.isFlippedX()) {
            levelScreen().getBombPool().launch(actorBody.getPositionX() + (actorBody.getLayerBounds().width * 1.10f), (actorBody.getPositionY() + (actorBody.getLayerBounds().height * 0.50f)), 1, 200, 400);
        } else {
            levelScreen().getBombPool().launch(actorBody.getPositionX(), (actorBody.getPositionY() + (actorBody.getLayerBounds().height * 0.50f)), -1, 200, 400);
        }
    }

    /**
     * Must run before the other methods except tryRecover. It binds the physics actor and
     * animation objects, sets cross-fade times and starts the idle loop; setUserData2(this) lets
     * code holding the physics actor reach this controller.
     */
    public void attach(IndexedPhysicsActor actor) {
        actorBody = actor;
        animationStateData = actor.getTexture();
        animationState = actor.getRenderer();
        animationStateData.setMix(idleAnim, jumpAnim, 0.10f);
        animationStateData.setMix(jumpAnim, idleAnim, 0.20f);
        animationStateData.setMix(walkAnim, idleAnim, 0.10f);
        animationStateData.setMix(idleAnim, walkAnim, 0.10f);
        animationStateData.setMix(walkAnim, jumpAnim, 0.10f);
        animationStateData.setMix(jumpAnim, jumpAirAnim, 0.10f);
        animationStateData.setMix(jumpAnim, walkAnim, 0.10f);
        animationStateData.setMix(walkAnim, jumpAirAnim, 0.10f);
        animationStateData.setMix(walkAnim, attackAnim, 0.20f);
        animationStateData.setMix(attackAnim, walkAnim, 0.20f);
        animationStateData.setMix(attackAnim, jumpAnim, 0.20f);
        animationStateData.setMix(jumpAnim, attackAnim, 0.20f);
        animationStateData.setMix(walkAnim, attackRunAnim, 0.15f);
        animationStateData.setMix(attackRunAnim, walkAnim, 0.15f);
        animationState.setAnimation(0, idleAnim, true);
        actor.setUserData2(this);
    }

    public IndexedPhysicsActor getActorBody() {
        return actorBody;
    }

    public Vector2 getSpriteOffset() {
        return spriteOffset;
    }

    public Rectangle getHitBox() {
        return hitBox;
    }

    public float getDepth() {
        return GameBase.ropeForce;
    }

    public boolean isNotBusy() {
        return state != 2 && state != 0 && state != 4 && state != 3 && state != 5;
    }

    /**
     * Example: right after beginAttack, state 1 and lockCounter 1 each refuse; after tryRecover's
     * state 1 branch lockCounter is still 1, so the jump stays refused until finishAttack(true) or
     * setStateLock(0).
     */
    public boolean canJump() {
        boolean b = lockCounter == 0 && canAct;
        return ((state == 4 || state == 0 || state == 7 || state == 9 || state == 8 || state == 3 || state == 6)) && b && state != 2 && !actorBody.getFlag(1);
    }

    public boolean isAttackActive() {
        return attackActive;
    }

    public boolean isCharging() {
        return charging;
    }

    public boolean isInState(int s) {
        return state == s;
    }

    public boolean isAttackLocked() {
        return attackLocked;
    }

    public boolean canMove() {
        return !(state == 4 || state == 8 || state == 7 || stunned);
    }

    /**
     * Repeated calls while charging are ignored. The charge music and a second sound follow after
     * the 0.20 value passed to Timer.schedule.
     */
    public void startCharge() {
        if (charging) {
            return;
        }
        gameScreen.getEffectPlayer().playSound(25);
        chargeTimer = 0;
        charging = true;
        levelScreen().getItemRenderer().updateTransform();
        levelScreen().getHud().getBonusPanel().tick();

        // The task is not kept, so cancelCharge within those 0.20 does not stop it from pausing
        // the music and playing sound 26.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                gameScreen.getEffectPlayer().pauseMainMusic();
                gameScreen.getEffectPlayer().playSound(26);
            }
        }, 0.20f);
    }

    public void stopCharge() {
        resetFlags();
        charging = false;
        chargeTimer = 0;
    }

    /**
     * Leaves state and lockCounter untouched, so canJump may still refuse afterwards.
     */
    public void resetFlags() {
        stunned = false;
        canAct = true;
        comboReady = false;
        attackActive = false;
        invincible = false;
        attackLocked = false;
    }

    /**
     * Only unlock true zeroes lockCounter; all callers in this class pass true.
     */
    public void finishAttack(boolean unlock) {
        comboReady = false;
        canAct = true;
        attackActive = false;
        if (unlock) {
            lockCounter = 0;
        }
    }

    public void setSpriteOffset(Vector2 offset) {
        spriteOffset = offset;
    }

    public void setHitBox(Rectangle box) {
        hitBox = box;
    }

    public void setInvulnerable(boolean value) {
        invincible = value;
    }

    public void setStunned(boolean value) {
        stunned = value;
    }

    public void setState(int i) {
        state = i;
    }

    public void setStateLock(int i) {
        lockCounter = i;
    }
}
