package game.ui;

import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import v1.n_2;
import w1.o_2;

/**
 * Panel with two steppers, a count from 0 to rowCount and a level from 1 to maxLevel, plus six
 * slot buttons for states 1 to 6 and, in campaign mode only, a button that pays coins for the
 * pending item.
 */
public class MoonSprites extends FadingPanel {
    float originX;
    float originY;
    float iconX;
    float barX;
    float gapSmall;
    float scale2;
    float gapLarge;
    float columnX1;
    float columnX2;
    float columnX3;

    private o2.a_2 faceAnchor;
    private o2.a_2 decreaseCountButton;
    private o2.a_2 increaseLevelButton;
    private o2.a_2 decreaseLevelButton;
    private o2.a_2 frameAttackA;
    private o2.a_2 frameAttackB;
    private o2.a_2 frameAttackC;
    private o2.a_2 frameAttackD;
    private o2.a_2 frameJumpA;
    private o2.a_2 bottomAnchor;
    private TextButton progressBar;

    private final float maxWidth = 0.8f;
    private final w1.e_2 cellGrid = new w1.e_2();
    private final int rowCount = 5;
    private final int colCount = 6;
    private final float baseScale = 0.67f;
    public int frameCount = 0;
    public int frameIndex = 7;
    boolean busy = false;
    private float offsetY4 = 0.02f;
    private int maxLevel = 6;
    private float availableHeight = 0f;
    private float iconScale = 0.62f;
    private int countLevel = 0;
    private int currentLevel = 1;
    private int pendingIndex = 1;
    private IndexedPhysicsActor defaultFrontSprite = null;
    private IndexedPhysicsActor blueMoonBackSprite = null;
    private IndexedPhysicsActor chifreMoonBackSprite = null;
    private IndexedPhysicsActor capaMoonBackSprite = null;
    private IndexedPhysicsActor caraMoonBackSprite = null;
    private IndexedPhysicsActor laraMoonBackSprite = null;
    private IndexedPhysicsActor defaultBackSprite = null;
    private IndexedPhysicsActor blueMoonBack = null;
    private IndexedPhysicsActor chifreMoonBack = null;
    private IndexedPhysicsActor capaMoonBack = null;
    private IndexedPhysicsActor caraMoonBack = null;
    private IndexedPhysicsActor laraMoonBack = null;
    private IndexedPhysicsActor maskMoonFirst = null;
    private IndexedPhysicsActor jackMoonFirst = null;
    private IndexedPhysicsActor cogMoonFirst = null;
    private IndexedPhysicsActor punkMoonFirst = null;
    private IndexedPhysicsActor mushMoonFirst = null;
    private IndexedPhysicsActor peqMoonFirst = null;
    private IndexedPhysicsActor maskMoonOverlaySprite = null;
    private IndexedPhysicsActor jackMoonSecond = null;
    private IndexedPhysicsActor cogMoonSecond = null;
    private IndexedPhysicsActor punkMoonSecond = null;
    private IndexedPhysicsActor mushMoonSecond = null;
    private IndexedPhysicsActor peqMoonOverlaySprite = null;
    private IndexedPhysicsActor cornMoon = null;
    private IndexedPhysicsActor pinMoon = null;
    private IndexedPhysicsActor pigMoon = null;
    private IndexedPhysicsActor coeMoon = null;
    private IndexedPhysicsActor casMoon = null;
    private IndexedPhysicsActor slotSprite30 = null;
    private IndexedPhysicsActor cornMoonOriginal = null;
    private IndexedPhysicsActor pinMoonOriginal = null;
    private IndexedPhysicsActor pigMoonOriginal = null;
    private IndexedPhysicsActor coeMoonGreen = null;
    private IndexedPhysicsActor casMoonGreen = null;
    private IndexedPhysicsActor slotSprite36 = null;
    private IndexedPhysicsActor mechaMushPrimary = null;
    private IndexedPhysicsActor hamerPrimary = null;
    private IndexedPhysicsActor slotSprite39 = null;
    private IndexedPhysicsActor mechaPunkPrimary = null;
    private IndexedPhysicsActor mechaHandPrimary = null;
    private IndexedPhysicsActor slotSprite42 = null;
    private IndexedPhysicsActor mechaMushOverlaySprite = null;
    private IndexedPhysicsActor hamerOverlaySprite = null;
    private IndexedPhysicsActor slotSprite45 = null;
    private IndexedPhysicsActor mechaPunkOverlaySprite = null;
    private IndexedPhysicsActor mechaHandOverlaySprite = null;
    private IndexedPhysicsActor slotSprite48 = null;
    private IndexedPhysicsActor bocaLeft = null;
    private IndexedPhysicsActor blueHairLeft = null;
    private IndexedPhysicsActor roboGreenSprite = null;
    private IndexedPhysicsActor roboModernSprite = null;
    private IndexedPhysicsActor bigHeadLeft = null;
    private IndexedPhysicsActor roboShieldSprite = null;
    private IndexedPhysicsActor bocaOverlaySprite = null;
    private IndexedPhysicsActor blueHairOverlaySprite = null;
    private IndexedPhysicsActor roboGreenOverlaySprite = null;
    private IndexedPhysicsActor roboModernOverlaySprite = null;
    private IndexedPhysicsActor bigHeadOverlaySprite = null;
    private IndexedPhysicsActor roboShieldOverlaySprite = null;
    private float dimAlpha = 0.8f;
    private boolean animating = false;
    private float fadeSpeed = 0.12f;
    private float moveSpeed = 0.2138f;
    private float easeAmount = 0.25f;
    private IndexedPhysicsActor effectSprite1 = null;
    private IndexedPhysicsActor effectSprite2 = null;
    private IndexedPhysicsActor deathMask1 = null;
    private IndexedPhysicsActor effectSprite4 = null;
    private IndexedPhysicsActor effectSprite5 = null;
    private IndexedPhysicsActor effectSprite6 = null;
    private IndexedPhysicsActor effectSprite7 = null;
    private IndexedPhysicsActor effectSprite8 = null;
    private IndexedPhysicsActor deathMask2 = null;
    private IndexedPhysicsActor effectSprite10 = null;
    private IndexedPhysicsActor effectSprite11 = null;
    private IndexedPhysicsActor effectSprite12 = null;
    private int actionIndex = 0;
    private boolean listenerPending = true;
    private boolean gemsEnabled;
    private final DialogHost dialogHost;
    private float fadeTime;
    private float offsetY2;
    private float areaWidth;
    private float areaHeight;
    private float iconWidth;
    private float iconHeight;
    private o_2 slotBigTexture;
    private o_2 lockerTexture;
    private n_2 gemTexture;
    private o_2 glowImage;

    public MoonSprites(GameScreen screen) {
        // Uses the same id, 58, as the DialogHost created below.
        super(58, screen);
        this.gemsEnabled = this.game.getRendererHolder().getSettings().isGemsEnabled();
        this.dialogHost = new DialogHost(screen, 58);
        this.dialogHost.setMaxAlpha(0.8f);
        this.dialogHost.setScale(0.6f);
        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;

        // fadeTime and offsetY2 become the width and height of the six slot buttons.
        this.fadeTime = getWidth() * 0.102f;
        this.offsetY2 = getHeight() * 0.169f;
        this.areaWidth = getWidth() * 0.267f;
        this.areaHeight = getHeight() * 0.358f;
        // At the default iconScale of 0.62, an icon is 0.088 × 0.62 = 0.0546 of the panel width
        // and 0.157 × 0.62 = 0.0973 of the height.
        this.iconWidth = getWidth() * 0.088f * this.iconScale;
        this.iconHeight = getHeight() * 0.157f * this.iconScale;

        // In low quality the factors become 0.1 × 0.62 = 0.062 of the width and 0.15 × 0.62 =
        // 0.093 of the height.
        if (this.game.getGame().isLowQuality() == true) {
            this.iconWidth = getWidth() * 0.1f * this.iconScale;
            this.iconHeight = getHeight() * 0.15f * this.iconScale;
        }

        this.currentLevel = 1;
        // pendingIndex starts from the saved level. It drives the first selectMonster call and the
        // purchase price.
        this.pendingIndex = this.game.getRendererHolder().getSettings().getSavedLevel();

        buildCloseButton();
        // buildCloseButton must run after the size fields above are set, because the slot buttons
        // take fadeTime and offsetY2 as their size when they are created.
        hideCloseButton();

        setMaxAlpha(0f);

        this.slotBigTexture = this.game.getUiSkin().getSprite("slotbig");
        this.lockerTexture = this.game.getUiSkin().getSprite("locker");
        // gemTexture stays null outside campaign mode, so any use of it must check the mode or
        // check for null.
        if (this.game.isCampaignMode() == true) {
            this.gemTexture = this.game.getAssets().load("data/sprites/sheets/gem.png");
        }
        this.glowImage = this.game.getUiSkin().getSprite("halfbrown");

        // Layout runs last, once the buttons exist and the textures are loaded.
        refreshLayout(false);
    }

    private void buildCloseButton() {
        setBusy(false);
        this.faceAnchor = new o2.a_2(this.game.getNextButton());
        // Each arrow is 0.045 × 2.75 × 0.6 × 0.8 = 0.0594 of the panel width and 0.075 × 2.75 ×
        // 0.6 × 0.8 = 0.099 of the height.
        this.faceAnchor.setSize(getWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.faceAnchor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // countLevel is kept between 0 and rowCount (5). actionIndex is reset on every
                // tap, even at the limit.
                if (MoonSprites.this.countLevel < MoonSprites.this.rowCount) {
                    MoonSprites.this.game.getEffectPlayer().play(23);
                    MoonSprites.this.countLevel++;
                    MoonSprites.this.drawFrame();
                    MoonSprites.this.setBusy(false);
                }
                MoonSprites.this.actionIndex = 0;
            }
        });
        this.decreaseCountButton = new o2.a_2(this.game.getPreviousButton());
        this.decreaseCountButton.setSize(getWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.decreaseCountButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (MoonSprites.this.countLevel > 0) {
                    MoonSprites.this.game.getEffectPlayer().play(23);
                    MoonSprites.this.countLevel--;
                    MoonSprites.this.drawFrame();
                    MoonSprites.this.setBusy(false);
                }
                MoonSprites.this.actionIndex = 0;
            }
        });
        getStage().addActor(this.faceAnchor);
        getStage().addActor(this.decreaseCountButton);
        this.increaseLevelButton = new o2.a_2(this.game.getNextButton());
        this.increaseLevelButton.setSize(getWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.increaseLevelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // currentLevel is kept between 1 and maxLevel (6). Unlike the count arrows, this
                // redraws nothing and leaves actionIndex unchanged.
                if (MoonSprites.this.currentLevel < MoonSprites.this.maxLevel) {
                    MoonSprites.this.game.getEffectPlayer().play(23);
                    MoonSprites.this.currentLevel++;
                    MoonSprites.this.setBusy(false);
                }
            }
        });
        this.decreaseLevelButton = new o2.a_2(this.game.getPreviousButton());
        this.decreaseLevelButton.setSize(getWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.decreaseLevelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (MoonSprites.this.currentLevel > 1) {
                    MoonSprites.this.game.getEffectPlayer().play(23);
                    MoonSprites.this.currentLevel--;
                    MoonSprites.this.setBusy(false);
                }
            }
        });
        this.frameAttackA = new o2.a_2(this.game.getSlotButton());
        this.frameAttackA.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackA.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The slot buttons map in order A, B, C, D, JumpA and bottomAnchor to states 1
                // through 6.
                MoonSprites.this.selectState(1);
            }
        });
        this.frameAttackB = new o2.a_2(this.game.getSlotButton());
        this.frameAttackB.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackB.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(2);
            }
        });
        this.frameAttackC = new o2.a_2(this.game.getSlotButton());
        this.frameAttackC.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackC.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(3);
            }
        });
        this.frameAttackD = new o2.a_2(this.game.getSlotButton());
        this.frameAttackD.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackD.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(4);
            }
        });
        this.frameJumpA = new o2.a_2(this.game.getSlotButton());
        this.frameJumpA.setSize(this.fadeTime, this.offsetY2);
        this.frameJumpA.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(5);
            }
        });
        this.bottomAnchor = new o2.a_2(this.game.getSlotButton());
        this.bottomAnchor.setSize(this.fadeTime, this.offsetY2);
        this.bottomAnchor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(6);
            }
        });
        this.progressBar = new TextButton("", this.game.getMenuButtonStyle());
        this.progressBar.setSize(getWidth() * 0.35f * 0.5f, getHeight() * 0.232f * 0.5f);
        // The font scale comes from the device screen size, not the panel size. A 1280-pixel-wide
        // screen gives 1280 × 0.5 × 0.0014 × 0.67 ≈ 0.600 horizontally, before speedFactor.
        this.progressBar.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.5f * 0.0014f * 0.67f * GameScreen.speedFactor, Gdx.app.getGraphics().getHeight() * 0.5f * 0.0024f * GameScreen.speedFactor * 0.67f);
        this.progressBar.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so touchUp is delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Unchecks the button on release so it never stays in the toggled state.
                MoonSprites.this.progressBar.setChecked(false);
                // While the game logic is locked, a tap only unchecks the button. It charges
                // nothing and plays no sound.
                if (MoonSprites.this.game.getGameLogic().isLocked() == false) {
                    // Pays for the pending item when enough coins are available
                    int coins = MoonSprites.this.game.getRendererHolder().getSettings().getCoins();
                    // coinsForLevel is called twice, for the check and for the charge, so it must
                    // return the same price both times. Equal coins are enough: 100 coins against
                    // a price of 100 leaves 0.
                    if (coins >= MoonSprites.this.coinsForLevel(MoonSprites.this.pendingIndex)) {
                        coins -= MoonSprites.this.coinsForLevel(MoonSprites.this.pendingIndex);
                        MoonSprites.this.game.getRendererHolder().getSettings().setCoins(coins);
                        // The reduced coin total is saved before the selection changes, so the
                        // payment is kept even if a later step fails.
                        MoonSprites.this.game.getRendererHolder().save();
                        MoonSprites.this.game.getEffectPlayer().play(28);
                        MoonSprites.this.game.getInputHandler().setSelected(MoonSprites.this.pendingIndex);
                        MoonSprites.this.setBusy(true);
                        // Hiding the button after a purchase stops a second tap from charging
                        // again.
                        MoonSprites.this.progressBar.setVisible(false);
                    } else {
                        MoonSprites.this.game.getEffectPlayer().play(29);
                    }
                }
            }
        });
        this.progressBar.setVisible(true);
        // The purchase button is put on the stage only in campaign mode. Otherwise its visible
        // flag has no effect.
        if (this.game.isCampaignMode() == true) {
            getStage().addActor(this.progressBar);
        }
        getStage().addActor(this.frameAttackA);
        getStage().addActor(this.frameAttackB);
        getStage().addActor(this.frameAttackC);
        getStage().addActor(this.frameAttackD);
        getStage().addActor(this.frameJumpA);
        getStage().addActor(this.bottomAnchor);
        // The count arrows start hidden. The level arrows are created here but are not added to
        // the stage in this method.
        this.faceAnchor.setVisible(false);
        this.decreaseCountButton.setVisible(false);
        selectMonster(this.pendingIndex, false);
    }

}
