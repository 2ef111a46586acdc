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
import engine.Engine;
import scene.Actor;
import scene.InputEvent;
import widgets.TextButton;
import listeners.ClickListener;
import text.TextBuilder;
import input.ActionEvent;
import input.ActionListener;
import graphics.AnimationFrame;
import graphics.AnimationSequence;
import graphics.AtlasData;
import graphics.Batch;
import graphics.TextLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Daily reward panel. It shows five day cards for the current cycle, lets the player claim the
 * card at currentDay, and shows a countdown to the next claim. Day and cycle are mirrored from the
 * saved daily state.
 */
public class DailyRewardScreen extends FadingPanel {

    private RewardEntry day1;
    private RewardEntry day2;
    private RewardEntry day3;
    private RewardEntry day4;
    private RewardEntry day5;
    private RewardEntry day5_mechamush;
    private RewardEntry day5_hamer;
    private RewardEntry day5_zorde;
    private RewardEntry day5_trident;
    private TextButton buttonClaim;
    private final IndexedPhysicsActor bombSprite;
    private final IndexedPhysicsActor eggSprite;
    private final IndexedPhysicsActor coinSprite;
    private TimedGameBase action;
    private float xOffset;
    private final float panelScale = 0.8f;
    private final TextLayout textMetrics = new TextLayout();
    private final float iconScale = 1.2f;
    private final float halfScale = 0.5f;
    float effectScale = 0.3f;
    TextBuilder nextRewardText = null;
    float cardWidth = 0;
    float cardHeight = 0;
    TextBuilder loadingDotsText = new TextBuilder();
    TextBuilder spareText = new TextBuilder();
    boolean menuShown = false;
    private float yOffset = 0.02f;

    private float cardRelWidth = 0.128f;
    private float cardRelHeight = 0.29f;

    private float slotStartX = 0.0f;
    private float slotX2 = 0.0f;
    private float slotX3 = 0.0f;
    private float slotX4 = 0.0f;
    private float slotX5 = 0.0f;
    private float slotY = 0.0f;


    private float cardScale = 1.0f;

    private float slotGap = 0.008f;

    /**
     * Milliseconds left until the next reward. Null means no countdown is known yet, and
     * updateCountdown then does nothing.
     */
    private Long remainingCountdownMillis = null;

    private boolean countingDown = false;

    /**
     * Index of the claimable card within the cycle, 0..4. It wraps to 0 when cycleIndex advances.
     */
    private int currentDay = 0;
    /**
     * Block of five days: 0 and 1 have character cards, and every later cycle uses plain item
     * rewards.
     */
    private int cycleIndex = 0;

    private AnimationFrame backgroundRegion;

    private AtlasData atlasCard;
    private AtlasData.Color regionBack;
    private AtlasData.Color regionFront;

    private AtlasData atlasCharacters;
    private AtlasData.Color regionMechamush;
    private float mechamushWidth = 0.1992f;
    private float mechamushHeight = 0.256f;

    private AtlasData.Color regionHamer;
    private float hamerWidth = 0.195f;
    private float hamerHeight = 0.406f;

    private AtlasData.Color regionZorde;
    private float zordeWidth = 0.235f;
    private float zordeHeight = 0.2791f;

    private AtlasData.Color regionTrident;
    private float tridentWidth = 0.2453f;
    private float tridentHeight = 0.2680f;

    private float mechamushScale = 0.7f;
    private float hamerScale = 0.6f;
    private float zordeScale = 0.7f;
    private float tridentScale = 0.7f;

    /**
     * Loading-dot state for drawNextRewardPanel. dotCount runs 0..4, so the label grows from no
     * dots to four dots and then starts over.
     */
    private int dotCount = 0;
    private float dotTimer = 0.0f;

    private boolean allDaysReset = false;

    /**
     * Starts above the 3-unit threshold, so the first loading frame while online calls tickLoading
     * at once.
     */
    private float loadTimer = 4.0f;

    private int claimState = 0;

    /**
     * True until the key listener has been registered, which makes registration a one-time step.
     */
    private boolean switches = true;

    public DailyRewardScreen(GameScreen parent) {
        super(58, parent);
        // Seed day and cycle from saved progress so the first frame marks the right card.
        currentDay = game.getProgress().getDailyState().getDay();
        cycleIndex = game.getProgress().getDailyState().getCycle();
        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;
        this.backgroundRegion = game.getSkin().getFrame("hardbrown");
        this.atlasCard = game.getAssets().loadAtlas("data/ui/card.pack");

        this.atlasCharacters = game.getAssets().loadAtlas("data/ui/actprofile.pack");
        this.regionBack = atlasCard.findRegion("cards1");
        this.regionFront = atlasCard.findRegion("cards2");

        this.regionMechamush = atlasCharacters.findRegion("actor19");
        this.regionHamer = atlasCharacters.findRegion("actor20");
        this.regionZorde = atlasCharacters.findRegion("actor21");
        this.regionTrident = atlasCharacters.findRegion("actor24");


        cardWidth = cardRelWidth * getUnitWidth() * cardScale;
        cardHeight = cardRelHeight * getUnitHeight() * cardScale;

        this.coinSprite = (IndexedPhysicsActor) game.getAssets()
                .getActorFactory()
                .createActor(BlockType.CO14);
        this.coinSprite.setFrameMode(0, AnimationSequence.BlendMode.NORMAL);
        // Velocity is scaled from texture space to screen units by unit/texture size and damped by
        // effectScale. The same formula is used for the bomb and egg sprites.
        this.coinSprite.setVelocity(effectScale * 0.082f / getTextureWidth() * getUnitWidth(), effectScale * 0.166f / getTextureHeight() * getUnitHeight());
        this.coinSprite.setFrameIndex(0);
        // Sprites are drawn at half their rendered size so several fit side by side on one card.
        this.coinSprite.setSize(coinSprite.getRenderedX() * 0.5f, coinSprite.getRenderedY() * 0.5f);

        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> coinBehaviorSwitch = new BehaviorSwitch(3);
        coinBehaviorSwitch.getSwing().setAmplitude(15f);
        coinBehaviorSwitch.getSwing().setFrequency(10f);
        coinBehaviorSwitch.getSwing().setSteps(2);
        coinBehaviorSwitch.getSwing().setFlipped(false);
        this.coinSprite.setBehavior(coinBehaviorSwitch);

        this.bombSprite = (IndexedPhysicsActor) game.getAssets()
                .getActorFactory()
                .createActor(BlockType.BOMBA);
        this.bombSprite.setFrameMode(0, AnimationSequence.BlendMode.NORMAL);
        this.bombSprite.setOffsets(bombSprite.getRenderedX() * 0.3f, bombSprite.getRenderedY() * 0.3f,
                bombSprite.getRenderedX() * -0.6f, bombSprite.getRenderedY() * -0.6f);
        this.bombSprite.deactivateSprite();
        this.bombSprite.setVelocity(effectScale * 0.34f / getTextureWidth() * getUnitWidth(), effectScale * 0.6052f / getTextureHeight() * getUnitHeight());
        this.bombSprite.setFrameIndex(0);
        this.bombSprite.setSize(bombSprite.getRenderedX() * 0.5f, bombSprite.getRenderedY() * 0.5f);

        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> bombBehaviorSwitch = new BehaviorSwitch(3);
        bombBehaviorSwitch.getSwing().setAmplitude(15f);
        bombBehaviorSwitch.getSwing().setFrequency(10f);
        bombBehaviorSwitch.getSwing().setSteps(2);
        bombBehaviorSwitch.getSwing().setFlipped(false);
        this.bombSprite.setBehavior(bombBehaviorSwitch);

        this.eggSprite = (IndexedPhysicsActor) game.getAssets()
                .getActorFactory()
                .createActor(BlockType.CO19);
        this.eggSprite.setVelocity(effectScale * 0.13f / getTextureWidth() * getUnitWidth(), effectScale * 0.2301f / getTextureHeight() * getUnitHeight());
        this.eggSprite.setSize(eggSprite.getRenderedX() * 0.5f, eggSprite.getRenderedY() * 0.5f);
        this.eggSprite.setFrameIndex(0);

        @SuppressWarnings({"unchecked", "rawtypes"})
        BehaviorSwitch<IndexedPhysicsActor> eggBehaviorSwitch = new BehaviorSwitch(3);
        eggBehaviorSwitch.getSwing().setAmplitude(15f);
        eggBehaviorSwitch.getSwing().setFrequency(10f);
        eggBehaviorSwitch.getSwing().setSteps(2);
        eggBehaviorSwitch.getSwing().setFlipped(false);
        this.eggSprite.setBehavior(eggBehaviorSwitch);

        // Timer run after the claim button is clicked. When it elapses, the top screen is closed
        // and a daily-reward event is logged.
        this.action = new TimedGameBase(game) {

            @Override
            public void onTimerElapsed(GameScreen screen) {
                DailyRewardScreen.this.game.getScreenManager().closeTop();
                DailyRewardScreen.this.game.getPlatform().
                        logEvent(CallerType.CALLER_DAILY_REWARDS.getCode(), RewardType.DAILYREWARD.getCode());

            }

        };
        // buttonClaim is created here. It must exist before onPreRender and drawNextRewardPanel
        // run, because both use it without a null check.
        buildCloseButton();
        hideCloseButton();
        // The panel starts fully transparent.
        setMaxAlpha(0.0f);


        initDayRewards();
    }

    private void onAdCompleted() {
        this.action.start();
    }

    private void createClaimButtonWithAd() {
        buttonClaim = new TextButton(game.translate("BUTTON_LABEL_CLAIM") + "\n" +
                "(" + game.translate("BUTTON_LABEL_WATCH") + ")", game.getButtonStyle());
        buttonClaim.setSize(getUnitWidth() * 0.295f * 0.45f, getUnitHeight() * 0.3f * 0.45f);
        buttonClaim.getLabel().setFontScale(Engine.Log2.getGraphics().getWidth() * 1f * 0.0015f * 0.5f * GameScreen.speedFactor,
                Engine.Log2.getGraphics().getHeight() * 1f * 0.0024f * GameScreen.speedFactor * 0.5f);
        buttonClaim.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The button is disabled right away so a second click cannot open the screen again
                // or restart the timer.
                game.getScreenManager().openScreen(4);
                buttonClaim.setEnabled(false);
                DailyRewardScreen.this.onAdCompleted();
            }
        });
        buttonClaim.setVisible(false);
        getStage().addActor(buttonClaim);
    }

    private void createClaimButtonNoAd() {
        buttonClaim = new TextButton(game.translate("BUTTON_LABEL_CLAIM") + "\n" +
                "(" + game.translate("BUTTON_LABEL_WATCH") + ")", game.getButtonStyle());
        buttonClaim.setSize(getUnitWidth() * 0.295f * 0.45f, getUnitHeight() * 0.3f * 0.45f);
        buttonClaim.getLabel().setFontScale(Engine.Log2.getGraphics().getWidth() * 1f * 0.0015f * 0.5f * GameScreen.speedFactor,
                Engine.Log2.getGraphics().getHeight() * 1f * 0.0024f * GameScreen.speedFactor * 0.5f);
        buttonClaim.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.getScreenManager().openScreen(4);
                buttonClaim.setEnabled(false);
                DailyRewardScreen.this.onAdCompleted();
            }
        });
        buttonClaim.setVisible(false);
        getStage().addActor(buttonClaim);
    }

    /**
     * Fixed reward table. Each key is sent with the tracking event on claim. The day5_* entries
     * carry only a character and no item counts.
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

    private float dayTimeUpdate = 0.0f;

    /**
     * Ticks the countdown by a whole second each time the accumulator passes 1. Any overshoot
     * beyond 1 is dropped, not carried over.
     */
    private void updateCountdown() {
        if (this.countingDown && remainingCountdownMillis != null) {

            if (dayTimeUpdate <= 1) {
                this.dayTimeUpdate += getDeltaTime() * 0.0167f;
            } else {
                this.remainingCountdownMillis -= 1000; // 1 second
                this.dayTimeUpdate = 0.0f;

                // Zero still shows as text. Only a negative value ends the countdown, marks the
                // reward ready and reloads day and cycle from progress.
                if (this.remainingCountdownMillis >= 0) {
                    this.nextRewardText = this.game.formatCountdown(this.remainingCountdownMillis);
                } else {
                    this.countingDown = false;
                    this.game.getGameScreen().getRewardState().setRewardReady(true);
                    onDailyStateChanged(true);
                    loadDayProgress();
                }
            }
        }
    }

    /**
     * slot is 1-based here. For example, cycle 2 with slot 3 gives 2*5+3 = "13".
     */
    private String getDayNumber(int slot) {
        int dayNumber = this.cycleIndex * 5 + slot;
        return dayNumber + "";
    }

    /**
     * slot is 0-based, 0..4. Any other value, including a currentDay outside that range, returns
     * null, and claimReward then does nothing. The unlocked/claimed tests here must match the ones
     * in render, or the card would draw one reward while the claim grants another.
     */
    private RewardEntry getRewardForSlot(int slot) {

        if (this.cycleIndex == 0) {
            // Cycle 0: Mechamush and Hamer can be won
            if (slot == 0) return this.day1;
            if (slot == 1) {
                // Day 2 gives the item entry only while MECHAMUSH is unlocked in the reward state
                // and not yet marked claimed. Otherwise it gives the character entry.
                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.MECHAMUSH)
                        && !this.game.getProgress().getInventory().isMechamushClaimed()) {
                    return this.day2;

                }
                return this.day5_mechamush;
            }
            if (slot == 2) return this.day3;
            if (slot == 3) {
                // Same rule for day 4 with HAMER.
                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.HAMER)
                        && !this.game.getProgress().getInventory().isHamerClaimed()) {
                    return this.day4;

                }
                return this.day5_hamer;
            }
            if (slot == 4) return this.day5;
        } else if (this.cycleIndex == 1) {
            // Cycle 1: Zorde and Trident can be won
            if (slot == 0) return this.day1;
            if (slot == 1) {
                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.ZORDE)
                        && !this.game.getProgress().getInventory().isZordeClaimed()) {
                    return this.day2;

                }
                return this.day5_zorde;
            }
            if (slot == 2) return this.day3;
            if (slot == 3) {
                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.MECHAPUNK)
                        && !this.game.getProgress().getInventory().isMechapunkClaimed()) {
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

    private void loadDayProgress() {
        this.currentDay = this.game.getProgress().getDailyState().getDay(); // 0= Day 1, ...
        this.cycleIndex = this.game.getProgress().getDailyState().getCycle(); // 0 = first 5 days, 1 = next 5 days, etc.
    }

    /**
     * Runs after batch.end each frame. It drives the claim focus and registers the key listener.
     */
    private void updateClaimState(Batch batch) {
        if (this.game.isReady()) {
            if (this.game.getGameScreen().getRewardState().isDailyReady()) {

                // menuShown is false on the first ready frame, so onAccept can fire only from the
                // second frame onward.
                if (Engine.ScreenStack.isShowing(this.game.getWorld().getLevelData().getCurrentScreen()) && menuShown) {
                    onAccept();
                } else {
                    if (Engine.ScreenStack.isShowing(this.game.getWorld().getLevelData().getNextScreen())) {
                        hideClaimButton();
                    }
                }
                if (claimState == 0) {
                    getStage().setHoverActor(buttonClaim);
                }
                if (getStage().getHoverActor() != null) {
                    drawChild(batch, getStage().getHoverActor(), true);
                }
                this.menuShown = true;
            }
        }
        // The input manager may still be null on early frames. The check runs again every frame
        // until the listener can be added once.
        if (this.game.getInputManager() != null) {
            if (this.switches) {
                this.switches = false;
                this.game.getInputManager().addListener(new ActionListener() {
                    @Override
                    public boolean keyDown(ActionEvent e, int key) {
                        if (DailyRewardScreen.this.game.getGameScreen().roll(100)) {
                            if (DailyRewardScreen.this.game.getGameScreen().getRewardState().isAvailableFor(4)) {
                                // Left key acts as accept and right key hides the prompt, but only
                                // when both gating checks above pass.
                                if (DailyRewardScreen.this.getLeftKey() == key) {
                                    onAccept();
                                } else if (DailyRewardScreen.this.getRightKey() == key) {
                                    hideClaimButton();
                                }
                            }
                        }
                        return super.keyDown(e, key);
                    }

                    @Override
                    public boolean keyUp(ActionEvent e, int key) {
                        return super.keyUp(e, key);
                    }
                });
            }
        }
    }

    private void onDailyStateChanged(boolean b) {
    }

    private void buildCloseButton() {
        if (this.game.getPlatform().isTablet()) {
            createClaimButtonNoAd();
        }else{
            createClaimButtonWithAd();
        }
    }

    /**
     * Draws the egg and bomb stacks with their counts on one card. A null reward draws nothing.
     */
    public void drawRewardIcons(Batch batch, float cardAreaX, float cardAreaY, RewardEntry reward) {

        float effectOffset = 0.65f;

        if (reward == null) return;


        // The font is shared with the other text on this panel, so its scale is set here before
        // each use rather than trusted from the last draw.
        if (game.getPlatform().isTablet()) {
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.00048f * 1.1f * 0.8f, getUnitHeight() * 0.0009f * 1.1f * 0.8f);
        } else
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.0004f * 1.1f * 0.8f, getUnitHeight() * 0.0009f * 1.1f * 0.8f);
        // ---------- Eggs ----------
        if (reward.getEggs() > 0) {

            // One sprite is drawn seven times as a fan. Every draw shares this y, while x runs
            // from 0.35 to 0.65 of the card width.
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
            // The centred, unrotated draw must stay last. The count text and the bomb row read
            // coinSprite's final position.
            coinSprite.setOverrideRotation(0f);
            coinSprite.setPositionX(cardAreaX + cardWidth * 0.5f - coinSprite.getRenderedX() * 0.5f);
            coinSprite.draw(batch);



            textBuilder.clear();
            textBuilder.append("x");
            textBuilder.append(reward.getEggs());

            textMetrics.setText(this.game.getRenderer().getFonts().getFont(), textBuilder);

            // Count text is right-aligned to the right edge of the last coin drawn.
            game.getRenderer().getFonts().getFont().draw(batch, textBuilder, coinSprite.getPositionX()
                    + coinSprite.getRenderedX()
                    - textMetrics.width, coinSprite.getPositionY());

        }

        if (reward.getBombs() > 0) {
            // Bombs sit just under the coin row. They are placed from the coin's last position, so
            // they follow the egg layout even when a reward has no eggs.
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
            // The last bomb draw is the upright, centred one, and the bomb count is placed from
            // it.
            bombSprite.setOverrideRotation(0f);
            bombSprite.setPositionX(
                    coinSprite.getPositionX()
                            + coinSprite.getRenderedX() * 0.5f
                            - bombSprite.getRenderedX() * 0.5f
            );
            bombSprite.draw(batch);

            textBuilder.clear();
            textBuilder.append("x");
            textBuilder.append(reward.getBombs());

            textMetrics.setText(this.game.getRenderer().getFonts().getFont(), textBuilder);

            game.getRenderer().getFonts().getFont().draw(batch, textBuilder, coinSprite.getPositionX()
                    + coinSprite.getRenderedX()
                    - textMetrics.width, bombSprite.getPositionY() + bombSprite.getRenderedY() * 0.35f);


        }


    }

    /**
     * Draws the title, the backing plate and the status line, then the "Day N" label over each
     * card.
     */
    public void drawNextRewardPanel(Batch batch) {


        textBuilder.clear();
        textBuilder.append(this.game.translate("TITLE_DAILY"));

        game.getRenderer().getFonts().getFont().setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (game.getPlatform().isTablet()) {
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.00048f * 2f * 0.8f, getUnitHeight() * 0.0009f * 2f * 0.8f);
        } else
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.0004f * 2f * 0.8f, getUnitHeight() * 0.0009f * 2f * 0.8f);
        this.textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, getUnitWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getUnitWidth(),
                getUnitHeight() * 0.8f * 0.955f - this.textMetrics.height / 2.0f + yOffset * getUnitHeight());

        float scaleX = 1;
        float scaleY = 1;
        if (game.getPlatform().isTablet()) {
            scaleX = 1.1f;
            scaleY = 0.95f;
        }
        float pw = getUnitWidth() * 0.258f * scaleX;
        float ph = getUnitHeight() * 0.1013f * scaleY * 1.3f;
        batch.draw(backgroundRegion, xOffset * getUnitWidth() + getContentWidth() / 2f - pw * 0.5f,
                yOffset * getUnitHeight() + getContentHeight() * 0.620f, pw, ph);
        textBuilder.clear();
        textBuilder.append(this.game.translate("TEXT_NEXT_REWARD"));

        game.getRenderer().getFonts().getFont().setColor(1.0f, 1.0f, 1.0f, 1.0f);

        if (game.getPlatform().isTablet()) {
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.00048f * 1.1f * 0.8f, getUnitHeight() * 0.0009f * 1.1f * 0.8f);
        } else
            this.game.getRenderer().getFonts().getFont().getData().setScale(getUnitWidth() * 0.0004f * 1.1f * 0.8f, getUnitHeight() * 0.0009f * 1.1f * 0.8f);

        float pos = yOffset * getUnitHeight() + getUnitHeight() * 0.8f * 0.690f;

        // Without countdown text, at the very first day of the first cycle, or while offline, the
        // line shows a status instead of a timer.
        if (this.nextRewardText == null || this.nextRewardText.isEmpty() || allDaysReset || !game.getPlatform().isOnline()) {
            // A non-touchable claim button means the panel is still waiting, so an animated
            // "Loading" is shown. Otherwise it shows the available label.
            if (!buttonClaim.isTouchable()) {
                if (!(this.dotTimer < 0.5f)) {
                    this.loadingDotsText.clear();
                    this.dotTimer = 0.0f;
                    for (int i = 0; i < this.dotCount; i++) {
                        this.loadingDotsText.append(".");
                    }
                    // Increment while the count is 3 or less, so it reaches 4 before resetting.
                    // The text built above used the old count.
                    if (this.dotCount <= 3) {
                        this.dotCount = this.dotCount + 1;
                    } else {
                        this.dotCount = 0;
                    }
                } else {
                    this.dotTimer += getDeltaTime() * 0.0167f;
                }

                pos = yOffset * getUnitHeight() + getUnitHeight() * 0.8f * 0.715f;
                textBuilder.clear();
                textBuilder.append("Loading");
                textBuilder.append(this.loadingDotsText);
                if (game.getPlatform().isOnline()) {
                    // While online, tickLoading is asked roughly every 3 accumulated units.
                    // resetLoadingTimer sets it to 4 to force an immediate call.
                    if (this.loadTimer < 3f) {
                        this.loadTimer += getDeltaTime() * 0.0167f;
                    } else {
                        this.loadTimer = 0.0f;
                        game.getGameScreen().getRewardState().tickLoading();
                    }
                }
            } else {
                textBuilder.clear();
                textBuilder.append(this.game.translate("LABEL_AVAILABLE"));
                pos = yOffset * getUnitHeight() + getUnitHeight() * 0.8f * 0.720f;
            }

        } else {

            // Countdown case: draw the "next reward" label higher up, then reuse textBuilder for
            // the timer drawn below at pos.
            textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);

            this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, getUnitWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getUnitWidth(),
                    getUnitHeight() * 0.8f * 0.77f);

                textBuilder.clear();
                textBuilder.append(this.nextRewardText);

        }


        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);

        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, getUnitWidth() * 0.8f * 0.495f - this.textMetrics.width / 2f + xOffset * getUnitWidth(),
                pos);

        // Recalculate scaled dimensions at rendering time
        this.cardWidth = cardRelWidth * getUnitWidth() * cardScale;
        this.cardHeight = cardRelHeight * getUnitHeight() * cardScale;


        // Day labels use the slot X values stored by render earlier in this frame, so render must
        // set them before calling this method.
        textBuilder.clear();
        textBuilder.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(1));
        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, this.slotStartX + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);


        textBuilder.clear();
        textBuilder.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(2));
        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, this.slotX2 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);


        textBuilder.clear();
        textBuilder.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(3));
        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, this.slotX3 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);

        textBuilder.clear();
        textBuilder.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(4));
        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, this.slotX4 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);

        textBuilder.clear();
        textBuilder.append(this.game.translate("LABEL_DAY") + " " + getDayNumber(5));
        textMetrics.setText(game.getRenderer().getFonts().getFont(), textBuilder);
        this.game.getRenderer().getFonts().getFont().draw(batch, textBuilder, this.slotX5 + cardWidth * 0.500f - textMetrics.width / 2f, this.slotY + cardHeight - textMetrics.height);




    }


    public void resetClaimState() {
        this.claimState = 0;
        this.menuShown = false;
    }

    /**
     * Side effect: this also updates allDaysReset. It is true only at day 0 of cycle 0.
     */
    public boolean isStartOfCycle() {
        this.allDaysReset = (this.currentDay == 0 && this.cycleIndex == 0);
        return this.allDaysReset;
    }

    /**
     * Any value of 3 or more makes the next loading frame call tickLoading.
     */
    public void resetLoadingTimer() {
        this.loadTimer = 4.0f;
    }

    /**
     * Grants the reward for currentDay, advances the day and cycle, saves, and leaves for level
     * select. Item grants and character flags sit between beginClaim and commitClaim.
     */
    public void claimReward() {
        RewardEntry reward = getRewardForSlot(this.currentDay);

        if (reward == null) {
            return;
        }

        this.remainingCountdownMillis = null;
        // The countdown is armed but has no value. It stays idle until setRemainingMillis supplies
        // one.
        this.countingDown = true;
        game.getProgress().beginClaim();
        game.getGameScreen().resetBoard();
        game.getGameScreen().clearBoard();
        // Apply inventory changes
        if (reward.getEggs() > 0) {
            game.getProgress().getInventory().addEggs(reward.getEggs());
        }

        if (reward.getBombs() > 0) {
            game.getProgress().getInventory().addBombs(reward.getBombs());
        }

        if (reward.getHearts() > 0) {
            game.getProgress().getInventory().addHearts(reward.getHearts());
        }

        if (reward.getMeats() > 0) {
            game.getProgress().getInventory().addMeats(reward.getMeats());
        }

        if (reward.getActor() != null) {

            if (reward.getActor().equals(MoonType.MECHAMUSH)) {

                this.game.getProgress().getInventory().setMechamushClaimed(true);
                this.game.getProgress().getInventory().setMechamushUnlocked(true);
            }
            if (reward.getActor().equals(MoonType.HAMER)) {
                this.game.getProgress().getInventory().setHamerClaimed(true);
                this.game.getProgress().getInventory().setHamerUnlocked(true);
            }

            if (reward.getActor().equals(MoonType.ZORDE)) {

                this.game.getProgress().getInventory().setZordeClaimed(true);
                this.game.getProgress().getInventory().setZordeUnlocked(true);
            }
            if (reward.getActor().equals(MoonType.TRIDENT)) {

                this.game.getProgress().getInventory().setTridentClaimed(true);
                this.game.getProgress().getInventory().setTridentUnlocked(true);
            }
        }

        game.getProgress().commitClaim();
        // Advance cycle/day
        if (this.currentDay < 4) {
            this.currentDay++;
        } else {
            this.currentDay = 0;
            this.cycleIndex++;   // go to next set of 5 days
        }

        // Persist the new position before leaving the screen, so a restart resumes on the next
        // card.
        this.game.getProgress().getDailyState().setDay(this.currentDay);
        this.game.getProgress().getDailyState().setCycle(this.cycleIndex);
        this.game.getProgress().getDailyState().setAvailable(false);
        this.game.getProgress().save();


        this.game.getGameScreen().getRewardState().setRewardReady(false);
        game.getGameScreen().getRewardState().setClaimable(false);
        game.getPlatform().trackEvent("daily", "reward", "onReward", reward.getKey());


        game.getScreenManager().goTo(LevelSound.LEVELSELECT);
        if (game.getProgress().getDailyState().isAvailable()) {
            scheduleNotification(true);
        }

    }

    protected void hideClaimButton() {
        this.getStage().setHoverActor(null);
        this.game.getGameScreen().getRewardState().setShowingPrompt(false);
    }

    /**
     * nextDay schedules 24 hours and 2 minutes from now. Otherwise it schedules 30 minutes from
     * now, based on the device clock.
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
        game.getPlatform().scheduleLocalNotification(game.translate("TITLE_DAILY_AVAILABLE"), game.translate("TEXT_DAILY_NOTIFICATION"), calendar);
    }

    public void setCountingDown(boolean countingdown) {
        this.countingDown = countingdown;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    /**
     * The argument is stored as its complement of one day. For example, 3,600,000 ms (one hour)
     * leaves 86,400,000 − 3,600,000 = 82,800,000 ms. Null clears both the countdown and its text,
     * so the panel falls back to the status line.
     */
    public void setRemainingMillis(Long remainingMillis) {
        if (remainingMillis != null) {
            // The constant 86,400,000 fits in an int. The subtraction is done as long because the
            // argument is unboxed.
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

    @Override
    public void dispose() {
        // The two atlases loaded in the constructor are released after the base panel.
        super.dispose();
        disposeAsset(atlasCharacters);
        disposeAsset(atlasCard);
    }

    @Override
    protected void onAccept() {
        // Simulate a press on every visible, touchable actor
        for (Actor actor : getStage().getActors()) {
            if (actor.isVisible() && actor.isTouchable()) {
                InputEvent pressDown = new InputEvent();
                pressDown.setType(InputEvent.InputEventType.touchDown);
                actor.fire(pressDown);

                InputEvent pressUp = new InputEvent();
                pressUp.setType(InputEvent.InputEventType.touchUp);
                actor.fire(pressUp);
            }
        }
    }


    /**
     * Item counts default to 0, and a count of 0 is skipped both when drawing and when granting.
     * meats and hearts have no setter here, so they stay 0 for entries built by this class.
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

    @Override
    public void render(Batch batch) {
        super.render(batch);
        // The countdown is paused at day 0 of cycle 0.
        if (!this.allDaysReset)
            updateCountdown();


        batch.begin();

        // Base start X — start of first tile
        this.slotStartX = getLeftEdge() + getContentWidth() * 0.085f;
        this.slotY = getBottomEdge() + getContentHeight() * 0.23f;


        // =================== TILE 1 ===================
        AtlasData.Color texToUse = (currentDay == 0) ? regionFront : regionBack;
        batch.draw(texToUse, slotStartX, slotY,
                cardRelWidth * getUnitWidth() * cardScale,
                cardRelHeight * getUnitHeight() * cardScale);

        // =================== TILE 2 ===================
        slotX2 = slotStartX + ((cardRelWidth * getUnitWidth() * cardScale) + (slotGap * getUnitWidth()));
        AtlasData.Color backTexForDay1 = (currentDay == 1) ? regionFront : regionBack;
        batch.draw(backTexForDay1, slotX2, slotY,
                cardRelWidth * getUnitWidth() * cardScale,
                cardRelHeight * getUnitHeight() * cardScale);

        // =================== TILE 3 ===================
        slotX3 = slotStartX + ((cardRelWidth * getUnitWidth() * cardScale) + (slotGap * getUnitWidth())) * 2;
        AtlasData.Color backTexForDay2 = (currentDay == 2) ? regionFront : regionBack;
        batch.draw(backTexForDay2, slotX3, slotY,
                cardRelWidth * getUnitWidth() * cardScale,
                cardRelHeight * getUnitHeight() * cardScale);

        // =================== TILE 4 ===================
        slotX4 = slotStartX + ((cardRelWidth * getUnitWidth() * cardScale) + (slotGap * getUnitWidth())) * 3;
        AtlasData.Color backTexForDay3 = (currentDay == 3) ? regionFront : regionBack;
        batch.draw(backTexForDay3, slotX4, slotY,
                cardRelWidth * getUnitWidth() * cardScale,
                cardRelHeight * getUnitHeight() * cardScale);

        // =================== TILE 5 ===================
        slotX5 = slotStartX + ((cardRelWidth * getUnitWidth() * cardScale) + (slotGap * getUnitWidth())) * 4;
        AtlasData.Color backTexForDay4 = (currentDay == 4) ? regionFront : regionBack;
        batch.draw(backTexForDay4, slotX5, slotY,
                cardRelWidth * getUnitWidth() * cardScale,
                cardRelHeight * getUnitHeight() * cardScale);

        // Per-cycle layout. In cycles 0 and 1, cards 2 and 4 show a character portrait instead of
        // icons, under the same conditions getRewardForSlot uses to choose the reward.
        switch (this.cycleIndex) {
            case 0:

                drawRewardIcons(batch, slotStartX, slotY, getRewardForSlot(0));

                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.MECHAMUSH)
                        && !this.game.getProgress().getInventory().isMechamushClaimed()) {
                    drawRewardIcons(batch, slotX2, slotY, getRewardForSlot(1));

                } else {
                    batch.draw(regionMechamush, slotX2 + cardWidth * 0.53f - mechamushWidth * getUnitWidth() * mechamushScale * 0.5f,
                            slotY + cardHeight * 0.33f - mechamushHeight * getUnitHeight() * mechamushScale * 0.5f,
                            mechamushWidth * getUnitWidth() * mechamushScale, mechamushHeight * getUnitHeight() * mechamushScale);
                }
                drawRewardIcons(batch, slotX3, slotY, getRewardForSlot(2));

                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.HAMER)
                        && !this.game.getProgress().getInventory().isHamerClaimed()) {
                    drawRewardIcons(batch, slotX4, slotY, getRewardForSlot(3));

                } else {
                    batch.draw(regionHamer, slotX4 + cardWidth * 0.53f - hamerWidth * getUnitWidth() * hamerScale * 0.5f,
                            slotY + cardHeight * 0.45f - hamerHeight * getUnitHeight() * hamerScale * 0.5f,
                            hamerWidth * getUnitWidth() * hamerScale, hamerHeight * getUnitHeight() * hamerScale);
                }
                drawRewardIcons(batch, slotX5, slotY, getRewardForSlot(4));

                break;
            case 1:

                drawRewardIcons(batch, slotStartX, slotY, getRewardForSlot(0));

                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.ZORDE)
                        && !this.game.getProgress().getInventory().isZordeClaimed()) {
                    drawRewardIcons(batch, slotX2, slotY, getRewardForSlot(1));

                } else {
                    batch.draw(regionZorde, slotX2 + cardWidth * 0.53f - zordeWidth * getUnitWidth() * zordeScale * 0.5f,
                            slotY + cardHeight * 0.36f - zordeHeight * getUnitHeight() * zordeScale * 0.5f,
                            zordeWidth * getUnitWidth() * zordeScale, zordeHeight * getUnitHeight() * zordeScale);
                }
                drawRewardIcons(batch, slotX3, slotY, getRewardForSlot(2));

                if (this.game.getGameScreen().getRewardState().getUnlocks().isUnlocked(MoonType.MECHAPUNK)
                        && !this.game.getProgress().getInventory().isMechapunkClaimed()) {
                    drawRewardIcons(batch, slotX4, slotY, getRewardForSlot(3));

                } else {
                    batch.draw(regionTrident, slotX4 + cardWidth * 0.53f - tridentWidth * getUnitWidth() * tridentScale * 0.5f,
                            slotY + cardHeight * 0.34f - tridentHeight * getUnitHeight() * tridentScale * 0.5f,
                            tridentWidth * getUnitWidth() * tridentScale, tridentHeight * getUnitHeight() * tridentScale);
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


        // Drawn after the icons. This method changes the shared font scale and sets the slot label
        // positions from this frame's values.
        drawNextRewardPanel(batch);

        batch.end();

        // Runs outside begin/end because it may draw the hover actor through drawChild itself.
        updateClaimState(batch);



    }

    @Override
    public void onPreRender() {
        super.onPreRender();
        // Recomputed every frame, matching isStartOfCycle, so the countdown and status checks see
        // the current day.
        if (currentDay == 0 && this.cycleIndex == 0) {
            this.allDaysReset = true;
        } else {
            this.allDaysReset = false;
        }
        action.updateTimer();
        xOffset = offsetX2 = 0.17f;
        offsetY3 = yOffset;
        // Button visibility follows the reward state each frame, overriding the hidden state set
        // at creation.
        buttonClaim.setVisible(this.game.getGameScreen().getRewardState().isDailyEnabled());
        this.cardWidth = cardRelWidth * getUnitWidth() * cardScale;
        // Centre the claim button under the card for currentDay. The slot X values come from the
        // previous render, so they are 0 before the first frame. A day outside 0..4 leaves X
        // unchanged.
        switch (this.currentDay) {

            case 0:
                this.buttonClaim.setPositionX(this.slotStartX + this.cardWidth * 0.500f - this.buttonClaim.getWidth() * 0.5f);

                break;
            case 1:

                this.buttonClaim.setPositionX(this.slotX2 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 2:

                this.buttonClaim.setPositionX(this.slotX3 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 3:

                this.buttonClaim.setPositionX(this.slotX4 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;
            case 4:

                this.buttonClaim.setPositionX(this.slotX5 + this.cardWidth * 0.5f - this.buttonClaim.getWidth() * 0.5f);
                break;

        }

        // Placed directly below the card row.
        buttonClaim.setPositionY(this.slotY - (buttonClaim.getHeight()));
    }


}
