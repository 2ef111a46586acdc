package app.blocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Locale;

import app.characters.BaseActor;
import app.characters.CharacterVariant01;
import app.characters.CharacterVariant02;
import app.characters.CharacterVariant03;
import app.characters.CharacterVariant04;
import app.characters.CharacterVariant05;
import app.characters.CharacterVariant06;
import app.characters.CharacterVariant07;
import app.characters.CharacterVariant08;
import app.characters.CharacterVariant09;
import app.characters.CharacterVariant10;
import app.characters.CharacterVariant11;
import app.characters.CharacterVariant12;
import app.characters.CharacterVariant13;
import app.characters.CharacterVariant14;
import app.characters.CharacterVariant15;
import app.characters.CharacterVariant16;
import app.characters.CharacterVariant17;
import app.characters.CharacterVariant18;
import app.characters.CharacterVariant19;
import app.characters.CharacterVariant20;
import app.characters.CharacterVariant21;
import app.characters.CharacterVariant22;
import app.characters.CharacterVariant23;
import app.characters.CharacterVariant24;
import app.characters.CharacterVariant25;
import app.characters.CharacterVariant26;
import app.characters.MoonType;
import app.characters.PlayerVariantA;
import app.characters.PlayerVariantB;
import app.characters.PlayerVariantC;
import app.characters.PlayerVariantD;
import app.characters.PlayerVariantE;
import app.characters.PlayerVariantF;
import app.characters.PlayerVariantG;
import app.characters.PlayerVariantH;
import app.characters.PlayerVariantI;
import app.characters.PlayerVariantJ;
import app.controls.ContactHandler;
import app.controls.EnemyBehaviour;
import app.hover.MotionState;
import app.controls.RewardAdScreen;
import app.controls.TouchControls;
import app.level.Level;
import app.sprite.GameSprite;
import app.sprite.IndexedPhysicsActor;
import game.ui.DialogHost;
import k7.EntityTags;
import k7.ParticlePool;
import pieces.PieceConfig;
import pieces.PieceGroup;
import pieces.StringPieceGroup;

/**
 * The in-level world: the Box2D world of the level, its camera, the bodies of the level's actors,
 * the player and its character, the collaborators that run a level (contacts, enemies, controls,
 * the body renderer, the HUD), the effect pools, and the run's state from loading a map to the
 * complete or failed panel.
 *
 * Map file (data/level&lt;N&gt;.mp), read line by line; blank lines and lines starting with # are
 * skipped:
 * <pre>
 * MUSIC:&lt;LevelSound label&gt;          the level music (ActorAssets.setMusicName)
 * TIMER:&lt;seconds&gt;                  the level's countdown (none when absent); at 0 it costs a life
 * PLAYER:&lt;x&gt;,&lt;y&gt;                   the player start, in the units of a sprite's centre (1 = 1280 / 720 px)
 * S:&lt;NAME&gt;,&lt;fields 1..30&gt;[,...]     a level sprite: MelriBex.processLine's fields; field 32 (lines of
 *                                  34 fields or more) is its text, the tags (space separated: GROUND,
 *                                  KILL, ...); every tag that is a SpriteFlag sets that flag,
 *                                  GROUND/PLATAFORM/LOCKED make it static, SENSOR makes it a sensor,
 *                                  VY0/FLY1 keep it from falling; field 31 (- for none) is the number
 *                                  of the S: line (from 0) it leads to (door to door, key to lock,
 *                                  lock to gate: attach())
 * B:&lt;NAME&gt;,&lt;fields 1..30&gt;[,...]     a screen-space background item (RewardAdScreen items, no body)
 * </pre>
 */
public class GameLevelScreen extends GameBase {
	/**
	 * Turns on the physics debug overlay, which also names the actors.
	 */
	public static boolean physicsDebug;

	public static class LevelChecks {
		/**
		 * Boss levels are the ones with a base value; every regular level has 0.
		 */
		public static boolean isStageId(int baseValue) {
			return baseValue > 0;
		}
	}

	private final GameScreen screen;
	private final World physicsWorld;
	private final OrthographicCamera camera;
	private final Matrix4 projection = new Matrix4();
	private final Array<IndexedPhysicsActor> bodies = new Array<IndexedPhysicsActor>();
	private final TouchControls controls;
	private final Stage uiStage;
	private final GameHud hud;
	private final ContactHandler contactHandler;
	private Box2DDebugRenderer debugRenderer;
	private EnemyBehaviour enemyBehaviour;
	private RewardAdScreen itemRenderer;
	private Level rewardSource;
	private boolean paused;
	private boolean hideSecret;

	private IndexedPhysicsActor player;
	private BaseActor playerState;
	private final Vector2 startPosition = new Vector2();
	private final Array<IndexedPhysicsActor> mapSprites = new Array<IndexedPhysicsActor>();
	private final Array<Integer> links = new Array<Integer>();
	private String mapPath;
	private int spriteIndex;
	private boolean restarting, adPending, inputLocked, levelFinished, gameLoaded, gameOver, transitioning;
	private boolean audioEnabled = true, adContinueUsed, respawnPending;
	private float finishTimer, unsteppedTime;
	private int scaleStep;
	private int timerSeconds;
	private float cameraShift;
	private float shakeStrength, shakeDecay;
	private int shakeFrames;
	private boolean shakeBothAxes;
	private DialogHost messageDialog;

	private ParticlePool sparkPool, dustPool, starPool, flashPool, ringPool, smokePool, heartPool, keyPool,
			nextCoinPool, coinPoolI, coinPoolJ;
	private PieceGroup coinPoolG, coinPoolK, coinPoolL;
	private StringPieceGroup coinBrickPool;
	private ShotPool coinPoolD, bombPoolSet;
	private BombPool bombPool, nextBombPool;
	private LevelEffect dustEffect, meatEffect;
	private HitMark bgEffect;
	private Sprite cameraHelper;
	private IndexedPhysicsActor confuBody;

	public GameLevelScreen(GameScreen screen) {
		this.screen = screen;
		this.physicsWorld = new World(new Vector2(0f, gravity), true);
		this.camera = new OrthographicCamera(getScreenWidth(), getScreenHeight());
		this.camera.position.set(getScreenWidth() / 2f, getScreenHeight() / 2f, 0f);
		this.camera.update();
		if (physicsDebug) this.debugRenderer = new Box2DDebugRenderer();
		this.controls = new TouchControls(this);
		this.uiStage = new Stage(new ScreenViewport(), screen.getBatch());
		this.hud = new GameHud(screen);
		// The move buttons cover the screen's sides: the pause button goes over them.
		this.controls.initControls(this.uiStage);
		this.hud.addPauseButton(this.uiStage);
		this.contactHandler = new ContactHandler(this);
		// Built with the screen: the rewarded-ad callbacks (GameScreen.applyCount) hide it from the menu too.
		this.itemRenderer = new RewardAdScreen(this);
		// Every contact of the level's world goes to the contact rules.
		this.physicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				contactHandler.handleContactBegin(contact);
			}

			@Override
			public void endContact(Contact contact) {
				contactHandler.handleContactEnd(contact);
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				// Both rules enable or disable the contact for this step, which only works here.
				contactHandler.handlePreSolve(contact, null);
				contactHandler.handlePlayerCollision(contact);
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	/**
	 * The stage of the level's on-screen buttons, which takes the input while a level runs.
	 */
	public Stage getUiStage() {
		return this.uiStage;
	}

	public GameHud getHud() {
		return this.hud;
	}

	/**
	 * The player's controls, which also hold the key bindings the menus read.
	 */
	public TouchControls getControls() {
		return this.controls;
	}

	public GameScreen getGame() {
		return this.screen;
	}

	public World getPhysicsWorld() {
		return this.physicsWorld;
	}

	/**
	 * The level camera, in pixels.
	 */
	public OrthographicCamera getCameraVector() {
		return this.camera;
	}

	/**
	 * The camera's projection in Box2D units: 100 pixels a metre.
	 */
	public Matrix4 getProjection() {
		return this.projection.set(this.camera.combined).scl(100f);
	}

	public Box2DDebugRenderer getDebugRenderer() {
		return this.debugRenderer;
	}

	public Array<IndexedPhysicsActor> getBodies() {
		return this.bodies;
	}

	public Level getRewardSource() {
		return this.rewardSource;
	}

	public void setRewardSource(Level level) {
		this.rewardSource = level;
	}

	public boolean isPaused() {
		return this.paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		this.contactHandler.setPaused(paused);
	}

	/**
	 * While the interstitial after a claimed reward shows, the level holds still.
	 */
	public void setHideSecret(boolean hideSecret) {
		this.hideSecret = hideSecret;
	}

	public IndexedPhysicsActor getPlayer() {
		return this.player;
	}

	/**
	 * The character class of the selected monster, which runs the player's states.
	 */
	public BaseActor getPlayerState() {
		return this.playerState;
	}

	/**
	 * The name every player sprite carries, which the contact rules look for.
	 */
	public String getPlayerName() {
		return EntityTags.PLAYER_NAME;
	}

	/**
	 * The renderer of the level's bodies, which also runs the reward and effect overlays.
	 */
	public RewardAdScreen getItemRenderer() {
		return this.itemRenderer;
	}

	/**
	 * The contact rules, which also keep the door or entrance the player stands at.
	 */
	public ContactHandler getContactHandler() {
		return this.contactHandler;
	}

	/**
	 * The enemy and boss behaviours; built with the first level, as its constructor reads this
	 * screen back through GameScreen.
	 */
	public EnemyBehaviour getEnemyBehaviour() {
		return this.enemyBehaviour;
	}

	public ParticlePool getSparkPool() {
		return this.sparkPool;
	}

	public ParticlePool getDustPool() {
		return this.dustPool;
	}

	public ParticlePool getStarPool() {
		return this.starPool;
	}

	public ParticlePool getFlashPool() {
		return this.flashPool;
	}

	public ParticlePool getRingPool() {
		return this.ringPool;
	}

	public ParticlePool getSmokePool() {
		return this.smokePool;
	}

	public ParticlePool getHeartPool() {
		return this.heartPool;
	}

	public ParticlePool getKeyPool() {
		return this.keyPool;
	}

	public ParticlePool getNextCoinPool() {
		return this.nextCoinPool;
	}

	public ParticlePool getCoinPoolI() {
		return this.coinPoolI;
	}

	public ParticlePool getCoinPoolJ() {
		return this.coinPoolJ;
	}

	public PieceGroup getCoinPoolG() {
		return this.coinPoolG;
	}

	public PieceGroup getCoinPoolK() {
		return this.coinPoolK;
	}

	public PieceGroup getCoinPoolL() {
		return this.coinPoolL;
	}

	public StringPieceGroup getCoinBrickPool() {
		return this.coinBrickPool;
	}

	/**
	 * The player's shots.
	 */
	public ShotPool getCoinPoolD() {
		return this.coinPoolD;
	}

	/**
	 * The shooters' shots.
	 */
	public ShotPool getBombPoolSet() {
		return this.bombPoolSet;
	}

	/**
	 * The player's bombs.
	 */
	public BombPool getBombPool() {
		return this.bombPool;
	}

	/**
	 * The enemies' bombs.
	 */
	public BombPool getNextBombPool() {
		return this.nextBombPool;
	}

	public LevelEffect getDustEffect() {
		return this.dustEffect;
	}

	public LevelEffect getMeatEffect() {
		return this.meatEffect;
	}

	public HitMark getBgEffect() {
		return this.bgEffect;
	}

	/**
	 * The glow drawn over bonus items while coins fly to the player.
	 */
	public Sprite getCameraHelper() {
		return this.cameraHelper;
	}

	/**
	 * The sprite shown over the player while it comes back after a hit.
	 */
	public IndexedPhysicsActor getConfuBody() {
		return this.confuBody;
	}

	public void setSpriteIndex(int spriteIndex) {
		this.spriteIndex = spriteIndex;
	}

	/**
	 * Compares the level type given by setSpriteIndex (the level's base value, 0 for a regular
	 * level).
	 */
	public boolean isSpriteIndex(int spriteIndex) {
		return this.spriteIndex == spriteIndex;
	}

	public void setRestarting(boolean restarting) {
		this.restarting = restarting;
	}

	/**
	 * While an interstitial is pending the level is drawn but does not run.
	 */
	public void setAdPending(boolean adPending) {
		this.adPending = adPending;
	}

	public boolean isInputLocked() {
		return this.inputLocked;
	}

	public void setInputLocked(boolean inputLocked) {
		this.inputLocked = inputLocked;
	}

	public boolean isLevelFinished() {
		return this.levelFinished;
	}

	public boolean isGameLoaded() {
		return this.gameLoaded;
	}

	public boolean isGameOver() {
		return this.gameOver;
	}

	/**
	 * While a panel fades to or from the level, the level does not run.
	 */
	public void setTransitioning(boolean transitioning) {
		this.transitioning = transitioning;
	}

	/**
	 * Level sound around a rewarded continue: off pauses the level music, on resumes it.
	 */
	public void setAudioEnabled(boolean audioEnabled) {
		if (this.audioEnabled != audioEnabled) {
			if (audioEnabled) {
				this.screen.getEffectPlayer().resumeMainMusic();
			} else {
				this.screen.getEffectPlayer().pauseMainMusic();
			}
		}
		this.audioEnabled = audioEnabled;
	}

	/**
	 * A continue is possible while the level has a start to continue from and is not finished.
	 */
	public boolean hasCombos() {
		return this.gameLoaded && !this.levelFinished;
	}

	/**
	 * One continue through a rewarded ad per run.
	 */
	public boolean isAdContinueAllowed() {
		return !this.adContinueUsed;
	}

	public boolean isDialogOpen() {
		return this.messageDialog != null && this.messageDialog.getAlpha() > 0f;
	}

	/**
	 * A message over the level (a monster found): the level pauses until it is closed. Outside a
	 * level it only goes to the log.
	 */
	public void showMessage(String title, String text, Integer icon) {
		if (!this.gameLoaded) {
			Gdx.app.log(title, text);
			return;
		}
		if (this.messageDialog == null) {
			this.messageDialog = new DialogHost(this.screen, icon);
		}
		final boolean wasPaused = this.paused;
		this.messageDialog.setContent(text, title, null, null, new Runnable() {
			@Override
			public void run() {
				setPaused(wasPaused);
				Gdx.input.setInputProcessor(uiStage);
			}
		});
		setPaused(true);
		Gdx.input.setInputProcessor(this.messageDialog.getStage());
	}

	/**
	 * The pause button: the level pauses and the pause panel shows the run so far.
	 */
	public void onCollect(int stars, int chain, int bonus, int coins) {
		if (this.paused || this.levelFinished) return;
		this.screen.getGameLogic().showPause(stars, chain, bonus, coins);
	}

	/**
	 * A camera kick: the camera shakes by up to strength pixels for frames frames, the strength
	 * falling by decay of itself each frame; vertical shakes both axes.
	 */
	public void applyCameraSpeed(float strength, float frames, float decay, boolean vertical) {
		this.shakeStrength = strength;
		this.shakeFrames = (int) frames;
		this.shakeDecay = decay;
		this.shakeBothAxes = vertical;
	}

	/**
	 * Raises the camera above the player by shift pixels (SHIFTUP areas).
	 */
	public void setCameraShake(float shift) {
		this.cameraShift = shift;
	}

	/**
	 * Drops the camera raise again (NOSHIFT areas).
	 */
	public void resetAfterRestart() {
		this.cameraShift = 0f;
	}

	/**
	 * The camera jumps to the player for this many frames before it follows smoothly again.
	 */
	public void setScaleStep(int scaleStep) {
		this.scaleStep = scaleStep;
	}

	/**
	 * Moves the camera towards the player; smooth eases it, otherwise it jumps there.
	 */
	public void updateCamera(boolean smooth) {
		if (this.player == null) return;
		// The configured zoom; the view is pushed down by its share of the height and never goes
		// below or left of its configured minimum (shares of the zoomed view).
		this.camera.zoom = zoom;
		float targetX = this.player.getPositionX() + this.player.getRenderedX() * 0.5f;
		float targetY = this.player.getPositionY() + this.player.getRenderedY() * 0.5f + this.cameraShift
				- pushCameraDown * this.camera.viewportHeight * this.camera.zoom;
		targetX = Math.max(targetX, minCameraX * this.camera.viewportWidth * this.camera.zoom);
		targetY = Math.max(targetY, minCameraY * this.camera.viewportHeight * this.camera.zoom);
		if (smooth && this.scaleStep <= 0) {
			// Eased by the configured camera smoothing factor.
			this.camera.position.x += (targetX - this.camera.position.x) * Math.min(1f, sampleCameraSmoothFactorTimout * getFrameScale());
			this.camera.position.y += (targetY - this.camera.position.y) * Math.min(1f, sampleCameraSmoothFactorTimout * getFrameScale());
		} else {
			this.camera.position.x = targetX;
			this.camera.position.y = targetY;
			if (this.scaleStep > 0) this.scaleStep--;
		}
		if (this.shakeFrames > 0) {
			this.shakeFrames--;
			this.camera.position.x += MathUtils.random(-this.shakeStrength, this.shakeStrength);
			if (this.shakeBothAxes) this.camera.position.y += MathUtils.random(-this.shakeStrength, this.shakeStrength);
			this.shakeStrength -= this.shakeStrength * this.shakeDecay;
		}
		this.camera.update();
	}

	/**
	 * Puts the camera on the player at once.
	 */
	public void updateCameraFollow() {
		this.scaleStep = 1;
		updateCamera(false);
	}

	/**
	 * A hit, a hazard, a fall or the timer running out costs lives: the hearts picked up in this
	 * level first (the HUD's heart counter), then the stored hearts. A fall (toStart) puts the
	 * player back at the level's start. With no life left the run is lost and the failed panel
	 * opens.
	 */
	public void loseLife(int amount, boolean toStart) {
		if (this.player == null || this.gameOver || this.levelFinished || this.paused) return;
		int levelHearts = this.hud.getChainBar().getCount();
		this.hud.getChainBar().setCount(Math.max(levelHearts - amount, 0));
		int hearts = this.screen.getSave().getSaveData().getNumberOfHearts() - Math.max(amount - levelHearts, 0);
		this.screen.getSave().getSaveData().setNumberOfHearts(Math.max(hearts, 0));
		this.screen.getSave().save();
		if (hearts + this.hud.getChainBar().getCount() <= 0) {
			this.gameOver = true;
			this.playerState.cancelCharge();
			this.screen.getGameLogic().showLevelFailed(this.hud.getCollectAnimator().updateTimer(), false, false, false);
			return;
		}
		// Contacts report hits while the world steps, when bodies cannot move: the player goes
		// back to the start after the step.
		this.respawnPending = toStart;
		this.player.startFlashing(6);
		// The player is out of reach (inactive) for the two seconds of its re-activation.
		this.itemRenderer.startAnimation();
		this.playerState.returnToIdle(true);
	}

	/**
	 * Loads a level map: the world is emptied, the map's sprites get their bodies, the player is
	 * built as the character of the selected monster, and the run starts from the beginning.
	 */
	public void exitToLevel(String path) {
		unload();
		this.mapPath = path;
		this.timerSeconds = 0;
		GameSprite.unitWidthScale = 1280.0f;
		GameSprite.unitHeightScale = 720.0f;
		buildCollaborators();
		buildPools();

		FileHandle file = Gdx.files.internal(path);
		this.mapSprites.clear();
		this.links.clear();
		for (String line : file.readString("UTF-8").split("\n")) {
			processLine(line.trim());
		}
		// Doors, keys, locks and gates lead to the sprite their link names.
		for (int i = 0; i < this.mapSprites.size; i++) {
			if (this.links.get(i) >= 0) {
				this.mapSprites.get(i).attach(this.mapSprites.get(this.links.get(i)));
			}
		}

		buildPlayer();
		// Each boss of the map is moved by its motion, which follows the player.
		MotionState[] bosses = {this.enemyBehaviour.getBoss1(), this.enemyBehaviour.getBoss2(), this.enemyBehaviour.getBoss3(), this.enemyBehaviour.getBoss4(),
				this.enemyBehaviour.getBoss5(), this.enemyBehaviour.getBoss6(), this.enemyBehaviour.getBoss7(), this.enemyBehaviour.getBoss8(), this.enemyBehaviour.getBoss9(),
				this.enemyBehaviour.getBoss10(), this.enemyBehaviour.getBoss11(), this.enemyBehaviour.getBoss12(), this.enemyBehaviour.getBoss13(),
				this.enemyBehaviour.getBoss14(), this.enemyBehaviour.getBoss15()};
		for (IndexedPhysicsActor sprite : this.mapSprites) {
			if (sprite.getName().matches("BOSS\\d+")) {
				bosses[Integer.parseInt(sprite.getName().substring(4)) - 1].setTarget(sprite);
				bosses[Integer.parseInt(sprite.getName().substring(4)) - 1].setAnchor(this.player);
			}
		}
		startRun();
		this.screen.getEffectPlayer().playMapMusic(true);
		this.gameLoaded = true;
	}

	/**
	 * One map line (see the class comment).
	 */
	private void processLine(String line) {
		if (line.isEmpty() || line.startsWith("#")) return;
		String kind = line.substring(0, line.indexOf(':')).trim().toUpperCase(Locale.ENGLISH);
		String rest = line.substring(line.indexOf(':') + 1).trim();
		if (kind.equals("MUSIC")) {
			this.screen.getAssets().setMusicName(rest);
		} else if (kind.equals("TIMER")) {
			this.timerSeconds = Integer.valueOf(rest);
		} else if (kind.equals("PLAYER")) {
			String[] xy = rest.split(",");
			this.startPosition.set(Float.valueOf(xy[0].trim()), Float.valueOf(xy[1].trim()));
		} else if (kind.equals("S") || kind.equals("B")) {
			BlockType type = findSkin(line.substring(line.indexOf(':') + 1, line.indexOf(',')).trim());
			IndexedPhysicsActor sprite = this.screen.getAssets().getMelriBex().processLine(line, null, type);
			String[] fields = line.split(",");
			// The tags are the sprite's text (field 32, which processLine reads); each tag that is
			// a SpriteFlag sets that flag.
			String tags = sprite.getText();
			long flags = 0;
			for (String tag : tags.split(" ")) {
				SpriteFlag flag = tag.isEmpty() ? null : SpriteFlag.fromLabel(tag);
				if (flag != null) flags |= flag.getFlag();
			}
			sprite.setElapsedTime(flags);
			// The box an enemy watches for the player (EnemyBehaviour: shooters, bomb droppers).
			sprite.setLayerBounds(0, new Rectangle());
			if (kind.equals("B")) {
				this.itemRenderer.getItems().add(sprite);
				return;
			}
			sprite.setLockedState(tags.contains("GROUND") || tags.contains("PLATAFORM") || tags.contains("LOCKED"));
			// Moving sprites fall unless they fly.
			sprite.setScaleY(tags.contains("VY0") || tags.contains("FLY1") ? 0f : 1f);
			// Level bodies do not bounce (restitution 0, as resetToDefaults leaves it).
			sprite.setTintScale(0f);
			if (sprite.isActive()) {
				if (sprite.usesBasicShape()) {
					this.screen.getAssets().getMelriBex().attachBody(this.physicsWorld, sprite);
				} else {
					this.screen.getAssets().getMelriBex().attachBodyScaled(this.physicsWorld, sprite, true);
				}
				if (sprite.getPhysicsBody() != null && (flags & SpriteFlag.SENSOR.getFlag()) != 0) {
					for (Fixture fixture : sprite.getPhysicsBody().getFixtureList()) {
						fixture.setSensor(true);
					}
				}
			}
			this.bodies.add(sprite);
			this.mapSprites.add(sprite);
			this.links.add(fields.length > 31 && !fields[31].trim().isEmpty() && !fields[31].trim().equals("-")
					? Integer.valueOf(fields[31].trim()) : -1);
		}
	}

	/**
	 * The collaborators that read this screen back through GameScreen are built with the first
	 * level, once GameScreen holds the LevelController.
	 */
	private void buildCollaborators() {
		if (this.enemyBehaviour == null) {
			this.enemyBehaviour = new EnemyBehaviour(this.screen);
		}
		if (this.itemRenderer == null) {
			this.itemRenderer = new RewardAdScreen(this);
		}
		this.itemRenderer.getItems().clear();
	}

	private void buildPools() {
		this.sparkPool = new ParticlePool(this.screen, BlockType.SPARK, 12);
		this.dustPool = new ParticlePool(this.screen, BlockType.PUFF, 12);
		this.starPool = new ParticlePool(this.screen, BlockType.GLOW, 12);
		this.flashPool = new ParticlePool(this.screen, BlockType.SPARK, 12);
		this.ringPool = new ParticlePool(this.screen, BlockType.GLOW, 12);
		this.smokePool = new ParticlePool(this.screen, BlockType.PUFF, 12);
		// The drops' pickups, as the maps and the contact rules have them: heart CO16, key CO15,
		// coin, magnet, meat CO19. They only drop pickups, so they hold no particles.
		this.heartPool = new ParticlePool(this.screen, BlockType.CO16, 0);
		this.keyPool = new ParticlePool(this.screen, BlockType.CO15, 0);
		this.nextCoinPool = new ParticlePool(this.screen, BlockType.COIN, 0);
		this.coinPoolI = new ParticlePool(this.screen, BlockType.MAGNET, 0);
		this.coinPoolJ = new ParticlePool(this.screen, BlockType.CO19, 0);
		this.coinPoolG = new PieceGroup(this.screen,
				new PieceConfig(30f, 30f, BlockType.ROCK1.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.ROCK2.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.ROCK3.getLabel(), null, null, null, null, 1f));
		this.coinPoolK = new PieceGroup(this.screen,
				new PieceConfig(30f, 30f, BlockType.WOBA1.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.WOBA2.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.WOBA1.getLabel(), null, null, null, null, 1f));
		this.coinPoolL = new PieceGroup(this.screen,
				new PieceConfig(30f, 30f, BlockType.ICEBA1.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.ICEBA2.getLabel(), null, null, null, null, 1f),
				new PieceConfig(30f, 30f, BlockType.ICEBA1.getLabel(), null, null, null, null, 1f));
		this.coinBrickPool = new StringPieceGroup(this.screen, BlockType.BRICKA1.getLabel());
		this.coinPoolG.attachBodies();
		this.coinPoolK.attachBodies();
		this.coinPoolL.attachBodies();
		this.coinBrickPool.attachBodies(this.physicsWorld);
		this.coinPoolD = new ShotPool(this.screen, this, BlockType.CO14, 4);
		this.bombPoolSet = new ShotPool(this.screen, this, BlockType.CO13, 6);
		this.bombPool = new BombPool(this.screen, this, BlockType.BOMBA, 3);
		this.nextBombPool = new BombPool(this.screen, this, BlockType.BOBABOM1, 6);
		this.dustEffect = new LevelEffect(this.screen, BlockType.PUFF, 0.6f);
		this.meatEffect = new LevelEffect(this.screen, BlockType.GLOW, 1.0f);
		this.bgEffect = new HitMark(this.screen, BlockType.SPARK, 0.3f);
		this.cameraHelper = new Sprite(this.screen.getGuiAtlas().findRegion("glowfull"));
		this.cameraHelper.setSize(getScreenWidth() * 0.12f, getScreenWidth() * 0.12f);
		this.confuBody = (IndexedPhysicsActor) this.screen.getAssets().getMelriBex().create(BlockType.CONFU);
		this.confuBody.moveBy(0.05f, 0.05f);
	}

	/**
	 * The player: the skeleton of the selected monster under the player's name, with a body, and
	 * the monster's character class (ids 1-26 CharacterVariant01-26, 27-36 PlayerVariantA-J).
	 */
	private void buildPlayer() {
		MoonType moon = MoonType.fromId(this.screen.getSave().getSaveData().getActorIndex());
		if (moon == MoonType.NONE) moon = MoonType.GREENMON;
		this.player = new IndexedPhysicsActor(EntityTags.PLAYER_NAME,
				this.screen.getAssets().loadAtlas(moon.getSpritePath(".atlas")), moon.getSpritePath(".json"), moon.getActorType());
		// The skeleton is scaled to a fifth of the screen's height times the configured body scale;
		// its size makes the body.
		float scale = 0.2f * 720f * actorBodyScale / this.player.getSprite().getHeight();
		this.player.setScaleX2(scale);
		this.player.setScaleY2(scale);
		this.player.updateSpriteLayout(false);
		this.player.setLabel("BOX");
		this.player.setCollidable(true);
		// The player's body from the configured actor scales: density, friction, restitution and
		// gravity scale.
		this.player.setSpeedMultiplier(actorDensityScale);
		this.player.setAlphaFade(actorFrictionScale);
		this.player.setTintScale(actorRestitutionScale);
		this.player.setScaleY(actorGravityScale);
		this.player.setPosition(this.startPosition.x, this.startPosition.y);
		this.screen.getAssets().getMelriBex().attachBody(this.physicsWorld, this.player);
		this.playerState = createCharacter(moon.getId());
		this.playerState.attach(this.player);
		this.bodies.add(this.player);
	}

	private BaseActor createCharacter(int id) {
		switch (id) {
			case 2: return new CharacterVariant02(this.screen);
			case 3: return new CharacterVariant03(this.screen);
			case 4: return new CharacterVariant04(this.screen);
			case 5: return new CharacterVariant05(this.screen);
			case 6: return new CharacterVariant06(this.screen);
			case 7: return new CharacterVariant07(this.screen);
			case 8: return new CharacterVariant08(this.screen);
			case 9: return new CharacterVariant09(this.screen);
			case 10: return new CharacterVariant10(this.screen);
			case 11: return new CharacterVariant11(this.screen);
			case 12: return new CharacterVariant12(this.screen);
			case 13: return new CharacterVariant13(this.screen);
			case 14: return new CharacterVariant14(this.screen);
			case 15: return new CharacterVariant15(this.screen);
			case 16: return new CharacterVariant16(this.screen);
			case 17: return new CharacterVariant17(this.screen);
			case 18: return new CharacterVariant18(this.screen);
			case 19: return new CharacterVariant19(this.screen);
			case 20: return new CharacterVariant20(this.screen);
			case 21: return new CharacterVariant21(this.screen);
			case 22: return new CharacterVariant22(this.screen);
			case 23: return new CharacterVariant23(this.screen);
			case 24: return new CharacterVariant24(this.screen);
			case 25: return new CharacterVariant25(this.screen);
			case 26: return new CharacterVariant26(this.screen);
			case 27: return new PlayerVariantA(this.screen);
			case 28: return new PlayerVariantB(this.screen);
			case 29: return new PlayerVariantC(this.screen);
			case 30: return new PlayerVariantD(this.screen);
			case 31: return new PlayerVariantE(this.screen);
			case 32: return new PlayerVariantF(this.screen);
			case 33: return new PlayerVariantG(this.screen);
			case 34: return new PlayerVariantH(this.screen);
			case 35: return new PlayerVariantI(this.screen);
			case 36: return new PlayerVariantJ(this.screen);
			default: return new CharacterVariant01(this.screen);
		}
	}

	private void placePlayer(float x, float y) {
		this.player.setPosition(x, y);
		if (this.player.getPhysicsBody() != null) {
			this.player.getPhysicsBody().setLinearVelocity(0f, 0f);
			this.player.getPhysicsBody().setTransform((this.player.getPositionX() + this.player.getRenderedX() / 2f) / 100f,
					(this.player.getPositionY() + this.player.getRenderedY() / 2f) / 100f, 0f);
		}
		updateCameraFollow();
	}

	/**
	 * A run starts: counters, HUD, controls and behaviours back to their start, the level
	 * running, input to the level's buttons.
	 */
	private void startRun() {
		this.levelFinished = false;
		this.gameOver = false;
		this.adPending = false;
		this.transitioning = false;
		this.restarting = false;
		this.inputLocked = false;
		this.adContinueUsed = false;
		this.finishTimer = 0f;
		this.cameraShift = 0f;
		this.shakeFrames = 0;
		this.hud.resetAll();
		this.hud.getTimerPanel().setValue(this.timerSeconds);
		this.controls.reset();
		this.controls.setDisabled(false);
		this.contactHandler.reset();
		this.enemyBehaviour.resetBosses();
		this.enemyBehaviour.onStart();
		this.itemRenderer.reset();
		this.itemRenderer.resetReward();
		this.respawnPending = false;
		setPaused(false);
		placePlayer(this.startPosition.x, this.startPosition.y);
		this.screen.getGameLogic().ensureMinimumLives();
		Gdx.input.setInputProcessor(this.uiStage);
	}

	/**
	 * The current level again, from its map.
	 */
	public void restart() {
		if (this.mapPath != null) {
			exitToLevel(this.mapPath);
		}
	}

	/**
	 * The pause panel's restart after its ad.
	 */
	public void resetLevel(boolean restarting) {
		setRestarting(restarting);
		restart();
	}

	/**
	 * After a rewarded continue (replay false) the run goes on from the level's start with the
	 * lives made up again and, when it ran out, the level's time; a replay starts the level
	 * again. reason is the failed panel's continue mode, which both ways of going on share.
	 */
	public void restartLevel(int reason, boolean replay) {
		if (replay) {
			restart();
			return;
		}
		this.adContinueUsed = true;
		this.gameOver = false;
		this.adPending = false;
		this.transitioning = false;
		this.screen.getGameLogic().ensureMinimumLives();
		if (this.hud.getTimerPanel().updateTimer() <= 0) {
			this.hud.getTimerPanel().setValue(this.timerSeconds);
		}
		placePlayer(this.startPosition.x, this.startPosition.y);
		this.playerState.returnToIdle(true);
		this.itemRenderer.startAnimation();
		Gdx.input.setInputProcessor(this.uiStage);
		setPaused(false);
	}

	/**
	 * One frame of the running level: input, physics, contacts (through the world's listener),
	 * enemies, the player's character, the camera, then the bodies, the effects and the HUD.
	 */
	public void updateFrame(Batch batch) {
		if (this.player == null) return;
		// One frame's time, as the level's other timers count it.
		float delta = 0.0167f * getFrameScale();
		boolean running = !this.paused && !this.adPending && !this.transitioning && !this.hideSecret;
		// The level's buttons take the input whenever no panel holds it (starting a level clears
		// it for the fade).
		if (Gdx.input.getInputProcessor() == null) {
			Gdx.input.setInputProcessor(this.uiStage);
		}
		this.controls.update();
		if (running) {
			// The world steps by the configured step time; in while-step mode as many steps as
			// fit in the frame's time.
			if (enableWhileStepMode) {
				this.unsteppedTime += delta;
				while (this.unsteppedTime >= stepTime) {
					this.physicsWorld.step(stepTime, 6, 2);
					this.unsteppedTime -= stepTime;
				}
			} else {
				this.physicsWorld.step(stepTime, 6, 2);
			}
			if (this.respawnPending) {
				this.respawnPending = false;
				placePlayer(this.startPosition.x, this.startPosition.y);
			}
			for (IndexedPhysicsActor body : this.bodies) {
				if (body.getPhysicsBody() != null && body.getPhysicsBody().getType() != BodyDef.BodyType.StaticBody) {
					// Skeleton (centered) sprites add half their size to the body's point: the offsets
					// take it back, so their bounds lie on their bodies as the others' do.
					body.setTargetFrame(100f, body.isCentered() ? -body.getRenderedX() : 0f,
							body.isCentered() ? -body.getRenderedY() : 0f, getSpeedFactor(), enableSmoothMotion);
					body.syncRotation(getBoostFactor());
				}
			}
			this.playerState.updateCharge();
			this.enemyBehaviour.checkPlayerFall();
			this.itemRenderer.updateEffects();
			this.coinPoolD.update(delta);
			this.bombPoolSet.update(delta);
			this.bombPool.update(delta);
			this.nextBombPool.update(delta);
			checkFinish(delta);
		}
		updateCamera(true);

		batch.setProjectionMatrix(this.camera.combined);
		batch.begin();
		this.itemRenderer.renderScreen(batch, this.screen.getGameManager().getSkeletonRenderer());
		this.coinPoolG.render(batch);
		this.coinPoolK.render(batch);
		this.coinPoolL.render(batch);
		this.coinBrickPool.render(batch);
		this.coinPoolD.draw(batch);
		this.bombPoolSet.draw(batch);
		this.bombPool.draw(batch);
		this.nextBombPool.draw(batch);
		ParticlePool[] pools = {this.sparkPool, this.dustPool, this.starPool, this.flashPool, this.ringPool, this.smokePool,
				this.heartPool, this.keyPool, this.nextCoinPool, this.coinPoolI, this.coinPoolJ};
		for (ParticlePool pool : pools) {
			pool.draw(batch, running ? delta : 0f);
		}
		this.bgEffect.draw(batch, running ? delta : 0f);
		this.screen.getWorldEffects().draw(batch, running ? delta : 0f);
		batch.end();

		this.hud.drawHud(batch);
		this.uiStage.act(delta);
		this.uiStage.draw();
		if (this.messageDialog != null && this.messageDialog.getAlpha() > 0f) {
			this.messageDialog.render(batch);
		}
	}

	/**
	 * The level is won once the flag has been reached (the contact rules deactivate it) or the
	 * last boss has fallen; the complete flow starts a second later, after the flag's animation.
	 */
	private void checkFinish(float delta) {
		if (!this.levelFinished) {
			for (IndexedPhysicsActor body : this.bodies) {
				if (body.getOwner() == BlockType.BANDERA && !body.isActive()) {
					this.levelFinished = true;
				}
				if (body.getText().contains("HUD_NULL") && body.isHidden()) {
					this.levelFinished = true;
				}
			}
			if (this.levelFinished) {
				this.controls.setDisabled(true);
				this.finishTimer = 0f;
			}
			return;
		}
		if (this.finishTimer < 1f) {
			this.finishTimer += delta;
			if (this.finishTimer >= 1f) {
				// The counts of this level only: onLevelCompleted banks them in the save.
				this.screen.getGameLogic().onLevelCompleted(this.rewardSource, this.hud.getCollectAnimator().updateTimer(),
						this.hud.getTimerPanel().updateTimer(), this.hud.getCounterA().getCount(), this.hud.getCoinPanel().getCount(),
						this.hud.getScoreLabel().getValue(), this.hud.getCounterB().getCount(), this.hud.getBonusPanel().updateTimer(),
						this.hud.getBombPanel().updateTimer());
			}
		}
	}

	/**
	 * Leaves the level: every body goes out of the world and the actor list is emptied.
	 */
	public void unload() {
		this.gameLoaded = false;
		this.player = null;
		Array<Body> worldBodies = new Array<Body>();
		this.physicsWorld.getBodies(worldBodies);
		for (Body body : worldBodies) {
			this.physicsWorld.destroyBody(body);
		}
		this.bodies.clear();
	}

	/**
	 * After a resume the world's bodies are woken, so nothing sleeps through the pause.
	 */
	public void disposePhysics() {
		for (IndexedPhysicsActor body : this.bodies) {
			if (body.getPhysicsBody() != null && body.getPhysicsBody().isActive()) {
				body.getPhysicsBody().setAwake(true);
			}
		}
	}

	public void disposeAll() {
		unload();
		if (this.itemRenderer != null) this.itemRenderer.disposeEffects();
		if (this.debugRenderer != null) this.debugRenderer.dispose();
		this.uiStage.dispose();
		this.physicsWorld.dispose();
	}
}
