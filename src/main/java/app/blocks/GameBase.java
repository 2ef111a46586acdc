/*
 * Holds the game's tunable settings as static fields, together with helpers that game classes
 * inherit. applyConfig overwrites nearly all of these statics, either from a GameConfig or from a
 * hard-coded fallback set when the config is null; until it runs, the declaration defaults apply.
 * Instance getters such as getSpeedFactor just read those statics back. Layout helpers normalize
 * against a fixed 1280x720 base and read their numbers from the controller mapping of the static
 * game, which must be set first. Timing helpers scale by getFrameScale so that per-frame steps
 * keep the same speed at any frame rate.
 */
package app.blocks;

import app.mapbuilder.BaseMapBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.Random;

public class GameBase {
	/**
	 * Shared GameScreen used by drawBobbing, the margin and grid getters and the screen-size
	 * getters, so it must be set before any of them is called.
	 */
	public static GameScreen game;
	public static String dailyRewardApiKey = "YOUR_API_KEY";
	public static String dailyRewardApiLocation = "America/Sao_Paulo";
	public static String dailyRewardApiFunction = "get-time-zone";
	public static String dailyRewardApiVersion = "v2.1";
	public static String dailyRewardApiMode = "vip";
	public static Boolean dailyRewardEnable = true;
	public static String linkToShareIos = "https://studio.example/foward.html";
	public static String linkToShareAndroid = "https://studio.example/foward.html";

	public static String getSessionToken() {return BaseMapBuilder.audioExtension();}

	public static int smallSize = 50;
	public static int mediumSize = 150;
	public static int largeSize = 350;

	protected static float actorMoveSpeed = 0f;
	protected static float actorJumpForce = 0.35f;
	protected static float actorDoubleJumpForce = 0.35f;
	protected static float actorGravityScale = 4f;
	protected static float actorDensityScale = 1f;
	protected static float actorRestitutionScale = 0f;
	protected static float actorBodyScale = 1f;
	protected static float actorFrictionScale = 1f;
	protected static float gravity = -9.8f;
	/**
	 * The f suffix makes this a float division, 1/60 of a second; in integer math 1/60 would be 0.
	 */
	protected static float stepTime = 1/60f;
	protected static float ropeForce = 0.01f;
	protected static float playBrickPieceTimeOut = 1.2f;
	protected static float sampleCameraSmoothFactorTimout = 0.5f;
	protected static float forceCorrection = 1f;
	protected static float smoothMovementFactor = 1f;
	protected static float smoothAngleFactor = 1f;
	protected static float smoothRopeFactor = 1f;
	protected static float linearYspeedCorrection = 0.5f;
	protected static boolean enableWhileStepMode = false;
	protected static boolean enableSmoothMotion = false;
	protected static boolean enableSmoothAngle = false;
	protected static float woodenBoxGravity = 2f;
	protected static float woodenBoxDensity = 2.5f;
	protected static float eggThrowSpeed = 0.01f;
	protected static float platformMusicScale = 1f;
	protected static float zoom = 1.3f;
	protected static boolean frozen = false;
	protected static float pushCameraDown = 0.008f;
	protected static float minCameraY = 0.4f;
	protected static float minCameraX = 0.43f;
	protected static boolean enableMobileControls = true;
	protected static float actorMinimumValueY = -0.25f;
	protected static int outDatedMinimumBuild = 0;
	protected static int actorTreasureProbabilitySpace = 2;
	protected static boolean infinityContinueReward = true;
	protected static boolean showAllPages = true;
	protected static int adsCountLimit = 1;
	protected static int minimumAsksToDisplay = 7; 
	protected static boolean enableContinueRewardedAds = true;
	protected static int maxCombo = 10;
	protected static boolean forceInternetUsage = false;

    /**
     * Lets a caller preset the value that getCachedHeight returns; passing null makes the next
     * read take Gdx.graphics.getHeight() again.
     */
    public static void setCachedHeight(Integer h) {
        cachedHeight = h;
    }

    /**
     * Same as setCachedHeight, for the width that getCachedWidth returns.
     */
    public static void setCachedWidth(Integer w) {
        cachedWidth = w;
    }

	/**
	 * Each field takes the getter of its own name on its own line. maxCombo is never set here.
	 */
	public static void applyConfig(GameConfig cfg) {
		if (cfg != null) {
			actorMoveSpeed = (float) cfg.getActorMoveSpeed();
			actorJumpForce = (float) cfg.getActorJumpForce();
			actorDoubleJumpForce = (float) cfg.getActorDoubleJumpForce();
			gravity = (float) cfg.getGravity();
			stepTime = (float) cfg.getStepTime();
			ropeForce = (float) cfg.getRopeForce();
			playBrickPieceTimeOut = (float) cfg.getPlayBrickPieceTimeOut();
			sampleCameraSmoothFactorTimout = (float) cfg.getSampleCameraSmoothFactorTimout();
			forceCorrection = (float) cfg.getForceCorrection();
			smoothMovementFactor = (float) cfg.getSmoothMovementFactor();
			smoothAngleFactor = (float) cfg.getSmoothAngleFactor();
			smoothRopeFactor = (float) cfg.getSmoothRopeFactor();
			linearYspeedCorrection = (float) cfg.getLinearYspeedCorrection();
			enableWhileStepMode = cfg.isEnableWhileStepMode();
			enableSmoothMotion = cfg.isEnableSmoothMotion();
			enableSmoothAngle = cfg.isEnableSmoothAngle();
			actorGravityScale = (float) cfg.getActorGravityScale();
			actorDensityScale = (float) cfg.getActorDensityScale();
			actorRestitutionScale = (float) cfg.getActorRestitutionScale();
			actorBodyScale = (float) cfg.getActorBodyScale();
			actorFrictionScale = (float) cfg.getActorFrictionScale();
			woodenBoxGravity = (float) cfg.getWoodenBoxGravity();
			woodenBoxDensity = (float) cfg.getWoodenBoxDensity();
			eggThrowSpeed = (float) cfg.getEggThrowSpeed();
			platformMusicScale = (float) cfg.getPlatformMusicScale();
			zoom = (float) cfg.getZoom();
			pushCameraDown = (float) cfg.getPushCameraDown();
			minCameraY = (float) cfg.getMinCameraY();
			minCameraX = (float) cfg.getMinCameraX();
			enableMobileControls = cfg.isEnableMobileControls();
			actorMinimumValueY = (float) cfg.getActorMinimumValueY();
			outDatedMinimumBuild = cfg.getOutDatedMinimumBuild();
			dailyRewardApiKey = cfg.getDailyRewardApiKey();
			dailyRewardApiLocation = cfg.getDailyRewardApiLocation();
			dailyRewardApiFunction = cfg.getDailyRewardApiFunction();
			dailyRewardApiVersion = cfg.getDailyRewardApiVersion();
			dailyRewardApiMode = cfg.getDailyRewardApiMode();
			dailyRewardEnable = cfg.getDailyRewardEnable();
			linkToShareIos = cfg.getLinkToShareIos();
			linkToShareAndroid = cfg.getLinkToShareAndroid();
			actorTreasureProbabilitySpace = cfg.getActorTreasureProbabilitySpace();
			infinityContinueReward = cfg.isInfinityContinueReward();
			showAllPages = cfg.isShowAllPages();
			adsCountLimit = cfg.getAdsCountLimit();
			minimumAsksToDisplay = cfg.getMinimumAsksToDisplay();
			enableContinueRewardedAds = cfg.isEnableContinueRewardedAds();
			forceInternetUsage = cfg.isForceInternetUsage();
			askReviewOpenApp = cfg.isAskReviewOpenApp();
			askReviewOpenAppLimit = cfg.getAskReviewOpenAppLimit();
		} else {
        	// The null-config values are not the declaration defaults. For example, stepTime
        	// 0.00833 is about 1/120, against 1/60 above, and actorGravityScale is 2.2, against 4.
        	actorMoveSpeed = 0.00005f;
        	actorJumpForce = 0.9f;
        	actorDoubleJumpForce = 0.9f;
        	gravity = -9.8f;
        	stepTime = 0.00833f;
        	ropeForce = 0.01f;
        	playBrickPieceTimeOut = 1.2f;
        	sampleCameraSmoothFactorTimout = 0.5f;
        	forceCorrection = 1;
        	smoothMovementFactor = 1;
        	smoothAngleFactor = 1;
        	smoothRopeFactor = 1;
        	linearYspeedCorrection = 2;
        	enableWhileStepMode = true;
        	enableSmoothMotion = true;
        	enableSmoothAngle = false;
        	actorGravityScale = 2.2f;
        	actorDensityScale = 1f;
        	actorRestitutionScale = 0;
        	actorBodyScale = 1f;
        	actorFrictionScale = 1f;
        	woodenBoxGravity = 2f;
        	woodenBoxDensity = 2.5f;
        	eggThrowSpeed = 0.015f;
        	platformMusicScale = 0.2f;
        	zoom = 1.3f;
        	pushCameraDown = 0.013f;
        	minCameraY = 0.4f;
        	minCameraX = 0.43f;
        	enableMobileControls = true;
        	actorMinimumValueY = -0.36f;
        	outDatedMinimumBuild = 0;
        	dailyRewardApiKey = "YOUR_API_KEY";
    		dailyRewardApiLocation = "America/Sao_Paulo";
    		dailyRewardApiFunction = "get-time-zone";
    		dailyRewardApiVersion = "v2.1";
    		dailyRewardApiMode = "vip";
    		dailyRewardEnable = true;
    		linkToShareIos = "https://studio.example/foward.html";
    		linkToShareAndroid = "https://studio.example/foward.html";
        	actorTreasureProbabilitySpace = 2;
        	infinityContinueReward = true;
        	showAllPages = true;
        	adsCountLimit = 1;
        	minimumAsksToDisplay = 7;
        	enableContinueRewardedAds = true;
        	forceInternetUsage = false;
			askReviewOpenApp = true;
			askReviewOpenAppLimit = 3;
		}
	}

	/**
	 * Declared after applyConfig, but as a static field it is initialized when the class loads,
	 * before any call, so applyConfig can assign it.
	 */
	protected static boolean askReviewOpenApp  = true;

	protected static int askReviewOpenAppLimit = 3;
    
	private static String mp3Extension = ".mp3";
	private static String soundExtension = ".ogg";
	private static String musicExtension = ".ogg";

	public static BlockType findSkin(String key) {
		return BlockType.findByLabel(key);
	}

	/**
	 * Divides by the fixed 720 base height, so 360 gives 0.5 whatever the real screen size is.
	 */
	protected float normalizeY(float value) {
		return value / baseHeight;
	}

	/**
	 * Multiplying by 1f makes the division float, so 360 gives 0.5 instead of the integer result
	 * 0.
	 */
	protected float normalizeYInt(int value) {
		return (value * 1f) / baseHeight;
	}

	/**
	 * Divides by the fixed 1280 base width, so 640 gives 0.5.
	 */
	protected float normalizeX(float value) {
		return value / baseWidth;
	}

	/**
	 * Float division against 1280, so 640 gives 0.5 instead of 0.
	 */
	protected float normalizeXInt(int value) {
		return (value * 1f) / baseWidth;
	}

	/**
	 * Reads smoothAngleFactor, which applyConfig sets.
	 */
	public float getBoostFactor() {
		return GameBase.smoothAngleFactor;
	}

	/**
	 * Reads smoothMovementFactor, which applyConfig sets.
	 */
	public float getSpeedFactor() {
		return GameBase.smoothMovementFactor;
	}
    
	public boolean isNotNull(Object v) {
		return (v != null);
	}
    
	public boolean isNull(Object v) {
		return (v == null);
	}
    
	/**
	 * Moves from a toward b by t scaled by frame time. With a=0, b=10 and t=0.1 it returns 1 at 60
	 * fps and 2 at 30 fps. t times the scale is not clamped, so a value above 1 goes past b.
	 */
	protected float interpolateByTime(float a, float b, float t) {
		return (a + t * getFrameScale() * ((b) - (a)));
	}
    
	/**
	 * True only when every bit of flags is also set in number. For example, number 0b1011 with
	 * flags 0b0011 gives true, and with 0b0110 gives false; flags 0 always gives true.
	 */
	protected boolean hasFlags(long number, long flags) {
		return (((number) & (flags)) == (flags));
	}

	/**
	 * Gives the same weighting as lerp with t = factor * getFrameScale(). For example, start 0,
	 * end 10 and factor 0.2 at 60 fps give 2.
	 */
	protected float blendTimed(float start, float end, float factor) {
		return (((1.0f - (getFrameScale() * factor)) * (start)) + ((getFrameScale() * factor) * (end)));
	}
    
	/**
	 * t 0 gives a and t 1 gives b; t is not clamped, so values outside 0..1 extrapolate.
	 */
	protected float lerp(float a, float b, float t) {
		return (((1.0f - (t)) * ((a))) + (((t)) * ((b))));
	}
    
	/**
	 * instanceof is false for null, so a null asset is skipped instead of being disposed.
	 */
	protected <T extends Disposable> void disposeAsset(T asset) {
		if ((asset instanceof Disposable)) {
			asset.dispose();
		}
	}

  /**
   * Draws a selection highlight over a visible actor and moves its inset by sin(angle) pixels on
   * each call. Every branch wraps its draw in its own begin and end, so the batch must not already
   * be between begin and end. Only a TextButton with isSpecial set gets the button texture; every
   * other case uses the select texture.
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
		if (a < MathUtils.PI2) {
			this.angle = a + 0.1f;
		} else {
			this.angle = a - MathUtils.PI2;
		}
		float angle = this.angle;
		// diff swings between -1 and 1, and the rectangle moves by diff and shrinks by 2*diff. For
		// example, diff 1 on a 100-wide actor draws 98 wide starting 1 in, and diff -1 draws 102
		// wide starting 1 out.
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

	/**
	 * This and the grid getters below read fields of the static game's controller mapping and
	 * truncate them to int.
	 */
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

	/**
	 * Matches baseHeight, the 720 used by normalizeY.
	 */
	protected float getReferenceHeight() {
		return 720f;
	}

	protected float getReferenceWidth() {
		return 1280f;
	}

	/**
	 * Without a viewport this returns the fixed 720 base height; with one it returns the
	 * viewport's world height.
	 */
	protected float getScreenHeight() {
		if (game.getGame().isViewportEnabled() == false) return baseHeight;
		return game.getViewport().getWorldHeight();
	}

	/**
	 * Without a viewport this returns the fixed 1280 base width; with one it returns the
	 * viewport's world width.
	 */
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

	/**
	 * Static, so one value is shared by every instance; null means it has not been read yet.
	 */
	private static Integer cachedWidth;
    private static Integer cachedHeight;

    final protected float baseWidth = 1280f;

    final protected float baseHeight = 720f;

    /**
     * Reads Gdx.graphics.getHeight() once and returns the stored value after that, so later size
     * changes show only after setCachedHeight(null).
     */
    protected float getCachedHeight() {
        if (cachedHeight == null) {
            cachedHeight = (Integer) Gdx.graphics.getHeight();
        }
        return (float) (cachedHeight.intValue());
    }

    /**
     * Reads Gdx.graphics.getWidth() once and returns the stored value after that, so later size
     * changes show only after setCachedWidth(null).
     */
    protected float getCachedWidth() {
        if (cachedWidth == null) {
            cachedWidth = (Integer) Gdx.graphics.getWidth();
        }
        return (float) (cachedWidth.intValue());
    }

  /**
   * Reads forceCorrection, which applyConfig sets.
   */
  public float getZoomFactor() {
    return GameBase.forceCorrection;
  }

  /**
   * Reads linearYspeedCorrection, which applyConfig sets.
   */
  public float getSpeedLimit() {
    return GameBase.linearYspeedCorrection;
  }

	private final Vector3 bodyPoolA = new Vector3();
	private final Vector3 bodyPoolB = new Vector3();
	
	protected boolean running = true;
	/**
	 * This is libGDX's StringBuilder from com.badlogic.gdx.utils, not java.lang.StringBuilder.
	 */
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
    
	/**
	 * Phase in radians for drawBobbing; it is kept per instance, so each object bobs on its own
	 * cycle.
	 */
	float angle = 0;
	protected Random random = new Random();
}
