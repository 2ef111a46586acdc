package app.blocks;

import com.badlogic.gdx.math.Matrix4;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import q2.i0_2;
import q2.o0_2;

import w1.m_2;
import w1.n_2;

import app.sprite.IndexedPhysicsActor;
import app.sprite.PhysicsActor;
import app.controls.AudioManager;
import gameplay.CallerType;
import app.controls.DeferredUpdater;
import app.controls.GameManager;
import gameplay.InputHandler;
import app.controls.LevelController;
import i18n.Translator;
import app.mapbuilder.BaseMapBuilder;
import app.mapbuilder.MapBuilder;
import resources.ActorAssets;
import resources.SpriteLoader;
import game.save.GameEvent;
import widgets.ProgressBar;
import widgets.Rectangle;

public class GameScreen extends m1.d_2 {
   public static boolean debugEnabled;
   public static float speedFactor = 0.6F;
   private final GameService game;
   private boolean campaignMode;
   /**
    * Cleared once the one-time UI and LevelController setup has run.
    */
   private boolean needsLoad = true;
   private boolean showHud;
   private boolean pendingEffect;
   private boolean rewardPending;
   private boolean paused;
   private boolean needsStart = true;
   private boolean firstFrame = true;
   private boolean adReady;
   private boolean tutorialActive;
   private boolean needsRendererSetup = true;
   private boolean showSplash = true;
   private boolean pendingStart;
   private boolean cursorEnabled;
   private boolean auxFlag;
   private boolean spareFlag;
   private final float introDuration = 120.0F;
   private float introTimer;
   private boolean introDone;
   private String lastMessage;
   i2.o_2 shader;
   private m_2 batch;
   private Matrix4 projection;
   private t2.a_2 viewport;
   private GameEvent rendererHolder;
   private DeferredUpdater adListener;
   private LevelController gameLogic;
   private GameManager gameManager;
   private AudioManager effectPlayer;
   private InputHandler inputHandler;
   private Translator translator;
   t1.a_2 rewardedAd;
   private n_2 guiAtlas;
   private o2.l_2 uiSkin;
   private w1.o_2 balloonRegion;
   private Rectangle statusBar;
   private ProgressBar progressBar;
   private n_2 headsAtlas;
   private o2.a_2.b_2 leftButton;
   private o2.a_2.b_2 rightButton;
   private o2.a_2.b_2 jumpButton;
   private o2.a_2.b_2 bombButton;
   private o2.a_2.b_2 throwButton;
   private o2.a_2.b_2 exitButton;
   private o2.a_2.b_2 sliceButton27;
   private o2.a_2.b_2 sliceButton13;
   private o2.a_2.b_2 sliceButton28;
   private o2.a_2.b_2 homeButton;
   private o2.a_2.b_2 shopButton;
   private o2.a_2.b_2 previousButton;
   private o2.a_2.b_2 continueButton;
   private o2.a_2.b_2 worldButton;
   private o2.a_2.b_2 skinButton;
   private o2.a_2.b_2 settingsButton;
   private o2.a_2.b_2 slotButton;
   private o2.a_2.b_2 storeButton;
   private o2.a_2.b_2 plusButton;
   private o2.a_2.b_2 minusButton;
   private o2.a_2.b_2 nextButton;
   private o2.a_2.b_2 calButton;
   private o2.a_2.b_2 calButtonAlt;
   private o2.p_2.a_2 menuButtonStyle;
   private o2.p_2.a_2 orangeButtonStyle;
   private o2.c_2.a_2 checkBoxStyle;
   private v1.n_2 logo;
   private float logoWidth;
   private float logoHeight;
   private float cornerWidth;
   private float cornerHeight;
   private final float logoAspect = 0.584F;
   private float aspectRatio;
   private float screenWidth;
   private float screenHeight;
   public Integer pendingLevel = null;
   private v1.n_2 splashBackground;
   private v1.n_2 splashLogo;
   private ActorAssets assets;
   /**
    * Holds the result of the last translate() lookup.
    */
   String translated = "";
   boolean sceneReady = false;
   boolean loaded = false;
   o0_2 timeBuilder = new o0_2();
   /**
    * Set on the first qualifying initRewardedAd() call and never cleared in this class.
    */
   boolean adRequested = false;
   boolean endless = false;

   private void loadDesktopTextures() {
      // Clears earlier registrations, so only this list and its values apply to later loads.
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
      // Only the beach, candy and sweet backgrounds use 8 here. The other backgrounds use 1.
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
   private void loadAndroidTextures() {
      // Clears earlier registrations, so only this list and its values apply to later loads.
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
      // Every background uses 8 here. The shared sheets use 3.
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
    * The config is applied to GameBase before anything else in this screen reads it.
    */
   public GameScreen(GameService game, ScreenArgs displayInfo, GameConfig old, boolean campaignMode, boolean adReadyFlag) {
      this.game = game;
      GameBase.applyConfig(old);
      this.campaignMode = campaignMode;
      this.adReady = adReadyFlag;
   }

   private float computeFrameStep() {
      return m1.i_2.b.e() * 60.0F;
   }

   private void configureRenderer() {
      // Writes caps of 3 lives, 10 coins and 3 bombs into the save data and persists them. It
      // needs gameLogic to be set when running on Android.
      this.getRendererHolder().getSaveData().setMaxLives(3);
      this.getRendererHolder().getSaveData().setMaxCoins(10);
      this.getRendererHolder().getSaveData().setMaxBombs(3);
      this.getRendererHolder().save();
      // On Android, touch on the top HUD bar is turned off.
      if (m1.i_2.a.getType() == m1.c_2.a_2.Android) {
         this.getGameLogic().getHud().getTopBar().setTouchEnabled(false);
      }

   }

   /**
    * Returns true only while the level controller is in phase 100.
    */
   public boolean hasEnoughCoins() {
      return this.getGameLogic().isPhase(100);
   }

   public void initRewardedAd() {
      // Runs only on desktop. It is called every frame, so adRequested is what keeps the lookup to
      // a single attempt.
      if (m1.i_2.a.getType() == m1.c_2.a_2.Desktop
         && !this.adRequested 
         && this.rewardedAd == null 
         && t1.g_2.a() != null 
         && t1.g_2.a().p > 0) {
         // The flag is set before the try block, so a lookup that throws is never retried on later
         // frames.
         this.adRequested = true;

         try {
            Iterator iterator = t1.g_2.a().iterator();
            while (iterator.hasNext()) {
               t1.a_2 candidate = (t1.a_2) iterator.next();
               if (candidate.a()) {
                  this.rewardedAd = candidate;
                  break;
               }
            }

            // adReady becomes true even when no candidate was accepted and rewardedAd stays null.
            this.adReady = true;
            if (this.rewardedAd != null) {
               this.rewardedAd.b(new t1.b_2() {
                  @Override
                  public void a(t1.a_2 ad) {
                     GameScreen.this.adReady = GameScreen.this.cursorEnabled;
                     GameScreen.this.adRequested = true;
                     super.a(null);
                  }

                  @Override
                  public void b(t1.a_2 ad) {
                     GameScreen.this.adReady = true;
                     super.b(ad);
                  }
               });
            }
         } catch (Exception ignored) {
            // a failing lookup leaves the state as it was
         }
      }
   }

   /**
    * Formats a duration as HH:MM:SS, padding each field below 10 with a leading "0". Hours are not
    * capped, so 100 hours prints as "100:00:00". The same builder is cleared and returned on every
    * call, so a caller that keeps the result sees it overwritten by the next call.
    */
   public o0_2 formatTime(long millis) {
      this.timeBuilder.clear();
      long hours = TimeUnit.MILLISECONDS.toHours(millis);
      if (hours < 10L) {
         this.timeBuilder.m("0");
         this.timeBuilder.g(hours);
      } else {
         this.timeBuilder.g(hours);
      }

      this.timeBuilder.m(":");
      // MINUTES.toSeconds(h) returns h * 60, which is the same number as h hours expressed in
      // minutes, so subtracting it leaves the minute within the hour. For 3,725,000 ms: 62 total
      // minutes minus 60 gives 2.
      long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millis));
      if (minutes < 10L) {
         this.timeBuilder.m("0");
         this.timeBuilder.g(minutes);
      } else {
         this.timeBuilder.g(minutes);
      }

      this.timeBuilder.m(":");
      // Subtracting the whole minutes, converted to seconds, leaves the second within the minute.
      // For 3,725,000 ms: 3725 - 3720 = 5, so the full result is "01:02:05".
      long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
      if (seconds < 10L) {
         this.timeBuilder.m("0");
         this.timeBuilder.g(seconds);
      } else {
         this.timeBuilder.g(seconds);
      }

      return this.timeBuilder;
   }

   public n_2 getHeadsAtlas() {
      return this.headsAtlas;
   }

   public o2.l_2 getUiSkin() {
      return this.uiSkin;
   }

   public o2.c_2.a_2 getCheckBoxStyle() {
      return this.checkBoxStyle;
   }

   /**
    * This needs the viewport, which exists only after a() or getViewport().
    */
   public float getViewportWidth() {
      return this.viewport.i();
   }

   public float getViewportHeight() {
      return this.viewport.h();
   }

   public t2.a_2 getViewport() {
      // Created on first access with the current screen size. a() replaces this instance
      // unconditionally.
      if (this.viewport == null) {
         this.viewport = new t2.a_2(i0_2.g, m1.i_2.b.getWidth(), m1.i_2.b.getHeight(), new v1.k_2());
      }

      return this.viewport;
   }

   public GameManager getGameManager() {
      return this.gameManager;
   }

   public GameEvent getRendererHolder() {
      if (this.rendererHolder == null) {
         this.rendererHolder = new GameEvent(this);
      }

      return this.rendererHolder;
   }

   public InputHandler getInputHandler() {
      if (this.inputHandler == null) {
         this.inputHandler = new InputHandler(this);
      }

      return this.inputHandler;
   }

   public m_2 getBatch() {
      if (this.batch == null) {
         this.batch = new m_2();
      }

      return this.batch;
   }

   public t1.a_2 getRewardedAd() {
      return this.rewardedAd;
   }

   public boolean isAdReady() {
      return this.adReady;
   }

   /**
    * Built once from the screen size at first call, with the origin at the bottom-left corner (0,
    * 0).
    */
   public Matrix4 getProjection() {
      if (this.projection == null) {
         this.projection = new Matrix4();
         this.projection.u(0.0F, 0.0F, (float)m1.i_2.b.getWidth(), (float)m1.i_2.b.getHeight());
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
    * This needs gameLogic, which exists only after loading has finished.
    */
   public GameLevelScreen getGameState() {
      return this.gameLogic.getLevelManager();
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

   public n_2 getGuiAtlas() {
      return this.guiAtlas;
   }

   public w1.o_2 getBalloonRegion() {
      return this.balloonRegion;
   }

   public Rectangle getStatusBar() {
      return this.statusBar;
   }

   public boolean isTutorialActive() {
      return this.tutorialActive;
   }

   public o2.a_2.b_2 getLeftButton() {
      return this.leftButton;
   }

   public o2.a_2.b_2 getRightButton() {
      return this.rightButton;
   }

   public o2.a_2.b_2 getJumpButton() {
      return this.jumpButton;
   }

   public o2.a_2.b_2 getBombButton() {
      return this.bombButton;
   }

   public o2.a_2.b_2 getThrowButton() {
      return this.throwButton;
   }

   public o2.a_2.b_2 getExitButton() {
      return this.exitButton;
   }

   public o2.a_2.b_2 getSliceButton27() {
      return this.sliceButton27;
   }

   public o2.a_2.b_2 getHomeButton() {
      return this.homeButton;
   }

   public o2.a_2.b_2 getSliceButton13() {
      return this.sliceButton13;
   }

   public o2.a_2.b_2 getSliceButton28() {
      return this.sliceButton28;
   }

   public o2.a_2.b_2 getShopButton() {
      return this.shopButton;
   }

   public void setPendingStart(boolean pendingStart) {
      this.pendingStart = pendingStart;
   }

   public o2.a_2.b_2 getPreviousButton() {
      return this.previousButton;
   }

   public void setTutorialActive(boolean tutorialActive) {
      this.tutorialActive = tutorialActive;
   }

   public void onLevelChanged(int index) {
   }

   public o2.a_2.b_2 getContinueButton() {
      return this.continueButton;
   }

   public o2.a_2.b_2 getWorldButton() {
      return this.worldButton;
   }

   public o2.a_2.b_2 getSkinButton() {
      return this.skinButton;
   }

   public o2.a_2.b_2 getSettingsButton() {
      return this.settingsButton;
   }

   public o2.a_2.b_2 getSlotButton() {
      return this.slotButton;
   }

   public o2.a_2.b_2 getStoreButton() {
      return this.storeButton;
   }

   public o2.a_2.b_2 getPlusButton() {
      return this.plusButton;
   }

   public o2.a_2.b_2 getMinusButton() {
      return this.minusButton;
   }

   public o2.a_2.b_2 getNextButton() {
      return this.nextButton;
   }

   public o2.a_2.b_2 getCalButton() {
      return this.calButton;
   }

   public ActorAssets getLoadedAssets() {
      return this.assets;
   }

   /**
    * Built in a(). In its fragment stage the uniform "grayscale" weights the original colour
    * against a luma gray made with 0.299/0.587/0.114. At 0 the texel is fully gray, at 1 it is
    * unchanged, and at 0.5 it is halfway between. The attribute and uniform names are the ones
    * libGDX's SpriteBatch binds, so renaming them leaves them unbound when the shader is used with
    * such a batch.
    */
   public i2.o_2 getShader() {
      return this.shader;
   }

   /**
    * Creation step: it builds the viewport, managers, batch, shader and splash layout, then the ad
    * callbacks. Textures and assets are left for the first render frame.
    */
   @Override
   public void a() {
      // The static reference is published before the managers below are constructed.
      GameBase.screen = this;
      this.viewport = new t2.a_2(
         i0_2.g, m1.i_2.b.getWidth(), m1.i_2.b.getHeight(), new v1.k_2()
      );
      // The cached sizes are the viewport sizes truncated to int.
      GameBase.setCachedWidth((int)this.getViewportWidth());
      GameBase.setCachedHeight((int)this.getViewportHeight());
      this.gameManager = new GameManager(this);
      this.effectPlayer = new AudioManager(this, null);
      this.batch = new m_2();
      // grayscale-capable sprite shader
      this.shader = new i2.o_2(
         "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\n \nvarying vec4 vColor;\nvarying vec2 vTexCoord;\nvoid main() {\n\tvColor = a_color;\n\tvTexCoord = a_texCoord0;\n\tgl_Position =  u_projTrans * a_position;\n}",
         "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\nvarying LOWP vec4 vColor;\nvarying vec2 vTexCoord;\nuniform sampler2D u_texture;\nuniform float grayscale;\nvoid main() {\n\tvec4 texColor = texture2D(u_texture, vTexCoord);\n\t\n\tfloat gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n\ttexColor.rgb = mix(vec3(gray), texColor.rgb, grayscale);\n\t\n\tgl_FragColor = texColor * vColor;\n}"
      );
      this.screenWidth = (float)m1.i_2.b.getWidth();
      this.screenHeight = (float)m1.i_2.b.getHeight();
      this.logoWidth = 0.653F * this.screenWidth * 1.25F;
      // 0.584 is the same value as logoAspect. At a width of 1280: logoWidth = 0.653 * 1280 * 1.25
      // = 1044.8, and logoHeight is about 610.2.
      this.logoHeight = this.logoWidth * 0.584F;
      this.aspectRatio = 0.615F;
      // cornerWidth = width * 0.5078 * 0.34, so at 1280 it is about 221.0. cornerHeight = 0.615
      // times that, about 135.9. The factor is the same as aspectRatio.
      this.cornerWidth = this.screenWidth * 0.5078F;
      this.cornerWidth *= 0.34F;
      this.cornerHeight = 0.615F * this.cornerWidth;
      // The level-flow callbacks below, except save() and finish(), dereference gameLogic without
      // a null check, so they expect loading to have finished.
      this.adListener = new DeferredUpdater() {
         @Override
         public void applyValue(int rawRewardType) {
            // The raw int is mapped to a RewardType before it is forwarded to the input handler.
            RewardType type = RewardType.fromCode(rawRewardType);
            GameScreen.this.getInputHandler().onCollectionEvent(type);
         }

         @Override
         public void applyCount(int amount) {
            // The sound plays only when a value was applied first.
            if (this.valueApplied) {
               GameScreen.this.getEffectPlayer().playSound(28);
            }

            // The secret, the failed screen, the player body and the HUD are all hidden before the
            // caller code is acted on. Codes other than CALLER_GAME_FAILED stop after this and the
            // music switch.
            GameScreen.this.getGameLogic().getLevelManager().setHideSecret(false);
            GameScreen.this.getGameLogic().getFailedScreen().setEnabled(false);
            GameScreen.this.getGameLogic().getLevelManager().getPlayerBody().setEnabled(false);
            GameScreen.this.getGameLogic().getHud().setVisible(false);
            CallerType gameState = CallerType.fromCode(amount);
            GameScreen.this.getGameLogic().resetFadeIn();
            GameScreen.this.getEffectPlayer().playMapMusic(true);
            switch (gameState) {
               case CALLER_GAME_FAILED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  // If a replay is allowed, the stored stage is restarted. Otherwise the failed
                  // panel is shown, and its last argument is true when the wallet has a balance or
                  // spare coins.
                  if (GameScreen.this.getGameLogic().getFailedScreen().canReplay()) {
                     GameScreen.this
                        .getGameLogic()
                        .getLevelManager()
                        .restartLevel(
                           GameScreen.this.getGameLogic().getFailedScreen().getStageIndex(),
                           GameScreen.this.getGameLogic().getFailedScreen().shouldReplay()
                        );
                  } else {
                     GameScreen.this
                        .getGameLogic()
                        .showLevelFailed(
                           0,
                           false,
                           true,
                           GameScreen.this.gameLogic.getLevelManager().getProgress().getWallet().getBalance() > 0
                              || GameScreen.this.gameLogic.getLevelManager().getProgress().getWallet().hasSpareCoins()
                        );
                  }
                  break;
               default:
                  break;
            }
         }

         @Override
         public void applyName(String method) {
            GameScreen.this.game.showMessage("ads", "rewarded", "reward", method);
         }

         @Override
         public void applyLevel(int type) {
            GameScreen.this.getGameLogic().getLevelManager().setHideSecret(false);
            int stars = 0;
            CallerType gameState = CallerType.fromCode(type);
            switch (gameState) {
               case CALLER_GAME_FAILED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  GameScreen.this
                     .getGameLogic()
                     .showLevelFailed(
                        GameScreen.this.getGameLogic().getLevelManager().getProgress().getStars().getStarCount(),
                        false,
                        true,
                        GameScreen.this.gameLogic.getLevelManager().getProgress().getWallet().getBalance() > 0
                           || GameScreen.this.gameLogic.getLevelManager().getProgress().getWallet().hasSpareCoins()
                     );
                  break;
               case CALLER_GAME_COMPLETED:
                  GameScreen.this.getGameLogic().setPhase(1);
                  if (GameScreen.this.getGameLogic().getLevelManager().getCurrentStage() != null
                     && GameLevelScreen.LevelChecks.isStageId(GameScreen.this.getGameLogic().getLevelManager().getCurrentStage().getStageId())) {
                     // Stages matched by isStageId always award 3 stars, whatever was collected.
                     stars = 3;
                  } else {
                     stars = GameScreen.this.getGameLogic().getLevelManager().getProgress().getStars().getStarCount();
                     // Otherwise an upgradable count gains one star, capped at 3. For example, 2
                     // becomes 3, and 3 stays 3.
                     if (GameScreen.this.getGameLogic().getLevelManager().getProgress().getStars().isUpgradable() && stars < 3) {
                        stars++;
                     }
                  }

                  GameScreen.this
                     .getGameLogic()
                     .showCompletePanel(
                        GameScreen.this.getGameLogic().getLevelManager().getCurrentStage(),
                        stars,
                        GameScreen.this.getGameLogic().getLevelManager().getProgress().getTimer().getValue(),
                        GameScreen.this.getGameLogic().getLevelManager().getProgress().getGems().getCount(),
                        GameScreen.this.getGameLogic().getLevelManager().getProgress().getBonuses().count()
                     );
                  break;
               case CALLER_GAME_PAUSE_RESTART:
                  GameScreen.this.getGameLogic().getLevelManager().setPaused(true);
                  // The level stays paused until the fade finishes. It is then reset, the camera
                  // is re-followed and the level is unpaused inside the callback.
                  GameScreen.this.getGameLogic().fadeInThen(new Runnable() {
                     @Override
                     public void run() {
                        GameScreen.this.getGameLogic().setPhase(1);
                        GameScreen.this.getGameLogic().getLevelManager().resetLevel(true);
                        GameScreen.this.getGameLogic().getLevelManager().updateCameraFollow();
                        GameScreen.this.getGameLogic().getLevelManager().setPaused(false);
                     }
                  });
                  break;
               default:
                  break;
            }
         }

         @Override
         public void save() {
            // save() and finish() mirror each other: one shows the failed screen, the player body
            // and the HUD, the other hides them. Each step checks for null, so they are harmless
            // before loading finishes.
            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getFailedScreen() != null) {
               GameScreen.this.gameLogic.getFailedScreen().setEnabled(true);
            }

            if (GameScreen.this.gameLogic != null
               && GameScreen.this.gameLogic.getLevelManager() != null
               && GameScreen.this.gameLogic.getLevelManager().getPlayerBody() != null) {
               GameScreen.this.gameLogic.getLevelManager().getPlayerBody().setEnabled(true);
            }

            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getHud() != null) {
               GameScreen.this.gameLogic.getHud().setVisible(true);
            }
         }

         @Override
         public void finish() {
            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getFailedScreen() != null) {
               GameScreen.this.gameLogic.getFailedScreen().setEnabled(false);
            }

            if (GameScreen.this.gameLogic != null
               && GameScreen.this.gameLogic.getLevelManager() != null
               && GameScreen.this.gameLogic.getLevelManager().getPlayerBody() != null) {
               GameScreen.this.gameLogic.getLevelManager().getPlayerBody().setEnabled(false);
            }

            if (GameScreen.this.gameLogic != null && GameScreen.this.gameLogic.getHud() != null) {
               GameScreen.this.gameLogic.getHud().setVisible(false);
            }
         }

         @Override
         public void reset() {
         }

         @Override
         public void refresh() {
            GameScreen.this.game.showMessage("facebook", "share", "reward", "mechaHandFromShare");
         }
      };
      // Only when cursorEnabled is set: on platforms other than desktop the screen starts paused,
      // and a cursor image is loaded and disposed right after use.
      if (this.cursorEnabled) {
         if (m1.i_2.a.getType() != m1.c_2.a_2.Desktop) {
            this.paused = true;
            m1.i_2.a.g();
         }

         v1.l_2 p = new v1.l_2(m1.i_2.e.a("data/cursor.png"));
         m1.j_2 graphics = m1.i_2.b;
         graphics.c(p, 0, 0);
         graphics.g(null);
         p.dispose();
      }
   }

   /**
    * On resize the viewport is updated, if it exists, and the level controller resumes everything
    * each time.
    */
   @Override
   public void b(int width, int height) {
      if (this.viewport != null) {
         this.viewport.n(width, height, true);
      }

      if (this.gameLogic != null) {
         this.gameLogic.resumeAll();
      }
   }

   /**
    * Render loop. The first frame only creates the splash textures and starts the asset load.
    * Later frames draw the splash until loading finishes, then run the game.
    */
   @Override
   public void c() {
      m1.i_2.g.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      m1.i_2.g.glClear(16384);
      if (this.firstFrame) {
         this.firstFrame = false;
         // A holder made earlier through getRendererHolder() is replaced here, so references taken
         // before the first frame point to the old instance.
         this.rendererHolder = new GameEvent(this);
         this.getAssets();
         this.progressBar = new ProgressBar("data/ui/bar.pack", m1.i_2.b.getWidth(), m1.i_2.b.getHeight());
         this.progressBar.setWidthRatio(0.9F);
         this.progressBar.setHeightRatio(0.26F);
         // The first-launch flag is captured now, before the save data is modified later in
         // loading.
         this.needsRendererSetup = this.rendererHolder.getSaveData().isFirstLaunch();
         this.splashBackground = new v1.n_2(m1.i_2.e.a("data/ui/splashbkg.png"));
         this.splashLogo = new v1.n_2(m1.i_2.e.a("data/ui/splashlogo.png"));
         this.logo = new v1.n_2(m1.i_2.e.a("data/ui/logo.png"));
         v1.n_2.b_2 linear = v1.n_2.b_2.Linear;
         this.splashBackground.D(linear, linear);
         this.splashLogo.D(linear, linear);
         this.logo.D(linear, linear);
      } else if (this.getLoadedAssets().j()) {
         // stop() is called once, on the first frame that gets past the asset check.
         if (this.needsStart) {
            this.needsStart = false;
            this.getGame().stop();
         }

         // While paused, the frame stops after the one-time stop() call, so nothing is drawn and
         // the adListener is not flushed.
         if (this.paused) {
            return;
         }

         if (!this.introDone) {
            // The literal 120 matches introDuration. The check comes before the increment, so the
            // timer can end slightly above 120, and introDone is set one frame after that.
            if (this.introTimer < 120.0F) {
               // 60 * 0.0167 = 1.002, so each call adds about 1.0 times the raw value read in
               // computeFrameStep.
               this.introTimer += this.computeFrameStep() * 0.0167F;
            } else {
               this.introDone = true;
            }
         }

         if (this.inputHandler != null) {
            this.inputHandler.clearPending();
         }

         // A one-shot request: music resumes once, and the flag is then cleared.
         if (this.pendingStart) {
            this.pendingStart = false;
            if (this.effectPlayer != null) {
               this.effectPlayer.resumeAllMusic();
            }
         }

         // The splash background is disposed in the same branch that clears showSplash, so
         // drawSplash never draws it afterwards. Keep these two steps together, and don't set
         // showSplash back to true once loading has finished.
         if (this.assets.isFinished()) {
            this.showSplash = false;
            if (this.needsLoad) {
               if (this.splashBackground != null && !this.isShowHud()) {
                  // When showHud is set the texture is kept, so the later dispose() releases it
                  // instead.
                  this.splashBackground.dispose();
               }

               this.translator = new Translator(this);
               this.gameManager.attachScreen(this);
               this.needsLoad = false;
               // The order here matters. loadUi needs gameManager for its fonts and assets for its
               // atlases. The LevelController is built only after the UI styles it may read
               // already exist.
               this.loadUi();
               this.game.setRequestHandler(this.adListener);
               this.gameLogic = new LevelController(this, this.campaignMode);
               this.gameLogic.showLevelSelect();
               this.tutorialActive = GameBase.useDebug;
               // Runs only on a first launch, as read from the save data in the first frame. The
               // save data is written twice: once for the tutorial flag and once inside
               // configureRenderer for the caps.
               if (this.needsRendererSetup) {
                  this.needsRendererSetup = false;
                  this.getRendererHolder().getSaveData().setTutorialDone(false);
                  this.getRendererHolder().save();
                  // This has to follow the LevelController construction, because on Android
                  // configureRenderer reaches through getGameLogic().
                  this.configureRenderer();
               }
            } else {
               // isInitialized() is read after destroy() has run, and its value at that point
               // picks the sheet value: 3 when true, 1 when false.
               if (this.getGame().isRewardReady()) {
                  this.getGame().destroy();
                  if (this.getGame().isInitialized()) {
                     this.loadHighQualityAssets(true);
                  } else {
                     this.loadLowQualityAssets(true);
                  }
               }

               // A one-shot request: sound 28 plays once on the next rendered frame after the flag
               // is set.
               if (this.pendingEffect) {
                  this.pendingEffect = false;
                  this.getEffectPlayer().playSound(28);
               }

               if (this.gameLogic != null) {
                  this.getGameLogic().render(this.batch);
               }

               // physics debug overlay with actor names
               if (GameLevelScreen.cameraFollow
                  && this.gameLogic.getLevelManager().getDebugRenderer() != null
                  && this.getGameState().getPhysicsWorld() != null
                  && this.getGameState().getProjection() != null) {
                  this.getGameState()
                     .getDebugRenderer()
                     .render(this.getGameState().getPhysicsWorld(), this.getGameState().getProjection());
                  Iterator iterator = this.getGameLogic().getLevelManager().getBodies().iterator();

                  while (iterator.hasNext()) {
                     // Every entry in getBodies() must be an IndexedPhysicsActor, or this cast
                     // throws ClassCastException.
                     PhysicsActor actor = (IndexedPhysicsActor)iterator.next();
                     if (actor.getPhysicsBody() != null) {
                        // The label size scales with the screen. At 1280x720 the factors are
                        // 0.4096 and 0.3744. The label is drawn at the body position multiplied by
                        // 100, so that factor has to agree with how the world is scaled.
                        this.getGameManager()
                           .getRenderContext()
                           .getFont()
                           .m()
                           .m(m1.i_2.b.getWidth() * 0.00032F, m1.i_2.b.getHeight() * 0.0013F * 0.4F);
                        this.getGameManager().getRenderContext().getFont().I(1.0F, 0.0F, 0.0F, 1.0F);
                        this.batch.O(this.getGameState().getCameraVector().f);
                        this.batch.H();
                        this.getGameManager()
                           .getRenderContext()
                           .getFont()
                           .e(
                              this.batch,
                              actor.getName(),
                              actor.getPhysicsBody().h().o * 100.0F,
                              actor.getPhysicsBody().h().p * 100.0F
                           );
                        this.batch.end();
                        this.getGameManager().getRenderContext().getFont().I(1.0F, 1.0F, 1.0F, 1.0F);
                     }
                  }
               }
            }
         } else if (this.showSplash) {
            this.drawSplash(this.batch);
         }

         // On desktop this runs every frame, so a finish() callback that disabled the failed
         // screen is switched back on in the next frame.
         if (m1.i_2.a.getType() == m1.c_2.a_2.Desktop && this.gameLogic != null) {
            this.gameLogic.getFailedScreen().setEnabled(true);
         }

         if (this.adListener != null) {
            this.adListener.flush();
         }

         // Called every frame. Only the first qualifying call on desktop does any work.
         this.initRewardedAd();
      }
   }

   /**
    * Draws the splash screen: the background is stretched to the full screen, and the logo is
    * centred at 62% of the height, shifted left by 0.02 of its width. The progress bar is drawn
    * only when showHud is set.
    */
   public void drawSplash(m_2 batch) {
      batch.O(this.getProjection());
      batch.H();
      batch.L(v1.b_2.e);
      batch.r(this.splashBackground, 0.0F, 0.0F, this.screenWidth, this.screenHeight);
      batch.r(
         this.splashLogo,
         this.screenWidth * 0.5F - 0.52F * this.logoWidth,
         this.screenHeight * 0.62F - this.logoHeight * 0.5F,
         this.logoWidth,
         this.logoHeight
      );
      // The corner logo is right-aligned and starts 0.4% of the height below the bottom edge, so
      // its lower rim sits just off screen. At 720 px this is -2.88.
      batch.r(this.logo, this.screenWidth - this.cornerWidth, -0.004F * this.screenHeight, this.cornerWidth, this.cornerHeight);
      if (this.showHud) {
         // Places the bar just under the centred splash logo and then raises it by 5% of the
         // height. The result is stored as a height ratio, because setHeightRatio takes a fraction
         // of the screen height.
         float barY = this.screenHeight * 0.62F
            - this.logoHeight * 0.5F
            - this.progressBar.getHeight()
            + this.screenHeight * 0.05F;
         // Scales the load progress to a whole number from 0 to 10. A progress of 0.47 becomes 5.
         int progress = Math.round(this.assets.getProgress() * 10.0F);
         this.progressBar.setHeightRatio(barY / m1.i_2.b.getHeight());
         this.progressBar.draw(batch, progress);
      }

      batch.end();
   }

   /**
    * Returns the lookup, or the input text when the lookup is null or empty. It may only be called
    * after loading has created the translator, and translated keeps the last lookup.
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
    * Every step checks for null, because the screen can be disposed before the first frame or
    * before loading has finished. The asset manager is disposed last.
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
         this.effectPlayer.updateTimer();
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
    * Registers every character, enemy, door and boss sheet with the value 3. The log line is
    * written only when log is true.
    */
   public void loadHighQualityAssets(boolean log) {
      if (log) {
         m1.i_2.a.c("Performance", "low usage");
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
    * Registers the same sheets as loadHighQualityAssets, but with the value 1. The log line is
    * written only when log is true.
    */
   public void loadLowQualityAssets(boolean log) {
      if (log) {
         m1.i_2.a.c("Performance", "normal usage");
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

   public o2.a_2.b_2 getCalButtonAlt() {
      return this.calButtonAlt;
   }

   public void configureAssets(ActorAssets assets) {
   }

   public o2.p_2.a_2 getMenuButtonStyle() {
      return this.menuButtonStyle;
   }

   public o2.p_2.a_2 getOrangeButtonStyle() {
      return this.orangeButtonStyle;
   }

   public void setShowSplash(boolean showSplash) {
      this.showSplash = showSplash;
   }

   /**
    * This must run after loading: the atlases come from assets and the fonts from gameManager, so
    * both must already exist.
    */
   public void loadUi() {
      this.headsAtlas = this.assets.loadAtlas("data/ui/heads.pack");
      this.guiAtlas = this.assets.loadAtlas("data/ui/gui.pack");
      this.uiSkin = new o2.l_2();
      this.uiSkin.g(this.guiAtlas);
      this.uiSkin.f("default-font", this.gameManager.getDefaultFont(), w1.c_2.class);
      this.balloonRegion = this.uiSkin.u("balloon");
      this.statusBar = new Rectangle();
      this.statusBar.setScale(1.0F);
      this.statusBar.setWidth(324.0F);
      this.statusBar.setHeight(256.0F);
      this.exitButton = new o2.a_2.b_2();
      this.exitButton.b = this.uiSkin.n("exit2");
      this.exitButton.a = this.uiSkin.n("exit1");
      this.leftButton = new o2.a_2.b_2();
      this.leftButton.b = this.uiSkin.n("left1");
      this.leftButton.a = this.uiSkin.n("left2");
      this.rightButton = new o2.a_2.b_2();
      this.rightButton.b = this.uiSkin.n("right1");
      this.rightButton.a = this.uiSkin.n("right2");
      this.jumpButton = new o2.a_2.b_2();
      this.jumpButton.b = this.uiSkin.n("jump1");
      this.jumpButton.a = this.uiSkin.n("jump2");
      this.bombButton = new o2.a_2.b_2();
      this.bombButton.b = this.uiSkin.n("bomba1");
      this.bombButton.a = this.uiSkin.n("bomba2");
      this.throwButton = new o2.a_2.b_2();
      this.throwButton.b = this.uiSkin.n("throw1");
      this.throwButton.a = this.uiSkin.n("throw2");
      this.sliceButton27 = new o2.a_2.b_2();
      this.sliceButton27.b = this.uiSkin.n("slice27_27");
      this.sliceButton27.a = this.uiSkin.n("slice26_26");
      this.sliceButton27.f = this.uiSkin.n("slice26_26");
      this.homeButton = new o2.a_2.b_2();
      this.homeButton.b = this.uiSkin.n("home1");
      this.homeButton.a = this.uiSkin.n("home2");
      this.sliceButton13 = new o2.a_2.b_2();
      this.sliceButton13.b = this.uiSkin.n("slice13_13");
      this.sliceButton13.a = this.uiSkin.n("slice13_13");
      this.sliceButton13.f = this.uiSkin.n("slice17_17");
      this.sliceButton28 = new o2.a_2.b_2();
      this.sliceButton28.b = this.uiSkin.n("slice28_28");
      this.sliceButton28.a = this.uiSkin.n("slice28_28");
      this.sliceButton28.f = this.uiSkin.n("slice25_25");
      this.menuButtonStyle = new o2.p_2.a_2();
      this.menuButtonStyle.p = this.getGameManager().getFontManager().getFont();
      this.menuButtonStyle.a = this.getUiSkin().n("grey button");
      this.menuButtonStyle.b = this.getUiSkin().n("green button");
      this.menuButtonStyle.f = this.getUiSkin().n("green button");
      this.orangeButtonStyle = new o2.p_2.a_2();
      this.orangeButtonStyle.p = this.getGameManager().getFontManager().getFont();
      this.orangeButtonStyle.a = this.getUiSkin().n("green button");
      this.orangeButtonStyle.b = this.getUiSkin().n("orange button");
      this.orangeButtonStyle.f = this.getUiSkin().n("orange button");
      this.orangeButtonStyle.e = this.getUiSkin().n("grey button");
      this.shopButton = new o2.a_2.b_2();
      this.shopButton.b = this.uiSkin.n("shop1");
      this.shopButton.a = this.uiSkin.n("shop2");
      this.shopButton.f = this.uiSkin.n("shop1");
      this.nextButton = new o2.a_2.b_2();
      this.nextButton.b = this.uiSkin.n("next1");
      this.nextButton.a = this.uiSkin.n("next2");
      this.previousButton = new o2.a_2.b_2();
      this.previousButton.b = this.uiSkin.n("previous1");
      this.previousButton.a = this.uiSkin.n("previous2");
      this.continueButton = new o2.a_2.b_2();
      this.continueButton.b = this.uiSkin.n("cont1");
      this.continueButton.a = this.uiSkin.n("cont2");
      this.worldButton = new o2.a_2.b_2();
      this.worldButton.b = this.uiSkin.n("world1");
      this.worldButton.a = this.uiSkin.n("world2");
      this.worldButton.f = this.uiSkin.n("world1");
      this.skinButton = new o2.a_2.b_2();
      this.skinButton.b = this.uiSkin.n("skin1");
      this.skinButton.a = this.uiSkin.n("skin2");
      this.skinButton.f = this.uiSkin.n("skin1");
      this.settingsButton = new o2.a_2.b_2();
      this.settingsButton.b = this.uiSkin.n("sett1");
      this.settingsButton.a = this.uiSkin.n("sett2");
      this.settingsButton.f = this.uiSkin.n("sett1");
      this.slotButton = new o2.a_2.b_2();
      this.slotButton.b = this.uiSkin.n("slotsmall2");
      this.slotButton.a = this.uiSkin.n("slotsmall");
      this.slotButton.e = this.uiSkin.n("slotsmall3");
      this.storeButton = new o2.a_2.b_2();
      this.storeButton.b = this.uiSkin.n("store1");
      this.storeButton.a = this.uiSkin.n("store2");
      this.storeButton.f = this.uiSkin.n("store1");
      this.plusButton = new o2.a_2.b_2();
      this.plusButton.b = this.uiSkin.n("plus1");
      this.plusButton.a = this.uiSkin.n("plus2");
      this.minusButton = new o2.a_2.b_2();
      this.minusButton.b = this.uiSkin.n("minus1");
      this.minusButton.a = this.uiSkin.n("minus2");
      this.calButton = new o2.a_2.b_2();
      this.calButton.b = this.uiSkin.n("cal1");
      this.calButton.a = this.uiSkin.n("cal2");
      this.calButton.f = this.uiSkin.n("cal1");
      this.calButtonAlt = new o2.a_2.b_2();
      this.calButtonAlt.b = this.uiSkin.n("cal1");
      this.calButtonAlt.a = this.uiSkin.n("cal3");
      this.calButtonAlt.f = this.uiSkin.n("cal1");
      this.checkBoxStyle = new o2.c_2.a_2();
      this.checkBoxStyle.p = this.getGameManager().getRenderContext().getFont();
      this.checkBoxStyle.b = this.uiSkin.n("check2");
      this.checkBoxStyle.a = this.uiSkin.n("check1");
      this.checkBoxStyle.f = this.uiSkin.n("check2");
   }

   /**
    * Lazily builds the asset loader. The SpriteLoader values must be registered first, because
    * loadAssets and the texture loads read them. The platform picks which registration runs.
    */
   public ActorAssets getAssets() {
      if (this.assets == null) {
         q2.b_2 textureNames = new q2.b_2<>();
         textureNames.f("data/sprites/sheets/basics/basic.atlas");
         textureNames.f("data/sprites/sheets/co14.atlas");
         textureNames.f("data/sprites/sheets/co13.atlas");
         textureNames.f("data/sprites/sheets/magnet.atlas");
         textureNames.f("data/sprites/sheets/spark.atlas");
         textureNames.f("data/sprites/sheets/puff.atlas");
         textureNames.f("data/sprites/sheets/timer.atlas");
         textureNames.f("data/sprites/sheets/asteroid.atlas");
         textureNames.f("data/sprites/sheets/pieces/ast1.atlas");
         textureNames.f("data/sprites/sheets/pieces/ast2.atlas");
         textureNames.f("data/sprites/sheets/pieces/ast3.atlas");
         textureNames.f("data/sprites/sheets/pieces/bricka1.atlas");
         textureNames.f("data/sprites/sheets/pieces/bricka2.atlas");
         textureNames.f("data/sprites/sheets/pieces/bricka3.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickb1.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickb2.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickb3.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickc1.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickc2.atlas");
         textureNames.f("data/sprites/sheets/pieces/brickc3.atlas");
         textureNames.f("data/sprites/sheets/bomba.atlas");
         textureNames.f("data/sprites/sheets/lava.atlas");
         textureNames.f("data/sprites/sheets/gem.atlas");
         textureNames.f("data/sprites/sheets/water.atlas");
         textureNames.f("data/sprites/sheets/backgrounds/lsw.atlas");
         textureNames.f("data/sprites/sheets/actors/greenMon.atlas");
         if (m1.i_2.a.getType() == m1.c_2.a_2.Android) {
            this.loadAndroidTextures();
         } else {
            this.loadDesktopTextures();
         }

         this.assets = new ActorAssets<>(new MapBuilder(1280.0F, 720.0F, "data/teste.udefs", "data/bodies.body", textureNames) {
            @Override
            public void loadAssets(n1.d_2 manager) {
               int medium = 3;
               SpriteLoader.load("data/ui/pches.png", medium);
               SpriteLoader.load("data/ui/pdchest.png", medium);
               SpriteLoader.load("data/ui/pdia.png", medium);
               manager.d0("data/fonts/turtle.fnt", w1.c_2.class);
               manager.d0("data/fonts/guy.fnt", w1.c_2.class);
               manager.d0("data/fonts/nova.fnt", w1.c_2.class);
               manager.d0("data/fonts/guytitle.fnt", w1.c_2.class);
               manager.d0("data/sounds/click" + BaseMapBuilder.audioExtension(), q1.b_2.class);
               manager.d0("data/sprites/sheets/basics/basic.atlas", n_2.class);
               manager.d0("data/sprites/sheets/timer.atlas", n_2.class);
               manager.d0("data/sprites/sheets/co14.atlas", n_2.class);
               manager.d0("data/sprites/sheets/bomba.atlas", n_2.class);
               manager.d0("data/sprites/sheets/puff.atlas", n_2.class);
               manager.d0("data/sprites/sheets/spark.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/plank.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/brown.atlas", n_2.class);
               manager.d0("data/sprites/sheets/magnet.atlas", n_2.class);
               manager.d0("data/sprites/sheets/co13.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/bricka1.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/bricka2.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/bricka3.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/concreto.atlas", n_2.class);
               manager.d0("data/sprites/sheets/asteroid.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/ast1.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/ast2.atlas", n_2.class);
               manager.d0("data/sprites/sheets/pieces/ast3.atlas", n_2.class);
               manager.d0("data/select.png", n_2.class);
               manager.d0("data/btselect.png", n_2.class);
               // The first load always registers the character sheets with value 1, without
               // logging. The render loop may register them again later with 3 or 1.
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

   public void setRewardPending(boolean rewardPending) {
      this.rewardPending = rewardPending;
   }

   public void setPendingEffect(boolean pendingEffect) {
      this.pendingEffect = pendingEffect;
   }
}
