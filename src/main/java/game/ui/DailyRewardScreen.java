/*
 * Shows a row of five daily reward cards, lets the player claim the card for the current day, and
 * counts down to the next claim. The constructor reads the saved day and cycle, loads the card and
 * actor atlases, builds three swinging sprites used as icon stamps, a timed action and a hidden
 * claim button. Each frame, onPreRender shows the claim button and places it under the current
 * card, using the slot positions that render last stored. render then draws the cards, per-slot
 * icons or actor portraits, the title and countdown panel, and finally polls keyboard and
 * controller input. claimReward applies the current entry to the save, advances day and cycle, and
 * schedules a notification, while setRemainingMillis and updateCountdown drive the countdown until
 * the next claim is ready.
 */
package game.ui;

import app.blocks.BlockType;
import app.blocks.GameScreen;
import app.blocks.RewardType;
import app.blocks.TimedGameBase;
import app.characters.MoonType;
import app.controls.CallerType;
import app.controls.LevelSound;
import app.sprite.IndexedPhysicsActor;
import motion.BehaviorSwitch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Most sizes here are fractions of the cached screen width or height, turned into pixels at draw
 * time, so the layout scales with the screen.
 */
public class DailyRewardScreen extends FadingPanel {

    /**
     * Plain item rewards for the five slots, built once in initDayRewards and chosen per slot by
     * getRewardForSlot.
     */
    private RewardEntry day1;
    private RewardEntry day2;
    private RewardEntry day3;
    private RewardEntry day4;
    private RewardEntry day5;
    /**
     * Actor rewards with no items; getRewardForSlot offers them in slots 1 and 3 of cycles 0 and
     * 1.
     */
    private RewardEntry day5_mechamush;
    private RewardEntry day5_hamer;
    private RewardEntry day5_zorde;
    private RewardEntry day5_trident;
    /**
     * Built by buildCloseButton and added to the stage hidden; onPreRender shows it when the menu
     * is ready and centres it under the current card.
     */
    private TextButton buttonClaim;
    /**
     * Each sprite is one shared stamp: drawRewardIcons moves and rotates it several times per card
     * and draws it each time, so after a draw its position and rotation are those of the last
     * stamp.
     */
    private final IndexedPhysicsActor bombSprite;
    private final IndexedPhysicsActor eggSprite;
    private final IndexedPhysicsActor coinSprite;
    /**
     * Ticked in onPreRender and reset when the claim button is clicked; when it elapses it pauses
     * all music and calls setScreenSize with the daily reward caller and reward codes.
     */
    private TimedGameBase action;
    /**
     * Overwritten with 0.17 in every onPreRender; a fraction of cached width added to the title,
     * panel and text x positions.
     */
    private float xOffset;
    private final float panelScale = 0.8f;
    private final GlyphLayout textMetrics = new GlyphLayout();
    private final float iconScale = 1.2f;
    private final float halfScale = 0.5f;
    /**
     * Scales the reference-resolution offsets the constructor passes to moveBy for all three
     * sprites.
     */
    float effectScale = 0.3f;
    /**
     * Null or empty means no countdown text yet, and drawNextRewardPanel then shows the loading or
     * available text instead.
     */
    StringBuilder nextRewardText = null;
    /**
     * Pixel size of one card, recomputed while drawing because the cached screen size can change
     * between frames.
     */
    float cardWidth = 0;
    float cardHeight = 0;
    /**
     * Rebuilt every half second with dotCount dots and appended after "Loading".
     */
    StringBuilder loadingDotsText = new StringBuilder();
    StringBuilder spareText = new StringBuilder();
    /**
     * Enter only triggers onAccept once an earlier frame has run the keyboard block and set this,
     * so Enter in the very first blocked frame is ignored; resetClaimState clears it.
     */
    boolean menuShown = false;
    /**
     * Fraction of cached height added to panel and text y positions; setYOffset changes it and
     * onPreRender copies it into offsetY3.
     */
    private float yOffset = 0.02f;

    /**
     * Card size as fractions of the screen: at 1280x720 with cardScale 1, a card is 0.128*1280 =
     * 163.84 px wide and 0.29*720 = 208.8 px high.
     */
    private float cardRelWidth = 0.128f;
    private float cardRelHeight = 0.29f;

    /**
     * Left edges of the five cards, written by render every frame and read by drawNextRewardPanel
     * and onPreRender.
     */
    private float slotStartX = 0.0f;
    private float slotX2 = 0.0f;
    private float slotX3 = 0.0f;
    private float slotX4 = 0.0f;
    private float slotX5 = 0.0f;
    private float slotY = 0.0f;


    private float cardScale = 1.0f;

    /**
     * Fraction of cached width between cards: at 1280 wide it is 10.24 px, so card n starts at
     * slotStartX + n*(163.84+10.24) = slotStartX + n*174.08.
     */
    private float slotGap = 0.008f;

    /**
     * Milliseconds until the next claim, or null when no time has been supplied; set by
     * setRemainingMillis, stepped by updateCountdown and cleared by claimReward.
     */
    private Long remainingCountdownMillis = null;

    // Armed from the start: after a restart the countdown runs from the server's time as soon as
    // the loading tick supplies it (only claimReward armed it before, so it never ran again).
    private boolean countingDown = true;

    /**
     * currentDay is the 0-based card to claim (0..4) and cycleIndex counts finished five-card
     * sets; both are read from the save and written back in claimReward.
     */
    private int currentDay = 0;
    private int cycleIndex = 0;

    private TextureRegion backgroundRegion;

    private TextureAtlas atlasCard;
    private TextureAtlas.AtlasRegion regionBack;
    private TextureAtlas.AtlasRegion regionFront;

    private TextureAtlas atlasCharacters;
    private TextureAtlas.AtlasRegion regionMechamush;
    /**
     * Portrait sizes as fractions of cached width and height, multiplied by the matching actor
     * scale below when render draws them.
     */
    private float mechamushWidth = 0.1992f;
    private float mechamushHeight = 0.256f;

    private TextureAtlas.AtlasRegion regionHamer;
    private float hamerWidth = 0.195f;
    private float hamerHeight = 0.406f;

    private TextureAtlas.AtlasRegion regionZorde;
    private float zordeWidth = 0.235f;
    private float zordeHeight = 0.2791f;

    private TextureAtlas.AtlasRegion regionTrident;
    private float tridentWidth = 0.2453f;
    private float tridentHeight = 0.2680f;

    private float mechamushScale = 0.7f;
    private float hamerScale = 0.6f;
    private float zordeScale = 0.7f;
    private float tridentScale = 0.7f;

    /**
     * Cycles 0..4: each rebuild draws dotCount dots and then increments while it is at most 3,
     * otherwise wraps to 0, so the text runs "Loading" to "Loading...." and starts over.
     */
    private int dotCount = 0;
    /**
     * Adds getFrameScale()*0.0167 per frame, about one sixtieth of a second at scale 1; the dots
     * are rebuilt once it reaches 0.5.
     */
    private float dotTimer = 0.0f;

    /**
     * True only on day 0 of cycle 0; set by onPreRender and isStartOfCycle. While true, render
     * skips updateCountdown and the panel shows the loading or available text.
     */
    private boolean allDaysReset = false;

    /**
     * Starts at 4, above the 3-second threshold, so the first loading frame on a supported device
     * reloads the daily reward at once; resetLoadingTimer restores this.
     */
    private float loadTimer = 4.0f;

    /**
     * Only 0 is used: while it is 0, updateClaimState moves keyboard focus to the claim button
     * every frame.
     */
    private int claimState = 0;

    /**
     * One-shot guard so the controller listener is attached only once per screen instance.
     */
    private boolean switches = true;

    public DailyRewardScreen(GameScreen parent) {
        super(58, parent);
        // Initial day and cycle come from the save; loadDayProgress re-reads the same values when
        // a countdown runs out.
        currentDay = game.getSave().getDailyRewardState().getDay();
        cycleIndex = game.getSave().getDailyRewardState().getCycle();
        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;
        this.backgroundRegion = game.getUiSkin().getRegion("hardbrown");
        // Both atlases loaded here are released in dispose.
        this.atlasCard = game.getAssets().loadAtlas("data/ui/card.pack");

        this.atlasCharacters = game.getAssets().loadAtlas("data/ui/actprofile.pack");
        this.regionBack = atlasCard.findRegion("cards1");
        this.regionFront = atlasCard.findRegion("cards2");

        this.regionMechamush = atlasCharacters.findRegion("actor19");
        this.regionHamer = atlasCharacters.findRegion("actor20");
        this.regionZorde = atlasCharacters.findRegion("actor21");
        this.regionTrident = atlasCharacters.findRegion("actor24");


        // First card size, needed before any frame; drawNextRewardPanel and onPreRender recompute
        // it.
        cardWidth = cardRelWidth * getCachedWidth() * cardScale;
        cardHeight = cardRelHeight * getCachedHeight() * cardScale;

        // moveBy converts an offset given at the reference resolution to the current screen by
        // dividing by the reference size and multiplying by the cached size. The origin at half
        // the rendered size makes rotations turn the sprite about its centre.
        this.coinSprite = (IndexedPhysicsActor) game.getAssets()
                .getMelriBex()
                .create(BlockType.CO14);
        this.coinSprite.setFrameMode(0, Animation.PlayMode.NORMAL);
        this.coinSprite.moveBy(effectScale * 0.082f / getReferenceWidth() * getCachedWidth(), effectScale * 0.166f / getReferenceHeight() * getCachedHeight());
        this.coinSprite.setFrameIndex(0);
        this.coinSprite.setOrigin(coinSprite.getRenderedX() * 0.5f, coinSprite.getRenderedY() * 0.5f);

        // The same swing settings (amplitude 15, step 10, two cycles, untimed) are attached to all
        // three sprites as listeners.
        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> coinBehaviorSwitch = new BehaviorSwitch(3);
        coinBehaviorSwitch.getSwing().setAmplitude(15f);
        coinBehaviorSwitch.getSwing().setAngleStep(10f);
        coinBehaviorSwitch.getSwing().setCycles(2);
        coinBehaviorSwitch.getSwing().setTimed(false);
        this.coinSprite.addListener(coinBehaviorSwitch);

        this.bombSprite = (IndexedPhysicsActor) game.getAssets()
                .getMelriBex()
                .create(BlockType.BOMBA);
        this.bombSprite.setFrameMode(0, Animation.PlayMode.NORMAL);
        this.bombSprite.setOffsets(bombSprite.getRenderedX() * 0.3f, bombSprite.getRenderedY() * 0.3f,
                bombSprite.getRenderedX() * -0.6f, bombSprite.getRenderedY() * -0.6f);
        this.bombSprite.deactivateSprite();
        this.bombSprite.moveBy(effectScale * 0.34f / getReferenceWidth() * getCachedWidth(), effectScale * 0.6052f / getReferenceHeight() * getCachedHeight());
        this.bombSprite.setFrameIndex(0);
        this.bombSprite.setOrigin(bombSprite.getRenderedX() * 0.5f, bombSprite.getRenderedY() * 0.5f);

        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> bombBehaviorSwitch = new BehaviorSwitch(3);
        bombBehaviorSwitch.getSwing().setAmplitude(15f);
        bombBehaviorSwitch.getSwing().setAngleStep(10f);
        bombBehaviorSwitch.getSwing().setCycles(2);
        bombBehaviorSwitch.getSwing().setTimed(false);
        this.bombSprite.addListener(bombBehaviorSwitch);

        this.eggSprite = (IndexedPhysicsActor) game.getAssets()
                .getMelriBex()
                .create(BlockType.CO19);
        this.eggSprite.moveBy(effectScale * 0.13f / getReferenceWidth() * getCachedWidth(), effectScale * 0.2301f / getReferenceHeight() * getCachedHeight());
        this.eggSprite.setOrigin(eggSprite.getRenderedX() * 0.5f, eggSprite.getRenderedY() * 0.5f);
        this.eggSprite.setFrameIndex(0);

        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> eggBehaviorSwitch = new BehaviorSwitch(3);
        eggBehaviorSwitch.getSwing().setAmplitude(15f);
        eggBehaviorSwitch.getSwing().setAngleStep(10f);
        eggBehaviorSwitch.getSwing().setCycles(2);
        eggBehaviorSwitch.getSwing().setTimed(false);
        this.eggSprite.addListener(eggBehaviorSwitch);

        // Only clicking the claim button resets this timer; onPreRender ticks it every frame.
        this.action = new TimedGameBase(game) {

            @Override
            public void onTimerElapsed(GameScreen screen) {
                DailyRewardScreen.this.game.getEffectPlayer().pauseAllMusic();
                DailyRewardScreen.this.game.getGame().
                        setScreenSize(CallerType.CALLER_DAILY_REWARDS.getCode(), RewardType.DAILYREWARD.getCode());

            }

        };
        // Creates buttonClaim, which must exist before the first onPreRender because that method
        // dereferences it without a null check.
        buildCloseButton();
        hideCloseButton();
        setMaxAlpha(0.0f);


        // Must run before rendering, since getRewardForSlot returns these fields and would
        // otherwise hand back null entries.
        initDayRewards();
    }

    private void onAdCompleted() {
        this.action.reset();
    }

    /**
     * Builds a two-line label: the translated claim text, then the watch text in brackets. The
     * size is 0.295*0.45 of cached width and 0.3*0.45 of cached height; the font scale uses the
     * raw graphics size, e.g. 1280 px wide gives 1280*0.0015*0.5 = 0.96 times speedFactor.
     */
    private void createClaimButtonWithAd() {
        buttonClaim = new TextButton(game.translate("BUTTON_LABEL_CLAIM") + "\n" +
                "(" + game.translate("BUTTON_LABEL_WATCH") + ")", game.getMenuButtonStyle());
        buttonClaim.setSize(getCachedWidth() * 0.295f * 0.45f, getCachedHeight() * 0.3f * 0.45f);
        buttonClaim.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 1f * 0.0015f * 0.5f * GameScreen.speedFactor,
                Gdx.app.getGraphics().getHeight() * 1f * 0.0024f * GameScreen.speedFactor * 0.5f);
        // A click plays sound 4, unchecks the button so it does not stay toggled, and resets the
        // timed action; it does not call claimReward.
        buttonClaim.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.getEffectPlayer().playSound(4);
                buttonClaim.setChecked(false);
                DailyRewardScreen.this.onAdCompleted();
            }
        });
        buttonClaim.setVisible(false);
        getStage().addActor(buttonClaim);
    }

    /**
     * Used when isTablet() is true; builds the claim button with the same label, size, font scale
     * and click handling as createClaimButtonWithAd.
     */
    private void createClaimButtonNoAd() {
        buttonClaim = new TextButton(game.translate("BUTTON_LABEL_CLAIM") + "\n" +
                "(" + game.translate("BUTTON_LABEL_WATCH") + ")", game.getMenuButtonStyle());
        buttonClaim.setSize(getCachedWidth() * 0.295f * 0.45f, getCachedHeight() * 0.3f * 0.45f);
        buttonClaim.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 1f * 0.0015f * 0.5f * GameScreen.speedFactor,
                Gdx.app.getGraphics().getHeight() * 1f * 0.0024f * GameScreen.speedFactor * 0.5f);
        buttonClaim.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.getEffectPlayer().playSound(4);
                buttonClaim.setChecked(false);
                DailyRewardScreen.this.onAdCompleted();
            }
        });
        buttonClaim.setVisible(false);
        getStage().addActor(buttonClaim);
    }

    /**
     * Bombs/eggs per day are 5/10, 5/15, 8/15, 5/20 and 15/30; each key is passed to showMessage
     * when that entry is claimed.
     */
    private void initDayRewards() {
        day1 = new RewardEntry();
        day1.setBombs(5);
        day1.setEggs(10);
        day1.setKey("day1");

        day2 = new RewardEntry();
        day2.setBombs(5);
        day2.setEggs(15);
        day2.setKey("day2");

        day3 = new RewardEntry();
        day3.setBombs(8);
        day3.setEggs(15);
        day3.setKey("day3");

        day4 = new RewardEntry();
        day4.setBombs(5);
        day4.setEggs(20);
        day4.setKey("day4");

        day5 = new RewardEntry();
        day5.setBombs(15);
        day5.setEggs(30);
        day5.setKey("day5");

        day5_mechamush = new RewardEntry();
        day5_mechamush.setActor(MoonType.MECHAMUSH);
        day5_mechamush.setKey("dayMechamush");

        day5_hamer = new RewardEntry();
        day5_hamer.setActor(MoonType.HAMER);
        day5_hamer.setKey("dayHamer");

        day5_zorde = new RewardEntry();
        day5_zorde.setActor(MoonType.ZORDE);
        day5_zorde.setKey("dayZorde");

        day5_trident = new RewardEntry();
        day5_trident.setActor(MoonType.TRIDENT);
        day5_trident.setKey("dayTrident");
    }

    /**
     * Accumulates scaled frame time between one-second countdown steps.
     */
    private float dayTimeUpdate = 0.0f;

    /**
     * Each frame adds getFrameScale()*0.0167 until the total exceeds 1; at scale 1 that takes 60
     * frames (1.002), and the step runs on the next frame. Each step removes 1000 ms: starting at
     * 2500 it shows 1500 and then 500, and the third step reaches -500 and ends the countdown.
     */
    private void updateCountdown() {
        if (this.countingDown && remainingCountdownMillis != null) {

            if (dayTimeUpdate <= 1) {
                this.dayTimeUpdate += getFrameScale() * 0.0167f;
            } else {
                this.remainingCountdownMillis -= 1000; // 1 second
                this.dayTimeUpdate = 0.0f;

                if (this.remainingCountdownMillis >= 0) {
                    this.nextRewardText = this.game.formatTime(this.remainingCountdownMillis);
                } else {
                    // On expiry the menu is marked ready, which makes onPreRender show the claim
                    // button, and day and cycle are reloaded from the save.
                    this.countingDown = false;
                    this.game.getGameLogic().getMenu().setReady(true);
                    onDailyStateChanged(true);
                    loadDayProgress();
                }
            }
        }
    }

    /**
     * Takes a 1-based slot: cycle 2, slot 3 gives 2*5+3 = "13".
     */
    private String getDayNumber(int slot) {
        int dayNumber = this.cycleIndex * 5 + slot;
        return dayNumber + "";
    }

    /**
     * Slot is the 0-based card index. In cycles 0 and 1, slots 1 and 3 return the plain item entry
     * when the checked actor is unlocked and its collected flag is false, and the actor entry
     * otherwise. Cycles from 2 up, and negative ones, always use the five item entries. A slot
     * outside 0..4 yields null, which claimReward and drawRewardIcons both treat as nothing to do.
     */
    private RewardEntry getRewardForSlot(int slot) {

        if (this.cycleIndex == 0) {
            // Cycle 0: Mechamush and Hamer can be won
            if (slot == 0) return this.day1;
            if (slot == 1) {
                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.MECHAMUSH)
                        && !this.game.getSave().getSaveData().isActor19Collected()) {
                    return this.day2;

                }
                return this.day5_mechamush;
            }
            if (slot == 2) return this.day3;
            if (slot == 3) {
                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.HAMER)
                        && !this.game.getSave().getSaveData().isActor20Collected()) {
                    return this.day4;

                }
                return this.day5_hamer;
            }
            if (slot == 4) return this.day5;
        } else if (this.cycleIndex == 1) {
            // Cycle 1: Zorde and Trident can be won
            if (slot == 0) return this.day1;
            if (slot == 1) {
                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.ZORDE)
                        && !this.game.getSave().getSaveData().isActor21Collected()) {
                    return this.day2;

                }
                return this.day5_zorde;
            }
            if (slot == 2) return this.day3;
            if (slot == 3) {
                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.MECHAPUNK)
                        && !this.game.getSave().getSaveData().isActor24Collected()) {
                    return this.day4;

                }
                return this.day5_trident;
            }
            if (slot == 4) return this.day5;
        } else {
            // Later cycles: plain item rewards only
            if (slot == 0) return this.day1;
            if (slot == 1) return this.day2;
            if (slot == 2) return this.day3;
            if (slot == 3) return this.day4;
            if (slot == 4) return this.day5;
        }

        return null;
    }

    /**
     * Called when the countdown expires, so the cards show the day and cycle now held in the save.
     */
    private void loadDayProgress() {
        this.currentDay = this.game.getSave().getDailyRewardState().getDay(); // 0= Day 1, ...
        this.cycleIndex = this.game.getSave().getDailyRewardState().getCycle(); // 0 = first 5 days, 1 = next 5 days, etc.
    }

    /**
     * Runs after batch.end in render. The keyboard part acts only while navigation is enabled and
     * menu input is blocked: Enter accepts, but only once menuShown is set, and Esc hides the
     * claim button. Focus is forced onto the button while claimState is 0, and the focused actor
     * is drawn bobbing.
     */
    private void updateClaimState(Batch batch) {
        if (this.game.isNavigationEnabled()) {
            if (this.game.getGameLogic().getMenu().getInputBlocked()) {

                if (Gdx.input.isKeyJustPressed(this.game.getLevelScreen().getControls().getGuiEnterKey()) && menuShown) {
                    onAccept();
                } else {
                    if (Gdx.input.isKeyJustPressed(this.game.getLevelScreen().getControls().getGuiEscKey())) {
                        hideClaimButton();
                    }
                }
                if (claimState == 0) {
                    getStage().setKeyboardFocus(buttonClaim);
                }
                if (getStage().getKeyboardFocus() != null) {
                    drawBobbing(batch, getStage().getKeyboardFocus(), true);
                }
                this.menuShown = true;
            }
        }
        // The listener only reacts while the game logic is in phase 100 and menu item 4 is
        // selected. A button code equal to getTopMargin() accepts, and one equal to
        // getRightMargin() hides; the event is then always passed on to the adapter.
        if (this.game.getController() != null) {
            if (this.switches) {
                this.switches = false;
                this.game.getController().addListener(new ControllerAdapter() {
                    @Override
                    public boolean buttonDown(Controller e, int key) {
                        if (DailyRewardScreen.this.game.getGameLogic().isPhase(100)) {
                            if (DailyRewardScreen.this.game.getGameLogic().getMenu().isSelected(4)) {
                                if (DailyRewardScreen.this.getTopMargin() == key) {
                                    onAccept();
                                } else if (DailyRewardScreen.this.getRightMargin() == key) {
                                    hideClaimButton();
                                }
                            }
                        }
                        return super.buttonDown(e, key);
                    }

                    @Override
                    public boolean buttonUp(Controller e, int key) {
                        return super.buttonUp(e, key);
                    }
                });
            }
        }
    }

    private void onDailyStateChanged(boolean b) {
    }

    /**
     * Despite its name this creates the claim button, using the no-ad builder on tablets and the
     * ad builder otherwise.
     */
    private void buildCloseButton() {
        if (this.game.getGame().isTablet()) {
            createClaimButtonNoAd();
        }else{
            createClaimButtonWithAd();
        }
    }

    /**
     * Draws a card's item icons and counts at the given card origin, and returns early for null.
     * Eggs are drawn as seven coinSprite stamps fanned from -75 to 75 degrees at 65% of card
     * height. On a 163.84 px card their centres lie 57.3 to 106.5 px from the left edge, and the
     * final upright stamp sits at the centre.
     */
    public void drawRewardIcons(Batch batch, float cardAreaX, float cardAreaY, RewardEntry reward) {

        float effectOffset = 0.65f;

        if (reward == null) return;


        // Tablets get a slightly wider horizontal font scale (0.00048 against 0.0004 per pixel of
        // width).
        if (game.getGame().isTablet()) {
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 1.1f * 0.8f, getCachedHeight() * 0.0009f * 1.1f * 0.8f);
        } else
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.0004f * 1.1f * 0.8f, getCachedHeight() * 0.0009f * 1.1f * 0.8f);
        // ---------- Eggs ----------
        if (reward.getEggs() > 0) {

            coinSprite.setPositionY(
                    cardAreaY + (cardHeight * 0.65f) - coinSprite.getRenderedY() * 0.5f
            );
            coinSprite.setOverrideRotation(-75f);
            coinSprite.setPositionX(
                    cardAreaX + cardWidth * effectOffset
                            - coinSprite.getRenderedX() * 0.5f
            );
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(-50f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.6f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(-25f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.55f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(75f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.35f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(50f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.4f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(25f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.45f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);
            coinSprite.setOverrideRotation(0f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.5f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);



            // The count label ends at the right edge of the last, centred stamp and sits at the
            // stamp's y.
            textBuffer.clear();
            textBuffer.append("x");
            textBuffer.append(reward.getEggs());

            textMetrics.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);

            game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coinSprite.getPositionX()
                    + coinSprite.getRenderedX()
                    - textMetrics.width, coinSprite.getPositionY());

        }

        // Bomb placement reads coinSprite's current position, so it relies on the egg block having
        // just placed coinSprite for this card. Three bombs are stamped at 0.9 of bomb height
        // below the coins, around the centre stamp.
        if (reward.getBombs() > 0) {
            bombSprite.setPositionY(coinSprite.getPositionY() - bombSprite.getRenderedY() * 0.9f);
            bombSprite.setOverrideRotation(-25f);
            bombSprite.setPositionX(
                    coinSprite.getPositionX()
                            + coinSprite.getRenderedX() * 0.5f
                            - bombSprite.getRenderedX() * 0.4f
            );
            bombSprite.draw(batch);
            bombSprite.setOverrideRotation(100f);
            bombSprite.setPositionX(
                    coinSprite.getPositionX()
                            + coinSprite.getRenderedX() * 0.5f
                            - bombSprite.getRenderedX() * 0.6f
            );
            bombSprite.draw(batch);
            bombSprite.setOverrideRotation(0f);
            bombSprite.setPositionX(
                    coinSprite.getPositionX()
                            + coinSprite.getRenderedX() * 0.5f
                            - bombSprite.getRenderedX() * 0.5f
            );
            bombSprite.draw(batch);

            textBuffer.clear();
            textBuffer.append("x");
            textBuffer.append(reward.getBombs());

            textMetrics.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);

            // The bomb count uses the same right edge as the egg count, raised to 35% of the
            // bomb's height.
            game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coinSprite.getPositionX()
                    + coinSprite.getRenderedX()
                    - textMetrics.width, bombSprite.getPositionY() + bombSprite.getRenderedY() * 0.35f);


        }


    }

    /**
     * Draws the title, a background panel, the status or countdown text, and a "day N" label near
     * the top of each card. The title is centred at 0.8*0.495 of cached width plus xOffset: at
     * 1280 wide with xOffset 0.17 that is 506.88 + 217.6 = 724.48 px.
     */
    public void drawNextRewardPanel(Batch batch) {


        textBuffer.clear();
        textBuffer.append(this.game.translate("TITLE_DAILY"));

        game.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (game.getGame().isTablet()) {
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 2f * 0.8f, getCachedHeight() * 0.0009f * 2f * 0.8f);
        } else
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.0004f * 2f * 0.8f, getCachedHeight() * 0.0009f * 2f * 0.8f);
        this.textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, getCachedWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getCachedWidth(),
                getCachedHeight() * 0.8f * 0.955f - this.textMetrics.height / 2.0f + yOffset * getCachedHeight());

        float scaleX = 1;
        float scaleY = 1;
        if (game.getGame().isTablet()) {
            scaleX = 1.1f;
            scaleY = 0.95f;
        }
        // The panel size is a fraction of the screen, made wider and slightly shorter on tablets,
        // and centred horizontally on the content area.
        float pw = getCachedWidth() * 0.258f * scaleX;
        float ph = getCachedHeight() * 0.1013f * scaleY * 1.3f;
        batch.draw(backgroundRegion, xOffset * getCachedWidth() + getContentWidth() / 2f - pw * 0.5f,
                yOffset * getCachedHeight() + getContentHeight() * 0.620f, pw, ph);
        textBuffer.clear();
        textBuffer.append(this.game.translate("TEXT_NEXT_REWARD"));

        game.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, 1.0f);

        if (game.getGame().isTablet()) {
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 1.1f * 0.8f, getCachedHeight() * 0.0009f * 1.1f * 0.8f);
        } else
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.0004f * 1.1f * 0.8f, getCachedHeight() * 0.0009f * 1.1f * 0.8f);

        float pos = yOffset * getCachedHeight() + getCachedHeight() * 0.8f * 0.690f;

        // Loading state: there is no countdown text, it is the very first day, or the device is
        // not supported.
        if (this.nextRewardText == null || this.nextRewardText.isEmpty() || allDaysReset || !game.getGame().isSupported()) {
            // While the claim button has focus, the available label replaces the loading
            // animation, and no reload is attempted.
            if (!buttonClaim.hasKeyboardFocus()) {
                if (!(this.dotTimer < 0.5f)) {
                    this.loadingDotsText.clear();
                    this.dotTimer = 0.0f;
                    for (int i = 0; i < this.dotCount; i++) {
                        this.loadingDotsText.append(".");
                    }
                    if (this.dotCount <= 3) {
                        this.dotCount = this.dotCount + 1;
                    } else {
                        this.dotCount = 0;
                    }
                } else {
                    this.dotTimer += getFrameScale() * 0.0167f;
                }

                pos = yOffset * getCachedHeight() + getCachedHeight() * 0.8f * 0.715f;
                textBuffer.clear();
                textBuffer.append("Loading");
                textBuffer.append(this.loadingDotsText);
                // Only supported devices retry: once loadTimer reaches 3 (about 180 frames at
                // scale 1), it resets and asks the game logic to load and check the daily reward
                // again.
                if (game.getGame().isSupported()) {
                    if (this.loadTimer < 3f) {
                        this.loadTimer += getFrameScale() * 0.0167f;
                    } else {
                        this.loadTimer = 0.0f;
                        game.getGameLogic().loadDailyReward();
                        game.getGameLogic().checkDailyReward();
                    }
                }
            } else {
                textBuffer.clear();
                textBuffer.append(this.game.translate("LABEL_AVAILABLE"));
                pos = yOffset * getCachedHeight() + getCachedHeight() * 0.8f * 0.720f;
            }

        } else {

            // Countdown case: draw the "next reward" label higher up, then reuse textBuffer for
            // the timer drawn below at pos.
            textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);

            this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, getCachedWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getCachedWidth(),
                    getCachedHeight() * 0.8f * 0.77f);

                // Countdown state: after the label is drawn, textBuffer is reused so that the
                // shared draw below prints the timer at pos.
                textBuffer.clear();
                textBuffer.append(this.nextRewardText);

        }


        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);

        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, getCachedWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getCachedWidth(),
                pos);

        // Recalculate scaled dimensions at rendering time
        this.cardWidth = cardRelWidth * getCachedWidth() * cardScale;
        this.cardHeight = cardRelHeight * getCachedHeight() * cardScale;


        // render calls this after it stores this frame's slot positions, so the day labels line up
        // with the cards just drawn.
        textBuffer.clear();
        textBuffer.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(1));
        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.slotStartX + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);


        textBuffer.clear();
        textBuffer.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(2));
        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.slotX2 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);


        textBuffer.clear();
        textBuffer.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(3));
        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.slotX3 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);

        textBuffer.clear();
        textBuffer.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(4));
        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.slotX4 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);

        textBuffer.clear();
        textBuffer.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(5));
        textMetrics.setText(game.getGameManager().getRenderContext().getFont(), textBuffer);
        this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.slotX5 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);




    }


    /**
     * Lets updateClaimState take keyboard focus again and makes Enter wait one more frame before
     * it accepts.
     */
    public void resetClaimState() {
        this.claimState = 0;
        this.menuShown = false;
    }

    /**
     * Also stores the result in allDaysReset, so calling it changes what render and
     * drawNextRewardPanel show.
     */
    public boolean isStartOfCycle() {
        this.allDaysReset = (this.currentDay == 0 && this.cycleIndex == 0);
        return this.allDaysReset;
    }

    /**
     * 4 is above the 3-second threshold, so the next loading frame reloads immediately.
     */
    public void resetLoadingTimer() {
        this.loadTimer = 4.0f;
    }

    /**
     * Claims the entry for currentDay; a null entry changes nothing. Inventory and actor flags are
     * changed between beginClaim and commitClaim. Afterwards the day advances; day 4 wraps to day
     * 0 of the next cycle, e.g. day 4 of cycle 0 becomes day 0 of cycle 1. The new state is saved
     * as unavailable.
     */
    public void claimReward() {
        RewardEntry reward = getRewardForSlot(this.currentDay);

        if (reward == null) {
            return;
        }

        // Clears the old countdown but arms counting, so the next time supplied through
        // setRemainingMillis starts ticking without another call.
        this.remainingCountdownMillis = null;
        this.countingDown = true;
        game.getSave().beginClaim();
        game.getGameLogic().loadDailyReward();
        // Apply inventory changes
        if (reward.getEggs() > 0) {
            game.getSave().getSaveData().addNumberOfEggs(reward.getEggs());
        }

        if (reward.getBombs() > 0) {
            game.getSave().getSaveData().addNumberOfBombs(reward.getBombs());
        }

        // RewardEntry has no setters for hearts or meats, so entries built here keep both at 0 and
        // these branches are skipped.
        if (reward.getHearts() > 0) {
            game.getSave().getSaveData().addNumberOfHearts(reward.getHearts());
        }

        if (reward.getMeats() > 0) {
            game.getSave().getSaveData().addNumberOfSuperPowers(reward.getMeats());
        }

        // Each actor reward sets both its collected flag and its ownership flag.
        if (reward.getActor() != null) {

            if (reward.getActor().equals(MoonType.MECHAMUSH)) {

                this.game.getSave().getSaveData().setActor19Collected(true);
                this.game.getSave().getSaveData().setOwnMechaMush(true);
            }
            if (reward.getActor().equals(MoonType.HAMER)) {
                this.game.getSave().getSaveData().setActor20Collected(true);
                this.game.getSave().getSaveData().setOwnHamer(true);
            }

            if (reward.getActor().equals(MoonType.ZORDE)) {

                this.game.getSave().getSaveData().setActor21Collected(true);
                this.game.getSave().getSaveData().setOwnZorde(true);
            }
            if (reward.getActor().equals(MoonType.TRIDENT)) {

                this.game.getSave().getSaveData().setActor24Collected(true);
                this.game.getSave().getSaveData().setOwnTrident(true);
            }
        }

        game.getSave().commitClaim();
        // Advance cycle/day
        if (this.currentDay < 4) {
            this.currentDay++;
        } else {
            this.currentDay = 0;
            this.cycleIndex++;   // go to next set of 5 days
        }

        this.game.getSave().getDailyRewardState().setDay(this.currentDay);
        this.game.getSave().getDailyRewardState().setCycle(this.cycleIndex);
        this.game.getSave().getDailyRewardState().setAvailable(false);
        this.game.getSave().save();


        // Marking the menu not ready hides the claim button on the next onPreRender.
        this.game.getGameLogic().getMenu().setReady(false);
        game.getGameLogic().getMenu().setInputLocked(false);
        game.getGame().showMessage("daily", "reward", "onReward", reward.getKey());


        game.getEffectPlayer().playMusic(LevelSound.LEVELSELECT);
        // Schedules the reminder 24 hours and 2 minutes ahead.
        scheduleNotification(true);

    }

    /**
     * Clears stage focus and unblocks menu input; the button's visibility still follows the menu
     * ready flag.
     */
    protected void hideClaimButton() {
        this.getStage().setKeyboardFocus(null);
        this.game.getGameLogic().getMenu().setInputBlocked(false);
    }

    /**
     * true schedules 24 hours plus 2 minutes from now, false schedules 30 minutes from now, using
     * the local calendar.
     */
    public void scheduleNotification(boolean nextDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (nextDay) {
            calendar.add(Calendar.HOUR_OF_DAY, 24);
            calendar.add(Calendar.MINUTE, 2);
        } else {
            calendar.add(Calendar.MINUTE, 30);
        }
        game.getGame().scheduleNotification(game.translate("TITLE_DAILY_AVAILABLE"), game.translate("TEXT_DAILY_NOTIFICATION"), calendar);
    }

    public void setCountingDown(boolean countingdown) {
        this.countingDown = countingdown;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    /**
     * Treats the argument as the time elapsed since the last claim: remaining = 86,400,000 -
     * elapsed, so 3,600,000 (one hour) leaves 82,800,000 ms (23 hours). More than a day gives a
     * negative value, which ends the countdown on the next step. The timer text only appears after
     * that first step, so loading text shows for about a second. Null clears both fields.
     */
    public void setRemainingMillis(Long remainingMillis) {
        if (remainingMillis != null) {
            this.remainingCountdownMillis = (1000 * 60 * 60 * 24) - remainingMillis;
        } else {
            this.remainingCountdownMillis = null;
            this.nextRewardText = null;
        }
    }

    @Override
    public void onFadeOutComplete() {
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Releases the two atlases the constructor loaded, after the parent's own cleanup.
     */
    @Override
    public void dispose() {
        super.dispose();
        disposeAsset(atlasCharacters);
        disposeAsset(atlasCard);
    }

    /**
     * Only visible actors that hold keyboard focus are pressed, which is at most one because the
     * stage has a single focus. Each gets a touchDown followed by a touchUp.
     */
    @Override
    protected void onAccept() {
        // Simulate a press on every visible, touchable actor
        for (Actor actor : getStage().getActors()) {
            if (actor.isVisible() && actor.hasKeyboardFocus()) {
                InputEvent pressDown = new InputEvent();
                pressDown.setType(InputEvent.Type.touchDown);
                actor.fire(pressDown);

                InputEvent pressUp = new InputEvent();
                pressUp.setType(InputEvent.Type.touchUp);
                actor.fire(pressUp);
            }
        }
    }


    /**
     * Keys identify the reward in showMessage; toString leaves the key out.
     */
    private class RewardEntry {

        private int meats = 0;
        private int hearts = 0;
        private int bombs = 0;
        private int eggs = 0;
        private MoonType actor;
        private String key;

        public RewardEntry() {
        }


        public MoonType getActor() {
            return this.actor;
        }


        public int getBombs() {
            return bombs;
        }


        public int getEggs() {
            return eggs;
        }

        public int getHearts() {
            return this.hearts;
        }

        public int getMeats() {
            return this.meats;
        }

        public String getKey() {
            return key;
        }

        public void setActor(MoonType actor) {
            this.actor = actor;
        }

        public void setBombs(int bombs) {
            this.bombs = bombs;
        }

        public void setEggs(int eggs) {
            this.eggs = eggs;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "DailyReward{"
                    + "amountOfMeats=" + meats
                    + ", amountOfHeart=" + hearts
                    + ", amountOfBombs=" + bombs
                    + ", amountOfEggs=" + eggs
                    + ", actor=" + actor
                    + '}';
        }

    }

    /**
     * Ticks the countdown, then draws inside its own begin/end pair. Card n uses the front region
     * only when currentDay equals n. Input is polled after batch.end.
     */
    @Override
    public void render(Batch batch) {
        super.render(batch);
        if (!this.allDaysReset)
            updateCountdown();


        batch.begin();

        // Base start X — start of first tile
        this.slotStartX = getLeftEdge() + getContentWidth() * 0.085f;
        this.slotY = getBottomEdge() + getContentHeight() * 0.23f;


        // =================== TILE 1 ===================
        TextureAtlas.AtlasRegion texToUse = (currentDay == 0) ? regionFront : regionBack;
        batch.draw(texToUse, slotStartX, slotY,
                cardRelWidth * getCachedWidth() * cardScale,
                cardRelHeight * getCachedHeight() * cardScale);

        // =================== TILE 2 ===================
        slotX2 = slotStartX + ((cardRelWidth * getCachedWidth() * cardScale) + (slotGap * getCachedWidth()));
        TextureAtlas.AtlasRegion backTexForDay1 = (currentDay == 1) ? regionFront : regionBack;
        batch.draw(backTexForDay1, slotX2, slotY,
                cardRelWidth * getCachedWidth() * cardScale,
                cardRelHeight * getCachedHeight() * cardScale);

        // =================== TILE 3 ===================
        slotX3 = slotStartX + ((cardRelWidth * getCachedWidth() * cardScale) + (slotGap * getCachedWidth())) * 2;
        TextureAtlas.AtlasRegion backTexForDay2 = (currentDay == 2) ? regionFront : regionBack;
        batch.draw(backTexForDay2, slotX3, slotY,
                cardRelWidth * getCachedWidth() * cardScale,
                cardRelHeight * getCachedHeight() * cardScale);

        // =================== TILE 4 ===================
        slotX4 = slotStartX + ((cardRelWidth * getCachedWidth() * cardScale) + (slotGap * getCachedWidth())) * 3;
        TextureAtlas.AtlasRegion backTexForDay3 = (currentDay == 3) ? regionFront : regionBack;
        batch.draw(backTexForDay3, slotX4, slotY,
                cardRelWidth * getCachedWidth() * cardScale,
                cardRelHeight * getCachedHeight() * cardScale);

        // =================== TILE 5 ===================
        slotX5 = slotStartX + ((cardRelWidth * getCachedWidth() * cardScale) + (slotGap * getCachedWidth())) * 4;
        TextureAtlas.AtlasRegion backTexForDay4 = (currentDay == 4) ? regionFront : regionBack;
        batch.draw(backTexForDay4, slotX5, slotY,
                cardRelWidth * getCachedWidth() * cardScale,
                cardRelHeight * getCachedHeight() * cardScale);

        // Cases 0 and 1 repeat the conditions of getRewardForSlot: icons when it returns the item
        // entry, otherwise a portrait centred at 0.53 of card width and at a per-actor height
        // fraction.
        switch (this.cycleIndex) {
            case 0:

                drawRewardIcons(batch, slotStartX, slotY, getRewardForSlot(0));

                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.MECHAMUSH)
                        && !this.game.getSave().getSaveData().isActor19Collected()) {
                    drawRewardIcons(batch, slotX2, slotY, getRewardForSlot(1));

                } else {
                    batch.draw(regionMechamush, slotX2 + cardWidth * 0.53f - mechamushWidth * getCachedWidth() * mechamushScale * 0.5f,
                            slotY + cardHeight * 0.33f - mechamushHeight * getCachedHeight() * mechamushScale * 0.5f,
                            mechamushWidth * getCachedWidth() * mechamushScale, mechamushHeight * getCachedHeight() * mechamushScale);
                }
                drawRewardIcons(batch, slotX3, slotY, getRewardForSlot(2));

                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.HAMER)
                        && !this.game.getSave().getSaveData().isActor20Collected()) {
                    drawRewardIcons(batch, slotX4, slotY, getRewardForSlot(3));

                } else {
                    batch.draw(regionHamer, slotX4 + cardWidth * 0.53f - hamerWidth * getCachedWidth() * hamerScale * 0.5f,
                            slotY + cardHeight * 0.45f - hamerHeight * getCachedHeight() * hamerScale * 0.5f,
                            hamerWidth * getCachedWidth() * hamerScale, hamerHeight * getCachedHeight() * hamerScale);
                }
                drawRewardIcons(batch, slotX5, slotY, getRewardForSlot(4));

                break;
            case 1:

                drawRewardIcons(batch, slotStartX, slotY, getRewardForSlot(0));

                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.ZORDE)
                        && !this.game.getSave().getSaveData().isActor21Collected()) {
                    drawRewardIcons(batch, slotX2, slotY, getRewardForSlot(1));

                } else {
                    batch.draw(regionZorde, slotX2 + cardWidth * 0.53f - zordeWidth * getCachedWidth() * zordeScale * 0.5f,
                            slotY + cardHeight * 0.36f - zordeHeight * getCachedHeight() * zordeScale * 0.5f,
                            zordeWidth * getCachedWidth() * zordeScale, zordeHeight * getCachedHeight() * zordeScale);
                }
                drawRewardIcons(batch, slotX3, slotY, getRewardForSlot(2));

                if (this.game.getMonsterRewardHandler().isUnlocked(MoonType.MECHAPUNK)
                        && !this.game.getSave().getSaveData().isActor24Collected()) {
                    drawRewardIcons(batch, slotX4, slotY, getRewardForSlot(3));

                } else {
                    batch.draw(regionTrident, slotX4 + cardWidth * 0.53f - tridentWidth * getCachedWidth() * tridentScale * 0.5f,
                            slotY + cardHeight * 0.34f - tridentHeight * getCachedHeight() * tridentScale * 0.5f,
                            tridentWidth * getCachedWidth() * tridentScale, tridentHeight * getCachedHeight() * tridentScale);
                }
                drawRewardIcons(batch, slotX5, slotY, getRewardForSlot(4));

                break;
            default:

                drawRewardIcons(batch, slotStartX, slotY, getRewardForSlot(0));
                drawRewardIcons(batch, slotX2, slotY, getRewardForSlot(1));
                drawRewardIcons(batch, slotX3, slotY, getRewardForSlot(2));
                drawRewardIcons(batch, slotX4, slotY, getRewardForSlot(3));
                drawRewardIcons(batch, slotX5, slotY, getRewardForSlot(4));

                break;
        }


        drawNextRewardPanel(batch);

        batch.end();

        updateClaimState(batch);



    }

    /**
     * Recomputes allDaysReset and ticks the timed action. Button x uses the slot positions render
     * stored last, so before the first render they are all 0; a currentDay outside 0..4 leaves x
     * unchanged. Button y puts the button's top edge at the bottom of the cards.
     */
    @Override
    public void onPreRender() {
        super.onPreRender();
        if (currentDay == 0 && this.cycleIndex == 0) {
            this.allDaysReset = true;
        } else {
            this.allDaysReset = false;
        }
        action.updateTimer();
        xOffset = offsetX2 = 0.17f;
        offsetY3 = yOffset;
        // Visibility follows the menu ready flag, which updateCountdown sets on expiry and
        // claimReward clears.
        buttonClaim.setVisible(this.game.getGameLogic().getMenu().isReady());
        this.cardWidth = cardRelWidth * getCachedWidth() * cardScale;
        switch (this.currentDay) {

            case 0:
                this.buttonClaim.setX(this.slotStartX + this.cardWidth * 0.500f - this.buttonClaim.getWidth() * 0.5f);

                break;
            case 1:

                this.buttonClaim.setX(this.slotX2 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 2:

                this.buttonClaim.setX(this.slotX3 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 3:

                this.buttonClaim.setX(this.slotX4 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 4:

                this.buttonClaim.setX(this.slotX5 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;

        }

        buttonClaim.setY(this.slotY - (buttonClaim.getHeight()));
    }


}
