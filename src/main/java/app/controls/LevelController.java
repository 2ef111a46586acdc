/*
 * Coordinates one game session's screens: a base layer chosen by phase (running level or menu), an
 * overlay chosen by state (pause, failed, complete, touch hint, stats), and full-screen black
 * fades drawn on top each frame by render. Level results flow in through onLevelCompleted,
 * showLevelFailed and restartLevel, which update the save data and then either show the matching
 * overlay or, once adsCounter reaches its limit, fade to black and hand off to the game with a
 * caller code. Each overlay switch also moves Gdx input to that overlay's stage and pauses the
 * level screen, and the close methods give input back to the level UI. Fade callbacks are posted
 * with Gdx.app.postRunnable, so they run on the render thread before the next frame rather than
 * inside the draw.
 */
package app.controls;

import admanager.AdsManager;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.blocks.MenuScreen;
import app.level.Level;
import app.sprite.GameSprite;
import game.ui.LevelCompleteScreen;
import game.ui.LevelFailedScreen;
import game.ui.PauseMenu;
import game.ui.StatsScreen;
import game.ui.TouchHintWidget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class LevelController extends GameBase {
    private final GameScreen gameScreen;
    private final TextureAtlas.AtlasRegion blackColor;
    /**
     * state picks the overlay in render (2 pause, 3 failed, 4 complete, 6 touch hint, 8 stats,
     * anything else none); phase picks the base layer (1 level, 100 menu, anything else nothing).
     */
    private int state, phase;
    /**
     * Fade-in alpha rises from 0 toward black; fade-out alpha is 1 minus its progress. Both
     * advance by a fixed step per rendered frame, so their length depends on frame rate.
     */
    private float fadeOutProgress, fadeInProgress;
    private boolean fadingOut, fadingIn;
    /**
     * The fade-out callback is cleared once it is posted; the fade-in callback stays stored until
     * fadeInThen replaces it.
     */
    private Runnable fadeInCallback, fadeOutCallback;
    /**
     * Shared by the failed, complete and restart paths, so one count covers all three and decides
     * when the ad hand-off happens.
     */
    private int adsCounter;
    private GameLevelScreen levelScreen;
    private final PauseMenu pauseScreen;
    private final LevelFailedScreen failedScreen;
    private final LevelCompleteScreen completeScreen;
    private final StatsScreen levelSelectScreen;
    private final TouchHintWidget touchHint;
    private final float defaultScale = 5.0f;
    private Texture selectTexture, btSelectTexture;
    /**
     * Stays null until loadDailyReward runs; the daily reward checks treat null as having no
     * server response.
     */
    private AdsManager dailyReward = null;
    private final MenuScreen menu;

    public LevelController(GameScreen game, boolean noAds) {
        this.adsCounter = 0;

        this.state = 0;
        this.phase = 0;
        this.fadeOutProgress = 0.0f;
        this.fadingOut = false;
        this.fadeInProgress = 0.0f;
        this.fadingIn = false;
        this.fadeInCallback = null;
        this.fadeOutCallback = null;
        this.gameScreen = game;
        this.blackColor = this.gameScreen.getGuiAtlas().findRegion("black");
        // frozen is inherited and taken from the save's remove-ads flag; when true, every result
        // path skips the ad counter and banners are hidden.
        frozen = this.gameScreen.getSave().getSaveData().isRemoveAds();

        levelScreen = new GameLevelScreen(this.gameScreen);
        menu = new MenuScreen(this.gameScreen, noAds);
        pauseScreen = new PauseMenu(this.gameScreen);
        failedScreen = new LevelFailedScreen(this.gameScreen);
        completeScreen = new LevelCompleteScreen(this.gameScreen);
        levelSelectScreen = new StatsScreen(this.gameScreen, noAds);
        touchHint = new TouchHintWidget(this.gameScreen);

        touchHint.setWidth(normalizeX(1280f) * getCachedWidth() * 0.7f);
        touchHint.setHeight(normalizeY(720f) * getCachedHeight() * 0.8f);
        touchHint.setScale(0.8f);
        touchHint.setPulseScale(2.5f);
        touchHint.setHintSize(0.5f);
        // Centres the hint using its scaled size, so scale must be set before this; e.g. cached
        // width 1280 and scaled width 800 give x = 640 - 400 = 240.
        touchHint.setX((this.getCachedWidth() * 0.5f) - (touchHint.getScaledWidth() * 0.5f));
        touchHint.setY((this.getCachedHeight() * 0.5f) - (touchHint.getScaledHeight() * 0.5f));
        touchHint.setInnerEnabled(false);

        selectTexture = this.gameScreen.getAssets().loadTexture("data/select.png");
        btSelectTexture = this.gameScreen.getAssets().loadTexture("data/btselect.png");
    }

    private void onLevelPrepared(Level level) {
    }

    private void saveHighScore(Level level) {
        if (level == null) return;
        // Only a level that has a successor raises the unlocked maximum, and the save is written
        // only when the next id is higher than the stored one, so replaying an earlier level never
        // lowers it.
        if (level.next() != null) {
            if (level.next().getId() > this.gameScreen.getSave().getSaveData().getCurrentMaxLevel()) {
                this.gameScreen.getSave().getSaveData().setCurrentMaxLevel(level.next().getId());
                this.gameScreen.getSave().save();
            }
        }
    }

    private void drawFadeIn(Batch batch) {
        if (!fadingIn) return;
        // With a step of 0.0835 the 12th frame reaches about 1.002, setting phase 0 so the level
        // or menu underneath stops drawing once the screen is almost black; the 13th frame fails
        // this test and posts the callback.
        if (fadeInProgress <= 1.0f) {
            fadeInProgress += 0.0835f;
            batch.setColor(1.0f, 1.0f, 1.0f, fadeInProgress);
            batch.begin();
            batch.draw(blackColor, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.end();
            // The batch tint is restored to opaque white so later draws with this shared batch are
            // not tinted by the fade alpha.
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            if (fadeInProgress > 0.95f) {
                this.phase = 0;
            }
        } else {
            fadingIn = false;
            // Holding progress at 1.0 after finishing does not keep the black drawn, because
            // fadingIn is now false and the method returns early.
            fadeInProgress = 1.0f;
            if (fadeInCallback != null) {
                Gdx.app.postRunnable(fadeInCallback);
            }
        }
    }

    private void drawFadeOut(Batch batch) {
        if (!fadingOut) return;
        // From 0, twenty steps of 0.0501 reach about 1.002, so the black clears over roughly 20
        // frames and the callback is posted on the 21st.
        if (fadeOutProgress < 1.0f) {
            fadeOutProgress += 0.0501f;
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f - fadeOutProgress);
            batch.begin();
            batch.draw(blackColor, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.end();
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            fadingOut = false;
            // Progress goes back to 0 only here; startFadeOut and fadeOutThen do not reset it, so
            // each new fade-out relies on the last one having run to completion.
            fadeOutProgress = 0.0f;
            if (fadeOutCallback != null) {
                Gdx.app.postRunnable(fadeOutCallback);
                fadeOutCallback = null;
            }
        }
    }

    private void startLevel(Level level) {
        // Skin sprites and old physics bodies are cleared before the new level path is loaded, so
        // nothing carries over from the previous level.
        getMenu().getSkinPanel().clearSprites();
        levelScreen.getBodies().clear();
        // Switching to phase 1 here means the next render draws the level, under whatever fade-out
        // the caller has started.
        this.phase = 1;
        this.gameScreen.getEffectPlayer().stopMusic();
        levelScreen.exitToLevel(level.getPath());
        levelScreen.setRewardSource(level);
        levelScreen.setSpriteIndex(level.getBaseValue());
        levelScreen.setPaused(false);
        // The analytics message name uses the boss prefix or the level prefix depending on whether
        // the level's base value is a stage id.
        if (GameLevelScreen.LevelChecks.isStageId(level.getBaseValue())) {
            this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "play_boss_" + levelScreen.getRewardSource().getId());
        } else {
            this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "play_level_" + levelScreen.getRewardSource().getId());
        }
        // Input is detached while the level starts; close methods and overlays set it again later.
        Gdx.input.setInputProcessor(null);
    }

    public void showLevelFailed(final int reason, final boolean isSurvivalOver, final boolean noAds, final boolean from_onHealthOver) {
        this.gameScreen.getEffectPlayer().stopSuperpowerSound();
        if (levelScreen.getRewardSource() != null) {
            if (GameLevelScreen.LevelChecks.isStageId(levelScreen.getRewardSource().getBaseValue())) {
                this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "failed_boss_" + levelScreen.getRewardSource().getId());
            } else {
                this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "failed_level_" + levelScreen.getRewardSource().getId());
            }
        }
        // The frozen or noAds case shows the panel directly and leaves adsCounter untouched.
        if (frozen || noAds) {
            Gdx.app.log("showLevelFailed", "isNoAds true, no ads to display");
            showFailedPanel(reason, isSurvivalOver, from_onHealthOver);
            return;
        }
        // With a limit of 2, counts 0 and 1 show the panel and increase the counter; the third
        // failure finds 2, resets to 0 and takes the ad path instead.
        if (hasAdsLeft()) {
            adsCounter++;
            Gdx.app.log("showLevelFailed", "increase ads counter...");
            showFailedPanel(reason, isSurvivalOver, from_onHealthOver);
        } else {
            adsCounter = 0;
            // The screen fades to black before the hand-off, so the orientation call happens
            // behind a fully black frame.
            fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getEffectPlayer().stopMusic();
                    getLevelScreen().setAdPending(true);
                    gameScreen.getGame().setOrientation(CallerType.CALLER_GAME_FAILED.getCode());
                }
            });
        }
    }

    public void showFailedPanel(int reason, boolean isSurvivalOver, boolean from_onHealthOver) {
        if (this.failedScreen != null) {
            if (!frozen) {
                this.gameScreen.getGame().showBanner();
            } else {
                this.gameScreen.getGame().hideBanner();
            }
            this.gameScreen.getEffectPlayer().stopMusic();
            this.gameScreen.getEffectPlayer().playSound(18);
            levelScreen.getUiStage().cancelTouchFocus();
            failedScreen.reset();
            // state is set before prepareForShow, so render draws the failed overlay from the next
            // frame on, with the chain count, bonus timer and coin total read at this moment.
            this.state = 3;
            failedScreen.prepareForShow(levelScreen.getRewardSource(), reason,
                    levelScreen.getHud().getChainBar().getCount(), levelScreen.getHud().getBonusPanel().updateTimer(),
                    this.gameScreen.getSave().getSaveData().getNumberOfCoins(),
                    isSurvivalOver, from_onHealthOver
            );
            levelScreen.getHud().onHide();
            // Only the failed screen's stage receives touches from here on, and the level is
            // paused underneath it.
            Gdx.input.setInputProcessor(failedScreen.getStage());
            levelScreen.setPaused(true);
        }
    }

    /**
     * Re-shows the failed overlay without the banner, sound or data refresh of showFailedPanel,
     * only replaying its animations.
     */
    public void showFailedPanelRestart(boolean from_playGame) {
        failedScreen.reset();
        this.state = 3;
        failedScreen.resetAnimations(from_playGame);
        levelScreen.getHud().onHide();
        Gdx.input.setInputProcessor(failedScreen.getStage());
        levelScreen.setPaused(true);
    }

    public void showLevelSelect() {
        // The menu is marked out of date when the game's score is below the inherited
        // outDatedMinimumBuild.
        menu.setOutOfDate(this.gameScreen.getGame().getScore() < outDatedMinimumBuild);
        // The asset cache is cleared and the level unloaded before the menu music starts, so level
        // assets do not stay loaded behind the menu.
        this.gameScreen.getAssets().getCache().clear();
        this.gameScreen.getEffectPlayer().stopSuperpowerSound();
        this.gameScreen.getEffectPlayer().stopMusic();
        if (!frozen) {
            this.gameScreen.getGame().hideBanner();
            this.gameScreen.getGame().shareGame();
        } else {
            this.gameScreen.getGame().start2();
        }
        menu.resetScroll();
        menu.showSelectedPanel();
        if (levelScreen != null) {
            levelScreen.unload();
        }
        this.gameScreen.getEffectPlayer().playMusic(LevelSound.LEVELSELECT);
        this.state = 0;
        // phase 100 makes render draw the menu; this method does not set an input processor
        // itself.
        this.phase = 100;
    }

    public void showSelectScreen() {
        if (this.levelSelectScreen == null) return;
        levelSelectScreen.reset();
        levelSelectScreen.updateVisibility();
        // state 8 draws the stats screen over the current phase and gives it input.
        this.state = 8;
        Gdx.input.setInputProcessor(levelSelectScreen.getStage());
    }

    public void showBlankScreen(boolean is_menu) {
        showBlankScreenFull(GameScreen.debugEnabled, is_menu, true);
    }

    public void showBlankScreenFull(boolean showInterstitial, boolean is_fadeout, boolean is_fadein) {
    }

    public void playLevel(Level level, int levelStars, int playTime, int totalSubLevels, int score) {
        if (this.completeScreen == null) return;

        if (frozen) {
            Gdx.app.log("playLevelAfterAds", "isNoAds true, no ads to display");
            showCompletePanel(level, levelStars, playTime, totalSubLevels, score);
            return;
        }

        // Same counter rule as showLevelFailed: the panel appears while adsCounter is below the
        // limit, otherwise the counter resets and the fade-then-hand-off path runs with the
        // completed caller code.
        if (this.hasAdsLeft()) {
            this.adsCounter++;
            Gdx.app.log("playLevel", "increase ads counter...");
            this.showCompletePanel(level, levelStars, playTime, totalSubLevels, score);
        } else {
            this.adsCounter = 0;
            this.fadeInThen(new Runnable() {
                @Override
                public void run() {
                    LevelController.this.gameScreen.getEffectPlayer().stopMusic();
                    LevelController.this.getLevelScreen().setAdPending(true);
                    LevelController.this.gameScreen.getGame().setOrientation(CallerType.CALLER_GAME_COMPLETED.getCode());
                }
            });
        }
    }

    /**
     * Counts hearts plus the chain bar's count; e.g. 1 heart and a count of 1 give 2, so hearts
     * are set to 3, while 2 hearts and a count of 1 give 3 and nothing changes.
     */
    public void ensureMinimumLives() {
        int h = this.gameScreen.getSave().getSaveData().getNumberOfHearts() + levelScreen.getHud().getChainBar().getCount();
        if (h < 3) {
            this.gameScreen.getSave().getSaveData().setNumberOfHearts(3);
            this.gameScreen.getSave().save();
        }
    }

    public void dispose() {
        if (completeScreen != null) {
            completeScreen.dispose();
        }
        if (failedScreen != null) {
            failedScreen.dispose();
        }
        if (pauseScreen != null) {
            pauseScreen.dispose();
        }
        if (levelScreen != null) {
            levelScreen.disposeAll();
        }
        if (menu != null) {
            menu.disposeAssets();
        }
        if (touchHint != null) {
            touchHint.dispose();
        }
        if (levelSelectScreen != null) {
            levelSelectScreen.dispose();
        }
        // The two select textures were loaded in the constructor, so they are released here along
        // with the screens.
        disposeAsset(selectTexture);
        disposeAsset(btSelectTexture);
    }

    public void render(Batch batch) {
        // phase 1 draws the running level, phase 100 the menu
        switch (this.phase) {
            case 1: {
                // The sprite unit scale is a static shared by all sprites and is set every frame
                // before the level draws.
                GameSprite.unitWidthScale = 1280.0f;
                GameSprite.unitHeightScale = 720.0f;
                if (levelScreen != null) {
                    levelScreen.updateFrame(batch);
                }
                break;
            }
            case 100: {
                if (menu != null) {
                    menu.renderScreen(batch);
                }
                break;
            }
        }
        // The overlay is drawn after the base layer so it appears on top of the level or menu.
        switch (this.state) {
            case 2: {
                if (this.pauseScreen != null) {
                    this.pauseScreen.render(batch);
                }
                break;
            }
            case 3: {
                if (this.failedScreen != null) {
                    this.failedScreen.render(batch);
                }
                break;
            }
            case 4: {
                if (this.completeScreen != null) {
                    this.completeScreen.render(batch);
                }
                break;
            }
            case 6: {
                // The touch hint is hidden while any fade is running.
                if (touchHint != null && !isTransitioning()) {
                    touchHint.draw(batch);
                }
                break;
            }
            case 8: {
                if (levelSelectScreen != null) {
                    levelSelectScreen.render(batch);
                }
                break;
            }
        }
        // Fade-out is drawn before fade-in, so when both run in one frame the fade-in black ends
        // up on top.
        this.drawFadeOut(batch);
        this.drawFadeIn(batch);
    }

    /**
     * Always restarts from alpha 0 and replaces any earlier callback, even if a fade-in is already
     * running.
     */
    public void fadeInThen(Runnable runnable) {
        this.fadingIn = true;
        this.fadeInProgress = 0.0f;
        this.fadeInCallback = runnable;
    }

    public void startFadeOut() {
        this.fadingOut = true;
        this.fadeOutCallback = null;
    }

    /**
     * Unlike fadeInThen this keeps the current progress, which is normally 0 after the last
     * fade-out completed.
     */
    public void fadeOutThen(Runnable runnable) {
        this.fadingOut = true;
        this.fadeOutCallback = runnable;
    }

    public Texture getBtSelectTexture() {
        return this.btSelectTexture;
    }

    /**
     * The daily panel time is cleared first, so every null return leaves it cleared; the difference
     * is scaled by 1000 and compared against one day in milliseconds by checkDailyReward.
     */
    public Long getDailyRewardRemaining() {
        getMenu().getDailyPanel().setRemainingMillis(null);
        if (dailyReward != null) {
            Long last = this.gameScreen.getSave().getLastRewardTime();
            if (last == null) return null;
            // The server time minus the stored time is multiplied by 1000; e.g. 100 and 40 give 60
            // * 1000 = 60000.
            long hours = ((dailyReward.getServerTime() - last) * 1000L);
            if (hours < 0) return null;
            getMenu().getDailyPanel().setRemainingMillis(hours);
            return hours;
        } else {
            getMenu().getDailyPanel().setRemainingMillis(null);
        }
        return null;
    }

    public LevelFailedScreen getFailedScreen() {
        return failedScreen;
    }

    public MenuScreen getMenu() {
        return menu;
    }

    public GameLevelScreen getLevelScreen() {
        return this.levelScreen;
    }

    public Texture getSelectTexture() {
        return this.selectTexture;
    }

    public void closePauseScreen() {
        if (pauseScreen != null) {
            pauseScreen.reset();
            // Clearing state hides the overlay; input returns to the level UI only in phase 1,
            // otherwise the input processor is left as it was.
            this.state = 0;
            if (this.phase == 1) {
                Gdx.input.setInputProcessor(levelScreen.getUiStage());
            }
        }
    }

    public void closeCompleteScreen() {
        if (this.completeScreen != null) {
            this.completeScreen.reset();
            this.state = 0;
            if (this.phase == 1) {
                Gdx.input.setInputProcessor(levelScreen.getUiStage());
            }
        }
    }

    public void closeFailedScreen() {
        if (this.failedScreen != null) {
            this.failedScreen.reset();
            this.state = 0;
            if (this.phase == 1) {
                Gdx.input.setInputProcessor(levelScreen.getUiStage());
            }
        }
    }

    public boolean hasAdsLeft() {
        // adsCountLimit is inherited; true means the next result still shows its panel instead of
        // the ad hand-off.
        return this.adsCounter < adsCountLimit;
    }

    public boolean checkDailyReward() {
        // An available reward state marks the menu ready without any server time being needed.
        if (this.gameScreen.getSave().getDailyRewardState().isAvailable()) {
            getMenu().setReady(true);
            return true;
        }
        if (this.dailyReward != null) {
            Long hours = getDailyRewardRemaining();
            // A null difference, from a missing stored time or a negative gap, leaves the menu's
            // ready flag as it was.
            if (hours != null) {
                // one day in milliseconds
                if (hours >= 86400000L) {
                    getMenu().setReady(true);
                    return true;
                }
                getMenu().setReady(false);
            }
        } else {
            Gdx.app.log("dailyRewards", "serverResponse is null");
        }
        return false;
    }

    public boolean isPhase(int i) {
        return this.phase == i;
    }

    public boolean isState(int i) {
        return this.state == i;
    }

    public boolean isTransitioning() {
        return fadingIn || fadingOut;
    }

    public void requestPlayLevel(final Level level) {
        // The skip-fade flag is cleared after use, so skipping applies to one start only.
        if (!this.gameScreen.shouldSkipFade()) {
            fadeInThen(new Runnable() {
                @Override
                public void run() {
                    // The callback runs after the screen is fully black: it starts the fade-out
                    // and then the level, so the next frame draws the new level under a clearing
                    // black.
                    LevelController.this.fadingOut = true;
                    startLevel(level);
                }
            });
            return;
        }
        this.gameScreen.setSkipFade(false);
        startLevel(level);
    }

    public void loadDailyReward() {
        dailyReward = this.gameScreen.getGame().getAdsManager();
    }

    public void resetFadeIn() {
        // Stops a fade-in at once without posting its callback.
        this.fadingIn = false;
        this.fadeInProgress = 0.0f;
    }

    /**
     * Run on resume to have the menu, level and overlays redo their own resume and layout steps.
     */
    public void resumeAll() {
        if (menu != null) {
            menu.onResume();
        }
        if (levelScreen != null) {
            levelScreen.disposePhysics();
        }
        if (completeScreen != null) {
            completeScreen.layoutButtons();
        }
        if (failedScreen != null) {
            failedScreen.applyLayout();
        }
        if (pauseScreen != null) {
            pauseScreen.layoutButtons();
        }
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void restartLevel() {
        this.gameScreen.getEffectPlayer().stopSuperpowerSound();
        // In the frozen case the restart runs behind this controller's fade-in, with the level
        // paused until the callback unpauses it.
        if (frozen) {
            this.getLevelScreen().setPaused(true);
            this.fadeInThen(new Runnable() {
                @Override
                public void run() {
                    setPhase(1);
                    getLevelScreen().setRestarting(true);
                    getLevelScreen().restart();
                    getLevelScreen().setPaused(false);
                }
            });
            return;
        }
        if (this.hasAdsLeft()) {
            this.adsCounter++;
            getLevelScreen().setPaused(true);
            // This branch clears the ad-pending flag and fades through the game logic object
            // returned by gameScreen, which also receives setPhase(1).
            getLevelScreen().setAdPending(false);
            this.gameScreen.getGameLogic().fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getGameLogic().setPhase(1);
                    getLevelScreen().setRestarting(true);
                    getLevelScreen().restart();
                    getLevelScreen().setPaused(false);
                }
            });
        } else {
            this.adsCounter = 0;
            this.fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getEffectPlayer().stopMusic();
                    getLevelScreen().setAdPending(true);
                    gameScreen.getGame().setOrientation(CallerType.CALLER_GAME_PAUSE_RESTART.getCode());
                }
            });
        }
    }

    public void showPause(final int score, final int time, final int kills, final int survivalMilliseconds) {
        // The pause message is sent before the checks, so it goes out even when the pause screen
        // is not shown.
        this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "gamePause");
        if (this.pauseScreen == null) return;
        // A pause request during a fade is ignored, so the pause overlay cannot open
        // mid-transition.
        if (this.isTransitioning()) return;

        if (!frozen) {
            this.gameScreen.getGame().showBanner();
        } else {
            this.gameScreen.getGame().hideBanner();
        }
        levelScreen.getUiStage().cancelTouchFocus();

        pauseScreen.reset();
        this.state = 2;
        pauseScreen.setResults(score, time, kills, survivalMilliseconds);
        Gdx.input.setInputProcessor(pauseScreen.getStage());
        levelScreen.setPaused(true);
    }

    public void onLevelCompleted(Level level, int levelStars, int playTime, int totalSubLevels, int coins, long levelScore, int eggs, int superPowers, int bombs) {
        if (level != null) {
            // The message uses the level screen's reward source rather than the level argument,
            // though it runs only when level is not null.
            if (GameLevelScreen.LevelChecks.isStageId(levelScreen.getRewardSource().getBaseValue())) {
                this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "completed_boss_" + levelScreen.getRewardSource().getId());
            } else {
                this.gameScreen.getGame().showMessage("manual", "show", "windowManager", "completed_level_" + levelScreen.getRewardSource().getId());
            }
        }

        if (this.completeScreen == null) return;

        // The unlocked maximum is not raised in debug mode; stars, scores and collected items are
        // still saved below.
        if (!GameScreen.debugEnabled) {
            this.saveHighScore(level);
        }

        this.gameScreen.getEffectPlayer().stopSuperpowerSound();
        this.gameScreen.getEffectPlayer().stopMusic();
        this.completeScreen.reset();
        levelScreen.getUiStage().cancelTouchFocus();

        // Each collected amount is added to the save and the matching HUD counter is zeroed, so a
        // counter is never added twice.
        this.gameScreen.getSave().getSaveData().addNumberOfHearts(levelScreen.getHud().getChainBar().getCount());
        levelScreen.getHud().getChainBar().setCount(0);

        // coins are capped at maxCount
        if (this.gameScreen.getSave().getSaveData().getNumberOfCoins() + coins <= maxCount) {
            this.gameScreen.getSave().getSaveData().addNumberOfCoins(coins);
            levelScreen.getHud().getCoinPanel().setCount(0);
        } else {
            this.gameScreen.getSave().getSaveData().addNumberOfCoins(Math.max(0, maxCount - this.gameScreen.getSave().getSaveData().getNumberOfCoins()));
            levelScreen.getHud().getCoinPanel().setCount(0);
        }

        this.gameScreen.getSave().getSaveData().addNumberOfSuperPowers(superPowers);
        levelScreen.getHud().getBonusPanel().setCount(0);

        this.gameScreen.getSave().getSaveData().addNumberOfBombs(bombs);
        levelScreen.getHud().getBombPanel().setCount(0);

        this.gameScreen.getSave().getSaveData().addNumberOfEggs(eggs);
        levelScreen.getHud().getCounterB().setCount(0);

        // A bonus star is added when levelStars is 2 or less and the collect animation has
        // finished; e.g. 2 becomes 3, while 3 stays 3.
        int stars = levelStars <= 2 && levelScreen.getHud().getCollectAnimator().isFinished() ? levelStars + 1 : levelStars;

        // Stars and score are each saved only when they beat the stored value, so a worse replay
        // never lowers them.
        if (stars > this.gameScreen.getSave().getSaveData().getLevelStars(level.getId())) {
            this.gameScreen.getSave().getSaveData().setLevelStars(level.getId(), stars);
            this.gameScreen.getSave().save();
        }

        if (levelScore > this.gameScreen.getSave().getSaveData().getLevelScore(level.getId())) {
            this.gameScreen.getSave().getSaveData().setLevelScore(level.getId(), levelScore);
            this.gameScreen.getSave().save();
        }

        // The score is also handed to the game under the level's key on every completion, not only
        // when it is a new best.
        this.gameScreen.getGame().saveLong(level.getKey(), levelScore);
        // The computed stars replace levelStars, and the collected coins go on to playLevel as its
        // score argument.
        this.playLevel(level, stars, playTime, totalSubLevels, coins);
    }

    public void showCompletePanel(Level level, int kills, int survivalMilliseconds, int destroyedBoxes, int score) {
        if (!frozen) {
            this.gameScreen.getGame().showBanner();
        } else {
            this.gameScreen.getGame().hideBanner();
        }

        // state 4 draws the complete overlay, and its stage takes input while the level stays
        // paused behind it.
        this.state = 4;
        this.gameScreen.getEffectPlayer().stopMusic();
        this.completeScreen.setLevelResult(level, kills, survivalMilliseconds, destroyedBoxes, score);
        Gdx.input.setInputProcessor(this.completeScreen.getStage());
        levelScreen.setPaused(true);

        levelScreen.getUiStage().cancelTouchFocus();
        // The save is written here on every call, whether or not the earlier steps already saved.
        this.gameScreen.getSave().save();
        onLevelPrepared(level);
    }
}
