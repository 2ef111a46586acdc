package app.blocks;

import app.mapbuilder.BaseMapBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.Random;

/**
 * Shared tuning values held in statics, so every instance and subclass sees the last applyConfig
 * call.
 */
public class GameBase {
	public static GameScreen game;
	public static String appKey = "YOUR_API_KEY";
	public static String timeZone = "America/Sao_Paulo";
	public static String timeZoneRequestPath = "get-time-zone";
	public static String configVersion = "v2.1";
	public static String userTier = "vip";
	public static Boolean featureFlag = true;
	public static String forwardUrl = "https://studio.example/foward.html";
	public static String fallbackUrl = "https://studio.example/foward.html";

	public static String getSessionToken() {return BaseMapBuilder.audioExtension();}

	public static int smallSize = 50;
	public static int mediumSize = 150;
	public static int largeSize = 350;

	protected static float linearDamping = 0f;
	protected static float staticFriction = 0.35f;
	protected static float dynamicFriction = 0.35f;
	protected static float jumpForce = 4f;
	protected static float jumpMultiplier = 1f;
	protected static float offsetX = 0f;
	protected static float scaleX = 1f;
	protected static float scaleY = 1f;
	protected static float gravity = -9.8f;
	protected static float timeStep = 1/60f;
	protected static float slop = 0.01f;
	protected static float density = 1.2f;
	protected static float woodenBoxGravity = 0.5f;
	protected static float speedX = 1f;
	protected static float speedY = 1f;
	protected static float scaleFactorU = 1f;
	protected static float scaleFactorV = 1f;
	protected static float massFactor = 0.5f;
	protected static boolean debugDraw = false;
	protected static boolean showHitboxes = false;
	protected static boolean flipped = false;
	protected static float velocityLimit = 2f;
	protected static float angularLimit = 2.5f;
	protected static float threshold = 0.01f;
	protected static float damping2 = 1f;
	protected static float maxSlope = 1.3f;
	protected static boolean frozen = false;
	protected static float airDrag = 0.008f;
	protected static float groundFriction = 0.4f;
	protected static float wallFriction = 0.43f;
	protected static boolean canJump = true;
	protected static float bounce = -0.25f;
	protected static int score = 0;
	protected static int lives = 2;
	protected static boolean soundEnabled = true;
	protected static boolean musicEnabled = true;
	protected static int level = 1;
	protected static int stage = 7; 
	protected static boolean showAds = true;
	protected static int maxCombo = 10;
	protected static boolean vibrate = false;

    /**
     * Overrides the lazily cached size, for example after a resize; getCachedHeight otherwise
     * keeps its first reading.
     */
    public static void setCachedHeight(Integer h) {
        cachedHeight = h;
    }

    public static void setCachedWidth(Integer w) {
        cachedWidth = w;
    }

	/**
	 * Each field takes the getter on its own line. Field names and getter names often differ, so
	 * go by this pairing, not by the names. maxCombo is never set here.
	 */
	public static void applyConfig(GameConfig cfg) {
		if (cfg != null) {
			linearDamping = (float) cfg.getActorMoveSpeed();
			staticFriction = (float) cfg.getActorJumpForce();
			dynamicFriction = (float) cfg.getActorDoubleJumpForce();
			gravity = (float) cfg.getGravity();
			timeStep = (float) cfg.getStepTime();
			slop = (float) cfg.getRopeForce();
			density = (float) cfg.getPlayBrickPieceTimeOut();
			woodenBoxGravity = (float) cfg.getSampleCameraSmoothFactorTimout();
			speedX = (float) cfg.getForceCorrection();
			speedY = (float) cfg.getSmoothMovementFactor();
			scaleFactorU = (float) cfg.getSmoothAngleFactor();
			scaleFactorV = (float) cfg.getSmoothRopeFactor();
			massFactor = (float) cfg.getLinearYspeedCorrection();
			debugDraw = cfg.isEnableWhileStepMode();
			showHitboxes = cfg.isEnableSmoothMotion();
			flipped = cfg.isEnableSmoothAngle();
			jumpForce = (float) cfg.getActorGravityScale();
			jumpMultiplier = (float) cfg.getActorDensityScale();
			offsetX = (float) cfg.getActorRestitutionScale();
			scaleX = (float) cfg.getActorBodyScale();
			scaleY = (float) cfg.getActorFrictionScale();
			velocityLimit = (float) cfg.getWoodenBoxGravity();
			angularLimit = (float) cfg.getWoodenBoxDensity();
			threshold = (float) cfg.getEggThrowSpeed();
			damping2 = (float) cfg.getPlatformMusicScale();
			maxSlope = (float) cfg.getZoom();
			airDrag = (float) cfg.getPushCameraDown();
			groundFriction = (float) cfg.getMinCameraY();
			wallFriction = (float) cfg.getMinCameraX();
			canJump = cfg.isEnableMobileControls();
			bounce = (float) cfg.getActorMinimumValueY();
			score = cfg.getOutDatedMinimumBuild();
			appKey = cfg.getDailyRewardApiKey();
			timeZone = cfg.getDailyRewardApiLocation();
			timeZoneRequestPath = cfg.getDailyRewardApiFunction();
			configVersion = cfg.getDailyRewardApiVersion();
			userTier = cfg.getDailyRewardApiMode();
			featureFlag = cfg.getDailyRewardEnable();
			forwardUrl = cfg.getLinkToShareIos();
			fallbackUrl = cfg.getLinkToShareAndroid();
			lives = cfg.getActorTreasureProbabilitySpace();
			soundEnabled = cfg.isInfinityContinueReward();
			musicEnabled = cfg.isShowAllPages();
			level = cfg.getAdsCountLimit();
			stage = cfg.getMinimumAsksToDisplay();
			showAds = cfg.isEnableContinueRewardedAds();
			vibrate = cfg.isForceInternetUsage();
			askReviewOpenApp = cfg.isAskReviewOpenApp();
			countdown = cfg.getAskReviewOpenAppLimit();
		} else {
        	// The null-config values are not the declaration defaults. For example, timeStep
        	// 0.00833 is about 1/120, against 1/60 above, and jumpForce is 2.2, against 4.
        	linearDamping = 0.00005f;
        	staticFriction = 0.9f;
        	dynamicFriction = 0.9f;
        	gravity = -9.8f;
        	timeStep = 0.00833f;
        	slop = 0.01f;
        	density = 1.2f;
        	woodenBoxGravity = 0.5f;
        	speedX = 1;
        	speedY = 1;
        	scaleFactorU = 1;
        	scaleFactorV = 1;
        	massFactor = 2;
        	debugDraw = true;
        	showHitboxes = true;
        	flipped = false;
        	jumpForce = 2.2f;
        	jumpMultiplier = 1f;
        	offsetX = 0;
        	scaleX = 1f;
        	scaleY = 1f;
        	velocityLimit = 2f;
        	angularLimit = 2.5f;
        	threshold = 0.015f;
        	damping2 = 0.2f;
        	maxSlope = 1.3f;
        	airDrag = 0.013f;
        	groundFriction = 0.4f;
        	wallFriction = 0.43f;
        	canJump = true;
        	bounce = -0.36f;
        	score = 0;
        	appKey = "YOUR_API_KEY";
    		timeZone = "America/Sao_Paulo";
    		timeZoneRequestPath = "get-time-zone";
    		configVersion = "v2.1";
    		userTier = "vip";
    		featureFlag = true;
    		forwardUrl = "https://studio.example/foward.html";
    		fallbackUrl = "https://studio.example/foward.html";
        	lives = 2;
        	soundEnabled = true;
        	musicEnabled = true;
        	level = 1;
        	stage = 7;
        	showAds = true;
        	vibrate = false;
			askReviewOpenApp = true;
			countdown = 3;
		}
	}

	/**
	 * Declared after applyConfig but still static, so both branches there overwrite them.
	 */
	protected static boolean askReviewOpenApp  = true;

	protected static int countdown = 3;
    
	private static String mp3Extension = ".mp3";
	private static String soundExtension = ".ogg";
	private static String musicExtension = ".ogg";

	public static BlockType findSkin(String key) {
		return BlockType.findByLabel(key);
	}

	/**
	 * Maps onto the 1280×720 base space. Example: 360 → 0.5 of the height, 640 → 0.5 of the width.
	 */
	protected float normalizeY(float value) {
		return value / baseHeight;
	}

	protected float normalizeYInt(int value) {
		return (value * 1f) / baseHeight;
	}

	protected float normalizeX(float value) {
		return value / baseWidth;
	}

	protected float normalizeXInt(int value) {
		return (value * 1f) / baseWidth;
	}

	public float getBoostFactor() {
		return GameBase.scaleFactorU;
	}

	public float getSpeedFactor() {
		return GameBase.speedY;
	}
    
	public boolean isNotNull(Object v) {
		return (v != null);
	}
    
	public boolean isNull(Object v) {
		return (v == null);
	}
    
	/**
	 * The step is scaled by getFrameScale and not clamped. Example: a=0, b=10, t=0.1 with a frame
	 * scale of 2 gives 2. If t times the scale exceeds 1, the result overshoots b.
	 */
	protected float interpolateByTime(float a, float b, float t) {
		return (a + t * getFrameScale() * ((b) - (a)));
	}
    
	/**
	 * True only when every bit of flags is set in number. Example: 0b1011 with flags 0b0011 is
	 * true. Flags of 0 is always true.
	 */
	protected boolean hasFlags(long number, long flags) {
		return (((number) & (flags)) == (flags));
	}

	/**
	 * The same weighting as lerp, with t = factor × getFrameScale(). It is unclamped, so a large
	 * frame scale can push the result past end.
	 */
	protected float blendTimed(float start, float end, float factor) {
		return (((1.0f - (getFrameScale() * factor)) * (start)) + ((getFrameScale() * factor) * (end)));
	}
    
	/**
	 * t is not clamped: 0 gives a, 1 gives b, and values outside 0..1 extrapolate.
	 */
	protected float lerp(float a, float b, float t) {
		return (((1.0f - (t)) * ((a))) + (((t)) * ((b))));
	}
    
	/**
	 * A null asset fails the instanceof test and is skipped.
	 */
	protected <T extends Disposable> void disposeAsset(T asset) {
		if ((asset instanceof Disposable)) {
			asset.dispose();
		}
	}

  /**
   * The phase in this.angle is shared by every actor drawn through this instance, and it advances
   * only on calls that pass the first check.
   */
  protected void drawBobbing(Batch batch, Actor actor, boolean isSpecial) {
	if (actor.isVisible()) {
		float a = this.angle;
		float x = actor.getX();
		float y = actor.getY();
		float w = actor.getWidth();
		float h = actor.getHeight();
		// It steps 0.1 per call and wraps back by one full cycle (2*PI radians) once it reaches
		// 2*PI, as Math.sin treats the value as radians.
		if (a < (float) (2 * Math.PI)) {
			this.angle = a + 0.1f;
		} else {
			this.angle = a - (float) (2 * Math.PI);
		}
		float angle = this.angle;
		// The box moves by diff and shrinks by 2×diff, so its centre stays fixed. Example: diff
		// 0.5, w 100 gives x+0.5 and width 99, with the centre still at x+50.
		float diff = 1.0f * ((float)(Math.sin(angle)));
		if (isSpecial) {
			if (actor instanceof CheckBox) {
				batch.begin();
				batch.draw(((game.getGameLogic().getSelectTexture())), ((x) + (diff)), ((y) + (diff)), (w) - (2 * diff), (h) - (2 * diff));
				batch.end();
			} else if (actor instanceof TextButton) {
				batch.begin();
				batch.draw(((game.getGameLogic().getBtSelectTexture())), ((x) + (diff)), ((y) + (diff)), (w) - (2 * diff), (h) - (2 * diff));
				batch.end();
			} else {
			batch.begin();
			batch.draw(((game.getGameLogic().getSelectTexture())), ((x) + (diff)), ((y) + (diff)), (w) - (2 * diff), (h) - (2 * diff));
			batch.end();
			}
		} else {
		batch.begin();
		batch.draw(((game.getGameLogic().getSelectTexture())), ((x) + (diff)), ((y) + (diff)), (w) - (2 * diff), (h) - (2 * diff));
		batch.end();
		}
	}
  }

	protected int getLeftMargin() {
		return (int) (game.getController().getMapping().buttonDpadDown);
	}

	/**
	 * Top and bottom both read buttonA.
	 */
	protected int getTopMargin() {
		return (int) (game.getController().getMapping().buttonA);
	}

	protected int getRightMargin() {
		return (int) (game.getController().getMapping().buttonB);
	}

	protected int getBottomMargin() {
		return (int) (game.getController().getMapping().buttonA);
	}

	protected int getSlotCount() {
		return (int) (game.getController().getMapping().buttonL1);
	}

	protected int getRowLimit() {
		return (int) (game.getController().getMapping().buttonDpadLeft);
	}

	protected int getColumnCount() {
		return (int) (game.getController().getMapping().buttonX);
	}

	protected int getCellHeight() {
		return (int) (game.getController().getMapping().buttonR2);
	}

	protected int getCellWidth() {
		return (int) (game.getController().getMapping().buttonR1);
	}

	protected int getGridOffset() {
		return (int) (game.getController().getMapping().buttonDpadRight);
	}

	protected int getLineWidth() {
		return (int) (game.getController().getMapping().buttonY);
	}

	protected int getPageSize() {
		return (int) (game.getController().getMapping().buttonB);
	}

	protected int getCapacity() {
		return (int) (game.getController().getMapping().buttonDpadUp);
	}

	protected float getReferenceHeight() {
		return 720f;
	}

	protected float getReferenceWidth() {
		return 1280f;
	}

	/**
	 * Without a viewport the fixed 720 base is returned; otherwise the viewport's world height.
	 */
	protected float getScreenHeight() {
		if (game.getGame().isViewportEnabled() == false) return baseHeight;
		return game.getViewport().getWorldHeight();
	}

	protected float getScreenWidth() {
		if (game.getGame().isViewportEnabled() == false) return baseWidth;
		return game.getViewport().getWorldWidth();
	}
    
	/**
	 * Multiplies Gdx.graphics.getDeltaTime() by 60, so a value of 1/60 gives 1 and 1/30 gives 2.
	 */
	public float getFrameScale() {
    	return (float)(Gdx.graphics.getDeltaTime() * 60f);
	}
    
	final protected boolean active = true;

	private static Integer cachedWidth;
    private static Integer cachedHeight;

    final protected float baseWidth = 1280f;

    final protected float baseHeight = 720f;

    /**
     * Read from Gdx on first use and then fixed until setCachedHeight replaces it.
     */
    protected float getCachedHeight() {
        if (cachedHeight == null) {
            cachedHeight = (Integer) Gdx.graphics.getHeight();
        }
        return (float) (cachedHeight.intValue());
    }

    protected float getCachedWidth() {
        if (cachedWidth == null) {
            cachedWidth = (Integer) Gdx.graphics.getWidth();
        }
        return (float) (cachedWidth.intValue());
    }

  public float getZoomFactor() {
    return GameBase.speedX;
  }

  public float getSpeedLimit() {
    return GameBase.massFactor;
  }

	private final Vector3 bodyPoolA = new Vector3();
	private final Vector3 bodyPoolB = new Vector3();
	
	protected boolean running = true;
	protected StringBuilder textBuffer = new StringBuilder();
	
	protected float spawnInterval = 0.03f;
	protected float jitter = 0.01f;
	protected float offsetY = 0.0f;
	protected float spread = 0.02f;
	
	protected boolean spawning = false;
	protected int maxCount = 8000;

  protected int limit = 20;

  protected int speed = 200;

	protected int spacing = 50;

	protected int margin = 50;
    
	float angle = 0;
	protected Random random = new Random();
}
