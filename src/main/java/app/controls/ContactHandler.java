/*
 * Turns Box2D contact events in a level into gameplay: stomps, damage, pickups, one-way platforms,
 * loot drops and score. handleContactBegin, handlePreSolve, handleContactEnd and
 * handlePlayerCollision each clear their own SaveSlot fields and look up the player by tag. Each
 * then tests the two fixtures' actors against a fixed order of tags, and in most chains the first
 * match acts and returns. The find helpers all write into one shared scratch slot, so each result
 * is copied into a per-handler slot with setProfile before the next lookup. Kills and pickups go
 * through applyScore for points and spawnDrop for loot. updateContactEffects runs overlap checks
 * for one actor at a time, ticks the BREAK cooldown and fires any shake queued by a ZOI kill or
 * triggerShake.
 */
package app.controls;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;

import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.SaveSlot;
import app.blocks.SpriteFlag;
import app.hover.MotionState;
import app.sprite.IndexedPhysicsActor;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Intersector;

import k7.EntityTags;
import app.owner.ActorOwner;
import k7.ParticlePool;

import motion.BehaviorSwitch;

import com.badlogic.gdx.utils.Timer;

import com.esotericsoftware.spine.AnimationState;

import java.util.Random;

/**
 * Relies on helpers reached without qualification, such as getSpeedLimit, hasFlags, getFrameScale,
 * getScreenWidth, getScreenHeight, getZoomFactor, the static game and the limit field used by the
 * heart drop roll.
 */
public class ContactHandler extends GameBase {

	/**
	 * The player actor found by the running handler, reset to null at the start of each handler.
	 * jumpFrom, applyJumpImpulse, isBehindTarget and handleShooterHit read it, so they work only
	 * while a handler has found the player.
	 */
	IndexedPhysicsActor targetEntity;
	/**
	 * Destination actor attached to the door the player overlaps. updateContactEffects sets it,
	 * and it is cleared when the door is left or on reset. Callers read it through
	 * getCachedEntity.
	 */
	IndexedPhysicsActor cachedEntity;
	/**
	 * Source of the drop rolls in spawnDrop, both the DRND choice and the heart chance.
	 */
	private final Random random2 = new Random();
	float elapsedTime = 0;
	/**
	 * In handlePlayerCollision, the non-player actor matched by the current check. In the
	 * projectile paths it holds the projectile that handleHeadHit and handleBossHit hide. In
	 * handleShooterHit it holds the boss actor.
	 */
	private SaveSlot contactsA = new SaveSlot();
	/**
	 * Second actor of a pair that has no player in it, such as the enemy a projectile strikes or
	 * the block a thrown PL31 lands on.
	 */
	private SaveSlot contactsB = new SaveSlot();
	/**
	 * handleContactBegin's slots for the first and second match. Both are cleared at entry and
	 * before each return.
	 */
	private SaveSlot mushContacts = new SaveSlot();
	private SaveSlot platformContacts = new SaveSlot();
	/**
	 * handleContactEnd's slots, kept apart from the begin and pre-solve slots so the handlers do
	 * not overwrite each other's results.
	 */
	private SaveSlot motionContacts = new SaveSlot();
	private SaveSlot slideContacts = new SaveSlot();
	/**
	 * handlePreSolve's slots, cleared at entry and after a MOTION or PLATAFORM match.
	 */
	private SaveSlot motionEndContacts = new SaveSlot();
	private SaveSlot platformEndContacts = new SaveSlot();
	/**
	 * Shared scratch slot for every findEntity*, getEntityA and getEntityB call. Each call clears
	 * it and reassigns it, so a result stays valid only until the next lookup. Callers copy the
	 * result into their own slot with setProfile before looking up again.
	 */
	private SaveSlot entityQuery = new SaveSlot();
	/**
	 * Hold both fixtures' actors for bothHaveName and bothHaveTag, so a pair test does not disturb
	 * the entityQuery result.
	 */
	private SaveSlot pairA = new SaveSlot();
	private SaveSlot pairB = new SaveSlot();
	private boolean paused = false;
	private String currentAnimation = "";
	private Vector3 effectSpawner = new Vector3();
	private boolean canShoot = true;
	/**
	 * Gate for the BREAK break effects. A break while cooldownReady is true sets it false, zeroes
	 * cooldownTimer and starts the coin pool, background effect and sound 16. updateContactEffects
	 * counts cooldownTimer up and sets cooldownReady true again.
	 */
	private float cooldownTimer = 0f;
	private boolean cooldownReady = true;
	private String lastTag = null;
	/**
	 * A heart drops on a 1 in dropChanceDivisor roll, so 4 gives a 25% chance, and only while the
	 * saved heart count is at most limit.
	 */
	private int dropChanceDivisor = 4;
	/**
	 * Queued by a ZOI kill or triggerShake together with effectX and effectY. updateContactEffects
	 * launches two bombs from that point and clears the flag.
	 */
	private boolean shakePending = false;
	private float effectX = 0f;
	private float effectY = 0f;
	/**
	 * Level screen that supplies player state, HUD, effect pools, sound, camera and enemy
	 * behaviour for every reaction in this class.
	 */
	private final GameLevelScreen levelScreen;

	/**
	 * Stores the level screen. Any GameLevelScreen subtype is accepted.
	 */
	public <T extends GameLevelScreen> ContactHandler(T game) {
		levelScreen = game;
	}

	/**
	 * Counts one landing on a default PATROL actor. Setting flag 0 blocks the landing check until
	 * handleContactEnd clears it when the player leaves. Slot 0 counts the hits, and the actor
	 * scores once per call.
	 */
	private void registerHit(IndexedPhysicsActor actor) {
		actor.setFlag(0, true);
		actor.setSlot(Integer.valueOf(0), actor.getSlotValue(0) + 1);
		applyScore(actor);
	}

	/**
	 * Projectile hit on contactsB's actor. The caller must already have contactsA set to the
	 * projectile and contactsB to the struck actor. Nothing happens once contactsB's actor is
	 * hidden.
	 */
	private void handleHeadHit(IndexedPhysicsActor actor, Contact contact) {

		if (!contactsB.getProfile().isHidden()) {

			// A null owner ends the call before any effect, so the projectile stays shown.
			BlockType type = (BlockType) (actor.getOwner());
			if (type == null) return;

			boolean skipDefaultHandling = false;

			// The types up to MUD leave the switch and take the one-hit default handling below.
			switch (type) {
				case TORN:
				case SMUG:
				case SNAIL:
				case YELOWBAT:
				case BOBA:
				case MUSH:
				case TOUCAN:
				case MUD:
					break;
				// SHOOTERYELOW ignores a CO13 projectile: neither actor is hidden and nothing
				// scores. Other projectiles kill it like the types above.
				case SHOOTERYELOW:
					if (contactsA.getScore().intValue() == BlockType.CO13.getId()) {
						skipDefaultHandling = true;
					}
					break;
				case GOLEN:
				case HALK:
				case SPOOKY:
				case CIGA:
				case ROBOFORTE:
				case ZOI:
				case TATURANA:
					// The projectile is marked hidden before the hit counts, so one projectile
					// damages at most once.
					if (!contactsA.getProfile().isHidden()) {
						// Centers the background effect on the projectile: its x plus half its
						// rendered width, minus half the effect width. A projectile at x=100 with
						// rendered width 20 and an effect 40 wide gives 100 + 10 - 20 = 90.
						levelScreen.getBgEffect().placeAt(
							contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f
						);
						contactsA.getProfile().setHidden(true);
						// damage becomes the x offset passed to setOffsetXY on each counted hit.
						// Each listed type replaces the getLength default with its own value.
						float damage = actor.getLength();
						int hitsRequired;
						if (type.equals(BlockType.SPOOKY) || type.equals(BlockType.CIGA)) {
							damage = 0.004f;
							hitsRequired = 1;
						} else if (type.equals(BlockType.GOLEN)) {
							damage = 0.004f;
							hitsRequired = 2;
						} else if (type.equals(BlockType.HALK)) {
							levelScreen.getGame().getEffectPlayer().playSound(40);
							damage = 0.004f;
							hitsRequired = 3;
						} else if (type.equals(BlockType.ROBOFORTE)) {
							hitsRequired = 5;
							damage = 0.004f;
						} else if (type.equals(BlockType.ZOI)) {
							damage = 0.004f;
							hitsRequired = 0;
						} else if (type.equals(BlockType.TATURANA)) {
							damage = 0.006f;
							hitsRequired = 2;
						} else {
							hitsRequired = 0;
						}

						// Hits count only while levelScreen.isSpriteIndex(0) holds. Otherwise the
						// projectile is still spent but the enemy is untouched.
						if (levelScreen.isSpriteIndex(0)) {
							levelScreen.getGame().getEffectPlayer().playSound(8);
							actor.startFlashing(3);
							int hits = actor.getSlotValue(0) + 1;
							actor.setSlot(0, hits);
							actor.setOffsetXY(damage, 0f);
							actor.getRenderer().setTimeScale(2f);
							// Slot 0 counts hits. GOLEN with hitsRequired 2 survives hits 1 and 2
							// and dies on hit 3. ZOI with 0 dies on the first hit.
							if (hits > hitsRequired) {
								applyScore(actor);
								actor.setHidden(true);
								levelScreen.getBgEffect().placeAt(
									actor.getPositionX() + actor.getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
									actor.getPositionY() + actor.getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
								// A ZOI kill queues the shake point at its right edge when flipped
								// and its left edge otherwise, 60% up its rendered height.
								if (type.equals(BlockType.ZOI)) {
									shakePending = true;
									if (actor.isFlippedX()) {
										effectX = actor.getPositionX() + actor.getRenderedX();
										effectY = actor.getPositionY() + actor.getRenderedY() * .6f;
									} else {
										effectX = actor.getPositionX();
										effectY = actor.getPositionY() + actor.getRenderedY() * .6f;
									}
								}
							}
						}
					}
					return;
				// Boss types pass their behaviour state to handleBossHit with the boolean false.
				// That method spends the projectile and counts the damage.
				case BOSS1:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss1(), false, actor);
					return;
				case BOSS2:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss2(), false, actor);
					return;
				case BOSS3:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss3(), false, actor);
					return;
				case BOSS4:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss4(), false, actor);
					return;
				case BOSS5:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss5(), false, actor);
					return;
				case BOSS6:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss6(), false, actor);
					return;
				case BOSS7:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss7(), false, actor);
					return;
				case BOSS8:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss8(), false, actor);
					return;
				case BOSS9:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss9(), false, actor);
					return;
				case BOSS10:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss10(), false, actor);
					return;
				case BOSS11:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss11(), false, actor);
					return;
				case BOSS12:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss12(), false, actor);
					return;
				case BOSS13:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss13(), false, actor);
					return;
				case BOSS14:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss14(), false, actor);
					return;
				case BOSS15:
					handleBossHit(levelScreen.getEnemyBehaviour().getBoss15(), false, actor);
					return;
				// Any other owner type turns this contact off, so the projectile passes through
				// without effect.
				default:
					contact.setEnabled(false);
					return;
			}

			// Default kill: sound 8, score, background effect centered on the enemy, then both the
			// enemy and the projectile are hidden.
			if (!skipDefaultHandling) {
				levelScreen.getGame().getEffectPlayer().playSound(8);
				applyScore(actor);
				levelScreen.getBgEffect().placeAt(
					actor.getPositionX() + actor.getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
					actor.getPositionY() + actor.getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
				actor.setHidden(true);
				contactsA.getProfile().setHidden(true);
			}
		}
	}

	/**
	 * Picks the rope segment body the player hangs from. A rope with no body list or fewer than
	 * four bodies gives null, and the size check makes sure index 2 exists. The loop keeps the
	 * fixture body found in the list, with B winning when both are. If neither is found,
	 * indexOf(null) gives -1 and segment 2 is returned as well.
	 */
	private Body findRopeAnchor(IndexedPhysicsActor ropeSprite, Contact contact) {
		Body anchor = null;
		if (ropeSprite.getBodies() == null) {
			return null;
		}
		if (ropeSprite.getBodies().size < 4) {
			return null;
		}
		for (Body b : ropeSprite.getBodies()) {
			if (b.equals(contact.getFixtureA().getBody())) {
				anchor = contact.getFixtureA().getBody();
			}
			if (b.equals(contact.getFixtureB().getBody())) {
				anchor = contact.getFixtureB().getBody();
			}
		}
		// never anchor to the first two segments of the rope
		if (ropeSprite.getBodies().indexOf(anchor, true) < 2) {
			return ropeSprite.getBodies().get(2);
		}
		return anchor;
	}

	/**
	 * Returns fixture A's actor when its slot title differs from tag. Otherwise it returns fixture
	 * B's actor when that one differs, and null if both match. Both fixtures must carry
	 * IndexedPhysicsActor user data, or the result is null. When neither actor matches tag, A is
	 * returned.
	 */
	private IndexedPhysicsActor findEntityNotTagged(String tag, Contact contact) {
		entityQuery.clear();
		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor
				&& contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (flag) {
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
			if (!entityQuery.getTitle().equals(tag)) {
				return entityQuery.getProfile();
			}
			entityQuery.clear();
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());
			if (!entityQuery.getTitle().equals(tag)) {
				return entityQuery.getProfile();
			}
		}

		return null;
	}

	/**
	 * Fixture A's actor with no tag test, for pairs whose two sides carry the same tag. Only
	 * fixture A needs actor user data.
	 */
	private IndexedPhysicsActor getEntityA(Contact contact) {
		entityQuery.clear();
		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (flag) {
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
			return entityQuery.getProfile();
		}

		return null;
	}

	/**
	 * Fixture B's counterpart of getEntityA. It also clears entityQuery first.
	 */
	private IndexedPhysicsActor getEntityB(Contact contact) {
		entityQuery.clear();
		boolean flag = contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (flag) {
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());
			return entityQuery.getProfile();
		}

		return null;
	}

	/**
	 * Exact match on the slot title, with fixture A checked first, so A wins when both actors
	 * carry tag. It needs actors on both fixtures: a contact with a body that has no
	 * IndexedPhysicsActor user data gives null.
	 */
	private IndexedPhysicsActor findEntityTagged(String tag, Contact contact) {
		entityQuery.clear();
		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor
				&& contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (flag) {
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
			if (entityQuery.getTitle().equals(tag)) {
				return entityQuery.getProfile();
			}
			entityQuery.clear();
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());
			if (entityQuery.getTitle().equals(tag)) {
				return entityQuery.getProfile();
			}
		}

		return null;
	}

	/**
	 * Substring test on the actor's getText() instead of the slot title, so one actor can carry
	 * several markers, such as GROUND and FALL, in its text. Fixture A is checked first.
	 */
	private IndexedPhysicsActor findEntityContainingTag(String tag, Contact contact) {
		entityQuery.clear();
		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor
				&& contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (flag) {
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
			if (entityQuery.getProfile().getText().contains(tag)) {
				return entityQuery.getProfile();
			}
			entityQuery.clear();
			entityQuery.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());
			if (entityQuery.getProfile().getText().contains(tag)) {
				return entityQuery.getProfile();
			}
		}

		return null;
	}

	/**
	 * Compares a point 20% up the player's layer bounds with the other actor's top. True means
	 * that point is at or below the top. Player y=100 with height 50 gives 110. A platform at y=80
	 * with height 40 has its top at 120, so the result is true and the one-way checks let the
	 * player pass. At player y=125 the point is 135 and the platform holds.
	 */
	private boolean isBehindTarget(IndexedPhysicsActor actor) {
		float targetBottom = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height * 0.2f;
		float otherTop = actor.getLayerBounds().y + actor.getLayerBounds().height;
		return targetBottom <= otherTop;
	}

	/**
	 * Reads the name of the player's current track 0 animation, caches it in currentAnimation and
	 * compares it without regard to case. Track 0 must have a current entry.
	 */
	private boolean isJumpAnimation() {
		currentAnimation = levelScreen.getPlayer().getRenderer().getCurrent(0).getAnimation().getName();
		return currentAnimation.equalsIgnoreCase("jump_one_air");
	}

	/**
	 * Same read of track 0, matching Walk.
	 */
	private boolean isWalkAnimation() {
		currentAnimation = levelScreen.getPlayer().getRenderer().getCurrent(0).getAnimation().getName();
		return currentAnimation.equalsIgnoreCase("Walk");
	}

	/**
	 * True means overlapActor's bottom is at or above overlapThreshold of mainActor's height. With
	 * mainActor at y=100, height 50 and threshold 0.4, overlapActor needs y >= 120. Callers pass
	 * the enemy first and the player second to detect a landing on top.
	 */
	private boolean isBelowEntity(IndexedPhysicsActor mainActor, IndexedPhysicsActor overlapActor, float overlapThreshold) {
		// Horizontal overlap is computed but does not take part in the result
		boolean xOverlap = overlapActor.getLayerBounds().x + overlapActor.getLayerBounds().width >= mainActor.getLayerBounds().x
				&& overlapActor.getLayerBounds().x <= mainActor.getLayerBounds().x + mainActor.getLayerBounds().width;

		// Vertical: overlapActor's bottom is at or above the given fraction of mainActor's height
		boolean above = overlapActor.getLayerBounds().y >=
				mainActor.getLayerBounds().y + mainActor.getLayerBounds().height * overlapThreshold;

		return above;
	}

	/**
	 * Returns false when the actor has no physics body. Otherwise it compares the body's getLinearVelocity().y
	 * with minVy, strictly less than.
	 */
	private boolean isMovingDownFast(IndexedPhysicsActor actor, float minVy) {
		if (actor.getPhysicsBody() == null)
			return false;

		return actor.getPhysicsBody().getLinearVelocity().y < minVy;
	}

	/**
	 * True only when both fixtures carry actors and both getName() values equal name. It is used
	 * to spot two COIN actors or two CO13 projectiles meeting.
	 */
	private boolean bothHaveName(String name, Contact contact) {
		pairA.clear();
		pairB.clear();

		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor
				&& contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (!flag) return false;

		pairA.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
		pairB.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());

		return pairA.getProfile().getName().equals(name)
				&& pairB.getProfile().getName().equals(name);
	}

	/**
	 * Same pair test, with substring checks on getText(). Two PATROL actors match.
	 */
	private boolean bothHaveTag(String tag, Contact contact) {
		pairA.clear();
		pairB.clear();

		boolean flag = contact.getFixtureA().getBody() != null
				&& contact.getFixtureA().getBody().getUserData() != null
				&& contact.getFixtureA().getBody().getUserData() instanceof IndexedPhysicsActor
				&& contact.getFixtureB().getBody() != null
				&& contact.getFixtureB().getBody().getUserData() != null
				&& contact.getFixtureB().getBody().getUserData() instanceof IndexedPhysicsActor;

		if (!flag) return false;

		pairA.setProfile((IndexedPhysicsActor) contact.getFixtureA().getBody().getUserData());
		pairB.setProfile((IndexedPhysicsActor) contact.getFixtureB().getBody().getUserData());

		return pairA.getProfile().getText().contains(tag)
				&& pairB.getProfile().getText().contains(tag);
	}

	/**
	 * Handles the first touch of a pair. With the player present, the order is MUSH bounce, then a
	 * GROUND, BREAK or PL1 landing, then a PLATAFORM landing. Without the player, a falling PL31
	 * or DG53 is tested against PLATAFORM and GROUND.
	 */
	public void handleContactBegin(Contact contact) {
		mushContacts.clear();
		platformContacts.clear();

		targetEntity = null;
		targetEntity = findEntityTagged(EntityTags.PLAYER_NAME, contact);
		if (targetEntity != null) {

			if (mushContacts.setProfile(findEntityTagged(BlockType.MUSH.getLabel(), contact))) {
				// Bounce zone: player y at or above 40% of the MUSH height. A MUSH at y=200 with
				// height 50 needs y >= 220.
				boolean whenAbove = targetEntity.getLayerBounds().y >= mushContacts.getProfile().getLayerBounds().y + mushContacts.getProfile().getLayerBounds().height * .4f;
				// isActive limits it to one bounce per touch. handleContactEnd sets the MUSH
				// active again when the player leaves.
				if (whenAbove && mushContacts.getProfile().isActive()) {
					// Launches the player straight up at getSpeedLimit() + 15 and zeroes
					// horizontal speed. A speed limit of 10 gives 25.
					targetEntity.getPhysicsBody().setLinearVelocity(0, getSpeedLimit() + 15);
					mushContacts.getProfile().setActive(false);
					mushContacts.getProfile().resetTime();
					mushContacts.getProfile().setFrameIndex(1);

					levelScreen.getPlayerState().finishAttack(true);
					levelScreen.getPlayerState().setState(0);
					levelScreen.getPlayerState().returnToIdle(true);
				}
				// Any MUSH contact returns here, bounced or not, so the platform checks do not run
				// for it.
				return;
			}
			// && binds tighter than ||, so the player-state null check guards only the PL1 lookup.
			// GROUND and BREAK matches enter regardless. Short-circuiting means the first
			// successful setProfile wins and later lookups do not run.
			if (platformContacts.setProfile(findEntityContainingTag("GROUND", contact))
					|| platformContacts.setProfile(findEntityContainingTag("BREAK", contact))
					|| platformContacts.setProfile(findEntityTagged(BlockType.PL1.getLabel(), contact)) && levelScreen.getPlayerState() != null) {

				boolean reachesPlatform = targetEntity.getLayerBounds().x + targetEntity.getLayerBounds().width * 1.0f >= platformContacts.getProfile().getLayerBounds().x;

				// leftHalfLand needs three things: hasFlags reporting SpriteFlag.GROUND on the
				// platform's getElapsedTime(), an interactable platform, and the player's vertical
				// middle below the platform's middle. When it holds, the landing reset is skipped.
				// A player at y=10 with height 40 has a middle of 30. A platform at y=20 with
				// height 40 has a middle of 40, so the reset is skipped.
				boolean leftHalfLand = hasFlags(platformContacts.getProfile().getElapsedTime(), SpriteFlag.GROUND.getFlag())
						&& platformContacts.getProfile().isInteractable()
						&& !(targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height * .5f
						>= platformContacts.getProfile().getLayerBounds().y + platformContacts.getProfile().getLayerBounds().height * .5f);

				// refreshes the cached animation name
				isJumpAnimation();
				if (!leftHalfLand) {

					// States 1, 2 and 11 end with returnToIdle and finishAttack. Other states only
					// have their flags reset.
					if (!levelScreen.getPlayerState().isInState(1)
							&& !levelScreen.getPlayerState().isInState(2)
							&& !levelScreen.getPlayerState().isInState(11)) {
						levelScreen.getPlayerState().resetFlags();
					} else {
						levelScreen.getPlayerState().returnToIdle(true);
						levelScreen.getPlayerState().finishAttack(true);
					}

					// Landing in states 4, 7, 6 or 8 also stops the dust effect.
					if (levelScreen.getPlayerState().isInState(4)
							|| levelScreen.getPlayerState().isInState(7)
							|| levelScreen.getPlayerState().isInState(6)
							|| levelScreen.getPlayerState().isInState(8)) {
						levelScreen.getPlayerState().returnToIdle(true);
						levelScreen.getPlayerState().finishAttack(true);
						levelScreen.getDustEffect().setEmitting(false);
					}

					// Flag 4 is cleared on landing. The ROPE check in handlePlayerCollision grabs
					// a rope only while flags 3 and 4 are both clear.
					targetEntity.setFlag(4, false);
					levelScreen.getPlayerState().setState(0);
				}

				mushContacts.clear();
				platformContacts.clear();
				return;
			}
			// A PLATAFORM landing counts only when no attack is active and isBehindTarget reports
			// the player in front.
			if (platformContacts.setProfile(findEntityContainingTag("PLATAFORM", contact))
					&& !levelScreen.getPlayerState().isAttackActive()
					&& !isBehindTarget(platformContacts.getProfile())) {
				levelScreen.getPlayerState().returnToIdle(false);
				levelScreen.getPlayerState().finishAttack(true);
			}
		} else if (mushContacts.setProfile(findEntityTagged(BlockType.PL31.getLabel(), contact))
				|| mushContacts.setProfile(findEntityTagged(BlockType.DG53.getLabel(), contact))) {
			// A PL31/DG53 striking PLATAFORM or GROUND breaks only if its body's getLinearVelocity().y is below
			// -5. Landing on another PL31 or on a DG53 does not break it.
			if ((platformContacts.setProfile(findEntityContainingTag("PLATAFORM", contact))
					|| platformContacts.setProfile(findEntityContainingTag("GROUND", contact)))
					&& isMovingDownFast(mushContacts.getProfile(), -5f)) {
				// Being hidden marks a block as already broken, so each block scores and drops only
				// once.
				if (!mushContacts.getProfile().isHidden()
						&& platformContacts.getProfile().getIdVal().intValue() != BlockType.PL31.getId()) {
					int platformId = platformContacts.getProfile().getIdVal();
					if (platformId != BlockType.DG53.getId()) {
						mushContacts.getProfile().setHidden(true);
						applyScore(mushContacts.getProfile());
						levelScreen.getGame().getEffectPlayer().playSound(5);
						levelScreen.getBgEffect().placeAt(
							mushContacts.getProfile().getPositionX() + mushContacts.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							mushContacts.getProfile().getPositionY() + mushContacts.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f
						);

						// PL31 starts coin pool L and DG53 starts coin pool K at the block's
						// position. spawnDrop then picks loot from the block's text.
						if (mushContacts.getProfile().getIdVal().intValue() == BlockType.PL31.getId()) {
							levelScreen.getCoinPoolL().start(mushContacts.getProfile().getPositionX(), mushContacts.getProfile().getPositionY());
						} else if (mushContacts.getProfile().getIdVal().intValue() == BlockType.DG53.getId()) {
							levelScreen.getCoinPoolK().start(mushContacts.getProfile().getPositionX(), mushContacts.getProfile().getPositionY());
						}
						spawnDrop(mushContacts.getProfile(), true);
					}
				}
				platformContacts.clear();
				mushContacts.clear();
				return;
			}
			// A PL31 or DG53 contact that does not break still clears both slots before the
			// handler ends.
			platformContacts.clear();
			mushContacts.clear();
		}
	}

	/**
	 * Adds points to the HUD score label for the actor's BlockType. A null actor, a null owner or
	 * a step of 0 adds nothing, even for the fixed cases below. The listed ordinals add fixed
	 * amounts from 10 to 1000, and any other type adds its getStep().
	 */
	public void applyScore(IndexedPhysicsActor actor) {
		if (actor == null) return;

		BlockType type = (BlockType) (actor.getOwner());
		if (type == null) return;
		if (type.getStep() == 0) return;
		// cases are BlockType ordinals
		switch (type.ordinal()) {
			case 1160:
			case 323:
			case 924:
			case 718:
			case 656:
			case 1209:
			case 154:
			case 332:
			case 1161:
			case 754:
			case 1162:
				levelScreen.getHud().getScoreLabel().addValue(10);
				break;
			case 1216:
				levelScreen.getHud().getScoreLabel().addValue(30);
				break;
			case 1180:
			case 1181:
			case 1182:
			case 1183:
			case 1184:
				levelScreen.getHud().getScoreLabel().addValue(1000);
				break;
			case 648:
				levelScreen.getHud().getScoreLabel().addValue(500);
				break;
			case 296:
			case 467:
			case 625:
				levelScreen.getHud().getScoreLabel().addValue(25);
				break;
			case 624:
				levelScreen.getHud().getScoreLabel().addValue(200);
				break;
			case 621:
				levelScreen.getHud().getScoreLabel().addValue(300);
				break;
			case 1176:
				levelScreen.getHud().getScoreLabel().addValue(50);
				break;
			case 623:
			case 620:
			case 1178:
				levelScreen.getHud().getScoreLabel().addValue(100);
				break;
			default:
				levelScreen.getHud().getScoreLabel().addValue(type.getStep());
		}
	}

	/**
	 * Boss damage from a projectile, using contactsA as the projectile. A projectile that is
	 * already hidden does nothing. The boolean argument is false from every call in this class.
	 */
	public void handleBossHit(MotionState boss, boolean skipDefaultHandling, IndexedPhysicsActor actor) {
		if (!skipDefaultHandling && !contactsA.getProfile().isHidden()) {
			// Centers the background effect on the projectile and hides it, so the projectile
			// damages at most once.
			levelScreen.getBgEffect().placeAt(
				contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
				contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f
			);
			contactsA.getProfile().setHidden(true);
			// While points remain, sound 8 plays and the boss's hit counter advances.
			if (boss.getRemaining() > 0) {
				levelScreen.getGame().getEffectPlayer().playSound(8);
				int hitCount = boss.updateTimer();
				// hitCount must reach getType before one point of getRemaining is
				// consumed, then it resets. With hitsPerDamage 2, hits 1 and 2 only count, and hit
				// 3 consumes. That makes 3 hits per point.
				if (hitCount >= boss.getType()) {
					boss.consume(1);
					boss.setTick(0);
					// The hit that brings getRemaining to 0 or below drops loot, scores and hides
					// the boss. The HUD restarts when the boss's text contains HUD_NULL.
					if (boss.getRemaining() <= 0) {
						spawnDrop(actor, true);
						applyScore(actor);
						actor.setHidden(true);
						if (actor.getText().contains("HUD_NULL"))
							levelScreen.getHud().restart(true);
					}
				} else {
					boss.setTick(hitCount + 1);
				}
			} else {
				spawnDrop(actor, true);
				applyScore(actor);
				actor.setHidden(true);
				if (actor.getText().contains("HUD_NULL"))
					levelScreen.getHud().restart(true);
			}
		}
	}

	/**
	 * Spawns one pickup at the actor's x and its y plus its rendered height. The third argument is
	 * -15 when the player is flipped and 15 otherwise, followed by 20f. The first marker found in
	 * the text, in the order DKEY, DHEART, DMEAT, DMAGNET, DRND, picks the pool. No marker, or
	 * null text, gives the next coin pool. A true boolean argument plays sound 6 first.
	 */
	public void spawnDrop(IndexedPhysicsActor dropActor, boolean skipDefaultHandling) {
		if (skipDefaultHandling)
			levelScreen.getGame().getEffectPlayer().playSound(6);
		if (dropActor.getText() != null) {
			if (dropActor.getText().contains("DKEY")) {
				levelScreen.getKeyPool().spawnEffect(
					dropActor.getPositionX(),
					dropActor.getPositionY() + dropActor.getRenderedY(),
					levelScreen.getPlayer().isFlippedX() ? -15 : 15,
					20f, false
				);

			} else if (dropActor.getText().contains("DHEART")) {
				// A heart needs a nextInt(dropChanceDivisor) roll of 0 and a saved heart count of
				// at most limit. Otherwise a coin drops instead, so the DHEART marker yields one
				// pickup either way.
				if ((random2.nextInt(dropChanceDivisor) == 0) && (GameBase.game.getSave().getSaveData().getNumberOfHearts() <= limit)) {

					levelScreen.getHeartPool().spawnEffect(
						dropActor.getPositionX(),
						dropActor.getPositionY() + dropActor.getRenderedY(),
						levelScreen.getPlayer().isFlippedX() ? -15 : 15,
						20f, false
					);
				} else {
					levelScreen.getNextCoinPool().spawnEffect(
						dropActor.getPositionX(),
						dropActor.getPositionY() + dropActor.getRenderedY(),
						levelScreen.getPlayer().isFlippedX() ? -15 : 15,
						20f, false
					);
				}
			} else if (dropActor.getText().contains("DMEAT")) {
				levelScreen.getCoinPoolJ().spawnEffect(
					dropActor.getPositionX(),
					dropActor.getPositionY() + dropActor.getRenderedY(),
					levelScreen.getPlayer().isFlippedX() ? -15 : 15,
					20f, false
				);

			} else if (dropActor.getText().contains("DMAGNET")) {
				levelScreen.getCoinPoolI().spawnEffect(
					dropActor.getPositionX(),
					dropActor.getPositionY() + dropActor.getRenderedY(),
					levelScreen.getPlayer().isFlippedX() ? -15 : 15,
					20f, false
				);

			} else if (dropActor.getText().contains("DRND")) {
				// nextInt(2) gives 0 or 1. A 1 runs the heart roll used for DHEART, and a 0 takes
				// the default coin drop.
				int rand = random2.nextInt(2);
				switch (rand) {
					case 1:
						if ((random2.nextInt(dropChanceDivisor) == 0) && (GameBase.game.getSave().getSaveData().getNumberOfHearts() <= limit)) {
							levelScreen.getHeartPool().spawnEffect(
								dropActor.getPositionX(),
								dropActor.getPositionY() + dropActor.getRenderedY(),
								levelScreen.getPlayer().isFlippedX() ? -15 : 15,
								20f, false
							);
						} else {
							levelScreen.getNextCoinPool().spawnEffect(
								dropActor.getPositionX(),
								dropActor.getPositionY() + dropActor.getRenderedY(),
								levelScreen.getPlayer().isFlippedX() ? -15 : 15,
								20f, false
							);
						}
						break;
					case 2:
						levelScreen.getCoinPoolJ().spawnEffect(
							dropActor.getPositionX(),
							dropActor.getPositionY() + dropActor.getRenderedY(),
							levelScreen.getPlayer().isFlippedX() ? -15 : 15,
							20f, false
						);
						break;

					case 3:
						levelScreen.getCoinPoolI().spawnEffect(
							dropActor.getPositionX(),
							dropActor.getPositionY() + dropActor.getRenderedY(),
							levelScreen.getPlayer().isFlippedX() ? -15 : 15,
							20f, false
						);
						break;
					default:
						levelScreen.getNextCoinPool().spawnEffect(
							dropActor.getPositionX(),
							dropActor.getPositionY() + dropActor.getRenderedY(),
							levelScreen.getPlayer().isFlippedX() ? -15 : 15,
							20f, false
						);
						break;
				}
			} else {
				levelScreen.getNextCoinPool().spawnEffect(
					dropActor.getPositionX(),
					dropActor.getPositionY() + dropActor.getRenderedY(),
					levelScreen.getPlayer().isFlippedX() ? -15 : 15,
					20f, false
				);
			}
		} else {
			levelScreen.getNextCoinPool().spawnEffect(
				dropActor.getPositionX(),
				dropActor.getPositionY() + dropActor.getRenderedY(),
				levelScreen.getPlayer().isFlippedX() ? -15 : 15,
				20f, false
			);
		}
	}

	public void onReset() {

	}

	/**
	 * Undoes per-contact player effects when the player separates from a MOTION, SLIDE, PATROL,
	 * MUSH or ZIGZAG actor. The first match handles the contact.
	 */
	public void handleContactEnd(Contact contact) {
		motionContacts.clear();
		slideContacts.clear();
		targetEntity = null;
		targetEntity = findEntityTagged(EntityTags.PLAYER_NAME, contact);
		if (targetEntity != null) {

			// Leaving a MOTION actor clears player flag 0, which handlePreSolve sets while
			// pushing.
			if (motionContacts.setProfile(findEntityContainingTag("MOTION", contact))) {
				levelScreen.getPlayerState().returnToIdle(false);
				targetEntity.setFlag(0, false);
				motionContacts.clear();
				slideContacts.clear();
				return;
			}
			if (motionContacts.setProfile(findEntityContainingTag("SLIDE", contact))) {
				// Restores the gravity scale that handlePlayerCollision lowers to 0.5 during a
				// wall slide, setting it to the player state's runSpeed.
				if (targetEntity.getPhysicsBody() != null)
					targetEntity.getPhysicsBody().setGravityScale(levelScreen.getPlayerState().runSpeed);
				// whenBelow means the player's top is under the slide's bottom, such as a top at
				// 90 under a slide that starts at 100.
				boolean whenBelow = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height < motionContacts.getProfile().getLayerBounds().y;
				if (whenBelow && (levelScreen.getPlayerState().isInState(4) || levelScreen.getPlayerState().isInState(7))) {
					levelScreen.getPlayerState().returnToIdle(true);
				}
				motionContacts.clear();
				slideContacts.clear();
				return;
			}
			if (motionContacts.setProfile(findEntityContainingTag("PATROL", contact))) {
				// Clears the PATROL's flag 0 that registerHit set, so the next landing on it can
				// count again.
				motionContacts.getProfile().setFlag(0, false);
				motionContacts.clear();
				slideContacts.clear();
				return;
			}
			if (motionContacts.setProfile(findEntityTagged(BlockType.MUSH.getLabel(), contact))) {
				// Re-arms the MUSH so it can bounce the player again.
				motionContacts.getProfile().setActive(true);
				motionContacts.clear();
				slideContacts.clear();
				return;
			}
			// Adds getSpeedLimit() to the body's getLinearVelocity().y when the player leaves a ZIGZAG.
			if (motionContacts.setProfile(findEntityContainingTag("ZIGZAG", contact))) {
				targetEntity.getPhysicsBody().setLinearVelocity(0, targetEntity.getPhysicsBody().getLinearVelocity().y + getSpeedLimit());
				motionContacts.clear();
				slideContacts.clear();
			}
		}
	}

	/**
	 * Jump using the body's current getLinearVelocity().x horizontally and getSpeedLimit() + 7.8 + v vertically.
	 * With a speed limit of 10 and v = 1, that gives 18.8. targetEntity must be set.
	 */
	public void jumpFrom(float v) {
		applyJumpImpulse(v, targetEntity.getPhysicsBody().getLinearVelocity().x, getSpeedLimit() + 7.8f);
	}

	/**
	 * Replaces the player's velocity with (jumpPowerX, jumpPowerY + v) and plays the non-looping
	 * Jump animation on track 0. It then sets state lock 1 and calls finishAttack(false).
	 * clearListenerNotifications drops Spine events not yet delivered before the animation
	 * changes. targetEntity must be set.
	 */
	public void applyJumpImpulse(float v, float jumpPowerX, float jumpPowerY) {
		targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
		targetEntity.getPhysicsBody().setLinearVelocity(jumpPowerX, jumpPowerY + v);
		targetEntity.getRenderer().clearListenerNotifications();
		targetEntity.getRenderer().setAnimation(0, "Jump", false);
		levelScreen.getPlayerState().setStateLock(1);
		levelScreen.getPlayerState().finishAttack(false);
	}

	/**
	 * Returns the point last stored by the GROUND or PLATAFORM standing checks: the physics
	 * position times 100, with y raised by 10% of the rendered height. The vector is recreated at
	 * zero if it is null.
	 */
	public Vector3 getVector3() {
		if (effectSpawner == null) {
			effectSpawner = new Vector3();
		}
		return effectSpawner;
	}

	/**
	 * Door destination set by updateContactEffects, or null once no door is overlapped.
	 */
	public IndexedPhysicsActor getCachedEntity() {
		return cachedEntity;
	}

	/**
	 * Inclusive range test of center's getBounds().x against container's x through x + renderedX.
	 */
	public boolean isCenterInside(IndexedPhysicsActor center, IndexedPhysicsActor container) {
		return center.getBounds().x >= container.getPositionX()
				&& center.getBounds().x <= container.getPositionX() + container.getRenderedX();
	}

	/**
	 * Runs before each solver step, so contact.setEnabled here affects only the current step.
	 * MOTION starts a push when the player is low enough, and PLATAFORM acts as a one-way
	 * platform.
	 */
	public void handlePreSolve(Contact contact, ContactImpulse impulse) {
		motionEndContacts.clear();
		platformEndContacts.clear();
		targetEntity = null;
		targetEntity = findEntityTagged(EntityTags.PLAYER_NAME, contact);
		if (targetEntity != null) {

			if (motionEndContacts.setProfile(findEntityContainingTag("MOTION", contact))) {
				// whenBelow means a point 40% up the player is under the MOTION actor's top. A
				// player at y=0 with height 50 gives 20, and a block at y=0 with height 30 has its
				// top at 30, so the push starts.
				boolean whenBelow = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height * .4f < motionEndContacts.getProfile().getLayerBounds().y + motionEndContacts.getProfile().getLayerBounds().height;
				if (whenBelow) {
					targetEntity.setFlag(0, true);
					levelScreen.getPlayerState().startPush(null);
				}
				motionEndContacts.clear();
				platformEndContacts.clear();
				return;
			}
			if (motionEndContacts.setProfile(findEntityContainingTag("PLATAFORM", contact))
					&& !levelScreen.getPlayerState().isAttackActive()) {

				boolean whenRight = !isBehindTarget(motionEndContacts.getProfile());

				// The platform is solid only when isBehindTarget reports the player in front.
				// Otherwise the player passes through for this step.
				contact.setEnabled(whenRight);

				// land means not in states 3, 1 or 0 and not attack-locked. fall means in state 1.
				// Both need the platform to be solid this step.
				boolean land = !levelScreen.getPlayerState().isInState(3) && !levelScreen.getPlayerState().isInState(1)
						&& !levelScreen.getPlayerState().isInState(0) && !levelScreen.getPlayerState().isAttackLocked();
				boolean fall = levelScreen.getPlayerState().isInState(1) && whenRight;

				if (land && whenRight) {
					levelScreen.getPlayerState().returnToIdle(false);
					levelScreen.getPlayerState().finishAttack(true);
					// A player still in the jump_one_air animation gets a second returnToIdle,
					// this time with true.
					if (isJumpAnimation()) {
						levelScreen.getPlayerState().returnToIdle(true);
						levelScreen.getPlayerState().finishAttack(true);
					}
				} else if (fall) {
					levelScreen.getPlayerState().returnToIdle(false);
					levelScreen.getPlayerState().finishAttack(true);
				}

				motionEndContacts.clear();
				platformEndContacts.clear();
			}
		}
	}

	/**
	 * Main pair handler. Two PATROL actors or two COIN actors pass through first. With the player,
	 * checks run in a fixed order and most matches return. GROUND, the BREAK paths that do not
	 * return, FOLLOW, CO14, CO13, the bomb types, PL31 and DG53, ASTEROID and the AST lookups fall
	 * through to later checks. Without the player, the actor pair decides breaks, kills and
	 * pass-through.
	 */
	public void handlePlayerCollision(Contact contact) {
		contactsA.clear();
		contactsB.clear();
		targetEntity = null;
		targetEntity = findEntityTagged(EntityTags.PLAYER_NAME, contact);
		BlockType coin = BlockType.COIN;
		boolean collectCoin = bothHaveTag("PATROL", contact) || bothHaveName(coin.getLabel(), contact);
		if (collectCoin) {
			contact.setEnabled(false);
			return;
		}
		// Slot and flag index 0, used with getSlotValue, setSlot and getFlag below.
		Integer integer = 0;
		if (targetEntity != null) {

			if (contactsA.setProfile(findEntityTagged(BlockType.BANDERA.getLabel(), contact))) {
				contact.setEnabled(false);
				// isActive makes the BANDERA fire once. Controls are disabled while the player
				// plays Jump and the BANDERA plays toup.
				if (contactsA.getProfile().isActive()) {
					IndexedPhysicsActor dropActor = contactsA.getProfile();
					dropActor.setActive(false);
					levelScreen.getControls().setDisabled(true);

					targetEntity.getRenderer().setAnimation(0, "Jump", false);
					dropActor.getRenderer().setAnimation(0, "toup", false).setListener(new AnimationState.AnimationStateAdapter() {
						@Override
						public void complete(AnimationState.TrackEntry e) {
							dropActor.getRenderer().setAnimation(0, "idle", true);
							// Stats are recorded when toup completes, unless stats flag 4 is
							// already set. The values are read from the HUD at that moment.
							if (!levelScreen.getGame().getStats().isFlagSet(4))
								levelScreen.getGame().getStats().recordEvent(levelScreen.getPlayerName(), levelScreen.getHud().getCollectAnimator().updateTimer(),
									levelScreen.getHud().getChainBar().getCount(), levelScreen.getHud().getTimerPanel().updateTimer(),
									levelScreen.getHud().getCoinPanel().getCount(), levelScreen.getHud().getScoreLabel().getValue(),
									levelScreen.getHud().getBombPanel().updateTimer(), levelScreen.getHud().getBonusPanel().updateTimer(),
									levelScreen.getHud().getCounterB().getCount());
						}
					});
				}
				contactsA.clear();
				contactsB.clear();
				return;
			}
			if (contactsA.setProfile(findEntityContainingTag("GROUND", contact))) {
				// Standing on GROUND in front of it starts collection and ends states 2 and 6.
				// From behind, the collect icon is turned off.
				boolean behind = isBehindTarget(contactsA.getProfile());
				if (!behind) {
					levelScreen.getItemRenderer().startCollect();
					if (levelScreen.getPlayerState().isInState(2) || levelScreen.getPlayerState().isInState(6)) {
						levelScreen.getPlayerState().returnToIdle(false);
						levelScreen.getPlayerState().finishAttack(true);
					}
				} else levelScreen.getItemRenderer().setCollectIconActive(false);
				// Stores the effect point only when the ground's text has neither FALL nor
				// BASCULA, the player's getBounds().x lies within its width, and the player is
				// above 80% of its height. Ground at y=0 with height 100 needs y > 80. With no
				// return here, the BREAK and later checks still run.
				if (!contactsA.getProfile().getText().contains("FALL")
						&& isCenterInside(targetEntity, contactsA.getProfile())
						&& !contactsA.getProfile().getText().contains("BASCULA")
						&& targetEntity.getLayerBounds().y > contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height * .8F) {
					effectSpawner.set(targetEntity.getPhysicsBody().getPosition().x * 100,
						targetEntity.getPhysicsBody().getPosition().y * 100 + targetEntity.getRenderedY() * .1F, 0);
				}
			}
			// BREAK blocks are hit from below. A hidden, already broken block no longer collides.
			// A side contact falls through to later checks.
			if (contactsA.setProfile(findEntityContainingTag("BREAK", contact))) {
				if (!contactsA.getProfile().isHidden()) {
					// center means the player's top is under the block's bottom, so the player is
					// below it. rightLeft means the player's horizontal middle lies within the
					// block. A player at x=40 with width 20 has a middle of 50, inside a block at
					// x=30 with width 40.
					boolean center = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height < contactsA.getProfile().getLayerBounds().y;
					boolean rightLeft = targetEntity.getLayerBounds().x + targetEntity.getLayerBounds().width * .5F >= contactsA.getProfile().getLayerBounds().x
							&& targetEntity.getLayerBounds().x + targetEntity.getLayerBounds().width * .5F <= contactsA.getProfile().getLayerBounds().x
							+ contactsA.getProfile().getLayerBounds().width;
					if (center && rightLeft && !contactsA.getProfile().isHidden()) {
						contactsA.getProfile().setHidden(true);
						// Bounces the player down by negating and halving getLinearVelocity().y, so 8 becomes -4.
						// The stun and cooldown reset follow.
						levelScreen.getPlayer().getPhysicsBody().setLinearVelocity(targetEntity.getPhysicsBody().getLinearVelocity().x, -targetEntity.getPhysicsBody().getLinearVelocity().y * .5f);
						levelScreen.getPlayerState().setStunned(true);
						levelScreen.getPlayerState().clearFlags();
						// Only the coin pool, background effect and sound 16 wait for the
						// cooldown. The hide, tween, flag 7 and score happen on every break.
						if (cooldownReady) {
							cooldownTimer = 0f;
							cooldownReady = false;
							levelScreen.getCoinPoolG().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
							levelScreen.getBgEffect().placeAt(
								contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
								contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f
							);
							levelScreen.getGame().getEffectPlayer().playSound(16);
						}
						contactsA.getProfile().startTween(0.0167f, .2f);
						contactsA.getProfile().setFlag(7, true);
						applyScore(contactsA.getProfile());
						contactsA.clear();
						return;
					}
					// A hit from below that falls outside the block's span returns without
					// breaking it.
					if (center) {
						contactsA.clear();
						return;
					}
				} else contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityContainingTag("WALK", contact))) {

				if (!contactsA.getProfile().isHidden()) {
					// Stomp zone: player y at or above 60% of the enemy's height. An enemy at
					// y=100 with height 50 needs y >= 130. The stomp also requires getLinearVelocity().y below 0
					// and the player not hurt.
					boolean center = targetEntity.getLayerBounds().getY() >= contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height * .6f;
					// Slot 0 counts stomps. The first sets it to 1, switches to frame 1 and
					// disables listeners. The second scores and hides the enemy. A top contact
					// that does not qualify, such as while rising, leaves the contact solid with
					// no effect.
					int hits = contactsA.getProfile().getSlotValue(integer);
					if (center && hits <= 1 && targetEntity.getPhysicsBody().getLinearVelocity().y < 0
							&& !levelScreen.getPlayerState().isCharging()) {
						jumpFrom(0f);
						if (hits == 0) {
							contactsA.getProfile().setSlot(integer, 1);
							contactsA.getProfile().setFrameIndex(1);
							contactsA.getProfile().disableListeners();
						} else if (hits == 1) {
							applyScore(contactsA.getProfile());
							contactsA.getProfile().setHidden(true);
						}
					} else if (!center && !levelScreen.getPlayerState().isCharging()) {
						if (!levelScreen.getPlayerState().isInState(2) && !levelScreen.getPlayerState().isInState(1)) {
							contact.setEnabled(false);
							if (targetEntity.isActive() && hits == 0) {
								targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
								if (targetEntity.getLayerBounds().x < contactsA.getProfile().getLayerBounds().x) {
									targetEntity.getPhysicsBody().setLinearVelocity(-5, 0);
								} else if (targetEntity.getLayerBounds().x > contactsA.getProfile().getLayerBounds().x + contactsA.getProfile().getLayerBounds().getWidth()) {
									targetEntity.getPhysicsBody().setLinearVelocity(5, 0);
								}
								levelScreen.loseLife(1, false);
							}
						} else {
							contact.setEnabled(false);
						}
					} else if (levelScreen.getPlayerState().isCharging()) {
						if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
							jumpFrom(0f);
						}
						levelScreen.getBgEffect().placeAt(
							contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
						contactsA.getProfile().setHidden(true);
						applyScore(contactsA.getProfile());
					}
				} else {
					contact.setEnabled(false);
				}
				contactsA.clear();
				return;
			}
			// PIECES actors pass through the player.
			if (contactsA.setProfile(findEntityContainingTag("PIECES", contact))) {
				contact.setEnabled(false);
				contactsA.clear();
				return;
			}
			// From behind, the contact is off so the player passes up through the platform.
			// Otherwise collection starts, and the effect point needs the player above 90% of the
			// platform's height.
			if (contactsA.setProfile(findEntityContainingTag("PLATAFORM", contact))) {
				if (isBehindTarget(contactsA.getProfile())) {
					contact.setEnabled(false);
				} else {
					levelScreen.getItemRenderer().startCollect();
					if (!contactsA.getProfile().getText().contains("FALL")
							&& isCenterInside(targetEntity, contactsA.getProfile())
							&& targetEntity.getLayerBounds().y > contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height * .9F) {
						effectSpawner.set(targetEntity.getPhysicsBody().getPosition().x * 100,
							targetEntity.getPhysicsBody().getPosition().y * 100 + targetEntity.getRenderedY() * .1F, 0);
					}

					if (levelScreen.getPlayerState().isInState(2) || levelScreen.getPlayerState().isInState(6)) {
						levelScreen.getPlayerState().returnToIdle(false);
						levelScreen.getPlayerState().finishAttack(true);
					}
				}
				contactsA.clear();
				return;
			}
			if (contactsA.setProfile(findEntityContainingTag("PATROL", contact))) {
				if (!contactsA.getProfile().isHidden()) {
					BlockType type1 = (BlockType) (contactsA.getProfile().getOwner());
					// The contact is disabled first. HALK, ROBOFORTE, ZOI and TATURANA turn it
					// back on so they stay solid.
					if (!levelScreen.getPlayerState().isCharging()) {
						contact.setEnabled(false);
						if (type1 != null) {
							switch (type1) {
								case TORN:
									// TORN: the player bounces when on top and passes through
									// otherwise. In both cases an active player loses a life while
									// TORN is shown.
									if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
										jumpFrom(0f);
									} else {
										contact.setEnabled(false);
									}
									if (targetEntity.isActive() && !contactsA.getProfile().isHidden()) {
										levelScreen.loseLife(1, false);
									}
									break;

								case SMUG:
								case SNAIL:
								case YELOWBAT:
								case BOBA:
								case SHOOTERYELOW:
								case MUSH:
									// These types die to one stomp while isSpriteIndex(0) holds.
									// The flashing check stops a flashing enemy from scoring
									// twice.
									if (levelScreen.isSpriteIndex(0)) {
										if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
											jumpFrom(0f);
											if (!contactsA.getProfile().isFlashing()) {
												levelScreen.getGame().getEffectPlayer().playSound(8);
												contactsA.getProfile().startFlashing(3);
												applyScore(contactsA.getProfile());
												contactsA.getProfile().setHidden(true);
												levelScreen.getBgEffect().placeAt(
													contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
													contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
											}
											break;
										}
										if (targetEntity.isActive() && !contactsA.getProfile().isHidden()) {
											levelScreen.loseLife(1, false);
											// A side touch costs a life. Types other than SNAIL,
											// SMUG and BOBA play Attack with listener 2's bounce
											// frozen. On completion they return to Walk, or to Fly
											// for YELOWBAT, and unfreeze.
											if (!type1.equals(BlockType.SNAIL)
													&& !type1.equals(BlockType.SMUG)
													&& !type1.equals(BlockType.BOBA)) {
												AnimationState ren = contactsA.getProfile().getRenderer();
												BehaviorSwitch listener = contactsA.getProfile().getListenerById(2);
												if (listener != null) {
													listener.getBounce().freeze();
												}

												if (!type1.equals(BlockType.YELOWBAT)) {
													ren.setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
														@Override
														public void complete(AnimationState.TrackEntry e) {
															ren.setAnimation(0, "Walk", true);
															if (listener != null) {
																listener.getBounce().unfreeze();
															}
														}
													});
													break;
												}
												ren.setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
													@Override
													public void complete(AnimationState.TrackEntry e) {
														ren.setAnimation(0, "Fly", true);
														if (listener != null) {
															listener.getBounce().unfreeze();
														}
													}
												});
											}
										}
									}
									break;
								case GOLEN:
								case HALK:
								case SPOOKY:
								case CIGA:
								case ROBOFORTE:
								case ZOI:
								case TATURANA:
								case TOUCAN: {
									// damage is the setOffsetXY x offset applied per stomp. The
									// enemy dies once hits exceeds hitsRequired: ROBOFORTE with 5
									// takes six stomps, and TOUCAN with 1 takes two.
									float damage = contactsA.getProfile().getLength();
									int hitsRequired;
									if (type1.equals(BlockType.TOUCAN)) {
										damage = 0.003f;
										hitsRequired = 1;
									} else if (type1.equals(BlockType.GOLEN)) {
										damage = 0.006f;
										hitsRequired = 2;
									} else if (type1.equals(BlockType.SPOOKY) || type1.equals(BlockType.CIGA)) {
										damage = 0.004f;
										hitsRequired = 1;
									} else if (type1.equals(BlockType.HALK)) {
										contact.setEnabled(true);
										damage = 0.004f;
										hitsRequired = 3;
									} else if (type1.equals(BlockType.ROBOFORTE)) {
										contact.setEnabled(true);
										damage = 0.006f;
										hitsRequired = 5;
									} else if (type1.equals(BlockType.ZOI)) {
										contact.setEnabled(true);
										damage = 0.004f;
										hitsRequired = 0;
									} else if (type1.equals(BlockType.TATURANA)) {
										contact.setEnabled(true);
										damage = 0.006f;
										hitsRequired = 2;
									} else {
										hitsRequired = 0;
									}
									if (levelScreen.isSpriteIndex(0)) {
										if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
											jumpFrom(0f);
											// While the enemy flashes from a previous stomp,
											// further contacts do not count.
											if (!contactsA.getProfile().isFlashing()) {
												levelScreen.getGame().getEffectPlayer().playSound(8);
												if (type1.equals(BlockType.HALK)) {
													levelScreen.getGame().getEffectPlayer().playSound(40);
												}
												contactsA.getProfile().startFlashing(2);
												int hits = contactsA.getProfile().getSlotValue(integer) + 1;
												contactsA.getProfile().setSlot(integer, hits);
												contactsA.getProfile().setOffsetXY(damage, 0f);
												contactsA.getProfile().getRenderer().setTimeScale(2f);
												if (hits > hitsRequired) {
													applyScore(contactsA.getProfile());
													contactsA.getProfile().setHidden(true);
													levelScreen.getBgEffect().placeAt(
														contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
														contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
													if (type1.equals(BlockType.ZOI)) {
														shakePending = true;
														if (contactsA.getProfile().isFlippedX()) {
															effectX = contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX();
															effectY = contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() * .6f;
														} else {
															effectX = contactsA.getProfile().getPositionX();
															effectY = contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() * .6f;
														}
													}
												}
											}
											break;
										}
										if (targetEntity.isActive() && !contactsA.getProfile().isHidden()) {
											levelScreen.loseLife(1, false);
											// HALK throws the player to (8, 7) when HALK is
											// flipped and to (-8, 7) otherwise, and plays sound 39
											// with no attack animation.
											if (type1.equals(BlockType.HALK)) {
												boolean flipped = contactsA.getProfile().isFlippedX();
												targetEntity.getPhysicsBody().setLinearVelocity(flipped ? 8 : -8, 7.0f);
												levelScreen.getGame().getEffectPlayer().playSound(39);
												break;
											}
											// ROBOFORTE also throws the player, calls
											// applyCameraSpeed and plays Attack at double speed
											// with listeners disabled. On completion it keeps
											// double speed if slot 0 shows damage, otherwise drops
											// to normal speed, then walks again.
											if (type1.equals(BlockType.ROBOFORTE)) {
												IndexedPhysicsActor robot = contactsA.getProfile();
												AnimationState ren = contactsA.getProfile().getRenderer();
												robot.disableListeners();
												boolean flipped = contactsA.getProfile().isFlippedX();
												targetEntity.getPhysicsBody().setLinearVelocity(flipped ? 8 : -8, 7.0f);
												ren.setTimeScale(2f);
												levelScreen.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
												ren.setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
													@Override
													public void complete(AnimationState.TrackEntry e) {
														super.complete(e);
														robot.enableListeners();
														if (robot.getSlotValue(Integer.valueOf(0)) != 0) {
															ren.setTimeScale(2f);
														} else {
															ren.setTimeScale(1f);
														}
														ren.setAnimation(0, "Walk", true);
													}
												});
											}
										}
									}
									break;
								}
								default:
									// Other PATROL types. The check compares getPosition().y * 100 with the
									// actor's top. It also needs flags 0 and 6 clear and the actor
									// active.
									if (targetEntity.getPhysicsBody().getPosition().y * 100 >= contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height
											&& !contactsA.getProfile().getFlag(integer)
											&& !contactsA.getProfile().getFlag(6)
											&& contactsA.getProfile().isActive()) {
										if (!levelScreen.getPlayerState().isInState(2)) {
											levelScreen.getPlayerState().setStateLock(0);
											targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
											levelScreen.getPlayerState().resetState();
											levelScreen.getPlayerState().setState(1);
										}

										// HIT1 actors count one landing and HIT2 actors count two.
										// registerHit also sets flag 0, which blocks the check
										// above until the player leaves.
										if (hasFlags(contactsA.getProfile().getElapsedTime(), SpriteFlag.HIT1.getFlag())
												&& contactsA.getProfile().getSlotValue(integer) == 0) {
											registerHit(contactsA.getProfile());
											contactsA.clear();
											return;
										}
										if (hasFlags(contactsA.getProfile().getElapsedTime(), SpriteFlag.HIT2.getFlag())
												&& contactsA.getProfile().getSlotValue(integer) < 2) {
											registerHit(contactsA.getProfile());
											contactsA.clear();
											return;
										}
										// A landing that no longer counts keeps the contact
										// enabled, so the player stands on the actor.
										break;
									}
									// Not landed on: the player passes through.
									contact.setEnabled(false);
									break;
							}
						}
					} else {
						// While isCharging, any PATROL type is destroyed on touch.
						if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
							jumpFrom(0f);
						}
						applyScore(contactsA.getProfile());
						levelScreen.getGame().getEffectPlayer().playSound(8);
						contactsA.getProfile().setHidden(true);
						levelScreen.getBgEffect().placeAt(
							contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
					}
				} else {
					contact.setEnabled(false);
				}
				contactsA.clear();
				return;
			}
			// Among FOLLOW types only MUD reacts. There is no return at the end, so the FALL and
			// later checks still run for this contact.
			if (contactsA.setProfile(findEntityContainingTag("FOLLOW", contact))) {
				BlockType type1 = (BlockType) (contactsA.getProfile().getOwner());
				if (!levelScreen.getPlayerState().isCharging()) {
					contact.setEnabled(false);
					if (type1 != null) {
						switch (type1) {
							case MUD:
								if (levelScreen.isSpriteIndex(0)) {
									if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
										// jumpFrom(1f) bounces one unit higher than the PATROL
										// stomps.
										jumpFrom(1f);
										if (!contactsA.getProfile().isFlashing()) {
											levelScreen.getGame().getEffectPlayer().playSound(8);
											contactsA.getProfile().startFlashing(3);
											applyScore(contactsA.getProfile());
											contactsA.getProfile().setHidden(true);
											levelScreen.getBgEffect().placeAt(
												contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
												contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
										}
										break;
									}
									if (targetEntity.isActive() && !contactsA.getProfile().isHidden()) {
										levelScreen.loseLife(1, false);
										targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
										// Knockback is 5 up and 5 sideways: -5 when the player is
										// flipped, 5 otherwise. MUD then plays Attack at double
										// speed, returns to Moving and unpauses listener 8's
										// jitter.
										targetEntity.getPhysicsBody().setLinearVelocity(targetEntity.isFlippedX() ? -5 : 5, 5);
										AnimationState ren = contactsA.getProfile().getRenderer();
										BehaviorSwitch listener = contactsA.getProfile().getListenerById(8);
										if (type1.equals(BlockType.MUD)) {
											ren.setTimeScale(2f);
											ren.setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
												@Override
												public void complete(AnimationState.TrackEntry e) {
													ren.setAnimation(0, "Moving", true);
													ren.setTimeScale(1f);
													if (listener != null)
														listener.getJitter().unpause();
												}
											});
										}
									}
								}
								break;

							default:
								break;
						}
					}
				} else {
					if (isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f)) {
						jumpFrom(0f);
					}
					applyScore(contactsA.getProfile());
					levelScreen.getGame().getEffectPlayer().playSound(8);
					contactsA.getProfile().setHidden(true);
					levelScreen.getBgEffect().placeAt(
						contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
						contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
				}
			}
			if (contactsA.setProfile(findEntityContainingTag("FALL", contact))) {
				// aboveFall means player y at or above 40% of the FALL height. A FALL at y=0 with
				// height 50 needs y >= 20.
				boolean aboveFall = targetEntity.getLayerBounds().getY() >= contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height * .4f;

				if (aboveFall && (levelScreen.getPlayerState().isInState(2)
						|| levelScreen.getPlayerState().isInState(1)
						|| levelScreen.getPlayerState().isInState(6)
						|| levelScreen.getPlayerState().isInState(3))) {
					if (!isWalkAnimation())
						levelScreen.getPlayerState().returnToIdle(false);
					levelScreen.getPlayerState().finishAttack(true);
				}

				// The first landing on an active FALL deactivates it, stops the player and sets
				// the FALL's flag 0 after 0.2 seconds through the libGDX Timer. A side touch on an
				// active FALL passes through.
				if (contactsA.getProfile().isActive()) {
					if (aboveFall) {
						contactsA.getProfile().setActive(false);
						targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
						IndexedPhysicsActor target = contactsA.getProfile();
						Timer.schedule(new Timer.Task() {
							public void run() {
								target.setFlag(0, true);
							}
						}, 0.2f);
					} else {
						contact.setEnabled(false);
					}
				}
				contactsA.clear();
				return;
			}
			if (contactsA.setProfile(findEntityContainingTag("ZIGZAG", contact))) {
				// Carries the player with the ZIGZAG: horizontal speed is copied from its body and
				// vertical speed is zeroed.
				targetEntity.getPhysicsBody().setLinearVelocity(0, 0);
				targetEntity.getPhysicsBody().setLinearVelocity(contactsA.getProfile().getPhysicsBody().getLinearVelocity().x, 0);
				contactsA.clear();
				return;
			}
			if (contactsA.setProfile(findEntityContainingTag("SLIDE", contact))) {
				boolean horSlide = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height > contactsA.getProfile().getLayerBounds().y;
				boolean horRest = targetEntity.getLayerBounds().y + targetEntity.getLayerBounds().height * .5f
						< contactsA.getProfile().getLayerBounds().y + contactsA.getProfile().getLayerBounds().height;
				boolean vlimit = targetEntity.getLayerBounds().x + targetEntity.getLayerBounds().width > contactsA.getProfile().getLayerBounds().x
						&& targetEntity.getLayerBounds().x < contactsA.getProfile().getLayerBounds().x + contactsA.getProfile().getLayerBounds().width;
				// Applies only while moving left or right. The player must be vertically within the slide
				// without overlapping it horizontally.
				if ((levelScreen.getControls().isMovingLeft() || levelScreen.getControls().isMovingRight())
						&& horRest && horSlide && !vlimit) {
					// Falling faster than -1 outside state 0 halves getLinearVelocity().y, emits dust and sets the
					// slide value to 0.5. handleContactEnd restores it.
					if (targetEntity.getPhysicsBody().getLinearVelocity().y < -1f
							&& !levelScreen.getPlayerState().isInState(0)) {
						levelScreen.getDustEffect().emitAt(targetEntity.getPositionX() + targetEntity.getRenderedX() * .3f, targetEntity.getPositionY() - targetEntity.getRenderedY() * .2f);
						targetEntity.getPhysicsBody().setLinearVelocity(targetEntity.getPhysicsBody().getLinearVelocity().x,
							targetEntity.getPhysicsBody().getLinearVelocity().y / 2f);
						targetEntity.getPhysicsBody().setGravityScale(0.5f);
					} else if (targetEntity.getPhysicsBody().getLinearVelocity().y == 0) {
						levelScreen.getPlayerState().returnToIdle(false);
						targetEntity.getPhysicsBody().setGravityScale(levelScreen.getPlayerState().runSpeed);
					}
				}
				contactsA.clear();
				return;
			}
			// isActive limits each CO16 to one collection across repeated contacts. The chain bar
			// launches from the pickup's position.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO16.getLabel(), contact))) {
				contact.setEnabled(false);
				if (contactsA.getProfile().isActive()) {
					levelScreen.getGame().getEffectPlayer().playSound(7);
					contactsA.getProfile().setHidden(true);
					contactsA.getProfile().setActive(false);
					levelScreen.getHud().getChainBar().launch(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY(), false);
					applyScore(contactsA.getProfile());
				}
				contactsA.clear();
				return;
			}
			if (contactsA.setProfile(findEntityTagged(coin.getLabel(), contact))) {
				contact.setEnabled(false);
				if (contactsA.getProfile().isActive()) {
					levelScreen.getGame().getEffectPlayer().playSound(3);
					contactsA.getProfile().setHidden(true);
					contactsA.getProfile().setActive(false);
					// The coin count goes up by one per coin before the panel animation launches.
					int coins = levelScreen.getHud().getCoinPanel().getCount() + 1;
					levelScreen.getHud().getCoinPanel().setCount(coins);
					levelScreen.getHud().getCoinPanel().launch(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY(), true);
					applyScore(contactsA.getProfile());
				}
				contactsA.clear();
				return;
			}
			// IGNORE actors pass through the player.
			if (contactsA.setProfile(findEntityContainingTag("IGNORE", contact))) {
				contact.setEnabled(false);
				contactsA.clear();
				return;
			}
			if (contactsA.setProfile(findEntityContainingTag("ROPE", contact))) {
				// A grab needs flags 3 and 4 clear. Flag 3 is then set, and the player's body link
				// goes to the segment from findRopeAnchor.
				boolean hasRo = targetEntity.getFlag(3);
				boolean hasSw = targetEntity.getFlag(4);
				if (!hasRo && !hasSw) {
					targetEntity.setFlag(3, true);
					targetEntity.setBody(findRopeAnchor(contactsA.getProfile(), contact));
					// Pushes the rope in the player's facing direction with force getDepth() ×
					// getScreenWidth() × getZoomFactor(), negated when the player is flipped.
					contactsA.getProfile().getPhysicsBody().applyForceToCenter((targetEntity.isFlippedX() ? -levelScreen.getPlayerState().getDepth() : levelScreen.getPlayerState().getDepth()) * getScreenWidth() * getZoomFactor(), 0, true);
				} else {
					contact.setEnabled(false);
				}

				contactsA.clear();
				return;
			}
			// KILL actors cost a life with the true argument while the player is active.
			if (contactsA.setProfile(findEntityContainingTag("KILL", contact))) {
				if (targetEntity.isActive()) {
					levelScreen.loseLife(1, true);
				}
				contactsB.clear();
				contactsA.clear();
				return;
			}
			// CO14 and the bomb types pass through without returning, so the checks after them
			// still run.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO14.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			// A CO13 hitting the player is hidden either way. An active player that is not
			// isCharging loses a life only if the CO13 was still shown. The effect is centered on
			// the player.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO13.getLabel(), contact))) {
				contact.setEnabled(false);
				if (!levelScreen.getPlayerState().isCharging() && targetEntity.isActive() && !contactsA.getProfile().isHidden()) {
					levelScreen.loseLife(1, false);
				}
				contactsA.getProfile().setHidden(true);
				levelScreen.getBgEffect().placeAt(
					targetEntity.getPositionX() + targetEntity.getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
					targetEntity.getPositionY() + targetEntity.getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOMBA.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOBABOM1.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOBABOM2.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			// CO15 pickups feed counter A, which the closed-door checks in updateContactEffects
			// read.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO15.getLabel(), contact))) {
				contact.setEnabled(false);
				if (contactsA.getProfile().isActive()) {
					levelScreen.getGame().getEffectPlayer().playSound(7);
					contactsA.getProfile().setHidden(true);
					contactsA.getProfile().setActive(false);
					levelScreen.getHud().getCounterA().launch(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY(), true);
					applyScore(contactsA.getProfile());
				}
				contactsA.clear();
				return;
			}
			// CO19 pickups feed the bonus panel.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO19.getLabel(), contact))) {
				contact.setEnabled(false);
				if (contactsA.getProfile().isActive()) {
					levelScreen.getGame().getEffectPlayer().playSound(7);
					contactsA.getProfile().setHidden(true);
					contactsA.getProfile().setActive(false);
					levelScreen.getHud().getBonusPanel().launch(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY(), true);
					applyScore(contactsA.getProfile());
				}
				contactsA.clear();
				return;
			}
			// This branch returns without clearing contactsA, and the next call clears it at
			// entry.
			if (contactsA.setProfile(findEntityTagged(BlockType.MAGNET.getLabel(), contact))) {
				contact.setEnabled(false);
				if (contactsA.getProfile().isActive()) {
					contactsA.getProfile().setActive(false);
					contactsA.getProfile().setHiddenRecursive(true);
					applyScore(contactsA.getProfile());
					levelScreen.getGame().getEffectPlayer().playSound(1);
					levelScreen.getItemRenderer().startFlyingCoins();
				}
				return;
			}
			// Boss contacts go to handleShooterHit with contactsA as the boss. The boolean is true
			// when the player is on top, 40% up the boss.
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS1.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss1(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS2.getLabel(), contact))) {
				boolean shoot = isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f);
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss2(), shoot);
				IndexedPhysicsActor boss = contactsA.getProfile();
				// BOSS2 and BOSS5 play Attack once, then Walk, on a side touch while the behaviour
				// is active and the boss is shown.
				if (!shoot && levelScreen.getEnemyBehaviour().getBoss2().isActive() && !boss.isHidden()) {
					boss.getRenderer().setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
						@Override
						public void complete(AnimationState.TrackEntry e) {
							boss.getRenderer().setAnimation(0, "Walk", true);
						}
					});
				}
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS3.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss3(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS4.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss4(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS5.getLabel(), contact))) {
				boolean shoot = isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f);
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss5(), shoot);
				IndexedPhysicsActor boss = contactsA.getProfile();
				if (!shoot && levelScreen.getEnemyBehaviour().getBoss5().isActive() && !boss.isHidden()) {
					boss.getRenderer().setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
						@Override
						public void complete(AnimationState.TrackEntry e) {
							boss.getRenderer().setAnimation(0, "Walk", true);
						}
					});
				}
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS6.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss6(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS7.getLabel(), contact))) {
				boolean shoot = isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f);
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss7(), shoot);
				IndexedPhysicsActor boss = contactsA.getProfile();
				// BOSS7 is deactivated during Attack so repeated contacts do not restart it.
				// Completion shakes the camera, resumes Walk at 1.5 speed and reactivates it.
				if (!shoot && levelScreen.getEnemyBehaviour().getBoss7().isActive() && !boss.isHidden() && boss.isActive()) {
					boss.getRenderer().setTimeScale(2.5f);
					boss.setActive(false);
					boss.getRenderer().setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
						@Override
						public void complete(AnimationState.TrackEntry e) {
							levelScreen.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
							boss.getRenderer().setAnimation(0, "Walk", true);
							boss.getRenderer().setTimeScale(1.5f);
							boss.setActive(true);
						}
					});
				}
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS8.getLabel(), contact))) {
				boolean shoot = isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f);
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss8(), shoot);
				IndexedPhysicsActor boss = contactsA.getProfile();
				// BOSS8 follows BOSS7 without the speed changes.
				if (!shoot && levelScreen.getEnemyBehaviour().getBoss8().isActive() && !boss.isHidden() && boss.isActive()) {
					boss.setActive(false);
					boss.getRenderer().setAnimation(0, "Attack", false).setListener(new AnimationState.AnimationStateAdapter() {
						@Override
						public void complete(AnimationState.TrackEntry e) {
							levelScreen.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
							boss.getRenderer().setAnimation(0, "Walk", true);
							boss.setActive(true);
						}
					});
				}
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS9.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss9(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS10.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss10(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS11.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss11(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS12.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss12(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS13.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss13(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS14.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss14(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.BOSS15.getLabel(), contact))) {
				handleShooterHit(levelScreen.getEnemyBehaviour().getBoss15(), isBelowEntity(contactsA.getProfile(), targetEntity, 0.4f));
				return;
			}
			// PL31/DG53 break on contact only while the player is hurt. isActive and the hidden mark
			// keep it to one break.
			if ((contactsA.setProfile(findEntityTagged(BlockType.PL31.getLabel(), contact))
					|| contactsA.setProfile(findEntityTagged(BlockType.DG53.getLabel(), contact)))
					&& levelScreen.getPlayerState().isCharging()
					&& contactsA.getProfile().isActive()
					&& !contactsA.getProfile().isHidden()) {
				contactsA.getProfile().setActive(false);
				contactsA.getProfile().setHidden(true);
				levelScreen.getGame().getEffectPlayer().playSound(5);
				spawnDrop(contactsA.getProfile(), true);
				applyScore(contactsA.getProfile());
				levelScreen.getBgEffect().placeAt(
					contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
					contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);

				// PL31 starts coin pool L and DG53 starts coin pool K, after the drop and score
				// above.
				if (contactsA.getProfile().getIdVal().intValue() == BlockType.PL31.getId()) {
					levelScreen.getCoinPoolL().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
				} else if (contactsA.getProfile().getIdVal().intValue() == BlockType.DG53.getId()) {
					levelScreen.getCoinPoolK().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
				}
			}
			// Touching an ASTEROID costs a life unless isCharging, with a camera effect and the
			// brick pool. It is then hidden and passed through even if it was already hidden.
			if (contactsA.setProfile(findEntityTagged(BlockType.ASTEROID.getLabel(), contact))) {
				if (!contactsA.getProfile().isHidden()) {
					if (!levelScreen.getPlayerState().isCharging())
						levelScreen.loseLife(1, false);
					levelScreen.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
					levelScreen.getBgEffect().placeAt(
						contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
						contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
					levelScreen.getCoinBrickPool().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
				}
				contactsA.getProfile().setHidden(true);
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.AST1.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.AST2.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.AST3.getLabel(), contact))) {
				contact.setEnabled(false);
			}
		} else {
			// No player in the pair: the checks below decide between two other actors.
			if (contactsA.setProfile(findEntityTagged(BlockType.PL31.getLabel(), contact))
					|| contactsA.setProfile(findEntityTagged(BlockType.DG53.getLabel(), contact))) {

				// A PL31 or DG53 thrown into a listed PATROL type kills it. The block pops up at
				// getSpeedLimit() + 3 and hides, and a ZOI queues the shake. Both the enemy and
				// the block score. Sound 5 plays for any PATROL still shown.
				if (contactsB.setProfile(findEntityContainingTag("PATROL", contact))) {
					if (!contactsB.getProfile().isHidden()) {
						BlockType type1 = (BlockType) (contactsB.getProfile().getOwner());
						levelScreen.getGame().getEffectPlayer().playSound(5);
						if (type1 != null) switch (type1) {
							case TORN:
							case SMUG:
							case SNAIL:
							case YELOWBAT:
							case BOBA:
							case SHOOTERYELOW:
							case MUSH:
							case GOLEN:
							case HALK:
							case SPOOKY:
							case CIGA:
							case ROBOFORTE:
							case ZOI:
							case TATURANA:
							case TOUCAN:
								contactsA.getProfile().getPhysicsBody().setLinearVelocity(0, getSpeedLimit() + 3f);
								contactsA.getProfile().setActive(false);
								contactsA.getProfile().setHidden(true);
								levelScreen.getBgEffect().placeAt(
									contactsB.getProfile().getPositionX() + contactsB.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
									contactsB.getProfile().getPositionY() + contactsB.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
								if (contactsA.getProfile().getIdVal().intValue() == BlockType.PL31.getId()) {
									levelScreen.getCoinPoolL().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
								} else if (contactsA.getProfile().getIdVal().intValue() == BlockType.DG53.getId()) {
									levelScreen.getCoinPoolK().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY());
								}
								if (type1.equals(BlockType.HALK)) {
									levelScreen.getGame().getEffectPlayer().playSound(40);
								}
								if (type1.equals(BlockType.ZOI)) {
									shakePending = true;
									if (contactsB.getProfile().isFlippedX()) {
										effectX = contactsB.getProfile().getPositionX() + contactsB.getProfile().getRenderedX();
										effectY = contactsB.getProfile().getPositionY() + contactsB.getProfile().getRenderedY() * .6f;
									} else {
										effectX = contactsB.getProfile().getPositionX();
										effectY = contactsB.getProfile().getPositionY() + contactsB.getProfile().getRenderedY() * .6f;
									}
								}

								contactsB.getProfile().setHidden(true);

								// The drop comes from the enemy's text, not the block's.
								spawnDrop(contactsB.getProfile(), true);
								applyScore(contactsB.getProfile());

								applyScore(contactsA.getProfile());

								break;
							default:
								break;
						}

					} else contact.setEnabled(false);
					contactsB.clear();
					contactsA.clear();
					return;
				}
				// A CO14 or CO13 projectile breaks the block and drops its loot. The hidden mark keeps
				// this to once per projectile.
				if (contactsB.setProfile(findEntityTagged(BlockType.CO14.getLabel(), contact))
						|| contactsB.setProfile(findEntityTagged(BlockType.CO13.getLabel(), contact))) {
					if (!contactsB.getProfile().isHidden()) {
						contactsA.getProfile().setActive(false);
						contactsA.getProfile().setHidden(true);
						levelScreen.getBgEffect().placeAt(
							contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);

						levelScreen.getGame().getEffectPlayer().playSound(5);
						contactsB.getProfile().setHidden(true);
						spawnDrop(contactsA.getProfile(), true);
						applyScore(contactsA.getProfile());
					}
					contactsB.clear();
					contactsA.clear();
					return;
				}
				// FOLLOW actors pass through the block. There is no return, so later checks still
				// run.
				if (contactsB.setProfile(findEntityContainingTag("FOLLOW", contact))) {
					contact.setEnabled(false);
				}
				contactsB.clear();
				contactsA.clear();
			}
			// PLANK and PLANKBROWN let CO16, COIN, GREENMON and PATROL actors through.
			if (contactsA.setProfile(findEntityTagged(BlockType.PLANK.getLabel(), contact))
					|| contactsA.setProfile(findEntityTagged(BlockType.PLANKBROWN.getLabel(), contact))) {
				if (contactsB.setProfile(findEntityTagged(BlockType.CO16.getLabel(), contact))) {
					contact.setEnabled(false);
				} else if (contactsB.setProfile(findEntityTagged(coin.getLabel(), contact))) {
					contact.setEnabled(false);
				} else if (contactsB.setProfile(findEntityTagged(BlockType.GREENMON.getLabel(), contact))) {
					contact.setEnabled(false);
				} else if (contactsB.setProfile(findEntityContainingTag("PATROL", contact))) {
					contact.setEnabled(false);
				}
				contactsB.clear();
				contactsA.clear();
			}
			// Coins pass through PATROL actors and CO16.
			if (contactsA.setProfile(findEntityTagged(coin.getLabel(), contact))) {
				if (contactsB.setProfile(findEntityContainingTag("PATROL", contact))) {
					contact.setEnabled(false);
				}
				if (contactsB.setProfile(findEntityTagged(BlockType.CO16.getLabel(), contact))) {
					contact.setEnabled(false);
				}
				contactsB.clear();
				contactsA.clear();
			}
			// CO16 passes through PATROL actors.
			if (contactsA.setProfile(findEntityTagged(BlockType.CO16.getLabel(), contact))) {
				if (contactsB.setProfile(findEntityContainingTag("PATROL", contact))) {
					contact.setEnabled(false);
				}
				contactsB.clear();
				contactsA.clear();
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.CO14.getLabel(), contact))) {

				// The CO14 projectile strikes the other actor through handleHeadHit, with
				// contactsA as the projectile and contactsB as the target, as that method
				// requires.
				if (contactsB.setProfile(findEntityNotTagged(BlockType.CO14.getLabel(), contact))) {
					handleHeadHit(contactsB.getProfile(), contact);
				}
				// A CO14 breaks a shown BREAK block and is spent. The effects share the cooldown
				// used for player breaks.
				if (contactsB.setProfile(findEntityContainingTag("BREAK", contact))
						&& !contactsB.getProfile().isHidden()
						&& !contactsA.getProfile().isHidden()) {
					contactsB.getProfile().setHidden(true);
					contactsA.getProfile().setHidden(true);
					if (cooldownReady) {
						cooldownTimer = 0f;
						cooldownReady = false;
						levelScreen.getCoinPoolG().start(contactsB.getProfile().getPositionX(), contactsB.getProfile().getPositionY());
						levelScreen.getBgEffect().placeAt(
							contactsB.getProfile().getPositionX() + contactsB.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
							contactsB.getProfile().getPositionY() + contactsB.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f
						);
						levelScreen.getGame().getEffectPlayer().playSound(16);
					}
				}
				// A CO14 meeting a CO13 spends both, with sound 8 and the effect centered on the
				// CO13.
				if (contactsB.setProfile(findEntityTagged(BlockType.CO13.getLabel(), contact))) {
					levelScreen.getGame().getEffectPlayer().playSound(8);
					contactsB.getProfile().setHidden(true);
					contactsA.getProfile().setHidden(true);
					levelScreen.getBgEffect().placeAt(
						contactsB.getProfile().getPositionX() + contactsB.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
						contactsB.getProfile().getPositionY() + contactsB.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
				}
				if (contactsB.setProfile(findEntityTagged(BlockType.BOSS1.getLabel(), contact))) {
					handleHeadHit(contactsB.getProfile(), contact);
				}
				contactsA.clear();
				contactsB.clear();
				return;
			}
			// A BREAK actor paired with an actor from findEntityNotTagged whose text has neither
			// GROUND nor PLATAFORM passes through it.
			if (contactsA.setProfile(findEntityContainingTag("BREAK", contact))
					&& contactsB.setProfile(findEntityNotTagged("BREAK", contact))
					&& !contactsB.getProfile().getText().contains("GROUND")
					&& !contactsB.getProfile().getText().contains("PLATAFORM")) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.CO13.getLabel(), contact))) {
				contact.setEnabled(false);

				// Two CO13 projectiles cancel: both are hidden, with the effect at A. getEntityA
				// and getEntityB are used because a tag lookup cannot tell the two apart.
				if (bothHaveName(BlockType.CO13.getLabel(), contact)) {
					IndexedPhysicsActor colA = getEntityA(contact);
					IndexedPhysicsActor colB = getEntityB(contact);
					levelScreen.getGame().getEffectPlayer().playSound(8);
					colA.setHidden(true);
					colB.setHidden(true);
					levelScreen.getBgEffect().placeAt(
						colA.getPositionX() + colA.getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
						colA.getPositionY() + colA.getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
				} else if (contactsB.setProfile(findEntityNotTagged(BlockType.CO13.getLabel(), contact))) {
					handleHeadHit(contactsB.getProfile(), contact);
				}
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.EVENT.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(BlockType.MUD.getLabel(), contact))) {
				contact.setEnabled(false);
			}
			// An ASTEROID impact away from the player spawns a blast rectangle four widths by
			// three heights, starting two widths left and 1.5 heights below it. At (100, 200) with
			// width 20 and height 30, that gives x 60, y 155, size 80 by 90.
			if (contactsA.setProfile(findEntityTagged(BlockType.ASTEROID.getLabel(), contact))) {
				if (!contactsA.getProfile().isHidden()) {
					levelScreen.applyCameraSpeed(5.0f, 60.0f, 0.05f, true);
					levelScreen.getBgEffect().placeAt(
						contactsA.getProfile().getPositionX() + contactsA.getProfile().getRenderedX() / 2f - levelScreen.getBgEffect().getWidth() / 2f,
						contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() / 2f - levelScreen.getBgEffect().getHeight() / 2f);
					GameBase.game.getWorldEffects().spawnBlast(
						new Rectangle(contactsA.getProfile().getLayerBounds().getX() - contactsA.getProfile().getLayerBounds().width * 2.0f,
							contactsA.getProfile().getLayerBounds().getY() - contactsA.getProfile().getLayerBounds().height * 1.5f,
							contactsA.getProfile().getLayerBounds().getWidth() * 4.0f,
							contactsA.getProfile().getLayerBounds().getHeight() * 3.0f),
						(ActorOwner) contactsA.getProfile().getOwner());
					levelScreen.getCoinBrickPool().start(contactsA.getProfile().getPositionX(), contactsA.getProfile().getPositionY() + contactsA.getProfile().getRenderedY() * 0.1f);
				}
				contactsA.getProfile().setHidden(true);
				contact.setEnabled(false);
			}
			// AST1, AST2 and AST3 pass through the listed enemy and block kinds.
			if ((contactsA.setProfile(findEntityTagged(BlockType.AST1.getLabel(), contact))
					|| contactsA.setProfile(findEntityTagged(BlockType.AST2.getLabel(), contact))
					|| contactsA.setProfile(findEntityTagged(BlockType.AST3.getLabel(), contact)))
					&& (contactsB.setProfile(findEntityContainingTag("PATROL", contact))
					|| contactsB.setProfile(findEntityContainingTag("FOLLOW", contact))
					|| contactsB.setProfile(findEntityContainingTag("BREAK", contact))
					|| contactsB.setProfile(findEntityContainingTag("FALL", contact))
					|| contactsB.setProfile(findEntityContainingTag("WALK", contact))
					|| contactsB.setProfile(findEntityContainingTag("PIECES", contact)))) {
				contact.setEnabled(false);
			}
			if (contactsA.setProfile(findEntityTagged(coin.getLabel(), contact))) {
				// Coins collide with other actors only while flying coins are off.
				contact.setEnabled(!levelScreen.getItemRenderer().isFlyingCoins());
			}
		}
	}

	/**
	 * Boss contact with the player, with contactsA holding the boss and the boolean true for a
	 * landing on top. A landing bounces the player 5 sideways by the boss's facing. When the boss
	 * is not flashing, it spends one point and flashes 6 times, so contacts during the flash add
	 * nothing. A side touch calls boss.reset(); an active player is then thrown back and loses a
	 * life.
	 */
	public void handleShooterHit(MotionState boss, boolean skipDefaultHandling) {
		if (!contactsA.getProfile().isHidden()) {
			// Hidden bosses count as defeated and are ignored.
			if (skipDefaultHandling) {
				// Bounce off the boss
				applyJumpImpulse(0f, contactsA.getProfile().isFlippedX() ? 5 : -5, getSpeedLimit() + 7.8f);
				if (!contactsA.getProfile().isFlashing()) {
					if (boss.getRemaining() > 0) {
						levelScreen.getGame().getEffectPlayer().playSound(8);
						boss.consume(1);
						contactsA.getProfile().startFlashing(6);
						// Reaching 0 defeats the boss: drop, score, hide, and a HUD restart for
						// HUD_NULL. A boss already at 0 is defeated on the next landing.
						if (boss.getRemaining() <= 0) {
							spawnDrop(contactsA.getProfile(), true);
							applyScore(contactsA.getProfile());
							contactsA.getProfile().setHidden(true);
							if (contactsA.getProfile().getText().contains("HUD_NULL"))
								levelScreen.getHud().restart(true);
						}
					} else {
						spawnDrop(contactsA.getProfile(), true);
						applyScore(contactsA.getProfile());
						contactsA.getProfile().setHidden(true);
						if (contactsA.getProfile().getText().contains("HUD_NULL"))
							levelScreen.getHud().restart(true);
					}
				}
			} else {
				boss.reset();
				if (targetEntity.isActive()) {
					applyJumpImpulse(0f, contactsA.getProfile().isFlippedX() ? 5 : -5, getSpeedLimit() + 7.8f);
					levelScreen.loseLife(1, false);
				}
			}
		}
	}

	/**
	 * Called once per actor against a collider. The cooldown ticks before the hidden check, so
	 * it keeps running even when the current actor is already consumed.
	 */
	public void updateContactEffects(IndexedPhysicsActor actor, IndexedPhysicsActor collide) {
		// The BREAK cooldown counts up by getFrameScale() * 0.0167 per call. At a frame scale of 1
		// that is about 1.0 after 60 calls. cooldownReady is restored once the timer reaches
		// GameBase.playBrickPieceTimeOut.
		if (!cooldownReady) {
			if (cooldownTimer < GameBase.playBrickPieceTimeOut) {
				cooldownTimer += getFrameScale() * .0167f;
			} else {
				cooldownTimer = 0f;
				cooldownReady = true;
			}
		}
		// Hidden actors count as already consumed here. The pending shake waits for the next call
		// with an actor that is not hidden.
		if (actor.isHidden()) return;
		if (shakePending) {
			shakePending = false;

			// Both bombs start at the stored point with 100 and 600. The third argument is -1 for
			// one bomb and 1 for the other.
			levelScreen.getNextBombPool().launch(effectX, effectY, -1, 100f, 600f);
			levelScreen.getNextBombPool().launch(effectX, effectY, 1, 100f, 600f);
		}

		// An EN32 overlap records the level stats once. setActive(false) stops repeats, and stats
		// flag 4 suppresses the record.
		if (collide != null && !actor.isHidden()
				&& !levelScreen.getGame().getStats().isFlagSet(4)
				&& actor.getIdVal().intValue() == BlockType.EN32.getId()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())
				&& actor.isActive()) {
			actor.setActive(false);
			levelScreen.getGame().getStats().recordEvent(levelScreen.getPlayerName(), levelScreen.getHud().getCollectAnimator().updateTimer(),
				levelScreen.getHud().getChainBar().getCount(), levelScreen.getHud().getTimerPanel().updateTimer(),
				levelScreen.getHud().getCoinPanel().getCount(), levelScreen.getHud().getScoreLabel().getValue(),
				levelScreen.getHud().getBombPanel().updateTimer(), levelScreen.getHud().getBonusPanel().updateTimer(),
				levelScreen.getHud().getCounterB().getCount());
		}
		// Each pickup below is consumed on its first overlap. Every test needs !isHidden(), so a
		// pickup hidden earlier in the same call is not checked again.
		if (actor.getIdVal().intValue() == BlockType.COIN.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHidden(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(3);
			int coins = levelScreen.getHud().getCoinPanel().getCount() + 1;
			levelScreen.getHud().getCoinPanel().setCount(coins);
			levelScreen.getHud().getCoinPanel().launch(actor.getPositionX(), actor.getPositionY(), true);
		}
		if (actor.getIdVal().intValue() == BlockType.CO15.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getHud().getCounterA().launch(actor.getPositionX(), actor.getPositionY(), true);
		}
		// CO14 pickups feed counter B, which also supplies the last stats value.
		if (actor.getIdVal().intValue() == BlockType.CO14.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getHud().getCounterB().launch(actor.getPositionX(), actor.getPositionY(), true);
		}
		if (actor.getIdVal().intValue() == BlockType.CO21.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getHud().getCollectAnimator().playCollectAnimation(actor.getPositionX(), actor.getPositionY(), true);
		}
		if (actor.getIdVal().intValue() == BlockType.BOMBA.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getHud().getBombPanel().launch(actor.getPositionX(), actor.getPositionY(), true);
		}
		if (actor.getIdVal().intValue() == BlockType.MAGNET.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getItemRenderer().startFlyingCoins();
		}
		if (actor.getIdVal().intValue() == BlockType.CO19.getId() && !actor.isHidden()
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			actor.setHiddenRecursive(true);
			applyScore(actor);
			levelScreen.getGame().getEffectPlayer().playSound(1);
			levelScreen.getHud().getBonusPanel().launch(actor.getPositionX(), actor.getPositionY(), true);
		}
		// While a CO18 is overlapped, input stays locked and the reward is reset on every call.
		// The first overlap while it is active scores, sets frame 1 and spawns six particle
		// bursts, each with a third argument chosen by the player's facing. Leaving the overlap
		// unlocks input.
		if (actor.getIdVal().intValue() == BlockType.CO18.getId()) {

			if (Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
				if (actor.isActive()) {
					applyScore(actor);
					levelScreen.getGame().getEffectPlayer().playSound(2);
					actor.setActive(false);
					actor.setFrameIndex(1);
					ParticlePool particles = levelScreen.getSparkPool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? -15 : 15, elapsedTime + 20, true);
					particles = levelScreen.getDustPool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? 15 : -15, elapsedTime + 30, true);
					particles = levelScreen.getStarPool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? -10 : 10, elapsedTime + 10, true);
					particles = levelScreen.getFlashPool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? 10 : -15, elapsedTime + 5, true);
					particles = levelScreen.getRingPool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? 20 : -25, elapsedTime + 25, true);
					particles = levelScreen.getSmokePool();
					particles.spawnEffect(actor.getPositionX(),
						actor.getRenderedY() + actor.getPositionY(),
						levelScreen.getPlayer().isFlippedX() ? -20 : 15, elapsedTime + 35, true);
				}
				levelScreen.getItemRenderer().resetReward();
				levelScreen.setInputLocked(true);
			} else {
				levelScreen.setInputLocked(false);
			}
		}
		// An EVENT with the KILL sprite flag costs a life on overlap, with the true argument.
		if (actor.getIdVal().intValue() == BlockType.EVENT.getId()
				&& hasFlags(actor.getElapsedTime(), SpriteFlag.KILL.getFlag())
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			levelScreen.loseLife(1, true);
		}
		// Door actors with ENTER_ or EXIT_ in their text: an overlap caches the attached
		// destination and sets player flag 5, unless the text contains UMA. A CLOSED door also
		// needs counter A at 1 or more. Without an overlap, both are cleared.
		if ((actor.getIdVal() == BlockType.TRU2.getId()
				|| actor.getIdVal() == BlockType.P2.getId()
				|| actor.getIdVal() == BlockType.MINE.getId()
				|| actor.getIdVal() == BlockType.PDX1.getId()
				|| actor.getIdVal() == BlockType.PDX2.getId()
				|| actor.getIdVal() == BlockType.PDX3.getId()
				|| actor.getIdVal() == BlockType.PDX4.getId()
				|| actor.getIdVal() == BlockType.PDX7.getId()
				|| actor.getIdVal() == BlockType.PDX9.getId()
				|| actor.getIdVal() == BlockType.PDX10.getId()
				|| actor.getIdVal() == BlockType.PDX11.getId()
				|| actor.getIdVal() == BlockType.PDX12.getId()
				|| actor.getIdVal() == BlockType.PDX13.getId()
				|| actor.getIdVal() == BlockType.PDX14.getId()
				|| actor.getIdVal() == BlockType.PDX15.getId()
				|| actor.getIdVal() == BlockType.TUNEL.getId())
				&& (actor.getText().contains("ENTER_") || actor.getText().contains("EXIT_"))) {
			if (Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds()) && actor.getAttached() != null) {
				if (!hasFlags(actor.getElapsedTime(), SpriteFlag.CLOSED.getFlag())) {
					if (!actor.getText().contains("UMA")) {
						setCachedEntity((IndexedPhysicsActor) actor.getAttached());
						levelScreen.getPlayer().setFlag(5, true);
					}
				} else if (hasFlags(actor.getElapsedTime(), SpriteFlag.CLOSED.getFlag())
						&& levelScreen.getHud().getCounterA().getCount() >= 1) {
					setCachedEntity((IndexedPhysicsActor) actor.getAttached());
					levelScreen.getPlayer().setFlag(5, true);
				}
			} else {
				setCachedEntity(null);
				levelScreen.getPlayer().setFlag(5, false);
			}
		}
		// GO_ doors follow the same rule, without the UMA exception.
		if ((actor.getIdVal() == BlockType.TRU2.getId()
				|| actor.getIdVal() == BlockType.P2.getId()
				|| actor.getIdVal() == BlockType.MINE.getId()
				|| actor.getIdVal() == BlockType.PDX1.getId()
				|| actor.getIdVal() == BlockType.PDX2.getId()
				|| actor.getIdVal() == BlockType.PDX3.getId()
				|| actor.getIdVal() == BlockType.PDX4.getId()
				|| actor.getIdVal() == BlockType.PDX7.getId()
				|| actor.getIdVal() == BlockType.PDX9.getId()
				|| actor.getIdVal() == BlockType.PDX10.getId()
				|| actor.getIdVal() == BlockType.PDX11.getId()
				|| actor.getIdVal() == BlockType.PDX12.getId()
				|| actor.getIdVal() == BlockType.PDX13.getId()
				|| actor.getIdVal() == BlockType.PDX14.getId()
				|| actor.getIdVal() == BlockType.PDX15.getId()
				|| actor.getIdVal() == BlockType.TUNEL.getId())
				&& actor.getText().contains("GO_")) {
			if (Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds()) && actor.getAttached() != null) {
				if (!hasFlags(actor.getElapsedTime(), SpriteFlag.CLOSED.getFlag())) {
					setCachedEntity((IndexedPhysicsActor) actor.getAttached());
					levelScreen.getPlayer().setFlag(5, true);
				} else if (hasFlags(actor.getElapsedTime(), SpriteFlag.CLOSED.getFlag())
						&& levelScreen.getHud().getCounterA().getCount() >= 1) {
					setCachedEntity((IndexedPhysicsActor) actor.getAttached());
					levelScreen.getPlayer().setFlag(5, true);
				}
			} else {
				setCachedEntity(null);
				levelScreen.getPlayer().setFlag(5, false);
			}
		}

		// An OPEN actor acts once, when its attached actor overlaps it: it deactivates and the
		// attached actor stops running. The attached actor's own attached actor then moves with
		// getSpinRate() × getScreenHeight() and getScreenHeight() × 0.007. At a height of 720 the
		// second value is 5.04.
		if (hasFlags(actor.getElapsedTime(), SpriteFlag.OPEN.getFlag())
				&& actor.getAttached() != null
				&& actor.getAttached().getAttached() != null
				&& actor.isActive()
				&& Intersector.overlaps(actor.getAttached().getLayerBounds(), actor.getLayerBounds())) {
			actor.setActive(false);
			actor.getAttached().setRunning(false);
			actor.getAttached().getAttached().moveTo(actor.getAttached().getAttached().getSpinRate() * getScreenHeight(), getScreenHeight() * .007f);
		}

		// SHIFTUP sets the camera shake to the actor's y offset, and NOSHIFT calls
		// resetAfterRestart, on every call that finds an overlap.
		if (hasFlags(actor.getElapsedTime(), SpriteFlag.SHIFTUP.getFlag())
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			levelScreen.setCameraShake(actor.getOffsetY());
		}
		if (hasFlags(actor.getElapsedTime(), SpriteFlag.NOSHIFT.getFlag())
				&& Intersector.overlaps(actor.getLayerBounds(), collide.getLayerBounds())) {
			levelScreen.resetAfterRestart();
		}
	}

	/**
	 * Queues the two-bomb burst that updateContactEffects fires on its next call with a shown
	 * actor. The point is the actor's right edge when flipped and its left edge otherwise, 60% up
	 * its height. At x=100, width 80, y=50, height 40, flipped, that gives (180, 74).
	 */
	public void triggerShake(IndexedPhysicsActor actor) {
		shakePending = true;
		if (actor.isFlippedX()) {
			effectX = actor.getPositionX() + actor.getRenderedX();
			effectY = actor.getPositionY() + actor.getRenderedY() * .6f;
		} else {
			effectX = actor.getPositionX();
			effectY = actor.getPositionY() + actor.getRenderedY() * .6f;
		}
	}

	/**
	 * Drops the door draw index, flag 5, the cached entrance and any pending shake, so nothing carries
	 * into the next run.
	 */
	public void reset() {
		levelScreen.getPlayer().setDrawIndex(null);
		levelScreen.getPlayer().setFlag(5, false);
		setCachedEntity(null);

		shakePending = false;
		effectX = 0f;
		effectY = 0f;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Set to a door's attached actor, or to null when the door is left or on reset.
	 */
	public void setCachedEntity(IndexedPhysicsActor cachedEntity) {
		this.cachedEntity = cachedEntity;
	}

}
