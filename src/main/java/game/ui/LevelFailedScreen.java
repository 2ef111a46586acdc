package game.ui;

import motion.BehaviorSwitch;
import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.blocks.Levels;
import app.blocks.RewardType;
import app.controls.AdCaller;
import app.level.Level;
import app.sprite.IndexedPhysicsActor;
import effects.star.StarActor;
import o2.p_2;
import q2.o0_2;
import w1.n_2;
import w1.o_2;

public class LevelFailedScreen extends FadingPanel {

    private StarActor firstGemIcon;
    private IndexedPhysicsActor titleActor;
    private StarActor thirdGemIcon;
    private StarActor secondGemIcon;
    private p_2 openStoreButton;
    private o2.a_2 closeButton2;
    private o2.a_2 infoButton;
    private p_2 restartButton;
    private p_2 continueButton;

    private float layoutScale;
    private float titleY = 0f;
    private float centerX = 0f;
    private float panelHeight = 0f;
    private float panelWidth = 0f;

    private float starsStartX;
    private float starsY;
    private float starsYScale;
    private float starWidth;
    private float starHeight;
    private float starSpacing;

    private boolean continueRequested;
    private boolean retryRequested;
    private boolean closeRequested;
    private boolean resumeRequested;
    private boolean needsListenerSetup;
    boolean hintShown;
    private boolean showRewardPanel;

    private int continueMode;
    private int lastContinueMode;
    private int rewardIndex;

    private boolean animating;
    private float animProgress;
    private float visibleAlpha;

    private float buttonsOffsetX;
    private float buttonsOffsetY;

    private boolean hasOffer;
    private boolean continueWithAd;
    private boolean adAvailable;
    private boolean rewardedAdReady;
    private boolean rewardPending;

    private final float buttonScale;
    private final float crossWidthRatio;
    private final float crossHeightRatio;
    private float crossScale;
    private final float labelScale;
    private final float scaleFactor;
    private final float iconScale;
    private float gemScale;
    private float gemWidth;
    private float gemHeight;

    private final n_2.a_2 wadsTexture;
    private final w1.e_2 textLayout;
    private v1.n_2 gemTexture;
    private o_2 halfbrownFont;
    private v1.n_2 pingTexture;

    private String continueLabel;
    private String continueLabelWithAd;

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
        textLayout = new w1.e_2();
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

        wadsTexture = game2.getAtlas().f("wads2");
        gemTexture = game2.getAssets().loadTexture("data/sprites/sheets/gem.png");
        halfbrownFont = game2.getEffects().find("halfbrown");
        pingTexture = game2.getAssets().loadTexture("data/ui/ping.png");

        // Built once here, so a later change to GameBase.maxCombo does not update this label.
        continueLabel = game2.getString("BUTTON_LABEL_CONTINUE") + " x" + GameBase.maxCombo;
        continueLabelWithAd = game2.getString("BUTTON_LABEL_CONTINUE") + "\n(" + game2.getString("BUTTON_LABEL_WATCH") + ")";

        // buildCloseButton and createAnimations must run before applyLayout, which resizes the
        // buttons they create and dereferences them.
        setMaxAlpha(0.7f);
        buildCloseButton();
        createAnimations();
        initPanel();
        applyLayout();
    }

    /**
     * Every button handler checks this guard, so after one button sets its flag, further presses
     * do nothing until onFadeOutComplete clears that flag. Only one request can be acted on per
     * fade-out.
     */
    private boolean canPressButtons() {
        return !continueRequested && !retryRequested && !closeRequested && !resumeRequested;
    }

    /**
     * Draws the speech bubble for the diamond cost. It is given a negative width starting at its
     * right edge, x + bubble width × width, so it extends back to x.
     */
    private void drawCostLabel(w1.b_2 batch, String cost, float x, float y, float width, float scale, boolean notEnough) {
        game2.getBubble().fitHeight(getContentHeight() * 0.45f);
        game2.getBubble().fitWidth(getContentWidth() * 0.2f);
        batch.M(game2.getBubbleRegion(), x + game2.getBubble().getWidth() * width, y, -game2.getBubble().getWidth() * width, game2.getBubble().getHeight() * scale);
        float textScale = game2.getBubble().getWidth() * 0.9f * 1.2f;
        textBuffer.clear();
        textBuffer.m(cost);
        // When diamonds are short, the message goes above the store button placed inside the
        // bubble. Otherwise the message and the diamond count are stacked in the bubble.
        if (notEnough) {
            openStoreButton.a0(x + game2.getBubble().getWidth() * 0.5f * width - openStoreButton.G() * 0.5f);
            openStoreButton.b0(y + game2.getBubble().getHeight() * 0.46f * scale - openStoreButton.v());
            game2.getFonts().getSmall().getFont().m().m(gemScale * 0.0003124f * 2.0f * getContentWidth(), gemScale * 0.00053108f * 2.0f * getContentHeight());
            game2.getFonts().getSmall().getFont().I(0f, 0f, 0f, getAlpha() * 0.8f);
            textLayout.i(game2.getFonts().getSmall().getFont(), textBuffer, v1.b_2.i, textScale, 1, true);
            w1.c_2 gameFont = game2.getFonts().getSmall().getFont();
            o0_2 textBuilder = textBuffer;
            float x1 = openStoreButton.H() + openStoreButton.G() * 0.5f - 0.5f * textScale;
            float y1 = openStoreButton.I() + openStoreButton.v() * 1.3f;
            gameFont.f(batch, textBuilder, x1, y1 + textLayout.e, textScale, 1, true);
            openStoreButton.i(m1.i_2.b.e());
            openStoreButton.p(batch, getAlpha());
        } else {
            openStoreButton.a0(x + game2.getBubble().getWidth() * 0.5f * width - openStoreButton.G() * 0.5f);
            openStoreButton.b0(y + game2.getBubble().getHeight() * 0.46f * scale - openStoreButton.v());
            game2.getFonts().getSmall().getFont().m().m(gemScale * 0.0003124f * 2.0f * getContentWidth(), gemScale * 0.00053108f * 2.0f * getContentHeight());
            game2.getFonts().getSmall().getFont().I(0f, 0f, 0f, getAlpha() * 0.8f);
            textLayout.i(game2.getFonts().getSmall().getFont(), textBuffer, v1.b_2.i, textScale, 1, true);
            // Vertical position 63% of the way up the bubble. The message line is drawn half a
            // line above it.
            float texWidth = y + game2.getBubble().getHeight() * 0.63f * scale;
            // Height of the label line, taken before the layout is reused for the diamond count
            float labelHeight = textLayout.e;
            float texX = texWidth + labelHeight * 0.5f;
            game2.getFonts().getSmall().getFont().f(batch, textBuffer, x + game2.getBubble().getWidth() * 0.5f * width - textScale * 0.5f, texX, textScale, 1, true);
            textBuffer.clear();
            textBuffer.d(game2.getSave().getProfile().getDiamonds());
            textBuffer.m("x");
            textLayout.i(game2.getFonts().getSmall().getFont(), textBuffer, v1.b_2.i, textScale, 1, true);
            float texHeight = crossWidthRatio * getContentWidth() * 0.3f;
            float texHeight2 = 0.3f * (crossHeightRatio * getContentHeight());
            // The count row sits one label line plus one gem height below the message.
            float texHeight3 = texX - labelHeight - texHeight2;
            // Centres the count text and the gem icon together. The gem is 30% of the
            // continue-button gem's size and is drawn just right of the text.
            float texWidth2 = x + game2.getBubble().getWidth() * 0.5f * width - (textLayout.d + texHeight) * 0.5f;
            game2.getFonts().getSmall().getFont().e(batch, textBuffer, texWidth2, texHeight3 + texHeight2 * 0.5f + textLayout.e * 0.5f);
            batch.r(gemTexture, texWidth2 + textLayout.d, texHeight3, texHeight, texHeight2);
        }
    }

    private void continueGame(boolean adReward) {
        // Cleared on both paths, before the ad is requested or the diamonds are spent.
        rewardPending = false;
        if (adReward) {
            game2.getServices().logEvent("manual", "show", "windowManager", "continue_reward");
            // Game audio stays on during the ad only if sound is enabled and diamond continues are
            // disabled.
            boolean sfxEnabled = GameBase.soundEnabled && !game2.isDiamondContinueEnabled();
            game2.getLevelScreen().getGame().setAudioEnabled(sfxEnabled);
            // Music pause, the continued mark and the ad request are deferred until the level
            // screen's transition has run.
            game2.getLevelScreen().runAfterTransition(new Runnable() {
                @Override
                public void run() {
                    game2.getSound().pauseMusic();
                    game2.getHud().setContinued(true);
                    game2.getServices().showRewardedAd(AdCaller.CALLER_GAME_FAILED.getKey(), RewardType.FREECONTINUE.getCode());
                }
            });
        } else {
            // A continue costs GameBase.maxCombo diamonds. With 5 diamonds and maxCombo 3,
            // remaining is 2 and is saved. With 2 diamonds, remaining is -1: nothing is spent, no
            // effect plays and nothing is written.
            int remaining = game2.getSave().getProfile().getDiamonds() - GameBase.maxCombo;
            if (remaining >= 0) {
                game2.getHud().playContinueEffect(game2.getLevelScreen().getBoard().getGemX(), game2.getLevelScreen().getBoard().getGemY());
                game2.getSave().getProfile().setDiamonds(remaining);
                game2.getSave().flush();
            }
        }
    }

    private void drawButtons(w1.b_2 batch) {
        if (game2.isKeyboardNavigation()) {
            if (m1.i_2.d.g(game2.getHud().getSettings().getLeftKey())) {
                selectPrevious();
            } else if (m1.i_2.d.g(game2.getHud().getSettings().getRightKey())) {
                selectNext();
            } else if (m1.i_2.d.g(game2.getHud().getSettings().getSelectKey()) && hintShown) {
                pressFocused();
            }
            // Move the focus to the button matching the current selection
            if (game2.isCompactMode()) {
                // Compact mode has no continue button, so only indices 0 and 1 map to a button.
                // selectNext still allows index 2, which leaves the focus where it was.
                switch (rewardIndex) {
                    case 0:
                        getStage().o0(restartButton);
                        break;
                    case 1:
                        getStage().o0(infoButton);
                        break;
                }
            } else {
                switch (rewardIndex) {
                    case 0:
                        getStage().o0(continueButton);
                        break;
                    case 1:
                        getStage().o0(restartButton);
                        break;
                    case 2:
                        getStage().o0(infoButton);
                        break;
                }
            }
            if (getStage().i0() != null) {
                drawFocus(batch, getStage().i0(), true);
            }
            hintShown = true;
        }
        // The controller listener is added only once for the lifetime of this panel.
        if (game2.getControllers() != null && needsListenerSetup) {
            needsListenerSetup = false;
            game2.getControllers().addListener(new t1.b_2() {
                @Override
                public boolean c(t1.a_2 event, int keyCode) {
                    // Controller input is acted on only while the level screen is in state 1 with
                    // window 3 open, and the game is neither paused nor over. All events are still
                    // passed on to super.
                    boolean hasSfx = game2.getLevelScreen().isScreen(1) && game2.getLevelScreen().isWindowOpen(3)
                            && !game2.getLevelScreen().getGame().isPaused() && !game2.getLevelScreen().getGame().isGameOver();
                    if (hasSfx) {
                        if (getCancelButton() == keyCode) {
                            onCancel();
                        } else if (getMenuButton() == keyCode) {
                            onMenu();
                        } else if (getRightButton() == keyCode) {
                            selectNext();
                        } else if (getLeftButton() == keyCode) {
                            selectPrevious();
                        } else if (getConfirmButton() == keyCode) {
                            pressFocused();
                        }
                    }
                    return super.c(event, keyCode);
                }

                @Override
                public boolean d(t1.a_2 event, int keyCode) {
                    return super.d(event, keyCode);
                }
            });
        }
    }

    /**
     * This only records the request and starts the fade-out. The ad or diamond continue itself
     * runs from onFadeOutComplete once the panel has faded.
     */
    public void startContinue(boolean adReward) {
        hide();
        firstGemIcon.cancel();
        thirdGemIcon.cancel();
        secondGemIcon.cancel();
        continueWithAd = adReward;
        resumeRequested = true;
    }

    public void createAnimations() {
        titleActor = (IndexedPhysicsActor) game2.getAssets().getSprites().create(BlockType.CO19);
        // Velocity is given in reference-screen units and scaled to the current content size.
        titleActor.setVelocity(0.07f / getReferenceWidth() * getContentWidth(), 0.1239f / getReferenceHeight() * getContentHeight());
        titleActor.setSize(titleActor.getRenderedX() * 0.5f, titleActor.getRenderedY() * 0.5f);
        titleActor.setFrameIndex(0);
        // The swing plays twice and stops, instead of looping.
        BehaviorSwitch swingBehavior = new BehaviorSwitch(3);
        swingBehavior.getSwing().setAmplitude(15.0f);
        swingBehavior.getSwing().setSpeed(10.0f);
        swingBehavior.getSwing().setRepetitions(2);
        swingBehavior.getSwing().setLooping(false);
        titleActor.setBehavior(swingBehavior);

        firstGemIcon = new StarActor(game2);
        firstGemIcon.setOrbitSpeed(40.0f);
        firstGemIcon.setOrbitRadius(2.0f);
        firstGemIcon.setOrbitRevolutions(2);
        firstGemIcon.setOrbiting(true);

        secondGemIcon = new StarActor(game2);
        secondGemIcon.setOrbitSpeed(40.0f);
        secondGemIcon.setOrbitRadius(2.0f);
        secondGemIcon.setOrbitRevolutions(2);
        secondGemIcon.setOrbiting(true);

        thirdGemIcon = new StarActor(game2);
        thirdGemIcon.setOrbitSpeed(40.0f);
        thirdGemIcon.setOrbitRadius(2.0f);
        thirdGemIcon.setOrbitRevolutions(2);
        thirdGemIcon.setOrbiting(true);
    }

    public void drawGemsCost(w1.b_2 batch) {
        offsetX = 0.4f - contentWidth * getScale() / 2.0f;
        float startX = getContentWidth() - gemWidth;
        batch.r(pingTexture, startX, 0.0f, gemWidth, gemHeight);

        // The store button appears only when the player holds fewer than maxCombo diamonds, and
        // its label is refreshed each time.
        if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo) {
            float width = 1.35f;
            String text = game2.getString("TEXT_USE_DIAMONDS");
            // The bubble is centred on a point 15% into the ping image at the right edge of the
            // content.
            drawCostLabel(batch, text, startX + gemWidth * 0.15f - game2.getBubble().getWidth() * width * 0.5f, gemHeight, width, 1.0f, false);
            openStoreButton.Z(false);
        } else {
            float width2 = 1.35f;
            String text2 = game2.getString("TEXT_DIAMONDS_NOT_ENOUGH");
            drawCostLabel(batch, text2, startX + gemWidth * 0.15f - game2.getBubble().getWidth() * width2 * 0.5f, gemHeight, width2, 1.0f, true);
            openStoreButton.Z(true);
            openStoreButton.g1(game2.getString("BUTTON_LABEL_OPEN_STORE"));
        }
    }

    public void drawAnimatedButtons(w1.b_2 batch) {
        if (GameBase.showAds) {
            // When the continue row is shown, the stars sit above the continue button and are
            // slightly smaller. Otherwise they sit above the restart button with a small negative
            // gap.
            if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo && game2.isDiamondContinueEnabled() || adAvailable) {
                layoutScale = 0.57f;
                starSpacing = getContentWidth() * 0.0f;
                starsY = continueButton.I() + continueButton.v() + getFrameHeight() * 0.0f;
            } else {
                layoutScale = 0.6f;
                starSpacing = getContentWidth() * -0.01f;
                starsY = restartButton.I() + restartButton.v();
            }
        } else if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo && game2.isDiamondContinueEnabled()) {
            layoutScale = 0.57f;
            starSpacing = getContentWidth() * 0.0f;
            starsY = continueButton.I() + continueButton.v() + getFrameHeight() * 0.0f;
        } else {
            layoutScale = 0.6f;
            starSpacing = getContentWidth() * -0.01f;
            starsY = restartButton.I() + restartButton.v();
        }

        batch.I(1f, 1f, 1f, getAlpha());
        // Star sizes follow layoutScale, which was just chosen from the visible rows, and the
        // panel scale. Tablets use a wider star.
        starWidth = getContentWidth() * 0.163f * layoutScale * getScale();
        if (game2.getServices().isTablet()) {
            starWidth = getContentWidth() * 0.19f * layoutScale * getScale();
        }
        starHeight = getContentHeight() * 0.276f * layoutScale * getScale();

        // The star row spans 3.5 star widths: two normal stars plus a middle one at 1.5×, with two
        // gaps. With starWidth 10 and spacing 0, the first star sits at 0, the large middle one at
        // 10 (width 15) and the other at 25, ending at 35.
        starsStartX = getFrameX() + getFrameWidth() * 0.5f - (starWidth * 3.5f + starSpacing * 2.0f) * 0.5f;
        starsYScale = 1.05f;

        // Earned stars fill in one after another; the restart button shows once the last one is done
        switch (continueMode) {
            case 0: {
                if (!restartButton.M()) {
                    restartButton.Z(true);
                    // Starts the button fade-in handled at the end of render.
                    animating = true;
                }
                firstGemIcon.setEmpty(true);
                firstGemIcon.setHeight(starHeight);
                firstGemIcon.setWidth(starWidth);
                firstGemIcon.setX(starsStartX);
                // The outer stars sit 5% higher than starsY. The middle star uses 0.99 of it, so
                // the larger icon lines up with the smaller ones.
                firstGemIcon.setY(starsY * starsYScale);
                firstGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);

                secondGemIcon.setEmpty(true);
                secondGemIcon.setHeight(starHeight);
                secondGemIcon.setWidth(starWidth);
                secondGemIcon.setX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setY(starsY * starsYScale);
                secondGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);

                thirdGemIcon.setEmpty(true);
                thirdGemIcon.setHeight(starHeight * 1.5f);
                thirdGemIcon.setWidth(starWidth * 1.5f);
                thirdGemIcon.setX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setY(starsY * 0.99f);
                thirdGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            case 1: {
                firstGemIcon.setEmpty(false);
                firstGemIcon.setHeight(starHeight);
                firstGemIcon.setWidth(starWidth);
                firstGemIcon.setX(starsStartX);
                firstGemIcon.setY(starsY * starsYScale);
                firstGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                // The first star plays only once the panel has faded fully in (alpha within 0.0001
                // of 1).
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.play();
                }
                if (firstGemIcon.isFinished() && !restartButton.M()) {
                    restartButton.Z(true);
                    animating = true;
                }

                secondGemIcon.setEmpty(true);
                secondGemIcon.setHeight(starHeight);
                secondGemIcon.setWidth(starWidth);
                secondGemIcon.setX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setY(starsY * starsYScale);
                secondGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);

                thirdGemIcon.setEmpty(true);
                thirdGemIcon.setHeight(starHeight * 1.5f);
                thirdGemIcon.setWidth(starWidth * 1.5f);
                thirdGemIcon.setX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setY(starsY * 0.99f);
                thirdGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            case 2: {
                firstGemIcon.setEmpty(false);
                firstGemIcon.setHeight(starHeight);
                firstGemIcon.setWidth(starWidth);
                firstGemIcon.setX(starsStartX);
                firstGemIcon.setY(starsY * starsYScale);
                firstGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.play();
                }

                secondGemIcon.setEmpty(false);
                secondGemIcon.setHeight(starHeight);
                secondGemIcon.setWidth(starWidth);
                secondGemIcon.setX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setY(starsY * starsYScale);
                secondGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);
                if (firstGemIcon.isFinished()) {
                    secondGemIcon.play();
                }
                if (secondGemIcon.isFinished() && !restartButton.M()) {
                    restartButton.Z(true);
                    animating = true;
                }

                thirdGemIcon.setEmpty(true);
                thirdGemIcon.setHeight(starHeight * 1.5f);
                thirdGemIcon.setWidth(starWidth * 1.5f);
                thirdGemIcon.setX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setY(starsY * 0.99f);
                thirdGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                break;
            }
            case 3: {
                firstGemIcon.setEmpty(false);
                firstGemIcon.setHeight(starHeight);
                firstGemIcon.setWidth(starWidth);
                firstGemIcon.setX(starsStartX);
                firstGemIcon.setY(starsY * starsYScale);
                firstGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                firstGemIcon.draw(batch);
                if (1.0f - getAlpha() < 0.0001f) {
                    firstGemIcon.play();
                }

                secondGemIcon.setEmpty(false);
                secondGemIcon.setHeight(starHeight);
                secondGemIcon.setWidth(starWidth);
                secondGemIcon.setX(starsStartX + starWidth + starSpacing * 2.0f + starWidth * 1.5f);
                secondGemIcon.setY(starsY * starsYScale);
                secondGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                secondGemIcon.draw(batch);
                if (firstGemIcon.isFinished()) {
                    secondGemIcon.play();
                }

                thirdGemIcon.setEmpty(false);
                thirdGemIcon.setHeight(starHeight * 1.5f);
                thirdGemIcon.setWidth(starWidth * 1.5f);
                thirdGemIcon.setX(starsStartX + starWidth + starSpacing);
                thirdGemIcon.setY(starsY * 0.99f);
                thirdGemIcon.setColor(1.0f, 1.0f, 1.0f, getAlpha());
                thirdGemIcon.draw(batch);
                if (secondGemIcon.isFinished()) {
                    thirdGemIcon.play();
                }
                if (thirdGemIcon.isFinished() && !restartButton.M()) {
                    restartButton.Z(true);
                    animating = true;
                }
                break;
            }
        }
        batch.I(1f, 1f, 1f, getAlpha());
    }

    public void drawTitle(w1.b_2 batch) {
        textBuffer.clear();
        textBuffer.m(game2.getString("TITLE_LEVEL_FAILED"));
        // Tablets use a larger title font. The title is centred at 49.5% of the frame width and
        // 96% of its height.
        float fontScale = getScale() * 0.00054f;
        if (game2.getServices().isTablet()) {
            fontScale = getScale() * 0.00070199993f;
        }
        setBackground(game2.getFonts().getTitleRenderer().setColorAndScale(1f, 1f, 1f, getAlpha(), fontScale * 2.2f, getScale() * 0.000918f * 2.2f).prepare(textBuffer))
                .e(batch, textBuffer,
                        getFrameX() + getFrameWidth() * 0.495f - getBackground().getWidth() / 2.0f,
                        getFrameY() + getFrameHeight() * 0.96f - getBackground().getHeight() / 2.0f);
    }

    public int getLastContinueMode() {
        return lastContinueMode;
    }

    public void buildCloseButton() {
        infoButton = new o2.a_2(game2.getHomeIcon());
        infoButton.W(getContentWidth() * 0.045f * 2.75f * 0.6f, getContentHeight() * 0.075f * 2.75f * 0.6f);
        infoButton.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 event, float x, float y) {
                // Sets continueRequested, which onFadeOutComplete answers by going to the menu.
                if (!game2.getLevelScreen().isBusy() && canPressButtons()) {
                    game2.getSound().play(4);
                    hide();
                    continueRequested = true;
                }
            }
        });

        closeButton2 = new o2.a_2(game2.getCloseIcon());
        closeButton2.W(getContentWidth() * 0.045f * 2.75f * 0.6f, getContentHeight() * 0.075f * 2.75f * 0.6f);
        closeButton2.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
                if (!game2.getLevelScreen().isBusy() && canPressButtons()) {
                    game2.getSound().play(4);
                    hide();
                    closeRequested = true;
                }
            }
        });

        restartButton = new p_2(game2.getString("BUTTON_LABEL_RESTART"), game2.getButtonStyle());
        restartButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 0.65f * getScale());
        restartButton.a0(getFrameX() + getFrameWidth() * 0.5f - restartButton.G() / 2.0f);
        restartButton.b0(getFrameHeight() * 0.6f);
        restartButton.d1().n0(m1.i_2.a.p().getWidth() * 0.65f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale(),
                m1.i_2.a.p().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale());
        restartButton.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                restartButton.Y0(false);
                if (!game2.getLevelScreen().isBusy() && canPressButtons()) {
                    game2.getServices().trackButtonPress();
                    game2.getSound().play(4);
                    hide();
                    retryRequested = true;
                    // The stars are cancelled so they do not keep playing during the fade-out.
                    firstGemIcon.cancel();
                    thirdGemIcon.cancel();
                    secondGemIcon.cancel();
                }
            }
        });

        if (GameBase.showAds) {
            continueButton = new p_2(game2.getString("BUTTON_LABEL_CONTINUE") + "\n(" + game2.getString("BUTTON_LABEL_WATCH") + ")", game2.getButtonStyle());
            // With ads, the taller button leaves room for the two-line watch label.
            continueButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
        } else {
            continueButton = new p_2(game2.getString("BUTTON_LABEL_CONTINUE"), game2.getButtonStyle());
            continueButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 0.65f * getScale());
        }
        continueButton.a0(getFrameX() + getFrameWidth() * 0.5f - restartButton.G() / 2.0f);
        continueButton.b0(restartButton.I() + restartButton.v() + getContentHeight() * 0.1f);
        continueButton.d1().n0(m1.i_2.a.p().getWidth() * 0.6f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale(),
                m1.i_2.a.p().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale());
        continueButton.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                continueButton.Y0(false);
                // With ads on, the ad is used whenever adAvailable is true; otherwise the continue
                // is paid in diamonds.
                if (!game2.getLevelScreen().isBusy() && canPressButtons()) {
                    game2.getServices().trackButtonPress();
                    game2.getSound().play(4);
                    if (GameBase.showAds) {
                        startContinue(adAvailable);
                    } else {
                        startContinue(false);
                    }
                }
            }
        });

        openStoreButton = new p_2(game2.getString("BUTTON_LABEL_OPEN_STORE"), game2.getSmallButtonStyle());
        openStoreButton.W(getContentWidth() * 0.4f * 0.35f, getContentHeight() * 0.232f * 0.35f);
        openStoreButton.d1().n0(getContentWidth() * 0.205f * 0.0018f * GameScreen.speedFactor, getContentHeight() * 0.225f * 0.0024f * GameScreen.speedFactor);
        openStoreButton.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
                openStoreButton.Y0(false);
                if (!game2.getLevelScreen().isBusy() && canPressButtons()) {
                    game2.getSound().play(4);
                    game2.getLevelScreen().openStore();
                }
            }
        });
        openStoreButton.Z(false);

        addActor(openStoreButton);
        addActor(restartButton);
        // The continue button is never added to the stage in compact mode.
        if (closeButtonEnabled) {
            addActor(closeButton2);
        }
        if (!game2.isCompactMode()) {
            addActor(continueButton);
        }
        addActor(infoButton);
    }

    public void onAfterUpdate() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // The star actors may be null if dispose runs before createAnimations.
        if (firstGemIcon != null) {
            firstGemIcon.dispose();
        }
        if (thirdGemIcon != null) {
            thirdGemIcon.dispose();
        }
        if (secondGemIcon != null) {
            secondGemIcon.dispose();
        }
        unloadTexture(pingTexture);
        unloadTexture(gemTexture);
    }

    public void resetState() {
        // Called on every show, so keyboard focus always starts at the first button.
        rewardIndex = 0;
        hintShown = false;
    }

    @Override
    public void updateLayout(w1.b_2 batch) {
        gemWidth = getContentWidth() * 0.205f;
        gemHeight = getContentHeight() * 0.307f;
        titleY = getFrameY() + getFrameHeight() * 0.05f;
        panelHeight = getContentHeight() * 0.282f * 0.65f;
        centerX = getFrameX() + getFrameWidth() * 0.5f;
        panelWidth = getContentWidth() * 0.58f * 0.65f;

        infoButton.a0(centerX + panelWidth * 0.04f + infoButton.G() * 0.5f);
        infoButton.b0(titleY + panelHeight * 0.195f);

        // adAvailable is recomputed on every layout. It needs combos, a ready rewarded ad, the
        // game allowing an ad continue, ads shown, and non-compact mode.
        boolean hasCombos = game2.getLevelScreen().getGame().hasCombos();
        boolean hasAd = isAdReady() && game2.getLevelScreen().getGame().isAdContinueAllowed();
        boolean canContinueWithAd = hasCombos && hasAd && GameBase.showAds && !game2.isCompactMode();
        adAvailable = canContinueWithAd;

        if (canContinueWithAd) {
            infoButton.b0(getFrameY() + getFrameHeight() * 0.06f);
            rewardedAdReady = hasAd;
            infoButton.a0(getFrameX() + getFrameWidth() * 0.5f - infoButton.G() / 2.0f);
            closeButton2.Z(false);
            continueButton.Z(true);
        } else {
            // Without an ad continue, the continue row is shown only if diamond continues are
            // enabled and the player has at least maxCombo diamonds.
            if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo && game2.isDiamondContinueEnabled()) {
                infoButton.b0(getFrameY() + getFrameHeight() * 0.06f);
                continueButton.Z(true);
            } else {
                continueButton.Z(false);
                infoButton.b0(getFrameY() + getFrameHeight() * 0.18f);
            }
            // With the close button enabled, the home and close buttons sit side by side around
            // the content centre, 1% of the width apart.
            if (closeButtonEnabled) {
                infoButton.b0(getFrameHeight() * 0.2f);
                infoButton.a0(getContentWidth() * 0.5f - infoButton.G() - getContentWidth() * 0.01f);
                closeButton2.a0(getContentWidth() * 0.5f + getContentWidth() * 0.01f);
                closeButton2.b0(infoButton.I());
                closeButton2.Z(true);
            } else {
                infoButton.a0(getFrameX() + getFrameWidth() * 0.5f - infoButton.G() / 2.0f);
            }
        }
        // The buttons are stacked upward from the home button: restart 1% of the frame height
        // above it, then continue directly above restart with a 1% overlap.
        restartButton.a0(getFrameX() + getFrameWidth() * 0.5f - restartButton.G() / 2.0f);
        restartButton.b0(infoButton.I() + infoButton.v() + getFrameHeight() * 0.01f);
        continueButton.a0(restartButton.H());
        continueButton.b0(restartButton.I() + restartButton.v() * 0.99f);
    }

    public boolean isRewardShown() {
        return showRewardPanel;
    }

    public boolean isAdReady() {
        return game2.getServices().isRewardedAdReady();
    }

    public boolean isRewardPending() {
        return rewardPending;
    }

    protected void selectNext() {
        // The index is clamped to 0..2, and the sound plays only when it actually moves.
        if (rewardIndex < 2) {
            rewardIndex++;
            game2.getSound().play(45);
        }
    }

    protected void selectPrevious() {
        if (rewardIndex > 0) {
            rewardIndex--;
            game2.getSound().play(45);
        }
    }

    public void applyLayout() {
        // Nothing is resized while GameBase.frozen is set. The compact-mode vertical offset is
        // applied only in compact mode; the horizontal offset is applied always.
        if (!GameBase.frozen) {
            setScale(0.75f);
            if (game2.isCompactMode()) {
                setOffsetY(0.5f - contentHeight * getScale() / 2.0f);
            }
            setOffsetX(0.5f - contentWidth * getScale() / 2.0f);
            infoButton.W(getContentWidth() * 0.045f * 2.75f * 0.7f * getScale(), getContentHeight() * 0.075f * 2.75f * 0.7f * getScale());
            closeButton2.W(getContentWidth() * 0.045f * 2.75f * 0.7f * getScale(), getContentHeight() * 0.075f * 2.75f * 0.7f * getScale());
            restartButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 0.65f * getScale());
            restartButton.d1().n0(m1.i_2.a.p().getWidth() * 0.65f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                    m1.i_2.a.p().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            continueButton.d1().n0(m1.i_2.a.p().getWidth() * 0.6f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                    m1.i_2.a.p().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            // Tablets get wider buttons and larger labels, which override the sizes just set.
            if (game2.getServices().isTablet()) {
                infoButton.W(getContentWidth() * 0.05f * 2.75f * 0.7f * getScale(), getContentHeight() * 0.075f * 2.75f * 0.7f * getScale());
                closeButton2.W(getContentWidth() * 0.05f * 2.75f * 0.7f * getScale(), getContentHeight() * 0.075f * 2.75f * 0.7f * getScale());
                restartButton.W(getContentWidth() * 0.475f * 0.65f * getScale(), getContentHeight() * 0.232f * 0.65f * getScale());
                continueButton.W(getContentWidth() * 0.475f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
                restartButton.d1().n0(m1.i_2.a.p().getWidth() * 0.8f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                        m1.i_2.a.p().getHeight() * 0.65f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
                continueButton.d1().n0(m1.i_2.a.p().getWidth() * 0.75f * 0.0014f * 0.67f * GameScreen.speedFactor * getScale() * 2.2f,
                        m1.i_2.a.p().getHeight() * 0.55f * 0.0024f * GameScreen.speedFactor * 0.67f * getScale() * 2.2f);
            }
        }
    }

    public void setOffer(boolean offer) {
        hasOffer = offer;
    }

    public void setRewardPending(boolean pending) {
        rewardPending = pending;
    }

    public void prepareForShow(Level level, int normalMode, int bonusMode, int bonusHitMode, int bonusMode2, boolean gameOver, boolean showAd) {
        // continueMode changes only when a level is given; with null it keeps its value from the
        // last show or reset. lastContinueMode is not updated when gameOver is true, which keeps
        // the mode of the last show that was not a game over.
        showRewardPanel = false;
        if (level != null) {
            // Boss levels always show all three stars
            continueMode = Levels.LevelChecks.isStageId(level.getBaseValue()) ? 3 : normalMode;
            if (!gameOver) {
                lastContinueMode = Levels.LevelChecks.isStageId(level.getBaseValue()) ? 3 : normalMode;
            }
        }
        showRewardPanel = showAd;
        titleActor.setEnabled(Boolean.FALSE);
        // Before the reveal, every button is hidden or set to alpha 0, and the fade-in in render
        // brings them back.
        firstGemIcon.setState(2);
        thirdGemIcon.setState(2);
        secondGemIcon.setState(2);
        restartButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        restartButton.Z(false);
        restartButton.a1(true);
        continueButton.Z(false);
        continueButton.a1(true);
        continueButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        closeButton2.Z(false);
        closeButton2.a1(true);
        closeButton2.T(1.0f, 1.0f, 1.0f, 0.0f);
        titleActor.setTint(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.a1(false);
        visibleAlpha = 0.0f;
        game2.getLevelScreen().getGame().getOverlay().setActive(false);
        resetState();
    }

    @Override
    public void onFadeOutComplete() {
        if (continueRequested) {
            continueRequested = false;
            if (!game2.isImmediate()) {
                game2.getLevelScreen().runAfterTransition(new Runnable() {
                    @Override
                    public void run() {
                        game2.getLevelScreen().goToMenu();
                    }
                });
            } else {
                game2.setImmediate(true);
                game2.getLevelScreen().goToMenu();
            }
        } else if (retryRequested) {
            // Stage levels are logged as boss retries and others as level retries, using the level
            // number.
            if (Levels.LevelChecks.isStageId(game2.getLevelScreen().getGame().getCurrentLevel().getBaseValue())) {
                game2.getServices().logEvent("manual", "show", "windowManager", "retry_boss_" + game2.getLevelScreen().getGame().getCurrentLevel().getNumber());
            } else {
                game2.getServices().logEvent("manual", "show", "windowManager", "retry_level_" + game2.getLevelScreen().getGame().getCurrentLevel().getNumber());
            }
            retryRequested = false;
            // Transitioning stays set until the queued restart has run.
            game2.getLevelScreen().getGame().setTransitioning(true);
            game2.getLevelScreen().runAfterTransition(new Runnable() {
                @Override
                public void run() {
                    game2.getLevelScreen().setState(1);
                    game2.getLevelScreen().getGame().setAudioEnabled(true);
                    game2.getLevelScreen().getGame().setRestarted(true);
                    game2.getLevelScreen().getGame().restart();
                    game2.getLevelScreen().getGame().setTransitioning(false);
                }
            });
            game2.getLevelScreen().closeWindow();
        } else if (closeRequested) {
            closeRequested = false;
        } else if (resumeRequested) {
            if (Levels.LevelChecks.isStageId(game2.getLevelScreen().getGame().getCurrentLevel().getBaseValue())) {
                game2.getServices().logEvent("manual", "show", "windowManager", "continue_boss_" + game2.getLevelScreen().getGame().getCurrentLevel().getNumber());
            } else {
                game2.getServices().logEvent("manual", "show", "windowManager", "continue_level_" + game2.getLevelScreen().getGame().getCurrentLevel().getNumber());
            }
            resumeRequested = false;
            game2.getLevelScreen().getGame().setTransitioning(true);
            // Transitioning is set before the continue, and the window is closed after the
            // continue has been started.
            continueGame(continueWithAd);
            game2.getLevelScreen().closeWindow();
        }
        onAfterUpdate();
    }

    public void resetAnimations(boolean showAd) {
        // This is the same reset as prepareForShow except that continueMode and lastContinueMode
        // are left alone. Any change to one should be made to both.
        showRewardPanel = showAd;
        titleActor.setEnabled(Boolean.FALSE);
        firstGemIcon.setState(2);
        thirdGemIcon.setState(2);
        secondGemIcon.setState(2);
        restartButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        restartButton.Z(false);
        restartButton.a1(true);
        continueButton.Z(false);
        continueButton.a1(true);
        continueButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        closeButton2.Z(false);
        closeButton2.a1(true);
        closeButton2.T(1.0f, 1.0f, 1.0f, 0.0f);
        titleActor.setTint(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.T(1.0f, 1.0f, 1.0f, 0.0f);
        infoButton.a1(false);
        visibleAlpha = 0.0f;
        game2.getLevelScreen().getGame().getOverlay().setActive(false);
        resetState();
    }

    @Override
    public void onDismiss() {
        // The window is closed before the level exit, which either waits for the transition or
        // runs at once in immediate mode.
        game2.getLevelScreen().closeWindow();
        if (!game2.isImmediate()) {
            game2.getLevelScreen().runAfterTransition(new Runnable() {
                @Override
                public void run() {
                    game2.getLevelScreen().exitLevel(false);
                }
            });
        } else {
            game2.setImmediate(true);
            game2.getLevelScreen().exitLevel(false);
        }
    }

    @Override
    protected void pressFocused() {
        // Simulates a tap on every visible, touchable actor of the stage
        for (n2.b_2 actor : getStage().f0()) {
            if (actor.J() && actor.M()) {
                n2.f_2 touchDown = new n2.f_2();
                touchDown.E(n2.f_2.a_2.touchDown);
                actor.s(touchDown);
                n2.f_2 touchUp = new n2.f_2();
                touchUp.E(n2.f_2.a_2.touchUp);
                actor.s(touchUp);
            }
        }
    }

    @Override
    public void render(w1.b_2 batch) {
        super.render(batch);
        buttonsOffsetX = getRegionWidth(208) * getContentWidth() * 0.28f;
        buttonsOffsetY = getRegionHeight(203) * getContentHeight() * 0.3f;
        batch.H();
        drawAnimatedButtons(batch);
        drawTitle(batch);

        // Without ads, the continue button always shows the diamond label. The gem icon on the
        // button appears only when the player can afford the continue.
        if (!GameBase.showAds) {
            if (game2.getServices().isTablet()) {
                continueButton.W(getContentWidth() * 0.475f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
            } else {
                continueButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
            }
            continueButton.g1(continueLabel);
            if (game2.isDiamondContinueEnabled()) {
                drawGemsCost(batch);
                if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo) {
                    // The gem icon overlaps the right edge of the continue button, centred on the
                    // button's half height.
                    batch.r(gemTexture,
                            continueButton.H() + continueButton.G() - crossWidthRatio * 0.5f * getContentWidth() * crossScale,
                            continueButton.I() + continueButton.v() * 0.5f - crossHeightRatio * 0.45f * getContentHeight() * crossScale,
                            crossWidthRatio * getContentWidth() * crossScale,
                            crossHeightRatio * getContentHeight() * crossScale);
                }
            }
        } else if (adAvailable) {
            // With an ad continue, the store button is hidden and the button shows the watch label
            // instead of the diamond cost.
            offsetX = 0.5f - contentWidth * getScale() / 2.0f;
            openStoreButton.Z(false);
            continueButton.g1(continueLabelWithAd);
            if (game2.getServices().isTablet()) {
                continueButton.W(getContentWidth() * 0.475f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
            } else {
                continueButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 1.0f * getScale());
            }
        } else if (game2.isDiamondContinueEnabled()) {
            drawGemsCost(batch);
            if (game2.getSave().getProfile().getDiamonds() >= GameBase.maxCombo) {
                continueButton.W(getContentWidth() * 0.425f * 0.65f * getScale(), getContentHeight() * 0.232f * 0.65f * getScale());
                continueButton.g1(continueLabel);
                batch.r(gemTexture,
                        continueButton.H() + continueButton.G() - crossWidthRatio * 0.5f * getContentWidth() * crossScale,
                        continueButton.I() + continueButton.v() * 0.5f - crossHeightRatio * 0.45f * getContentHeight() * crossScale,
                        crossWidthRatio * getContentWidth() * crossScale,
                        crossHeightRatio * getContentHeight() * crossScale);
            }
        }
        batch.end();
        drawButtons(batch);

        if (animating) {
            if (animProgress < 1.0f) {
                // animProgress rises by 0.0835 per unit of getDelta(), reaching 1 after about 12
                // units (1 / 0.0835 ≈ 11.98). Each step's alpha is also multiplied by the panel
                // alpha, so the buttons never outshine the panel's own fade.
                animProgress += getDelta() * 0.0835f;
                restartButton.T(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                continueButton.T(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                // The close and home buttons are faded only when visible. Hidden ones stay at
                // alpha 0.
                if (closeButton2.M()) {
                    closeButton2.T(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                }
                if (infoButton.M()) {
                    infoButton.T(1.0f, 1.0f, 1.0f, animProgress * getAlpha());
                }
                visibleAlpha = animProgress * getAlpha();
            } else {
                visibleAlpha = getAlpha();
                restartButton.T(1.0f, 1.0f, 1.0f, 1.0f);
                continueButton.T(1.0f, 1.0f, 1.0f, 1.0f);
                // Touch settings change on these buttons only after their fade has finished.
                continueButton.a1(false);
                if (closeButton2.M()) {
                    closeButton2.T(1.0f, 1.0f, 1.0f, 1.0f);
                    closeButton2.a1(false);
                }
                if (infoButton.M()) {
                    infoButton.T(1.0f, 1.0f, 1.0f, 1.0f);
                    infoButton.a1(false);
                }
                animating = false;
                // Reset so that the next reveal fades in from zero again.
                animProgress = 0.0f;
                restartButton.a1(false);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Returns the stars to empty, so a later show without a level does not replay old stars.
        continueMode = 0;
    }
}
