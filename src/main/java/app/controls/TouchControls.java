/*
 * Turns desktop keys, a game controller and on-screen touch buttons into movement and actions for
 * the player of one GameLevelScreen. update() is the per-frame entry point: when not disabled it
 * sets moveSpeed and, if the level is not paused, sends desktop input through processInput or, on
 * Android or iOS without a controller, applies the touch direction flags in handleTouchMovement.
 * Touch listeners and the keyboard and controller paths share the movingLeft and movingRight flags
 * and the disabled switch. Jump input while player flag 5 is set goes to enterLevel, which reads
 * the contact handler's cached entity and clears it when done. On mobile, initControls must run
 * before update, because update shows the buttons without null checks.
 */
package app.controls;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Timer;

import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.SpriteFlag;
import app.sprite.IndexedPhysicsActor;

/**
 * Each instance serves the GameLevelScreen given to the constructor, and every action goes through
 * that screen's player, player state, HUD and contact handler.
 */
public class TouchControls extends GameBase {

	/**
	 * The six buttons are created only in initControls and only when touchControls is true;
	 * otherwise they stay null, which is why hideTouchButtons checks each one.
	 */
	private Button leftButton;
	private Button rightButton;
	private Button jumpButton;
	private Button bombButton;
	private Button fireButton;
	private Button eggButton;

	/**
	 * Replaced on every left or right press made while player flag 3 is set and a second body
	 * exists; it is the user data of that body, cast to IndexedPhysicsActor.
	 */
	private IndexedPhysicsActor linkedLevel;

	private Stage stage;

	/**
	 * Filled from saved preferences by loadKeyCodes; the setters below change only these fields
	 * and do not write the preferences back.
	 */
	private int jumpKey;
	private int forwardKey;
	private int backwardKey;
	private int bombKey;
	private int eggsKey;
	private int powerupKey;
	private int guiUpKey;
	private int guiDownKey;
	private int guiLeftKey;
	private int guiRightKey;
	private int guiEnterKey;
	private int guiEscKey;

	/**
	 * Alpha given to all six touch buttons in initControls, so they draw semi-transparent over the
	 * level.
	 */
	private final float dimAlpha = 0.45f;
	private final float pressAlpha = dimAlpha;
	private final String label = "";
	private final float deadZone = 0.3f;

	GameLevelScreen levelScreen;
	int mode = 0;

	float holdTime = 0f;
	/**
	 * Moved toward moveSpeed times frame scale times screen width, with factor 0.5, on every call
	 * to computeMoveSpeed.
	 */
	float smoothedSpeed = 0f;

	private int lastButton = -1;
	private boolean movingRight = false;
	private boolean movingLeft = false;
	private float moveSpeedBase = 0;
	/**
	 * Scaled once by screen width in the constructor, so a width of 1000 gives 0.05 and the slow
	 * speed 0.025. The slow speed keeps that value, while moveSpeed is replaced on every enabled
	 * update.
	 */
	private float moveSpeed = 50.0E-6f;
	private float slowMoveSpeed = 25.0E-6f;
	private float sprintFactor = 1.25f;
	private float moveDelta = 0;
	private float targetX = 0;
	/**
	 * When true, movement, attacks and touch presses are ignored, except where a HUD panel's
	 * isMoving() alternative bypasses the check; set by setDisabled and cleared by reset.
	 */
	private boolean disabled = false;
	private float idleTime = 0;
	private boolean ready = false;
	private boolean transitioning = false;
	/**
	 * Set only when a BMG door restarts the music, so that a later EXIT_ or ARRIVE_ door switches
	 * back to map music only after that.
	 */
	private boolean musicPlaying = false;
	/**
	 * Decided once, at construction, from the application type: true on Android and iOS only.
	 */
	private boolean touchControls = Gdx.app.getType() == Application.ApplicationType.Android
			|| Gdx.app.getType() == Application.ApplicationType.iOS;

	/**
	 * Ensures the controller listener is added only once, on the first call to
	 * setupInputProcessor.
	 */
	private boolean inputListenerPending = true;

	/**
	 * Speeds are scaled before the key codes are loaded; the width scaling of moveSpeed lasts only
	 * until the first update made while enabled.
	 */
	public TouchControls(final GameLevelScreen levelScreen) {
		this.levelScreen = levelScreen;

		moveSpeed *= getScreenWidth();
		slowMoveSpeed *= getScreenWidth();
		loadKeyCodes();

	}

	/**
	 * Clears movingRight so that only one direction is ever recorded, and faces left by clearing
	 * flipX, since moveRight sets it. Nothing moves unless the player state allows it.
	 */
	private void moveLeft() {
		movingLeft = true;
		movingRight = false;
		levelScreen.getPlayerState().startWalk(false);

		if (levelScreen.getPlayer().isFlippedX() && levelScreen.getPlayerState().canMove()) {
			levelScreen.getPlayer().setFlippedX(false);
		}

		if (levelScreen.getPlayerState().canMove()) {
			// Flag 1 selects the slower speed; moveDelta records which of the two applies, while
			// the step itself comes from computeMoveSpeed.
			moveDelta = !levelScreen.getPlayer().getFlag(1) ? moveSpeed : slowMoveSpeed;

			// Moves the body by rewriting its x position with setTransform, keeping y and the
			// angle, rather than by applying force. With x at 3.0 and a step of 0.05, the body
			// goes to 2.95 and targetX stores that value.
			levelScreen.getPlayer().getPhysicsBody().setTransform(
					targetX = levelScreen.getPlayer().getPhysicsBody().getPosition().x
							- computeMoveSpeed(), levelScreen.getPlayer().getPhysicsBody().getPosition().y,
					levelScreen.getPlayer().getPhysicsBody().getAngle());
		}
	}

	/**
	 * Mirror of moveLeft: sets flipX and adds the step instead of subtracting it.
	 */
	private void moveRight() {
		movingRight = true;
		movingLeft = false;
		levelScreen.getPlayerState().startWalk(false);

		if (!levelScreen.getPlayer().isFlippedX() && levelScreen.getPlayerState().canMove()) {
			levelScreen.getPlayer().setFlippedX(true);
		}

		if (levelScreen.getPlayerState().canMove()) {
			moveDelta = !levelScreen.getPlayer().getFlag(1) ? moveSpeed : slowMoveSpeed;

			levelScreen.getPlayer().getPhysicsBody().setTransform(
					targetX = levelScreen.getPlayer().getPhysicsBody().getPosition().x
							+ computeMoveSpeed(), levelScreen.getPlayer().getPhysicsBody().getPosition().y,
					levelScreen.getPlayer().getPhysicsBody().getAngle());
		}
	}

	/**
	 * Jump handling for the keyboard and controller. Without flag 5, a jump-capable state clears
	 * flag 0 and starts the special move, while a free state starts the finisher. With flag 5 set,
	 * it works as a door: a CLOSED door opens only if counter A is at least 1, consuming one (3
	 * becomes 2), and a closed door with a counter of 0 does nothing.
	 */
	private void handleCloseEvent() {
		if (levelScreen.getPlayer() != null) {

			if (!levelScreen.getPlayer().getFlag(5)) {
				if (levelScreen.getPlayerState().canJump()) {
					levelScreen.getPlayer().setFlag(0, false);
					levelScreen.getPlayerState().startSpecial();
				} else if (levelScreen.getPlayerState().isNotBusy()) {
					levelScreen.getPlayerState().startFinisher();
				}
			} else if (levelScreen.getPlayer().getFlag(5) && levelScreen.getContactHandler().getCachedEntity() != null
					&& levelScreen.getContactHandler().getCachedEntity().getAttached() != null) {

				// The door is the sprite attached to the cached contact entity, and its text tags
				// decide whether it is locked.
				if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("CLOSED")
						&& levelScreen.getHud().getCounterA().getCount() >= 1) {

					levelScreen.getContactHandler().getCachedEntity().getAttached().removeTag("CLOSED",
							SpriteFlag.CLOSED.getFlag());
					levelScreen.getContactHandler().getCachedEntity().getAttached().setFrameIndex(0);
					int count = levelScreen.getHud().getCounterA().getCount() - 1;
					levelScreen.getHud().getCounterA().setCount(count);
					enterLevel(true);
				} else if (!levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("CLOSED")) {
					enterLevel(false);
				}
			}

		}

	}

	/**
	 * Java binds && before ||, so this test is (!disabled and total > 0) or isMoving(); while
	 * counter B is moving, attack 0 fires even when disabled or empty. The touch bomb button uses
	 * the same test.
	 */
	private void triggerPrimaryAction() {
		if (!disabled && levelScreen.getHud().getCounterB().getTotal() > 0
				|| levelScreen.getHud().getCounterB().isMoving()) {
			levelScreen.getPlayerState().attack(0);
		}
	}

	/**
	 * Here the || is grouped first, and attack 1 also requires the bomb pool to report not
	 * available; the touch fire button repeats this test.
	 */
	private void triggerSecondaryAction() {
		if ((!disabled && levelScreen.getHud().getBombPanel().getTotal() > 0 || levelScreen.getHud().getBombPanel().isMoving())
				&& !levelScreen.getBombPool().isAvailable()) {
			levelScreen.getPlayerState().attack(1);
		}
	}

	/**
	 * Same precedence as triggerPrimaryAction, so a moving bonus panel starts a charge even when
	 * disabled. The touch egg button leaves out that isMoving() alternative.
	 */
	private void dropEgg() {
		if (!disabled && levelScreen.getHud().getBonusPanel().getTotal() > 0 || levelScreen.getHud().getBonusPanel().isMoving()) {
			levelScreen.getPlayerState().startCharge();
		}
	}

	/**
	 * Touch counterpart of handleCloseEvent, used by the jump button. It also stops when the level
	 * is finished, refuses jumps while flag 1 is set, sets a state lock, and has its own branch
	 * for flag 3.
	 */
	private void handleTouchAction() {
		if (levelScreen.getPlayer() != null && !levelScreen.isLevelFinished()) {

			if (!levelScreen.getPlayer().getFlag(5)) {
				// With flag 3 set, a press stops the body, returns it to idle and starts the
				// special move. Flag 4 then blocks further presses in this branch until the timer
				// clears it 0.45 seconds later.
				if (levelScreen.getPlayer().getFlag(3)) {
					if (!levelScreen.getPlayer().getFlag(4)) {
						levelScreen.getPlayer().setFlag(3, false);
						levelScreen.getPlayer().setFlag(4, true);
						levelScreen.getPlayer().getPhysicsBody().setLinearVelocity(0, 0);
						levelScreen.getPlayerState().returnToIdle(true);

						levelScreen.getPlayerState().startSpecial();

						// getPlayer() is called when the task runs, so the flag is cleared on
						// whatever player the screen holds at that moment.
						Timer.Task task = new Timer.Task() {

							@Override
							public void run() {
								levelScreen.getPlayer().setFlag(4, false);
							}
						};

						Timer.schedule(task, 0.45f);
					}
				} else if (levelScreen.getPlayerState().canJump() && !levelScreen.getPlayer().getFlag(1)) {
					levelScreen.getPlayerState().startSpecial();
					// The lock value differs by branch: 1 after the special move, 2 after the
					// finisher.
					levelScreen.getPlayerState().setStateLock(1);
				} else if (levelScreen.getPlayerState().isNotBusy() && !levelScreen.getPlayer().getFlag(1)) {
					levelScreen.getPlayerState().startFinisher();
					levelScreen.getPlayerState().setStateLock(2);
				}
			} else if (levelScreen.getContactHandler().getCachedEntity() != null
					&& levelScreen.getContactHandler().getCachedEntity().getAttached() != null) {

				// Same door logic as handleCloseEvent, reached only when flag 5 is set.
				if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("CLOSED")
						&& levelScreen.getHud().getCounterA().getCount() >= 1) {

					levelScreen.getContactHandler().getCachedEntity().getAttached().removeTag("CLOSED",
							SpriteFlag.CLOSED.getFlag());
					levelScreen.getContactHandler().getCachedEntity().getAttached().setFrameIndex(0);
					int count = levelScreen.getHud().getCounterA().getCount() - 1;
					levelScreen.getHud().getCounterA().setCount(count);
					enterLevel(true);
				} else if (!levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("CLOSED")) {
					enterLevel(false);
				}
			}

		}

	}

	/**
	 * Desktop path. Escape and Enter are checked only when navigation is enabled. Escape taps the
	 * HUD button, and Enter claims the bonus only when the claim button is visible, input is
	 * locked and the bonus is ready. After that, movement comes from the controller if one is
	 * attached and from the keyboard otherwise.
	 */
	private void processInput() {
		moveDelta = 0;

		if (game.isNavigationEnabled()) {
			if (Gdx.input.isKeyJustPressed(guiEscKey)) {
				fireTouchEvents(levelScreen.getHud().getButton());
			} else if (Gdx.input.isKeyJustPressed(guiEnterKey) && levelScreen.getItemRenderer().getClaimButton() != null
					&& levelScreen.getItemRenderer().getClaimButton().isVisible() && levelScreen.isInputLocked()
					&& levelScreen.getItemRenderer().isBonusReady()) {
				levelScreen.getItemRenderer().claimBonus();
				if (levelScreen.getItemRenderer().getLastDrawnItem() != null) {
					// Box2D does not simulate a sleeping body, so waking it lets the claimed item
					// move at once.
					levelScreen.getItemRenderer().getLastDrawnItem().getPhysicsBody().setAwake(true);
				}
			}

			if (game.getController() != null) {
				setupInputProcessor();
			} else {
				handleKeyboardInput();
			}
		} else {
			handleKeyboardInput();
		}
	}

	/**
	 * Runs a door: sets the HUD tile row, plays sounds, moves the player and camera to the door,
	 * may switch the background and music, then clears the cached entity and flag 5. Every step
	 * reads getCachedEntity(), so it has to stay set until the clearing line near the end.
	 */
	private void enterLevel(boolean action) {

		if (levelScreen.getContactHandler().getCachedEntity() != null) {
			if (levelScreen.getContactHandler().getCachedEntity().getAttached() != null) {
				// The first matching tag wins, and each match refreshes the timer and sets the
				// tile row index to the tag's number. Tags from ten up are written HUD_BO, so text
				// such as HUD_BO12 does not contain HUD_B1 and is not caught by an earlier test.
				// Text with no tag leaves the timer and row unchanged.
				if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B1")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(1);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B2")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(2);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B3")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(3);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B4")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(4);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B5")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(5);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B6")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(6);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B7")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(7);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B8")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(8);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_B9")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(9);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO10")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(10);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO11")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(11);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO12")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(12);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO13")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(13);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO14")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(14);
				} else if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("HUD_BO15")) {
					levelScreen.getHud().updateTimer();
					levelScreen.getHud().getTileRow().setIndex(15);
				}
			}

			// A door unlocked with counter A plays sound 20 in addition to sound 22.
			if (action) {
				levelScreen.getGame().getEffectPlayer().playSound(20);
			}

			levelScreen.getGame().getEffectPlayer().playSound(22);

			if (levelScreen.getPlayer().getPhysicsBody() != null) {
				levelScreen.getPlayer().getPhysicsBody().setLinearVelocity(0, 0);
				// Centres the body on the entity, dividing by 100: position 400 with a rendered
				// width of 64 gives (400 + 32) / 100 = 4.32. Velocity is zeroed first so no
				// earlier motion carries over, and the angle is reset to 0.
				levelScreen.getPlayer().getPhysicsBody().setTransform(
						(levelScreen.getContactHandler().getCachedEntity().getPositionX()
								+ levelScreen.getContactHandler().getCachedEntity().getRenderedX() * 0.5f) / 100.0f,
						(levelScreen.getContactHandler().getCachedEntity().getPositionY()
								+ levelScreen.getContactHandler().getCachedEntity().getRenderedY() * 0.5f) / 100.0f,
						0.000f);
			}

			levelScreen.getPlayer().applyImpulse(100, 1);

			levelScreen.getContactHandler().getVector3().set(levelScreen.getPlayer().getPositionX(),
					levelScreen.getPlayer().getPositionY(), 0);
			levelScreen.getPlayer().setDrawIndex(levelScreen.getContactHandler().getCachedEntity().getDrawIndex());
			// The camera takes the entity position without the division by 100 used for the body.
			levelScreen.getCameraVector().position.set(levelScreen.getContactHandler().getCachedEntity().getPositionX(),
					levelScreen.getContactHandler().getCachedEntity().getPositionY(), 0);

			if (levelScreen.getContactHandler().getCachedEntity().getText().contains("BKG_")) {
				// Each space-separated token containing BKG_ is parsed from the text after its
				// first underscore, so BKG_3 selects index 3, and the last such token wins. A
				// token with nothing, or a non-number, right after that underscore makes the parse
				// or the array index throw.
				for (String s : levelScreen.getContactHandler().getCachedEntity().getText().split(" ")) {
					if (s.contains("BKG_")) {
						Integer i = Integer.valueOf(s.split("_")[1]);
						Gdx.app.log("", "change background");

						levelScreen.getItemRenderer().setSelectedIndex(i);
					}
				}
			}

			// Music changes only after the game has loaded, and only when the door has an attached
			// sprite and the assets name a music track.
			if (levelScreen.isGameLoaded() && levelScreen.getContactHandler().getCachedEntity().getAttached() != null
					&& levelScreen.getGame().getAssets().getMusicName() != null) {
				// A BMG body restarts music. While charging, it keeps looping the current track
				// instead of choosing one by level name.
				if (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("BMG")) {
					levelScreen.getGame().getEffectPlayer().stopMusic();
					if (!levelScreen.getPlayerState().isCharging())
						levelScreen.getGame().getEffectPlayer().playMusic(LevelSound.fromLabel(levelScreen.getGame().getAssets().getMusicName()));
					else
						levelScreen.getGame().getEffectPlayer().setSuspended(true);
					musicPlaying = true;
				} else if (musicPlaying && (levelScreen.getContactHandler().getCachedEntity().getAttached().getText().contains("EXIT_")
						|| levelScreen.getContactHandler().getCachedEntity().getText().contains("ARRIVE_"))) {
					levelScreen.getGame().getEffectPlayer().stopMusic();
					levelScreen.getGame().getEffectPlayer().setSuspended(false);
					if (!levelScreen.getPlayerState().isCharging()) levelScreen.getGame().getEffectPlayer().playMapMusic(true);
					musicPlaying = false;
				}
			}

			// This must stay after every read of getCachedEntity() above; clearing it earlier would
			// make those reads return null. Clearing flag 5 next ends the state that sends jump
			// presses to door handling.
			levelScreen.getContactHandler().setCachedEntity(null);
			levelScreen.getPlayer().setFlag(5, false);
			// These run after the player and camera have been moved above, so the scale step,
			// camera update and item refresh start from the door position.
			levelScreen.setScaleStep(1);
			levelScreen.updateCamera(false);
			levelScreen.getItemRenderer().refreshVisibleItems();
			levelScreen.getItemRenderer().rescaleItems();

		}

	}

	/**
	 * Called on desktop just before processInput; it has no body, so desktop input comes entirely
	 * from processInput.
	 */
	private void updateDesktop() {
	}

	/**
	 * Fires a touchDown and then a touchUp at the actor, so listeners registered for both receive
	 * a complete press, in that order. The events carry no coordinates.
	 */
	private void fireTouchEvents(final Actor to) {
		InputEvent event = new InputEvent();
		event.setType(InputEvent.Type.touchDown);
		to.fire(event);
		InputEvent event2 = new InputEvent();
		event2.setType(InputEvent.Type.touchUp);
		to.fire(event2);
	}

	/**
	 * Called on every frame while a controller is in use. The first call registers a listener for
	 * single button presses, and each call then polls the held left and right buttons for
	 * continuous movement.
	 */
	private void setupInputProcessor() {
		moveDelta = 0;
		
		if (inputListenerPending) {
			inputListenerPending = false;

			game.getController().addListener(new ControllerAdapter() {

				@Override
				public boolean buttonDown(final Controller action, final int pointer) {
					// tj means the level is playing (phase 1, state 0) and is not paused; ts adds
					// the conditions under which the bonus can be claimed.
					final boolean tj = game.getGameLogic().isPhase(1)
							&& game.getGameLogic().isState(0)
							&& !game.getGameLogic().getLevelScreen().isPaused();
					final boolean ts = game.getGameLogic().isPhase(1)
							&& game.getGameLogic().isState(0)
							&& levelScreen.getItemRenderer().getClaimButton() != null
							&& levelScreen.getItemRenderer().getClaimButton().isVisible() && levelScreen.isInputLocked()
							&& levelScreen.getItemRenderer().isBonusReady();

					if (tj && !disabled) {
						// The pointer is compared with each getter in turn and the first match
						// wins. Nothing happens unless the level is playing (phase 1, state 0), is
						// not paused, and controls are enabled.
						if (getColumnCount() == pointer) {
							if (ts) {
								levelScreen.getItemRenderer().claimBonus();
								if (levelScreen.getItemRenderer().getLastDrawnItem() != null) {
									levelScreen.getItemRenderer().getLastDrawnItem().getPhysicsBody().setAwake(true);
								}
							} else {
								fireTouchEvents(levelScreen.getHud().getButton());
							}
						} else if (getGridOffset() == pointer) moveRight();
						else if (getRowLimit() == pointer) moveLeft();
						else if (getBottomMargin() == pointer) handleCloseEvent();
						else if (getLineWidth() == pointer) triggerSecondaryAction();
						else if (getPageSize() == pointer) triggerPrimaryAction();
						else if (getCellHeight() == pointer) dropEgg();
					}

					return super.buttonDown(action, pointer);
				}

				@Override
				public boolean buttonUp(final Controller action, final int pointer) {
					return super.buttonUp(action, pointer);
				}
			});
		}

		// Right wins if both buttons are held. Without either, the player returns to idle and both
		// flags clear, unless the player state is 1, 2, 6 or 8.
		if (!disabled) {
			if (game.getController().getButton(getGridOffset())) {
				moveRight();
			} else if (game.getController().getButton(getRowLimit())) {
				moveLeft();
			} else if (!levelScreen.getPlayerState().isInState(1)
					&& !levelScreen.getPlayerState().isInState(2)
					&& !levelScreen.getPlayerState().isInState(6)
					&& !levelScreen.getPlayerState().isInState(8)) {
				levelScreen.getPlayerState().returnToIdle(false);
				movingRight = false;
				movingLeft = false;
			}			
		}
	}

	/**
	 * Runs each mobile update from the flags set by the left and right button listeners, and left
	 * wins if both are set. It repeats the moves of moveLeft and moveRight without touching the
	 * flags. The idle branch leaves the flags alone, so only touchUp and reset clear them.
	 */
	private void handleTouchMovement() {
		moveDelta = 0;
		if (movingLeft) {
			levelScreen.getPlayerState().startWalk(false);

			if (levelScreen.getPlayer().isFlippedX() && levelScreen.getPlayerState().canMove()) {
				levelScreen.getPlayer().setFlippedX(false);
			}

			if (levelScreen.getPlayerState().canMove()) {
				moveDelta = !levelScreen.getPlayer().getFlag(1) ? moveSpeed : slowMoveSpeed;

				levelScreen.getPlayer().getPhysicsBody()
						.setTransform(targetX = levelScreen.getPlayer().getPhysicsBody().getPosition().x
								- computeMoveSpeed(), levelScreen.getPlayer().getPhysicsBody().getPosition().y,
								levelScreen.getPlayer().getPhysicsBody().getAngle());
			}
		} else if (movingRight) {
			levelScreen.getPlayerState().startWalk(false);

			if (!levelScreen.getPlayer().isFlippedX() && levelScreen.getPlayerState().canMove()) {
				levelScreen.getPlayer().setFlippedX(true);
			}

			if (levelScreen.getPlayerState().canMove()) {
				moveDelta = !levelScreen.getPlayer().getFlag(1) ? moveSpeed : slowMoveSpeed;

				levelScreen.getPlayer().getPhysicsBody()
						.setTransform(targetX = levelScreen.getPlayer().getPhysicsBody().getPosition().x
								+ computeMoveSpeed(), levelScreen.getPlayer().getPhysicsBody().getPosition().y,
								levelScreen.getPlayer().getPhysicsBody().getAngle());
			}
		} else if (!levelScreen.getPlayerState().isInState(1) && !levelScreen.getPlayerState().isInState(2)
				&& !levelScreen.getPlayerState().isInState(6) && !levelScreen.getPlayerState().isInState(8)) {

			levelScreen.getPlayerState().returnToIdle(false);
			
		}
	}

	/**
	 * Movement uses isKeyPressed, so holding the key moves the player every frame, and forward
	 * beats backward. Actions use isKeyJustPressed, so each fires once per press.
	 */
	private void handleKeyboardInput() {
		if (Gdx.input.isKeyPressed(forwardKey)) {
			moveRight();
		} else if (Gdx.input.isKeyPressed(backwardKey)) {
			moveLeft();
		} else if (!levelScreen.getPlayerState().isInState(1) && !levelScreen.getPlayerState().isInState(2)
				&& !levelScreen.getPlayerState().isInState(6) && !levelScreen.getPlayerState().isInState(8)) {

			levelScreen.getPlayerState().returnToIdle(false);
			movingRight = false;
			movingLeft = false;

		}

		if (Gdx.input.isKeyJustPressed(bombKey)) triggerSecondaryAction();
		if (Gdx.input.isKeyJustPressed(eggsKey)) triggerPrimaryAction();
		if (Gdx.input.isKeyJustPressed(powerupKey)) dropEgg();
		// The jump key is ignored while no player exists.
		if (Gdx.input.isKeyJustPressed(jumpKey) && levelScreen.getPlayer() != null) handleCloseEvent();
	}

	/**
	 * The step is moveSpeed times the frame scale: 0.05 at a scale of 2 gives 0.1. smoothedSpeed
	 * is updated as a side effect.
	 */
	private float computeMoveSpeed() {
		smoothedSpeed = lerp(smoothedSpeed, moveSpeed * this.getFrameScale() * getScreenWidth(), 0.5f);

		return moveSpeed * this.getFrameScale();
	}

	public int getGuiEscKey() {
		return guiEscKey;
	}

	public int getGuiLeftKey() {
		return guiLeftKey;
	}

	public int getGuiRightKey() {
		return guiRightKey;
	}

	public int getGuiUpKey() {
		return guiUpKey;
	}

	public int getJumpKey() {
		return jumpKey;
	}

	public int getPowerupKey() {
		return powerupKey;
	}

	public int getBombKey() {
		return bombKey;
	}

	public int getEggsKey() {
		return eggsKey;
	}

	/**
	 * Used when a controller takes over on mobile; safe to call before initControls because every
	 * button is null-checked.
	 */
	public void hideTouchButtons() {
		if (leftButton != null) leftButton.setVisible(false);
		if (rightButton != null) rightButton.setVisible(false);
		if (jumpButton != null) jumpButton.setVisible(false);
		if (bombButton != null) bombButton.setVisible(false);
		if (fireButton != null) fireButton.setVisible(false);
		if (eggButton != null) eggButton.setVisible(false);
	}

	/**
	 * True while either direction flag is set, whichever input path set it.
	 */
	public boolean isMoving() {
		return isMovingLeft() || isMovingRight();
	}

	public boolean isMovingLeft() {
		return movingLeft;
	}

	public boolean isMovingRight() {
		return movingRight;
	}

	// Reads the key bindings, falling back to the given default key codes.
	public void loadKeyCodes() {
		// Because this method is public, calling it again reloads the stored bindings and
		// overwrites any values set through the setters.
		jumpKey = game.getSave().getPreferences().getInteger("jump", 62);
		forwardKey = game.getSave().getPreferences().getInteger("forward", 32);
		backwardKey = game.getSave().getPreferences().getInteger("backward", 29);
		bombKey = game.getSave().getPreferences().getInteger("tBomb", 30);
		eggsKey = game.getSave().getPreferences().getInteger("tEggs", 34);
		powerupKey = game.getSave().getPreferences().getInteger("powerup", 33);
		guiUpKey = game.getSave().getPreferences().getInteger("guiUp", 19);
		guiDownKey = game.getSave().getPreferences().getInteger("guiDown", 20);
		guiLeftKey = game.getSave().getPreferences().getInteger("guiLeft", 21);
		guiRightKey = game.getSave().getPreferences().getInteger("guiRight", 22);
		guiEnterKey = game.getSave().getPreferences().getInteger("guiEnter", 66);
		guiEscKey = game.getSave().getPreferences().getInteger("guiEsc", 111);
	}

	/**
	 * Controller input counts only when navigation is enabled and a controller is attached; this
	 * is computed once and used for both the button visibility and the movement routing below.
	 */
	public void update() {
		boolean hasInput = game.isNavigationEnabled() && game.getController() != null;

		if (touchControls) {
			if (hasInput) {
				hideTouchButtons();
				setupInputProcessor();
			} else {
				// These calls assume initControls has already created the buttons.
				leftButton.setVisible(true);
				rightButton.setVisible(true);
				jumpButton.setVisible(true);
				// The button conditions repeat the ones their listeners check, apart from
				// disabled, so a visible button can act. The egg button also hides while the
				// player is charging.
				if (levelScreen.getHud().getBonusPanel().getTotal() > 0 && !levelScreen.getPlayerState().isCharging()) {
					eggButton.setVisible(true);
				} else {
					eggButton.setVisible(false);
				}
				if (levelScreen.getHud().getCounterB().getTotal() > 0 || levelScreen.getHud().getCounterB().isMoving()) {
					bombButton.setVisible(true);
				} else {
					bombButton.setVisible(false);
				}
				if (levelScreen.getHud().getBombPanel().getTotal() > 0 || levelScreen.getHud().getBombPanel().isMoving()) {
					fireButton.setVisible(!levelScreen.getBombPool().isAvailable());
				} else {
					fireButton.setVisible(false);
				}
			}
		}

		if (!disabled) {
			// This replaces the width-scaled value set in the constructor on every enabled update.
			// Charging multiplies by 1.2, so a base of 10 becomes 12. While disabled, the
			// last value is kept.
			moveSpeed = levelScreen.getPlayerState().isCharging()
					? GameBase.actorMoveSpeed * getReferenceWidth() * 1.2f
					: GameBase.actorMoveSpeed * getReferenceWidth();
			// Pausing skips input but not the speed update above. The desktop path reads keys or
			// the controller; on mobile the controller was already polled above, so touch movement
			// runs only without one. Any other application type gets no input handling here.
			if (!levelScreen.isPaused()) {
				if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
					updateDesktop();
					processInput();
				} else if (Gdx.app.getType() == Application.ApplicationType.Android
						|| Gdx.app.getType() == Application.ApplicationType.iOS) {

					if (!hasInput) handleTouchMovement();
				}
			}
		}
	}

	/**
	 * Clearing flag 4 here lets the next jump press act at once, without waiting for a pending
	 * timer.
	 */
	public void reset() {
		disabled = false;
		musicPlaying = false;
		movingLeft = false;
		movingRight = false;
		if (levelScreen.getPlayer() != null) {
			levelScreen.getPlayer().setFlag(3, false);
			levelScreen.getPlayer().setFlag(4, false);
		}

	}

	public void setBackwardKey(int backwardKey) {
		this.backwardKey = backwardKey;
	}

	/**
	 * While disabled, update also stops replacing moveSpeed and skips movement, but touchUp
	 * handlers still clear the direction flags.
	 */
	public void setDisabled(boolean val) {
		disabled = val;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setForwardKey(int forwardKey) {
		this.forwardKey = forwardKey;
	}

	public void setJumpKey(int jumpKey) {
		this.jumpKey = jumpKey;
	}

	public void setPowerupKey(int powerupKey) {
		this.powerupKey = powerupKey;
	}

	public void setBombKey(int bombKey) {
		this.bombKey = bombKey;
	}

	public void setEggsKey(int eggsKey) {
		this.eggsKey = eggsKey;
	}

	/**
	 * Builds, sizes, wires and lays out the six touch buttons on mobile only. Sizes must be final
	 * before layout, because positions are taken from other buttons' widths and heights.
	 */
	public void initControls(Stage s) {
		this.stage = s;

		if (touchControls) {
			leftButton = new Button(levelScreen.getGame().getLeftButton());
			// The movement buttons are 0.198 of the cached width wide (0.048 × 2.75 × 1.5) and 1.1
			// of the cached height tall (0.2 × 2.75 × 2.0); at a width of 1000 that is 198 wide.
			leftButton.setSize(getCachedWidth() * 0.048f * 2.75f * 1.5f, getCachedHeight() * 0.2f * 2.75f * 2.0f);
			leftButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					if (!disabled) {
						// While flag 3 is set, a left press also pushes a body. It sets flipX to
						// true, the reverse of what moveLeft does.
						if (levelScreen.getPlayer() != null && levelScreen.getPlayer().getFlag(3)
								&& levelScreen.getPlayer().getBody2() != null) {
							levelScreen.getPlayer().setFlippedX(true);

							linkedLevel = (IndexedPhysicsActor) levelScreen.getPlayer().getBody2().getUserData();
							// The pushed body sits three places before the player's second body in
							// its owner's list: a second body at position 7 pushes the body at 4.
							// At position 3 or lower, or if it is missing (−1 gives −4), the
							// second body itself is pushed.
							int index = linkedLevel.getBodies().indexOf(levelScreen.getPlayer().getBody2(), true) - 3;
							if (index > 0) {
								((Body) linkedLevel.getBodies().get(index))
										.applyForceToCenter(
												-levelScreen.getPlayerState().getDepth() * getScreenWidth()
														* getZoomFactor(),
												0, true);
							} else {
								levelScreen.getPlayer().getBody2()
										.applyForceToCenter(
												-levelScreen.getPlayerState().getDepth() * getScreenWidth()
														* getZoomFactor(),
												0, true);
							}
						}
						movingLeft = true;
					}
					// Returning true makes scene2d send this listener the matching touchUp, which
					// stops the movement.
					return true;
				}

				@Override
				public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					// Clears the direction even while disabled, so a release is never lost.
					movingLeft = false;
					if (levelScreen.getPlayer() != null) levelScreen.getPlayer().setFlag(0, false);
				}
			});

			rightButton = new Button(levelScreen.getGame().getRightButton());

			rightButton.setSize(getCachedWidth() * 0.048f * 2.75f * 1.5f, getCachedHeight() * 0.2f * 2.75f * 2.0f);

			rightButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					if (!disabled) {
						if (levelScreen.getPlayer() != null && levelScreen.getPlayer().getFlag(3)
								&& levelScreen.getPlayer().getBody2() != null) {
							// Mirror of the left press: clears flipX and pushes with positive
							// force.
							levelScreen.getPlayer().setFlippedX(false);

							linkedLevel = (IndexedPhysicsActor) levelScreen.getPlayer().getBody2().getUserData();
							int index = linkedLevel.getBodies().indexOf(levelScreen.getPlayer().getBody2(), true) - 3;
							if (index > 0) {
								((Body) linkedLevel.getBodies().get(index))
										.applyForceToCenter(
												levelScreen.getPlayerState().getDepth() * getScreenWidth()
														* getZoomFactor(),
												0, true);
							} else {
								levelScreen.getPlayer().getBody2()
										.applyForceToCenter(
												levelScreen.getPlayerState().getDepth() * getScreenWidth()
														* getZoomFactor(),
												0, true);
							}
						}
						movingRight = true;
					}
					return true;
				}

				@Override
				public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					movingRight = false;
					if (levelScreen.getPlayer() != null) levelScreen.getPlayer().setFlag(0, false);
				}
			});

			jumpButton = new Button(levelScreen.getGame().getJumpButton());
			jumpButton.setSize(getCachedWidth() * 0.045f * 2.5f * 1.5f, getCachedHeight() * 0.075f * 2.5f * 2.0f);
			jumpButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					// Door and jump logic lives in handleTouchAction; releasing clears flag 0 only
					// while the level is still running.
					if (!disabled) handleTouchAction();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (levelScreen.getPlayer() != null && !levelScreen.isLevelFinished()) {
						levelScreen.getPlayer().setFlag(0, false);
					}
				}
			});

			bombButton = new Button(levelScreen.getGame().getBombButton());
			bombButton.setSize(getCachedWidth() * 0.045f * 1.0f * 3.0f, getCachedHeight() * 0.075f * 3.0f);

			bombButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					// Same test and attack as triggerPrimaryAction.
					if ((!disabled && levelScreen.getHud().getCounterB().getTotal() > 0)
							|| levelScreen.getHud().getCounterB().isMoving()) {
						levelScreen.getPlayerState().attack(0);
					}
					return true;
				}

				@Override
				public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
				}
			});

			fireButton = new Button(levelScreen.getGame().getThrowButton());
			fireButton.setSize(getCachedWidth() * 0.045f * 1.0f * 3.0f, getCachedHeight() * 0.075f * 3.0f);
			fireButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					// Same test and attack as triggerSecondaryAction.
					if ((!disabled && levelScreen.getHud().getBombPanel().getTotal() > 0)
							|| levelScreen.getHud().getBombPanel().isMoving()) {
						if (!levelScreen.getBombPool().isAvailable()) {
							levelScreen.getPlayerState().attack(1);
						}
					}
					return true;
				}

				@Override
				public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
				}
			});

			eggButton = new Button(levelScreen.getGame().getSliceButton28());
			eggButton.setSize(getCachedWidth() * 0.045f * 1.0f * 3.0f, getCachedHeight() * 0.075f * 3.0f);
			eggButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
					// Needs a bonus total above zero and an enabled state; it has no isMoving()
					// alternative, unlike dropEgg.
					if (!disabled && levelScreen.getHud().getBonusPanel().getTotal() > 0) levelScreen.getPlayerState().startCharge();
					return true;
				}

				@Override
				public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						final int button) {
				}
			});

			eggButton.setColor(1, 1, 1, dimAlpha);
			fireButton.setColor(1, 1, 1, dimAlpha);
			jumpButton.setColor(1, 1, 1, dimAlpha);
			leftButton.setColor(1, 1, 1, dimAlpha);
			rightButton.setColor(1, 1, 1, dimAlpha);
			bombButton.setColor(1, 1, 1, dimAlpha);

			// On tablets, fixed sizes replace the proportional ones; this comes before the layout
			// below, which reads these sizes.
			if (game.getGame().isTablet()) {
				leftButton.setSize(105 * 1.5f, 336 * 1.5f);
				rightButton.setSize(105 * 1.5f, 336 * 1.5f);
				jumpButton.setSize(154.0f, 192.5f);
				bombButton.setSize(117.6f, 117.6f);
				eggButton.setSize(117.6f, 117.6f);
				fireButton.setSize(117.6f, 117.6f);
			}

			// The left button sits 1% in from the left edge, with the right button directly beside
			// it. The y value of −0.06 times the height places both slightly below the bottom
			// edge.
			leftButton.setX(getCachedWidth() * 0.01f);
			leftButton.setY(leftButton.getHeight() * -0.060f);
			rightButton.setX(leftButton.getX() + leftButton.getWidth());
			rightButton.setY(leftButton.getY());
			// The jump button keeps a 2% margin from the right edge. The bomb button is stacked
			// above it, the fire button to its left, and the egg button above the fire button.
			jumpButton.setX((getCachedWidth() * 0.98f) - jumpButton.getWidth());
			jumpButton.setY(jumpButton.getHeight() * -0.060f);
			bombButton.setX((getCachedWidth() * 0.98f) - bombButton.getWidth());
			bombButton.setY(jumpButton.getY() + jumpButton.getHeight() + getCachedHeight() * 0.001f);
			fireButton.setX(jumpButton.getX() - getCachedWidth() * 0.02f - fireButton.getWidth());
			fireButton.setY(getCachedHeight() * 0.02f);
			eggButton.setX(bombButton.getX() - getCachedWidth() * 0.01f - eggButton.getWidth());
			eggButton.setY(fireButton.getY() + fireButton.getHeight() + getCachedHeight() * 0.02f);

			// Without this flag the buttons exist but are never on the stage, so they receive no
			// touches, though update still changes their visibility.
			if (GameBase.enableMobileControls) {
				stage.addActor(bombButton);
				stage.addActor(jumpButton);
				stage.addActor(leftButton);
				stage.addActor(rightButton);
				stage.addActor(fireButton);
				stage.addActor(eggButton);
			}
		}
	}

	public void onPause() {
	}

	public int getBackwardKey() {
		return backwardKey;
	}

	public float getDimAlpha() {
		return dimAlpha;
	}

	public int getForwardKey() {
		return forwardKey;
	}

	public int getGuiDownKey() {
		return guiDownKey;
	}

	public int getGuiEnterKey() {
		return guiEnterKey;
	}
}
