/*
 * Shows the panel that appears when a level is failed: a title, a row of three stars drawn filled
 * or empty from the earned count, and buttons to retry, continue (by spending diamonds or by
 * watching an ad), go home, close, or open the store. The constructor builds the buttons first,
 * then the star and title actors, then applies layout scaling. Each frame, onPreRender places the
 * buttons. render then draws the stars, the title and the continue cost, handles keyboard and
 * controller focus, and fades the buttons in once the star reveal ends. A button handler only sets
 * a request flag and starts the fade-out, and onFadeOutComplete carries out whichever request is
 * set. prepareForShow or resetAnimations hides and disables the buttons again before the panel is
 * shown.
 */
package game.ui;

import motion.BehaviorSwitch;
import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.blocks.RewardType;
import app.controls.CallerType;
import app.level.Level;
import app.sprite.IndexedPhysicsActor;
import effects.star.StarActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelFailedScreen extends FadingPanel {

    /**
     * Drawn by drawAnimatedButtons as a row of small, large, small. This first star is on the
     * left, thirdGemIcon is the larger one in the middle, and secondGemIcon is on the right.
     */
    private StarActor firstGemIcon;
    /**
     * Built and given a swing behaviour in createAnimations; prepareForShow and resetAnimations
     * disable it and set its tint alpha to zero.
     */
    private IndexedPhysicsActor titleActor;
    private StarActor thirdGemIcon;
    private StarActor secondGemIcon;
    /**
     * Placed inside the cost balloon by drawCostLabel on every call; drawGemsCost shows it only
     * when the player lacks diamonds.
     */
    private TextButton openStoreButton;
    /**
     * Added to the stage only when closeButtonEnabled is set at build time. onPreRender hides it
     * whenever an ad continue is offered.
     */
    private Button closeButton2;
    /**
     * Built with the home button style; a click fades the panel out and then leads to level select
     * through continueRequested.
     */
    private Button infoButton;
    /**
     * Made visible by drawAnimatedButtons once the last earned star has finished; becoming visible
     * starts the button fade-in.
     */
    private TextButton restartButton;
    /**
     * Added to the stage only when the cursor is disabled, so in cursor mode it is never placed on
     * the stage and the focus switch leaves it out.
     */
    private TextButton continueButton;

    /**
     * Multiplier for star size: 0.57 when the continue row is shown and 0.6 otherwise.
     * drawAnimatedButtons sets it again each frame, so the constructor value only lasts until the
     * first draw.
     */
    private float layoutScale;
    /**
     * Computed in onPreRender from screen and content size, and used only to place infoButton in
     * that same call.
     */
    private float titleY = 0f;
    private float centerX = 0f;
    private float panelHeight = 0f;
    private float panelWidth = 0f;

    /**
     * The constructor stores fractions here, but drawAnimatedButtons overwrites all six with pixel
     * sizes and positions each frame before drawing, so the initial values are not used for
     * drawing.
     */
    private float starsStartX;
    private float starsY;
    private float starsYScale;
    private float starWidth;
    private float starHeight;
    private float starSpacing;

    /**
     * Request flags that record which button started the fade-out. onFadeOutComplete reads them in
     * the order continue, retry, close, resume, and clears the one it handles; while any is set,
     * canPressButtons refuses further presses.
     */
    private boolean continueRequested;
    private boolean retryRequested;
    private boolean closeRequested;
    private boolean resumeRequested;
    private boolean needsListenerSetup;
    /**
     * The Enter key presses the focused button only when this is already true. It is set at the
     * end of a navigation frame, so the first such frame after resetState ignores Enter.
     */
    boolean hintShown;
    /**
     * Set from the showAd argument of prepareForShow and resetAnimations; callers read it through
     * isRewardShown.
     */
    private boolean showRewardPanel;

    /**
     * Number of earned stars, from 0 to 3, that selects the switch case in drawAnimatedButtons.
     * Any other value matches no case, so no stars are drawn and that method does not reveal the
     * restart button.
     */
    private int continueMode;
    /**
     * Passed to restartLevel when the player continues with diamonds. prepareForShow updates it
     * only when the failure is not a game over, so a game over keeps the previous value.
     */
    private int lastContinueMode;
    /**
     * Index of the button that holds keyboard focus, kept between 0 and 2 by selectNext and
     * selectPrevious. In cursor mode only 0 and 1 map to a button, and 2 leaves the focus where it
     * was.
     */
    private int rewardIndex;

    /**
     * Drive the button fade-in in render: animating starts it, animProgress climbs from 0 to 1,
     * and visibleAlpha holds the resulting alpha.
     */
    private boolean animating;
    private float animProgress;
    private float visibleAlpha;

    private float buttonsOffsetX;
    private float buttonsOffsetY;

    private boolean hasOffer;
    /**
     * Holds the ad-or-diamonds choice from startContinue until the fade-out ends, because
     * continueGame runs only in onFadeOutComplete.
     */
    private boolean continueWithAd;
    /**
     * Recomputed on every onPreRender. When true, the continue button shows the watch-ad label and
     * the continue is paid for by an ad rather than by diamonds.
     */
    private boolean adAvailable;
    private boolean rewardedAdReady;
    /**
     * Set from outside through setRewardPending and cleared at the start of continueGame.
     */
    private boolean rewardPending;

    /**
     * Size ratios fixed at construction. crossWidthRatio and crossHeightRatio are fractions of the
     * screen, which crossScale scales down for the gem icon drawn on the continue button. On a
     * 1000 px wide screen that icon is 0.12 × 1000 × 0.5 = 60 px wide.
     */
    private final float buttonScale;
    private final float crossWidthRatio;
    private final float crossHeightRatio;
    private float crossScale;
    private final float labelScale;
    private final float scaleFactor;
    private final float iconScale;
    /**
     * gemScale scales the body font used in the cost balloon. gemWidth and gemHeight are set in
     * onPreRender and give the size of the corner image that the balloon sits on.
     */
    private float gemScale;
    private float gemWidth;
    private float gemHeight;

    private final TextureAtlas.AtlasRegion wadsTexture;
    private final GlyphLayout textLayout;
    /**
     * Both textures are loaded through the asset loader here and handed to disposeAsset in
     * dispose.
     */
    private Texture gemTexture;
    private TextureRegion halfbrownFont;
    private Texture pingTexture;

    /**
     * Built once in the constructor, so the cost after " x" reflects GameBase.maxCombo at
     * construction time, not later changes to it.
     */
    private String continueLabel;
    private String continueLabelWithAd;

    /**
     * The order of the calls at the end matters: applyLayout resizes buttons that buildCloseButton
     * creates, and the star actors must exist before any draw or prepareForShow touches them.
     */
    public LevelFailedScreen(GameScreen screen) {
        super(50, screen);
        buttonScale = 0.65f;
        crossWidthRatio = 0.12f;
        crossHeightRatio = 0.2138f;
        crossScale = 0.5f;
        labelScale = 0.6f;
        scaleFactor = 0.67f;
        iconScale = 0.7f;
        needsListenerSetup = true;
        continueLabel = "";
        continueLabelWithAd = "";
        textLayout = new GlyphLayout();
        hintShown = false;
        layoutScale = 0.6f;
        panelHeight = 0f;
        panelWidth = 0f;
        starsStartX = 0.46f;
        starsY = 0.47f;
        starsYScale = 0.47f;
        starWidth = 0.163f;
        starHeight = 0.276f;
        starSpacing = 0.01f;
        continueMode = 0;
        lastContinueMode = 0;
        showRewardPanel = false;
        continueRequested = false;
        retryRequested = false;
        closeRequested = false;
        resumeRequested = false;
        animating = false;
        animProgress = 0f;
        visibleAlpha = 0f;
        buttonsOffsetX = 0f;
        buttonsOffsetY = 0f;
        hasOffer = false;
        rewardedAdReady = false;
        adAvailable = false;
        continueWithAd = false;
        rewardPending = false;
        gemScale = 0.8f;
        gemWidth = 0f;
        gemHeight = 0f;
        rewardIndex = 0;

        wadsTexture = gameScreen.getGuiAtlas().findRegion("wads2");
        gemTexture = gameScreen.getAssets().loadTexture("data/sprites/sheets/gem.png");
        halfbrownFont = gameScreen.getUiSkin().getRegion("halfbrown");
        pingTexture = gameScreen.getAssets().loadTexture("data/ui/ping.png");

        // For example, with maxCombo 5 the label reads the translated continue text followed by "
        // x5".
        continueLabel = gameScreen.translate("BUTTON_LABEL_CONTINUE") + " x" + GameBase.maxCombo;
        continueLabelWithAd = gameScreen.translate("BUTTON_LABEL_CONTINUE") + "\n(" + gameScreen.translate("BUTTON_LABEL_WATCH") + ")";

        setMaxAlpha(0.7f);
        buildCloseButton();
        createAnimations();
        hideCloseButton();
        applyLayout();
    }

    /**
     * True only while no request is pending, so a second tap during the fade-out does nothing.
     */
    private boolean canPressButtons() {
        return !continueRequested && !retryRequested && !closeRequested && !resumeRequested;
    }

    /**
     * Draws a speech balloon with the cost text. When notEnough is true, it also positions and
     * draws the store button inside the balloon; otherwise it draws the label, then the current
     * diamond count with a gem icon. width and scale multiply the status bar's width and height to
     * size the balloon.
     */
    private void drawCostLabel(Batch batch, String cost, float x, float y, float width, float scale, boolean notEnough) {
        // The status bar's size is reset here on every call, because every measurement below
        // derives from it. On a 1000×600 screen it becomes 200×270.
        gameScreen.getStatusBar().setHeight(getScreenHeight() * 0.45f);
        gameScreen.getStatusBar().setWidth(getScreenWidth() * 0.2f);
        // Drawn from the right edge with a negative width, so the region covers x to x + barWidth
        // × width and appears mirrored. With barWidth 200 and width 1.35, it is 270 px wide.
        batch.draw(gameScreen.getBalloonRegion(), x + gameScreen.getStatusBar().getWidth() * width, y, -gameScreen.getStatusBar().getWidth() * width, gameScreen.getStatusBar().getHeight() * scale);
        // This is the wrap width passed to the glyph layout, not a font scale. For a 200 px bar it
        // is 200 × 0.9 × 1.2 = 216 px.
        float textScale = gameScreen.getStatusBar().getWidth() * 0.9f * 1.2f;
        textBuffer.clear();
        textBuffer.append(cost);
        if (notEnough) {
            // Centres the store button horizontally in the balloon and puts its top at 46% of the
            // balloon height.
            openStoreButton.setX(x + gameScreen.getStatusBar().getWidth() * 0.5f * width - openStoreButton.getWidth() * 0.5f);
            openStoreButton.setY(y + gameScreen.getStatusBar().getHeight() * 0.46f * scale - openStoreButton.getHeight());
            // The font scale follows the screen size. On a 1000 px wide screen with gemScale 0.8,
            // the x scale is 0.8 × 0.0003124 × 2 × 1000 ≈ 0.50.
            gameScreen.getGameManager().getBodyFont().getFont().getData().setScale(gemScale * 0.0003124f * 2.0f * getScreenWidth(), gemScale * 0.00053108f * 2.0f * getScreenHeight());
            gameScreen.getGameManager().getBodyFont().getFont().setColor(0f, 0f, 0f, getAlpha() * 0.8f);
            textLayout.setText(gameScreen.getGameManager().getBodyFont().getFont(), textBuffer, Color.BLACK, textScale, 1, true);
            BitmapFont gameFont = gameScreen.getGameManager().getBodyFont().getFont();
            // The text is centred on the button and starts 30% of a button height above the
            // button's bottom. BitmapFont draws from the top of the text, so the layout height is
            // added to raise the text by one full block.
            float x1 = openStoreButton.getX() + openStoreButton.getWidth() * 0.5f - 0.5f * textScale;
            float y1 = openStoreButton.getY() + openStoreButton.getHeight() * 1.3f;
            gameFont.draw(batch, textBuffer, x1, y1 + textLayout.height, textScale, 1, true);
            // Advanced and drawn inside this batch pass with the panel alpha, so it appears
            // layered with the balloon.
            openStoreButton.act(Gdx.graphics.getDeltaTime());
            openStoreButton.draw(batch, getAlpha());
        } else {
            openStoreButton.setX(x + gameScreen.getStatusBar().getWidth() * 0.5f * width - openStoreButton.getWidth() * 0.5f);
            openStoreButton.setY(y + gameScreen.getStatusBar().getHeight() * 0.46f * scale - openStoreButton.getHeight());
            gameScreen.getGameManager().getBodyFont().getFont().getData().setScale(gemScale * 0.0003124f * 2.0f * getScreenWidth(), gemScale * 0.00053108f * 2.0f * getScreenHeight());
            gameScreen.getGameManager().getBodyFont().getFont().setColor(0f, 0f, 0f, getAlpha() * 0.8f);
            textLayout.setText(gameScreen.getGameManager().getBodyFont().getFont(), textBuffer, Color.BLACK, textScale, 1, true);
            // The label block is centred vertically on the point 63% up the balloon.
            float messageMidY = y + gameScreen.getStatusBar().getHeight() * 0.63f * scale;
            // Height of the label line, taken before the layout is reused for the diamond count
            float labelHeight = textLayout.height;
            float messageY = messageMidY + labelHeight * 0.5f;
            gameScreen.getGameManager().getBodyFont().getFont().draw(batch, textBuffer, x + gameScreen.getStatusBar().getWidth() * 0.5f * width - textScale * 0.5f, messageY, textScale, 1, true);
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfDiamonds());
            textBuffer.append("x");
            // The layout is measured again for the count, because the count's width is needed to
            // centre the count and the icon together.
            textLayout.setText(gameScreen.getGameManager().getBodyFont().getFont(), textBuffer, Color.BLACK, textScale, 1, true);
            float iconWidth = crossWidthRatio * getScreenWidth() * 0.3f;
            float iconHeight = 0.3f * (crossHeightRatio * getScreenHeight());
            // The count row sits one icon height below the bottom of the label block.
            float countY = messageY - labelHeight - iconHeight;
            // Centres the pair. For example, with a text width of 40 and an icon width of 0.12 ×
            // 1000 × 0.3 = 36 px, the row starts 38 px left of the balloon's centre.
            float countX = x + gameScreen.getStatusBar().getWidth() * 0.5f * width - (textLayout.width + iconWidth) * 0.5f;
            gameScreen.getGameManager().getBodyFont().getFont().draw(batch, textBuffer, countX, countY + iconHeight * 0.5f + textLayout.height * 0.5f);
            // The gem icon follows directly after the measured count text.
            batch.draw(gemTexture, countX + textLayout.width, countY, iconWidth, iconHeight);
        }
    }

    /**
     * Runs the continue chosen earlier. With adReward, it sends a continue_reward message, sets
     * the level audio, and after the fade pauses the music, marks the HUD as continued, and passes
     * the caller and reward codes to the game.
     */
    private void continueGame(boolean adReward) {
        rewardPending = false;
        if (adReward) {
            gameScreen.getGame().showMessage("manual", "show", "windowManager", "continue_reward");
            boolean sfxEnabled = GameBase.infinityContinueReward && !GameBase.infinityContinueReward;
            gameScreen.getGameLogic().getLevelScreen().setAudioEnabled(sfxEnabled);
            gameScreen.getGameLogic().fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getEffectPlayer().pauseMainMusic();
                    gameScreen.getLevelScreen().getHud().setContinued(true);
                    gameScreen.getGame().setScreenSize(CallerType.CALLER_GAME_FAILED.getCode(), RewardType.FREECONTINUE.getCode());
                }
            });
        } else {
            // Diamond continue: with 12 diamonds and maxCombo 5, the remainder is 7 and is stored.
            // With 3 diamonds, the remainder is -2, nothing is charged and the level is not
            // restarted.
            int remaining = gameScreen.getSave().getSaveData().getNumberOfDiamonds() - GameBase.maxCombo;
            if (remaining >= 0) {
                // The chain bar effect starts from the player's current position before the
                // diamonds are deducted and saved.
                gameScreen.getLevelScreen().getHud().getChainBar().launch(gameScreen.getGameLogic().getLevelScreen().getPlayer().getPositionX(), gameScreen.getGameLogic().getLevelScreen().getPlayer().getPositionY(), false);
                gameScreen.getSave().getSaveData().setNumberOfDiamonds(remaining);
                gameScreen.getSave().save();
                // The run goes on, as after the ad's continue.
                gameScreen.getGameLogic().getLevelScreen().restartLevel(lastContinueMode, false);
            }
        }
    }

    /**
     * Handles focus navigation from the keyboard and, once per instance, registers a controller
     * listener. Focus follows rewardIndex and the focused actor is drawn bobbing. Called from
     * render after the batch has ended.
     */
    private void drawButtons(Batch batch) {
        // This is the game screen's navigation flag, not this class's isNavigationEnabled, which
        // reports network availability.
        if (gameScreen.isNavigationEnabled()) {
            if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
                selectPrevious();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
                selectNext();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey()) && hintShown) {
                // Left, right and Enter are checked in that order, and only one of them acts in a
                // frame.
                pressFocused();
            }
            // Move the focus to the button matching the current selection
            if (gameScreen.isCursorEnabled()) {
                // In cursor mode the continue button is not on the stage, so the indexes map to
                // restart and home only.
                switch (rewardIndex) {
                    case 0:
                        getStage().setKeyboardFocus(restartButton);
                        break;
                    case 1:
                        getStage().setKeyboardFocus(infoButton);
                        break;
                }
            } else {
                switch (rewardIndex) {
                    case 0:
                        getStage().setKeyboardFocus(continueButton);
                        break;
                    case 1:
                        getStage().setKeyboardFocus(restartButton);
                        break;
                    case 2:
                        getStage().setKeyboardFocus(infoButton);
                        break;
                }
            }
            // If no case matched, focus may still be null, and then no bobbing is drawn.
            if (getStage().getKeyboardFocus() != null) {
                drawBobbing(batch, getStage().getKeyboardFocus(), true);
            }
            hintShown = true;
        }
        // needsListenerSetup is cleared on first use, so exactly one listener is added to the
        // controller for the life of this panel.
        if (gameScreen.getController() != null && needsListenerSetup) {
            needsListenerSetup = false;
            gameScreen.getController().addListener(new ControllerAdapter() {
                @Override
                public boolean buttonDown(Controller event, int keyCode) {
                    // Controller buttons act only while the game logic reports phase 1 and state 3
                    // and the level is neither paused nor over.
                    boolean hasSfx = gameScreen.getGameLogic().isPhase(1) && gameScreen.getGameLogic().isState(3)
                            && !gameScreen.getGameLogic().getLevelScreen().isPaused() && !gameScreen.getGameLogic().getLevelScreen().isGameOver();
                    if (hasSfx) {
                        // The key code is compared with values from the inherited getters in this
                        // order, and the first match wins.
                        if (getCapacity() == keyCode) {
                            onHide();
                        } else if (getLeftMargin() == keyCode) {
                            onPause();
                        } else if (getGridOffset() == keyCode) {
                            selectNext();
                        } else if (getRowLimit() == keyCode) {
                            selectPrevious();
                        } else if (getTopMargin() == keyCode) {
                            pressFocused();
                        }
                    }
                    // Returns the adapter's own result rather than claiming the event.
                    return super.buttonDown(event, keyCode);
                }

                @Override
                public boolean buttonUp(Controller event, int keyCode) {
                    return super.buttonUp(event, keyCode);
                }
            });
        }
    }

    /**
     * Starts the fade-out that ends in a continue, and stores the ad choice for onFadeOutComplete.
     * It does not check canPressButtons itself, so its callers must do so.
     */
    public void startContinue(boolean adReward) {
        startFadeOut();
        // Cancels any star fade still running so that the stars stop changing while the panel
        // fades out.
        firstGemIcon.cancelFade();
        thirdGemIcon.cancelFade();
        secondGemIcon.cancelFade();
        continueWithAd = adReward;
        resumeRequested = true;
    }

    /**
     * Creates the title actor with a swing behaviour, and the three star actors with identical
     * orbit settings. The constructor calls it after the buttons exist.
     */
    public void createAnimations() {
        titleActor = (IndexedPhysicsActor) gameScreen.getAssets().getMelriBex().create(BlockType.CO19);
        // Velocity is given in reference-screen units and scaled to the current screen size.
        titleActor.moveBy(0.07f / getReferenceWidth() * getScreenWidth(), 0.1239f / getReferenceHeight() * getScreenHeight());
        // With the origin at the centre of the rendered size, the swing rotates the title about
        // its middle.
        titleActor.setOrigin(titleActor.getRenderedX() * 0.5f, titleActor.getRenderedY() * 0.5f);
        titleActor.setFrameIndex(0);
        // Swing of 15 units of amplitude in steps of 10, over 2 cycles, not timed.
        BehaviorSwitch swingBehavior = new BehaviorSwitch(3);
        swingBehavior.getSwing().setAmplitude(15.0f);
        swingBehavior.getSwing().setAngleStep(10.0f);
        swingBehavior.getSwing().setCycles(2);
        swingBehavior.getSwing().setTimed(false);
        titleActor.addListener(swingBehavior);

        // Each star orbits at speed 40 with radius 2 for 2 revolutions, so the three move in step.
        firstGemIcon = new StarActor(gameScreen);
        firstGemIcon.setOrbitSpeed(40.0f);
        firstGemIcon.setOrbitRadius(2.0f);
        firstGemIcon.setOrbitRevolutions(2);
        firstGemIcon.setOrbiting(true);

        secondGemIcon = new StarActor(gameScreen);
        secondGemIcon.setOrbitSpeed(40.0f);
        secondGemIcon.setOrbitRadius(2.0f);
        secondGemIcon.setOrbitRevolutions(2);
        secondGemIcon.setOrbiting(true);

        thirdGemIcon = new StarActor(gameScreen);
        thirdGemIcon.setOrbitSpeed(40.0f);
        thirdGemIcon.setOrbitRadius(2.0f);
        thirdGemIcon.setOrbitRevolutions(2);
        thirdGemIcon.setOrbiting(true);
    }

    /**
     * Draws the corner image at the bottom right and the cost balloon above it, choosing the
     * affordable or the not-enough text. It then sets the store button's visibility for the stage.
     */
    public void drawGemsCost(Batch batch) {
        // Updates the inherited horizontal offset from contentWidth and the current scale.
        offsetX2 = 0.4f - contentWidth * getScale() / 2.0f;
        // The image hugs the right edge. On a 1000 px screen gemWidth is 205, so it starts at x =
        // 795.
        float startX = getScreenWidth() - gemWidth;
        batch.draw(pingTexture, startX, 0.0f, gemWidth, gemHeight);

        // Enough diamonds means at least maxCombo. With exactly 5 and maxCombo 5, the continue is
        // affordable.
        if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo) {
            float width = 1.35f;
            String text = gameScreen.translate("TEXT_USE_DIAMONDS");
            // The balloon is centred on a point 15% into the image. With startX 795, gemWidth 205
            // and a 200 px bar, x = 795 + 30.75 - 135 = 690.75, so it spans 690.75 to 960.75.
            drawCostLabel(batch, text, startX + gemWidth * 0.15f - gameScreen.getStatusBar().getWidth() * width * 0.5f, gemHeight, width, 1.0f, false);
            openStoreButton.setVisible(false);
        } else {
            float width2 = 1.35f;
            String text2 = gameScreen.translate("TEXT_DIAMONDS_NOT_ENOUGH");
            drawCostLabel(batch, text2, startX + gemWidth * 0.15f - gameScreen.getStatusBar().getWidth() * width2 * 0.5f, gemHeight, width2, 1.0f, true);
            // The button text is re-translated on each call in which the player lacks diamonds.
            openStoreButton.setVisible(true);
            openStoreButton.setText(gameScreen.translate("BUTTON_LABEL_OPEN_STORE"));
        }
    }

    /**
     * Lays out and draws the three stars for continueMode, and reveals the restart button once the
     * last earned star has finished. The row sits above the continue button when that button is
     * shown, otherwise above the restart button.
     */
    public void drawAnimatedButtons(Batch batch) {
        if (GameBase.enableContinueRewardedAds) {
            // && binds tighter than ||, so this is true if the ad continue is available, or if
            // diamonds cover the cost and the infinity reward is on.
            if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo && GameBase.infinityContinueReward || adAvailable) {
                layoutScale = 0.57f;
                starSpacing = getScreenWidth() * 0.0f;
                starsY = continueButton.getY() + continueButton.getHeight() + getContentHeight() * 0.0f;
            } else {
                layoutScale = 0.6f;
                starSpacing = getScreenWidth() * -0.01f;
                starsY = restartButton.getY() + restartButton.getHeight();
            }
        } else if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo && GameBase.infinityContinueReward) {
            layoutScale = 0.57f;
            starSpacing = getScreenWidth() * 0.0f;
            starsY = continueButton.getY() + continueButton.getHeight() + getContentHeight() * 0.0f;
        } else {
            layoutScale = 0.6f;
            starSpacing = getScreenWidth() * -0.01f;
            starsY = restartButton.getY() + restartButton.getHeight();
        }

        // The batch tint takes the panel alpha while the stars draw, and is set again at the end
        // of the method.
        batch.setColor(1f, 1f, 1f, getAlpha());
        // On a 1000×600 screen with scale 0.75 and layoutScale 0.6, starWidth = 1000 × 0.163 × 0.6
        // × 0.75 ≈ 73.4 px; tablets use 0.19 instead of 0.163.
        starWidth = getScreenWidth() * 0.163f * layoutScale * getScale();
        if (gameScreen.getGame().isTablet()) {
            starWidth = getScreenWidth() * 0.19f * layoutScale * getScale();
        }
        starHeight = getScreenHeight() * 0.276f * layoutScale * getScale();

        // The row is small, 1.5× large, small, with two gaps, so its total width is 3.5 ×
        // starWidth + 2 × starSpacing. With 73.4 px stars and a -10 px spacing, that is 236.8 px,
        // and the row starts 118.4 px left of the content centre.
        starsStartX = getLeftEdge() + getContentWidth() * 0.5f - (starWidth * 3.5f + starSpacing * 2.0f) * 0.5f;
        // starsY is an absolute position, so the small stars sit 5% higher than starsY and the
        // large star 1% lower, an offset that grows with distance from the bottom.
        starsYScale = 1.05f;

        // Earned stars fill in one after another; the restart button shows once the last one is done
        switch (continueMode) {
            // No stars earned: all three stay empty, and the restart button is revealed at once.
            case 0: {
                if (!restartButton.isVisible()) {
                    restartButton.setVisible(true);
                    animating = true;
                }
                // Each star gets its size, position and tint again on every frame, so layout
                // changes such as a resize show up immediately.
                firstGemIcon.setUseEmptyStar(true);
                firstGemIcon.setFrameHeight(starHeight);
                firstGemIcon.setFrameWidth(starWidth);
                firstGemIcon.setPosX(starsStartX);
                firstGemIcon.setPosY(starsY * starsYScale);
                firstGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);

                secondGemIcon.setUseEmptyStar(true);
                secondGemIcon.setFrameHeight(starHeight);
                secondGemIcon.setFrameWidth(starWidth);
                // The right star starts after the left star, the large star and both gaps:
                // starsStartX + 2.5 × starWidth + 2 × starSpacing.
                secondGemIcon.setPosX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setPosY(starsY * starsYScale);
                secondGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);

                thirdGemIcon.setUseEmptyStar(true);
                // The middle star is 1.5 times the size of the side stars.
                thirdGemIcon.setFrameHeight(starHeight * 1.5f);
                thirdGemIcon.setFrameWidth(starWidth * 1.5f);
                thirdGemIcon.setPosX(starsStartX + starWidth + starSpacing);
                // Starts one small star and one gap from the row start, between the two side
                // stars.
                thirdGemIcon.setPosY(starsY * 0.99f);
                thirdGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            // One star earned: the left star is filled, and the restart button waits for its
            // fade-in to finish.
            case 1: {
                firstGemIcon.setUseEmptyStar(false);
                firstGemIcon.setFrameHeight(starHeight);
                firstGemIcon.setFrameWidth(starWidth);
                firstGemIcon.setPosX(starsStartX);
                firstGemIcon.setPosY(starsY * starsYScale);
                firstGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                // The first star starts to fade in only once the panel alpha is within 0.0001 of
                // 1, that is, once the panel has fully faded in.
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.fadeIn();
                }
                // The restart button is revealed once, when the last earned star finishes; from
                // then on, isVisible keeps this from starting the button fade again.
                if (firstGemIcon.isFinished() && !restartButton.isVisible()) {
                    restartButton.setVisible(true);
                    animating = true;
                }

                secondGemIcon.setUseEmptyStar(true);
                secondGemIcon.setFrameHeight(starHeight);
                secondGemIcon.setFrameWidth(starWidth);
                secondGemIcon.setPosX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setPosY(starsY * starsYScale);
                secondGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);

                thirdGemIcon.setUseEmptyStar(true);
                thirdGemIcon.setFrameHeight(starHeight * 1.5f);
                thirdGemIcon.setFrameWidth(starWidth * 1.5f);
                thirdGemIcon.setPosX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setPosY(starsY * 0.99f);
                thirdGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            // Two stars: the right star starts after the left star finishes, and the restart
            // button waits for the right star.
            case 2: {
                firstGemIcon.setUseEmptyStar(false);
                firstGemIcon.setFrameHeight(starHeight);
                firstGemIcon.setFrameWidth(starWidth);
                firstGemIcon.setPosX(starsStartX);
                firstGemIcon.setPosY(starsY * starsYScale);
                firstGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.fadeIn();
                }

                // Counted in earn order, this is the second star, even though it is drawn on the
                // right.
                secondGemIcon.setUseEmptyStar(false);
                secondGemIcon.setFrameHeight(starHeight);
                secondGemIcon.setFrameWidth(starWidth);
                secondGemIcon.setPosX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setPosY(starsY * starsYScale);
                secondGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);
                // Chains the reveal: the second star fades in only after the first is finished.
                if (firstGemIcon.isFinished()) {
                    secondGemIcon.fadeIn();
                }
                if (secondGemIcon.isFinished() && !restartButton.isVisible()) {
                    restartButton.setVisible(true);
                    animating = true;
                }

                thirdGemIcon.setUseEmptyStar(true);
                thirdGemIcon.setFrameHeight(starHeight * 1.5f);
                thirdGemIcon.setFrameWidth(starWidth * 1.5f);
                thirdGemIcon.setPosX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setPosY(starsY * 0.99f);
                thirdGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            // Three stars: left, then right, then the large middle star fade in one after another,
            // and the restart button waits for the last one.
            case 3: {
                firstGemIcon.setUseEmptyStar(false);
                firstGemIcon.setFrameHeight(starHeight);
                firstGemIcon.setFrameWidth(starWidth);
                firstGemIcon.setPosX(starsStartX);
                firstGemIcon.setPosY(starsY * starsYScale);
                firstGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.fadeIn();
                }

                secondGemIcon.setUseEmptyStar(false);
                secondGemIcon.setFrameHeight(starHeight);
                secondGemIcon.setFrameWidth(starWidth);
                secondGemIcon.setPosX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setPosY(starsY * starsYScale);
                secondGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);
                if (firstGemIcon.isFinished()) {
                    secondGemIcon.fadeIn();
                }

                // The large middle star is the third one earned, filled last.
                thirdGemIcon.setUseEmptyStar(false);
                thirdGemIcon.setFrameHeight(starHeight * 1.5f);
                thirdGemIcon.setFrameWidth(starWidth * 1.5f);
                thirdGemIcon.setPosX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setPosY(starsY * 0.99f);
                thirdGemIcon.setTint(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                if (secondGemIcon.isFinished()) {
                    thirdGemIcon.fadeIn();
                }
                // With all three earned, the buttons appear only after the middle star finishes.
                if (thirdGemIcon.isFinished() && !restartButton.isVisible()) {
                    restartButton.setVisible(true);
                    animating = true;
                }
                break;
            }
        }
        // Resets the batch tint after the stars have drawn.
        batch.setColor(1f, 1f, 1f, getAlpha());
    }

    /**
     * Draws the translated failure title centred near the top of the content area. The font scale
     * follows the panel scale and is larger on tablets.
     */
    public void drawTitle(Batch batch) {
        textBuffer.clear();
        textBuffer.append(gameScreen.translate("TITLE_LEVEL_FAILED"));
        // For example, at scale 0.75 the base is 0.000405, or about 0.000527 on a tablet, and it
        // is multiplied by 2.2 when the label is created.
        float fontScale = getScale() * 0.00054f;
        if (gameScreen.getGame().isTablet()) {
            fontScale = getScale() * 0.00070199993f;
        }
        // The created label is stored as the background and then drawn centred at 49.5% of the
        // content width and 96% of its height, using its own measured size.
        setBackground(gameScreen.getGameManager().getTitleRenderer().createLabel(1f, 1f, 1f, getAlpha(), fontScale * 2.2f, getScale() * 0.000918f * 2.2f).setText(textBuffer))
                .draw(batch, textBuffer,
                        getLeftEdge() + getContentWidth() * 0.495f - getBackground().getWidth() / 2.0f,
                        getBottomEdge() + getContentHeight() * 0.96f - getBackground().getHeight() / 2.0f);
    }

    /**
     * Lets the caller read the mode that the diamond continue will pass to restartLevel.
     */
    public int getLastContinueMode() {
        return lastContinueMode;
    }

    /**
     * Builds all five buttons of the panel, not only the close button, with their listeners, and
     * adds them to the stage. Must run before applyLayout, createAnimations and onPreRender touch
     * them.
     */
    public void buildCloseButton() {
        // Sized as a fraction of the screen: on a 1000×600 screen, 1000 × 0.045 × 2.75 × 0.6 ≈ 74
        // px by about 74 px. applyLayout later replaces this size.
        infoButton = new Button(gameScreen.getHomeButton());
        infoButton.setSize(getScreenWidth() * 0.045f * 2.75f * 0.6f, getScreenHeight() * 0.075f * 2.75f * 0.6f);
        // A click only plays a sound, starts the fade-out and records the request; the move to
        // level select happens in onFadeOutComplete.
        infoButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!gameScreen.getGameLogic().isTransitioning() && canPressButtons()) {
                    gameScreen.getEffectPlayer().playSound(4);
                    startFadeOut();
                    continueRequested = true;
                }
            }
        });

        closeButton2 = new Button(gameScreen.getExitButton());
        closeButton2.setSize(getScreenWidth() * 0.045f * 2.75f * 0.6f, getScreenHeight() * 0.075f * 2.75f * 0.6f);
        // touchDown returns true, because a Scene2D InputListener receives touchUp only after it
        // has claimed touchDown.
        closeButton2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!gameScreen.getGameLogic().isTransitioning() && canPressButtons()) {
                    gameScreen.getEffectPlayer().playSound(4);
                    startFadeOut();
                    closeRequested = true;
                }
            }
        });

        // Initial size and font scale; applyLayout replaces both with values that include the 2.2
        // font factor.
        restartButton = new TextButton(gameScreen.translate("BUTTON_LABEL_RESTART"), gameScreen.getOrangeButtonStyle());
        restartButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 0.65f * getScale());
        restartButton.setX(getLeftEdge() + getContentWidth() * 0.5f - restartButton.getWidth() / 2.0f);
        restartButton.setY(getContentHeight() * 0.6f);
        restartButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.65f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale(),
                Gdx.app.getGraphics().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale());
        restartButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // After the base handling, the checked state is cleared so that the button does
                // not stay in its pressed look.
                super.touchUp(event, x, y, pointer, button);
                restartButton.setChecked(false);
                if (!gameScreen.getGameLogic().isTransitioning() && canPressButtons()) {
                    // The game is resumed before the fade, and the star fades are cancelled so the
                    // stars stop moving while the panel goes.
                    gameScreen.getGame().resumeGame();
                    gameScreen.getEffectPlayer().playSound(4);
                    startFadeOut();
                    retryRequested = true;
                    firstGemIcon.cancelFade();
                    thirdGemIcon.cancelFade();
                    secondGemIcon.cancelFade();
                }
            }
        });

        // With ads enabled the label has two lines, so the button is made 1.0 instead of 0.65 of
        // the base height.
        if (GameBase.enableContinueRewardedAds) {
            continueButton = new TextButton(gameScreen.translate("BUTTON_LABEL_CONTINUE") + "\n(" + gameScreen.translate("BUTTON_LABEL_WATCH") + ")", gameScreen.getOrangeButtonStyle());
            continueButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
        } else {
            continueButton = new TextButton(gameScreen.translate("BUTTON_LABEL_CONTINUE"), gameScreen.getOrangeButtonStyle());
            continueButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 0.65f * getScale());
        }
        // Uses the restart button's width to centre. Both buttons have the same width here, so it
        // centres correctly.
        continueButton.setX(getLeftEdge() + getContentWidth() * 0.5f - restartButton.getWidth() / 2.0f);
        continueButton.setY(restartButton.getY() + restartButton.getHeight() + getScreenHeight() * 0.1f);
        // The label font is a little narrower than the restart label's: 0.6 and 0.55 against 0.65.
        continueButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.6f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale(),
                Gdx.app.getGraphics().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale());
        continueButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                continueButton.setChecked(false);
                if (!gameScreen.getGameLogic().isTransitioning() && canPressButtons()) {
                    gameScreen.getGame().resumeGame();
                    gameScreen.getEffectPlayer().playSound(4);
                    if (GameBase.enableContinueRewardedAds) {
                        startContinue(adAvailable);
                    } else {
                        startContinue(false);
                    }
                }
            }
        });

        // Opens the select screen directly, with no fade and no request flag, but only while no
        // other request is pending.
        openStoreButton = new TextButton(gameScreen.translate("BUTTON_LABEL_OPEN_STORE"), gameScreen.getMenuButtonStyle());
        openStoreButton.setSize(getScreenWidth() * 0.4f * 0.35f, getScreenHeight() * 0.232f * 0.35f);
        openStoreButton.getLabel().setFontScale(getScreenWidth() * 0.205f * 0.0018f * GameScreen.speedFactor, getScreenHeight() * 0.225f * 0.0024f * GameScreen.speedFactor);
        openStoreButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                openStoreButton.setChecked(false);
                if (!gameScreen.getGameLogic().isTransitioning() && canPressButtons()) {
                    gameScreen.getEffectPlayer().playSound(4);
                    gameScreen.getGameLogic().showSelectScreen();
                }
            }
        });
        // Hidden at first; drawGemsCost decides its visibility on each draw.
        openStoreButton.setVisible(false);

        // Scene2D draws actors in the order they were added and hit-tests the last one first, so
        // the home button, added last, sits on top.
        getStage().addActor(openStoreButton);
        getStage().addActor(restartButton);
        if (closeButtonEnabled) {
            getStage().addActor(closeButton2);
        }
        // In cursor mode the continue button stays off the stage, which the focus switch in
        // drawButtons relies on.
        if (!gameScreen.isCursorEnabled()) {
            getStage().addActor(continueButton);
        }
        getStage().addActor(infoButton);
    }

    /**
     * Empty hook, called at the end of onFadeOutComplete after the request is handled.
     */
    public void onAfterUpdate() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // Each star's effect is released only if that star was created.
        if (firstGemIcon != null) {
            firstGemIcon.releaseEffect();
        }
        if (thirdGemIcon != null) {
            thirdGemIcon.releaseEffect();
        }
        if (secondGemIcon != null) {
            secondGemIcon.releaseEffect();
        }
        // Releases the two textures that the constructor loaded.
        disposeAsset(pingTexture);
        disposeAsset(gemTexture);
    }

    /**
     * Puts the focus back on the first button and makes the next Enter press wait for a navigation
     * frame.
     */
    public void resetState() {
        rewardIndex = 0;
        hintShown = false;
    }

    /**
     * Places the buttons before each draw and decides whether an ad continue is offered. The home
     * button is placed first, and restart and continue are then stacked above it.
     */
    @Override
    public void onPreRender() {
        // The corner image covers 20.5% of the screen width and 30.7% of its height; drawGemsCost
        // uses these values.
        gemWidth = getScreenWidth() * 0.205f;
        gemHeight = getScreenHeight() * 0.307f;
        titleY = getBottomEdge() + getContentHeight() * 0.05f;
        panelHeight = getScreenHeight() * 0.282f * 0.65f;
        centerX = getLeftEdge() + getContentWidth() * 0.5f;
        panelWidth = getScreenWidth() * 0.58f * 0.65f;

        // This placement holds only until one of the branches below moves the home button again.
        infoButton.setX(centerX + panelWidth * 0.04f + infoButton.getWidth() * 0.5f);
        infoButton.setY(titleY + panelHeight * 0.195f);

        boolean hasCombos = gameScreen.getGameLogic().getLevelScreen().hasCombos();
        // Uses this class's isNavigationEnabled, which reports whether the network is available.
        boolean hasAd = isNavigationEnabled() && gameScreen.getGameLogic().getLevelScreen().isAdContinueAllowed();
        // An ad continue also needs the level to have combos, ads to be enabled and the cursor to
        // be off.
        boolean canContinueWithAd = hasCombos && hasAd && GameBase.enableContinueRewardedAds && !gameScreen.isCursorEnabled();
        adAvailable = canContinueWithAd;

        // With an ad available, the home button is centred low, the close button is hidden and the
        // continue button is shown.
        if (canContinueWithAd) {
            infoButton.setY(getBottomEdge() + getContentHeight() * 0.06f);
            rewardedAdReady = hasAd;
            infoButton.setX(getLeftEdge() + getContentWidth() * 0.5f - infoButton.getWidth() / 2.0f);
            closeButton2.setVisible(false);
            continueButton.setVisible(true);
        } else {
            // Without an ad, the continue button is shown only if diamonds cover the cost and the
            // infinity reward is on.
            if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo && GameBase.infinityContinueReward) {
                infoButton.setY(getBottomEdge() + getContentHeight() * 0.06f);
                continueButton.setVisible(true);
            } else {
                continueButton.setVisible(false);
                infoButton.setY(getBottomEdge() + getContentHeight() * 0.18f);
            }
            // With a close button, home and close sit side by side around the screen centre with a
            // 1% gap on each side. Home's y moves to 20% of the content height without adding the
            // bottom edge.
            if (closeButtonEnabled) {
                infoButton.setY(getContentHeight() * 0.2f);
                infoButton.setX(getScreenWidth() * 0.5f - infoButton.getWidth() - getScreenWidth() * 0.01f);
                closeButton2.setX(getScreenWidth() * 0.5f + getScreenWidth() * 0.01f);
                closeButton2.setY(infoButton.getY());
                closeButton2.setVisible(true);
            } else {
                infoButton.setX(getLeftEdge() + getContentWidth() * 0.5f - infoButton.getWidth() / 2.0f);
            }
        }
        // Restart sits 1% of the content height above the home button. For example, home at y = 50
        // with a 60 px height and a 400 px content height puts restart at 114.
        restartButton.setX(getLeftEdge() + getContentWidth() * 0.5f - restartButton.getWidth() / 2.0f);
        restartButton.setY(infoButton.getY() + infoButton.getHeight() + getContentHeight() * 0.01f);
        continueButton.setX(restartButton.getX());
        // Continue overlaps restart by 1% of restart's height.
        continueButton.setY(restartButton.getY() + restartButton.getHeight() * 0.99f);
    }

    public boolean isRewardShown() {
        return showRewardPanel;
    }

    /**
     * Reports network availability and is used in onPreRender to decide whether an ad continue is
     * offered.
     */
    public boolean isNavigationEnabled() {
        return gameScreen.getGame().isNetworkAvailable();
    }

    public boolean isRewardPending() {
        return rewardPending;
    }

    /**
     * Stops at index 2 and plays sound 45 only when the index actually moves.
     */
    protected void selectNext() {
        if (rewardIndex < 2) {
            rewardIndex++;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Stops at index 0; the sound plays only on a real move.
     */
    protected void selectPrevious() {
        if (rewardIndex > 0) {
            rewardIndex--;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Sets the panel scale to 0.75 and sizes the buttons and label fonts from it, with wider
     * buttons on tablets. Nothing changes while GameBase.frozen is set.
     */
    public void applyLayout() {
        if (!GameBase.frozen) {
            setScale(0.75f);
            // The vertical offset is centred only in cursor mode; otherwise it keeps its current
            // value.
            if (gameScreen.isCursorEnabled()) {
                setOffsetY(0.5f - contentHeight * getScale() / 2.0f);
            }
            // Centres the content horizontally: if contentWidth were 0.8, the offset would be 0.5
            // - 0.8 × 0.75 / 2 = 0.2.
            setOffsetX(0.5f - contentWidth * getScale() / 2.0f);
            infoButton.setSize(getScreenWidth() * 0.045f * 2.75f * 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75f * 0.7f * getScale());
            closeButton2.setSize(getScreenWidth() * 0.045f * 2.75f * 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75f * 0.7f * getScale());
            restartButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 0.65f * getScale());
            // Replaces the font scales set in buildCloseButton with the same base factors times
            // 2.2.
            restartButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.65f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                    Gdx.app.getGraphics().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            continueButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.6f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                    Gdx.app.getGraphics().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            // Tablets get wider buttons (0.475 instead of 0.425) and wider label fonts; the
            // continue button is sized only in this branch, because render sizes it each frame.
            if (gameScreen.getGame().isTablet()) {
                infoButton.setSize(getScreenWidth() * 0.05f * 2.75f * 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75f * 0.7f * getScale());
                closeButton2.setSize(getScreenWidth() * 0.05f * 2.75f * 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75f * 0.7f * getScale());
                restartButton.setSize(getScreenWidth() * 0.475f * 0.65f * getScale(), getScreenHeight() * 0.232f * 0.65f * getScale());
                continueButton.setSize(getScreenWidth() * 0.475f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
                restartButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.8f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                        Gdx.app.getGraphics().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
                continueButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.75f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                        Gdx.app.getGraphics().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            }
        }
    }

    /**
     * Records an offer flag that the panel stores.
     */
    public void setOffer(boolean offer) {
        hasOffer = offer;
    }

    /**
     * Lets the caller mark a reward as pending; continueGame clears it.
     */
    public void setRewardPending(boolean pending) {
        rewardPending = pending;
    }

    /**
     * Sets the star count from the level, then resets the panel to its hidden starting state. A
     * boss level, recognised by isStageId, counts as 3. Only normalMode among the int arguments is
     * read.
     */
    public void prepareForShow(Level level, int normalMode, int bonusMode, int bonusHitMode, int bonusMode2, boolean gameOver, boolean showAd) {
        // Cleared first, then set to showAd below, whether or not a level was given.
        showRewardPanel = false;
        // A null level leaves continueMode and lastContinueMode unchanged.
        if (level != null) {
            // Boss levels always show all three stars
            continueMode = GameLevelScreen.LevelChecks.isStageId(level.getBaseValue()) ? 3 : normalMode;
            // On game over, lastContinueMode keeps its previous value.
            if (!gameOver) {
                lastContinueMode = GameLevelScreen.LevelChecks.isStageId(level.getBaseValue()) ? 3 : normalMode;
            }
        }
        // The title actor and the stars are restarted below, and the buttons are hidden, disabled
        // and made fully transparent until the reveal runs again.
        showRewardPanel = showAd;
        titleActor.setEnabled(Boolean.FALSE);
        firstGemIcon.startAnimation(2);
        thirdGemIcon.startAnimation(2);
        secondGemIcon.startAnimation(2);
        // The restart button stays hidden until drawAnimatedButtons reveals it, and disabled until
        // the fade-in in render completes.
        restartButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        restartButton.setVisible(false);
        restartButton.setDisabled(true);
        continueButton.setVisible(false);
        continueButton.setDisabled(true);
        continueButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        closeButton2.setVisible(false);
        closeButton2.setDisabled(true);
        closeButton2.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        titleActor.setTint(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.setDisabled(false);
        visibleAlpha = 0.0f;
        // The HUD is deactivated while this panel is up; resetState then returns focus to the
        // first button.
        gameScreen.getGameLogic().getLevelScreen().getHud().setActive(false);
        resetState();
    }

    /**
     * Runs the action recorded by the button pressed before the fade-out. Only the first set flag
     * in the order continue, retry, close, resume is handled in each call.
     */
    @Override
    public void onFadeOutComplete() {
        // Home: goes to level select, directly with the splash when the HUD is shown, otherwise
        // after a fade-in.
        if (continueRequested) {
            continueRequested = false;
            if (!gameScreen.isShowHud()) {
                gameScreen.getGameLogic().fadeInThen(new Runnable() {
                    @Override
                    public void run() {
                        gameScreen.getGameLogic().showLevelSelect();
                    }
                });
            } else {
                gameScreen.setShowSplash(true);
                gameScreen.getGameLogic().showLevelSelect();
            }
        } else if (retryRequested) {
            // Sends a retry message tagged with the boss or level id of the current reward source.
            if (GameLevelScreen.LevelChecks.isStageId(gameScreen.getGameLogic().getLevelScreen().getRewardSource().getBaseValue())) {
                gameScreen.getGame().showMessage("manual", "show", "windowManager", "retry_boss_" + gameScreen.getGameLogic().getLevelScreen().getRewardSource().getId());
            } else {
                gameScreen.getGame().showMessage("manual", "show", "windowManager", "retry_level_" + gameScreen.getGameLogic().getLevelScreen().getRewardSource().getId());
            }
            retryRequested = false;
            // The level is marked as transitioning until the restart inside the fade callback
            // clears the mark.
            gameScreen.getGameLogic().getLevelScreen().setTransitioning(true);
            gameScreen.getGameLogic().fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getGameLogic().setPhase(1);
                    gameScreen.getGameLogic().getLevelScreen().setAudioEnabled(true);
                    gameScreen.getGameLogic().getLevelScreen().setRestarting(true);
                    gameScreen.getGameLogic().getLevelScreen().restart();
                    gameScreen.getGameLogic().getLevelScreen().setTransitioning(false);
                }
            });
            // Called right after the fade is scheduled, not inside the callback.
            gameScreen.getGameLogic().closeFailedScreen();
        } else if (closeRequested) {
            // Close: only the flag is cleared, with no further action here.
            closeRequested = false;
        } else if (resumeRequested) {
            // Continue: sends a continue message tagged with the boss or level id, then runs
            // continueGame with the choice stored by startContinue.
            if (GameLevelScreen.LevelChecks.isStageId(gameScreen.getGameLogic().getLevelScreen().getRewardSource().getBaseValue())) {
                gameScreen.getGame().showMessage("manual", "show", "windowManager", "continue_boss_" + gameScreen.getGameLogic().getLevelScreen().getRewardSource().getId());
            } else {
                gameScreen.getGame().showMessage("manual", "show", "windowManager", "continue_level_" + gameScreen.getGameLogic().getLevelScreen().getRewardSource().getId());
            }
            resumeRequested = false;
            gameScreen.getGameLogic().getLevelScreen().setTransitioning(true);
            // Unlike retry, nothing here clears the transitioning mark.
            continueGame(continueWithAd);
            gameScreen.getGameLogic().closeFailedScreen();
        }
        // Runs after every branch, including when no flag was set.
        onAfterUpdate();
    }

    /**
     * Same reset as prepareForShow, but the star count and the last continue mode are left as they
     * are.
     */
    public void resetAnimations(boolean showAd) {
        showRewardPanel = showAd;
        titleActor.setEnabled(Boolean.FALSE);
        firstGemIcon.startAnimation(2);
        thirdGemIcon.startAnimation(2);
        secondGemIcon.startAnimation(2);
        restartButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        restartButton.setVisible(false);
        restartButton.setDisabled(true);
        continueButton.setVisible(false);
        continueButton.setDisabled(true);
        continueButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        closeButton2.setVisible(false);
        closeButton2.setDisabled(true);
        closeButton2.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        titleActor.setTint(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.setDisabled(false);
        visibleAlpha = 0.0f;
        gameScreen.getGameLogic().getLevelScreen().getHud().setActive(false);
        resetState();
    }

    /**
     * Closes the panel and shows a blank screen, directly with the splash when the HUD is shown,
     * otherwise after a fade-in.
     */
    @Override
    public void onDismiss() {
        gameScreen.getGameLogic().closeFailedScreen();
        if (!gameScreen.isShowHud()) {
            gameScreen.getGameLogic().fadeInThen(new Runnable() {
                @Override
                public void run() {
                    gameScreen.getGameLogic().showBlankScreen(false);
                }
            });
        } else {
            gameScreen.setShowSplash(true);
            gameScreen.getGameLogic().showBlankScreen(false);
        }
    }

    @Override
    protected void pressFocused() {
        // Simulates a tap on every visible actor of the stage that holds the keyboard focus
        for (Actor actor : getStage().getActors()) {
            // Only top-level stage actors are checked, and a hidden actor that still holds focus
            // is skipped.
            if (actor.hasKeyboardFocus() && actor.isVisible()) {
                // A touchDown is fired before a touchUp, because the button listeners handle the
                // press in touchUp, which follows a claimed touchDown.
                InputEvent touchDown = new InputEvent();
                touchDown.setType(InputEvent.Type.touchDown);
                actor.fire(touchDown);
                InputEvent touchUp = new InputEvent();
                touchUp.setType(InputEvent.Type.touchUp);
                actor.fire(touchUp);
            }
        }
    }

    /**
     * Per-frame draw. The stars, the title and the continue variant are drawn inside one batch
     * pass. Navigation runs after the batch ends, and the button fade-in advances last.
     */
    @Override
    public void render(Batch batch) {
        // The base panel renders first, so everything below is drawn on top of it.
        super.render(batch);
        // Recomputed on every frame from screen size.
        buttonsOffsetX = normalizeXInt(208) * getScreenWidth() * 0.28f;
        buttonsOffsetY = normalizeYInt(203) * getScreenHeight() * 0.3f;
        batch.begin();
        drawAnimatedButtons(batch);
        drawTitle(batch);

        // There are three variants: ads off (diamond label, and cost panel if the infinity reward
        // is on), ad available (watch label, store hidden), and ads on without an ad (diamond cost
        // panel if the infinity reward is on).
        if (!GameBase.enableContinueRewardedAds) {
            if (gameScreen.getGame().isTablet()) {
                continueButton.setSize(getScreenWidth() * 0.475f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
            } else {
                continueButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
            }
            continueButton.setText(continueLabel);
            // The cost balloon is drawn whether or not the player can pay; the gem on the button
            // appears only when the player can.
            if (GameBase.infinityContinueReward) {
                drawGemsCost(batch);
                if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo) {
                    // The gem overhangs the button's right edge by half its width. With crossScale
                    // 0.5 on a 1000×600 screen, it is 60 × 64.14 px and its left edge is 30 px
                    // inside the button's right edge.
                    batch.draw(gemTexture,
                            continueButton.getX() + continueButton.getWidth() - crossWidthRatio * 0.5f * getScreenWidth() * crossScale,
                            continueButton.getY() + continueButton.getHeight() * 0.5f - crossHeightRatio * 0.45f * getScreenHeight() * crossScale,
                            crossWidthRatio * getScreenWidth() * crossScale,
                            crossHeightRatio * getScreenHeight() * crossScale);
                }
            }
        } else if (adAvailable) {
            // Shifts the inherited horizontal offset for the ad layout, because no cost balloon is
            // shown.
            offsetX2 = 0.5f - contentWidth * getScale() / 2.0f;
            openStoreButton.setVisible(false);
            continueButton.setText(continueLabelWithAd);
            if (gameScreen.getGame().isTablet()) {
                continueButton.setSize(getScreenWidth() * 0.475f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
            } else {
                continueButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 1.0f * getScale());
            }
        } else if (GameBase.infinityContinueReward) {
            drawGemsCost(batch);
            if (gameScreen.getSave().getSaveData().getNumberOfDiamonds() >= GameBase.maxCombo) {
                // In this variant the button keeps the short 0.65 height, since its label has one
                // line.
                continueButton.setSize(getScreenWidth() * 0.425f * 0.65f * getScale(), getScreenHeight() * 0.232f * 0.65f * getScale());
                continueButton.setText(continueLabel);
                batch.draw(gemTexture,
                        continueButton.getX() + continueButton.getWidth() - crossWidthRatio * 0.5f * getScreenWidth() * crossScale,
                        continueButton.getY() + continueButton.getHeight() * 0.5f - crossHeightRatio * 0.45f * getScreenHeight() * crossScale,
                        crossWidthRatio * getScreenWidth() * crossScale,
                        crossHeightRatio * getScreenHeight() * crossScale);
            }
        }
        // The batch ends here because drawButtons may draw the bobbing focus marker outside this
        // pass.
        batch.end();
        drawButtons(batch);

        // Runs only after drawAnimatedButtons has revealed the restart button.
        if (animating) {
            if (animProgress < 1.0f) {
                // animProgress rises by 0.0835 per unit of getFrameScale(), reaching 1 after about 12
                // units (1 / 0.0835 ≈ 11.98). Each step's alpha is also multiplied by the panel
                // alpha, so the buttons never outshine the panel's own fade.
                animProgress += getFrameScale() * 0.0835f;
                // Close and home are faded only when visible, so a hidden button keeps its
                // transparency.
                restartButton.setColor(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                continueButton.setColor(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                if (closeButton2.isVisible()) {
                    closeButton2.setColor(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                }
                if (infoButton.isVisible()) {
                    infoButton.setColor(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                }
                visibleAlpha = animProgress * getAlpha();
            } else {
                // Once the fade is done, buttons get full opacity and are enabled, and the
                // progress resets for the next showing.
                visibleAlpha = getAlpha();
                restartButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                continueButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                continueButton.setDisabled(false);
                if (closeButton2.isVisible()) {
                    closeButton2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    closeButton2.setDisabled(false);
                }
                if (infoButton.isVisible()) {
                    infoButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    infoButton.setDisabled(false);
                }
                // Clearing animating ends the fade, so this branch runs once per reveal.
                animating = false;
                animProgress = 0.0f;
                restartButton.setDisabled(false);
            }
        }
    }

    /**
     * After the base reset, the star count returns to 0, so the next showing starts with empty
     * stars unless prepareForShow sets a count.
     */
    @Override
    public void reset() {
        super.reset();
        continueMode = 0;
    }
}
