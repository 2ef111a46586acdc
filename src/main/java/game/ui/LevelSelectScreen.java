package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import effects.star.StarActor;
import app.level.Level;
import n2.Actor;
import n2.InputEvent;
import o2.TextButton;
import w1.Batch;

/**
 * Level select panel with ten level buttons per page over 15 pages. It shows stars, scores and
 * lock regions, and offers page arrows plus keyboard and controller navigation.
 */
public class LevelSelectScreen extends FadingPanel {
    private o2.l_2 cardAtlas;
    private w1.n_2 cardPack;
    private float scrollOffset;
    private TextButton.TextButtonStyle world1LevelOneFrames;
    private TextButton.TextButtonStyle world1LevelTwoFrames;
    private TextButton.TextButtonStyle world1LevelThreeFrames;
    private TextButton.TextButtonStyle world2LevelOneFrames;
    private TextButton.TextButtonStyle world2LevelTwoFrames;
    private TextButton.TextButtonStyle world2LevelThreeFrames;
    private TextButton.TextButtonStyle world3LevelOneFrames;
    private TextButton.TextButtonStyle world3LevelTwoFrames;
    private TextButton.TextButtonStyle world3LevelThreeFrames;
    private TextButton.TextButtonStyle world4LevelOneFrames;
    private TextButton.TextButtonStyle world4LevelTwoFrames;
    private TextButton.TextButtonStyle world4LevelThreeFrames;
    private TextButton.TextButtonStyle world5LevelOneFrames;
    private TextButton.TextButtonStyle world5LevelTwoFrames;
    private TextButton.TextButtonStyle world5LevelThreeFrames;
    private TextButton.TextButtonStyle world6LevelOneFrames;
    private TextButton.TextButtonStyle world6LevelTwoFrames;
    private TextButton.TextButtonStyle world6LevelThreeFrames;
    private TextButton.TextButtonStyle world7LevelOneFrames;
    private TextButton.TextButtonStyle world7LevelTwoFrames;
    private TextButton.TextButtonStyle world7LevelThreeFrames;
    private TextButton.TextButtonStyle world8LevelOneFrames;
    private TextButton.TextButtonStyle world8LevelTwoFrames;
    private TextButton.TextButtonStyle world8LevelThreeFrames;
    private TextButton.TextButtonStyle world9LevelOneFrames;
    private TextButton.TextButtonStyle world9LevelTwoFrames;
    private TextButton.TextButtonStyle world9LevelThreeFrames;
    private TextButton.TextButtonStyle world10LevelOneFrames;
    private TextButton.TextButtonStyle world10LevelTwoFrames;
    private TextButton.TextButtonStyle world10LevelThreeFrames;
    private TextButton.TextButtonStyle world11LevelOneFrames;
    private TextButton.TextButtonStyle world11LevelTwoFrames;
    private TextButton.TextButtonStyle world11LevelThreeFrames;
    private TextButton.TextButtonStyle world12LevelOneFrames;
    private TextButton.TextButtonStyle world12LevelTwoFrames;
    private TextButton.TextButtonStyle world12LevelThreeFrames;
    private TextButton.TextButtonStyle world12LevelFourFrames;
    private TextButton.TextButtonStyle world13LevelOneFrames;
    private TextButton.TextButtonStyle world13LevelTwoFrames;
    private TextButton.TextButtonStyle world13LevelThreeFrames;
    private TextButton.TextButtonStyle world13LevelFourFrames;
    private TextButton.TextButtonStyle world14LevelOneFrames;
    private TextButton.TextButtonStyle world14LevelTwoFrames;
    private TextButton.TextButtonStyle world14LevelThreeFrames;
    private TextButton.TextButtonStyle world14LevelFourFrames;
    private TextButton.TextButtonStyle world15LevelOneFrames;
    private TextButton.TextButtonStyle world15LevelTwoFrames;
    private TextButton.TextButtonStyle world15LevelThreeFrames;
    private TextButton.TextButtonStyle world15LevelFourFrames;

    private TextButton level1Button;
    private TextButton level2Button;
    private TextButton level3Button;
    private TextButton level4Button;
    private TextButton level5Button;
    private TextButton level6Button;
    private TextButton level7Button;
    private TextButton level8Button;
    private TextButton level9Button;
    private TextButton level10Button;

    private o2.a_2 nextPageButton;
    private o2.a_2 previousPageButton;

    private final float baseScale = 0.8f;

    private float layoutOffsetX = 0f;
    /**
     * Size of the lock region drawn by drawLevelCard, fixed at construction.
     */
    private float cardWidth;
    private float cardHeight;
    /**
     * While true, render shows the splash instead of the panel.
     */
    private boolean transitioning;


    /**
     * Focus slot: 0 is the previous arrow, 1-10 the level buttons in reading order (1-5 top row,
     * 6-10 bottom), 11 the next arrow.
     */
    private int selectedIndex;


    /**
     * Zero-based: page p shows levels p*10+1 to p*10+10.
     */
    private int currentPage = 0;
    private final int maxPageIndex = 15;
    /**
     * Star counts (0-3) for the ten slots of the current page; refreshPage zeroes them and reloads
     * them.
     */
    private int levelStars1 = 0;
    private int levelStars2 = 0;
    private int levelStars3 = 0;
    private int levelStars4 = 0;
    private int levelStars5 = 0;
    private int levelStars6 = 0;
    private int levelStars7 = 0;
    private int levelStars8 = 0;
    private int levelStars9 = 0;
    private int levelStars10 = 0;

    /**
     * Scores for the ten slots of the current page; drawLevelScore pads them to 8 characters.
     */
    private long levelScore1 = 0;
    private long levelScore2 = 0;
    private long levelScore3 = 0;
    private long levelScore4 = 0;
    private long levelScore5 = 0;
    private long levelScore6 = 0;
    private long levelScore7 = 0;
    private long levelScore8 = 0;
    private long levelScore9 = 0;
    private long levelScore10 = 0;
    /**
     * selectLevel sets pendingLevel and levelConfirmed. updateLevelTransition counts confirmTimer
     * up and then starts the level.
     */
    private float confirmTimer = 0f;
    private boolean levelConfirmed = false;
    private Integer pendingLevel = null;

    private final w1.e_2 textLayout = new w1.e_2();
    private float cardScale = baseScale;
    private final float tinyOffset = 0.01f;
    private final float smallOffset = 0.02f;
    private final float zoomFactor = 1.2f;
    private final float cardSpacingScale = 0.13f;
    /**
     * Cleared once the controller listener is added, so it is added only once.
     */
    private boolean listenerPending = true;
    /**
     * False until one navigating frame has run; select input is ignored before then.
     */
    boolean actionsReady;


    private final boolean tutorialEnabled = false;
    private final int timeLimit = 150;
    public int minSelection = 0;
    public int maxSelection = 11;

    private final StarActor digitSprite1;
    private final StarActor digitSprite2;
    private w1.o_2 lockRegion;
    private final StarActor digitSprite3;

    public LevelSelectScreen(GameScreen game) {
        super(58,game);
        actionsReady = false;
        // Fraction of the cached height added to the title and button heights; setScrollOffset
        // changes it.
        scrollOffset = 0.02f;


        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;
        final float layoutScaleX;
        final float layoutScaleY;
        if (game2.getDevice().isTablet()) {
            layoutScaleX = 1.1f;
            layoutScaleY = 0.9f;
        } else {
            layoutScaleX = 1.0f;
            layoutScaleY = 1.0f;
        }
        // cardScale already holds baseScale (0.8) here, since field initializers run before the
        // constructor body. For example, a cached width of 1000 gives 1000 * 0.088 * 0.8 = 70.4 on
        // a phone and 70.4 * 1.1 = 77.44 on a tablet.
        this.cardWidth = getCachedWidth() * 0.088f * cardScale * layoutScaleX;
        // A cached height of 600 gives 600 * 0.157 * 0.8 = 75.36 on a phone and 75.36 * 0.9 =
        // 67.82 on a tablet. Tablet cards are therefore wider and shorter.
        this.cardHeight = getCachedHeight() * 0.157f * cardScale * layoutScaleY;

        // drawLevelCard draws this region over every button whose V0() is true.
        lockRegion = game2.getUiAtlas().u("locker");

        // The world styles must exist before buildLayout runs, because buildLayout passes world1
        // styles to every TextButton constructor.
        loadButtonFrames();

        buildLayout();
        digitSprite1 = new StarActor(game2);
        digitSprite1.startAnimation(0);
        digitSprite1.setShowGlow(false);
        digitSprite2 = new StarActor(game2);
        digitSprite2.startAnimation(0);
        digitSprite2.setShowGlow(false);
        this.digitSprite3 = new StarActor(game2);
        this.digitSprite3.startAnimation(0);
        this.digitSprite3.setShowGlow(false);
        hideCloseButton();
        setMaxAlpha(0.0f);
        int unlocked = game2.getSaveManager().getProgress().getUnlockedLevel();
        // Ten levels per page, so the opening page is the one holding the unlocked level. For
        // example, 25 / 10 gives page 2, which is levels 21-30.
        this.currentPage = unlocked / 10;
        // A multiple of ten is the last level of the page before. For example, unlocked 20 gives
        // 20 / 10 = 2, stepped back to page 1, which is levels 11-20.
        if (unlocked % 10 == 0) {
            this.currentPage--;
        }
    }

    private void loadButtonFrames() {
        this.cardPack = game2.getAssetManager().b("data/ui/lcards.pack");
        this.cardAtlas = new o2.l_2(this.cardPack);

        this.world1LevelOneFrames = new TextButton.TextButtonStyle();
        this.world1LevelOneFrames.a = this.cardAtlas.n("w1lvone1");
        this.world1LevelOneFrames.b = this.cardAtlas.n("w1lvone2");
        this.world1LevelOneFrames.e = this.cardAtlas.n("w1lvone2");
        this.world1LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world1LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world1LevelTwoFrames.a = this.cardAtlas.n("w1lvtwo1");
        this.world1LevelTwoFrames.b = this.cardAtlas.n("w1lvtwo2");
        this.world1LevelTwoFrames.e = this.cardAtlas.n("w1lvtwo2");
        this.world1LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world1LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world1LevelThreeFrames.a = this.cardAtlas.n("w1lvthree1");
        this.world1LevelThreeFrames.b = this.cardAtlas.n("w1lvthree2");
        this.world1LevelThreeFrames.e = this.cardAtlas.n("w1lvthree2");
        this.world1LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();


        this.world2LevelOneFrames = new TextButton.TextButtonStyle();
        this.world2LevelOneFrames.a = this.cardAtlas.n("w2lvone1");
        this.world2LevelOneFrames.b = this.cardAtlas.n("w2lvone2");
        this.world2LevelOneFrames.e = this.cardAtlas.n("w2lvone2");
        this.world2LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world2LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world2LevelTwoFrames.a = this.cardAtlas.n("w2lvtwo1");
        this.world2LevelTwoFrames.b = this.cardAtlas.n("w2lvtwo2");
        this.world2LevelTwoFrames.e = this.cardAtlas.n("w2lvtwo2");
        this.world2LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world2LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world2LevelThreeFrames.a = this.cardAtlas.n("w2lvthree1");
        this.world2LevelThreeFrames.b = this.cardAtlas.n("w2lvthree2");
        this.world2LevelThreeFrames.e = this.cardAtlas.n("w2lvthree2");
        this.world2LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world3LevelOneFrames = new TextButton.TextButtonStyle();
        this.world3LevelOneFrames.a = this.cardAtlas.n("w3lvone1");
        this.world3LevelOneFrames.b = this.cardAtlas.n("w3lvone2");
        this.world3LevelOneFrames.e = this.cardAtlas.n("w3lvone2");
        this.world3LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world3LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world3LevelTwoFrames.a = this.cardAtlas.n("w3lvtwo1");
        this.world3LevelTwoFrames.b = this.cardAtlas.n("w3lvtwo2");
        this.world3LevelTwoFrames.e = this.cardAtlas.n("w3lvtwo2");
        this.world3LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world3LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world3LevelThreeFrames.a = this.cardAtlas.n("w3lvthree1");
        this.world3LevelThreeFrames.b = this.cardAtlas.n("w3lvthree2");
        this.world3LevelThreeFrames.e = this.cardAtlas.n("w3lvthree2");
        this.world3LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world4LevelOneFrames = new TextButton.TextButtonStyle();
        this.world4LevelOneFrames.a = this.cardAtlas.n("w4lvone1");
        this.world4LevelOneFrames.b = this.cardAtlas.n("w4lvone2");
        this.world4LevelOneFrames.e = this.cardAtlas.n("w4lvone2");
        this.world4LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world4LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world4LevelTwoFrames.a = this.cardAtlas.n("w4lvtwo1");
        this.world4LevelTwoFrames.b = this.cardAtlas.n("w4lvtwo2");
        this.world4LevelTwoFrames.e = this.cardAtlas.n("w4lvtwo2");
        this.world4LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world4LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world4LevelThreeFrames.a = this.cardAtlas.n("w4lvthree1");
        this.world4LevelThreeFrames.b = this.cardAtlas.n("w4lvthree2");
        this.world4LevelThreeFrames.e = this.cardAtlas.n("w4lvthree2");
        this.world4LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world5LevelOneFrames = new TextButton.TextButtonStyle();
        this.world5LevelOneFrames.a = this.cardAtlas.n("w5lvone1");
        this.world5LevelOneFrames.b = this.cardAtlas.n("w5lvone2");
        this.world5LevelOneFrames.e = this.cardAtlas.n("w5lvone2");
        this.world5LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world5LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world5LevelTwoFrames.a = this.cardAtlas.n("w5lvtwo1");
        this.world5LevelTwoFrames.b = this.cardAtlas.n("w5lvtwo2");
        this.world5LevelTwoFrames.e = this.cardAtlas.n("w5lvtwo2");
        this.world5LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world5LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world5LevelThreeFrames.a = this.cardAtlas.n("w5lvthree1");
        this.world5LevelThreeFrames.b = this.cardAtlas.n("w5lvthree2");
        this.world5LevelThreeFrames.e = this.cardAtlas.n("w5lvthree2");
        this.world5LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world6LevelOneFrames = new TextButton.TextButtonStyle();
        this.world6LevelOneFrames.a = this.cardAtlas.n("w6lvone1");
        this.world6LevelOneFrames.b = this.cardAtlas.n("w6lvone2");
        this.world6LevelOneFrames.e = this.cardAtlas.n("w6lvone2");
        this.world6LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world6LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world6LevelTwoFrames.a = this.cardAtlas.n("w6lvtwo1");
        this.world6LevelTwoFrames.b = this.cardAtlas.n("w6lvtwo2");
        this.world6LevelTwoFrames.e = this.cardAtlas.n("w6lvtwo2");
        this.world6LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world6LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world6LevelThreeFrames.a = this.cardAtlas.n("w6lvthree1");
        this.world6LevelThreeFrames.b = this.cardAtlas.n("w6lvthree2");
        this.world6LevelThreeFrames.e = this.cardAtlas.n("w6lvthree2");
        this.world6LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world7LevelOneFrames = new TextButton.TextButtonStyle();
        this.world7LevelOneFrames.a = this.cardAtlas.n("w7lvone1");
        this.world7LevelOneFrames.b = this.cardAtlas.n("w7lvone2");
        this.world7LevelOneFrames.e = this.cardAtlas.n("w7lvone2");
        this.world7LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world7LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world7LevelTwoFrames.a = this.cardAtlas.n("w7lvtwo1");
        this.world7LevelTwoFrames.b = this.cardAtlas.n("w7lvtwo2");
        this.world7LevelTwoFrames.e = this.cardAtlas.n("w7lvtwo2");
        this.world7LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world7LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world7LevelThreeFrames.a = this.cardAtlas.n("w7lvthree1");
        this.world7LevelThreeFrames.b = this.cardAtlas.n("w7lvthree2");
        this.world7LevelThreeFrames.e = this.cardAtlas.n("w7lvthree2");
        this.world7LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world8LevelOneFrames = new TextButton.TextButtonStyle();
        this.world8LevelOneFrames.a = this.cardAtlas.n("w8lvone1");
        this.world8LevelOneFrames.b = this.cardAtlas.n("w8lvone2");
        this.world8LevelOneFrames.e = this.cardAtlas.n("w8lvone2");
        this.world8LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world8LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world8LevelTwoFrames.a = this.cardAtlas.n("w8lvtwo1");
        this.world8LevelTwoFrames.b = this.cardAtlas.n("w8lvtwo2");
        this.world8LevelTwoFrames.e = this.cardAtlas.n("w8lvtwo2");
        this.world8LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world8LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world8LevelThreeFrames.a = this.cardAtlas.n("w8lvthree1");
        this.world8LevelThreeFrames.b = this.cardAtlas.n("w8lvthree2");
        this.world8LevelThreeFrames.e = this.cardAtlas.n("w8lvthree2");
        this.world8LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world9LevelOneFrames = new TextButton.TextButtonStyle();
        this.world9LevelOneFrames.a = this.cardAtlas.n("w9lvone1");
        this.world9LevelOneFrames.b = this.cardAtlas.n("w9lvone2");
        this.world9LevelOneFrames.e = this.cardAtlas.n("w9lvone2");
        this.world9LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world9LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world9LevelTwoFrames.a = this.cardAtlas.n("w9lvtwo1");
        this.world9LevelTwoFrames.b = this.cardAtlas.n("w9lvtwo2");
        this.world9LevelTwoFrames.e = this.cardAtlas.n("w9lvtwo2");
        this.world9LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world9LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world9LevelThreeFrames.a = this.cardAtlas.n("w9lvthree1");
        this.world9LevelThreeFrames.b = this.cardAtlas.n("w9lvthree2");
        this.world9LevelThreeFrames.e = this.cardAtlas.n("w9lvthree2");
        this.world9LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world10LevelOneFrames = new TextButton.TextButtonStyle();
        this.world10LevelOneFrames.a = this.cardAtlas.n("w10lvone1");
        this.world10LevelOneFrames.b = this.cardAtlas.n("w10lvone2");
        this.world10LevelOneFrames.e = this.cardAtlas.n("w10lvone2");
        this.world10LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world10LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world10LevelTwoFrames.a = this.cardAtlas.n("w10lvtwo1");
        this.world10LevelTwoFrames.b = this.cardAtlas.n("w10lvtwo2");
        this.world10LevelTwoFrames.e = this.cardAtlas.n("w10lvtwo2");
        this.world10LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world10LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world10LevelThreeFrames.a = this.cardAtlas.n("w10lvthree1");
        this.world10LevelThreeFrames.b = this.cardAtlas.n("w10lvthree2");
        this.world10LevelThreeFrames.e = this.cardAtlas.n("w10lvthree2");
        this.world10LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world11LevelOneFrames = new TextButton.TextButtonStyle();
        this.world11LevelOneFrames.a = this.cardAtlas.n("w11lvone1");
        this.world11LevelOneFrames.b = this.cardAtlas.n("w11lvone2");
        this.world11LevelOneFrames.e = this.cardAtlas.n("w11lvone2");
        this.world11LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world11LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world11LevelTwoFrames.a = this.cardAtlas.n("w11lvtwo1");
        this.world11LevelTwoFrames.b = this.cardAtlas.n("w11lvtwo2");
        this.world11LevelTwoFrames.e = this.cardAtlas.n("w11lvtwo2");
        this.world11LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world11LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world11LevelThreeFrames.a = this.cardAtlas.n("w11lvthree1");
        this.world11LevelThreeFrames.b = this.cardAtlas.n("w11lvthree2");
        this.world11LevelThreeFrames.e = this.cardAtlas.n("w11lvthree2");
        this.world11LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world12LevelOneFrames = new TextButton.TextButtonStyle();
        this.world12LevelOneFrames.a = this.cardAtlas.n("w12lvone1");
        this.world12LevelOneFrames.b = this.cardAtlas.n("w12lvone2");
        this.world12LevelOneFrames.e = this.cardAtlas.n("w12lvone2");
        this.world12LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world12LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world12LevelTwoFrames.a = this.cardAtlas.n("w12lvtwo1");
        this.world12LevelTwoFrames.b = this.cardAtlas.n("w12lvtwo2");
        this.world12LevelTwoFrames.e = this.cardAtlas.n("w12lvtwo2");
        this.world12LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world12LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world12LevelThreeFrames.a = this.cardAtlas.n("w12lvthree1");
        this.world12LevelThreeFrames.b = this.cardAtlas.n("w12lvthree2");
        this.world12LevelThreeFrames.e = this.cardAtlas.n("w12lvthree2");
        this.world12LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world12LevelFourFrames = new TextButton.TextButtonStyle();
        this.world12LevelFourFrames.a = this.cardAtlas.n("w12lvfour1");
        this.world12LevelFourFrames.b = this.cardAtlas.n("w12lvfour2");
        this.world12LevelFourFrames.e = this.cardAtlas.n("w12lvfour2");
        this.world12LevelFourFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world13LevelOneFrames = new TextButton.TextButtonStyle();
        this.world13LevelOneFrames.a = this.cardAtlas.n("w13lvone1");
        this.world13LevelOneFrames.b = this.cardAtlas.n("w13lvone2");
        this.world13LevelOneFrames.e = this.cardAtlas.n("w13lvone2");
        this.world13LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world13LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world13LevelTwoFrames.a = this.cardAtlas.n("w13lvtwo1");
        this.world13LevelTwoFrames.b = this.cardAtlas.n("w13lvtwo2");
        this.world13LevelTwoFrames.e = this.cardAtlas.n("w13lvtwo2");
        this.world13LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world13LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world13LevelThreeFrames.a = this.cardAtlas.n("w13lvthree1");
        this.world13LevelThreeFrames.b = this.cardAtlas.n("w13lvthree2");
        this.world13LevelThreeFrames.e = this.cardAtlas.n("w13lvthree2");
        this.world13LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world13LevelFourFrames = new TextButton.TextButtonStyle();
        this.world13LevelFourFrames.a = this.cardAtlas.n("w13lvfour1");
        this.world13LevelFourFrames.b = this.cardAtlas.n("w13lvfour2");
        this.world13LevelFourFrames.e = this.cardAtlas.n("w13lvfour2");
        this.world13LevelFourFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world14LevelOneFrames = new TextButton.TextButtonStyle();
        this.world14LevelOneFrames.a = this.cardAtlas.n("w14lvone1");
        this.world14LevelOneFrames.b = this.cardAtlas.n("w14lvone2");
        this.world14LevelOneFrames.e = this.cardAtlas.n("w14lvone2");
        this.world14LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world14LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world14LevelTwoFrames.a = this.cardAtlas.n("w14lvtwo1");
        this.world14LevelTwoFrames.b = this.cardAtlas.n("w14lvtwo2");
        this.world14LevelTwoFrames.e = this.cardAtlas.n("w14lvtwo2");
        this.world14LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world14LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world14LevelThreeFrames.a = this.cardAtlas.n("w14lvthree1");
        this.world14LevelThreeFrames.b = this.cardAtlas.n("w14lvthree2");
        this.world14LevelThreeFrames.e = this.cardAtlas.n("w14lvthree2");
        this.world14LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world14LevelFourFrames = new TextButton.TextButtonStyle();
        this.world14LevelFourFrames.a = this.cardAtlas.n("w14lvfour1");
        this.world14LevelFourFrames.b = this.cardAtlas.n("w14lvfour2");
        this.world14LevelFourFrames.e = this.cardAtlas.n("w14lvfour2");
        this.world14LevelFourFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world15LevelOneFrames = new TextButton.TextButtonStyle();
        this.world15LevelOneFrames.a = this.cardAtlas.n("w15lvone1");
        this.world15LevelOneFrames.b = this.cardAtlas.n("w15lvone2");
        this.world15LevelOneFrames.e = this.cardAtlas.n("w15lvone2");
        this.world15LevelOneFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world15LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world15LevelTwoFrames.a = this.cardAtlas.n("w15lvtwo1");
        this.world15LevelTwoFrames.b = this.cardAtlas.n("w15lvtwo2");
        this.world15LevelTwoFrames.e = this.cardAtlas.n("w15lvtwo2");
        this.world15LevelTwoFrames.p = this.game2.getFonts().getButtonFont().getFont();

        this.world15LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world15LevelThreeFrames.a = this.cardAtlas.n("w15lvthree1");
        this.world15LevelThreeFrames.b = this.cardAtlas.n("w15lvthree2");
        this.world15LevelThreeFrames.e = this.cardAtlas.n("w15lvthree2");
        this.world15LevelThreeFrames.p = this.game2.getFonts().getButtonFont().getFont();
        this.world15LevelFourFrames = new TextButton.TextButtonStyle();
        this.world15LevelFourFrames.a = this.cardAtlas.n("w15lvfour1");
        this.world15LevelFourFrames.b = this.cardAtlas.n("w15lvfour2");
        this.world15LevelFourFrames.e = this.cardAtlas.n("w15lvfour2");
        this.world15LevelFourFrames.p = this.game2.getFonts().getButtonFont().getFont();

    }

    /**
     * Tablet layout. A level button is 0.14 x 0.3 of the cached size times zoomFactor and
     * baseScale; a width of 1000 gives 1000 * 0.14 * 1.2 * 0.8 = 134.4.
     */
    private void buildLayoutA() {

        this.nextPageButton = new o2.a_2(game2.getNextArrowDrawable());
        // Both layouts use the same arrow size, e.g. 1000 * 0.045 * 2.75 * 0.6 * 0.8 = 59.4 for a
        // width of 1000.
        this.nextPageButton.W(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.nextPageButton.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // The page advances only while currentPage is below 15, then everything is
                // reloaded through refreshPage.
                if (LevelSelectScreen.this.currentPage < 15) {
                    LevelSelectScreen.this.game2.getSoundManager().playSound(23);
                    LevelSelectScreen.this.currentPage++;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        this.previousPageButton = new o2.a_2(game2.getPreviousArrowDrawable());
        this.previousPageButton.W(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.previousPageButton.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                if (LevelSelectScreen.this.currentPage > 0) {
                    LevelSelectScreen.this.game2.getSoundManager().playSound(23);
                    LevelSelectScreen.this.currentPage--;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        // The arrows join the stage before the level buttons, and onAccept walks the stage actors
        // in that order.
        getStage().S(this.nextPageButton);
        getStage().S(this.previousPageButton);
        // All ten buttons start with world1 styles and "Level n" labels, which refreshPage
        // replaces for the current page.
        this.level1Button = new TextButton("Level 1", this.world1LevelOneFrames);
        this.level1Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level1Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level1Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(1);
            }
        });

        this.level2Button = new TextButton("Level 2", this.world1LevelTwoFrames);
        this.level2Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level2Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level2Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(2);
            }
        });
        this.level3Button = new TextButton("Level 3", this.world1LevelThreeFrames);
        this.level3Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level3Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level3Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(3);
            }
        });
        this.level4Button = new TextButton("Level 4", this.world1LevelOneFrames);
        this.level4Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level4Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level4Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(4);
            }
        });
        this.level5Button = new TextButton("Level 5", this.world1LevelTwoFrames);
        this.level5Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level5Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level5Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(5);
            }
        });
        getStage().S(this.level1Button);
        getStage().S(this.level2Button);
        getStage().S(this.level3Button);
        getStage().S(this.level4Button);
        getStage().S(this.level5Button);
        this.level6Button = new TextButton("Level 6", this.world1LevelThreeFrames);
        this.level6Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level6Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level6Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(6);
            }
        });
        this.level7Button = new TextButton("Level 7", this.world1LevelOneFrames);
        this.level7Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level7Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level7Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(7);
            }
        });
        this.level8Button = new TextButton("Level 8", this.world1LevelTwoFrames);
        this.level8Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level8Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level8Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(8);
            }
        });
        this.level9Button = new TextButton("Level 9", this.world1LevelThreeFrames);
        this.level9Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level9Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level9Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(9);
            }
        });
        this.level10Button = new TextButton("Level 10", this.world1LevelOneFrames);
        this.level10Button.W(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level10Button.d1().n0(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level10Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(10);
            }
        });
        getStage().S(this.level6Button);
        getStage().S(this.level7Button);
        getStage().S(this.level8Button);
        getStage().S(this.level9Button);
        getStage().S(this.level10Button);
    }

    /**
     * Phone layout, the same as buildLayoutA but with 0.128 x 0.294 buttons; a width of 1000 gives
     * 1000 * 0.128 * 1.2 * 0.8 = 122.88.
     */
    private void buildLayoutB() {
        this.nextPageButton = new o2.a_2(game2.getNextArrowDrawable());
        this.nextPageButton.W(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.nextPageButton.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                if (LevelSelectScreen.this.currentPage < 15) {
                    LevelSelectScreen.this.game2.getSoundManager().playSound(23);
                    LevelSelectScreen.this.currentPage++;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        this.previousPageButton = new o2.a_2(game2.getPreviousArrowDrawable());
        this.previousPageButton.W(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.previousPageButton.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                if (LevelSelectScreen.this.currentPage > 0) {
                    LevelSelectScreen.this.game2.getSoundManager().playSound(23);
                    LevelSelectScreen.this.currentPage--;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        getStage().S(this.nextPageButton);
        getStage().S(this.previousPageButton);
        this.level1Button = new TextButton("Level 1", this.world1LevelOneFrames);
        this.level1Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level1Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level1Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(1);
            }
        });

        this.level2Button = new TextButton("Level 2", this.world1LevelTwoFrames);
        this.level2Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level2Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level2Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(2);
            }
        });
        this.level3Button = new TextButton("Level 3", this.world1LevelThreeFrames);
        this.level3Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level3Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level3Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(3);
            }
        });
        this.level4Button = new TextButton("Level 4", this.world1LevelOneFrames);
        this.level4Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level4Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level4Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(4);
            }
        });
        this.level5Button = new TextButton("Level 5", this.world1LevelTwoFrames);
        this.level5Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level5Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level5Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(5);
            }
        });
        getStage().S(this.level1Button);
        getStage().S(this.level2Button);
        getStage().S(this.level3Button);
        getStage().S(this.level4Button);
        getStage().S(this.level5Button);
        this.level6Button = new TextButton("Level 6", this.world1LevelThreeFrames);
        this.level6Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level6Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level6Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(6);
            }
        });
        this.level7Button = new TextButton("Level 7", this.world1LevelOneFrames);
        this.level7Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level7Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level7Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(7);
            }
        });
        this.level8Button = new TextButton("Level 8", this.world1LevelTwoFrames);
        this.level8Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level8Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level8Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(8);
            }
        });
        this.level9Button = new TextButton("Level 9", this.world1LevelThreeFrames);
        this.level9Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level9Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level9Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(9);
            }
        });
        this.level10Button = new TextButton("Level 10", this.world1LevelOneFrames);
        this.level10Button.W(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level10Button.d1().n0(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level10Button.j(new p2.c_2() {
            @Override
            public void l(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(10);
            }
        });
        getStage().S(this.level6Button);
        getStage().S(this.level7Button);
        getStage().S(this.level8Button);
        getStage().S(this.level9Button);
        getStage().S(this.level10Button);
    }

    /**
     * Draws the lock region over one button and applies the button's c0 call with 70% of v().
     */
    private void drawLevelCard(Batch batch, TextButton button) {
        // Taking half of cardWidth off centres the region on H() + G()*0.5. Its middle sits 37% of
        // v() above I(), because the draw starts half a cardHeight lower.
        float cardX = button.H() + button.G() * 0.5F - this.cardWidth * 0.5F;
        float cardY = button.I() + button.v() * 0.37F;
        batch.M(lockRegion, cardX, cardY - 0.5f * this.cardHeight, this.cardWidth, this.cardHeight);
        button.d1().c0(button.v() * 0.7f, 1);
    }

    /**
     * Decides whether a whole page is closed; refreshPage uses it only for the next-page arrow.
     */
    private boolean isLevelLocked(int page) {
        // While GameBase.musicEnabled is set, no page counts as locked, whatever the saved
        // progress says.
        if (GameBase.musicEnabled) return false;
        // A page counts as locked while its first level, page*10 + 1, is above the unlocked level.
        // With unlocked 20, page 2 is locked (20 >= 20) and page 1 is not (10 < 20).
        return page * 10 >= game2.getSaveManager().getProgress().getUnlockedLevel();
    }

    /**
     * Handles a click on level slot 1-10 of the current page.
     */
    private void selectLevel(int slot) {
        // Once a level is confirmed, further clicks are ignored until updateLevelTransition fires
        // or refreshPage clears levelConfirmed. A second tap therefore cannot replace the level
        // already chosen.
        if (!this.levelConfirmed) {
            // Slot 1-10 becomes the absolute level number currentPage*10 + slot. For example, page
            // 2, slot 3 gives level 23. This must stay in step with the "Level n" labels that
            // refreshPage sets.
            this.pendingLevel = (this.currentPage * 10) + slot;

            int unlockedLimit = game2.getSaveManager().getProgress().getUnlockedLevel();
            // A level above the unlocked level only plays sound 29. pendingLevel keeps the
            // rejected number, but it stays inert because levelConfirmed remains false.
            if (this.pendingLevel <= unlockedLimit) {

                game2.getSoundManager().playSound(4);
                this.levelConfirmed = true;
            } else {

                game2.getSoundManager().playSound(29);
            }
        }
    }

    /**
     * Only one layout is built, and both assign the same fields, so the rest of the class works
     * with either.
     */
    private void buildLayout() {
        if (!game2.getDevice().isTablet()) {
            buildLayoutB();
        } else {
            buildLayoutA();
        }
    }


    /**
     * Starts the confirmed level once the confirmation delay has passed.
     */
    private void updateLevelTransition() {
        if (this.levelConfirmed && this.pendingLevel != null) {
            // The delay counts calls, not real time. Each call adds a fixed 0.0167, one frame at
            // 60 fps, and onPreRender makes one call per frame. The wait ends after the frame in
            // which confirmTimer passes spawnInterval, however long those frames take.
            if (this.confirmTimer <= spawnInterval) {
                this.confirmTimer += 0.0167f;
            } else {
                // The device notifications and the reset of the timer and flag come before the
                // unlocked check below. They run even when that check then fails.
                this.game2.getDevice().onLevelStart();
                this.game2.getDevice().onMenuExit();

                this.confirmTimer = 0f;
                this.levelConfirmed = false;

                int unlockedLimit = game2.getSaveManager().getProgress().getUnlockedLevel();
                // The unlocked level is read again at fire time rather than trusting the check
                // made in selectLevel frames earlier.
                if (this.pendingLevel <= unlockedLimit) {
                    // While this is true, render draws only the splash and skips processInput.
                    // resetTransitioning is the only method here that sets it back to false.
                    transitioning = true;
                    // The Level is resolved and pendingLevel cleared before anything is scheduled.
                    // The deferred Runnable captures the final local levelData, not the field.
                    final Level levelData = Level.fromId(this.pendingLevel);
                    this.pendingLevel = null;
                    this.game2.getScreenManager().prepareTransition();
                    game2.getSoundManager().stopMusic();
                    // When isInstantStart() is false, the level starts from the screen manager's
                    // after-transition callback. Otherwise it starts within this frame.
                    if (!this.game2.isInstantStart()) {
                        game2.getScreenManager().runAfterTransition(new Runnable() {
                            @Override
                            public void run() {
                                LevelSelectScreen.this.game2.getScreenManager().startLevel(levelData);
                            }
                        });
                    } else {
                        this.game2.setInstantStart(true);
                        game2.getScreenManager().startLevel(levelData);
                    }
                }
            }
        }
    }

    /**
     * Applies keyboard navigation for this frame and registers the controller listener the first
     * time a controller appears.
     */
    private void processInput(Batch batch) {

        // Keys are read only while the menu is navigating, and the else-if chain handles at most
        // one key per frame.
        if (game2.isKeyboardEnabled() && game2.getScreenManager().getMenu().isNavigating()) {
            if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getRightKey())) {
                this.onUpdate();
            } else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getLeftKey())) {
                this.onShow();
            } else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getUpKey())) {
                this.moveUp();
            } else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getDownKey())) {
                this.moveDown();
            } else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getSelectKey()) && this.actionsReady) {
                this.onAccept();
            } else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getBackKey())) {
                this.clearSelection();
            }
            // 0 maps to the previous arrow, 1-10 to the level buttons and 11 to the next arrow;
            // other values make no o0 call.
            switch (selectedIndex) {
                case 0 -> getStage().o0(this.previousPageButton);
                case 1 -> getStage().o0(this.level1Button);
                case 2 -> getStage().o0(this.level2Button);
                case 3 -> getStage().o0(this.level3Button);
                case 4 -> getStage().o0(this.level4Button);
                case 5 -> getStage().o0(this.level5Button);
                case 6 -> getStage().o0(this.level6Button);
                case 7 -> getStage().o0(this.level7Button);
                case 8 -> getStage().o0(this.level8Button);
                case 9 -> getStage().o0(this.level9Button);
                case 10 -> getStage().o0(this.level10Button);
                case 11 -> getStage().o0(this.nextPageButton);
            }
            if (getStage().i0() != null) {

                this.drawBobbing(batch, getStage().i0(), false);
            }
            // Set at the end of each navigating frame; resetSelection clears it again.
            actionsReady = true;
        }


        // The controller listener is added at most once, on the first frame a controller exists.
        // listenerPending is cleared first so later frames skip this block.
        if (this.game2.getController() != null && this.listenerPending) {
            this.listenerPending = false;
            this.game2.getController().b(new t1.b_2() {
                @Override
                public boolean c(t1.a_2 event, int action) {
                    // Buttons act only while screen 100 and menu panel 0 are both current.
                    if (game2.getScreenManager().isCurrentScreen(100) && game2.getScreenManager().getMenu().isCurrentPanel(0)) {
                        if (getGridOffset() == action) {
                            onUpdate();
                        } else if (getRowLimit() == action) {
                            onShow();
                        } else if (getCapacity() == action) {
                            moveUp();
                        } else if (getLeftMargin() == action) {
                            moveDown();
                        } else if (getTopMargin() == action) {
                            onAccept();
                        } else if (getRightMargin() == action) {
                            clearSelection();
                        } else if (getSlotCount() == action) {
                            clickActor(previousPageButton);
                        } else if (getCellWidth() == action) {
                            clickActor(nextPageButton);
                        }
                    }


                    // Every event is passed on to the superclass handler, whether or not a button
                    // matched.
                    return super.c(event, action);
                }

                @Override
                public boolean d(t1.a_2 event, int action) {
                    return super.d(event, action);
                }
            });
        }
    }

    /**
     * Draws one slot's score as zero-padded text below the button's middle.
     */
    public void drawLevelScore(Batch batch, TextButton button, long score) {
        // textBuffer and textLayout are shared with drawTitle, so the buffer is cleared before
        // each use.
        textBuffer.clear();

        // Zero is handled apart because log10(0) is negative infinity. It gets the seven-zero
        // prefix and then the 0 itself, 8 characters like every other case.
        if (score == 0) {
            this.textBuffer.m("0000000");
            this.textBuffer.g(score);
        } else {
            // Digit count is floor(log10(score)) + 1. For example, 1234 gives log10 ≈ 3.09, so 4
            // digits.
            int digits = (int) (Math.log10(score) + 1);
            // The zero prefix has 8 minus the digit count characters, so every score comes out 8
            // wide. For example, 1234 gets "0000" and shows as 00001234. Scores of nine or more
            // digits match no case and get neither prefix nor score.
            switch (digits) {
                case 1 -> {
                    this.textBuffer.m("0000000");
                    this.textBuffer.g(score);
                }
                case 2 -> {
                    this.textBuffer.m("000000");
                    this.textBuffer.g(score);
                }
                case 3 -> {
                    this.textBuffer.m("00000");
                    this.textBuffer.g(score);
                }
                case 4 -> {
                    this.textBuffer.m("0000");
                    this.textBuffer.g(score);
                }
                case 5 -> {
                    this.textBuffer.m("000");
                    this.textBuffer.g(score);
                }
                case 6 -> {
                    this.textBuffer.m("00");
                    this.textBuffer.g(score);
                }
                case 7 -> {
                    this.textBuffer.m("0");
                    this.textBuffer.g(score);
                }
                case 8 -> this.textBuffer.g(score);
            }
        }
        // The title and all ten scores share one text font, so its color and scale are set again
        // on every call. The scale is set before textLayout.g, so the layout and the draw use the
        // same font state.
        this.game2.getFonts().getTextFont().getFont().I(1.0F, 1.0F, 1.0F, 1.0F);
        if (!game2.getDevice().isTablet()) {
            this.game2.getFonts().getTextFont().getFont().m().m(getCachedWidth() * 0.00042f * baseScale * 1.2f, getCachedHeight() * 0.00085f * baseScale * 1.2f);
        } else {
            this.game2.getFonts().getTextFont().getFont().m().m(getCachedWidth() * 0.00052f * baseScale * 1.2f, getCachedHeight() * 0.0008f * baseScale * 1.2f);
        }
        this.textLayout.g(this.game2.getFonts().getTextFont().getFont(), this.textBuffer);
        // x takes half of textLayout.d off H() + G()*0.5. y sits 16% of v() above I().
        this.game2.getFonts().getTextFont().getFont().e(batch, this.textBuffer, button.H() + button.G() * 0.5F - this.textLayout.d / 2.0F, button.I() + button.v() * 0.16F);
    }

    /**
     * Draws three star sprites for one button: the first digitCount are filled and the rest empty.
     * Nothing is drawn while V0() is true, or for digitCount outside 0 to 3.
     */
    public void drawLevelDigits(Batch batch, TextButton button, int digitCount) {
        // The same three sprites serve all ten buttons in turn. Each sprite's size, position and
        // tint are therefore set again right before it is drawn, and twinkling is switched off at
        // the start of every call.
        this.digitSprite1.setTwinkling(false);
        this.digitSprite2.setTwinkling(false);
        this.digitSprite3.setTwinkling(false);

        final float layoutScaleX;
        final float layoutScaleY;
        if (game2.getDevice().isTablet()) {
            layoutScaleX = 1.1f;
            layoutScaleY = 0.9f;
        } else {
            layoutScaleX = 1.0f;
            layoutScaleY = 1.0f;
        }

        // Star size uses the same tablet factors as the card size in the constructor: 1.1 wide and
        // 0.9 tall.
        float digitWidth = normalizeX(380.0f) * getCachedWidth() * 0.13f * zoomFactor * baseScale * layoutScaleX;
        float digitHeight = normalizeY(389.0f) * getCachedHeight() * 0.13f * zoomFactor * baseScale * layoutScaleY;
        // Spacing is negative, minus 0.2% of the width, so neighbouring stars overlap slightly.
        float spacing = getCachedWidth() * -0.002f;
        // The row spans 3*digitWidth + 2*spacing, and half of that is taken off H() + G()/2. For
        // example, digitWidth 40 and spacing -2 give a span of 116, so the row starts 58 to the
        // left.
        float startX = button.H() + button.G() / 2.0f - (digitWidth * 3.0f + spacing * 2.0f) / 2.0f;

        float digitY = button.I() + button.v() * 0.18f;

        if (!button.V0()) {
            switch (digitCount) {
                case 0:
                    this.digitSprite1.setUseEmptyStar(true);
                    this.digitSprite1.setFrameWidth(digitWidth);
                    this.digitSprite1.setFrameHeight(digitHeight);
                    this.digitSprite1.setPosX(startX);
                    this.digitSprite1.setPosY(digitY);
                    this.digitSprite1.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite1.draw(batch);

                    this.digitSprite2.setUseEmptyStar(true);
                    this.digitSprite2.setFrameWidth(digitWidth);
                    this.digitSprite2.setFrameHeight(digitHeight);
                    this.digitSprite2.setPosX(startX + digitWidth + spacing);
                    this.digitSprite2.setPosY(digitY);
                    this.digitSprite2.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite2.draw(batch);

                    this.digitSprite3.setUseEmptyStar(true);
                    this.digitSprite3.setFrameWidth(digitWidth);
                    this.digitSprite3.setFrameHeight(digitHeight);
                    this.digitSprite3.setPosX(startX + (digitWidth + spacing) * 2.0f);
                    this.digitSprite3.setPosY(digitY);
                    this.digitSprite3.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite3.draw(batch);
                    break;
                case 1:

                    // Twinkle speed and rate are set only on filled stars; empty ones are drawn
                    // with whatever values they last had.
                    this.digitSprite1.setTwinkleSpeed(0.0002f);
                    this.digitSprite1.setTwinkleRate(5.0f);
                    this.digitSprite1.setUseEmptyStar(false);
                    this.digitSprite1.setFrameWidth(digitWidth);
                    this.digitSprite1.setFrameHeight(digitHeight);
                    this.digitSprite1.setPosX(startX);
                    this.digitSprite1.setPosY(digitY);
                    this.digitSprite1.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite1.draw(batch);

                    this.digitSprite2.setUseEmptyStar(true);
                    this.digitSprite2.setFrameWidth(digitWidth);
                    this.digitSprite2.setFrameHeight(digitHeight);
                    this.digitSprite2.setPosX(startX + digitWidth + spacing);
                    this.digitSprite2.setPosY(digitY);
                    this.digitSprite2.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite2.draw(batch);

                    this.digitSprite3.setUseEmptyStar(true);
                    this.digitSprite3.setFrameWidth(digitWidth);
                    this.digitSprite3.setFrameHeight(digitHeight);
                    this.digitSprite3.setPosX(startX + (digitWidth + spacing) * 2.0f);
                    this.digitSprite3.setPosY(digitY);
                    this.digitSprite3.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite3.draw(batch);
                    break;
                case 2:
                    this.digitSprite1.setTwinkleSpeed(0.0002f);
                    this.digitSprite1.setTwinkleRate(5.0f);
                    this.digitSprite1.setUseEmptyStar(false);
                    this.digitSprite1.setFrameWidth(digitWidth);
                    this.digitSprite1.setFrameHeight(digitHeight);
                    this.digitSprite1.setPosX(startX);
                    this.digitSprite1.setPosY(digitY);
                    this.digitSprite1.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite1.draw(batch);

                    this.digitSprite2.setTwinkleSpeed(0.0002f);
                    this.digitSprite2.setTwinkleRate(5.0f);
                    this.digitSprite2.setUseEmptyStar(false);
                    this.digitSprite2.setFrameWidth(digitWidth);
                    this.digitSprite2.setFrameHeight(digitHeight);
                    this.digitSprite2.setPosX(startX + digitWidth + spacing);
                    this.digitSprite2.setPosY(digitY);
                    this.digitSprite2.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite2.draw(batch);

                    this.digitSprite3.setUseEmptyStar(true);
                    this.digitSprite3.setFrameWidth(digitWidth);
                    this.digitSprite3.setFrameHeight(digitHeight);
                    this.digitSprite3.setPosX(startX + (digitWidth + spacing) * 2.0f);
                    this.digitSprite3.setPosY(digitY);
                    this.digitSprite3.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite3.draw(batch);
                    break;
                case 3:
                    this.digitSprite1.setTwinkleSpeed(0.0002f);
                    this.digitSprite1.setTwinkleRate(5.0f);
                    this.digitSprite1.setUseEmptyStar(false);
                    this.digitSprite1.setFrameWidth(digitWidth);
                    this.digitSprite1.setFrameHeight(digitHeight);
                    this.digitSprite1.setPosX(startX);
                    this.digitSprite1.setPosY(digitY);
                    this.digitSprite1.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite1.draw(batch);

                    this.digitSprite2.setTwinkleSpeed(0.0002f);
                    this.digitSprite2.setTwinkleRate(5.0f);
                    this.digitSprite2.setUseEmptyStar(false);
                    this.digitSprite2.setFrameWidth(digitWidth);
                    this.digitSprite2.setFrameHeight(digitHeight);
                    this.digitSprite2.setPosX(startX + digitWidth + spacing);
                    this.digitSprite2.setPosY(digitY);
                    this.digitSprite2.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite2.draw(batch);

                    this.digitSprite3.setTwinkleSpeed(0.0002f);
                    this.digitSprite3.setTwinkleRate(5.0f);
                    this.digitSprite3.setUseEmptyStar(false);
                    this.digitSprite3.setFrameWidth(digitWidth);
                    this.digitSprite3.setFrameHeight(digitHeight);
                    this.digitSprite3.setPosX(startX + (digitWidth + spacing) * 2.0f);
                    this.digitSprite3.setPosY(digitY);
                    this.digitSprite3.setTint(1.0f, 1.0f, 1.0f, 1.0f);
                    this.digitSprite3.draw(batch);
                    break;
            }
        }
    }

    /**
     * Draws the title, then the score of every slot whose V0() is false, all through the shared
     * textBuffer and textLayout.
     */
    public void drawTitle(Batch batch) {
        textBuffer.clear();
        this.textBuffer.m(this.game2.getString("TITLE_LEVEL_SELECT"));
        this.game2.getFonts().getTextFont().getFont().I(1.0F, 1.0F, 1.0F, 1.0F);
        if (game2.getDevice().isTablet()) {
            this.game2.getFonts().getTextFont().getFont().m().m(getCachedWidth() * 0.00048f * 2.0F * baseScale, getCachedHeight() * 0.0009f * 2.0F * baseScale);
        } else {
            this.game2.getFonts().getTextFont().getFont().m().m(getCachedWidth() * 0.00040f * 2.0F * baseScale, getCachedHeight() * 0.0009f * 2.0F * baseScale);
        }
        this.textLayout.g(this.game2.getFonts().getTextFont().getFont(), this.textBuffer);
        // Both offsets are fractions of the cached size. The title centre sits at 49.5% of the
        // scaled width plus layoutOffsetX, and at 95.5% of the scaled height plus scrollOffset.
        this.game2.getFonts().getTextFont().getFont().e(batch, this.textBuffer, getCachedWidth() * baseScale * 0.495F - this.textLayout.d / 2.0F + this.layoutOffsetX * getCachedWidth(), getCachedHeight() * baseScale * 0.955F - this.textLayout.e / 2.0F + this.scrollOffset * getCachedHeight());

        if (!this.level1Button.V0()) {
            this.drawLevelScore(batch, this.level1Button, this.levelScore1);
        }

        if (!this.level2Button.V0()) {
            this.drawLevelScore(batch, this.level2Button, this.levelScore2);
        }
        if (!this.level3Button.V0()) {
            this.drawLevelScore(batch, this.level3Button, this.levelScore3);
        }
        if (!this.level4Button.V0()) {
            this.drawLevelScore(batch, this.level4Button, this.levelScore4);
        }
        if (!this.level5Button.V0()) {
            this.drawLevelScore(batch, this.level5Button, this.levelScore5);
        }
        if (!this.level6Button.V0()) {
            this.drawLevelScore(batch, this.level6Button, this.levelScore6);
        }
        if (!this.level7Button.V0()) {
            this.drawLevelScore(batch, this.level7Button, this.levelScore7);
        }
        if (!this.level8Button.V0()) {
            this.drawLevelScore(batch, this.level8Button, this.levelScore8);
        }
        if (!this.level9Button.V0()) {
            this.drawLevelScore(batch, this.level9Button, this.levelScore9);
        }
        if (!this.level10Button.V0()) {
            this.drawLevelScore(batch, this.level10Button, this.levelScore10);
        }
    }

    /**
     * Focus starts on level slot 1. actionsReady is cleared so select is ignored until one
     * navigating frame has passed.
     */
    public void resetSelection() {
        this.selectedIndex = 1;
        actionsReady = false;

    }

    /**
     * Rebuilds every per-page value for currentPage: arrow flags, labels, text scale, per-slot
     * flags, styles, stars and scores.
     */
    public void refreshPage() {
        // The flag for the previous arrow is false only on page 0.
        this.previousPageButton.Z(this.currentPage != 0);
        // The flag for the next arrow is true only below page 14 and when isLevelLocked reports
        // the following page open.
        this.nextPageButton.Z(this.currentPage < 14 && !isLevelLocked(this.currentPage + 1));
        // Changing page moves keyboard focus back to level slot 1.
        this.selectedIndex = 1;
        // A confirmed level that has not yet started is dropped. pendingLevel keeps its value, but
        // updateLevelTransition ignores it while levelConfirmed is false.
        this.levelConfirmed = false;
        // First every slot gets true and every star and score is zeroed. A page the switch below
        // does not cover therefore shows no values left over from the page before.
        this.level1Button.a1(true);
        this.level2Button.a1(true);
        this.level3Button.a1(true);
        this.level4Button.a1(true);
        this.level5Button.a1(true);
        this.level6Button.a1(true);
        this.level7Button.a1(true);
        this.level8Button.a1(true);
        this.level9Button.a1(true);
        this.level10Button.a1(true);
        this.levelStars1 = 0;
        this.levelStars2 = 0;
        this.levelStars3 = 0;
        this.levelStars4 = 0;
        this.levelStars5 = 0;
        this.levelStars6 = 0;
        this.levelStars7 = 0;
        this.levelStars8 = 0;
        this.levelStars9 = 0;
        this.levelStars10 = 0;
        this.levelScore1 = 0;
        this.levelScore2 = 0;
        this.levelScore3 = 0;
        this.levelScore4 = 0;
        this.levelScore5 = 0;
        this.levelScore6 = 0;
        this.levelScore7 = 0;
        this.levelScore8 = 0;
        this.levelScore9 = 0;
        this.levelScore10 = 0;
        // Labels use the same numbering as selectLevel: page p shows levels p*10+1 to p*10+10.
        int baseLevel = this.currentPage * 10;
        this.level1Button.g1("Level " + (baseLevel + 1));
        this.level2Button.g1("Level " + (baseLevel + 2));
        this.level3Button.g1("Level " + (baseLevel + 3));
        this.level4Button.g1("Level " + (baseLevel + 4));
        this.level5Button.g1("Level " + (baseLevel + 5));
        this.level6Button.g1("Level " + (baseLevel + 6));
        this.level7Button.g1("Level " + (baseLevel + 7));
        this.level8Button.g1("Level " + (baseLevel + 8));
        this.level9Button.g1("Level " + (baseLevel + 9));
        this.level10Button.g1("Level " + (baseLevel + 10));
        int unlocked = game2.getSaveManager().getProgress().getUnlockedLevel();
        // This text scale replaces the one set in buildLayoutA/B each time the page changes.
        // Tablets use the wider 0.000826 width factor, phones 0.00054, with the same height
        // factor.
        if (game2.getDevice().isTablet()) {
            this.level1Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level2Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level3Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level4Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level5Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level6Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level7Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level8Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level9Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level10Button.d1().n0(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
        } else {
            this.level1Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level2Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level3Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level4Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level5Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level6Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level7Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level8Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level9Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level10Button.d1().n0(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
        }
        // Pages 0 to 14 each take one world's card styles and read levels p*10+1 .. p*10+10 from
        // saved progress, 150 levels in all.
        switch (this.currentPage) {
            case 0:
                // On page 0, slot 1 gets false whatever the unlocked level is, so level 1 is open
                // with no progress. Every other slot gets true when its level is above the
                // unlocked level.
                this.level1Button.a1(false);
                // For example, with unlocked 3 on page 0, levels 2 and 3 get false and levels 4 to
                // 10 get true.
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                // Worlds 1 to 11 have three card styles, repeated One, Two, Three across the ten
                // slots. Slot 10 wraps back to One.
                this.level1Button.b1(this.world1LevelOneFrames);
                this.level2Button.b1(this.world1LevelTwoFrames);
                this.level3Button.b1(this.world1LevelThreeFrames);
                this.level4Button.b1(this.world1LevelOneFrames);
                this.level5Button.b1(this.world1LevelTwoFrames);
                this.level6Button.b1(this.world1LevelThreeFrames);
                this.level7Button.b1(this.world1LevelOneFrames);
                this.level8Button.b1(this.world1LevelTwoFrames);
                this.level9Button.b1(this.world1LevelThreeFrames);
                this.level10Button.b1(this.world1LevelOneFrames);

                // Slot k on page p reads the progress getters for level p*10 + k; here, page 0
                // reads levels 1-10.
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel1Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel2Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel3Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel4Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel5Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel6Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel7Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel8Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel9Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel10Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel1Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel2Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel3Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel4Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel5Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel6Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel7Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel8Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel9Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel10Score();
                break;
            case 1:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world2LevelOneFrames);
                this.level2Button.b1(this.world2LevelTwoFrames);
                this.level3Button.b1(this.world2LevelThreeFrames);
                this.level4Button.b1(this.world2LevelOneFrames);
                this.level5Button.b1(this.world2LevelTwoFrames);
                this.level6Button.b1(this.world2LevelThreeFrames);
                this.level7Button.b1(this.world2LevelOneFrames);
                this.level8Button.b1(this.world2LevelTwoFrames);
                this.level9Button.b1(this.world2LevelThreeFrames);
                this.level10Button.b1(this.world2LevelOneFrames);

                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel11Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel12Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel13Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel14Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel15Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel16Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel17Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel18Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel19Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel20Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel11Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel12Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel13Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel14Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel15Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel16Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel17Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel18Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel19Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel20Score();
                break;
            case 2:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world3LevelOneFrames);
                this.level2Button.b1(this.world3LevelTwoFrames);
                this.level3Button.b1(this.world3LevelThreeFrames);
                this.level4Button.b1(this.world3LevelOneFrames);
                this.level5Button.b1(this.world3LevelTwoFrames);
                this.level6Button.b1(this.world3LevelThreeFrames);
                this.level7Button.b1(this.world3LevelOneFrames);
                this.level8Button.b1(this.world3LevelTwoFrames);
                this.level9Button.b1(this.world3LevelThreeFrames);
                this.level10Button.b1(this.world3LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel21Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel22Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel23Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel24Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel25Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel26Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel27Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel28Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel29Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel30Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel21Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel22Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel23Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel24Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel25Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel26Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel27Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel28Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel29Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel30Score();
                break;
            case 3:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world4LevelOneFrames);
                this.level2Button.b1(this.world4LevelTwoFrames);
                this.level3Button.b1(this.world4LevelThreeFrames);
                this.level4Button.b1(this.world4LevelOneFrames);
                this.level5Button.b1(this.world4LevelTwoFrames);
                this.level6Button.b1(this.world4LevelThreeFrames);
                this.level7Button.b1(this.world4LevelOneFrames);
                this.level8Button.b1(this.world4LevelTwoFrames);
                this.level9Button.b1(this.world4LevelThreeFrames);
                this.level10Button.b1(this.world4LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel31Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel32Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel33Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel34Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel35Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel36Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel37Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel38Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel39Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel40Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel31Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel32Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel33Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel34Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel35Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel36Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel37Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel38Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel39Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel40Score();
                break;
            case 4:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world5LevelOneFrames);
                this.level2Button.b1(this.world5LevelTwoFrames);
                this.level3Button.b1(this.world5LevelThreeFrames);
                this.level4Button.b1(this.world5LevelOneFrames);
                this.level5Button.b1(this.world5LevelTwoFrames);
                this.level6Button.b1(this.world5LevelThreeFrames);
                this.level7Button.b1(this.world5LevelOneFrames);
                this.level8Button.b1(this.world5LevelTwoFrames);
                this.level9Button.b1(this.world5LevelThreeFrames);
                this.level10Button.b1(this.world5LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel41Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel42Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel43Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel44Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel45Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel46Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel47Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel48Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel49Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel50Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel41Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel42Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel43Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel44Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel45Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel46Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel47Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel48Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel49Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel50Score();
                break;
            case 5:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world6LevelOneFrames);
                this.level2Button.b1(this.world6LevelTwoFrames);
                this.level3Button.b1(this.world6LevelThreeFrames);
                this.level4Button.b1(this.world6LevelOneFrames);
                this.level5Button.b1(this.world6LevelTwoFrames);
                this.level6Button.b1(this.world6LevelThreeFrames);
                this.level7Button.b1(this.world6LevelOneFrames);
                this.level8Button.b1(this.world6LevelTwoFrames);
                this.level9Button.b1(this.world6LevelThreeFrames);
                this.level10Button.b1(this.world6LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel51Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel52Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel53Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel54Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel55Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel56Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel57Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel58Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel59Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel60Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel51Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel52Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel53Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel54Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel55Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel56Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel57Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel58Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel59Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel60Score();
                break;
            case 6:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world7LevelOneFrames);
                this.level2Button.b1(this.world7LevelTwoFrames);
                this.level3Button.b1(this.world7LevelThreeFrames);
                this.level4Button.b1(this.world7LevelOneFrames);
                this.level5Button.b1(this.world7LevelTwoFrames);
                this.level6Button.b1(this.world7LevelThreeFrames);
                this.level7Button.b1(this.world7LevelOneFrames);
                this.level8Button.b1(this.world7LevelTwoFrames);
                this.level9Button.b1(this.world7LevelThreeFrames);
                this.level10Button.b1(this.world7LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel61Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel62Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel63Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel64Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel65Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel66Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel67Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel68Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel69Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel70Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel61Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel62Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel63Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel64Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel65Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel66Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel67Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel68Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel69Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel70Score();
                break;
            case 7:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world8LevelOneFrames);
                this.level2Button.b1(this.world8LevelTwoFrames);
                this.level3Button.b1(this.world8LevelThreeFrames);
                this.level4Button.b1(this.world8LevelOneFrames);
                this.level5Button.b1(this.world8LevelTwoFrames);
                this.level6Button.b1(this.world8LevelThreeFrames);
                this.level7Button.b1(this.world8LevelOneFrames);
                this.level8Button.b1(this.world8LevelTwoFrames);
                this.level9Button.b1(this.world8LevelThreeFrames);
                this.level10Button.b1(this.world8LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel71Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel72Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel73Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel74Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel75Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel76Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel77Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel78Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel79Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel80Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel71Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel72Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel73Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel74Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel75Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel76Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel77Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel78Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel79Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel80Score();
                break;
            case 8:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world9LevelOneFrames);
                this.level2Button.b1(this.world9LevelTwoFrames);
                this.level3Button.b1(this.world9LevelThreeFrames);
                this.level4Button.b1(this.world9LevelOneFrames);
                this.level5Button.b1(this.world9LevelTwoFrames);
                this.level6Button.b1(this.world9LevelThreeFrames);
                this.level7Button.b1(this.world9LevelOneFrames);
                this.level8Button.b1(this.world9LevelTwoFrames);
                this.level9Button.b1(this.world9LevelThreeFrames);
                this.level10Button.b1(this.world9LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel81Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel82Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel83Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel84Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel85Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel86Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel87Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel88Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel89Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel90Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel81Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel82Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel83Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel84Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel85Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel86Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel87Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel88Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel89Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel90Score();
                break;
            case 9:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world10LevelOneFrames);
                this.level2Button.b1(this.world10LevelTwoFrames);
                this.level3Button.b1(this.world10LevelThreeFrames);
                this.level4Button.b1(this.world10LevelOneFrames);
                this.level5Button.b1(this.world10LevelTwoFrames);
                this.level6Button.b1(this.world10LevelThreeFrames);
                this.level7Button.b1(this.world10LevelOneFrames);
                this.level8Button.b1(this.world10LevelTwoFrames);
                this.level9Button.b1(this.world10LevelThreeFrames);
                this.level10Button.b1(this.world10LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel91Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel92Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel93Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel94Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel95Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel96Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel97Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel98Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel99Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel100Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel91Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel92Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel93Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel94Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel95Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel96Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel97Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel98Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel99Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel100Score();
                break;

            case 10:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world11LevelOneFrames);
                this.level2Button.b1(this.world11LevelTwoFrames);
                this.level3Button.b1(this.world11LevelThreeFrames);
                this.level4Button.b1(this.world11LevelOneFrames);
                this.level5Button.b1(this.world11LevelTwoFrames);
                this.level6Button.b1(this.world11LevelThreeFrames);
                this.level7Button.b1(this.world11LevelOneFrames);
                this.level8Button.b1(this.world11LevelTwoFrames);
                this.level9Button.b1(this.world11LevelThreeFrames);
                this.level10Button.b1(this.world11LevelOneFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel101Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel102Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel103Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel104Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel105Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel106Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel107Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel108Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel109Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel110Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel101Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel102Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel103Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel104Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel105Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel106Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel107Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel108Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel109Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel110Score();
                break;
            case 11:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                // Worlds 12 to 15 have a fourth style. The cycle here runs One to Four, so slots 9
                // and 10 get One and Two.
                this.level1Button.b1(this.world12LevelOneFrames);
                this.level2Button.b1(this.world12LevelTwoFrames);
                this.level3Button.b1(this.world12LevelThreeFrames);
                this.level4Button.b1(this.world12LevelFourFrames);
                this.level5Button.b1(this.world12LevelOneFrames);
                this.level6Button.b1(this.world12LevelTwoFrames);
                this.level7Button.b1(this.world12LevelThreeFrames);
                this.level8Button.b1(this.world12LevelFourFrames);
                this.level9Button.b1(this.world12LevelOneFrames);
                this.level10Button.b1(this.world12LevelTwoFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel111Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel112Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel113Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel114Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel115Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel116Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel117Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel118Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel119Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel120Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel111Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel112Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel113Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel114Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel115Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel116Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel117Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel118Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel119Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel120Score();
                break;

            case 12:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world13LevelOneFrames);
                this.level2Button.b1(this.world13LevelTwoFrames);
                this.level3Button.b1(this.world13LevelThreeFrames);
                this.level4Button.b1(this.world13LevelFourFrames);
                this.level5Button.b1(this.world13LevelOneFrames);
                this.level6Button.b1(this.world13LevelTwoFrames);
                this.level7Button.b1(this.world13LevelThreeFrames);
                this.level8Button.b1(this.world13LevelFourFrames);
                this.level9Button.b1(this.world13LevelOneFrames);
                this.level10Button.b1(this.world13LevelTwoFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel121Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel122Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel123Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel124Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel125Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel126Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel127Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel128Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel129Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel130Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel121Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel122Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel123Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel124Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel125Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel126Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel127Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel128Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel129Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel130Score();
                break;
            case 13:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world14LevelOneFrames);
                this.level2Button.b1(this.world14LevelTwoFrames);
                this.level3Button.b1(this.world14LevelThreeFrames);
                this.level4Button.b1(this.world14LevelFourFrames);
                this.level5Button.b1(this.world14LevelOneFrames);
                this.level6Button.b1(this.world14LevelTwoFrames);
                this.level7Button.b1(this.world14LevelThreeFrames);
                this.level8Button.b1(this.world14LevelFourFrames);
                this.level9Button.b1(this.world14LevelOneFrames);
                this.level10Button.b1(this.world14LevelTwoFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel131Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel132Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel133Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel134Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel135Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel136Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel137Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel138Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel139Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel140Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel131Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel132Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel133Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel134Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel135Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel136Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel137Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel138Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel139Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel140Score();
                break;
            case 14:
                this.level1Button.a1(baseLevel + 1 > unlocked);
                this.level2Button.a1(baseLevel + 2 > unlocked);
                this.level3Button.a1(baseLevel + 3 > unlocked);
                this.level4Button.a1(baseLevel + 4 > unlocked);
                this.level5Button.a1(baseLevel + 5 > unlocked);
                this.level6Button.a1(baseLevel + 6 > unlocked);
                this.level7Button.a1(baseLevel + 7 > unlocked);
                this.level8Button.a1(baseLevel + 8 > unlocked);
                this.level9Button.a1(baseLevel + 9 > unlocked);
                this.level10Button.a1(baseLevel + 10 > unlocked);
                this.level1Button.b1(this.world15LevelOneFrames);
                this.level2Button.b1(this.world15LevelTwoFrames);
                this.level3Button.b1(this.world15LevelThreeFrames);
                this.level4Button.b1(this.world15LevelFourFrames);
                this.level5Button.b1(this.world15LevelOneFrames);
                this.level6Button.b1(this.world15LevelTwoFrames);
                this.level7Button.b1(this.world15LevelThreeFrames);
                this.level8Button.b1(this.world15LevelFourFrames);
                this.level9Button.b1(this.world15LevelOneFrames);
                this.level10Button.b1(this.world15LevelTwoFrames);
                this.levelStars1 = this.game2.getSaveManager().getProgress().getLevel141Stars();
                this.levelStars2 = this.game2.getSaveManager().getProgress().getLevel142Stars();
                this.levelStars3 = this.game2.getSaveManager().getProgress().getLevel143Stars();
                this.levelStars4 = this.game2.getSaveManager().getProgress().getLevel144Stars();
                this.levelStars5 = this.game2.getSaveManager().getProgress().getLevel145Stars();
                this.levelStars6 = this.game2.getSaveManager().getProgress().getLevel146Stars();
                this.levelStars7 = this.game2.getSaveManager().getProgress().getLevel147Stars();
                this.levelStars8 = this.game2.getSaveManager().getProgress().getLevel148Stars();
                this.levelStars9 = this.game2.getSaveManager().getProgress().getLevel149Stars();
                this.levelStars10 = this.game2.getSaveManager().getProgress().getLevel150Stars();
                this.levelScore1 = this.game2.getSaveManager().getProgress().getLevel141Score();
                this.levelScore2 = this.game2.getSaveManager().getProgress().getLevel142Score();
                this.levelScore3 = this.game2.getSaveManager().getProgress().getLevel143Score();
                this.levelScore4 = this.game2.getSaveManager().getProgress().getLevel144Score();
                this.levelScore5 = this.game2.getSaveManager().getProgress().getLevel145Score();
                this.levelScore6 = this.game2.getSaveManager().getProgress().getLevel146Score();
                this.levelScore7 = this.game2.getSaveManager().getProgress().getLevel147Score();
                this.levelScore8 = this.game2.getSaveManager().getProgress().getLevel148Score();
                this.levelScore9 = this.game2.getSaveManager().getProgress().getLevel149Score();
                this.levelScore10 = this.game2.getSaveManager().getProgress().getLevel150Score();
                break;
        }
    }

    /**
     * Down: the previous arrow goes to slot 6 and the next arrow to slot 10. A top-row slot (1-5)
     * moves 5 places to the bottom row; the bottom row stays put. Sound 45 plays only when the
     * index changes.
     */
    protected void moveDown() {
        if (this.selectedIndex == 0) {
            this.selectedIndex = 6;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 10;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex + 5 < 11) {
            this.selectedIndex += 5;
            this.game2.getSoundManager().playSound(45);
        }
    }

    @Override
    public void dispose() {
        // Only cardAtlas is released here, after the superclass dispose.
        super.dispose();
        this.disposeAsset(cardAtlas);
    }

    /**
     * Clears the stage's o0 target and ends menu navigation. processInput then skips its key block
     * until navigating is set again.
     */
    protected void clearSelection() {
        getStage().o0(null);
        this.game2.getScreenManager().getMenu().setNavigating(false);
    }

    /**
     * Up: the previous arrow goes to slot 1 and the next arrow to slot 5. A bottom-row slot (6-10)
     * moves 5 places to the top row; the top row stays put.
     */
    protected void moveUp() {
        if (this.selectedIndex == 0) {
            this.selectedIndex = 1;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 5;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex - 5 > 0) {
            this.selectedIndex -= 5;
            this.game2.getSoundManager().playSound(45);
        }
    }

    public void resetTransitioning() {
        this.transitioning = false;
    }

    public void setScrollOffset(float offset) {
        this.scrollOffset = offset;
    }

    @Override
    public void onFadeOutComplete() {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Accept: sends a touchDown then a touchUp, each a new InputEvent, to every stage actor for
     * which both J() and M() are true.
     */
    @Override
    protected void onAccept() {
        Iterator<Actor> iterator = this.getStage().f0().iterator();
        while (iterator.hasNext()) {
            Actor actor = iterator.next();
            if (!actor.J() || !actor.M()) {
                actor = null;
            }
            if (actor != null) {
                InputEvent down = new InputEvent();
                down.E(InputEvent.Type.touchDown);
                actor.s(down);

                InputEvent up = new InputEvent();
                up.E(InputEvent.Type.touchUp);
                actor.s(up);
            }
        }
    }

    /**
     * Left: slot 11 goes to 5, and slot 6 goes to the previous arrow (0) when
     * previousPageButton.M() is true. Otherwise, with M() true the index steps down to
     * minSelection, and with M() false it stops at 1.
     */
    @Override
    protected void onShow() {
        int oldIndex = this.selectedIndex;
        if (this.selectedIndex == 6 && this.previousPageButton.M()) {
            this.selectedIndex = 0;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 5;
            this.game2.getSoundManager().playSound(45);
        } else if (this.previousPageButton.M()) {
            if (oldIndex > this.minSelection) {
                this.selectedIndex = oldIndex - 1;
                this.game2.getSoundManager().playSound(45);
            }
        } else if (oldIndex > 1) {
            this.selectedIndex = oldIndex - 1;
            this.game2.getSoundManager().playSound(45);
        }
    }

    /**
     * Right: slot 5 jumps to the next arrow (11). Any other slot steps up to maxSelection, so slot
     * 10 also reaches 11 and slot 0 goes to 1.
     */
    @Override
    protected void onUpdate() {
        if (this.selectedIndex == 5) {
            this.selectedIndex = 11;
            this.game2.getSoundManager().playSound(45);
        } else if (this.selectedIndex < this.maxSelection) {
            this.selectedIndex++;
            this.game2.getSoundManager().playSound(45);
        }
    }

    @Override
    public void render(Batch batch) {
        super.render(batch);
        // During a level transition only the splash is drawn. processInput is skipped, so neither
        // key handling nor the one-time controller registration runs.
        if (!this.transitioning) {
            batch.H();
            // Stars come first, then the lock regions, then the title and scores, so each later
            // layer covers the earlier ones.
            this.drawLevelDigits(batch, this.level1Button, this.levelStars1);
            this.drawLevelDigits(batch, this.level2Button, this.levelStars2);
            this.drawLevelDigits(batch, this.level3Button, this.levelStars3);
            this.drawLevelDigits(batch, this.level4Button, this.levelStars4);
            this.drawLevelDigits(batch, this.level5Button, this.levelStars5);
            this.drawLevelDigits(batch, this.level6Button, this.levelStars6);
            this.drawLevelDigits(batch, this.level7Button, this.levelStars7);
            this.drawLevelDigits(batch, this.level8Button, this.levelStars8);
            this.drawLevelDigits(batch, this.level9Button, this.levelStars9);
            this.drawLevelDigits(batch, this.level10Button, this.levelStars10);
            // Buttons with V0() true get the lock region; the others get d1().l0(1) instead.
            if (this.level1Button.V0()) {
                this.drawLevelCard(batch, this.level1Button);
            } else {
                level1Button.d1().l0(1);
            }
            if (this.level2Button.V0()) {
                this.drawLevelCard(batch, this.level2Button);
            } else {
                level2Button.d1().l0(1);
            }
            if (this.level3Button.V0()) {
                this.drawLevelCard(batch, this.level3Button);
            } else {
                level3Button.d1().l0(1);
            }
            if (this.level4Button.V0()) {
                this.drawLevelCard(batch, this.level4Button);
            } else {
                level4Button.d1().l0(1);
            }
            if (this.level5Button.V0()) {
                this.drawLevelCard(batch, this.level5Button);
            } else {
                level5Button.d1().l0(1);
            }
            if (this.level6Button.V0()) {
                this.drawLevelCard(batch, this.level6Button);
            } else {
                level6Button.d1().l0(1);
            }
            if (this.level7Button.V0()) {
                this.drawLevelCard(batch, this.level7Button);
            } else {
                level7Button.d1().l0(1);
            }
            if (this.level8Button.V0()) {
                this.drawLevelCard(batch, this.level8Button);
            } else {
                level8Button.d1().l0(1);
            }
            if (this.level9Button.V0()) {
                this.drawLevelCard(batch, this.level9Button);
            } else {
                level9Button.d1().l0(1);
            }
            if (this.level10Button.V0()) {
                this.drawLevelCard(batch, this.level10Button);
            } else {
                level10Button.d1().l0(1);
            }
            drawTitle(batch);
            batch.end();
            processInput(batch);
        } else {
            this.game2.drawSplash(this.game2.getBatch());
        }

    }

    /**
     * Runs before each draw: it advances the confirmation timer, then lays out the buttons and
     * arrows for the current screen size.
     */
    @Override
    public void onPreRender() {
        super.onPreRender();
        // The transition timer advances here, once per frame, which its fixed 0.0167 step counts
        // on.
        updateLevelTransition();
        // layoutOffsetX is set to 0.17 every frame, overwriting anything assigned in between.
        // drawTitle and button 1 use it as a fraction of the cached width.
        this.layoutOffsetX = 0.16999999f;
        offsetX2 = 0.16999999f;
        // offsetY3 is kept equal to scrollOffset each frame, so the title, the buttons and the
        // superclass field follow the same value.
        offsetY3 = this.scrollOffset;
        // All positions are recomputed each frame and chain off one another. Buttons 2-5 start
        // from their left neighbour plus a gap of 1% of the width, and buttons 6-10 copy the H()
        // of buttons 1-5, so these lines must keep this order.
        this.level1Button.a0(getCachedWidth() * 0.5F * baseScale - getCachedWidth() * 0.02F - (this.level1Button.G() * 5.0F + getCachedWidth() * 0.01F / 4.0F) / 2.0F + this.layoutOffsetX * getCachedWidth());
        this.level1Button.b0(getCachedHeight() * 0.455F * baseScale + this.scrollOffset * getCachedHeight());
        this.level2Button.a0(level1Button.H() + level1Button.G() + getCachedWidth() * 0.01F);
        this.level2Button.b0(level1Button.I());
        this.level3Button.a0(level2Button.H() + level2Button.G() + getCachedWidth() * 0.01F);
        this.level3Button.b0(level2Button.I());
        this.level4Button.a0(level3Button.H() + level3Button.G() + getCachedWidth() * 0.01F);
        this.level4Button.b0(level3Button.I());
        this.level5Button.a0(level4Button.H() + level4Button.G() + getCachedWidth() * 0.01F);
        this.level5Button.b0(level4Button.I());
        this.level6Button.a0(level1Button.H());
        // The second row sits one v() plus 2% of the height below the first.
        this.level6Button.b0(level1Button.I() - level6Button.v() - getCachedHeight() * 0.02F);
        this.level7Button.a0(level2Button.H());
        this.level7Button.b0(level6Button.I());
        this.level8Button.a0(level3Button.H());
        this.level8Button.b0(level7Button.I());
        this.level9Button.a0(level4Button.H());
        this.level9Button.b0(level8Button.I());
        this.level10Button.a0(level5Button.H());
        this.level10Button.b0(level9Button.I());
        // The arrows hang off the outer buttons with a gap of 0.8% of the width: next after button
        // 10, previous before button 1.
        this.nextPageButton.a0(level10Button.H() + level10Button.G() + getCachedWidth() * 0.008F);
        this.nextPageButton.b0(getCachedHeight() * 0.5f * baseScale - nextPageButton.v() / 2);
        this.previousPageButton.a0(level1Button.H() - previousPageButton.G() - getCachedWidth() * 0.008F);
        // The previous arrow copies the next arrow's I(), so the next arrow must be placed first.
        this.previousPageButton.b0(this.nextPageButton.I());
    }
}
