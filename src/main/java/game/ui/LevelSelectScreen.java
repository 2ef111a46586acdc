/*
 * Shows a paged level-select grid of ten level cards between a previous and a next arrow, and
 * starts the chosen level after a short countdown. refreshPage fills the ten reused slot buttons
 * for currentPage from the save data: labels, world card styles, disabled flags, stars and scores.
 * The constructor opens on the page that holds level getCurrentMaxLevel(). Each frame onPreRender
 * advances the pending-level countdown and repositions every button, and render then draws stars,
 * lock overlays, title and scores and reads keyboard input. Clicks, keys and controller buttons
 * either call selectLevel or move selectedIndex, and a confirmed choice reaches requestPlayLevel
 * through updateLevelTransition.
 */
package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import effects.star.StarActor;
import app.level.Level;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Only one page of state is held at a time. The ten slot buttons serve every page, and each change
 * of currentPage must be followed by refreshPage, which rewrites their text, style and disabled
 * flag and the matching levelStarsN and levelScoreN fields. Sizes and positions are fractions of
 * getCachedWidth() and getCachedHeight(), so they follow the cached panel size and not fixed
 * pixels. Game services such as sound, save data, fonts and level start are all reached through
 * gameScreen.
 */
public class LevelSelectScreen extends FadingPanel {
    /**
     * loadButtonFrames builds this Skin over cardPack, and every card drawable in the styles below
     * is looked up in it by name. dispose hands this Skin, not cardPack, to disposeAsset.
     */
    private Skin cardAtlas;
    /**
     * The card atlas returned by gameScreen.getAssets().loadAtlas for "data/ui/lcards.pack".
     * Outside loadButtonFrames it is only read through cardAtlas.
     */
    private TextureAtlas cardPack;
    /**
     * Vertical shift as a fraction of getCachedHeight(). It is added to the title's y in drawTitle
     * and to level1Button's y in onPreRender, and the second row is placed from the first, so it
     * moves both rows. The arrows ignore it. The constructor sets 0.02, and setScrollOffset can
     * replace it.
     */
    private float scrollOffset;
    /**
     * One TextButtonStyle per world and card variant, filled by loadButtonFrames. refreshPage
     * gives page p the styles of world p+1, so page 0 uses world 1 and page 14 uses world 15. Each
     * style uses the "...1" drawable when up and the "...2" drawable when down or disabled.
     */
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
    /**
     * Only worlds 12 to 15 have a fourth variant. Pages 11 to 14 therefore cycle One, Two, Three,
     * Four over slots 1 to 8 and start again with One and Two on slots 9 and 10, while pages 0 to
     * 10 cycle three variants and give slot 10 the One style.
     */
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

    /**
     * The ten level slots. Slot n shows level currentPage*10 + n. Slots 1 to 5 form the top row
     * and 6 to 10 the bottom row, as onPreRender places them. Their click listeners pass only the
     * slot number, and selectLevel adds the page offset at click time.
     */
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

    /**
     * The page arrows, created in buildLayoutA or buildLayoutB. refreshPage sets their visibility.
     * onShow reads previousPageButton.isVisible() to decide whether a left move may reach index 0.
     */
    private Button nextPageButton;
    private Button previousPageButton;

    /**
     * Common multiplier in nearly every size, font scale and position formula here. For example
     * the first row's y is getCachedHeight() * 0.455 * 0.8, which is 218.4 for a height of 600,
     * before scrollOffset is added.
     */
    private final float baseScale = 0.8f;

    /**
     * Horizontal shift as a fraction of getCachedWidth(). onPreRender sets it to about 0.17 every
     * frame before placing level1Button, and drawTitle adds the same fraction to the title's x, so
     * the title and the grid move together.
     */
    private float layoutOffsetX = 0f;
    /**
     * Size of the lock overlay that drawLevelCard draws over disabled slots. It is fixed in the
     * constructor from the cached size, cardScale and the tablet factors, and is not recomputed
     * when the cached size changes.
     */
    private float cardWidth;
    private float cardHeight;
    /**
     * When true, render skips the whole page and its input handling and calls
     * gameScreen.drawSplash instead. Only updateLevelTransition sets it, just before a level is
     * requested, and only resetTransitioning clears it.
     */
    private boolean transitioning;


    /**
     * Cursor for keyboard and controller navigation: 0 is the previous arrow, 1 to 10 are the
     * slots, and 11 is the next arrow. processInput turns it into the stage's keyboard focus each
     * frame. refreshPage and resetSelection put it back on 1.
     */
    private int selectedIndex;


    /**
     * Zero-based page; page p covers levels p*10+1 to p*10+10. The constructor sets it from the
     * save data, and only the arrow listeners change it afterwards, each time followed by
     * refreshPage. refreshPage has cases for pages 0 to 14.
     */
    private int currentPage = 0;
    private final int maxPageIndex = 15;
    /**
     * Star counts for the ten slots of the current page, copied from the save data by refreshPage
     * and passed to drawLevelDigits by render. refreshPage resets them all to 0 first, so a page
     * that matches no case shows no filled stars.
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
     * Best scores for the ten slots, loaded by refreshPage together with the stars and drawn by
     * drawTitle through drawLevelScore, but only for slots whose button is enabled.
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
     * Countdown between a confirmed selection and the level start. updateLevelTransition adds
     * 0.0167 per call until it passes spawnInterval, then resets it to 0.
     */
    private float confirmTimer = 0f;
    /**
     * Set by selectLevel when the chosen level is within getCurrentMaxLevel(). While it is true,
     * selectLevel ignores further choices, which stops a second click from replacing pendingLevel
     * during the countdown. updateLevelTransition clears it when the countdown ends, and
     * refreshPage clears it on page changes.
     */
    private boolean levelConfirmed = false;
    /**
     * Absolute level id of the last choice, currentPage*10 + slot. selectLevel sets it even when
     * the level is locked, but updateLevelTransition acts only while levelConfirmed is also true.
     * It is nulled once the level is handed to Level.fromId.
     */
    private Integer pendingLevel = null;

    /**
     * Measures textBuffer before drawing, so drawTitle and drawLevelScore can centre text by
     * taking half of textLayout.width off the anchor x. It is reused for every string drawn in a
     * frame.
     */
    private final GlyphLayout textLayout = new GlyphLayout();
    /**
     * Starts at baseScale (0.8) and only enters the lock-overlay size in the constructor.
     */
    private float cardScale = baseScale;
    private final float tinyOffset = 0.01f;
    private final float smallOffset = 0.02f;
    /**
     * A 1.2 multiplier used in the slot sizes, slot font scales and star sizes. For example
     * buildLayoutB's slot width is getCachedWidth() * 0.128 * 1.2 * 0.8, which is 122.88 for a
     * width of 1000.
     */
    private final float zoomFactor = 1.2f;
    private final float cardSpacingScale = 0.13f;
    /**
     * Guards the one-time controller registration in processInput. It starts true and is cleared
     * just before addListener, so at most one ControllerAdapter is added however many frames run.
     */
    private boolean listenerPending = true;
    /**
     * Gates the Enter key in processInput. resetSelection clears it, and processInput sets it at
     * the end of its keyboard block. An Enter pressed in the first handled frame after
     * resetSelection is therefore ignored, because the check comes before the flag is set.
     */
    boolean actionsReady;


    private final boolean tutorialEnabled = false;
    private final int timeLimit = 150;
    /**
     * Limits for left and right moves. onShow steps down only while the index is above
     * minSelection (0), and onUpdate steps up only while it is below maxSelection (11), which
     * keeps selectedIndex between the previous arrow and the next arrow.
     */
    public int minSelection = 0;
    public int maxSelection = 11;

    /**
     * The three star sprites in a row of a card. They are shared by all ten slots: drawLevelDigits
     * sets each sprite's size, position, empty or filled frame and tint just before drawing it, so
     * no slot's settings outlive its own draw call.
     */
    private final StarActor digitSprite1;
    private final StarActor digitSprite2;
    /**
     * Lock overlay region taken from the UI skin under "locker". drawLevelCard draws it at
     * cardWidth by cardHeight.
     */
    private TextureRegion lockRegion;
    private final StarActor digitSprite3;

    /**
     * The steps depend on each other: the card size needs the cached dimensions, the buttons need
     * the styles, and the page needs the save data. refreshPage is not called here, so button
     * labels, styles and disabled flags keep their build values and all stats stay 0 until
     * refreshPage first runs.
     */
    public LevelSelectScreen(GameScreen game) {
        super(58,game);
        actionsReady = false;
        scrollOffset = 0.02f;


        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;
        final float layoutScaleX;
        final float layoutScaleY;
        if (gameScreen.getGame().isTablet()) {
            layoutScaleX = 1.1f;
            layoutScaleY = 0.9f;
        } else {
            layoutScaleX = 1.0f;
            layoutScaleY = 1.0f;
        }
        // Example on a phone with a cached size of 1000 by 600: width 1000 * 0.088 * 0.8 * 1.0 =
        // 70.4 and height 600 * 0.157 * 0.8 * 1.0 = 75.36. On a tablet the 1.1 and 0.9 factors
        // make the overlay wider and shorter.
        this.cardWidth = getCachedWidth() * 0.088f * cardScale * layoutScaleX;
        this.cardHeight = getCachedHeight() * 0.157f * cardScale * layoutScaleY;

        // drawLevelCard draws this region over every button whose isDisabled() is true.
        lockRegion = gameScreen.getUiSkin().getRegion("locker");

        // Must come before buildLayout, because buildLayoutA and buildLayoutB pass world1 styles
        // to the TextButton constructors and those fields are null until this call fills them.
        loadButtonFrames();

        buildLayout();
        // Each sprite gets startAnimation(0) and setShowGlow(false) once here. drawLevelDigits
        // later changes only twinkling, frame, size, position and tint, so these two settings hold
        // for the panel's lifetime.
        digitSprite1 = new StarActor(gameScreen);
        digitSprite1.startAnimation(0);
        digitSprite1.setShowGlow(false);
        digitSprite2 = new StarActor(gameScreen);
        digitSprite2.startAnimation(0);
        digitSprite2.setShowGlow(false);
        this.digitSprite3 = new StarActor(gameScreen);
        this.digitSprite3.startAnimation(0);
        this.digitSprite3.setShowGlow(false);
        hideCloseButton();
        setMaxAlpha(0.0f);
        // Picks the page that contains level getCurrentMaxLevel(). With 23, 23 / 10 = 2, so page 2
        // shows levels 21 to 30. With 20, 20 / 10 = 2 but the remainder is 0, so the decrement
        // gives page 1, which ends at level 20.
        int unlocked = gameScreen.getSave().getSaveData().getCurrentMaxLevel();
        this.currentPage = unlocked / 10;
        if (unlocked % 10 == 0) {
            this.currentPage--;
        }
    }

    /**
     * Loads the card atlas, wraps it in a Skin and builds every world style from it. Names follow
     * "w<world>lv<one|two|three|four><1|2>". Skin.getDrawable throws when a name is missing from
     * the atlas, so any renamed region breaks construction. All styles share the same font from
     * the font manager.
     */
    private void loadButtonFrames() {
        this.cardPack = gameScreen.getAssets().loadAtlas("data/ui/lcards.pack");
        this.cardAtlas = new Skin(this.cardPack);

        // Style pattern repeated for every world below: up takes the "1" frame, while down and
        // disabled both take the "2" frame. A locked card therefore looks like a pressed one, with
        // the lock overlay drawn on top.
        this.world1LevelOneFrames = new TextButton.TextButtonStyle();
        this.world1LevelOneFrames.up = this.cardAtlas.getDrawable("w1lvone1");
        this.world1LevelOneFrames.down = this.cardAtlas.getDrawable("w1lvone2");
        this.world1LevelOneFrames.disabled = this.cardAtlas.getDrawable("w1lvone2");
        this.world1LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world1LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world1LevelTwoFrames.up = this.cardAtlas.getDrawable("w1lvtwo1");
        this.world1LevelTwoFrames.down = this.cardAtlas.getDrawable("w1lvtwo2");
        this.world1LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w1lvtwo2");
        this.world1LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world1LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world1LevelThreeFrames.up = this.cardAtlas.getDrawable("w1lvthree1");
        this.world1LevelThreeFrames.down = this.cardAtlas.getDrawable("w1lvthree2");
        this.world1LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w1lvthree2");
        this.world1LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();


        // World 2 styles, used by refreshPage for page 1 (levels 11 to 20).
        this.world2LevelOneFrames = new TextButton.TextButtonStyle();
        this.world2LevelOneFrames.up = this.cardAtlas.getDrawable("w2lvone1");
        this.world2LevelOneFrames.down = this.cardAtlas.getDrawable("w2lvone2");
        this.world2LevelOneFrames.disabled = this.cardAtlas.getDrawable("w2lvone2");
        this.world2LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world2LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world2LevelTwoFrames.up = this.cardAtlas.getDrawable("w2lvtwo1");
        this.world2LevelTwoFrames.down = this.cardAtlas.getDrawable("w2lvtwo2");
        this.world2LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w2lvtwo2");
        this.world2LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world2LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world2LevelThreeFrames.up = this.cardAtlas.getDrawable("w2lvthree1");
        this.world2LevelThreeFrames.down = this.cardAtlas.getDrawable("w2lvthree2");
        this.world2LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w2lvthree2");
        this.world2LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        // World 3 styles, for page 2 (levels 21 to 30).
        this.world3LevelOneFrames = new TextButton.TextButtonStyle();
        this.world3LevelOneFrames.up = this.cardAtlas.getDrawable("w3lvone1");
        this.world3LevelOneFrames.down = this.cardAtlas.getDrawable("w3lvone2");
        this.world3LevelOneFrames.disabled = this.cardAtlas.getDrawable("w3lvone2");
        this.world3LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world3LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world3LevelTwoFrames.up = this.cardAtlas.getDrawable("w3lvtwo1");
        this.world3LevelTwoFrames.down = this.cardAtlas.getDrawable("w3lvtwo2");
        this.world3LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w3lvtwo2");
        this.world3LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world3LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world3LevelThreeFrames.up = this.cardAtlas.getDrawable("w3lvthree1");
        this.world3LevelThreeFrames.down = this.cardAtlas.getDrawable("w3lvthree2");
        this.world3LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w3lvthree2");
        this.world3LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world4LevelOneFrames = new TextButton.TextButtonStyle();
        this.world4LevelOneFrames.up = this.cardAtlas.getDrawable("w4lvone1");
        this.world4LevelOneFrames.down = this.cardAtlas.getDrawable("w4lvone2");
        this.world4LevelOneFrames.disabled = this.cardAtlas.getDrawable("w4lvone2");
        this.world4LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world4LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world4LevelTwoFrames.up = this.cardAtlas.getDrawable("w4lvtwo1");
        this.world4LevelTwoFrames.down = this.cardAtlas.getDrawable("w4lvtwo2");
        this.world4LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w4lvtwo2");
        this.world4LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world4LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world4LevelThreeFrames.up = this.cardAtlas.getDrawable("w4lvthree1");
        this.world4LevelThreeFrames.down = this.cardAtlas.getDrawable("w4lvthree2");
        this.world4LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w4lvthree2");
        this.world4LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world5LevelOneFrames = new TextButton.TextButtonStyle();
        this.world5LevelOneFrames.up = this.cardAtlas.getDrawable("w5lvone1");
        this.world5LevelOneFrames.down = this.cardAtlas.getDrawable("w5lvone2");
        this.world5LevelOneFrames.disabled = this.cardAtlas.getDrawable("w5lvone2");
        this.world5LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world5LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world5LevelTwoFrames.up = this.cardAtlas.getDrawable("w5lvtwo1");
        this.world5LevelTwoFrames.down = this.cardAtlas.getDrawable("w5lvtwo2");
        this.world5LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w5lvtwo2");
        this.world5LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world5LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world5LevelThreeFrames.up = this.cardAtlas.getDrawable("w5lvthree1");
        this.world5LevelThreeFrames.down = this.cardAtlas.getDrawable("w5lvthree2");
        this.world5LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w5lvthree2");
        this.world5LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world6LevelOneFrames = new TextButton.TextButtonStyle();
        this.world6LevelOneFrames.up = this.cardAtlas.getDrawable("w6lvone1");
        this.world6LevelOneFrames.down = this.cardAtlas.getDrawable("w6lvone2");
        this.world6LevelOneFrames.disabled = this.cardAtlas.getDrawable("w6lvone2");
        this.world6LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world6LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world6LevelTwoFrames.up = this.cardAtlas.getDrawable("w6lvtwo1");
        this.world6LevelTwoFrames.down = this.cardAtlas.getDrawable("w6lvtwo2");
        this.world6LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w6lvtwo2");
        this.world6LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world6LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world6LevelThreeFrames.up = this.cardAtlas.getDrawable("w6lvthree1");
        this.world6LevelThreeFrames.down = this.cardAtlas.getDrawable("w6lvthree2");
        this.world6LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w6lvthree2");
        this.world6LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world7LevelOneFrames = new TextButton.TextButtonStyle();
        this.world7LevelOneFrames.up = this.cardAtlas.getDrawable("w7lvone1");
        this.world7LevelOneFrames.down = this.cardAtlas.getDrawable("w7lvone2");
        this.world7LevelOneFrames.disabled = this.cardAtlas.getDrawable("w7lvone2");
        this.world7LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world7LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world7LevelTwoFrames.up = this.cardAtlas.getDrawable("w7lvtwo1");
        this.world7LevelTwoFrames.down = this.cardAtlas.getDrawable("w7lvtwo2");
        this.world7LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w7lvtwo2");
        this.world7LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world7LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world7LevelThreeFrames.up = this.cardAtlas.getDrawable("w7lvthree1");
        this.world7LevelThreeFrames.down = this.cardAtlas.getDrawable("w7lvthree2");
        this.world7LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w7lvthree2");
        this.world7LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world8LevelOneFrames = new TextButton.TextButtonStyle();
        this.world8LevelOneFrames.up = this.cardAtlas.getDrawable("w8lvone1");
        this.world8LevelOneFrames.down = this.cardAtlas.getDrawable("w8lvone2");
        this.world8LevelOneFrames.disabled = this.cardAtlas.getDrawable("w8lvone2");
        this.world8LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world8LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world8LevelTwoFrames.up = this.cardAtlas.getDrawable("w8lvtwo1");
        this.world8LevelTwoFrames.down = this.cardAtlas.getDrawable("w8lvtwo2");
        this.world8LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w8lvtwo2");
        this.world8LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world8LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world8LevelThreeFrames.up = this.cardAtlas.getDrawable("w8lvthree1");
        this.world8LevelThreeFrames.down = this.cardAtlas.getDrawable("w8lvthree2");
        this.world8LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w8lvthree2");
        this.world8LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world9LevelOneFrames = new TextButton.TextButtonStyle();
        this.world9LevelOneFrames.up = this.cardAtlas.getDrawable("w9lvone1");
        this.world9LevelOneFrames.down = this.cardAtlas.getDrawable("w9lvone2");
        this.world9LevelOneFrames.disabled = this.cardAtlas.getDrawable("w9lvone2");
        this.world9LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world9LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world9LevelTwoFrames.up = this.cardAtlas.getDrawable("w9lvtwo1");
        this.world9LevelTwoFrames.down = this.cardAtlas.getDrawable("w9lvtwo2");
        this.world9LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w9lvtwo2");
        this.world9LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world9LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world9LevelThreeFrames.up = this.cardAtlas.getDrawable("w9lvthree1");
        this.world9LevelThreeFrames.down = this.cardAtlas.getDrawable("w9lvthree2");
        this.world9LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w9lvthree2");
        this.world9LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        // World 10 styles, for page 9 (levels 91 to 100).
        this.world10LevelOneFrames = new TextButton.TextButtonStyle();
        this.world10LevelOneFrames.up = this.cardAtlas.getDrawable("w10lvone1");
        this.world10LevelOneFrames.down = this.cardAtlas.getDrawable("w10lvone2");
        this.world10LevelOneFrames.disabled = this.cardAtlas.getDrawable("w10lvone2");
        this.world10LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world10LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world10LevelTwoFrames.up = this.cardAtlas.getDrawable("w10lvtwo1");
        this.world10LevelTwoFrames.down = this.cardAtlas.getDrawable("w10lvtwo2");
        this.world10LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w10lvtwo2");
        this.world10LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world10LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world10LevelThreeFrames.up = this.cardAtlas.getDrawable("w10lvthree1");
        this.world10LevelThreeFrames.down = this.cardAtlas.getDrawable("w10lvthree2");
        this.world10LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w10lvthree2");
        this.world10LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        // World 11 styles, for page 10 (levels 101 to 110), the last page that cycles three
        // variants.
        this.world11LevelOneFrames = new TextButton.TextButtonStyle();
        this.world11LevelOneFrames.up = this.cardAtlas.getDrawable("w11lvone1");
        this.world11LevelOneFrames.down = this.cardAtlas.getDrawable("w11lvone2");
        this.world11LevelOneFrames.disabled = this.cardAtlas.getDrawable("w11lvone2");
        this.world11LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world11LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world11LevelTwoFrames.up = this.cardAtlas.getDrawable("w11lvtwo1");
        this.world11LevelTwoFrames.down = this.cardAtlas.getDrawable("w11lvtwo2");
        this.world11LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w11lvtwo2");
        this.world11LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world11LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world11LevelThreeFrames.up = this.cardAtlas.getDrawable("w11lvthree1");
        this.world11LevelThreeFrames.down = this.cardAtlas.getDrawable("w11lvthree2");
        this.world11LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w11lvthree2");
        this.world11LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        // World 12 styles, for page 11 (levels 111 to 120). From here each world also has a fourth
        // style.
        this.world12LevelOneFrames = new TextButton.TextButtonStyle();
        this.world12LevelOneFrames.up = this.cardAtlas.getDrawable("w12lvone1");
        this.world12LevelOneFrames.down = this.cardAtlas.getDrawable("w12lvone2");
        this.world12LevelOneFrames.disabled = this.cardAtlas.getDrawable("w12lvone2");
        this.world12LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world12LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world12LevelTwoFrames.up = this.cardAtlas.getDrawable("w12lvtwo1");
        this.world12LevelTwoFrames.down = this.cardAtlas.getDrawable("w12lvtwo2");
        this.world12LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w12lvtwo2");
        this.world12LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world12LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world12LevelThreeFrames.up = this.cardAtlas.getDrawable("w12lvthree1");
        this.world12LevelThreeFrames.down = this.cardAtlas.getDrawable("w12lvthree2");
        this.world12LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w12lvthree2");
        this.world12LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        // Fourth variant of world 12. refreshPage gives it to slots 4 and 8 of page 11.
        this.world12LevelFourFrames = new TextButton.TextButtonStyle();
        this.world12LevelFourFrames.up = this.cardAtlas.getDrawable("w12lvfour1");
        this.world12LevelFourFrames.down = this.cardAtlas.getDrawable("w12lvfour2");
        this.world12LevelFourFrames.disabled = this.cardAtlas.getDrawable("w12lvfour2");
        this.world12LevelFourFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        this.world13LevelOneFrames = new TextButton.TextButtonStyle();
        this.world13LevelOneFrames.up = this.cardAtlas.getDrawable("w13lvone1");
        this.world13LevelOneFrames.down = this.cardAtlas.getDrawable("w13lvone2");
        this.world13LevelOneFrames.disabled = this.cardAtlas.getDrawable("w13lvone2");
        this.world13LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world13LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world13LevelTwoFrames.up = this.cardAtlas.getDrawable("w13lvtwo1");
        this.world13LevelTwoFrames.down = this.cardAtlas.getDrawable("w13lvtwo2");
        this.world13LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w13lvtwo2");
        this.world13LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world13LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world13LevelThreeFrames.up = this.cardAtlas.getDrawable("w13lvthree1");
        this.world13LevelThreeFrames.down = this.cardAtlas.getDrawable("w13lvthree2");
        this.world13LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w13lvthree2");
        this.world13LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        this.world13LevelFourFrames = new TextButton.TextButtonStyle();
        this.world13LevelFourFrames.up = this.cardAtlas.getDrawable("w13lvfour1");
        this.world13LevelFourFrames.down = this.cardAtlas.getDrawable("w13lvfour2");
        this.world13LevelFourFrames.disabled = this.cardAtlas.getDrawable("w13lvfour2");
        this.world13LevelFourFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        this.world14LevelOneFrames = new TextButton.TextButtonStyle();
        this.world14LevelOneFrames.up = this.cardAtlas.getDrawable("w14lvone1");
        this.world14LevelOneFrames.down = this.cardAtlas.getDrawable("w14lvone2");
        this.world14LevelOneFrames.disabled = this.cardAtlas.getDrawable("w14lvone2");
        this.world14LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world14LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world14LevelTwoFrames.up = this.cardAtlas.getDrawable("w14lvtwo1");
        this.world14LevelTwoFrames.down = this.cardAtlas.getDrawable("w14lvtwo2");
        this.world14LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w14lvtwo2");
        this.world14LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world14LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world14LevelThreeFrames.up = this.cardAtlas.getDrawable("w14lvthree1");
        this.world14LevelThreeFrames.down = this.cardAtlas.getDrawable("w14lvthree2");
        this.world14LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w14lvthree2");
        this.world14LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        this.world14LevelFourFrames = new TextButton.TextButtonStyle();
        this.world14LevelFourFrames.up = this.cardAtlas.getDrawable("w14lvfour1");
        this.world14LevelFourFrames.down = this.cardAtlas.getDrawable("w14lvfour2");
        this.world14LevelFourFrames.disabled = this.cardAtlas.getDrawable("w14lvfour2");
        this.world14LevelFourFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        // World 15 styles, for page 14 (levels 141 to 150), the highest page that refreshPage has
        // a case for.
        this.world15LevelOneFrames = new TextButton.TextButtonStyle();
        this.world15LevelOneFrames.up = this.cardAtlas.getDrawable("w15lvone1");
        this.world15LevelOneFrames.down = this.cardAtlas.getDrawable("w15lvone2");
        this.world15LevelOneFrames.disabled = this.cardAtlas.getDrawable("w15lvone2");
        this.world15LevelOneFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world15LevelTwoFrames = new TextButton.TextButtonStyle();
        this.world15LevelTwoFrames.up = this.cardAtlas.getDrawable("w15lvtwo1");
        this.world15LevelTwoFrames.down = this.cardAtlas.getDrawable("w15lvtwo2");
        this.world15LevelTwoFrames.disabled = this.cardAtlas.getDrawable("w15lvtwo2");
        this.world15LevelTwoFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

        this.world15LevelThreeFrames = new TextButton.TextButtonStyle();
        this.world15LevelThreeFrames.up = this.cardAtlas.getDrawable("w15lvthree1");
        this.world15LevelThreeFrames.down = this.cardAtlas.getDrawable("w15lvthree2");
        this.world15LevelThreeFrames.disabled = this.cardAtlas.getDrawable("w15lvthree2");
        this.world15LevelThreeFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();
        this.world15LevelFourFrames = new TextButton.TextButtonStyle();
        this.world15LevelFourFrames.up = this.cardAtlas.getDrawable("w15lvfour1");
        this.world15LevelFourFrames.down = this.cardAtlas.getDrawable("w15lvfour2");
        this.world15LevelFourFrames.disabled = this.cardAtlas.getDrawable("w15lvfour2");
        this.world15LevelFourFrames.font = this.gameScreen.getGameManager().getFontManager().getFont();

    }

    /**
     * Tablet build, chosen by buildLayout when isTablet() is true. It creates the arrows and the
     * ten slots, adds them to the stage and wires their listeners. It sets sizes only; onPreRender
     * sets every position each frame. The slot styles here are world 1 placeholders that
     * refreshPage replaces.
     */
    private void buildLayoutA() {

        this.nextPageButton = new Button(gameScreen.getNextButton());
        // Arrow size is width * 0.045 * 2.75 * 0.6 * 0.8, which is 0.0594 of the width, and height
        // * 0.099. For 1000 by 600 that gives 59.4 by 59.4. Both layouts use the same formula.
        this.nextPageButton.setSize(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.nextPageButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Plays sound 23, advances one page and calls refreshPage, which reloads the slots
                // and resets the cursor. The visibility set in refreshPage hides this arrow when
                // the next page is locked or currentPage is 14 or more.
                if (LevelSelectScreen.this.currentPage < 15) {
                    LevelSelectScreen.this.gameScreen.getEffectPlayer().playSound(23);
                    LevelSelectScreen.this.currentPage++;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        this.previousPageButton = new Button(gameScreen.getPreviousButton());
        this.previousPageButton.setSize(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.previousPageButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Goes back one page and stops at 0. refreshPage hides this arrow on page 0.
                if (LevelSelectScreen.this.currentPage > 0) {
                    LevelSelectScreen.this.gameScreen.getEffectPlayer().playSound(23);
                    LevelSelectScreen.this.currentPage--;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        getStage().addActor(this.nextPageButton);
        getStage().addActor(this.previousPageButton);
        // Initial world 1 style for slot 1. Slots cycle One, Two, Three in the same way
        // refreshPage does for page 0.
        this.level1Button = new TextButton("Level 1", this.world1LevelOneFrames);
        // Tablet slot size: 0.14 * 1.2 * 0.8 = 0.1344 of the width and 0.3 * 0.96 = 0.288 of the
        // height, for example 172 by 221 on a 1280 by 768 panel.
        this.level1Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        // refreshPage later sets another label font scale on every slot, so this value only
        // applies until refreshPage first runs.
        this.level1Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        // The slot number is fixed per listener. selectLevel turns it into a level id using
        // currentPage at the time of the click, so the same listener serves every page.
        this.level1Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(1);
            }
        });

        this.level2Button = new TextButton("Level 2", this.world1LevelTwoFrames);
        this.level2Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level2Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level2Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(2);
            }
        });
        this.level3Button = new TextButton("Level 3", this.world1LevelThreeFrames);
        this.level3Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level3Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level3Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(3);
            }
        });
        this.level4Button = new TextButton("Level 4", this.world1LevelOneFrames);
        this.level4Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level4Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level4Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(4);
            }
        });
        this.level5Button = new TextButton("Level 5", this.world1LevelTwoFrames);
        this.level5Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level5Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level5Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(5);
            }
        });
        // Actors are added in the order arrows, slots 1 to 5, then slots 6 to 10. onAccept visits
        // actors in this stage order.
        getStage().addActor(this.level1Button);
        getStage().addActor(this.level2Button);
        getStage().addActor(this.level3Button);
        getStage().addActor(this.level4Button);
        getStage().addActor(this.level5Button);
        this.level6Button = new TextButton("Level 6", this.world1LevelThreeFrames);
        this.level6Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level6Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level6Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(6);
            }
        });
        this.level7Button = new TextButton("Level 7", this.world1LevelOneFrames);
        this.level7Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level7Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level7Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(7);
            }
        });
        this.level8Button = new TextButton("Level 8", this.world1LevelTwoFrames);
        this.level8Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level8Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level8Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(8);
            }
        });
        this.level9Button = new TextButton("Level 9", this.world1LevelThreeFrames);
        this.level9Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level9Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level9Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(9);
            }
        });
        // Slot 10 takes the One style, continuing the three-style cycle (1, 4, 7 and 10 use One).
        this.level10Button = new TextButton("Level 10", this.world1LevelOneFrames);
        this.level10Button.setSize(getCachedWidth() * 0.14f * zoomFactor * baseScale * 1.0f, getCachedHeight() * 0.3f * zoomFactor * baseScale * 1.0f);
        this.level10Button.getLabel().setFontScale(getCachedWidth() * 0.00025f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level10Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(10);
            }
        });
        getStage().addActor(this.level6Button);
        getStage().addActor(this.level7Button);
        getStage().addActor(this.level8Button);
        getStage().addActor(this.level9Button);
        getStage().addActor(this.level10Button);
    }

    /**
     * Phone build, chosen when isTablet() is false. It has the same actors, listeners and stage
     * order as buildLayoutA but uses smaller slot sizes and label scales.
     */
    private void buildLayoutB() {
        this.nextPageButton = new Button(gameScreen.getNextButton());
        this.nextPageButton.setSize(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.nextPageButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (LevelSelectScreen.this.currentPage < 15) {
                    LevelSelectScreen.this.gameScreen.getEffectPlayer().playSound(23);
                    LevelSelectScreen.this.currentPage++;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        this.previousPageButton = new Button(gameScreen.getPreviousButton());
        this.previousPageButton.setSize(getCachedWidth() * 0.045f * 2.75f * 0.6f * baseScale, getCachedHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        this.previousPageButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (LevelSelectScreen.this.currentPage > 0) {
                    LevelSelectScreen.this.gameScreen.getEffectPlayer().playSound(23);
                    LevelSelectScreen.this.currentPage--;
                    LevelSelectScreen.this.refreshPage();
                }
            }
        });
        getStage().addActor(this.nextPageButton);
        getStage().addActor(this.previousPageButton);
        this.level1Button = new TextButton("Level 1", this.world1LevelOneFrames);
        // Phone slot size: 0.128 * 0.96 = 0.12288 of the width and 0.294 * 0.96 = 0.28224 of the
        // height, for example 122.88 by 169.34 on a 1000 by 600 panel.
        this.level1Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        // The x factor is 0.0002 * 1.2 * 0.8 * 1.2 = 0.0002304 of the width. refreshPage later
        // replaces it with its own phone scale.
        this.level1Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level1Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(1);
            }
        });

        this.level2Button = new TextButton("Level 2", this.world1LevelTwoFrames);
        this.level2Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level2Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level2Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(2);
            }
        });
        this.level3Button = new TextButton("Level 3", this.world1LevelThreeFrames);
        this.level3Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level3Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level3Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(3);
            }
        });
        this.level4Button = new TextButton("Level 4", this.world1LevelOneFrames);
        this.level4Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level4Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level4Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(4);
            }
        });
        this.level5Button = new TextButton("Level 5", this.world1LevelTwoFrames);
        this.level5Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level5Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level5Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(5);
            }
        });
        getStage().addActor(this.level1Button);
        getStage().addActor(this.level2Button);
        getStage().addActor(this.level3Button);
        getStage().addActor(this.level4Button);
        getStage().addActor(this.level5Button);
        this.level6Button = new TextButton("Level 6", this.world1LevelThreeFrames);
        this.level6Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level6Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level6Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(6);
            }
        });
        this.level7Button = new TextButton("Level 7", this.world1LevelOneFrames);
        this.level7Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level7Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level7Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(7);
            }
        });
        this.level8Button = new TextButton("Level 8", this.world1LevelTwoFrames);
        this.level8Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level8Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level8Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(8);
            }
        });
        this.level9Button = new TextButton("Level 9", this.world1LevelThreeFrames);
        this.level9Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level9Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level9Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(9);
            }
        });
        this.level10Button = new TextButton("Level 10", this.world1LevelOneFrames);
        this.level10Button.setSize(getCachedWidth() * 0.128f * zoomFactor * baseScale, getCachedHeight() * 0.294f * zoomFactor * baseScale);
        this.level10Button.getLabel().setFontScale(getCachedWidth() * 0.00020f * zoomFactor * baseScale * 1.2f, getCachedHeight() * 0.00031f * zoomFactor * baseScale * 1.2f);
        this.level10Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelSelectScreen.this.selectLevel(10);
            }
        });
        getStage().addActor(this.level6Button);
        getStage().addActor(this.level7Button);
        getStage().addActor(this.level8Button);
        getStage().addActor(this.level9Button);
        getStage().addActor(this.level10Button);
    }

    /**
     * Draws the lock region over one button and applies the button's setY call with 70% of getHeight().
     */
    private void drawLevelCard(Batch batch, TextButton button) {
        // Taking half of cardWidth off centres the region on getX() + getWidth()*0.5. Its middle sits 37% of
        // getHeight() above getY(), because the draw starts half a cardHeight lower.
        float cardX = button.getX() + button.getWidth() * 0.5F - this.cardWidth * 0.5F;
        // With a button height of 169.34, cardY lies 62.66 above the button's bottom, and the draw
        // below starts half a cardHeight lower.
        float cardY = button.getY() + button.getHeight() * 0.37F;
        batch.draw(lockRegion, cardX, cardY - 0.5f * this.cardHeight, this.cardWidth, this.cardHeight);
        // Alignment 1 is Align.center, so the label's centre is placed 70% up the button's height.
        // The label is inside the button, so the y is measured from the button's bottom, which
        // lifts the text above the lock region.
        button.getLabel().setY(button.getHeight() * 0.7f, 1);
    }

    /**
     * A page counts as locked when its first level id is above getCurrentMaxLevel(). With a
     * maximum of 23, page 2 gives 20 >= 23, which is false, so it is open, while page 3 gives 30
     * >= 23, so it is locked. refreshPage uses this only for the next arrow's visibility.
     */
    private boolean isLevelLocked(int page) {
        // While GameBase.showAllPages is set, no page counts as locked, whatever the saved
        // progress says.
        if (GameBase.showAllPages) return false;
        return page * 10 >= gameScreen.getSave().getSaveData().getCurrentMaxLevel();
    }

    /**
     * Shared handler for slot clicks. It records the chosen level and either confirms it with
     * sound 4 or rejects it with sound 29. A confirmed choice is not started here;
     * updateLevelTransition starts it after the countdown.
     */
    private void selectLevel(int slot) {
        if (!this.levelConfirmed) {
            // Slot 3 on page 2 gives pendingLevel 2 * 10 + 3 = 23.
            this.pendingLevel = (this.currentPage * 10) + slot;

            int unlockedLimit = gameScreen.getSave().getSaveData().getCurrentMaxLevel();
            // Same test refreshPage uses for disabled flags: a level is playable when its id is at
            // most getCurrentMaxLevel(). With a maximum of 23, slot 3 on page 2 (23) is confirmed
            // and slot 4 (24) is rejected.
            if (this.pendingLevel <= unlockedLimit) {

                gameScreen.getEffectPlayer().playSound(4);
                this.levelConfirmed = true;
            } else {

                gameScreen.getEffectPlayer().playSound(29);
            }
        }
    }

    /**
     * Tablets get buildLayoutA and phones buildLayoutB. Either one must run before the arrows and
     * slots are used, because both create those actors.
     */
    private void buildLayout() {
        if (!gameScreen.getGame().isTablet()) {
            buildLayoutB();
        } else {
            buildLayoutA();
        }
    }


    /**
     * Called once per onPreRender. While a confirmed level is pending it counts confirmTimer up to
     * spawnInterval, then starts the level. The steps start2, reportAchievements and the reset of
     * confirmTimer and levelConfirmed run even when the re-check below fails.
     */
    private void updateLevelTransition() {
        if (this.levelConfirmed && this.pendingLevel != null) {
            // The step is a fixed 0.0167 per call, not the frame's delta time, so the wait is
            // counted in calls. With a spawnInterval of 1.0, the timer passes 1.0 after 60
            // increments and the start runs on the next call.
            if (this.confirmTimer <= spawnInterval) {
                this.confirmTimer += 0.0167f;
            } else {
                this.gameScreen.getGame().start2();
                this.gameScreen.getGame().reportAchievements();

                this.confirmTimer = 0f;
                this.levelConfirmed = false;

                int unlockedLimit = gameScreen.getSave().getSaveData().getCurrentMaxLevel();
                // Checks the unlock limit again against current save data. If it fails,
                // pendingLevel stays set but levelConfirmed is already false, so nothing happens
                // until a new selectLevel call.
                if (this.pendingLevel <= unlockedLimit) {
                    // From this point render draws the splash instead of the page, and
                    // processInput stops running, so no more page input is read until
                    // resetTransitioning is called.
                    transitioning = true;
                    // The level is resolved into a final local before pendingLevel is cleared, so
                    // the Runnable below keeps the chosen level after the field is nulled.
                    final Level levelData = Level.fromId(this.pendingLevel);
                    this.pendingLevel = null;
                    this.gameScreen.getGameLogic().resetFadeIn();
                    gameScreen.getEffectPlayer().stopMusic();
                    // When shouldSkipFade() is false, the level starts from the level controller's
                    // after-transition callback. Otherwise it starts within this frame.
                    if (!this.gameScreen.shouldSkipFade()) {
                        gameScreen.getGameLogic().fadeInThen(new Runnable() {
                            @Override
                            public void run() {
                                LevelSelectScreen.this.gameScreen.getGameLogic().requestPlayLevel(levelData);
                            }
                        });
                    } else {
                        this.gameScreen.setSkipFade(true);
                        gameScreen.getGameLogic().requestPlayLevel(levelData);
                    }
                }
            }
        }
    }

    /**
     * Runs after the page is drawn and only while the page is shown. It handles at most one
     * navigation key per frame, moves keyboard focus to the selectedIndex actor, and registers the
     * controller listener on the first frame a controller exists.
     */
    private void processInput(Batch batch) {

        // Keys are read only while navigation is enabled and the menu's getInputBlocked() is true.
        // clearSelection sets that flag to false, which turns this whole block off, including the
        // focus update.
        if (gameScreen.isNavigationEnabled() && gameScreen.getGameLogic().getMenu().getInputBlocked()) {
            if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
                this.onUpdate();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
                this.onShow();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiUpKey())) {
                this.moveUp();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiDownKey())) {
                this.moveDown();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey()) && this.actionsReady) {
                this.onAccept();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEscKey())) {
                this.clearSelection();
            }
            // 0 maps to the previous arrow, 1-10 to the level buttons and 11 to the next arrow;
            // other values make no setKeyboardFocus call.
            switch (selectedIndex) {
                case 0 -> getStage().setKeyboardFocus(this.previousPageButton);
                case 1 -> getStage().setKeyboardFocus(this.level1Button);
                case 2 -> getStage().setKeyboardFocus(this.level2Button);
                case 3 -> getStage().setKeyboardFocus(this.level3Button);
                case 4 -> getStage().setKeyboardFocus(this.level4Button);
                case 5 -> getStage().setKeyboardFocus(this.level5Button);
                case 6 -> getStage().setKeyboardFocus(this.level6Button);
                case 7 -> getStage().setKeyboardFocus(this.level7Button);
                case 8 -> getStage().setKeyboardFocus(this.level8Button);
                case 9 -> getStage().setKeyboardFocus(this.level9Button);
                case 10 -> getStage().setKeyboardFocus(this.level10Button);
                case 11 -> getStage().setKeyboardFocus(this.nextPageButton);
            }
            // Draws the bobbing marker on the focused actor with the batch that render has already
            // ended. It is skipped while the focus is null, for example when selectedIndex is
            // outside 0 to 11.
            if (getStage().getKeyboardFocus() != null) {

                this.drawBobbing(batch, getStage().getKeyboardFocus(), false);
            }
            // Set after the first handled frame, which enables Enter from the next frame on.
            actionsReady = true;
        }


        // Registers once: listenerPending is cleared before addListener, so later frames skip this
        // block even if the controller stays connected.
        if (this.gameScreen.getController() != null && this.listenerPending) {
            this.listenerPending = false;
            this.gameScreen.getController().addListener(new ControllerAdapter() {
                @Override
                public boolean buttonDown(Controller event, int action) {
                    // Buttons are acted on only when the game logic is in phase 100 and menu entry
                    // 0 is selected. Actions are compared in order with the mapped codes and the
                    // first match wins: right, left, up, down, accept, cancel, previous page, next
                    // page.
                    if (gameScreen.getGameLogic().isPhase(100) && gameScreen.getGameLogic().getMenu().isSelected(0)) {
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


                    // ControllerAdapter's default returns false, so the press is not reported as
                    // handled.
                    return super.buttonDown(event, action);
                }

                @Override
                public boolean buttonUp(Controller event, int action) {
                    return super.buttonUp(event, action);
                }
            });
        }
    }

    /**
     * Draws a slot's score as an eight-digit, zero-padded string centred under the card. It clears
     * textBuffer, pads, then sets the shared font's colour and scale before measuring and drawing.
     */
    public void drawLevelScore(Batch batch, TextButton button, long score) {
        textBuffer.clear();

        // Math.log10(0) is negative infinity, so zero gets its own branch. Seven zeros plus "0"
        // gives "00000000", the same width as every other case.
        if (score == 0) {
            this.textBuffer.append("0000000");
            this.textBuffer.append(score);
        } else {
            // The digit count is the truncated log10 + 1. For 4520, log10 is 3.655, so digits is
            // 4, and "0000" + "4520" gives "00004520". Scores of nine or more digits match no case
            // and leave textBuffer empty. A negative score gives NaN, which casts to 0 and also
            // matches no case.
            int digits = (int) (Math.log10(score) + 1);
            switch (digits) {
                case 1 -> {
                    this.textBuffer.append("0000000");
                    this.textBuffer.append(score);
                }
                case 2 -> {
                    this.textBuffer.append("000000");
                    this.textBuffer.append(score);
                }
                case 3 -> {
                    this.textBuffer.append("00000");
                    this.textBuffer.append(score);
                }
                case 4 -> {
                    this.textBuffer.append("0000");
                    this.textBuffer.append(score);
                }
                case 5 -> {
                    this.textBuffer.append("000");
                    this.textBuffer.append(score);
                }
                case 6 -> {
                    this.textBuffer.append("00");
                    this.textBuffer.append(score);
                }
                case 7 -> {
                    this.textBuffer.append("0");
                    this.textBuffer.append(score);
                }
                case 8 -> this.textBuffer.append(score);
            }
        }
        // The title and all ten scores share one text font, so its color and scale are set again
        // on every call. The scale is set before textLayout.setText, so the layout and the draw use the
        // same font state.
        this.gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Phone x scale is width * 0.00042 * 0.8 * 1.2 = 0.0004032 of the width, and tablet x
        // scale is 0.0004992. This replaces the title scale set earlier in drawTitle.
        if (!gameScreen.getGame().isTablet()) {
            this.gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00042f * baseScale * 1.2f, getCachedHeight() * 0.00085f * baseScale * 1.2f);
        } else {
            this.gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00052f * baseScale * 1.2f, getCachedHeight() * 0.0008f * baseScale * 1.2f);
        }
        this.textLayout.setText(this.gameScreen.getGameManager().getRenderContext().getFont(), this.textBuffer);
        // x takes half of textLayout.width off getX() + getWidth()*0.5. y sits 16% of getHeight() above getY().
        this.gameScreen.getGameManager().getRenderContext().getFont().draw(batch, this.textBuffer, button.getX() + button.getWidth() * 0.5F - this.textLayout.width / 2.0F, button.getY() + button.getHeight() * 0.16F);
    }

    /**
     * Draws three star sprites for one button: the first digitCount are filled and the rest empty.
     * Nothing is drawn while isDisabled() is true, or for digitCount outside 0 to 3.
     */
    public void drawLevelDigits(Batch batch, TextButton button, int digitCount) {
        // All three sprites start each call with twinkling off. Only the filled stars in the cases
        // below get a twinkle speed and rate, and twinkling itself stays off.
        this.digitSprite1.setTwinkling(false);
        this.digitSprite2.setTwinkling(false);
        this.digitSprite3.setTwinkling(false);

        // Same tablet factors the constructor uses for the lock overlay: 1.1 wider and 0.9 lower
        // on tablets.
        final float layoutScaleX;
        final float layoutScaleY;
        if (gameScreen.getGame().isTablet()) {
            layoutScaleX = 1.1f;
            layoutScaleY = 0.9f;
        } else {
            layoutScaleX = 1.0f;
            layoutScaleY = 1.0f;
        }

        // Star size combines normalizeX(380) and normalizeY(389) with the cached size, 0.13,
        // zoomFactor, baseScale and the tablet factor. The width and height are computed
        // separately, so the stars can stretch when the panel's aspect changes.
        float digitWidth = normalizeX(380.0f) * getCachedWidth() * 0.13f * zoomFactor * baseScale * layoutScaleX;
        float digitHeight = normalizeY(389.0f) * getCachedHeight() * 0.13f * zoomFactor * baseScale * layoutScaleY;
        // Negative spacing makes neighbouring stars overlap by 0.2% of the width. For a width of
        // 1000, each star starts digitWidth - 2 after the previous one.
        float spacing = getCachedWidth() * -0.002f;
        // The row spans 3*digitWidth + 2*spacing, and half of that is taken off getX() + getWidth()/2. For
        // example, digitWidth 40 and spacing -2 give a span of 116, so the row starts 58 to the
        // left.
        float startX = button.getX() + button.getWidth() / 2.0f - (digitWidth * 3.0f + spacing * 2.0f) / 2.0f;

        // The star row sits 18% of the button height above the button's bottom, above the score
        // line at 16% that drawLevelScore uses.
        float digitY = button.getY() + button.getHeight() * 0.18f;

        // Locked slots get neither stars nor a score. Only the lock overlay from drawLevelCard
        // marks them.
        if (!button.isDisabled()) {
            // Each case configures and draws the three sprites left to right. Case n fills the
            // first n stars and leaves the others empty. Because the sprites are shared, every
            // property used by the draw is set here instead of relying on the previous slot's
            // values.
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

                    // A filled star also gets twinkle speed 0.0002 and rate 5. Empty stars keep
                    // whatever speed and rate an earlier call left, since only
                    // setUseEmptyStar(true), size, position and tint are set for them.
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
     * Draws the title, then the score of every slot whose isDisabled() is false, all through the shared
     * textBuffer and textLayout.
     */
    public void drawTitle(Batch batch) {
        // Uses the same textBuffer and textLayout that drawLevelScore clears and refills later in
        // this call, so the title must be fully drawn before the first score.
        textBuffer.clear();
        this.textBuffer.append(this.gameScreen.translate("TITLE_LEVEL_SELECT"));
        this.gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Tablet x scale is width * 0.00048 * 2 * 0.8 = 0.000768 of the width, and phone x scale
        // is 0.00064. Both set the y scale to height * 0.00144.
        if (gameScreen.getGame().isTablet()) {
            this.gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 2.0F * baseScale, getCachedHeight() * 0.0009f * 2.0F * baseScale);
        } else {
            this.gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00040f * 2.0F * baseScale, getCachedHeight() * 0.0009f * 2.0F * baseScale);
        }
        this.textLayout.setText(this.gameScreen.getGameManager().getRenderContext().getFont(), this.textBuffer);
        // For 1000 by 600 with scrollOffset 0.02, x is 1000 * 0.8 * 0.495 + 170 = 566 minus half
        // the text width, and y is 600 * 0.8 * 0.955 + 12 = 470.4 minus half the text height.
        this.gameScreen.getGameManager().getRenderContext().getFont().draw(batch, this.textBuffer, getCachedWidth() * baseScale * 0.495F - this.textLayout.width / 2.0F + this.layoutOffsetX * getCachedWidth(), getCachedHeight() * baseScale * 0.955F - this.textLayout.height / 2.0F + this.scrollOffset * getCachedHeight());

        // Each slot is checked on its own, so a page with three playable levels draws three
        // scores.
        if (!this.level1Button.isDisabled()) {
            this.drawLevelScore(batch, this.level1Button, this.levelScore1);
        }

        if (!this.level2Button.isDisabled()) {
            this.drawLevelScore(batch, this.level2Button, this.levelScore2);
        }
        if (!this.level3Button.isDisabled()) {
            this.drawLevelScore(batch, this.level3Button, this.levelScore3);
        }
        if (!this.level4Button.isDisabled()) {
            this.drawLevelScore(batch, this.level4Button, this.levelScore4);
        }
        if (!this.level5Button.isDisabled()) {
            this.drawLevelScore(batch, this.level5Button, this.levelScore5);
        }
        if (!this.level6Button.isDisabled()) {
            this.drawLevelScore(batch, this.level6Button, this.levelScore6);
        }
        if (!this.level7Button.isDisabled()) {
            this.drawLevelScore(batch, this.level7Button, this.levelScore7);
        }
        if (!this.level8Button.isDisabled()) {
            this.drawLevelScore(batch, this.level8Button, this.levelScore8);
        }
        if (!this.level9Button.isDisabled()) {
            this.drawLevelScore(batch, this.level9Button, this.levelScore9);
        }
        if (!this.level10Button.isDisabled()) {
            this.drawLevelScore(batch, this.level10Button, this.levelScore10);
        }
    }

    /**
     * Puts the cursor on slot 1 and clears actionsReady, so an Enter press is not accepted until
     * processInput has completed one frame.
     */
    public void resetSelection() {
        this.selectedIndex = 1;
        actionsReady = false;

    }

    /**
     * Rebuilds the ten slots for currentPage. It resets all per-slot state first, so anything the
     * switch skips stays disabled with zero stars and score. It then sets labels and font scales,
     * and finally applies per-page unlock flags, styles and save data. It also resets
     * selectedIndex to 1 and clears levelConfirmed, which drops a choice made on the previous
     * page.
     */
    public void refreshPage() {
        // The previous arrow is hidden only on page 0.
        this.previousPageButton.setVisible(this.currentPage != 0);
        // The next arrow is shown only below page 14 and when the next page is not locked. With
        // getCurrentMaxLevel() 23 on page 2, page 3 gives 30 >= 23, so the arrow is hidden. With
        // 31 it would be shown.
        this.nextPageButton.setVisible(this.currentPage < 14 && !isLevelLocked(this.currentPage + 1));
        this.selectedIndex = 1;
        this.levelConfirmed = false;
        // Every slot starts disabled, so the switch below only has to enable the playable ones.
        this.level1Button.setDisabled(true);
        this.level2Button.setDisabled(true);
        this.level3Button.setDisabled(true);
        this.level4Button.setDisabled(true);
        this.level5Button.setDisabled(true);
        this.level6Button.setDisabled(true);
        this.level7Button.setDisabled(true);
        this.level8Button.setDisabled(true);
        this.level9Button.setDisabled(true);
        this.level10Button.setDisabled(true);
        // Stars and scores are zeroed so values from the previous page never show through.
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
        // Labels use absolute ids: on page 2, baseLevel is 20 and the slots read "Level 21" to
        // "Level 30".
        int baseLevel = this.currentPage * 10;
        this.level1Button.setText("Level " + (baseLevel + 1));
        this.level2Button.setText("Level " + (baseLevel + 2));
        this.level3Button.setText("Level " + (baseLevel + 3));
        this.level4Button.setText("Level " + (baseLevel + 4));
        this.level5Button.setText("Level " + (baseLevel + 5));
        this.level6Button.setText("Level " + (baseLevel + 6));
        this.level7Button.setText("Level " + (baseLevel + 7));
        this.level8Button.setText("Level " + (baseLevel + 8));
        this.level9Button.setText("Level " + (baseLevel + 9));
        this.level10Button.setText("Level " + (baseLevel + 10));
        // Read once here and reused for every disabled test in the switch below.
        int unlocked = gameScreen.getSave().getSaveData().getCurrentMaxLevel();
        // Overrides the scales set at build time. Tablets use x = width * 0.000826 and phones
        // width * 0.00054, for example 0.69 for a width of 1280. Both use y = height * 0.000918.
        if (gameScreen.getGame().isTablet()) {
            this.level1Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level2Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level3Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level4Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level5Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level6Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level7Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level8Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level9Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
            this.level10Button.getLabel().setFontScale(getCachedWidth() * 0.000826f, getCachedHeight() * (0.000918f));
        } else {
            this.level1Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level2Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level3Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level4Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level5Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level6Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level7Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level8Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level9Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
            this.level10Button.getLabel().setFontScale(getCachedWidth() * 0.00054f, getCachedHeight() * (0.000918f));
        }
        // One case per page from 0 to 14. Each sets disabled flags with baseLevel + slot >
        // unlocked, applies world (page + 1) styles and copies that page's ten stars and scores
        // from the save data.
        switch (this.currentPage) {
            case 0:
                // On page 0, slot 1 is enabled whatever getCurrentMaxLevel() returns, so level 1
                // can always be chosen. selectLevel still compares the id with
                // getCurrentMaxLevel() before it confirms.
                this.level1Button.setDisabled(false);
                // With unlocked 3, levels 2 and 3 stay enabled and slots 4 to 10 (4 > 3 and above)
                // are disabled.
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                // Three styles cycle over ten slots, so slots 1, 4, 7 and 10 share the One style.
                this.level1Button.setStyle(this.world1LevelOneFrames);
                this.level2Button.setStyle(this.world1LevelTwoFrames);
                this.level3Button.setStyle(this.world1LevelThreeFrames);
                this.level4Button.setStyle(this.world1LevelOneFrames);
                this.level5Button.setStyle(this.world1LevelTwoFrames);
                this.level6Button.setStyle(this.world1LevelThreeFrames);
                this.level7Button.setStyle(this.world1LevelOneFrames);
                this.level8Button.setStyle(this.world1LevelTwoFrames);
                this.level9Button.setStyle(this.world1LevelThreeFrames);
                this.level10Button.setStyle(this.world1LevelOneFrames);

                // Slot n reads the save getters for level n here. Later cases read level page*10 +
                // n, for example slot 1 on page 1 reads level 11.
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel1Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel2Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel3Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel4Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel5Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel6Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel7Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel8Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel9Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel10Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel1Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel2Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel3Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel4Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel5Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel6Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel7Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel8Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel9Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel10Score();
                break;
            // Page 1 covers levels 11 to 20. From here slot 1 is disabled like the others when
            // baseLevel + 1 > unlocked.
            case 1:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world2LevelOneFrames);
                this.level2Button.setStyle(this.world2LevelTwoFrames);
                this.level3Button.setStyle(this.world2LevelThreeFrames);
                this.level4Button.setStyle(this.world2LevelOneFrames);
                this.level5Button.setStyle(this.world2LevelTwoFrames);
                this.level6Button.setStyle(this.world2LevelThreeFrames);
                this.level7Button.setStyle(this.world2LevelOneFrames);
                this.level8Button.setStyle(this.world2LevelTwoFrames);
                this.level9Button.setStyle(this.world2LevelThreeFrames);
                this.level10Button.setStyle(this.world2LevelOneFrames);

                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel11Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel12Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel13Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel14Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel15Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel16Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel17Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel18Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel19Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel20Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel11Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel12Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel13Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel14Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel15Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel16Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel17Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel18Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel19Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel20Score();
                break;
            // Page 2, levels 21 to 30, with world 3 styles.
            case 2:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world3LevelOneFrames);
                this.level2Button.setStyle(this.world3LevelTwoFrames);
                this.level3Button.setStyle(this.world3LevelThreeFrames);
                this.level4Button.setStyle(this.world3LevelOneFrames);
                this.level5Button.setStyle(this.world3LevelTwoFrames);
                this.level6Button.setStyle(this.world3LevelThreeFrames);
                this.level7Button.setStyle(this.world3LevelOneFrames);
                this.level8Button.setStyle(this.world3LevelTwoFrames);
                this.level9Button.setStyle(this.world3LevelThreeFrames);
                this.level10Button.setStyle(this.world3LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel21Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel22Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel23Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel24Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel25Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel26Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel27Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel28Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel29Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel30Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel21Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel22Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel23Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel24Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel25Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel26Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel27Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel28Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel29Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel30Score();
                break;
            case 3:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world4LevelOneFrames);
                this.level2Button.setStyle(this.world4LevelTwoFrames);
                this.level3Button.setStyle(this.world4LevelThreeFrames);
                this.level4Button.setStyle(this.world4LevelOneFrames);
                this.level5Button.setStyle(this.world4LevelTwoFrames);
                this.level6Button.setStyle(this.world4LevelThreeFrames);
                this.level7Button.setStyle(this.world4LevelOneFrames);
                this.level8Button.setStyle(this.world4LevelTwoFrames);
                this.level9Button.setStyle(this.world4LevelThreeFrames);
                this.level10Button.setStyle(this.world4LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel31Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel32Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel33Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel34Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel35Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel36Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel37Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel38Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel39Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel40Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel31Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel32Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel33Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel34Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel35Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel36Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel37Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel38Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel39Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel40Score();
                break;
            case 4:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world5LevelOneFrames);
                this.level2Button.setStyle(this.world5LevelTwoFrames);
                this.level3Button.setStyle(this.world5LevelThreeFrames);
                this.level4Button.setStyle(this.world5LevelOneFrames);
                this.level5Button.setStyle(this.world5LevelTwoFrames);
                this.level6Button.setStyle(this.world5LevelThreeFrames);
                this.level7Button.setStyle(this.world5LevelOneFrames);
                this.level8Button.setStyle(this.world5LevelTwoFrames);
                this.level9Button.setStyle(this.world5LevelThreeFrames);
                this.level10Button.setStyle(this.world5LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel41Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel42Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel43Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel44Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel45Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel46Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel47Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel48Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel49Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel50Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel41Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel42Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel43Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel44Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel45Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel46Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel47Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel48Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel49Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel50Score();
                break;
            case 5:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world6LevelOneFrames);
                this.level2Button.setStyle(this.world6LevelTwoFrames);
                this.level3Button.setStyle(this.world6LevelThreeFrames);
                this.level4Button.setStyle(this.world6LevelOneFrames);
                this.level5Button.setStyle(this.world6LevelTwoFrames);
                this.level6Button.setStyle(this.world6LevelThreeFrames);
                this.level7Button.setStyle(this.world6LevelOneFrames);
                this.level8Button.setStyle(this.world6LevelTwoFrames);
                this.level9Button.setStyle(this.world6LevelThreeFrames);
                this.level10Button.setStyle(this.world6LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel51Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel52Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel53Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel54Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel55Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel56Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel57Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel58Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel59Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel60Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel51Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel52Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel53Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel54Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel55Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel56Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel57Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel58Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel59Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel60Score();
                break;
            case 6:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world7LevelOneFrames);
                this.level2Button.setStyle(this.world7LevelTwoFrames);
                this.level3Button.setStyle(this.world7LevelThreeFrames);
                this.level4Button.setStyle(this.world7LevelOneFrames);
                this.level5Button.setStyle(this.world7LevelTwoFrames);
                this.level6Button.setStyle(this.world7LevelThreeFrames);
                this.level7Button.setStyle(this.world7LevelOneFrames);
                this.level8Button.setStyle(this.world7LevelTwoFrames);
                this.level9Button.setStyle(this.world7LevelThreeFrames);
                this.level10Button.setStyle(this.world7LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel61Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel62Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel63Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel64Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel65Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel66Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel67Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel68Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel69Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel70Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel61Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel62Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel63Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel64Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel65Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel66Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel67Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel68Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel69Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel70Score();
                break;
            case 7:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world8LevelOneFrames);
                this.level2Button.setStyle(this.world8LevelTwoFrames);
                this.level3Button.setStyle(this.world8LevelThreeFrames);
                this.level4Button.setStyle(this.world8LevelOneFrames);
                this.level5Button.setStyle(this.world8LevelTwoFrames);
                this.level6Button.setStyle(this.world8LevelThreeFrames);
                this.level7Button.setStyle(this.world8LevelOneFrames);
                this.level8Button.setStyle(this.world8LevelTwoFrames);
                this.level9Button.setStyle(this.world8LevelThreeFrames);
                this.level10Button.setStyle(this.world8LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel71Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel72Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel73Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel74Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel75Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel76Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel77Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel78Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel79Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel80Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel71Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel72Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel73Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel74Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel75Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel76Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel77Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel78Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel79Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel80Score();
                break;
            case 8:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world9LevelOneFrames);
                this.level2Button.setStyle(this.world9LevelTwoFrames);
                this.level3Button.setStyle(this.world9LevelThreeFrames);
                this.level4Button.setStyle(this.world9LevelOneFrames);
                this.level5Button.setStyle(this.world9LevelTwoFrames);
                this.level6Button.setStyle(this.world9LevelThreeFrames);
                this.level7Button.setStyle(this.world9LevelOneFrames);
                this.level8Button.setStyle(this.world9LevelTwoFrames);
                this.level9Button.setStyle(this.world9LevelThreeFrames);
                this.level10Button.setStyle(this.world9LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel81Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel82Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel83Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel84Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel85Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel86Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel87Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel88Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel89Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel90Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel81Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel82Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel83Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel84Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel85Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel86Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel87Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel88Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel89Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel90Score();
                break;
            case 9:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world10LevelOneFrames);
                this.level2Button.setStyle(this.world10LevelTwoFrames);
                this.level3Button.setStyle(this.world10LevelThreeFrames);
                this.level4Button.setStyle(this.world10LevelOneFrames);
                this.level5Button.setStyle(this.world10LevelTwoFrames);
                this.level6Button.setStyle(this.world10LevelThreeFrames);
                this.level7Button.setStyle(this.world10LevelOneFrames);
                this.level8Button.setStyle(this.world10LevelTwoFrames);
                this.level9Button.setStyle(this.world10LevelThreeFrames);
                this.level10Button.setStyle(this.world10LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel91Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel92Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel93Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel94Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel95Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel96Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel97Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel98Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel99Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel100Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel91Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel92Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel93Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel94Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel95Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel96Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel97Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel98Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel99Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel100Score();
                break;

            // Page 10, levels 101 to 110, is the last page that cycles three styles.
            case 10:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world11LevelOneFrames);
                this.level2Button.setStyle(this.world11LevelTwoFrames);
                this.level3Button.setStyle(this.world11LevelThreeFrames);
                this.level4Button.setStyle(this.world11LevelOneFrames);
                this.level5Button.setStyle(this.world11LevelTwoFrames);
                this.level6Button.setStyle(this.world11LevelThreeFrames);
                this.level7Button.setStyle(this.world11LevelOneFrames);
                this.level8Button.setStyle(this.world11LevelTwoFrames);
                this.level9Button.setStyle(this.world11LevelThreeFrames);
                this.level10Button.setStyle(this.world11LevelOneFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel101Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel102Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel103Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel104Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel105Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel106Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel107Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel108Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel109Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel110Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel101Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel102Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel103Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel104Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel105Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel106Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel107Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel108Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel109Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel110Score();
                break;
            // Page 11, levels 111 to 120, cycles four world 12 styles, so slots 4 and 8 get the
            // Four style and slots 9 and 10 restart with One and Two.
            case 11:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world12LevelOneFrames);
                this.level2Button.setStyle(this.world12LevelTwoFrames);
                this.level3Button.setStyle(this.world12LevelThreeFrames);
                this.level4Button.setStyle(this.world12LevelFourFrames);
                this.level5Button.setStyle(this.world12LevelOneFrames);
                this.level6Button.setStyle(this.world12LevelTwoFrames);
                this.level7Button.setStyle(this.world12LevelThreeFrames);
                this.level8Button.setStyle(this.world12LevelFourFrames);
                this.level9Button.setStyle(this.world12LevelOneFrames);
                this.level10Button.setStyle(this.world12LevelTwoFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel111Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel112Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel113Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel114Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel115Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel116Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel117Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel118Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel119Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel120Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel111Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel112Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel113Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel114Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel115Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel116Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel117Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel118Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel119Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel120Score();
                break;

            case 12:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world13LevelOneFrames);
                this.level2Button.setStyle(this.world13LevelTwoFrames);
                this.level3Button.setStyle(this.world13LevelThreeFrames);
                this.level4Button.setStyle(this.world13LevelFourFrames);
                this.level5Button.setStyle(this.world13LevelOneFrames);
                this.level6Button.setStyle(this.world13LevelTwoFrames);
                this.level7Button.setStyle(this.world13LevelThreeFrames);
                this.level8Button.setStyle(this.world13LevelFourFrames);
                this.level9Button.setStyle(this.world13LevelOneFrames);
                this.level10Button.setStyle(this.world13LevelTwoFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel121Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel122Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel123Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel124Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel125Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel126Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel127Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel128Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel129Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel130Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel121Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel122Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel123Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel124Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel125Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel126Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel127Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel128Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel129Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel130Score();
                break;
            case 13:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world14LevelOneFrames);
                this.level2Button.setStyle(this.world14LevelTwoFrames);
                this.level3Button.setStyle(this.world14LevelThreeFrames);
                this.level4Button.setStyle(this.world14LevelFourFrames);
                this.level5Button.setStyle(this.world14LevelOneFrames);
                this.level6Button.setStyle(this.world14LevelTwoFrames);
                this.level7Button.setStyle(this.world14LevelThreeFrames);
                this.level8Button.setStyle(this.world14LevelFourFrames);
                this.level9Button.setStyle(this.world14LevelOneFrames);
                this.level10Button.setStyle(this.world14LevelTwoFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel131Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel132Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel133Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel134Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel135Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel136Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel137Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel138Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel139Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel140Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel131Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel132Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel133Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel134Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel135Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel136Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel137Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel138Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel139Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel140Score();
                break;
            // Page 14, levels 141 to 150, is the last case. refreshPage hides the next arrow here,
            // because the arrow is only shown below page 14.
            case 14:
                this.level1Button.setDisabled(baseLevel + 1 > unlocked);
                this.level2Button.setDisabled(baseLevel + 2 > unlocked);
                this.level3Button.setDisabled(baseLevel + 3 > unlocked);
                this.level4Button.setDisabled(baseLevel + 4 > unlocked);
                this.level5Button.setDisabled(baseLevel + 5 > unlocked);
                this.level6Button.setDisabled(baseLevel + 6 > unlocked);
                this.level7Button.setDisabled(baseLevel + 7 > unlocked);
                this.level8Button.setDisabled(baseLevel + 8 > unlocked);
                this.level9Button.setDisabled(baseLevel + 9 > unlocked);
                this.level10Button.setDisabled(baseLevel + 10 > unlocked);
                this.level1Button.setStyle(this.world15LevelOneFrames);
                this.level2Button.setStyle(this.world15LevelTwoFrames);
                this.level3Button.setStyle(this.world15LevelThreeFrames);
                this.level4Button.setStyle(this.world15LevelFourFrames);
                this.level5Button.setStyle(this.world15LevelOneFrames);
                this.level6Button.setStyle(this.world15LevelTwoFrames);
                this.level7Button.setStyle(this.world15LevelThreeFrames);
                this.level8Button.setStyle(this.world15LevelFourFrames);
                this.level9Button.setStyle(this.world15LevelOneFrames);
                this.level10Button.setStyle(this.world15LevelTwoFrames);
                this.levelStars1 = this.gameScreen.getSave().getSaveData().getLevel141Stars();
                this.levelStars2 = this.gameScreen.getSave().getSaveData().getLevel142Stars();
                this.levelStars3 = this.gameScreen.getSave().getSaveData().getLevel143Stars();
                this.levelStars4 = this.gameScreen.getSave().getSaveData().getLevel144Stars();
                this.levelStars5 = this.gameScreen.getSave().getSaveData().getLevel145Stars();
                this.levelStars6 = this.gameScreen.getSave().getSaveData().getLevel146Stars();
                this.levelStars7 = this.gameScreen.getSave().getSaveData().getLevel147Stars();
                this.levelStars8 = this.gameScreen.getSave().getSaveData().getLevel148Stars();
                this.levelStars9 = this.gameScreen.getSave().getSaveData().getLevel149Stars();
                this.levelStars10 = this.gameScreen.getSave().getSaveData().getLevel150Stars();
                this.levelScore1 = this.gameScreen.getSave().getSaveData().getLevel141Score();
                this.levelScore2 = this.gameScreen.getSave().getSaveData().getLevel142Score();
                this.levelScore3 = this.gameScreen.getSave().getSaveData().getLevel143Score();
                this.levelScore4 = this.gameScreen.getSave().getSaveData().getLevel144Score();
                this.levelScore5 = this.gameScreen.getSave().getSaveData().getLevel145Score();
                this.levelScore6 = this.gameScreen.getSave().getSaveData().getLevel146Score();
                this.levelScore7 = this.gameScreen.getSave().getSaveData().getLevel147Score();
                this.levelScore8 = this.gameScreen.getSave().getSaveData().getLevel148Score();
                this.levelScore9 = this.gameScreen.getSave().getSaveData().getLevel149Score();
                this.levelScore10 = this.gameScreen.getSave().getSaveData().getLevel150Score();
                break;
        }
    }

    /**
     * Moves the cursor to the row below. The previous arrow (0) drops to slot 6, the next arrow
     * (11) to slot 10, and a top-row slot adds 5, so 2 becomes 7. A bottom-row slot fails 6 + 5 <
     * 11 and stays put with no sound.
     */
    protected void moveDown() {
        if (this.selectedIndex == 0) {
            this.selectedIndex = 6;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 10;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex + 5 < 11) {
            this.selectedIndex += 5;
            this.gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * super.dispose runs first, then the card Skin is passed to disposeAsset.
     */
    @Override
    public void dispose() {
        super.dispose();
        this.disposeAsset(cardAtlas);
    }

    /**
     * Clears the stage's keyboard focus and ends menu navigation. processInput then skips its key block
     * until navigating is set again.
     */
    protected void clearSelection() {
        // With the flag false, processInput's keyboard block stops running, so no focus is set and
        // no bobbing marker is drawn until something sets the flag again.
        getStage().setKeyboardFocus(null);
        this.gameScreen.getGameLogic().getMenu().setInputBlocked(false);
    }

    /**
     * Mirrors moveDown. The previous arrow goes to slot 1, the next arrow to slot 5, and a
     * bottom-row slot subtracts 5, so 8 becomes 3. A top-row slot fails index - 5 > 0 and stays,
     * with no sound.
     */
    protected void moveUp() {
        if (this.selectedIndex == 0) {
            this.selectedIndex = 1;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 5;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex - 5 > 0) {
            this.selectedIndex -= 5;
            this.gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Lets render draw the page and read input again after updateLevelTransition set
     * transitioning.
     */
    public void resetTransitioning() {
        this.transitioning = false;
    }

    /**
     * The value is a fraction of the cached height. It takes effect on the next onPreRender and
     * drawTitle, because both read the field each frame.
     */
    public void setScrollOffset(float offset) {
        this.scrollOffset = offset;
    }

    /**
     * Nothing happens on this callback.
     */
    @Override
    public void onFadeOutComplete() {

    }

    /**
     * Nothing happens on this callback.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Accept: sends a touchDown then a touchUp, each a new InputEvent, to every stage actor for
     * which both hasKeyboardFocus() and isVisible() are true.
     */
    @Override
    protected void onAccept() {
        // Visits every stage actor in stage order, so an actor holding keyboard focus that is
        // hidden is skipped. Only visible focused actors receive the touch pair below.
        Iterator<Actor> iterator = this.getStage().getActors().iterator();
        while (iterator.hasNext()) {
            Actor actor = iterator.next();
            // Rejected actors are set to null so the single check below can decide whether to
            // fire.
            if (!actor.hasKeyboardFocus() || !actor.isVisible()) {
                actor = null;
            }
            if (actor != null) {
                // Each InputEvent is new and carries only its type, with no stage coordinates,
                // pointer or button set.
                InputEvent down = new InputEvent();
                down.setType(InputEvent.Type.touchDown);
                actor.fire(down);

                InputEvent up = new InputEvent();
                up.setType(InputEvent.Type.touchUp);
                actor.fire(up);
            }
        }
    }

    /**
     * Left: slot 11 goes to 5, and slot 6 goes to the previous arrow (0) when
     * previousPageButton.isVisible() is true. Otherwise, with isVisible() true the index steps down to
     * minSelection, and with isVisible() false it stops at 1.
     */
    @Override
    protected void onShow() {
        // The old index is saved so the branches below step from the value the cursor had on
        // entry.
        int oldIndex = this.selectedIndex;
        if (this.selectedIndex == 6 && this.previousPageButton.isVisible()) {
            this.selectedIndex = 0;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex == 11) {
            this.selectedIndex = 5;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.previousPageButton.isVisible()) {
            if (oldIndex > this.minSelection) {
                this.selectedIndex = oldIndex - 1;
                this.gameScreen.getEffectPlayer().playSound(45);
            }
        } else if (oldIndex > 1) {
            this.selectedIndex = oldIndex - 1;
            this.gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Right move. Slot 5, the end of the top row, jumps to the next arrow (11). Any other index
     * below 11 steps up by one, so 10 becomes 11 and 0 becomes 1, and 11 stays.
     */
    @Override
    protected void onUpdate() {
        if (this.selectedIndex == 5) {
            this.selectedIndex = 11;
            this.gameScreen.getEffectPlayer().playSound(45);
        } else if (this.selectedIndex < this.maxSelection) {
            this.selectedIndex++;
            this.gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * super.render runs first and this method draws over it. During a transition only the splash
     * is drawn and input is not read.
     */
    @Override
    public void render(Batch batch) {
        // The extra drawing below opens its own batch.begin and batch.end, so the batch must not
        // be active when super.render returns.
        super.render(batch);
        if (!this.transitioning) {
            batch.begin();
            // Each call draws only when its slot is enabled and digitCount is 0 to 3.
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
            // Buttons with isDisabled() true get the lock region; the others get getLabel().setAlignment(1) instead.
            if (this.level1Button.isDisabled()) {
                this.drawLevelCard(batch, this.level1Button);
            } else {
                level1Button.getLabel().setAlignment(1);
            }
            if (this.level2Button.isDisabled()) {
                this.drawLevelCard(batch, this.level2Button);
            } else {
                level2Button.getLabel().setAlignment(1);
            }
            if (this.level3Button.isDisabled()) {
                this.drawLevelCard(batch, this.level3Button);
            } else {
                level3Button.getLabel().setAlignment(1);
            }
            if (this.level4Button.isDisabled()) {
                this.drawLevelCard(batch, this.level4Button);
            } else {
                level4Button.getLabel().setAlignment(1);
            }
            if (this.level5Button.isDisabled()) {
                this.drawLevelCard(batch, this.level5Button);
            } else {
                level5Button.getLabel().setAlignment(1);
            }
            if (this.level6Button.isDisabled()) {
                this.drawLevelCard(batch, this.level6Button);
            } else {
                level6Button.getLabel().setAlignment(1);
            }
            if (this.level7Button.isDisabled()) {
                this.drawLevelCard(batch, this.level7Button);
            } else {
                level7Button.getLabel().setAlignment(1);
            }
            if (this.level8Button.isDisabled()) {
                this.drawLevelCard(batch, this.level8Button);
            } else {
                level8Button.getLabel().setAlignment(1);
            }
            if (this.level9Button.isDisabled()) {
                this.drawLevelCard(batch, this.level9Button);
            } else {
                level9Button.getLabel().setAlignment(1);
            }
            if (this.level10Button.isDisabled()) {
                this.drawLevelCard(batch, this.level10Button);
            } else {
                level10Button.getLabel().setAlignment(1);
            }
            // The title and scores are drawn last in the batch, after the stars and lock overlays.
            drawTitle(batch);
            batch.end();
            // Runs after batch.end, so key handling, focus update and drawBobbing see this frame's
            // layout.
            processInput(batch);
        } else {
            // Draws on gameScreen's batch, not on the batch passed in.
            this.gameScreen.drawSplash(this.gameScreen.getBatch());
        }

    }

    /**
     * Order per frame: the parent's pre-render, then the level countdown, then layout. Positions
     * are rewritten every frame, so any setX or setY made elsewhere is overwritten before the next
     * render.
     */
    @Override
    public void onPreRender() {
        super.onPreRender();
        // Runs before layout, so a level start that sets transitioning takes effect in this
        // frame's render.
        updateLevelTransition();
        // The same fraction is written to offsetX2, and offsetY3 takes scrollOffset.
        this.layoutOffsetX = 0.16999999f;
        offsetX2 = 0.16999999f;
        offsetY3 = this.scrollOffset;
        // All positions are recomputed each frame and chain off one another. Buttons 2-5 start
        // from their left neighbour plus a gap of 1% of the width, and buttons 6-10 copy the getX()
        // of buttons 1-5, so these lines must keep this order.
        this.level1Button.setX(getCachedWidth() * 0.5F * baseScale - getCachedWidth() * 0.02F - (this.level1Button.getWidth() * 5.0F + getCachedWidth() * 0.01F / 4.0F) / 2.0F + this.layoutOffsetX * getCachedWidth());
        // For a height of 600 and scrollOffset 0.02, the top row's y is 600 * 0.364 + 12 = 230.4.
        this.level1Button.setY(getCachedHeight() * 0.455F * baseScale + this.scrollOffset * getCachedHeight());
        // For width 1000 on a phone, level1's x is 400 - 20 - (614.4 + 2.5) / 2 + 170 = 241.55.
        // Level2 then starts at 241.55 + 122.88 + 10 = 374.43, and level5 ends at 895.95.
        this.level2Button.setX(level1Button.getX() + level1Button.getWidth() + getCachedWidth() * 0.01F);
        this.level2Button.setY(level1Button.getY());
        this.level3Button.setX(level2Button.getX() + level2Button.getWidth() + getCachedWidth() * 0.01F);
        this.level3Button.setY(level2Button.getY());
        this.level4Button.setX(level3Button.getX() + level3Button.getWidth() + getCachedWidth() * 0.01F);
        this.level4Button.setY(level3Button.getY());
        this.level5Button.setX(level4Button.getX() + level4Button.getWidth() + getCachedWidth() * 0.01F);
        this.level5Button.setY(level4Button.getY());
        // The bottom row copies the top row's x values, so its columns line up with the top row.
        this.level6Button.setX(level1Button.getX());
        // The second row sits one getHeight() plus 2% of the height below the first.
        this.level6Button.setY(level1Button.getY() - level6Button.getHeight() - getCachedHeight() * 0.02F);
        this.level7Button.setX(level2Button.getX());
        this.level7Button.setY(level6Button.getY());
        this.level8Button.setX(level3Button.getX());
        this.level8Button.setY(level7Button.getY());
        this.level9Button.setX(level4Button.getX());
        this.level9Button.setY(level8Button.getY());
        this.level10Button.setX(level5Button.getX());
        this.level10Button.setY(level9Button.getY());
        // The next arrow starts 0.8% of the width to the right of slot 10, for example at 895.95 +
        // 8 = 903.95.
        this.nextPageButton.setX(level10Button.getX() + level10Button.getWidth() + getCachedWidth() * 0.008F);
        // The arrow is centred on 40% of the height, 240 for a height of 600, and does not use
        // scrollOffset.
        this.nextPageButton.setY(getCachedHeight() * 0.5f * baseScale - nextPageButton.getHeight() / 2);
        // The previous arrow ends 0.8% of the width left of slot 1, for example at 241.55 - 59.4 -
        // 8 = 174.15.
        this.previousPageButton.setX(level1Button.getX() - previousPageButton.getWidth() - getCachedWidth() * 0.008F);
        // The previous arrow copies the next arrow's getY(), so the next arrow must be placed first.
        this.previousPageButton.setY(this.nextPageButton.getY());
    }
}
