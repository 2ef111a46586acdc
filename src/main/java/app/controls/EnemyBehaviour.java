/*
 * Runs the per-frame behaviour of level enemies. It moves sprites to match their physics bodies,
 * based on flag bits tested against the value from getElapsedTime. It also runs the
 * sight-and-attack logic for the SHOOTERYELOW and BOBA owner types and sends each BOSS1 to BOSS15
 * enemy to one of fifteen motion-state objects built in the constructor. updateBehaviour is the
 * per-enemy entry point, checkPlayerFall handles the player dropping below the lower limit, and
 * resetBosses resets every boss state. All of them read the level screen held in world.
 */
package app.controls;

import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.blocks.SpriteFlag;
import app.characters.BaseActor;
import app.hover.ArcState;
import app.hover.ClimbState;
import app.hover.DiveState;
import app.hover.HoverDiveA;
import app.hover.HoverDiveB;
import app.hover.HoverDiveC;
import app.hover.HoverDiveD;
import app.hover.HoverDiveE;
import app.hover.HoverDriftA;
import app.hover.HoverDriftB;
import app.hover.HoverDriftC;
import app.hover.HoverDriftD;
import app.hover.MotionState;
import app.hover.RollState;
import app.hover.SpinState;
import app.hover.SwoopState;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.AnimationState;

public class EnemyBehaviour extends GameBase
{
    /**
     * Taken from the game screen once, in the constructor; every pause check, player lookup, pool
     * and life change below goes through it.
     */
    private final GameLevelScreen world;
    GameScreen gameScreen;
    /**
     * One instance per boss owner type, held by this object. Every enemy whose owner is BOSS1
     * drives this same boss1, and the same holds for the other fourteen.
     */
    private HoverDriftA boss1;
    private HoverDriftB boss2;
    private HoverDriftC boss3;
    private HoverDriftD boss4;
    private HoverDiveA boss5;
    private HoverDiveB boss6;
    private HoverDiveC boss7;
    private HoverDiveD boss8;
    private HoverDiveE boss9;
    private SpinState boss10;
    private RollState boss11;
    private SwoopState boss12;
    private DiveState boss13;
    private ArcState boss14;
    private ClimbState boss15;

    /**
     * Scratch reference reused by the brick scan in updateBehaviour; after the loop it still
     * points at the last brick examined.
     */
    private IndexedPhysicsActor pickedBrick;

    public EnemyBehaviour(final GameScreen game) {

        gameScreen = game;
        world = game.getLevelScreen();
        // The second argument is 6 to 9 for the four drift states and 10 for the other eleven
        // states.
        this.boss1  = new HoverDriftA(game, 6);
        this.boss2  = new HoverDriftB(game, 7);
        this.boss3  = new HoverDriftC(game, 8);
        this.boss4  = new HoverDriftD(game, 9);
        this.boss5  = new HoverDiveA(game, 10);
        this.boss6  = new HoverDiveB(game, 10);
        this.boss7  = new HoverDiveC(game, 10);
        this.boss8  = new HoverDiveD(game, 10);
        this.boss9  = new HoverDiveE(game, 10);
        this.boss10 = new SpinState(game, 10);
        this.boss11 = new RollState(game, 10);
        this.boss12 = new SwoopState(game, 10);
        this.boss13 = new DiveState(game, 10);
        this.boss14 = new ArcState(game, 10);
        this.boss15 = new ClimbState(game, 10);
    }

    // The player dropped below the lower limit: cancel the charge and lose a life
    private void respawnPlayer() {
        // The limit scales with screen height and camera zoom. For example, with
        // actorMinimumValueY at -0.5, a height of 720 and a zoom of 1, the player counts as fallen
        // below y = -360. The charge is cancelled before the life is taken.
        if(world.getPlayer().getPositionY() < actorMinimumValueY * getScreenHeight() * world.getCameraVector().zoom){
            world.getPlayerState().cancelCharge();
            world.loseLife(1, true);
        }
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void onStart() {
    }

    /**
     * Each getter hands out the shared boss instance typed as MotionState, so callers get the same
     * object that updateBehaviour advances.
     */
    public MotionState getBoss1() {
        return boss1;
    }

    public MotionState getBoss10() {
        return boss10;
    }

    public MotionState getBoss11() {
        return boss11;
    }

    public MotionState getBoss12() {
        return boss12;
    }

    public MotionState getBoss13() {
        return boss13;
    }

    public MotionState getBoss14() {
        return boss14;
    }

    public MotionState getBoss15() {
        return boss15;
    }

    public MotionState getBoss2() {
        return boss2;
    }

    public MotionState getBoss3() {
        return boss3;
    }

    public MotionState getBoss4() {
        return boss4;
    }

    public MotionState getBoss5() {
        return boss5;
    }

    public MotionState getBoss6() {
        return boss6;
    }

    public MotionState getBoss7() {
        return boss7;
    }

    public MotionState getBoss8() {
        return boss8;
    }

    public MotionState getBoss9() {
        return boss9;
    }

    /**
     * Returns early if the sprite or its actor body is missing.
     */
    public void applyHitboxFrame(BaseActor sprite) {
        if (sprite == null || sprite.getActorBody() == null) {
            return;
        }

        // The offsets are fractions of the body's size. With a rendered width of 64 and a sprite
        // offset x of 0.5, the frame is shifted 32 in x; y uses the layer-bounds height the same
        // way.
        sprite.getActorBody().setTargetFrame(100.0F, sprite.getActorBody().getRenderedX() * sprite.getSpriteOffset().x, sprite.getActorBody().getLayerBounds().getHeight() * sprite.getSpriteOffset().y, getSpeedFactor(), enableSmoothMotion);
        // Hitbox values are treated as fractions of the rendered size: a hitbox x of 0.1 on a
        // 64-wide body gives an offset of 6.4, and width and height scale the same way.
        sprite.getActorBody().setOffsets(sprite.getHitBox().x * sprite.getActorBody().getRenderedX(), sprite.getHitBox().y * sprite.getActorBody().getRenderedY(), sprite.getHitBox().width * sprite.getActorBody().getRenderedX(), sprite.getHitBox().height * sprite.getActorBody().getRenderedY());
    }

    /**
     * Everything inside the pause check is skipped while paused. The body-activation and player
     * flag-3 steps at the end run on every call, paused or not.
     */
    public void updateBehaviour(IndexedPhysicsActor enemy, IndexedPhysicsActor player) {

        if(!world.isPaused()) {

            // All enemy logic below runs only while the level reports sprite index 0.
            if (world.isSpriteIndex(0)) {
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.FALL.getFlag())) {
                    if (enemy.getPhysicsBody() != null) {
                        // The body position is multiplied by 100, then half the rendered size is
                        // subtracted, so the sprite's centre sits on the body. For example, a body
                        // x of 3.2 gives 320, and a width of 64 puts the sprite's x at 288.
                        enemy.setPositionX(enemy.getPhysicsBody().getPosition().x * 100.0F - enemy.getRenderedX() / 2);
                        enemy.setPositionY(enemy.getPhysicsBody().getPosition().y * 100.0F - enemy.getRenderedY() / 2);
                        // Once flag 0 is set, a static body is switched to dynamic so Box2D starts
                        // simulating it. The type check makes this a one-time switch.
                        if (enemy.getFlag(0) && enemy.getPhysicsBody().getType() == BodyDef.BodyType.StaticBody) {
                            enemy.getPhysicsBody().setType(BodyDef.BodyType.DynamicBody);
                        }
                    }
                }
                // Same centre-to-corner sync as the fall branch, but it runs whatever the body
                // type.
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.ZIGZAG.getFlag())) {
                    enemy.setPositionX(enemy.getPhysicsBody().getPosition().x * 100.0F - enemy.getRenderedX() / 2);
                    enemy.setPositionY(enemy.getPhysicsBody().getPosition().y * 100.0F - enemy.getRenderedY() / 2);
                }
                // Moves toward a target frame with zero offset and syncs rotation with a factor of
                // 1.
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.UPD.getFlag())) {
                    enemy.setTargetFrame(100.0F, 0, 0, getSpeedFactor(), enableSmoothMotion);
                    enemy.syncRotation(1);
                }

                // Flag 7 is cleared before the scan, so a single trigger hides at most one brick.
                // The scan also needs a tween that is not yet done.
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.BREAK.getFlag()) && enemy.getFlag(7) && !enemy.isTweenDone()) {
                    enemy.setFlag(7, false);
                    for (int j = 0; j < world.getItemRenderer().getCount(); j++) {
                        // Walks only the bodies listed in the item renderer's index array, up to
                        // its count. Each brick is tested with a padding of -0.3 times its
                        // rendered width, and the break stops at the first overlap.
                        pickedBrick = world.getBodies().get(world.getItemRenderer().getIndices()[j]);
                        if (Intersector.overlaps(enemy.getLayerBounds(), pickedBrick.getPaddedRect(pickedBrick.getRenderedX() * -0.3f, 0))) {
                            pickedBrick.setHidden(true);
                            break;
                        }
                    }
                }

                // Zeroes only the vertical velocity and keeps the horizontal one.
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.VY0.getFlag()))
                    enemy.getPhysicsBody().setLinearVelocity(enemy.getPhysicsBody().getLinearVelocity().x, 0);

                // Enemies flagged MOTION or WALK, or FLY1 while visible, follow their target
                // frame. Only those with neither WALK nor FLY1 also sync rotation, using the boost
                // factor.
                if (player != null) {
                    if (hasFlags(enemy.getElapsedTime(), SpriteFlag.MOTION.getFlag()) || hasFlags(enemy.getElapsedTime(), SpriteFlag.WALK.getFlag())
                            || (hasFlags(enemy.getElapsedTime(), SpriteFlag.FLY1.getFlag()) && !enemy.isHidden())) {
                        enemy.setTargetFrame(100.0F, 0, 0, getSpeedFactor(), enableSmoothMotion);
                        if (!hasFlags(enemy.getElapsedTime(), SpriteFlag.WALK.getFlag()) && !hasFlags(enemy.getElapsedTime(), SpriteFlag.FLY1.getFlag())) {
                            enemy.syncRotation(getBoostFactor());
                        }
                    }
                }

                // The owner is cast to BlockType, so an owner of any other class throws
                // ClassCastException here.
                if (enemy.getOwner() != null) {
                    switch ((BlockType) enemy.getOwner()) {
                        case SHOOTERYELOW:
                            // The shooter turns to face the player and places layer 0 as a sight
                            // box on that side. The box is four widths long and half a height
                            // tall, from mid-height up. For bounds x 100, y 50, width 20, height
                            // 40, facing right gives (120, 70, 80, 20) and facing left gives (20,
                            // 70, 80, 20).
                            if (player != null && !enemy.isHidden() && enemy.isActive()) {
                                if (player.getBounds().x >= enemy.getBounds().x) {
                                    enemy.setFlippedX(true);
                                    enemy.getLayer(0).set(enemy.getLayerBounds().x + enemy.getLayerBounds().width, enemy.getLayerBounds().y + enemy.getLayerBounds().height * 0.5f, enemy.getLayerBounds().width * 4, enemy.getLayerBounds().height * 0.5f);
                                } else {
                                    enemy.setFlippedX(false);
                                    enemy.getLayer(0).set(enemy.getLayerBounds().x - enemy.getLayerBounds().width * 4, enemy.getLayerBounds().y + enemy.getLayerBounds().height * 0.5f, enemy.getLayerBounds().width * 4, enemy.getLayerBounds().height * 0.5f);
                                }

                                // Flag 0 acts as a latch. It is set here and cleared 0.6 seconds
                                // after the attack animation completes, so a new attack cannot
                                // start until then.
                                if (Intersector.overlaps(player.getLayerBounds(), enemy.getLayer(0)) && !enemy.getFlag(0)) {
                                    enemy.setFlag(0, true);
                                    // A final local is needed so the anonymous listener and timer
                                    // task can reach the enemy.
                                    final IndexedPhysicsActor actor = enemy;
                                    // The attack plays at double speed; the completion callback
                                    // sets the speed back to 1.
                                    enemy.getRenderer().setTimeScale(2);
                                    enemy.getRenderer().setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
                                        @Override
                                        public void complete(AnimationState.TrackEntry e) {
                                            actor.getRenderer().setTimeScale(1);
                                            gameScreen.getEffectPlayer().playSound(15);
                                            if (actor.isFlippedX()) {
                                                // The egg spawns at the facing edge, right edge with
                                                // direction 1 or left edge with -1, at 0.6 of the
                                                // rendered height.
                                                world.getBombPoolSet().spawn(actor.getPositionX() + actor.getRenderedX(), actor.getPositionY() + actor.getRenderedY() * 0.6f, 1, eggThrowSpeed);
                                            } else {
                                                world.getBombPoolSet().spawn(actor.getPositionX(), actor.getPositionY()+ actor.getRenderedY() * 0.6f, -1, eggThrowSpeed);
                                            }
                                            // The libGDX Timer delay is in seconds; once it ends,
                                            // the enemy goes back to looping Walk and can attack
                                            // again.
                                            Timer.schedule(new Timer.Task() {
                                                @Override
                                                public void run() {
                                                    actor.setFlag(0,false);
                                                    actor.getRenderer().setAnimation(0, "Walk", true);
                                                }
                                            }, 0.6f);
                                        }
                                    });
                                }
                            }
                            break;
                        // The BOBA sight box is three widths wide and five heights tall, running
                        // from 4.5 heights below the bottom to half a height above it. For x 100,
                        // y 200, width 20, height 10, facing right gives (110, 155, 60, 50) and
                        // facing left gives (50, 155, 60, 50).
                        case BOBA:
                            if (!enemy.isHidden() && enemy.isActive()) {
                                if (enemy.isFlippedX()) {
                                    enemy.getLayer(0).set(enemy.getLayerBounds().x + enemy.getLayerBounds().width * 0.5f, enemy.getLayerBounds().y - enemy.getLayerBounds().height * 4.5f, enemy.getLayerBounds().width * 3.0f, enemy.getLayerBounds().height * 5.0f);
                                } else {
                                    enemy.getLayer(0).set(enemy.getLayerBounds().x - enemy.getLayerBounds().width * 2.5f, enemy.getLayerBounds().y - enemy.getLayerBounds().height * 4.5f, enemy.getLayerBounds().width * 3.0f, enemy.getLayerBounds().height * 5.0f);
                                }
                            }
                            // This test sits outside the hidden guard, so it uses whatever
                            // rectangle layer 0 last held. Flag 1 is cleared by its own callback,
                            // which is scheduled right away and does not wait for the animation to
                            // finish.
                            if (player != null && Intersector.overlaps(player.getLayerBounds(), enemy.getLayer(0)) && !enemy.getFlag(1)) {
                                // This latch blocks a new drop for 3 seconds, counted from the
                                // trigger.
                                enemy.setFlag(1, true);
                                final IndexedPhysicsActor actor = enemy;
                                enemy.getRenderer().setTimeScale(2);
                                enemy.getRenderer().setAnimation(0, "loseBomb", false).setListener(new AnimationState.AnimationStateAdapter() {
                                    @Override
                                    public void complete(AnimationState.TrackEntry e) {
                                        // After the drop animation, the speed is set to 1.2 and
                                        // Moving loops.
                                        actor.getRenderer().setTimeScale(1.2f);
                                        gameScreen.getEffectPlayer().playSound(15);
                                        actor.getRenderer().setAnimation(0, "Moving", true);
                                        // getNextBombPool is called once per use, and the same
                                        // pool is assumed for the attach and the launch. The
                                        // launch starts at the facing edge with direction 1 or -1,
                                        // like the shooter's egg.
                                        world.getNextBombPool().attachActor(actor);
                                        if (actor.isFlippedX()) {
                                            world.getNextBombPool().launch(actor.getPositionX() + actor.getRenderedX(), actor.getPositionY() + actor.getRenderedY() * 0.6f, 1, 200, 400);
                                        } else {
                                            world.getNextBombPool().launch(actor.getPositionX(), actor.getPositionY()+ actor.getRenderedY() * 0.6f, -1, 200, 400);
                                        }
                                    }
                                });
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        actor.setFlag(1,false);
                                    }
                                }, 3);
                            }
                            break;
                        case BANDERA:
                            // Offsets the frame by minus the full width and by -1.15 times the
                            // height, using a speed of 1 and no smoothing.
                            enemy.setTargetFrame(100.0F, -enemy.getRenderedX(), enemy.getRenderedY() * -1.15f, 1, false);
                            break;
                        // Each boss case runs update and then resume every frame the enemy is
                        // processed. Because the instance is shared, two enemies with the same
                        // boss owner advance it twice per frame.
                        case BOSS1:
                            boss1.update();
                            boss1.resume();
                            break;
                        case BOSS2:
                            boss2.update();
                            boss2.resume();
                            break;
                        case BOSS3:
                            boss3.update();
                            boss3.resume();
                            break;
                        case BOSS4:
                            boss4.update();
                            boss4.resume();
                            break;
                        case BOSS5:
                            boss5.update();
                            boss5.resume();
                            break;
                        case BOSS6:
                            boss6.update();
                            boss6.resume();
                            break;
                        case BOSS7:
                            boss7.update();
                            boss7.resume();
                            break;
                        case BOSS8:
                            boss8.update();
                            boss8.resume();
                            break;
                        case BOSS9:
                            boss9.update();
                            boss9.resume();
                            break;
                        case BOSS10:
                            boss10.update();
                            boss10.resume();
                            break;
                        case BOSS11:
                            boss11.update();
                            boss11.resume();
                            break;
                        case BOSS12:
                            boss12.update();
                            boss12.resume();
                            break;
                        case BOSS13:
                            boss13.update();
                            boss13.resume();
                            break;
                        case BOSS14:
                            boss14.update();
                            boss14.resume();
                            break;
                        case BOSS15:
                            boss15.update();
                            boss15.resume();
                            break;
                        default:
                            break;
                    }
                }
                // Contact with an enemy flagged KILL costs one life, but only while the player is
                // active. It passes false where the fall path passes true.
                if (hasFlags(enemy.getElapsedTime(), SpriteFlag.KILL.getFlag())) {
                    if (Intersector.overlaps(enemy.getLayerBounds(), world.getPlayer().getLayerBounds())) {
                        if (world.getPlayer().isActive())
                            world.loseLife(1, false);
                    }
                }
            }
        }
        // The physics body is turned off while the enemy is hidden, so hidden enemies and bodies
        // stop colliding even while the game is paused.
        if (enemy != null && enemy.getPhysicsBody() != null)
            enemy.getPhysicsBody().setActive(!enemy.isHidden());
        // Runs on every call while player flag 3 stays set, since nothing here clears it. It sets
        // the gravity scale to 4, reattaches the player to its body, refreshes the hitbox frame
        // and resets the player state.
        if (player != null && player.getFlag(3)) {
            player.getBody2().setGravityScale(4);
            player.attachToBody(0, getSpeedFactor(), enableSmoothMotion);
            applyHitboxFrame(world.getPlayerState());
            world.getPlayerState().onReset(false);
        }
    }

    /**
     * Does nothing while paused or when there is no player; otherwise the fall check runs.
     */
    public void checkPlayerFall() {
        if(!world.isPaused()) {
            if (world.getPlayer() != null) {
                respawnPlayer();
            }
        }
    }

    /**
     * Resets all fifteen boss states, whether or not the current level uses them.
     */
    public void resetBosses(){
        boss1.reset();
        boss2.reset();
        boss3.reset();
        boss4.reset();
        boss5.reset();
        boss6.reset();
        boss7.reset();
        boss8.reset();
        boss9.reset();
        boss10.reset();
        boss11.reset();
        boss12.reset();
        boss13.reset();
        boss14.reset();
        boss15.reset();
    }
}
