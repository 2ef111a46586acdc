/*
 * Runs the game's whole life cycle as the libGDX application listener. create builds the shared
 * viewport, managers, sprite batch, grayscale shader and the request callback object. render then
 * runs a staged start-up: the first frame makes the save holder, the asset bundle, the progress
 * bar and the splash textures; later frames do nothing until the bundle's update reports true,
 * draw the splash until loading finishes, and then run a one-time step that builds the UI styles
 * and the LevelController, which draws every frame after that. Other game objects reach shared
 * state through the getters, several of which build their object on first use. The callback object
 * is handed to the game service in that one-time step and flushed on each full frame, and dispose
 * releases what the screen holds.
 */
package app.blocks;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.StringBuilder;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.sprite.IndexedPhysicsActor;
import app.sprite.PhysicsActor;
import app.controls.AudioManager;
import app.controls.CallerType;
import app.controls.DeferredUpdater;
import app.controls.GameManager;
import app.controls.MonsterRewardHandler;
import app.controls.LevelController;
import i18n.Translator;
import app.mapbuilder.BaseMapBuilder;
import app.mapbuilder.MapBuilder;
import resources.ActorAssets;
import resources.SpriteLoader;
import game.save.GameEvent;
import widgets.ProgressBar;
import widgets.Rectangle;

/**
 * create stores this instance in GameBase.game before it builds anything else. Most style, atlas
 * and skin fields stay null until loadUi runs in render's one-time load step, so their getters
 * return null before then.
 */
public class GameScreen extends ApplicationAdapter {
   public static boolean debugEnabled;
   public static float speedFactor = 0.6F;
   private final GameService game;
   private boolean campaignMode;
   /**
    * True until render's one-time load step runs. After that, render takes the per-frame branch
    * that draws the level controller instead of repeating the set-up.
    */
   private boolean needsLoad = true;
   /**
    * Read by drawSplash to decide whether the progress bar is drawn, and by the load step, which
    * disposes the splash background only while this is false. It is changed through setShowHud.
    */
   private boolean showHud;
   /**
    * Set through setPendingEffect. The next frame that reaches render's per-frame branch plays
    * sound 28 once and clears the flag, so repeated sets before that frame still give a single
    * sound.
    */
   private boolean pendingEffect;
   private boolean rewardPending;
   /**
    * When true, render returns right after the start-once check, so the intro timer, the level
    * drawing, the callback flush and the controller lookup are all skipped for that frame. create
    * sets it on non-desktop platforms when cursorEnabled is true.
    */
   private boolean paused;
   /**
    * Makes render call the game service's stop() once, on the first frame whose asset update
    * reports true.
    */
   private boolean needsStart = true;
   /**
    * Marks the frame that creates the save holder, asset bundle, progress bar and splash textures.
    * render clears it at once, so that work runs a single time and nothing else happens on that
    * frame.
    */
   private boolean firstFrame = true;
   private boolean navigationEnabled;
   private boolean tutorialActive;
   /**
    * Starts true but is overwritten on the first frame with the save data's first-open flag, so
    * the starting amounts written by configureRenderer are set only on a first launch.
    */
   private boolean needsRendererSetup = true;
   /**
    * While true and the assets are not finished, render draws the splash; render sets it to false
    * once the assets finish. setShowSplash lets callers turn it off earlier, which leaves those
    * frames blank.
    */
   private boolean showSplash = true;
   /**
    * Set through setPendingStart. render consumes it on its next full frame and resumes all music
    * if the audio manager exists.
    */
   private boolean pendingStart;
   private boolean cursorEnabled;
   private boolean skipFade;
   private boolean spareFlag;
   private final float introDuration = 120.0F;
   /**
    * Grows each frame by computeFrameStep() * 0.0167, which tracks elapsed seconds. At 60 fps the
    * step is about 1.0, so the timer gains 0.0167 per frame and reaches 120 after roughly 7,200
    * frames, about two minutes. At 30 fps the step doubles and so does the gain, keeping the same
    * wall-clock pace.
    */
   private float introTimer;
   /**
    * Set once introTimer reaches 120; from then on render stops advancing the timer.
    */
   private boolean introDone;
   private String lastMessage;
   /**
    * The fragment stage reads a float uniform named grayscale: 1 keeps the texture colour, 0 gives
    * full gray, and values in between mix the two. It is built in create and released in dispose.
    */
   ShaderProgram shader;
   private SpriteBatch batch;
   /**
    * Built lazily by getProjection from the window size at that moment and never rebuilt, unlike
    * the viewport, which resize updates.
    */
   private Matrix4 projection;
   private ScalingViewport viewport;
   private GameEvent save;
   /**
    * The callback object built in create. render registers it with the game service during the
    * load step and calls its flush on each full frame.
    */
   private DeferredUpdater adListener;
   /**
    * Null until render's load step. getLevelScreen, hasEnoughCoins and most callback methods
    * dereference it without a check, so they need that step to have run.
    */
   private LevelController gameLogic;
   private final LevelStats stats = new LevelStats();
   private WorldEffects worldEffects;
   private GameManager gameManager;
   private AudioManager effectPlayer;
   /**
    * Built lazily by getMonsterRewardHandler. render clears its pending state each frame only if
    * it already exists, so rendering alone never creates it.
    */
   private MonsterRewardHandler inputHandler;
   /**
    * Created in the load step. translate throws a NullPointerException if it is called before
    * then.
    */
   private Translator translator;
   /**
    * Set by initController to the first connected controller found. It stays null when none is
    * connected at lookup time.
    */
   Controller controller;
   private TextureAtlas guiAtlas;
   private Skin uiSkin;
   private TextureRegion balloonRegion;
   private Rectangle statusBar;
   private ProgressBar progressBar;
   private TextureAtlas headsAtlas;
   private Button.ButtonStyle leftButton;
   private Button.ButtonStyle rightButton;
   private Button.ButtonStyle jumpButton;
   private Button.ButtonStyle bombButton;
   private Button.ButtonStyle throwButton;
   private Button.ButtonStyle exitButton;
   private Button.ButtonStyle sliceButton27;
   private Button.ButtonStyle sliceButton13;
   private Button.ButtonStyle sliceButton28;
   private Button.ButtonStyle homeButton;
   private Button.ButtonStyle shopButton;
   private Button.ButtonStyle previousButton;
   private Button.ButtonStyle continueButton;
   private Button.ButtonStyle worldButton;
   private Button.ButtonStyle skinButton;
   private Button.ButtonStyle settingsButton;
   private Button.ButtonStyle slotButton;
   private Button.ButtonStyle storeButton;
   private Button.ButtonStyle plusButton;
   private Button.ButtonStyle minusButton;
   private Button.ButtonStyle nextButton;
   private Button.ButtonStyle calButton;
   private Button.ButtonStyle calButtonAlt;
   private TextButton.TextButtonStyle menuButtonStyle;
   private TextButton.TextButtonStyle orangeButtonStyle;
   private CheckBox.CheckBoxStyle checkBoxStyle;
   /**
    * The logo and the two splash textures are loaded on the first frame with linear filtering and
    * are drawn by drawSplash.
    */
   private Texture logo;
   /**
    * The logo and corner sizes are computed once in create from the window size at start-up. A
    * later resize does not change them, so the splash keeps its start-up layout.
    */
   private float logoWidth;
   private float logoHeight;
   private float cornerWidth;
   private float cornerHeight;
   /**
    * Height-to-width ratio of the splash logo; create applies the same 0.584 when it computes
    * logoHeight.
    */
   private final float logoAspect = 0.584F;
   private float aspectRatio;
   private float screenWidth;
   private float screenHeight;
   public Integer pendingLevel = null;
   private Texture splashBackground;
   private Texture splashLogo;
   private ActorAssets assets;
   /**
    * Holds the result of the latest translate call and is overwritten by each call.
    */
   String translated = "";
   boolean sceneReady = false;
   boolean loaded = false;
   /**
    * Shared by every formatTime call. The builder returned is this same instance and its contents
    * are replaced on the next call, so callers must use or copy the text before they format again.
    */
   StringBuilder timeBuilder = new StringBuilder();
   /**
    * Set on the first qualifying initController() call and never cleared in this class.
    */
   boolean controllerLookedUp = false;
   boolean endless = false;

   /**
    * Registers the background, card and tile sheets with SpriteLoader on non-Android platforms. It
    * is called from getAssets before the asset bundle is built. Each path is passed with a second
    * argument of 1, except the twelve beach, candy and sweet backgrounds, which get 8.
    */
   private void loadDesktopTextures() {
      SpriteLoader.reset();
      int low = 1;
      SpriteLoader.load("data/sprites/sheets/backgrounds/cas1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/cas2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/delv1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/delv2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/des1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dgic.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dgoc.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dung1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dung2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/fades3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/far1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/far2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/forest1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/forest2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/iceba1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/iceba2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lav1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lav2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lsw.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sewer1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sewer2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/toon1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/toon2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/valey.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/valey1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/viljun.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/villav1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/villav2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/farw.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/newin.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/duwin.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/night.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/des2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/seco.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/arido.png", low);
      // The twelve sheets below take 8 instead of 1. The variable is set back to 1 afterwards for
      // the rest of the list.
      low = 8;
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach4.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy4.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet4.png", low);
      low = 1;
      SpriteLoader.load("data/sprites/sheets/backgrounds/space1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/space2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/space3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet1.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet2.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet3.png", low);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet4.png", low);
      SpriteLoader.load("data/ui/lcards.png", low);
      SpriteLoader.load("data/sprites/sheets/forest/forest.png", low);
      SpriteLoader.load("data/sprites/sheets/forest/tapa.png", low);
      SpriteLoader.load("data/sprites/sheets/castle/cast.png", low);
      SpriteLoader.load("data/sprites/sheets/desertlav/deslav.png", low);
      SpriteLoader.load("data/sprites/sheets/desx/desert.png", low);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", low);
      SpriteLoader.load("data/sprites/sheets/icedg/icedun.png", low);
      SpriteLoader.load("data/sprites/sheets/icew/iceset.png", low);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", low);
      SpriteLoader.load("data/sprites/sheets/lavaw/fogg.png", low);
      SpriteLoader.load("data/sprites/sheets/sewe/sew.png", low);
      SpriteLoader.load("data/sprites/sheets/toon/cart.png", low);
      SpriteLoader.load("data/sprites/sheets/valley/val.png", low);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", low);
      SpriteLoader.load("data/sprites/sheets/vilagelav/vilax.png", low);
      SpriteLoader.load("data/sprites/sheets/vilagelav/vilax2.png", low);
      SpriteLoader.load("data/sprites/sheets/vilajun/viljn.png", low);
      SpriteLoader.load("data/sprites/sheets/westdes/wesdes.png", low);
      SpriteLoader.load("data/sprites/sheets/westdes/wesdes2.png", low);
      SpriteLoader.load("data/sprites/sheets/westico/westic.png", low);
      SpriteLoader.load("data/sprites/sheets/westico/westic2.png", low);
   }
   /**
    * Android counterpart of loadDesktopTextures, also called from getAssets. It also registers the
    * font, UI and effect sheets, passes 3 for those and for the tile sheets, and passes 8 for
    * every background sheet. A sheet such as cas1.png therefore gets 8 here but 1 on desktop.
    */
   private void loadAndroidTextures() {
      SpriteLoader.reset();
      int medium = 3;
      SpriteLoader.load("data/fonts/turtle.png", medium);
      SpriteLoader.load("data/fonts/nova.png", medium);
      SpriteLoader.load("data/fonts/guy.png", medium);
      SpriteLoader.load("data/sprites/sheets/basics/basic.png", medium);
      SpriteLoader.load("data/sprites/sheets/timer.png", medium);
      SpriteLoader.load("data/ui/heads.png", medium);
      SpriteLoader.load("data/ui/eg.png", medium);
      SpriteLoader.load("data/ui/mea.png", medium);
      SpriteLoader.load("data/ui/bmb.png", medium);
      SpriteLoader.load("data/ui/card.png", medium);
      SpriteLoader.load("data/ui/actprofile.png", medium);
      SpriteLoader.load("data/sprites/sheets/gem.png", medium);
      SpriteLoader.load("data/ui/ping.png", medium);
      SpriteLoader.load("data/sprites/sheets/diagblack.png", medium);
      SpriteLoader.load("data/ui/gui.png", medium);
      SpriteLoader.load("data/ui/gui2.png", medium);
      SpriteLoader.load("data/sprites/sheets/co14.png", medium);
      SpriteLoader.load("data/sprites/sheets/bomba.png", medium);
      SpriteLoader.load("data/sprites/sheets/puff.png", medium);
      SpriteLoader.load("data/sprites/sheets/spark.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/plank.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/brown.png", medium);
      SpriteLoader.load("data/sprites/sheets/magnet.png", medium);
      SpriteLoader.load("data/sprites/sheets/co13.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/bricka1.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/bricka2.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/bricka3.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/concreto.png", medium);
      SpriteLoader.load("data/sprites/sheets/asteroid.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/ast1.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/ast2.png", medium);
      SpriteLoader.load("data/sprites/sheets/pieces/ast3.png", medium);
      // This value is used for all backgrounds, including the space and planet ones that desktop
      // registers with 1.
      int c = 8;
      SpriteLoader.load("data/sprites/sheets/backgrounds/cas1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/cas2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/delv1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/delv2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/des1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dgic.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dgoc.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dung1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/dung2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/fades3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/far1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/far2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/forest1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/forest2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/iceba1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/iceba2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lav1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lav2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/lsw.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sewer1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sewer2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/toon1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/toon2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/valey.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/valey1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/viljun.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/villav1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/villav2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/farw.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/newin.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/duwin.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/night.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/des2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/seco.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/arido.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/space1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/space2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/space3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/planet4.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/beach4.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/candy4.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet1.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet2.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet3.png", c);
      SpriteLoader.load("data/sprites/sheets/backgrounds/sweet4.png", c);
      // From here the card and tile sheets go back to the medium value of 3.
      SpriteLoader.load("data/ui/lcards.png", medium);
      SpriteLoader.load("data/sprites/sheets/forest/forest.png", medium);
      SpriteLoader.load("data/sprites/sheets/forest/tapa.png", medium);
      SpriteLoader.load("data/sprites/sheets/castle/cast.png", medium);
      SpriteLoader.load("data/sprites/sheets/desertlav/deslav.png", medium);
      SpriteLoader.load("data/sprites/sheets/desx/desert.png", medium);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", medium);
      SpriteLoader.load("data/sprites/sheets/icedg/icedun.png", medium);
      SpriteLoader.load("data/sprites/sheets/icew/iceset.png", medium);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", medium);
      SpriteLoader.load("data/sprites/sheets/lavaw/fogg.png", medium);
      SpriteLoader.load("data/sprites/sheets/sewe/sew.png", medium);
      SpriteLoader.load("data/sprites/sheets/toon/cart.png", medium);
      SpriteLoader.load("data/sprites/sheets/valley/val.png", medium);
      SpriteLoader.load("data/sprites/sheets/dunge/dungeon.png", medium);
      SpriteLoader.load("data/sprites/sheets/vilagelav/vilax.png", medium);
      SpriteLoader.load("data/sprites/sheets/vilagelav/vilax2.png", medium);
      SpriteLoader.load("data/sprites/sheets/vilajun/viljn.png", medium);
      SpriteLoader.load("data/sprites/sheets/westdes/wesdes.png", medium);
      SpriteLoader.load("data/sprites/sheets/westdes/wesdes2.png", medium);
      SpriteLoader.load("data/sprites/sheets/westico/westic.png", medium);
      SpriteLoader.load("data/sprites/sheets/westico/westic2.png", medium);
   }

   /**
    * Only stores references and applies the passed config to GameBase; anything that needs the
    * graphics context waits for create. campaignMode is later passed to the LevelController built
    * in render, and navigationEnabled can be changed afterwards by initController and the
    * controller listener.
    */
   public GameScreen(GameService game, ScreenArgs displayInfo, GameConfig old, boolean campaignMode, boolean navigationEnabled) {
      this.game = game;
      GameBase.applyConfig(old);
      this.campaignMode = campaignMode;
      this.navigationEnabled = navigationEnabled;
   }

   /**
    * Scales the frame time to units of a 60 fps frame: a 16.7 ms frame gives about 1.0 and a 33.3
    * ms frame about 2.0, so per-frame increments multiplied by it keep a steady real-time rate.
    */
   private float computeFrameStep() {
      return Gdx.graphics.getDeltaTime() * 60.0F;
   }

   /**
    * Private, so its only caller is render's load step on a first launch. By then gameLogic has
    * been built, which the Android branch relies on.
    */
   private void configureRenderer() {
      // Writes the starting 3 lives, 10 coins and 3 bombs into the save data and persists them. It
      // needs gameLogic to be set when running on Android.
      this.getSave().getSaveData().setNumberOfHearts(3);
      this.getSave().getSaveData().setNumberOfCoins(10);
      this.getSave().getSaveData().setNumberOfBombs(3);
      this.getSave().save();
      if (Gdx.app.getType() == Application.ApplicationType.Android) {
         this.getGameLogic().getMenu().getDailyPanel().setCountingDown(false);
      }

   }

   /**
    * The answer comes entirely from the level controller's phase check with 100. It needs
    * gameLogic, which is null before render's load step.
    */
   public boolean hasEnoughCoins() {
      return this.getGameLogic().isPhase(100);
   }

   public void initController() {
      // Runs only on desktop. It is called every frame, so controllerLookedUp is what keeps the
      // lookup to a single attempt.
      if (Gdx.app.getType() == Application.ApplicationType.Desktop
         && !this.controllerLookedUp 
         && this.controller == null 
         && Controllers.getControllers() != null 
         && Controllers.getControllers().size > 0) {
         // The flag is set only after a non-empty list is seen. While no controller is attached
         // the condition fails, and the next frame tries again.
         this.controllerLookedUp = true;

         try {
            Iterator iterator = Controllers.getControllers().iterator();
            // Controllers are tried in list order and the first one that reports connected is
            // taken. If none is connected, controller stays null, and because the flag is already
            // set no later frame retries.
            while (iterator.hasNext()) {
               Controller candidate = (Controller) iterator.next();
               if (candidate.isConnected()) {
                  this.controller = candidate;
                  break;
               }
            }

            // navigationEnabled becomes true even when no candidate was accepted and controller
            // stays null.
            this.navigationEnabled = true;
            if (this.controller != null) {
               this.controller.addListener(new ControllerAdapter() {
                  @Override
                  public void connected(Controller controller) {
                     // On reconnection, navigation follows cursorEnabled and the lookup stays
                     // marked as done.
                     GameScreen.this.navigationEnabled = GameScreen.this.cursorEnabled;
                     GameScreen.this.controllerLookedUp = true;
                     super.connected(null);
                  }

                  @Override
                  public void disconnected(Controller controller) {
                     // A disconnect turns navigation back on. The controller field keeps its old
                     // reference, so initController's null check keeps blocking a new lookup.
                     GameScreen.this.navigationEnabled = true;
                     super.disconnected(controller);
                  }
               });
            }
         } catch (Exception ignored) {
            // a failing lookup leaves the state as it was
         }
      }
   }

   /**
    * Formats a duration as hours, minutes and seconds joined by colons, padding any part below 10
    * with a leading zero. Hours are not capped, so 100 hours prints as 100. For 3,725,000 ms the
    * hours are 1, the minutes 62 - 60 = 2 and the seconds 3,725 - 3,720 = 5, giving 01:02:05.
    */
   public StringBuilder formatTime(long millis) {
      this.timeBuilder.clear();
      long hours = TimeUnit.MILLISECONDS.toHours(millis);
      if (hours < 10L) {
         this.timeBuilder.append("0");
         this.timeBuilder.append(hours);
      } else {
         this.timeBuilder.append(hours);
      }

      this.timeBuilder.append(":");
      // MINUTES.toSeconds(hours) multiplies by 60, which here gives the whole hours in minutes, so
      // the subtraction leaves only the minutes within the current hour.
      long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millis));
      if (minutes < 10L) {
         this.timeBuilder.append("0");
         this.timeBuilder.append(minutes);
      } else {
         this.timeBuilder.append(minutes);
      }

      this.timeBuilder.append(":");
      // Subtracts the whole minutes, expressed in seconds, so only the seconds within the current
      // minute remain.
      long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
      if (seconds < 10L) {
         this.timeBuilder.append("0");
         this.timeBuilder.append(seconds);
      } else {
         this.timeBuilder.append(seconds);
      }

      return this.timeBuilder;
   }

   public TextureAtlas getHeadsAtlas() {
      return this.headsAtlas;
   }

   public Skin getUiSkin() {
      return this.uiSkin;
   }

   public CheckBox.CheckBoxStyle getCheckBoxStyle() {
      return this.checkBoxStyle;
   }

   /**
    * Needs the viewport, which create sets. With stretch scaling the world size stays the size the
    * viewport was built with, even after resize.
    */
   public float getViewportWidth() {
      return this.viewport.getWorldWidth();
   }

   public float getViewportHeight() {
      return this.viewport.getWorldHeight();
   }

   /**
    * Builds a stretch viewport from the current window size on first use. create assigns a new
    * viewport unconditionally, so one built here before create is replaced.
    */
   public ScalingViewport getViewport() {
      if (this.viewport == null) {
         this.viewport = new ScalingViewport(Scaling.stretch, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), new OrthographicCamera());
      }

      return this.viewport;
   }

   public GameManager getGameManager() {
      return this.gameManager;
   }

   /**
    * Lazily creates the holder, so configureRenderer and the load step can call save() on it
    * without a null check of their own.
    */
   public GameEvent getSave() {
      if (this.save == null) {
         this.save = new GameEvent(this);
      }

      return this.save;
   }

   /**
    * Built on first call. The callback object's applyValue goes through here, so a reward can
    * create the handler even when render has not.
    */
   public MonsterRewardHandler getMonsterRewardHandler() {
      if (this.inputHandler == null) {
         this.inputHandler = new MonsterRewardHandler(this);
      }

      return this.inputHandler;
   }

   /**
    * Lazily creates a batch. create assigns its own batch unconditionally, so a batch obtained
    * here before create is not the one render draws with afterwards.
    */
   public SpriteBatch getBatch() {
      if (this.batch == null) {
         this.batch = new SpriteBatch();
      }

      return this.batch;
   }

   public Controller getController() {
      return this.controller;
   }

   public boolean isNavigationEnabled() {
      return this.navigationEnabled;
   }

   /**
    * Built once with a bottom-left origin that spans the window size at the first call: for a
    * 1280x720 window it maps (0,0)-(1280,720) onto the screen. Because resize does not touch it,
    * drawSplash keeps that mapping after a resize.
    */
   public Matrix4 getProjection() {
      if (this.projection == null) {
         this.projection = new Matrix4();
         this.projection.setToOrtho2D(0.0F, 0.0F, (float)Gdx.graphics.getWidth(), (float)Gdx.graphics.getHeight());
      }

      return this.projection;
   }

   public AudioManager getEffectPlayer() {
      return this.effectPlayer;
   }

   public GameService getGame() {
      return this.game;
   }

   public boolean isCampaignMode() {
      return this.campaignMode;
   }

   public boolean isShowHud() {
      return this.showHud;
   }

   public LevelController getGameLogic() {
      return this.gameLogic;
   }

   /**
    * Throws a NullPointerException until render's load step has built gameLogic.
    */
   public GameLevelScreen getLevelScreen() {
      return this.gameLogic.getLevelScreen();
   }

   /**
    * The statistics of the runs, recorded when a level ends.
    */
   public LevelStats getStats() {
      return this.stats;
   }

   /**
    * The blasts drawn over the level.
    */
   public WorldEffects getWorldEffects() {
      if (this.worldEffects == null) {
         this.worldEffects = new WorldEffects(this);
      }
      return this.worldEffects;
   }

   public boolean isRewardPending() {
      return this.rewardPending;
   }

   public DeferredUpdater getAdListener() {
      return this.adListener;
   }

   public boolean isCursorEnabled() {
      return this.cursorEnabled;
   }

   /**
    * Loaded from the asset bundle in loadUi, so this returns null before render's load step.
    */
   public TextureAtlas getGuiAtlas() {
      return this.guiAtlas;
   }

   public TextureRegion getBalloonRegion() {
      return this.balloonRegion;
   }

   public Rectangle getStatusBar() {
      return this.statusBar;
   }

   public boolean isTutorialActive() {
      return this.tutorialActive;
   }

   /**
    * This getter and the other button style getters return null until loadUi has run in render's
    * load step.
    */
   public Button.ButtonStyle getLeftButton() {
      return this.leftButton;
   }

   public Button.ButtonStyle getRightButton() {
      return this.rightButton;
   }

   public Button.ButtonStyle getJumpButton() {
      return this.jumpButton;
   }

   public Button.ButtonStyle getBombButton() {
      return this.bombButton;
   }

   public Button.ButtonStyle getThrowButton() {
      return this.throwButton;
   }

   public Button.ButtonStyle getExitButton() {
      return this.exitButton;
   }

   public Button.ButtonStyle getSliceButton27() {
      return this.sliceButton27;
   }

   public Button.ButtonStyle getHomeButton() {
      return this.homeButton;
   }

   public Button.ButtonStyle getSliceButton13() {
      return this.sliceButton13;
   }

   public Button.ButtonStyle getSliceButton28() {
      return this.sliceButton28;
   }

   public Button.ButtonStyle getShopButton() {
      return this.shopButton;
   }

   public void setPendingStart(boolean pendingStart) {
      this.pendingStart = pendingStart;
   }

   public Button.ButtonStyle getPreviousButton() {
      return this.previousButton;
   }

   public void setTutorialActive(boolean tutorialActive) {
      this.tutorialActive = tutorialActive;
   }

   public void onLevelChanged(int index) {
   }

   public Button.ButtonStyle getContinueButton() {
      return this.continueButton;
   }

   public Button.ButtonStyle getWorldButton() {
      return this.worldButton;
   }

   public Button.ButtonStyle getSkinButton() {
      return this.skinButton;
   }

   public Button.ButtonStyle getSettingsButton() {
      return this.settingsButton;
   }

   public Button.ButtonStyle getSlotButton() {
      return this.slotButton;
   }

   public Button.ButtonStyle getStoreButton() {
      return this.storeButton;
   }

   public Button.ButtonStyle getPlusButton() {
      return this.plusButton;
   }

   public Button.ButtonStyle getMinusButton() {
      return this.minusButton;
   }

   public Button.ButtonStyle getNextButton() {
      return this.nextButton;
   }

   public Button.ButtonStyle getCalButton() {
      return this.calButton;
   }

   /**
    * Returns the bundle without creating it, unlike getAssets. render calls it only after the
    * first frame has built the bundle through getAssets.
    */
   public ActorAssets getLoadedAssets() {
      return this.assets;
   }

   public ShaderProgram getShader() {
      return this.shader;
   }

   /**
    * Runs once the graphics context exists and before any render call. The fragment shader turns
    * each texel into a luminance value with weights 0.299, 0.587 and 0.114 and mixes it with the
    * original colour by the grayscale uniform, then tints the result by the vertex colour. For a
    * pure red texel the gray is 0.299, so with grayscale 0.5 red becomes 0.5 * 0.299 + 0.5 * 1 =
    * 0.6495. The vertex stage passes colour and texture coordinates through and projects with
    * u_projTrans, which SpriteBatch fills in.
    */
   @Override
   public void create() {
      GameBase.game = this;
      this.viewport = new ScalingViewport(
         Scaling.stretch, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), new OrthographicCamera()
      );
      // The cached size is the viewport's world size cast to int, which at this point equals the
      // window size, for example 1920 and 1080. With stretch scaling it does not change on resize.
      GameBase.setCachedWidth((int)this.getViewportWidth());
      GameBase.setCachedHeight((int)this.getViewportHeight());
      this.gameManager = new GameManager(this);
      this.effectPlayer = new AudioManager(this, null);
      this.batch = new SpriteBatch();
      // grayscale-capable sprite shader
      this.shader = new ShaderProgram(
         "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\n \nvarying vec4 vColor;\nvarying vec2 vTexCoord;\nvoid main() {\n\tvColor = a_color;\n\tvTexCoord = a_texCoord0;\n\tgl_Position =  u_projTrans * a_position;\n}",
         "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\nvarying LOWP vec4 vColor;\nvarying vec2 vTexCoord;\nuniform sampler2D u_texture;\nuniform float grayscale;\nvoid main() {\n\tvec4 texColor = texture2D(u_texture, vTexCoord);\n\t\n\tfloat gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n\ttexColor.rgb = mix(vec3(gray), texColor.rgb, grayscale);\n\t\n\tgl_FragColor = texColor * vColor;\n}"
      );
      // Splash layout for a 1280-wide window: logoWidth = 0.653 * 1280 * 1.25 = 1044.8 and
      // logoHeight = 1044.8 * 0.584 ≈ 610.2; cornerWidth = 1280 * 0.5078 * 0.34 ≈ 221.0 and
      // cornerHeight = 0.615 * 221.0 ≈ 135.9.
      this.screenWidth = (float)Gdx.graphics.getWidth();
      this.screenHeight = (float)Gdx.graphics.getHeight();
      this.logoWidth = 0.653F * this.screenWidth * 1.25F;
      this.logoHeight = this.logoWidth * 0.584F;
      this.aspectRatio = 0.615F;
      this.cornerWidth = this.screenWidth * 0.5078F;
      this.cornerWidth *= 0.34F;
      this.cornerHeight = 0.615F * this.cornerWidth;
      // Callback object for requests coming back from the game service. applyCount and applyLevel
      // dereference gameLogic without a check, so they need render's load step to have run. save
      // and finish check each step for null, and applyName and refresh only forward to the game
      // service.
      this.adListener = new DeferredUpdater() {
         // Turns the raw code into a RewardType and passes it to the reward handler, creating the
         // handler if needed.
         @Override
         public void applyValue(int rawRewardType) {
            RewardType type = RewardType.fromCode(rawRewardType);
            GameScreen.this.getMonsterRewardHandler().onCollectionEvent(type);
         }

         @Override
         public void applyCount(int amount) {
            // valueApplied is inherited from DeferredUpdater; sound 28 plays only while it is set.
            if (this.valueApplied) {
               GameScreen.this.getEffectPlayer().playSound(28);
            }

            // The secret, the failed screen, the item renderer and the HUD are all hidden before the
            // caller code is acted on. Codes other than CALLER_GAME_FAILED stop after this and the
            // music switch.
            GameScreen.this.getGameLogic().getLevelScreen().setHideSecret(false);
            GameScreen.this.getGameLogic().getFailedScreen().setOffer(false);
            GameScreen.this.getGameLogic().getLevelScreen().getItemRenderer().setCanClaim(false);
            GameScreen.this.getGameLogic().getMenu().setInputLocked(false);
            CallerType gameState = CallerType.fromCode(amount);
            GameScreen.this.getGameLogic().resetFadeIn();
            GameScreen.this.getEffectPlayer().playMapMusic(true);
            switch (gameState) {
               case CALLER_GAME_FAILED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  // If a replay is allowed, the stored stage is restarted. Otherwise the failed
                  // panel is shown, and its last argument is true when lives remain or an extra
                  // life is held.
                  if (GameScreen.this.getGameLogic().getFailedScreen().isRewardPending()) {
                     // The restart uses the failed screen's last continue mode and whether its
                     // reward was shown.
                     GameScreen.this
                        .getGameLogic()
                        .getLevelScreen()
                        .restartLevel(
                           GameScreen.this.getGameLogic().getFailedScreen().getLastContinueMode(),
                           GameScreen.this.getGameLogic().getFailedScreen().isRewardShown()
                        );
                  } else {
                     // Here the failed panel gets 0 as its first argument, while applyLevel passes
                     // the collect animator's timer value.
                     GameScreen.this
                        .getGameLogic()
                        .showLevelFailed(
                           0,
                           false,
                           true,
                           GameScreen.this.gameLogic.getLevelScreen().getHud().getChainBar().getCount() > 0
                              || GameScreen.this.gameLogic.getLevelScreen().getHud().getChainBar().getState() > 0
                        );
                  }
                  break;
               default:
                  break;
            }
         }

         // Forwards the method name to the game service after the three fixed strings.
         @Override
         public void applyName(String method) {
            GameScreen.this.game.showMessage("ads", "rewarded", "reward", method);
         }

         // Unlike applyCount, this clears only the hide-secret flag before it switches on the
         // code; it leaves the failed screen offer, item renderer, menu lock, fade and music as
         // they are. Codes other than the three handled cases do nothing further.
         @Override
         public void applyLevel(int type) {
            GameScreen.this.getGameLogic().getLevelScreen().setHideSecret(false);
            int stars = 0;
            CallerType gameState = CallerType.fromCode(type);
            switch (gameState) {
               // Shows the same failed panel as applyCount's non-replay path, but its first
               // argument is the collect animator's current timer value.
               case CALLER_GAME_FAILED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  GameScreen.this
                     .getGameLogic()
                     .showLevelFailed(
                        GameScreen.this.getGameLogic().getLevelScreen().getHud().getCollectAnimator().updateTimer(),
                        false,
                        true,
                        GameScreen.this.gameLogic.getLevelScreen().getHud().getChainBar().getCount() > 0
                           || GameScreen.this.gameLogic.getLevelScreen().getHud().getChainBar().getState() > 0
                     );
                  break;
               // Star count: a reward source whose base value is a stage id always gives 3.
               // Otherwise the collect animator's timer value is used and raised by one when the
               // animator has finished and the value is below 3, so a finished 2 becomes 3, a
               // finished 3 stays 3 and an unfinished 1 stays 1.
               case CALLER_GAME_COMPLETED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  if (GameScreen.this.getGameLogic().getLevelScreen().getRewardSource() != null
                     && GameLevelScreen.LevelChecks.isStageId(GameScreen.this.getGameLogic().getLevelScreen().getRewardSource().getBaseValue())) {
                     stars = 3;
                  } else {
                     stars = GameScreen.this.getGameLogic().getLevelScreen().getHud().getCollectAnimator().updateTimer();
                     if (GameScreen.this.getGameLogic().getLevelScreen().getHud().getCollectAnimator().isFinished() && stars < 3) {
                        stars++;
                     }
                  }

                  GameScreen.this
                     .getGameLogic()
                     .showCompletePanel(
                        GameScreen.this.getGameLogic().getLevelScreen().getRewardSource(),
                        stars,
                        GameScreen.this.getGameLogic().getLevelScreen().getHud().getTimerPanel().updateTimer(),
                        GameScreen.this.getGameLogic().getLevelScreen().getHud().getCounterA().getCount(),
                        GameScreen.this.getGameLogic().getLevelScreen().getHud().getCoinPanel().getCount()
                     );
                  break;
               // The level stays paused from before the fade until after the phase reset, the
               // level reset and the camera update have run inside the fade callback.
               case CALLER_GAME_PAUSE_RESTART:
                  GameScreen.this.getGameLogic().getLevelScreen().setPaused(true);
                  GameScreen.this.getGameLogic().fadeInThen(new Runnable() {
                     @Override
                     public void run() {
                        GameScreen.this.getGameLogic().setPhase(1);
                        GameScreen.this.getGameLogic().getLevelScreen().resetLevel(true);
                        GameScreen.this.getGameLogic().getLevelScreen().updateCameraFollow();
                        GameScreen.this.getGameLogic().getLevelScreen().setPaused(false);
                     }
                  });
                  break;
               default:
                  break;
            }
         }

         @Override
         public void save() {
            // save() and finish() mirror each other: one shows the failed screen, the item renderer
            // and the HUD, the other hides them. Each step checks for null, so they are harmless
            // before loading finishes.
            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getFailedScreen() != null) {
               GameScreen.this.gameLogic.getFailedScreen().setOffer(true);
            }

            if (GameScreen.this.gameLogic != null
               && GameScreen.this.gameLogic.getLevelScreen() != null
               && GameScreen.this.gameLogic.getLevelScreen().getItemRenderer() != null) {
               GameScreen.this.gameLogic.getLevelScreen().getItemRenderer().setCanClaim(true);
            }

            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getMenu() != null) {
               GameScreen.this.gameLogic.getMenu().setInputLocked(true);
            }
         }

         @Override
         public void finish() {
            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getFailedScreen() != null) {
               GameScreen.this.gameLogic.getFailedScreen().setOffer(false);
            }

            if (GameScreen.this.gameLogic != null
               && GameScreen.this.gameLogic.getLevelScreen() != null
               && GameScreen.this.gameLogic.getLevelScreen().getItemRenderer() != null) {
               GameScreen.this.gameLogic.getLevelScreen().getItemRenderer().setCanClaim(false);
            }

            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getMenu() != null) {
               GameScreen.this.gameLogic.getMenu().setInputLocked(false);
            }
         }

         @Override
         public void reset() {
         }

         // Forwards a fixed share request to the game service; nothing here waits for or checks
         // its outcome.
         @Override
         public void refresh() {
            GameScreen.this.game.showMessage("facebook", "share", "reward", "mechaHandFromShare");
         }
      };
      // On a non-desktop platform with cursorEnabled set, the screen pauses rendering and asks the
      // app to exit, and the method still goes on to load the cursor image.
      if (this.cursorEnabled) {
         if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
            this.paused = true;
            Gdx.app.exit();
         }

         Pixmap p = new Pixmap(Gdx.files.internal("data/cursor.png"));
         Graphics graphics = Gdx.graphics;
         graphics.newCursor(p, 0, 0);
         graphics.setCursor(null);
         p.dispose();
      }
   }

   /**
    * Stretch scaling keeps the world size from create and only changes how it maps onto the new
    * window, for example a 1280x720 world drawn into 1920x1080; the third argument recentres the
    * camera. The logo sizes and the projection are not recomputed. Once gameLogic exists, it is
    * told to resume everything.
    */
   @Override
   public void resize(int width, int height) {
      if (this.viewport != null) {
         this.viewport.update(width, height, true);
      }

      if (this.gameLogic != null) {
         this.gameLogic.resumeAll();
      }
   }

   @Override
   public void render() {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared, to opaque black.
      Gdx.gl.glClear(16384);
      // First frame: only set-up work happens here, and nothing but the clear is drawn.
      if (this.firstFrame) {
         this.firstFrame = false;
         // A holder made earlier through getSave() is replaced here, so references taken
         // before the first frame point to the old instance.
         this.save = new GameEvent(this);
         // getAssets builds the asset bundle here, which also registers the platform's sprite
         // sheets; later frames poll it through getLoadedAssets.
         this.getAssets();
         this.progressBar = new ProgressBar("data/ui/bar.pack", Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
         // The 0.26 height ratio is replaced on each drawSplash call by a ratio derived from the
         // logo position.
         this.progressBar.setWidthRatio(0.9F);
         this.progressBar.setHeightRatio(0.26F);
         // isFirstOpen is read from the holder built a moment ago, and it decides whether the
         // one-time first-launch write happens in the load step.
         this.needsRendererSetup = this.save.getSaveData().isFirstOpen();
         // These textures load straight from internal files, outside the asset bundle, so they are
         // ready before the bundle reports any progress.
         this.splashBackground = new Texture(Gdx.files.internal("data/ui/splashbkg.png"));
         this.splashLogo = new Texture(Gdx.files.internal("data/ui/splashlogo.png"));
         this.logo = new Texture(Gdx.files.internal("data/ui/logo.png"));
         Texture.TextureFilter linear = Texture.TextureFilter.Linear;
         this.splashBackground.setFilter(linear, linear);
         this.splashLogo.setFilter(linear, linear);
         this.logo.setFilter(linear, linear);
      } else if (this.getLoadedAssets().updateAssets()) {
         // Everything in this branch runs only on frames where the bundle's update reports true;
         // on other frames the screen is just cleared. stop() on the game service runs before the
         // paused check, so it happens even when the screen starts paused.
         if (this.needsStart) {
            this.needsStart = false;
            this.getGame().stop();
         }

         if (this.paused) {
            return;
         }

         if (!this.introDone) {
            if (this.introTimer < 120.0F) {
               this.introTimer += this.computeFrameStep() * 0.0167F;
            } else {
               this.introDone = true;
            }
         }

         if (this.inputHandler != null) {
            this.inputHandler.clearPending();
         }

         if (this.pendingStart) {
            this.pendingStart = false;
            if (this.effectPlayer != null) {
               this.effectPlayer.resumeAllMusic();
            }
         }

         // Once the assets are finished the splash ends for good. Until then, the splash is drawn
         // while showSplash is still true.
         if (this.assets.isFinished()) {
            this.showSplash = false;
            if (this.needsLoad) {
               // After this point the splash background is no longer drawn, so it is disposed here
               // unless showHud is set.
               if (this.splashBackground != null && !this.isShowHud()) {
                  this.splashBackground.dispose();
               }

               // The translator and the game manager's screen link come before loadUi, and loadUi
               // builds the skin and styles before the LevelController is constructed. The
               // callback object is registered while gameLogic is still null, a case that its save
               // and finish methods check for.
               this.translator = new Translator(this);
               this.gameManager.attachScreen(this);
               this.needsLoad = false;
               this.loadUi();
               this.game.setRequestHandler(this.adListener);
               this.gameLogic = new LevelController(this, this.campaignMode);
               this.gameLogic.showLevelSelect();
               // The tutorial flag is copied from GameBase.askReviewOpenApp at this moment only;
               // later changes to that static are not picked up here.
               this.tutorialActive = GameBase.askReviewOpenApp;
               // Runs only on a first launch, as read from the save data in the first frame. The
               // save data is written twice: once for the first-launch flag and once inside
               // configureRenderer for the starting amounts.
               if (this.needsRendererSetup) {
                  this.needsRendererSetup = false;
                  this.getSave().getSaveData().setFirstOpen(false);
                  this.getSave().save();
                  this.configureRenderer();
               }
            } else {
               // While the game service reports a reward ready, destroy() is called on it and the
               // enemy, boss and actor sheets are registered again, with 3 if the service reports
               // itself initialized and 1 otherwise. This repeats on each frame for as long as the
               // check stays true.
               if (this.getGame().isRewardReady()) {
                  this.getGame().destroy();
                  if (this.getGame().isInitialized()) {
                     this.loadHighQualityAssets(true);
                  } else {
                     this.loadLowQualityAssets(true);
                  }
               }

               if (this.pendingEffect) {
                  this.pendingEffect = false;
                  this.getEffectPlayer().playSound(28);
               }

               if (this.gameLogic != null) {
                  // The level controller draws with the screen's shared batch on each full frame
                  // after loading.
                  this.getGameLogic().render(this.batch);
               }

               // physics debug overlay with actor names
               if (GameLevelScreen.physicsDebug
                  && this.gameLogic.getLevelScreen().getDebugRenderer() != null
                  && this.getLevelScreen().getPhysicsWorld() != null
                  && this.getLevelScreen().getProjection() != null) {
                  this.getLevelScreen()
                     .getDebugRenderer()
                     .render(this.getLevelScreen().getPhysicsWorld(), this.getLevelScreen().getProjection());
                  // Each element of the bodies list is cast to IndexedPhysicsActor, so any other
                  // type in that list throws a ClassCastException here.
                  Iterator iterator = this.getGameLogic().getLevelScreen().getBodies().iterator();

                  while (iterator.hasNext()) {
                     PhysicsActor actor = (IndexedPhysicsActor)iterator.next();
                     if (actor.getPhysicsBody() != null) {
                        // Font scale for a 1280x720 window: x = 1280 * 0.00032 = 0.4096 and y =
                        // 720 * 0.0013 * 0.4 = 0.3744.
                        this.getGameManager()
                           .getRenderContext()
                           .getFont()
                           .getData()
                           .setScale(Gdx.graphics.getWidth() * 0.00032F, Gdx.graphics.getHeight() * 0.0013F * 0.4F);
                        this.getGameManager().getRenderContext().getFont().setColor(1.0F, 0.0F, 0.0F, 1.0F);
                        this.batch.setProjectionMatrix(this.getLevelScreen().getCameraVector().combined);
                        this.batch.begin();
                        // Body positions are multiplied by 100 into camera space, so a body at
                        // (3.2, 1.5) gets its name drawn at (320, 150). The batch is begun and
                        // ended for each actor, and the font colour is set back to white
                        // afterwards so other text keeps its usual colour.
                        this.getGameManager()
                           .getRenderContext()
                           .getFont()
                           .draw(
                              this.batch,
                              actor.getName(),
                              actor.getPhysicsBody().getPosition().x * 100.0F,
                              actor.getPhysicsBody().getPosition().y * 100.0F
                           );
                        this.batch.end();
                        this.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
                     }
                  }
               }
            }
         } else if (this.showSplash) {
            this.drawSplash(this.batch);
         }

         // On desktop the failed screen's offer is switched on every full frame, splash frames
         // included, so a false set by finish or applyCount lasts at most until the next full
         // frame there.
         if (Gdx.app.getType() == Application.ApplicationType.Desktop && this.gameLogic != null) {
            this.gameLogic.getFailedScreen().setOffer(true);
         }

         // Each full frame ends by flushing the callback object and then trying the controller
         // lookup. Neither runs on the first frame, on frames where the asset update reports
         // false, or while paused.
         if (this.adListener != null) {
            this.adListener.flush();
         }

         this.initController();
      }
   }

   /**
    * Draws the splash background stretched to the window, the logo centred horizontally at 62% of
    * the height, and a corner logo at the bottom right, all in window pixels. For 1280x720 the
    * logo sits at x = 640 - 0.52 * 1044.8 ≈ 96.7, y = 446.4 - 305.1 ≈ 141.3, and the corner logo
    * at x ≈ 1059.0, y = -2.88. render calls it only before the assets finish, which is before the
    * load step can dispose the background.
    */
   public void drawSplash(SpriteBatch batch) {
      batch.setProjectionMatrix(this.getProjection());
      batch.begin();
      batch.setColor(Color.WHITE);
      batch.draw(this.splashBackground, 0.0F, 0.0F, this.screenWidth, this.screenHeight);
      batch.draw(
         this.splashLogo,
         this.screenWidth * 0.5F - 0.52F * this.logoWidth,
         this.screenHeight * 0.62F - this.logoHeight * 0.5F,
         this.logoWidth,
         this.logoHeight
      );
      batch.draw(this.logo, this.screenWidth - this.cornerWidth, -0.004F * this.screenHeight, this.cornerWidth, this.cornerHeight);
      if (this.showHud) {
         // The bar sits just under the logo, raised by 5% of the height: for a 720-high window,
         // barY = 446.4 - 305.1 - barHeight + 36.
         float barY = this.screenHeight * 0.62F
            - this.logoHeight * 0.5F
            - this.progressBar.getHeight()
            + this.screenHeight * 0.05F;
         // The bundle's progress is scaled by 10 and rounded, so a progress of 0.46 gives
         // round(4.6) = 5.
         int progress = Math.round(this.assets.getProgress() * 10.0F);
         // The height ratio passed to the bar is recomputed on every draw from barY, overriding
         // the 0.26 set on the first frame.
         this.progressBar.setHeightRatio(barY / Gdx.graphics.getHeight());
         this.progressBar.draw(batch, progress);
      }

      batch.end();
   }

   /**
    * Looks the key up through the translator and falls back to the key itself when the result is
    * null or empty, so a missing entry shows the raw key. It needs the translator from render's
    * load step.
    */
   public String translate(String text) {
      this.translated = this.translator.lookup(text);
      if (this.translated == null) {
         return text;
      } else {
         return !this.translated.isEmpty() ? this.translated : text;
      }
   }

   /**
    * Releases each held resource that was created, skipping null fields so it works whichever
    * start-up stage was reached. The bundle's AssetManager is disposed last, after the atlases,
    * skin, textures, shader and managers.
    */
   @Override
   public void dispose() {
      if (this.headsAtlas != null) {
         this.headsAtlas.dispose();
      }

      if (this.batch != null) {
         this.batch.dispose();
      }

      if (this.splashBackground != null) {
         this.splashBackground.dispose();
      }

      if (this.gameManager != null) {
         this.gameManager.release();
      }

      if (this.gameLogic != null) {
         this.gameLogic.dispose();
      }

      if (this.effectPlayer != null) {
         this.effectPlayer.disposeAll();
      }

      if (this.progressBar != null) {
         this.progressBar.dispose();
      }

      if (this.uiSkin != null) {
         this.uiSkin.dispose();
      }

      if (this.guiAtlas != null) {
         this.guiAtlas.dispose();
      }

      if (this.splashLogo != null) {
         this.splashLogo.dispose();
      }

      if (this.logo != null) {
         this.logo.dispose();
      }

      if (this.shader != null) {
         this.shader.dispose();
      }

      if (this.assets != null && this.assets.getAssetManager() != null) {
         this.assets.getAssetManager().dispose();
      }
   }

   /**
    * Registers the enemy, door, boss and actor sheets with SpriteLoader, passing 3.
    * loadLowQualityAssets registers the same paths with 1. render picks between the two when the
    * game service reports a reward ready, and the asset bundle's loadAssets calls the low variant.
    * The log flag only adds a Performance log line.
    */
   public void loadHighQualityAssets(boolean log) {
      if (log) {
         Gdx.app.log("Performance", "low usage");
      }

      int good = 3;
      SpriteLoader.load("data/ui/ping.png", good);
      SpriteLoader.load("data/sprites/sheets/bomba.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mace.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mud.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/greenMon.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mush.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/pinguin.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/snail.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/smug.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/spooky.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/torn.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/toucan.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/yelowBat.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/golen.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/halk.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/shooteryelow.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/boba.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/taturana.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/zoi.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/roboforte.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/ciga.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx1.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx2.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx3.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx4.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx7.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx9.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx10.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx11.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx12.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx13.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx14.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx15.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss1.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss2.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss3.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss4.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss5.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss6.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss7.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss8.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss9.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss10.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss11.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss12.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss13.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss14.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss15.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bluemoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/chifremoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/capamoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/caramoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/laramoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/maskmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/jackmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cogumoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/punkmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mushmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/peqmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cornmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/pinmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/pigmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/coemoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cascomoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/tomamoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechamush.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/hamer.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/zorde.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechapunk.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechahand.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/trident.png", good);
      SpriteLoader.load("data/ui/actprofile.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/boca.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bluehair.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/robomodern.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/robogreen.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/roboshield.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bighead.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/greenpin.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/maskpin.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/deathmask.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/lefeye.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/purplemec.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/submou.png", good);
   }

   /**
    * Same paths as loadHighQualityAssets, each passed with 1. The bundle's loadAssets calls this
    * with logging off, while render's reward check calls it with logging on.
    */
   public void loadLowQualityAssets(boolean log) {
      if (log) {
         Gdx.app.log("Performance", "normal usage");
      }

      int good = 1;
      SpriteLoader.load("data/ui/ping.png", good);
      SpriteLoader.load("data/sprites/sheets/bomba.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mace.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mud.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/greenMon.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/mush.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/pinguin.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/snail.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/smug.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/spooky.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/torn.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/toucan.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/yelowBat.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/golen.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/halk.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/shooteryelow.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/boba.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/taturana.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/zoi.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/roboforte.png", good);
      SpriteLoader.load("data/sprites/sheets/inimigo/ciga.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx1.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx2.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx3.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx4.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx7.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx9.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx10.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx11.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx12.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx13.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx14.png", good);
      SpriteLoader.load("data/sprites/sheets/cdoor/pdx15.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss1.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss2.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss3.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss4.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss5.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss6.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss7.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss8.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss9.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss10.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss11.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss12.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss13.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss14.png", good);
      SpriteLoader.load("data/sprites/sheets/bosses/boss15.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bluemoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/chifremoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/capamoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/caramoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/laramoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/maskmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/jackmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cogumoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/punkmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mushmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/peqmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cornmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/pinmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/pigmoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/coemoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/cascomoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/tomamoon.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechamush.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/hamer.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/zorde.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechapunk.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/mechahand.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/trident.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/boca.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bluehair.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/robomodern.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/robogreen.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/roboshield.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/bighead.png", good);
      SpriteLoader.load("data/ui/actprofile.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/greenpin.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/maskpin.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/deathmask.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/lefeye.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/purplemec.png", good);
      SpriteLoader.load("data/sprites/sheets/actors/submou.png", good);
   }

   public Button.ButtonStyle getCalButtonAlt() {
      return this.calButtonAlt;
   }

   public void configureAssets(ActorAssets assets) {
   }

   public TextButton.TextButtonStyle getMenuButtonStyle() {
      return this.menuButtonStyle;
   }

   public TextButton.TextButtonStyle getOrangeButtonStyle() {
      return this.orangeButtonStyle;
   }

   public void setShowSplash(boolean showSplash) {
      this.showSplash = showSplash;
   }

   /**
    * Called once from render's load step; it needs the asset bundle and the game manager's fonts.
    * The two atlases come from the bundle, the skin is filled with the GUI atlas regions plus the
    * default font, and every style below looks up its drawables by name in that skin.
    * Skin.getDrawable throws a GdxRuntimeException for a missing name, so a renamed region makes
    * loading fail here.
    */
   public void loadUi() {
      this.headsAtlas = this.assets.loadAtlas("data/ui/heads.pack");
      this.guiAtlas = this.assets.loadAtlas("data/ui/gui.pack");
      this.uiSkin = new Skin();
      this.uiSkin.addRegions(this.guiAtlas);
      this.uiSkin.add("default-font", this.gameManager.getDefaultFont(), BitmapFont.class);
      this.balloonRegion = this.uiSkin.getRegion("balloon");
      // The status bar has a fixed size of 324 by 256 at scale 1, whatever the window size.
      this.statusBar = new Rectangle();
      this.statusBar.setScale(1.0F);
      this.statusBar.setWidth(324.0F);
      this.statusBar.setHeight(256.0F);
      // Each button style pairs a pressed (down) and a resting (up) drawable. Styles given a
      // checked drawable, such as shop, world and store, show their pressed look while toggled on.
      this.exitButton = new Button.ButtonStyle();
      this.exitButton.down = this.uiSkin.getDrawable("exit2");
      this.exitButton.up = this.uiSkin.getDrawable("exit1");
      this.leftButton = new Button.ButtonStyle();
      this.leftButton.down = this.uiSkin.getDrawable("left1");
      this.leftButton.up = this.uiSkin.getDrawable("left2");
      this.rightButton = new Button.ButtonStyle();
      this.rightButton.down = this.uiSkin.getDrawable("right1");
      this.rightButton.up = this.uiSkin.getDrawable("right2");
      this.jumpButton = new Button.ButtonStyle();
      this.jumpButton.down = this.uiSkin.getDrawable("jump1");
      this.jumpButton.up = this.uiSkin.getDrawable("jump2");
      this.bombButton = new Button.ButtonStyle();
      this.bombButton.down = this.uiSkin.getDrawable("bomba1");
      this.bombButton.up = this.uiSkin.getDrawable("bomba2");
      this.throwButton = new Button.ButtonStyle();
      this.throwButton.down = this.uiSkin.getDrawable("throw1");
      this.throwButton.up = this.uiSkin.getDrawable("throw2");
      this.sliceButton27 = new Button.ButtonStyle();
      this.sliceButton27.down = this.uiSkin.getDrawable("slice27_27");
      this.sliceButton27.up = this.uiSkin.getDrawable("slice26_26");
      this.sliceButton27.checked = this.uiSkin.getDrawable("slice26_26");
      this.homeButton = new Button.ButtonStyle();
      this.homeButton.down = this.uiSkin.getDrawable("home1");
      this.homeButton.up = this.uiSkin.getDrawable("home2");
      this.sliceButton13 = new Button.ButtonStyle();
      this.sliceButton13.down = this.uiSkin.getDrawable("slice13_13");
      this.sliceButton13.up = this.uiSkin.getDrawable("slice13_13");
      this.sliceButton13.checked = this.uiSkin.getDrawable("slice17_17");
      this.sliceButton28 = new Button.ButtonStyle();
      this.sliceButton28.down = this.uiSkin.getDrawable("slice28_28");
      this.sliceButton28.up = this.uiSkin.getDrawable("slice28_28");
      this.sliceButton28.checked = this.uiSkin.getDrawable("slice25_25");
      // The two text button styles use the font manager's font, while the check box style below
      // uses the render context's font.
      this.menuButtonStyle = new TextButton.TextButtonStyle();
      this.menuButtonStyle.font = this.getGameManager().getFontManager().getFont();
      this.menuButtonStyle.up = this.getUiSkin().getDrawable("grey button");
      this.menuButtonStyle.down = this.getUiSkin().getDrawable("green button");
      this.menuButtonStyle.checked = this.getUiSkin().getDrawable("green button");
      this.orangeButtonStyle = new TextButton.TextButtonStyle();
      this.orangeButtonStyle.font = this.getGameManager().getFontManager().getFont();
      this.orangeButtonStyle.up = this.getUiSkin().getDrawable("green button");
      this.orangeButtonStyle.down = this.getUiSkin().getDrawable("orange button");
      this.orangeButtonStyle.checked = this.getUiSkin().getDrawable("orange button");
      // Of the two text styles, only this one has a disabled look, the grey button.
      this.orangeButtonStyle.disabled = this.getUiSkin().getDrawable("grey button");
      this.shopButton = new Button.ButtonStyle();
      this.shopButton.down = this.uiSkin.getDrawable("shop1");
      this.shopButton.up = this.uiSkin.getDrawable("shop2");
      this.shopButton.checked = this.uiSkin.getDrawable("shop1");
      this.nextButton = new Button.ButtonStyle();
      this.nextButton.down = this.uiSkin.getDrawable("next1");
      this.nextButton.up = this.uiSkin.getDrawable("next2");
      this.previousButton = new Button.ButtonStyle();
      this.previousButton.down = this.uiSkin.getDrawable("previous1");
      this.previousButton.up = this.uiSkin.getDrawable("previous2");
      this.continueButton = new Button.ButtonStyle();
      this.continueButton.down = this.uiSkin.getDrawable("cont1");
      this.continueButton.up = this.uiSkin.getDrawable("cont2");
      this.worldButton = new Button.ButtonStyle();
      this.worldButton.down = this.uiSkin.getDrawable("world1");
      this.worldButton.up = this.uiSkin.getDrawable("world2");
      this.worldButton.checked = this.uiSkin.getDrawable("world1");
      this.skinButton = new Button.ButtonStyle();
      this.skinButton.down = this.uiSkin.getDrawable("skin1");
      this.skinButton.up = this.uiSkin.getDrawable("skin2");
      this.skinButton.checked = this.uiSkin.getDrawable("skin1");
      this.settingsButton = new Button.ButtonStyle();
      this.settingsButton.down = this.uiSkin.getDrawable("sett1");
      this.settingsButton.up = this.uiSkin.getDrawable("sett2");
      this.settingsButton.checked = this.uiSkin.getDrawable("sett1");
      this.slotButton = new Button.ButtonStyle();
      this.slotButton.down = this.uiSkin.getDrawable("slotsmall2");
      this.slotButton.up = this.uiSkin.getDrawable("slotsmall");
      // A disabled slot button shows its own third drawable.
      this.slotButton.disabled = this.uiSkin.getDrawable("slotsmall3");
      this.storeButton = new Button.ButtonStyle();
      this.storeButton.down = this.uiSkin.getDrawable("store1");
      this.storeButton.up = this.uiSkin.getDrawable("store2");
      this.storeButton.checked = this.uiSkin.getDrawable("store1");
      this.plusButton = new Button.ButtonStyle();
      this.plusButton.down = this.uiSkin.getDrawable("plus1");
      this.plusButton.up = this.uiSkin.getDrawable("plus2");
      this.minusButton = new Button.ButtonStyle();
      this.minusButton.down = this.uiSkin.getDrawable("minus1");
      this.minusButton.up = this.uiSkin.getDrawable("minus2");
      this.calButton = new Button.ButtonStyle();
      this.calButton.down = this.uiSkin.getDrawable("cal1");
      this.calButton.up = this.uiSkin.getDrawable("cal2");
      this.calButton.checked = this.uiSkin.getDrawable("cal1");
      // calButtonAlt differs from calButton only in its resting drawable.
      this.calButtonAlt = new Button.ButtonStyle();
      this.calButtonAlt.down = this.uiSkin.getDrawable("cal1");
      this.calButtonAlt.up = this.uiSkin.getDrawable("cal3");
      this.calButtonAlt.checked = this.uiSkin.getDrawable("cal1");
      this.checkBoxStyle = new CheckBox.CheckBoxStyle();
      this.checkBoxStyle.font = this.getGameManager().getRenderContext().getFont();
      this.checkBoxStyle.down = this.uiSkin.getDrawable("check2");
      this.checkBoxStyle.up = this.uiSkin.getDrawable("check1");
      this.checkBoxStyle.checked = this.uiSkin.getDrawable("check2");
   }

   /**
    * Builds the asset bundle once and returns the same one afterwards. It first gathers 26 atlas
    * paths for the MapBuilder, then registers the platform's sprite sheets with SpriteLoader, then
    * wraps a MapBuilder with a fixed 1280 by 720 size and the two data files, and finally calls
    * the configureAssets hook. The 1280 by 720 size does not follow the window.
    */
   public ActorAssets getAssets() {
      if (this.assets == null) {
         Array<String> textureNames = new Array<>();
         textureNames.add("data/sprites/sheets/basics/basic.atlas");
         textureNames.add("data/sprites/sheets/co14.atlas");
         textureNames.add("data/sprites/sheets/co13.atlas");
         textureNames.add("data/sprites/sheets/magnet.atlas");
         textureNames.add("data/sprites/sheets/spark.atlas");
         textureNames.add("data/sprites/sheets/puff.atlas");
         textureNames.add("data/sprites/sheets/timer.atlas");
         textureNames.add("data/sprites/sheets/asteroid.atlas");
         textureNames.add("data/sprites/sheets/pieces/ast1.atlas");
         textureNames.add("data/sprites/sheets/pieces/ast2.atlas");
         textureNames.add("data/sprites/sheets/pieces/ast3.atlas");
         textureNames.add("data/sprites/sheets/pieces/bricka1.atlas");
         textureNames.add("data/sprites/sheets/pieces/bricka2.atlas");
         textureNames.add("data/sprites/sheets/pieces/bricka3.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickb1.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickb2.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickb3.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickc1.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickc2.atlas");
         textureNames.add("data/sprites/sheets/pieces/brickc3.atlas");
         textureNames.add("data/sprites/sheets/bomba.atlas");
         textureNames.add("data/sprites/sheets/lava.atlas");
         textureNames.add("data/sprites/sheets/gem.atlas");
         textureNames.add("data/sprites/sheets/water.atlas");
         textureNames.add("data/sprites/sheets/backgrounds/lsw.atlas");
         textureNames.add("data/sprites/sheets/actors/greenMon.atlas");
         if (Gdx.app.getType() == Application.ApplicationType.Android) {
            this.loadAndroidTextures();
         } else {
            this.loadDesktopTextures();
         }

         this.assets = new ActorAssets<>(new MapBuilder(1280.0F, 720.0F, "data/teste.udefs", "data/bodies.body", textureNames) {
            // AssetManager.load only queues each font, sound, atlas and texture; they load later,
            // as the manager is updated. The click sound's file extension comes from
            // BaseMapBuilder, and the low variant of the enemy and actor sheets is registered
            // without a log line.
            @Override
            public void loadAssets(AssetManager manager) {
               int medium = 3;
               SpriteLoader.load("data/ui/pches.png", medium);
               SpriteLoader.load("data/ui/pdchest.png", medium);
               SpriteLoader.load("data/ui/pdia.png", medium);
               manager.load("data/fonts/turtle.fnt", BitmapFont.class);
               manager.load("data/fonts/guy.fnt", BitmapFont.class);
               manager.load("data/fonts/nova.fnt", BitmapFont.class);
               manager.load("data/fonts/guytitle.fnt", BitmapFont.class);
               manager.load("data/sounds/click" + BaseMapBuilder.audioExtension(), Sound.class);
               manager.load("data/sprites/sheets/basics/basic.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/timer.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/co14.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/bomba.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/puff.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/spark.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/plank.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/brown.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/magnet.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/co13.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/bricka1.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/bricka2.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/bricka3.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/concreto.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/asteroid.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/ast1.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/ast2.atlas", TextureAtlas.class);
               manager.load("data/sprites/sheets/pieces/ast3.atlas", TextureAtlas.class);
               manager.load("data/select.png", Texture.class);
               manager.load("data/btselect.png", Texture.class);
               GameScreen.this.loadLowQualityAssets(false);
            }
         });
         this.configureAssets(this.assets);
      }

      return this.assets;
   }

   public void setShowHud(boolean showHud) {
      this.showHud = showHud;
   }

   /**
    * isRewardPending returns this flag; nothing else in this class reads it.
    */
   public void setRewardPending(boolean rewardPending) {
      this.rewardPending = rewardPending;
   }

   public void setPendingEffect(boolean pendingEffect) {
      this.pendingEffect = pendingEffect;
   }

   /**
    * When set, a level starts at once instead of after the fade to black.
    */
   public boolean shouldSkipFade() {
      return this.skipFade;
   }

   public void setSkipFade(boolean skipFade) {
      this.skipFade = skipFade;
   }
}
