package app.blocks;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import app.controls.TouchControls;
import app.level.Level;
import app.sprite.IndexedPhysicsActor;

/**
 * The in-level world: the Box2D world of the level, its camera, the bodies of the level's actors,
 * the player's controls, the HUD and the stage of the level's buttons, with the level being
 * played. This holds what the start and the menus reach; the level itself (map reading, the
 * player, the run's progress) is not built here yet.
 */
public class GameLevelScreen extends GameBase {
	/**
	 * Turns on the physics debug overlay, which also names the actors.
	 */
	public static boolean cameraFollow;

	public static class LevelChecks {
		/**
		 * Boss levels are the ones with a base value; every regular level has 0.
		 */
		public static boolean isStageId(int baseValue) {
			return baseValue > 0;
		}
	}

	private final World physicsWorld;
	private final OrthographicCamera camera;
	private final Matrix4 projection = new Matrix4();
	private final Array<IndexedPhysicsActor> bodies = new Array<IndexedPhysicsActor>();
	private final TouchControls controls;
	private final Stage uiStage;
	private final GameHud hud;
	private Box2DDebugRenderer debugRenderer;
	private Level rewardSource;
	private boolean paused;
	private boolean hideSecret;

	public GameLevelScreen(GameScreen screen) {
		this.physicsWorld = new World(new Vector2(0f, gravity), true);
		this.camera = new OrthographicCamera(getScreenWidth(), getScreenHeight());
		this.camera.position.set(getScreenWidth() / 2f, getScreenHeight() / 2f, 0f);
		this.camera.update();
		if (cameraFollow) this.debugRenderer = new Box2DDebugRenderer();
		this.controls = new TouchControls(this);
		this.uiStage = new Stage(new ScreenViewport(), screen.getBatch());
		this.hud = new GameHud(screen);
		this.hud.addPauseButton(this.uiStage);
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
	}

	public void setHideSecret(boolean hideSecret) {
		this.hideSecret = hideSecret;
	}

	/**
	 * Leaves the level: every body goes out of the world and the actor list is emptied.
	 */
	public void unload() {
		Array<Body> worldBodies = new Array<Body>();
		this.physicsWorld.getBodies(worldBodies);
		for (Body body : worldBodies) {
			this.physicsWorld.destroyBody(body);
		}
		this.bodies.clear();
	}
}
