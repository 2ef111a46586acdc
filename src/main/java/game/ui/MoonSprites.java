/*
 * Runs a character collection panel: six pages of six slots, each page showing small icons in a
 * three by two button grid beside a backdrop that holds the pending character's large view.
 * drawFrame recomputes the layout and lazily builds the current page's missing sprites through one
 * of six creation methods, and draw, called from render, positions and paints them. Slot presses
 * reach onMoonClicked, which turns page and slot into pendingIndex and then selects, offers a coin
 * purchase in campaign mode, or opens a locked dialog. applySkin shows the skin at currentLevel;
 * render2 moves keyboard and controller focus through actionIndex.
 */
package game.ui;

import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.blocks.BlockType;
import app.characters.MoonType;
import melribex.MelriBex;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.esotericsoftware.spine.Skin;
import app.sprite.PhysicsActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class MoonSprites extends FadingPanel {
    /**
     * originX and originY are read only when a sprite is first created, so they must be set before
     * spawnMoons; changing them later does not move existing sprites.
     * Together with areaWidth and areaHeight, these set where the sprites are anchored. They are
     * read only when a sprite is created, so changing them later does not move sprites that
     * already exist.
     * Origin of the area the sprites are centred in. Positions add half the area width, and 40% of
     * the area height, to it.
     * Corner of the area every sprite is placed against. Both views use the same origin, and only
     * their scale differs.
     */
    float originX;
    /**
     * originY is the backdrop's bottom edge and originX its left edge, since draw passes them to
     * batch.draw for slotBigTexture. computeLayout rewrites both on every call, and draw calls
     * computeLayout each frame and then re-centres the current page's large views on them. The
     * backdrop's vertical centre lands at 49% of the content height, or 46.2% in campaign mode,
     * plus the offsetY4 shift.
     */
    float originY;
    /**
     * Used as a y value: draw puts the top slot row (frameAttackA, frameAttackB, frameAttackC) at
     * this height. computeLayout sets it to (offsetY4 + 0.4) times the cached height, or (offsetY4
     * + 0.38) in campaign mode; with a cached height of 600 and offsetY4 0.02 it is 252 outside
     * campaign mode.
     */
    float iconX;
    /**
     * Also a y value: the bottom slot row (frameAttackD, frameJumpA, bottomAnchor). computeLayout
     * puts it one slot height plus the row gap below iconX, so with iconX 252, offsetY2 77.06 and
     * scale2 12 it is about 162.9. faceAnchor and every button placed from it hang below this row.
     */
    float barX;
    /**
     * Horizontal gap between neighbouring slot columns, 0.8% of the cached width, so 8 at a cached
     * width of 1000. computeLayout counts it twice in the row's total width, once between each
     * pair of columns.
     */
    float gapSmall;
    /**
     * Vertical gap between the two slot rows, 2% of the cached height (12 at height 600). barX
     * subtracts it from iconX together with one slot height, so raising it pushes the bottom row
     * and the buttons below it further down.
     */
    float scale2;
    /**
     * Gap between the right slot column and the backdrop, 1% of the cached width. originX is
     * columnX3 plus one slot width plus this gap, so it is the only space separating the grid from
     * the large view.
     */
    float gapLarge;
    /**
     * x of the left slot column, holding frameAttackA and frameAttackD. computeLayout centres the
     * whole row of three columns plus the backdrop on availableHeight * cachedWidth + contentWidth
     * / 2, and this is that centre minus half the row's total width.
     */
    float columnX1;
    /**
     * x of the middle column (frameAttackB and frameJumpA), one slot width plus gapSmall right of
     * columnX1. faceAnchor's x is measured from this column, so the page arrows move with the
     * grid.
     */
    float columnX2;
    /**
     * x of the right column (frameAttackC and bottomAnchor), two slot widths plus two small gaps
     * right of columnX1. The backdrop starts gapLarge past this column's right edge.
     */
    float columnX3;

    /**
     * Next-page button. Its listener raises countLevel while it is below rowCount, so the last
     * page is 5. draw places it below the middle slot column, updateArrows hides it on page 5, and
     * actionIndex 7 gives it keyboard focus.
     */
    private Button faceAnchor;
    /**
     * Previous-page button, the mirror of faceAnchor: it lowers countLevel while above 0, is
     * hidden by updateArrows on page 0, sits left of faceAnchor, and takes focus at actionIndex 6.
     * raiseLevel, onShow and onUpdate check its visibility so focus can skip over it while hidden.
     */
    private Button decreaseCountButton;
    /**
     * Shows the next skin of the pending character by raising currentLevel up to maxLevel. Its
     * click calls applySkin with commit false, so the new skin is shown but nothing is saved.
     */
    private Button increaseLevelButton;
    /**
     * Steps currentLevel down, never below 1. draw places it left of increaseLevelButton, and
     * updateArrows shows either level arrow only when the pending sprite has at least three skins,
     * because maxLevel must exceed 1.
     */
    private Button decreaseLevelButton;
    // Six skin slots: top row at iconX, bottom row at barX
    private Button frameAttackA;
    /**
     * Slot buttons carry local indices in reading order: frameAttackA 1, frameAttackB 2,
     * frameAttackC 3 on the top row, then frameAttackD 4, frameJumpA 5 and bottomAnchor 6 on the
     * bottom row. onMoonClicked adds 6 per page, so frameAttackB on page 3 selects id 20.
     */
    private Button frameAttackB;
    private Button frameAttackC;
    private Button frameAttackD;
    private Button frameJumpA;
    /**
     * Sixth slot, bottom right. Its click passes local index 6, which is the last id of the page
     * shown: 6, 12, 18, 24, 30 or 36.
     */
    private Button bottomAnchor;
    /**
     * Purchase button for the pending locked character in campaign mode. Its label text is empty;
     * renderBar draws the price and the gem icon over it. It joins the stage only in campaign
     * mode, and onMoonClicked shows or hides it as the pending character changes.
     */
    private TextButton progressBar;

    private final float maxWidth = 0.8f;
    /**
     * Shared text layout. Each string this panel draws (the diamond count, the price, the reward
     * caption and the title) is measured into it right before drawing, so its width and height
     * belong to the string set last.
     */
    private final GlyphLayout cellGrid = new GlyphLayout();
    /**
     * Used as the highest page index: faceAnchor advances only while countLevel is below it, so
     * pages run 0..5.
     */
    private final int rowCount = 5;
    private final int colCount = 6;
    private final float baseScale = 0.67f;
    /**
     * Lower bound for left-key focus moves: onShow decrements actionIndex only while it is above
     * this value, so focus stops at the first slot.
     */
    public int frameCount = 0;
    /**
     * Upper bound for right-key focus moves: onUpdate increments actionIndex only while it is
     * below 7, the index of faceAnchor, so focus never passes the next-page button.
     */
    public int frameIndex = 7;
    /**
     * Set true at the end of each frame in which render2's keyboard branch runs, and cleared by
     * resetState. The Enter check comes before that assignment, so Enter is ignored on the first
     * such frame after a reset.
     */
    boolean busy = false;
    /**
     * Vertical shift, as a fraction of the cached height, added to y values in computeLayout,
     * renderGlow and drawTitle. setOffsetY4 changes it, and onPreRender copies it into the
     * inherited offsetY3.
     */
    private float offsetY4 = 0.02f;
    /**
     * Highest skin index the level arrows allow. applySkin sets it to the pending sprite's skin
     * count minus one; when no sprite is found it keeps the value from the last sprite that was
     * found.
     */
    private int maxLevel = 6;
    /**
     * Used as a horizontal shift in fractions of the cached width: computeLayout, renderGlow and
     * drawTitle add availableHeight * cachedWidth to x. onPreRender sets it to about 0.17, so at a
     * cached width of 1000 the grid, backdrop, counter and title all move 170 to the right.
     */
    private float availableHeight = 0f;
    /**
     * Scale applied to the lock icon size computed in the constructor, iconWidth and iconHeight.
     */
    private float iconScale = 0.62f;
    // Page of skins currently shown (0..5)
    private int countLevel = 0;
    /**
     * Index into the pending sprite's skin list. Every new selection resets it to 1, and the level
     * arrows keep it within 1..maxLevel.
     */
    private int currentLevel = 1;
    // Skin shown in the large preview (1..36)
    private int pendingIndex = 1;
    /**
     * Fields ending in BackSprite, and defaultFrontSprite, are sized from (x, y); fields ending in
     * Back, and defaultBackSprite, are sized from (secondaryX, secondaryY).
     * This is the large view for pendingIndex 1, the default skin. It is always positioned on page
     * 0 and is never gated by isSelected.
     */
    private IndexedPhysicsActor defaultFrontSprite = null;
    /**
     * Large view for id 2, the second slot on page 0. Like the other typed large views on this
     * page it plays Idle at 0.8 time scale and keeps the skin it was loaded with until applySkin
     * sets one.
     */
    private IndexedPhysicsActor blueMoonBackSprite = null;
    private IndexedPhysicsActor chifreMoonBackSprite = null;
    private IndexedPhysicsActor capaMoonBackSprite = null;
    private IndexedPhysicsActor caraMoonBackSprite = null;
    private IndexedPhysicsActor laraMoonBackSprite = null;
    /**
     * Small icon for the first slot on page 0. Unlike the other page 0 icons it is built without
     * an unlock check, and draw positions and paints it without one.
     */
    private IndexedPhysicsActor defaultBackSprite = null;
    /**
     * Small icon for the second slot on page 0. Each Back icon gets a fixed skin when created, and
     * applySkin never touches it because it only picks large views.
     */
    private IndexedPhysicsActor blueMoonBack = null;
    private IndexedPhysicsActor chifreMoonBack = null;
    private IndexedPhysicsActor capaMoonBack = null;
    private IndexedPhysicsActor caraMoonBack = null;
    private IndexedPhysicsActor laraMoonBack = null;
    /**
     * The "first" sprite of each moon type, sized from width1 and height1. It stays null while its
     * moon type is inactive.
     * These are the large views for pendingIndex 7..12 (page 1).
     */
    private IndexedPhysicsActor maskMoonFirst = null;
    /**
     * The First sprites take ids in declaration order after maskMoonFirst: jack 8, cog 9, punk 10,
     * mush 11 and peq 12.
     */
    private IndexedPhysicsActor jackMoonFirst = null;
    private IndexedPhysicsActor cogMoonFirst = null;
    private IndexedPhysicsActor punkMoonFirst = null;
    private IndexedPhysicsActor mushMoonFirst = null;
    private IndexedPhysicsActor peqMoonFirst = null;
    /**
     * The second mask-moon sprite, sized from width2 and height2 like the other "Second" fields
     * despite its name.
     * These are the small icons for page 1, in grid order from top left.
     */
    private IndexedPhysicsActor maskMoonOverlaySprite = null;
    /**
     * The icons fill page 1 in slot order: mask, jack, cog, punk, mush and peq, matching ids
     * 7..12. Each gets a fixed skin at creation.
     */
    private IndexedPhysicsActor jackMoonSecond = null;
    private IndexedPhysicsActor cogMoonSecond = null;
    private IndexedPhysicsActor punkMoonSecond = null;
    private IndexedPhysicsActor mushMoonSecond = null;
    private IndexedPhysicsActor peqMoonOverlaySprite = null;
    /**
     * Main sprites, sized from the area dimensions. Null means the sprite has not been created yet
     * or its moon is locked.
     * These are the large views for pendingIndex 13..18 (page 2).
     */
    private IndexedPhysicsActor cornMoon = null;
    /**
     * Large views for ids 14..18 follow declaration order: pin 14, pig 15, coe 16, cas 17 and toma
     * 18.
     */
    private IndexedPhysicsActor pinMoon = null;
    private IndexedPhysicsActor pigMoon = null;
    private IndexedPhysicsActor coeMoon = null;
    private IndexedPhysicsActor casMoon = null;
    private IndexedPhysicsActor tomaMoonSprite = null;
    /**
     * Second sprites of the same moon types, sized from the slot dimensions and given a named
     * skin.
     * These are the small icons for page 2, in grid order from top left.
     */
    private IndexedPhysicsActor cornMoonOriginal = null;
    /**
     * cornMoonOriginal, pinMoonOriginal, pigMoonOriginal and tomaMoonOverlaySprite get the
     * "original" skin at creation, coeMoonGreen and casMoonGreen "green".
     */
    private IndexedPhysicsActor pinMoonOriginal = null;
    private IndexedPhysicsActor pigMoonOriginal = null;
    private IndexedPhysicsActor coeMoonGreen = null;
    private IndexedPhysicsActor casMoonGreen = null;
    private IndexedPhysicsActor tomaMoonOverlaySprite = null;
    /**
     * One primary sprite per type, sized by detailScaleX and detailScaleY. Null means it is not
     * loaded yet.
     * These are the large views for pendingIndex 19..24 (page 3).
     */
    private IndexedPhysicsActor mechaMushPrimary = null;
    /**
     * The remaining large views of page 3 take ids 20..24 in declaration order: hamer, zorde,
     * mechaPunk, mechaHand and trident.
     */
    private IndexedPhysicsActor hamerPrimary = null;
    private IndexedPhysicsActor zordeSprite = null;
    private IndexedPhysicsActor mechaPunkPrimary = null;
    private IndexedPhysicsActor mechaHandPrimary = null;
    private IndexedPhysicsActor tridentSprite = null;
    /**
     * One overlay sprite per type, sized by previewScaleX and previewScaleY.
     * These are the small icons for page 3, in grid order from top left.
     */
    private IndexedPhysicsActor mechaMushOverlaySprite = null;
    private IndexedPhysicsActor hamerOverlaySprite = null;
    private IndexedPhysicsActor zordeOverlaySprite = null;
    private IndexedPhysicsActor mechaPunkOverlaySprite = null;
    private IndexedPhysicsActor mechaHandOverlaySprite = null;
    private IndexedPhysicsActor tridentOverlaySprite = null;
    /**
     * A field stays null while its character is locked. The first createSprites call after
     * unlocking fills it.
     * These are the large views for pendingIndex 25..30 (page 4).
     */
    private IndexedPhysicsActor bocaLeft = null;
    /**
     * bocaLeft through roboShieldSprite take ids 25..30 in declaration order and are built from
     * the detail scales in createSprites.
     */
    private IndexedPhysicsActor blueHairLeft = null;
    private IndexedPhysicsActor roboGreenSprite = null;
    private IndexedPhysicsActor roboModernSprite = null;
    private IndexedPhysicsActor bigHeadLeft = null;
    private IndexedPhysicsActor roboShieldSprite = null;
    /**
     * bocaOverlaySprite through roboShieldOverlaySprite are page 4's slot icons in slot order from
     * top left; createSprites builds them from the preview scales with the same per-type factors
     * as their large views.
     */
    private IndexedPhysicsActor bocaOverlaySprite = null;
    private IndexedPhysicsActor blueHairOverlaySprite = null;
    private IndexedPhysicsActor roboGreenOverlaySprite = null;
    private IndexedPhysicsActor roboModernOverlaySprite = null;
    private IndexedPhysicsActor bigHeadOverlaySprite = null;
    private IndexedPhysicsActor roboShieldOverlaySprite = null;
    /**
     * Multiplies the reward caption's font scale in drawRewardTooltip; at 0.8 the caption is drawn
     * at 80% of the size a factor of 1 would give.
     */
    private float dimAlpha = 0.8f;
    /**
     * True while the locked-character dialog is open. It stops keyboard and controller navigation,
     * makes render draw dialogHost, and is cleared by the dialog's callback or by Escape in
     * render2.
     */
    private boolean animating = false;
    /**
     * fadeSpeed and easeAmount size the gem icon's width (fadeSpeed * cachedWidth * easeAmount),
     * moveSpeed and easeAmount its height (moveSpeed * cachedHeight * easeAmount). At 1000 by 600
     * the icon is 30 by about 32.1.
     */
    private float fadeSpeed = 0.12f;
    private float moveSpeed = 0.2138f;
    private float easeAmount = 0.25f;
    /**
     * These are the large views for pendingIndex 31..36 (page 5). deathMaskSprite is index 34 and
     * lefEyeSprite is index 33, not declaration order.
     */
    private IndexedPhysicsActor greenPinSprite = null;
    /**
     * greenPinSprite is id 31 and maskPinSprite id 32; purpleMecSprite and subMouSprite are ids 35
     * and 36.
     */
    private IndexedPhysicsActor maskPinSprite = null;
    private IndexedPhysicsActor deathMaskSprite = null;
    private IndexedPhysicsActor lefEyeSprite = null;
    private IndexedPhysicsActor purpleMecSprite = null;
    private IndexedPhysicsActor subMouSprite = null;
    /**
     * These are the small icons for page 5. deathMaskOverlaySprite goes in the bottom left slot and
     * lefEyeOverlaySprite in the top right one.
     */
    private IndexedPhysicsActor greenPinOverlaySprite = null;
    private IndexedPhysicsActor maskPinOverlaySprite = null;
    private IndexedPhysicsActor deathMaskOverlaySprite = null;
    private IndexedPhysicsActor lefEyeOverlaySprite = null;
    private IndexedPhysicsActor purpleMecOverlaySprite = null;
    private IndexedPhysicsActor subMouOverlaySprite = null;
    /**
     * Index of the control that keyboard focus lands on in render2: 0..5 are the slots in reading
     * order, 6 is decreaseCountButton and 7 faceAnchor. Both page buttons reset it to 0.
     */
    private int actionIndex = 0;
    /**
     * Becomes false once the controller listener is added, so render2 adds it at most once per
     * panel.
     */
    private boolean listenerPending = true;
    /**
     * Read from the save in the constructor; when true, isUnlocked reports every type as unlocked.
     */
    private boolean gemsEnabled;
    /**
     * Dialog opened by onMoonClicked for a locked character outside campaign mode. render draws it
     * only while animating is true, and it owns the input processor while shown.
     */
    private final DialogHost dialogHost;
    /**
     * In draw() these only scale faceAnchor's offset from the center column and the bottom row.
     */
    private float fadeTime;
    /**
     * offsetY2 is also the height of every slot button, as fadeTime is their width, and
     * computeLayout spaces the grid with both. At a content size of 760 by 456 a slot is 77.52 by
     * about 77.06.
     */
    private float offsetY2;
    /**
     * Like the origin, these are used only at creation time. A sprite's x is centred in areaWidth,
     * and its y is set at 40% of areaHeight.
     * Must hold the panel size before placeMoonSprites runs. Each sprite is centred horizontally
     * and placed 40% up this area.
     * Area size used for centring. X uses half of areaWidth and Y uses 40% of areaHeight.
     * Size of that area. The horizontal centre is at half the width and the vertical centre at 40%
     * of the height.
     * This is the size of the backdrop. Every large preview and increaseLevelButton is placed as a
     * fraction of it.
     */
    private float areaWidth;
    private float areaHeight;
    /**
     * Size of the lock icon that drawRewardTooltip centres on a locked slot. The constructor
     * computes it from the content size and enlarges it when the game reports isInitialized().
     */
    private float iconWidth;
    private float iconHeight;
    /**
     * Backdrop behind the large view, drawn at (originX, originY) with size areaWidth by
     * areaHeight before any sprite.
     */
    private TextureRegion slotBigTexture;
    /**
     * Region named locker, drawn by drawRewardTooltip on each locked slot outside campaign mode.
     */
    private TextureRegion lockerTexture;
    /**
     * Loaded only in campaign mode and passed to disposeAsset in dispose. renderGlow and renderBar
     * draw it, and both run only from draw's campaign branch.
     */
    private Texture gemTexture;
    /**
     * Region named halfbrown, drawn by renderGlow behind the diamond count.
     */
    private TextureRegion glowImage;

    float testScale;
    float originOffset;
    float spacing;
    float layoutOffset1;
    float layoutOffset2;
    float layoutOffset3;
    float layoutOffset4;
    float layoutOffset5;
    float layoutOffset6;
    float layoutOffset7;
    float layoutOffset8;
    float layoutOffset9;
    private float distance;
    private float gap;
    private TextureRegion overlay;

    /**
     * Order in this constructor matters: fadeTime and offsetY2 must be set before
     * buildCloseButton, which sizes the slot buttons from them, and pendingIndex must be read
     * before it, because buildCloseButton ends by calling onMoonClicked with that index.
     */
    public MoonSprites(GameScreen screen) {
        super(58, screen);
        // Read once; later changes to the save's unlock-all flag are not seen by isUnlocked until
        // a new panel is built.
        this.gemsEnabled = this.game.getSave().getSaveData().isUnlockAllMonster();
        // The dialog is built with the same 58 passed to super above, then given 0.8 maximum alpha
        // and 0.6 scale.
        this.dialogHost = new DialogHost(screen, 58);
        this.dialogHost.setMaxAlpha(0.8f);
        this.dialogHost.setScale(0.6f);
        // Both content fractions are set before the size fields below, each of which reads
        // getContentWidth() or getContentHeight().
        this.contentWidth = 0.76f;
        this.contentHeight = 0.76f;

        // Slot size and backdrop size. With a content width of 760 and a content height of 456, a
        // slot is 77.52 by 77.06 and the backdrop 202.92 by 163.25.
        this.fadeTime = getContentWidth() * 0.102f;
        this.offsetY2 = getContentHeight() * 0.169f;
        this.areaWidth = getContentWidth() * 0.267f;
        this.areaHeight = getContentHeight() * 0.358f;
        // Lock icon size. With content 760 by 456 this is 760 * 0.088 * 0.62 = 41.5 by 456 * 0.157
        // * 0.62 = 44.4; when isInitialized() is true it becomes 47.1 by 42.4 instead.
        this.iconWidth = getContentWidth() * 0.088f * this.iconScale;
        this.iconHeight = getContentHeight() * 0.157f * this.iconScale;

        if (this.game.getGame().isInitialized() == true) {
            this.iconWidth = getContentWidth() * 0.1f * this.iconScale;
            this.iconHeight = getContentHeight() * 0.15f * this.iconScale;
        }

        this.currentLevel = 1;
        // pendingIndex starts from the saved level. It drives the first onMoonClicked call and the
        // purchase price.
        this.pendingIndex = this.game.getSave().getSaveData().getActorIndex();

        // Creates and wires every button, then selects the saved id. countLevel still holds its
        // initial 0 here, so onMoonClicked turns the saved index into the same id.
        buildCloseButton();
        hideCloseButton();

        setMaxAlpha(0f);

        // These come from the UI skin; the gem texture below is the only asset this constructor
        // loads by path, and dispose releases it.
        this.slotBigTexture = this.game.getUiSkin().getRegion("slotbig");
        this.lockerTexture = this.game.getUiSkin().getRegion("locker");
        if (this.game.isCampaignMode() == true) {
            this.gemTexture = this.game.getAssets().loadTexture("data/sprites/sheets/gem.png");
        }
        this.glowImage = this.game.getUiSkin().getRegion("halfbrown");

        // Derives the starting page from pendingIndex without creating sprites, since false skips
        // drawFrame; for example a saved id of 14 gives page 2.
        updateCountLevel(false);
    }

    /**
     * Builds every button of the panel: both page arrows, both level arrows, six slots and the
     * purchase bar. It adds them to the stage, hides the page arrows and finally applies the saved
     * selection through onMoonClicked.
     */
    private void buildCloseButton() {
        // Runs before any button or sprite exists: applySkin's lookup finds a null sprite and
        // updateArrows skips null buttons, so nothing visible changes yet.
        applySkin(false);
        this.faceAnchor = new Button(this.game.getNextButton());
        // Each arrow is 0.0594 of the content width by 0.099 of the content height (0.045 * 2.75 *
        // 0.6 * 0.8 and 0.075 * 2.75 * 0.6 * 0.8); at 760 by 456 that is about 45.1 by 45.1. All
        // four arrows use this size.
        this.faceAnchor.setSize(getContentWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getContentHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.faceAnchor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Pages run 0..5. drawFrame recomputes the layout and creates the new page's
                // missing sprites; the applySkin after it refreshes the pending skin and the
                // arrows, which hides faceAnchor once page 5 is reached.
                if (MoonSprites.this.countLevel < MoonSprites.this.rowCount) {
                    MoonSprites.this.game.getEffectPlayer().playSound(23);
                    MoonSprites.this.countLevel++;
                    MoonSprites.this.drawFrame();
                    MoonSprites.this.applySkin(false);
                }
                // Runs even when the page did not change, so any press of this button sends
                // keyboard focus back to the first slot.
                MoonSprites.this.actionIndex = 0;
            }
        });
        this.decreaseCountButton = new Button(this.game.getPreviousButton());
        this.decreaseCountButton.setSize(getContentWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getContentHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.decreaseCountButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Mirror of the next-page check; on page 0 a press changes nothing but still
                // resets focus below.
                if (MoonSprites.this.countLevel > 0) {
                    MoonSprites.this.game.getEffectPlayer().playSound(23);
                    MoonSprites.this.countLevel--;
                    MoonSprites.this.drawFrame();
                    MoonSprites.this.applySkin(false);
                }
                MoonSprites.this.actionIndex = 0;
            }
        });
        getStage().addActor(this.faceAnchor);
        getStage().addActor(this.decreaseCountButton);
        this.increaseLevelButton = new Button(this.game.getNextButton());
        this.increaseLevelButton.setSize(getContentWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getContentHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.increaseLevelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // maxLevel comes from the last applySkin, so the bound matches the pending
                // sprite's skin count. The new level is shown but not saved.
                if (MoonSprites.this.currentLevel < MoonSprites.this.maxLevel) {
                    MoonSprites.this.game.getEffectPlayer().playSound(23);
                    MoonSprites.this.currentLevel++;
                    MoonSprites.this.applySkin(false);
                }
            }
        });
        this.decreaseLevelButton = new Button(this.game.getPreviousButton());
        this.decreaseLevelButton.setSize(getContentWidth() * 0.045f * 2.75f * 0.6f * 0.8f, getContentHeight() * 0.075f * 2.75f * 0.6f * 0.8f);
        this.decreaseLevelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The level never drops below 1, so skin index 0 cannot be reached through the
                // arrows.
                if (MoonSprites.this.currentLevel > 1) {
                    MoonSprites.this.game.getEffectPlayer().playSound(23);
                    MoonSprites.this.currentLevel--;
                    MoonSprites.this.applySkin(false);
                }
            }
        });
        // All six slots share the slot style and the fadeTime by offsetY2 size; each passes its
        // fixed local index 1..6 to selectState, and onMoonClicked adds 6 per page to form the id.
        this.frameAttackA = new Button(this.game.getSlotButton());
        this.frameAttackA.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackA.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(1);
            }
        });
        this.frameAttackB = new Button(this.game.getSlotButton());
        this.frameAttackB.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackB.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(2);
            }
        });
        this.frameAttackC = new Button(this.game.getSlotButton());
        this.frameAttackC.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackC.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(3);
            }
        });
        this.frameAttackD = new Button(this.game.getSlotButton());
        this.frameAttackD.setSize(this.fadeTime, this.offsetY2);
        this.frameAttackD.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(4);
            }
        });
        this.frameJumpA = new Button(this.game.getSlotButton());
        this.frameJumpA.setSize(this.fadeTime, this.offsetY2);
        this.frameJumpA.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(5);
            }
        });
        this.bottomAnchor = new Button(this.game.getSlotButton());
        this.bottomAnchor.setSize(this.fadeTime, this.offsetY2);
        this.bottomAnchor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoonSprites.this.selectState(6);
            }
        });
        // Purchase button with empty text; renderBar draws the price over it each frame while it
        // is visible.
        this.progressBar = new TextButton("", this.game.getMenuButtonStyle());
        this.progressBar.setSize(getContentWidth() * 0.35f * 0.5f, getContentHeight() * 0.232f * 0.5f);
        // The label scale comes from the raw screen size, not the content area. At 1000 by 600
        // pixels it is 0.469 by 0.482, each multiplied by GameScreen.speedFactor.
        this.progressBar.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.5f * 0.0014f * 0.67f * GameScreen.speedFactor, Gdx.app.getGraphics().getHeight() * 0.5f * 0.0024f * GameScreen.speedFactor * 0.67f);
        // A plain InputListener: touchDown returns true so the listener also receives the matching
        // touchUp, which is where the purchase runs.
        this.progressBar.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Unchecks the button on every release so it never stays in its checked state.
                MoonSprites.this.progressBar.setChecked(false);
                // No purchase is tried while the game logic reports a transition; the release then
                // does nothing beyond unchecking.
                if (MoonSprites.this.game.getGameLogic().isTransitioning() == false) {
                    // Pays for the pending item when enough coins are available
                    int coins = MoonSprites.this.game.getSave().getSaveData().getNumberOfCoins();
                    // getSlotLimit is called twice, for the check and for the charge, so it must
                    // return the same price both times. Equal coins are enough: 100 coins against
                    // a price of 100 leaves 0.
                    if (coins >= MoonSprites.this.getSlotLimit(MoonSprites.this.pendingIndex)) {
                        // Coins are deducted and saved before the unlock. With 250 coins and the
                        // fixed price of 100, 150 remain.
                        coins -= MoonSprites.this.getSlotLimit(MoonSprites.this.pendingIndex);
                        MoonSprites.this.game.getSave().getSaveData().setNumberOfCoins(coins);
                        MoonSprites.this.game.getSave().save();
                        MoonSprites.this.game.getEffectPlayer().playSound(28);
                        // Unlocks by id, so isUnlocked reports the type as unlocked from now on
                        // and drawFrame can build its sprites.
                        MoonSprites.this.game.getMonsterRewardHandler().unlockByIndex(MoonSprites.this.pendingIndex);
                        // commit true makes applySkin save pendingIndex as the selected character
                        // right after the purchase.
                        MoonSprites.this.applySkin(true);
                        // Hidden once the character is owned; onMoonClicked shows it again the
                        // next time a locked character is picked in campaign mode.
                        MoonSprites.this.progressBar.setVisible(false);
                    } else {
                        // Not enough coins: only a sound plays, and neither the coin count nor the
                        // selection changes.
                        MoonSprites.this.game.getEffectPlayer().playSound(29);
                    }
                }
            }
        });
        // Outside campaign mode the bar is never added to the stage, so it neither draws nor
        // receives input there, and renderBar runs only in campaign mode anyway.
        this.progressBar.setVisible(true);
        if (this.game.isCampaignMode() == true) {
            getStage().addActor(this.progressBar);
        }
        getStage().addActor(this.frameAttackA);
        getStage().addActor(this.frameAttackB);
        getStage().addActor(this.frameAttackC);
        getStage().addActor(this.frameAttackD);
        getStage().addActor(this.frameJumpA);
        getStage().addActor(this.bottomAnchor);
        getStage().addActor(this.increaseLevelButton);
        getStage().addActor(this.decreaseLevelButton);
        // The count arrows start hidden; updateArrows shows the level arrows when the preview has
        // more than one skin to choose from.
        this.faceAnchor.setVisible(false);
        this.decreaseCountButton.setVisible(false);
        // isEvent false, so no click sound. No sprites exist yet, so applySkin only refreshes the
        // arrows and, for an unlocked id, saves the same index again. In campaign mode a locked
        // saved id shows the purchase bar; outside it a locked id opens the locked dialog.
        onMoonClicked(this.pendingIndex, false);
    }



    // Creates each moon sprite once: the front ones sized by (x, y), the back ones by (secondaryX, secondaryY).
    private void spawnMoons(float x, float y ,float secondaryX,float secondaryY){
        // The two default sprites are built without an unlock check; every other sprite in this
        // method also needs its type unlocked, so a locked type's fields stay null.
        if(isNull(defaultFrontSprite)) {
            defaultFrontSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.GREENMON.getLabel(), BlockType.GREENMON);
            // moveBy, setDepth and setFriction all receive the same scale pair; setOrigin then
            // reads the rendered size they produce, and setScaleY2 and setScaleX2 multiply the
            // pair by the cached size. With x 0.0003 and a cached width of 1000, setScaleX2 gets
            // 0.3.
            defaultFrontSprite.moveBy(x, y);
            defaultFrontSprite.setDepth(x);
            defaultFrontSprite.setFriction(y);
            defaultFrontSprite.setOrigin(defaultFrontSprite.getRenderedX() / 2f, defaultFrontSprite.getRenderedY() / 2f);
            defaultFrontSprite.setScaleY2(y * getCachedHeight());
            defaultFrontSprite.setScaleX2(x * getCachedWidth());
            // Each sprite in this method is flipped horizontally and loops its Idle animation on
            // track 0.
            defaultFrontSprite.setFlippedX(true);
            defaultFrontSprite.getRenderer().setAnimation(0, "Idle", true);
            // Start position: centred across the backdrop with its centre 40% up it. computeLayout
            // has just run in drawFrame, so originX and originY are current; draw repositions the
            // page's views and icons every frame, so these values hold only until then.
            defaultFrontSprite.setPositionX(originX + areaWidth * 0.5f - defaultFrontSprite.getRenderedX() * 0.5f);
            defaultFrontSprite.setPositionY(originY + areaHeight * 0.4f - defaultFrontSprite.getRenderedY() * 0.5f);
            defaultFrontSprite.updateSpriteLayout(false);
        }
        // Back copy of the default type, sized from the preview scales; it becomes the icon in the
        // first slot of page 0.
        if(isNull(defaultBackSprite)) {
            defaultBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.GREENMON.getLabel(), BlockType.GREENMON);
            defaultBackSprite.moveBy(secondaryX, secondaryY);
            defaultBackSprite.setDepth(secondaryX);
            defaultBackSprite.setFriction(secondaryY);
            defaultBackSprite.setOrigin(defaultBackSprite.getRenderedX() / 2f, defaultBackSprite.getRenderedY() / 2f);
            defaultBackSprite.setScaleY2(secondaryY * getCachedHeight());
            defaultBackSprite.setScaleX2(secondaryX * getCachedWidth());
            defaultBackSprite.setFlippedX(true);
            defaultBackSprite.getRenderer().setAnimation(0, "Idle", true);
            defaultBackSprite.setPositionX(originX + areaWidth * 0.5f - defaultBackSprite.getRenderedX() * 0.5f);
            defaultBackSprite.setPositionY(originY + areaHeight * 0.4f - defaultBackSprite.getRenderedY() * 0.5f);
            defaultBackSprite.updateSpriteLayout(false);
            // The back copy gets a fixed "green" skin here; applySkin only changes large views, so
            // this skin stays.
            defaultBackSprite.getSpriteNode().setSkin("green");
        }
        // Large view for id 2, created only while BLUEMOON is unlocked and its field is still
        // null.
        if(isNull(blueMoonBackSprite) &&isUnlocked(MoonType.BLUEMOON)) {
            blueMoonBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.BLUEMOON.getLabel(),BlockType.BLUEMOON);
            blueMoonBackSprite.moveBy(x,y);
            blueMoonBackSprite.setDepth(x);
            blueMoonBackSprite.setFriction(y);
            blueMoonBackSprite.setOrigin(blueMoonBackSprite.getRenderedX()/2f,blueMoonBackSprite.getRenderedY()/2f);
            blueMoonBackSprite.setScaleY2(y*getCachedHeight());
            blueMoonBackSprite.setScaleX2(x*getCachedWidth());
            blueMoonBackSprite.setFlippedX(true);
            blueMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            // Time scale 0.8 slows the Idle loop for the typed moons on this page; the two default
            // sprites keep the normal speed.
            blueMoonBackSprite.getRenderer().setTimeScale(0.8f);
            // These subtract 0.52 and 0.54 of the rendered size instead of 0.5, so the sprite
            // starts slightly left of and below centre until draw re-centres it at 0.5.
            blueMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - blueMoonBackSprite.getRenderedX()*0.52f);
            blueMoonBackSprite.setPositionY(originY + areaHeight*0.4f - blueMoonBackSprite.getRenderedY()*0.54f);
            blueMoonBackSprite.updateSpriteLayout(false);
        }
        // Icon for slot 2 on page 0, built from the preview scales; on a phone at cached width
        // 1000 its setScaleX2 gets 0.00018 * 1000 = 0.18.
        if(isNull(blueMoonBack) &&isUnlocked(MoonType.BLUEMOON)) {
            blueMoonBack = (IndexedPhysicsActor)  game.getAssets().getMelriBex().loadFromFile(BlockType.BLUEMOON.getLabel(),BlockType.BLUEMOON);
            blueMoonBack.moveBy(secondaryX,secondaryY);
            blueMoonBack.setDepth(secondaryX);
            blueMoonBack.setFriction(secondaryY);
            blueMoonBack.setOrigin(blueMoonBack.getRenderedX()/2f, blueMoonBack.getRenderedY()/2f);
            blueMoonBack.setScaleY2(secondaryY*getCachedHeight());
            blueMoonBack.setScaleX2(secondaryX*getCachedWidth());
            blueMoonBack.setFlippedX(true);
            blueMoonBack.getRenderer().setAnimation(0,"Idle",true);
            blueMoonBack.getRenderer().setTimeScale(0.8f);
            blueMoonBack.setPositionX(originX+ areaWidth*0.5f - blueMoonBack.getRenderedX()*0.52f);
            blueMoonBack.setPositionY(originY + areaHeight*0.4f - blueMoonBack.getRenderedY()*0.54f);
            blueMoonBack.updateSpriteLayout(false);
            // The icon is given the "original" skin; the large view built above keeps its loaded
            // skin until applySkin runs.
            blueMoonBack.getSpriteNode().setSkin("original");
        }

        if(isNull(chifreMoonBackSprite) &&isUnlocked(MoonType.CHIFREMOON)) {
            chifreMoonBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.CHIFREMOON.getLabel(),BlockType.CHIFREMOON);
            // Chifre moon uses 1.15 times the passed scales in every size call, so it renders 15%
            // larger than a factor-1 moon; with x 0.0003 and cached width 1000 setScaleX2 gets
            // 0.345.
            chifreMoonBackSprite.moveBy(x*1.15f,y*1.15f);
            chifreMoonBackSprite.setDepth(x*1.15f);
            chifreMoonBackSprite.setFriction(y*1.15f);
            chifreMoonBackSprite.setOrigin(chifreMoonBackSprite.getRenderedX()/2f,chifreMoonBackSprite.getRenderedY()/2f);
            chifreMoonBackSprite.setScaleY2((y*1.15f)*getCachedHeight());
            chifreMoonBackSprite.setScaleX2((x*1.15f)*getCachedWidth());
            chifreMoonBackSprite.setFlippedX(true);
            chifreMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            chifreMoonBackSprite.getRenderer().setTimeScale(0.8f);
            chifreMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - chifreMoonBackSprite.getRenderedX()*0.52f);
            chifreMoonBackSprite.setPositionY(originY + areaHeight*0.4f - chifreMoonBackSprite.getRenderedY()*0.54f);
            chifreMoonBackSprite.updateSpriteLayout(false);
        }
        // Icon for slot 3 on page 0, also at 1.15 times the preview scales: 0.00018 * 1.15 * 1000
        // = 0.207 on a phone.
        if(isNull(chifreMoonBack) &&isUnlocked(MoonType.CHIFREMOON)) {
            chifreMoonBack = (IndexedPhysicsActor)  game.getAssets().getMelriBex().loadFromFile(BlockType.CHIFREMOON.getLabel(),BlockType.CHIFREMOON);
            chifreMoonBack.moveBy(secondaryX*1.15f,secondaryY*1.15f);
            chifreMoonBack.setDepth(secondaryX*1.15f);
            chifreMoonBack.setFriction(secondaryY*1.15f);
            chifreMoonBack.setOrigin(chifreMoonBack.getRenderedX()/2f,chifreMoonBack.getRenderedY()/2f);
            chifreMoonBack.setScaleY2((secondaryY*1.15f)*getCachedHeight());
            chifreMoonBack.setScaleX2((secondaryX*1.15f)*getCachedWidth());
            chifreMoonBack.setFlippedX(true);
            chifreMoonBack.getRenderer().setAnimation(0,"Idle",true);
            chifreMoonBack.getRenderer().setTimeScale(0.8f);
            chifreMoonBack.setPositionX(originX+ areaWidth*0.5f - chifreMoonBack.getRenderedX()*0.52f);
            chifreMoonBack.setPositionY(originY + areaHeight*0.4f - chifreMoonBack.getRenderedY()*0.54f);
            chifreMoonBack.updateSpriteLayout(false);
            // Skin names differ per type on this page: "aoriginal" here, "ayellow" for capa,
            // "green" for cara and "orange" for lara.
            chifreMoonBack.getSpriteNode().setSkin("aoriginal");
        }

        // Large view for id 4 at the plain detail scales, with the same slowed Idle loop and
        // 0.52/0.54 start offsets as the other typed views.
        if(isNull(capaMoonBackSprite) &&isUnlocked(MoonType.CAPAMOON)) {
            capaMoonBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.CAPAMOON.getLabel(),BlockType.CAPAMOON);
            capaMoonBackSprite.moveBy(x,y);
            capaMoonBackSprite.setDepth(x);
            capaMoonBackSprite.setFriction(y);
            capaMoonBackSprite.setOrigin(capaMoonBackSprite.getRenderedX()/2f,capaMoonBackSprite.getRenderedY()/2f);
            capaMoonBackSprite.setScaleY2(y*getCachedHeight());
            capaMoonBackSprite.setScaleX2(x*getCachedWidth());
            capaMoonBackSprite.setFlippedX(true);
            capaMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            capaMoonBackSprite.getRenderer().setTimeScale(0.8f);
            capaMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - capaMoonBackSprite.getRenderedX()*0.52f);
            capaMoonBackSprite.setPositionY(originY + areaHeight*0.4f - capaMoonBackSprite.getRenderedY()*0.54f);
            capaMoonBackSprite.updateSpriteLayout(false);
        }
        // Icon for slot 4 on page 0, bottom left, at the plain preview scales with the "ayellow"
        // skin.
        if(isNull(capaMoonBack) &&isUnlocked(MoonType.CAPAMOON)) {
            capaMoonBack = (IndexedPhysicsActor)  game.getAssets().getMelriBex().loadFromFile(BlockType.CAPAMOON.getLabel(),BlockType.CAPAMOON);
            capaMoonBack.moveBy(secondaryX,secondaryY);
            capaMoonBack.setDepth(secondaryX);
            capaMoonBack.setFriction(secondaryY);
            capaMoonBack.setOrigin(capaMoonBack.getRenderedX()/2f,capaMoonBack.getRenderedY()/2f);
            capaMoonBack.setScaleY2(secondaryY*getCachedHeight());
            capaMoonBack.setScaleX2(secondaryX*getCachedWidth());
            capaMoonBack.setFlippedX(true);
            capaMoonBack.getRenderer().setAnimation(0,"Idle",true);
            capaMoonBack.getRenderer().setTimeScale(0.8f);
            capaMoonBack.setPositionX(originX+ areaWidth*0.5f - capaMoonBack.getRenderedX()*0.52f);
            capaMoonBack.setPositionY(originY + areaHeight*0.4f - capaMoonBack.getRenderedY()*0.54f);
            capaMoonBack.updateSpriteLayout(false);
            capaMoonBack.getSpriteNode().setSkin("ayellow");
        }
        // Large view for id 5, at the plain detail scales.
        if(isNull(caraMoonBackSprite) &&isUnlocked(MoonType.CARAMOON)) {
            caraMoonBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.CARAMOON.getLabel(),BlockType.CARAMOON);
            caraMoonBackSprite.moveBy(x,y);
            caraMoonBackSprite.setDepth(x);
            caraMoonBackSprite.setFriction(y);
            caraMoonBackSprite.setOrigin(caraMoonBackSprite.getRenderedX()/2f,caraMoonBackSprite.getRenderedY()/2f);
            caraMoonBackSprite.setScaleY2(y*getCachedHeight());
            caraMoonBackSprite.setScaleX2(x*getCachedWidth());
            caraMoonBackSprite.setFlippedX(true);
            caraMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            caraMoonBackSprite.getRenderer().setTimeScale(0.8f);
            caraMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - caraMoonBackSprite.getRenderedX()*0.52f);
            caraMoonBackSprite.setPositionY(originY + areaHeight*0.4f - caraMoonBackSprite.getRenderedY()*0.54f);
            caraMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(caraMoonBack) &&isUnlocked(MoonType.CARAMOON)) {
            caraMoonBack = (IndexedPhysicsActor)  game.getAssets().getMelriBex().loadFromFile(BlockType.CARAMOON.getLabel(),BlockType.CARAMOON);
            // The cara icon is shrunk to 0.95 of the preview scales, while its large view uses
            // them unchanged; draw also shifts this icon left by measuring 0.56 of its width from
            // the slot centre.
            caraMoonBack.moveBy(secondaryX*0.95f,secondaryY*0.95f);
            caraMoonBack.setDepth(secondaryX*0.95f);
            caraMoonBack.setFriction(secondaryY*0.95f);
            caraMoonBack.setOrigin(caraMoonBack.getRenderedX()/2f,caraMoonBack.getRenderedY()/2f);
            caraMoonBack.setScaleY2((secondaryY*0.95f)*getCachedHeight());
            caraMoonBack.setScaleX2((secondaryX*0.95f)*getCachedWidth());
            caraMoonBack.setFlippedX(true);
            caraMoonBack.getRenderer().setAnimation(0,"Idle",true);
            caraMoonBack.getRenderer().setTimeScale(0.8f);
            caraMoonBack.setPositionX(originX+ areaWidth*0.5f - caraMoonBack.getRenderedX()*0.52f);
            caraMoonBack.setPositionY(originY + areaHeight*0.4f - caraMoonBack.getRenderedY()*0.54f);
            caraMoonBack.updateSpriteLayout(false);
            caraMoonBack.getSpriteNode().setSkin("green");
        }
        // Large view for id 6 at 1.15 times the detail scales, like chifre moon.
        if(isNull(laraMoonBackSprite) &&isUnlocked(MoonType.LARAMOON)) {
            laraMoonBackSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.LARAMOON.getLabel(),BlockType.LARAMOON);
            laraMoonBackSprite.moveBy(x*1.15f,y*1.15f);
            laraMoonBackSprite.setDepth(x*1.15f);
            laraMoonBackSprite.setFriction(y*1.15f);
            laraMoonBackSprite.setOrigin(laraMoonBackSprite.getRenderedX()/2f,laraMoonBackSprite.getRenderedY()/2f);
            laraMoonBackSprite.setScaleY2((y*1.15f)*getCachedHeight());
            laraMoonBackSprite.setScaleX2((x*1.15f)*getCachedWidth());
            laraMoonBackSprite.setFlippedX(true);
            laraMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            laraMoonBackSprite.getRenderer().setTimeScale(0.8f);
            laraMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - laraMoonBackSprite.getRenderedX()*0.52f);
            laraMoonBackSprite.setPositionY(originY + areaHeight*0.4f - laraMoonBackSprite.getRenderedY()*0.54f);
            laraMoonBackSprite.updateSpriteLayout(false);
        }
        // Icon for slot 6 on page 0, bottom right, at 1.15 times the preview scales with the
        // "orange" skin.
        if(isNull(laraMoonBack) &&isUnlocked(MoonType.LARAMOON)) {
            laraMoonBack = (IndexedPhysicsActor)  game.getAssets().getMelriBex().loadFromFile(BlockType.LARAMOON.getLabel(),BlockType.LARAMOON);
            laraMoonBack.moveBy(secondaryX*1.15f,secondaryY*1.15f);
            laraMoonBack.setDepth(secondaryX*1.15f);
            laraMoonBack.setFriction(secondaryY*1.15f);
            laraMoonBack.setOrigin(laraMoonBack.getRenderedX()/2f,laraMoonBack.getRenderedY()/2f);
            laraMoonBack.setScaleY2((secondaryY*1.15f)*getCachedHeight());
            laraMoonBack.setScaleX2((secondaryX*1.15f)*getCachedWidth());
            laraMoonBack.setFlippedX(true);
            laraMoonBack.getRenderer().setAnimation(0,"Idle",true);
            laraMoonBack.getRenderer().setTimeScale(0.8f);
            laraMoonBack.setPositionX(originX+ areaWidth*0.5f - laraMoonBack.getRenderedX()*0.52f);
            laraMoonBack.setPositionY(originY + areaHeight*0.4f - laraMoonBack.getRenderedY()*0.54f);
            laraMoonBack.updateSpriteLayout(false);
            laraMoonBack.getSpriteNode().setSkin("orange");
        }

    }



    /**
     * Builds page 1: a large view per type from width1/height1 and a slot icon from
     * width2/height2, each multiplied by a per-type factor (mask 1.15, jack 1.4, cog 1.2, punk
     * 1.1, mush 1.1, peq 1.2). A sprite is built only while its field is null and its type
     * unlocked.
     */
    private void placeMoonSprites(float width1, float height1, float width2, float height2) {
        if (isNull(maskMoonFirst) && isUnlocked(MoonType.MASKMOON)) {
            maskMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.MASKMOON.getLabel(), BlockType.MASKMOON);
            float finalWidth = width1 * 1.15f, finalHeight = height1 * 1.15f;
            maskMoonFirst.moveBy(finalWidth, finalHeight);
            maskMoonFirst.setDepth(finalWidth);
            maskMoonFirst.setFriction(finalHeight);
            // This reads the rendered size after setDepth and setFriction have run, so these calls
            // must stay in this order.
            maskMoonFirst.setOrigin(maskMoonFirst.getRenderedX() / 2.0F, maskMoonFirst.getRenderedY() / 2.0F);
            // Both multipliers are read when the sprite is created and kept from then on. Y is
            // scaled by the cached height and X by the cached width, so the two axes can end up
            // with different scales.
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            maskMoonFirst.setScaleY2(finalHeight * minSize);
            maskMoonFirst.setScaleX2(finalWidth * maxSize);
            maskMoonFirst.setFlippedX(true);
            maskMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - maskMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - maskMoonFirst.getRenderedY() * 0.5f;
            maskMoonFirst.setPositionX(x);
            maskMoonFirst.setPositionY(y);
            maskMoonFirst.updateSpriteLayout(false);
        }
        // The icon copy gets a fixed skin at creation ("original" here and for every icon on this
        // page except punk's "green"); the large views get theirs later from applySkin.
        if (isNull(maskMoonOverlaySprite) && isUnlocked(MoonType.MASKMOON)) {
            maskMoonOverlaySprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.MASKMOON.getLabel(), BlockType.MASKMOON);
            float finalWidth = width2 * 1.15f, finalHeight = height2 * 1.15f;
            maskMoonOverlaySprite.moveBy(finalWidth, finalHeight);
            maskMoonOverlaySprite.setDepth(finalWidth);
            maskMoonOverlaySprite.setFriction(finalHeight);
            maskMoonOverlaySprite.setOrigin(maskMoonOverlaySprite.getRenderedX() / 2.0F, maskMoonOverlaySprite.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            maskMoonOverlaySprite.setScaleY2(finalHeight * minSize);
            maskMoonOverlaySprite.setScaleX2(finalWidth * maxSize);
            maskMoonOverlaySprite.setFlippedX(true);
            maskMoonOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - maskMoonOverlaySprite.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - maskMoonOverlaySprite.getRenderedY() * 0.5f;
            maskMoonOverlaySprite.setPositionX(x);
            maskMoonOverlaySprite.setPositionY(y);
            maskMoonOverlaySprite.updateSpriteLayout(false);
            maskMoonOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 8, the second slot of page 1.
        if (isNull(jackMoonFirst) && isUnlocked(MoonType.JACKMOON)) {
            jackMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.JACKMOON.getLabel(), BlockType.JACKMOON);
            // Jack moon has the largest factor on this page: with width1 0.0003 and a cached width
            // of 1000, setScaleX2 gets 0.0003 * 1.4 * 1000 = 0.42.
            float finalWidth = width1 * 1.4f, finalHeight = height1 * 1.4f;
            jackMoonFirst.moveBy(finalWidth, finalHeight);
            jackMoonFirst.setDepth(finalWidth);
            jackMoonFirst.setFriction(finalHeight);
            jackMoonFirst.setOrigin(jackMoonFirst.getRenderedX() / 2.0F, jackMoonFirst.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            jackMoonFirst.setScaleY2(finalHeight * minSize);
            jackMoonFirst.setScaleX2(finalWidth * maxSize);
            jackMoonFirst.setFlippedX(true);
            jackMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - jackMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - jackMoonFirst.getRenderedY() * 0.5f;
            jackMoonFirst.setPositionX(x);
            jackMoonFirst.setPositionY(y);
            jackMoonFirst.updateSpriteLayout(false);
        }
        // Icon for slot 2 on page 1; on a phone at cached width 1000 its setScaleX2 gets 0.00018 *
        // 1.4 * 1000 = 0.252.
        if (isNull(jackMoonSecond) && isUnlocked(MoonType.JACKMOON)) {
            jackMoonSecond = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.JACKMOON.getLabel(), BlockType.JACKMOON);
            float finalWidth = width2 * 1.4f, finalHeight = height2 * 1.4f;
            jackMoonSecond.moveBy(finalWidth, finalHeight);
            jackMoonSecond.setDepth(finalWidth);
            jackMoonSecond.setFriction(finalHeight);
            jackMoonSecond.setOrigin(jackMoonSecond.getRenderedX() / 2.0F, jackMoonSecond.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            jackMoonSecond.setScaleY2(finalHeight * minSize);
            jackMoonSecond.setScaleX2(finalWidth * maxSize);
            jackMoonSecond.setFlippedX(true);
            jackMoonSecond.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - jackMoonSecond.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - jackMoonSecond.getRenderedY() * 0.5f;
            jackMoonSecond.setPositionX(x);
            jackMoonSecond.setPositionY(y);
            jackMoonSecond.updateSpriteLayout(false);
            jackMoonSecond.getSpriteNode().setSkin("original");
        }

        // The cog moon is gated by MoonType.COGUMOON and loads BlockType.COGUMOON, and it uses
        // a factor of 1.2.
        if (isNull(cogMoonFirst) && isUnlocked(MoonType.COGUMOON)) {
            cogMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.COGUMOON.getLabel(), BlockType.COGUMOON);
            float finalWidth = width1 * 1.2f, finalHeight = height1 * 1.2f;
            cogMoonFirst.moveBy(finalWidth, finalHeight);
            cogMoonFirst.setDepth(finalWidth);
            cogMoonFirst.setFriction(finalHeight);
            cogMoonFirst.setOrigin(cogMoonFirst.getRenderedX() / 2.0F, cogMoonFirst.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            cogMoonFirst.setScaleY2(finalHeight * minSize);
            cogMoonFirst.setScaleX2(finalWidth * maxSize);
            cogMoonFirst.setFlippedX(true);
            cogMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - cogMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - cogMoonFirst.getRenderedY() * 0.5f;
            cogMoonFirst.setPositionX(x);
            cogMoonFirst.setPositionY(y);
            cogMoonFirst.updateSpriteLayout(false);
        }
        // Icon for slot 3 on page 1 at 1.2 times the preview scales (0.216 on a phone at width
        // 1000); draw places it at 37% of the slot height instead of 40%.
        if (isNull(cogMoonSecond) && isUnlocked(MoonType.COGUMOON)) {
            cogMoonSecond = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.COGUMOON.getLabel(), BlockType.COGUMOON);
            float finalWidth = width2 * 1.2f, finalHeight = height2 * 1.2f;
            cogMoonSecond.moveBy(finalWidth, finalHeight);
            cogMoonSecond.setDepth(finalWidth);
            cogMoonSecond.setFriction(finalHeight);
            cogMoonSecond.setOrigin(cogMoonSecond.getRenderedX() / 2.0F, cogMoonSecond.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            cogMoonSecond.setScaleY2(finalHeight * minSize);
            cogMoonSecond.setScaleX2(finalWidth * maxSize);
            cogMoonSecond.setFlippedX(true);
            cogMoonSecond.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - cogMoonSecond.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - cogMoonSecond.getRenderedY() * 0.5f;
            cogMoonSecond.setPositionX(x);
            cogMoonSecond.setPositionY(y);
            cogMoonSecond.updateSpriteLayout(false);
            cogMoonSecond.getSpriteNode().setSkin("original");
        }

        // Large view for id 10 at 1.1 times the detail scales.
        if (isNull(punkMoonFirst) && isUnlocked(MoonType.PUNKMOON)) {
            punkMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.PUNKMOON.getLabel(), BlockType.PUNKMOON);
            float finalWidth = width1 * 1.1f, finalHeight = height1 * 1.1f;
            punkMoonFirst.moveBy(finalWidth, finalHeight);
            punkMoonFirst.setDepth(finalWidth);
            punkMoonFirst.setFriction(finalHeight);
            punkMoonFirst.setOrigin(punkMoonFirst.getRenderedX() / 2.0F, punkMoonFirst.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            punkMoonFirst.setScaleY2(finalHeight * minSize);
            punkMoonFirst.setScaleX2(finalWidth * maxSize);
            punkMoonFirst.setFlippedX(true);
            punkMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - punkMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - punkMoonFirst.getRenderedY() * 0.5f;
            punkMoonFirst.setPositionX(x);
            punkMoonFirst.setPositionY(y);
            punkMoonFirst.updateSpriteLayout(false);
        }
        // Icon for slot 4 on page 1, bottom left, at 1.1 times the preview scales.
        if (isNull(punkMoonSecond) && isUnlocked(MoonType.PUNKMOON)) {
            punkMoonSecond = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.PUNKMOON.getLabel(), BlockType.PUNKMOON);
            float finalWidth = width2 * 1.1f, finalHeight = height2 * 1.1f;
            punkMoonSecond.moveBy(finalWidth, finalHeight);
            punkMoonSecond.setDepth(finalWidth);
            punkMoonSecond.setFriction(finalHeight);
            punkMoonSecond.setOrigin(punkMoonSecond.getRenderedX() / 2.0F, punkMoonSecond.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            punkMoonSecond.setScaleY2(finalHeight * minSize);
            punkMoonSecond.setScaleX2(finalWidth * maxSize);
            punkMoonSecond.setFlippedX(true);
            punkMoonSecond.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - punkMoonSecond.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - punkMoonSecond.getRenderedY() * 0.5f;
            punkMoonSecond.setPositionX(x);
            punkMoonSecond.setPositionY(y);
            punkMoonSecond.updateSpriteLayout(false);
            // Punk moon's icon is the only one on this page with the "green" skin.
            punkMoonSecond.getSpriteNode().setSkin("green");
        }

        // Large view for id 11 at 1.1 times the detail scales.
        if (isNull(mushMoonFirst) && isUnlocked(MoonType.MUSHMOON)) {
            mushMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.MUSHMOON.getLabel(), BlockType.MUSHMOON);
            float finalWidth = width1 * 1.1f, finalHeight = height1 * 1.1f;
            mushMoonFirst.moveBy(finalWidth, finalHeight);
            mushMoonFirst.setDepth(finalWidth);
            mushMoonFirst.setFriction(finalHeight);
            mushMoonFirst.setOrigin(mushMoonFirst.getRenderedX() / 2.0F, mushMoonFirst.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            mushMoonFirst.setScaleY2(finalHeight * minSize);
            mushMoonFirst.setScaleX2(finalWidth * maxSize);
            mushMoonFirst.setFlippedX(true);
            mushMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - mushMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - mushMoonFirst.getRenderedY() * 0.5f;
            mushMoonFirst.setPositionX(x);
            mushMoonFirst.setPositionY(y);
            mushMoonFirst.updateSpriteLayout(false);
        }
        // Icon for slot 5 on page 1; draw places it lower than the others, at 35% of the slot
        // height.
        if (isNull(mushMoonSecond) && isUnlocked(MoonType.MUSHMOON)) {
            mushMoonSecond = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.MUSHMOON.getLabel(), BlockType.MUSHMOON);
            float finalWidth = width2 * 1.1f, finalHeight = height2 * 1.1f;
            mushMoonSecond.moveBy(finalWidth, finalHeight);
            mushMoonSecond.setDepth(finalWidth);
            mushMoonSecond.setFriction(finalHeight);
            mushMoonSecond.setOrigin(mushMoonSecond.getRenderedX() / 2.0F, mushMoonSecond.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            mushMoonSecond.setScaleY2(finalHeight * minSize);
            mushMoonSecond.setScaleX2(finalWidth * maxSize);
            mushMoonSecond.setFlippedX(true);
            mushMoonSecond.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - mushMoonSecond.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - mushMoonSecond.getRenderedY() * 0.5f;
            mushMoonSecond.setPositionX(x);
            mushMoonSecond.setPositionY(y);
            mushMoonSecond.updateSpriteLayout(false);
            mushMoonSecond.getSpriteNode().setSkin("original");
        }

        // Large view for id 12 at 1.2 times the detail scales.
        if (isNull(peqMoonFirst) && isUnlocked(MoonType.PEQMOON)) {
            peqMoonFirst = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.PEQMOON.getLabel(), BlockType.PEQMOON);
            float finalWidth = width1 * 1.2f, finalHeight = height1 * 1.2f;
            peqMoonFirst.moveBy(finalWidth, finalHeight);
            peqMoonFirst.setDepth(finalWidth);
            peqMoonFirst.setFriction(finalHeight);
            peqMoonFirst.setOrigin(peqMoonFirst.getRenderedX() / 2.0F, peqMoonFirst.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            peqMoonFirst.setScaleY2(finalHeight * minSize);
            peqMoonFirst.setScaleX2(finalWidth * maxSize);
            peqMoonFirst.setFlippedX(true);
            peqMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - peqMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - peqMoonFirst.getRenderedY() * 0.5f;
            peqMoonFirst.setPositionX(x);
            peqMoonFirst.setPositionY(y);
            peqMoonFirst.updateSpriteLayout(false);
        }
        // Icon for slot 6 on page 1, bottom right, at 1.2 times the preview scales with the
        // "original" skin.
        if (isNull(peqMoonOverlaySprite) && isUnlocked(MoonType.PEQMOON)) {
            peqMoonOverlaySprite = (IndexedPhysicsActor) game.getAssets().getMelriBex().loadFromFile(BlockType.PEQMOON.getLabel(), BlockType.PEQMOON);
            float finalWidth = width2 * 1.2f, finalHeight = height2 * 1.2f;
            peqMoonOverlaySprite.moveBy(finalWidth, finalHeight);
            peqMoonOverlaySprite.setDepth(finalWidth);
            peqMoonOverlaySprite.setFriction(finalHeight);
            peqMoonOverlaySprite.setOrigin(peqMoonOverlaySprite.getRenderedX() / 2.0F, peqMoonOverlaySprite.getRenderedY() / 2.0F);
            float minSize = getCachedHeight();
            float maxSize = getCachedWidth();
            peqMoonOverlaySprite.setScaleY2(finalHeight * minSize);
            peqMoonOverlaySprite.setScaleX2(finalWidth * maxSize);
            peqMoonOverlaySprite.setFlippedX(true);
            peqMoonOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - peqMoonOverlaySprite.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - peqMoonOverlaySprite.getRenderedY() * 0.5f;
            peqMoonOverlaySprite.setPositionX(x);
            peqMoonOverlaySprite.setPositionY(y);
            peqMoonOverlaySprite.updateSpriteLayout(false);
            peqMoonOverlaySprite.getSpriteNode().setSkin("original");
        }
    }



    // Each unlocked moon gets a main sprite sized by areaWidth/areaHeight and a second one
    // sized by slotWidth/slotHeight with its own skin; both are centred in the content area.
    private void placeMoons(float areaWidth, float areaHeight, float slotWidth, float slotHeight) {
        // The parameters areaWidth and areaHeight hide the fields of the same name: the bare names
        // below are the detail scales drawFrame passes, while this.areaWidth and this.areaHeight
        // are the backdrop size used for centring.
        IndexedPhysicsActor s;

        if (isNull(cornMoon) && isUnlocked(MoonType.CORNMOON)) {
            // s and cornMoon name the same actor, so calls through either one configure a single
            // sprite.
            s = cornMoon = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.CORNMOON.getLabel(), BlockType.CORNMOON);
            // Corn moon's large view uses 1.2 times the detail scales; with 0.0003 and a cached
            // width of 1000, setScaleX2 gets 0.36.
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            cornMoon.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            // Centres the sprite horizontally. With originX 0, this.areaWidth 400 and a rendered
            // width of 120, x is 200 - 60 = 140. It reads the rendered size, so it must stay after
            // the scale calls.
            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            // The vertical centre sits at 40% of the content height, not half. With originY 0,
            // this.areaHeight 500 and a rendered height of 100, y is 200 - 50 = 150.
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 1 on page 2, built from slotWidth and slotHeight, the preview scales.
        if (isNull(cornMoonOriginal) && isUnlocked(MoonType.CORNMOON)) {
            s = cornMoonOriginal = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.CORNMOON.getLabel(), BlockType.CORNMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            cornMoonOriginal.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }

        // Large view for id 14 at 1.2 times the detail scales.
        if (isNull(pinMoon) && isUnlocked(MoonType.PINMOON)) {
            s = pinMoon = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.PINMOON.getLabel(), BlockType.PINMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            pinMoon.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 2 on page 2; draw places it at 39% of the slot height.
        if (isNull(pinMoonOriginal) && isUnlocked(MoonType.PINMOON)) {
            s = pinMoonOriginal = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.PINMOON.getLabel(), BlockType.PINMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            pinMoonOriginal.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }

        // Large view for id 15 at 1.2 times the detail scales.
        if (isNull(pigMoon) && isUnlocked(MoonType.PIGMOON)) {
            s = pigMoon = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.PIGMOON.getLabel(), BlockType.PIGMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            pigMoon.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 3 on page 2; draw places it at 38% of the slot height.
        if (isNull(pigMoonOriginal) && isUnlocked(MoonType.PIGMOON)) {
            s = pigMoonOriginal = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.PIGMOON.getLabel(), BlockType.PIGMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            pigMoonOriginal.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }

        if (isNull(coeMoon) && isUnlocked(MoonType.COEMOON)) {
            s = coeMoon = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.COEMOON.getLabel(), BlockType.COEMOON);
            // Coe moon is the largest on this page at 1.3; corn, pin, pig and cas use 1.2 and toma
            // 1.1.
            float sx2 = areaWidth * 1.3f;
            float sy2 = areaHeight * 1.3f;

            coeMoon.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 4 on page 2 at 1.3 times the preview scales: 0.00018 * 1.3 * 1000 = 0.234
        // on a phone at width 1000.
        if (isNull(coeMoonGreen) && isUnlocked(MoonType.COEMOON)) {
            s = coeMoonGreen = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.COEMOON.getLabel(), BlockType.COEMOON);
            float sx2 = slotWidth * 1.3f;
            float sy2 = 1.3f * slotHeight;

            coeMoonGreen.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            // Coe and cas icons get the "green" skin; the other icons on this page get "original".
            s.getSpriteNode().setSkin("green");
        }

        // Large view for id 17, gated by MoonType.CASCOMOON.
        if (isNull(casMoon) && isUnlocked(MoonType.CASCOMOON)) {
            s = casMoon = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.CASCOMOON.getLabel(), BlockType.CASCOMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            casMoon.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 5 on page 2 at 1.2 times the preview scales.
        if (isNull(casMoonGreen) && isUnlocked(MoonType.CASCOMOON)) {
            s = casMoonGreen = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.CASCOMOON.getLabel(), BlockType.CASCOMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = 1.2f * slotHeight;

            casMoonGreen.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("green");
        }

        // Large view for id 18, the smallest factor on this page at 1.1.
        if (isNull(tomaMoonSprite) && isUnlocked(MoonType.TOMAMOON)) {
            s = tomaMoonSprite = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.TOMAMOON.getLabel(), BlockType.TOMAMOON);
            float sx2 = areaWidth * 1.1f;
            float sy2 = areaHeight * 1.1f;

            tomaMoonSprite.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Icon for slot 6 on page 2 at 1.1 times the preview scales, with the "original" skin.
        if (isNull(tomaMoonOverlaySprite) && isUnlocked(MoonType.TOMAMOON)) {
            s = tomaMoonOverlaySprite = (IndexedPhysicsActor) game.getAssets().getMelriBex()
                    .loadFromFile(BlockType.TOMAMOON.getLabel(), BlockType.TOMAMOON);
            float sx2 = slotWidth * 1.1f;
            float sy2 = 1.1f * slotHeight;

            tomaMoonOverlaySprite.moveBy(sx2, sy2);
            s.setDepth(sx2);
            s.setFriction(sy2);
            s.setOrigin(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + this.areaWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + this.areaHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }
    }



        // Loads each missing character sprite of an available type, sizes it and centres it in the area.
        private void spawnCharacters(float detailScaleX, float detailScaleY, float previewScaleX, float previewScaleY) {
        // Builds page 3 the same way as the other pages, with factors mechaMush 1.2, mechaHand 1.0
        // and 1.1 for hamer, zorde, mechaPunk and trident. Unlike pages 0 to 2, every sprite here,
        // large view or icon, gets the "original" skin at creation.
        if (isNull(MoonSprites.this.mechaMushPrimary) && isUnlocked(MoonType.MECHAMUSH)) {
            MoonSprites.this.mechaMushPrimary = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAMUSH.getLabel(), BlockType.MECHAMUSH);
            // Primary sprites take detailScaleX and detailScaleY, while the overlay sprite of the same type takes previewScaleX
            // and previewScaleY with the same factor. Depth repeats the x value and height scale repeats the
            // y value.
            MoonSprites.this.mechaMushPrimary.moveBy(detailScaleX * 1.2f, detailScaleY * 1.2f);
            MoonSprites.this.mechaMushPrimary.setDepth(detailScaleX * 1.2f);
            MoonSprites.this.mechaMushPrimary.setFriction(detailScaleY * 1.2f);
            MoonSprites.this.mechaMushPrimary.setOrigin(MoonSprites.this.mechaMushPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaMushPrimary.getRenderedY() / 2.0f);
            // The second scale ties the sprite to the panel's cached size. With detailScaleY 0.5, factor
            // 1.2 and a cached height of 200, this is 120. Width is built the same way from detailScaleX and
            // the cached width.
            MoonSprites.this.mechaMushPrimary.setScaleY2(detailScaleY * 1.2f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaMushPrimary.setScaleX2(detailScaleX * 1.2f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaMushPrimary.setFlippedX(true);
            MoonSprites.this.mechaMushPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaMushPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaMushPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.mechaMushPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaMushPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.mechaMushPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaMushPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaMushOverlaySprite) && isUnlocked(MoonType.MECHAMUSH)) {
            MoonSprites.this.mechaMushOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAMUSH.getLabel(), BlockType.MECHAMUSH);
            // These are the same steps as for the primary MECHAMUSH sprite, driven by previewScaleX and previewScaleY.
            // Both sprites of a type share the same centring rule and differ only in the values
            // passed in.
            MoonSprites.this.mechaMushOverlaySprite.moveBy(previewScaleX * 1.2f, previewScaleY * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setDepth(previewScaleX * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setFriction(previewScaleY * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setOrigin(MoonSprites.this.mechaMushOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaMushOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaMushOverlaySprite.setScaleY2(previewScaleY * 1.2f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaMushOverlaySprite.setScaleX2(previewScaleX * 1.2f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaMushOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaMushOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaMushOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaMushOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaMushOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaMushOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaMushOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaMushOverlaySprite.getSpriteNode().setSkin("original");
        }
        // Large view for id 20 at 1.1 times the detail scales; with 0.0003 and cached width 1000
        // setScaleX2 gets 0.33.
        if (isNull(MoonSprites.this.hamerPrimary) && isUnlocked(MoonType.HAMER)) {
            MoonSprites.this.hamerPrimary = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.HAMER.getLabel(), BlockType.HAMER);
            MoonSprites.this.hamerPrimary.moveBy(detailScaleX * 1.1f, detailScaleY * 1.1f);
            MoonSprites.this.hamerPrimary.setDepth(detailScaleX * 1.1f);
            MoonSprites.this.hamerPrimary.setFriction(detailScaleY * 1.1f);
            MoonSprites.this.hamerPrimary.setOrigin(MoonSprites.this.hamerPrimary.getRenderedX() / 2.0f, MoonSprites.this.hamerPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.hamerPrimary.setScaleY2(detailScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.hamerPrimary.setScaleX2(detailScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.hamerPrimary.setFlippedX(true);
            MoonSprites.this.hamerPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.hamerPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.hamerPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.hamerPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.hamerPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.hamerPrimary.updateSpriteLayout(false);
            MoonSprites.this.hamerPrimary.getSpriteNode().setSkin("original");
        }
        // Icon for slot 2 on page 3 at 1.1 times the preview scales: 0.198 on a phone at width
        // 1000.
        if (isNull(MoonSprites.this.hamerOverlaySprite) && isUnlocked(MoonType.HAMER)) {
            MoonSprites.this.hamerOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.HAMER.getLabel(), BlockType.HAMER);
            MoonSprites.this.hamerOverlaySprite.moveBy(previewScaleX * 1.1f, previewScaleY * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setDepth(previewScaleX * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setFriction(previewScaleY * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setOrigin(MoonSprites.this.hamerOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.hamerOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.hamerOverlaySprite.setScaleY2(previewScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.hamerOverlaySprite.setScaleX2(previewScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.hamerOverlaySprite.setFlippedX(true);
            MoonSprites.this.hamerOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.hamerOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.hamerOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.hamerOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.hamerOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.hamerOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.hamerOverlaySprite.getSpriteNode().setSkin("original");
        }
        // Large view for id 21; draw later re-centres it at 47% across and 45% up the backdrop
        // instead of 50% and 40%.
        if (isNull(MoonSprites.this.zordeSprite) && isUnlocked(MoonType.ZORDE)) {
            MoonSprites.this.zordeSprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.ZORDE.getLabel(), BlockType.ZORDE);
            MoonSprites.this.zordeSprite.moveBy(detailScaleX * 1.1f, detailScaleY * 1.1f);
            MoonSprites.this.zordeSprite.setDepth(detailScaleX * 1.1f);
            MoonSprites.this.zordeSprite.setFriction(detailScaleY * 1.1f);
            MoonSprites.this.zordeSprite.setOrigin(MoonSprites.this.zordeSprite.getRenderedX() / 2.0f, MoonSprites.this.zordeSprite.getRenderedY() / 2.0f);
            MoonSprites.this.zordeSprite.setScaleY2(detailScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.zordeSprite.setScaleX2(detailScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.zordeSprite.setFlippedX(true);
            MoonSprites.this.zordeSprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.zordeSprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.zordeSprite.getRenderedX() * 0.5f);
            MoonSprites.this.zordeSprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.zordeSprite.getRenderedY() * 0.5f);
            MoonSprites.this.zordeSprite.updateSpriteLayout(false);
            MoonSprites.this.zordeSprite.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.zordeOverlaySprite) && isUnlocked(MoonType.ZORDE)) {
            MoonSprites.this.zordeOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.ZORDE.getLabel(), BlockType.ZORDE);
            MoonSprites.this.zordeOverlaySprite.moveBy(previewScaleX * 1.1f, previewScaleY * 1.1f);
            MoonSprites.this.zordeOverlaySprite.setDepth(previewScaleX * 1.1f);
            MoonSprites.this.zordeOverlaySprite.setFriction(previewScaleY * 1.1f);
            MoonSprites.this.zordeOverlaySprite.setOrigin(MoonSprites.this.zordeOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.zordeOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.zordeOverlaySprite.setScaleY2(previewScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.zordeOverlaySprite.setScaleX2(previewScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.zordeOverlaySprite.setFlippedX(true);
            MoonSprites.this.zordeOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.zordeOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.zordeOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.zordeOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.zordeOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.zordeOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.zordeOverlaySprite.getSpriteNode().setSkin("original");
        }
        // Large view for id 22; draw re-centres it at 47% across and 45% up, like zorde.
        if (isNull(MoonSprites.this.mechaPunkPrimary) && isUnlocked(MoonType.MECHAPUNK)) {
            MoonSprites.this.mechaPunkPrimary = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAPUNK.getLabel(), BlockType.MECHAPUNK);
            MoonSprites.this.mechaPunkPrimary.moveBy(detailScaleX * 1.1f, detailScaleY * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setDepth(detailScaleX * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setFriction(detailScaleY * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setOrigin(MoonSprites.this.mechaPunkPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaPunkPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.mechaPunkPrimary.setScaleY2(detailScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaPunkPrimary.setScaleX2(detailScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaPunkPrimary.setFlippedX(true);
            MoonSprites.this.mechaPunkPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaPunkPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaPunkPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.mechaPunkPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaPunkPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.mechaPunkPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaPunkPrimary.getSpriteNode().setSkin("original");
        }
        // Icon for slot 4 on page 3; draw places it at 42.5% of the slot height.
        if (isNull(MoonSprites.this.mechaPunkOverlaySprite) && isUnlocked(MoonType.MECHAPUNK)) {
            MoonSprites.this.mechaPunkOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAPUNK.getLabel(), BlockType.MECHAPUNK);
            MoonSprites.this.mechaPunkOverlaySprite.moveBy(previewScaleX * 1.1f, previewScaleY * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setDepth(previewScaleX * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setFriction(previewScaleY * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setOrigin(MoonSprites.this.mechaPunkOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaPunkOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaPunkOverlaySprite.setScaleY2(previewScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaPunkOverlaySprite.setScaleX2(previewScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaPunkOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaPunkOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaPunkOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaPunkOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaPunkOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaPunkOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaPunkOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaPunkOverlaySprite.getSpriteNode().setSkin("original");
        }
        // MECHAHAND uses a factor of 1.0, so its values are detailScaleX to previewScaleY unchanged.
        if (isNull(MoonSprites.this.mechaHandPrimary) && isUnlocked(MoonType.MECHAHAND)) {
            MoonSprites.this.mechaHandPrimary = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAHAND.getLabel(), BlockType.MECHAHAND);
            MoonSprites.this.mechaHandPrimary.moveBy(detailScaleX * 1.0f, detailScaleY * 1.0f);
            MoonSprites.this.mechaHandPrimary.setDepth(detailScaleX * 1.0f);
            MoonSprites.this.mechaHandPrimary.setFriction(detailScaleY * 1.0f);
            MoonSprites.this.mechaHandPrimary.setOrigin(MoonSprites.this.mechaHandPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaHandPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.mechaHandPrimary.setScaleY2(detailScaleY * 1.0f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaHandPrimary.setScaleX2(detailScaleX * 1.0f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaHandPrimary.setFlippedX(true);
            MoonSprites.this.mechaHandPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaHandPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaHandPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.mechaHandPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaHandPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.mechaHandPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaHandPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaHandOverlaySprite) && isUnlocked(MoonType.MECHAHAND)) {
            MoonSprites.this.mechaHandOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.MECHAHAND.getLabel(), BlockType.MECHAHAND);
            MoonSprites.this.mechaHandOverlaySprite.moveBy(previewScaleX * 1.0f, previewScaleY * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setDepth(previewScaleX * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setFriction(previewScaleY * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setOrigin(MoonSprites.this.mechaHandOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaHandOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaHandOverlaySprite.setScaleY2(previewScaleY * 1.0f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaHandOverlaySprite.setScaleX2(previewScaleX * 1.0f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaHandOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaHandOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaHandOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaHandOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaHandOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaHandOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaHandOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaHandOverlaySprite.getSpriteNode().setSkin("original");
        }
        // Large view for id 24; draw re-centres it at 47% across and 41% up the backdrop.
        if (isNull(MoonSprites.this.tridentSprite) && isUnlocked(MoonType.TRIDENT)) {
            MoonSprites.this.tridentSprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.TRIDENT.getLabel(), BlockType.TRIDENT);
            MoonSprites.this.tridentSprite.moveBy(detailScaleX * 1.1f, detailScaleY * 1.1f);
            MoonSprites.this.tridentSprite.setDepth(detailScaleX * 1.1f);
            MoonSprites.this.tridentSprite.setFriction(detailScaleY * 1.1f);
            MoonSprites.this.tridentSprite.setOrigin(MoonSprites.this.tridentSprite.getRenderedX() / 2.0f, MoonSprites.this.tridentSprite.getRenderedY() / 2.0f);
            MoonSprites.this.tridentSprite.setScaleY2(detailScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.tridentSprite.setScaleX2(detailScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.tridentSprite.setFlippedX(true);
            MoonSprites.this.tridentSprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.tridentSprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.tridentSprite.getRenderedX() * 0.5f);
            MoonSprites.this.tridentSprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.tridentSprite.getRenderedY() * 0.5f);
            MoonSprites.this.tridentSprite.updateSpriteLayout(false);
            MoonSprites.this.tridentSprite.getSpriteNode().setSkin("original");
        }
        // Icon for slot 6 on page 3; draw places it at 38% of the slot height.
        if (isNull(MoonSprites.this.tridentOverlaySprite) && isUnlocked(MoonType.TRIDENT)) {
            MoonSprites.this.tridentOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameScreen.getAssets().getMelriBex().loadFromFile(BlockType.TRIDENT.getLabel(), BlockType.TRIDENT);
            MoonSprites.this.tridentOverlaySprite.moveBy(previewScaleX * 1.1f, previewScaleY * 1.1f);
            MoonSprites.this.tridentOverlaySprite.setDepth(previewScaleX * 1.1f);
            MoonSprites.this.tridentOverlaySprite.setFriction(previewScaleY * 1.1f);
            MoonSprites.this.tridentOverlaySprite.setOrigin(MoonSprites.this.tridentOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.tridentOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.tridentOverlaySprite.setScaleY2(previewScaleY * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.tridentOverlaySprite.setScaleX2(previewScaleX * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.tridentOverlaySprite.setFlippedX(true);
            MoonSprites.this.tridentOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.tridentOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.tridentOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.tridentOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.tridentOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.tridentOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.tridentOverlaySprite.getSpriteNode().setSkin("original");
        }
    }



    // Loads each unlocked character once for the detail view and once for the preview, centred in the area.
    private void createSprites(float detailScaleX, float detailScaleY,
                               float previewScaleX, float previewScaleY) {

        // Builds page 4. Factors: boca, roboGreen, roboModern and bigHead 1.6, blueHair 1.45,
        // roboShield 1.3. The Left and Sprite fields use the detail scales, the overlay icons the
        // preview scales, and each sprite gets the "original" skin.
        if (isNull(bocaLeft) && isUnlocked(MoonType.BOCA)) {
            // The loader is fetched inside each block, so every block stands alone and can be
            // reordered without sharing state.
            MelriBex loader = game.getAssets().getMelriBex();

            bocaLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BOCA.getLabel(), BlockType.BOCA);
            // With detailScaleX 0.0003, scaledX is 0.00048, and setScaleX2 gets 0.48 at a cached
            // width of 1000.
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            bocaLeft.moveBy(scaledX, scaledY);
            bocaLeft.setDepth(scaledX);
            bocaLeft.setFriction(scaledY);
            bocaLeft.setOrigin(bocaLeft.getRenderedX() / 2f, bocaLeft.getRenderedY() / 2f);
            bocaLeft.setScaleY2(scaledY * getCachedHeight());
            bocaLeft.setScaleX2(scaledX * getCachedWidth());
            bocaLeft.setFlippedX(true);
            bocaLeft.getRenderer().setAnimation(0, "Idle", true);
            bocaLeft.setPositionX(originX + areaWidth * 0.5f - bocaLeft.getRenderedX() * 0.5f);
            bocaLeft.setPositionY(originY + areaHeight * 0.4f - bocaLeft.getRenderedY() * 0.5f);
            bocaLeft.updateSpriteLayout(false);
            bocaLeft.getSpriteNode().setSkin("original");
        }

        // Icon for slot 1 on page 4: with previewScaleX 0.00018, setScaleX2 gets 0.288 at cached
        // width 1000. draw places it at 44% of the slot height.
        if (isNull(bocaOverlaySprite) && isUnlocked(MoonType.BOCA)) {
            MelriBex loader = game.getAssets().getMelriBex();

            bocaOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BOCA.getLabel(), BlockType.BOCA);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            bocaOverlaySprite.moveBy(scaledX, scaledY);
            bocaOverlaySprite.setDepth(scaledX);
            bocaOverlaySprite.setFriction(scaledY);
            bocaOverlaySprite.setOrigin(bocaOverlaySprite.getRenderedX() / 2f, bocaOverlaySprite.getRenderedY() / 2f);
            bocaOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            bocaOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            bocaOverlaySprite.setFlippedX(true);
            bocaOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            bocaOverlaySprite.setPositionX(originX + areaWidth * 0.5f - bocaOverlaySprite.getRenderedX() * 0.5f);
            bocaOverlaySprite.setPositionY(originY + areaHeight * 0.4f - bocaOverlaySprite.getRenderedY() * 0.5f);
            bocaOverlaySprite.updateSpriteLayout(false);
            bocaOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 26. With detailScaleY 0.0006 and a cached height of 600, setScaleY2
        // gets 0.0006 * 1.45 * 600 = 0.522.
        if (isNull(blueHairLeft) && isUnlocked(MoonType.BLUEHAIR)) {
            MelriBex loader = game.getAssets().getMelriBex();

            blueHairLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BLUEHAIR.getLabel(), BlockType.BLUEHAIR);
            float scaledX = detailScaleX * 1.45f;
            float scaledY = detailScaleY * 1.45f;
            blueHairLeft.moveBy(scaledX, scaledY);
            blueHairLeft.setDepth(scaledX);
            blueHairLeft.setFriction(scaledY);
            blueHairLeft.setOrigin(blueHairLeft.getRenderedX() / 2f, blueHairLeft.getRenderedY() / 2f);
            blueHairLeft.setScaleY2(scaledY * getCachedHeight());
            blueHairLeft.setScaleX2(scaledX * getCachedWidth());
            blueHairLeft.setFlippedX(true);
            blueHairLeft.getRenderer().setAnimation(0, "Idle", true);
            blueHairLeft.setPositionX(originX + areaWidth * 0.5f - blueHairLeft.getRenderedX() * 0.5f);
            blueHairLeft.setPositionY(originY + areaHeight * 0.4f - blueHairLeft.getRenderedY() * 0.5f);
            blueHairLeft.updateSpriteLayout(false);
            blueHairLeft.getSpriteNode().setSkin("original");
        }

        // Icon for slot 2 on page 4 at 1.45 times the preview scales (0.261 across at width 1000).
        if (isNull(blueHairOverlaySprite) && isUnlocked(MoonType.BLUEHAIR)) {
            MelriBex loader = game.getAssets().getMelriBex();

            blueHairOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BLUEHAIR.getLabel(), BlockType.BLUEHAIR);
            float scaledX = previewScaleX * 1.45f;
            float scaledY = 1.45f * previewScaleY;
            blueHairOverlaySprite.moveBy(scaledX, scaledY);
            blueHairOverlaySprite.setDepth(scaledX);
            blueHairOverlaySprite.setFriction(scaledY);
            blueHairOverlaySprite.setOrigin(blueHairOverlaySprite.getRenderedX() / 2f, blueHairOverlaySprite.getRenderedY() / 2f);
            blueHairOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            blueHairOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            blueHairOverlaySprite.setFlippedX(true);
            blueHairOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            blueHairOverlaySprite.setPositionX(originX + areaWidth * 0.5f - blueHairOverlaySprite.getRenderedX() * 0.5f);
            blueHairOverlaySprite.setPositionY(originY + areaHeight * 0.4f - blueHairOverlaySprite.getRenderedY() * 0.5f);
            blueHairOverlaySprite.updateSpriteLayout(false);
            blueHairOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 27 at 1.6 times the detail scales.
        if (isNull(roboGreenSprite) && isUnlocked(MoonType.ROBOGREEN)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboGreenSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOGREEN.getLabel(), BlockType.ROBOGREEN);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            roboGreenSprite.moveBy(scaledX, scaledY);
            roboGreenSprite.setDepth(scaledX);
            roboGreenSprite.setFriction(scaledY);
            roboGreenSprite.setOrigin(roboGreenSprite.getRenderedX() / 2f, roboGreenSprite.getRenderedY() / 2f);
            roboGreenSprite.setScaleY2(scaledY * getCachedHeight());
            roboGreenSprite.setScaleX2(scaledX * getCachedWidth());
            roboGreenSprite.setFlippedX(true);
            roboGreenSprite.getRenderer().setAnimation(0, "Idle", true);
            roboGreenSprite.setPositionX(originX + areaWidth * 0.5f - roboGreenSprite.getRenderedX() * 0.5f);
            roboGreenSprite.setPositionY(originY + areaHeight * 0.4f - roboGreenSprite.getRenderedY() * 0.5f);
            roboGreenSprite.updateSpriteLayout(false);
            roboGreenSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 3 on page 4 at 1.6 times the preview scales.
        if (isNull(roboGreenOverlaySprite) && isUnlocked(MoonType.ROBOGREEN)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboGreenOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOGREEN.getLabel(), BlockType.ROBOGREEN);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            roboGreenOverlaySprite.moveBy(scaledX, scaledY);
            roboGreenOverlaySprite.setDepth(scaledX);
            roboGreenOverlaySprite.setFriction(scaledY);
            roboGreenOverlaySprite.setOrigin(roboGreenOverlaySprite.getRenderedX() / 2f, roboGreenOverlaySprite.getRenderedY() / 2f);
            roboGreenOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboGreenOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboGreenOverlaySprite.setFlippedX(true);
            roboGreenOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            roboGreenOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboGreenOverlaySprite.getRenderedX() * 0.5f);
            roboGreenOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboGreenOverlaySprite.getRenderedY() * 0.5f);
            roboGreenOverlaySprite.updateSpriteLayout(false);
            roboGreenOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 28 at 1.6 times the detail scales.
        if (isNull(roboModernSprite) && isUnlocked(MoonType.ROBOMODERN)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboModernSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOMODERN.getLabel(), BlockType.ROBOMODERN);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            roboModernSprite.moveBy(scaledX, scaledY);
            roboModernSprite.setDepth(scaledX);
            roboModernSprite.setFriction(scaledY);
            roboModernSprite.setOrigin(roboModernSprite.getRenderedX() / 2f, roboModernSprite.getRenderedY() / 2f);
            roboModernSprite.setScaleY2(scaledY * getCachedHeight());
            roboModernSprite.setScaleX2(scaledX * getCachedWidth());
            roboModernSprite.setFlippedX(true);
            roboModernSprite.getRenderer().setAnimation(0, "Idle", true);
            roboModernSprite.setPositionX(originX + areaWidth * 0.5f - roboModernSprite.getRenderedX() * 0.5f);
            roboModernSprite.setPositionY(originY + areaHeight * 0.4f - roboModernSprite.getRenderedY() * 0.5f);
            roboModernSprite.updateSpriteLayout(false);
            roboModernSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 4 on page 4, bottom left.
        if (isNull(roboModernOverlaySprite) && isUnlocked(MoonType.ROBOMODERN)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboModernOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOMODERN.getLabel(), BlockType.ROBOMODERN);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            roboModernOverlaySprite.moveBy(scaledX, scaledY);
            roboModernOverlaySprite.setDepth(scaledX);
            roboModernOverlaySprite.setFriction(scaledY);
            roboModernOverlaySprite.setOrigin(roboModernOverlaySprite.getRenderedX() / 2f, roboModernOverlaySprite.getRenderedY() / 2f);
            roboModernOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboModernOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboModernOverlaySprite.setFlippedX(true);
            roboModernOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            roboModernOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboModernOverlaySprite.getRenderedX() * 0.5f);
            roboModernOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboModernOverlaySprite.getRenderedY() * 0.5f);
            roboModernOverlaySprite.updateSpriteLayout(false);
            roboModernOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 29 at 1.6 times the detail scales.
        if (isNull(bigHeadLeft) && isUnlocked(MoonType.BIGHEAD)) {
            MelriBex loader = game.getAssets().getMelriBex();

            bigHeadLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BIGHEAD.getLabel(), BlockType.BIGHEAD);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            bigHeadLeft.moveBy(scaledX, scaledY);
            bigHeadLeft.setDepth(scaledX);
            bigHeadLeft.setFriction(scaledY);
            bigHeadLeft.setOrigin(bigHeadLeft.getRenderedX() / 2f, bigHeadLeft.getRenderedY() / 2f);
            bigHeadLeft.setScaleY2(scaledY * getCachedHeight());
            bigHeadLeft.setScaleX2(scaledX * getCachedWidth());
            bigHeadLeft.setFlippedX(true);
            bigHeadLeft.getRenderer().setAnimation(0, "Idle", true);
            bigHeadLeft.setPositionX(originX + areaWidth * 0.5f - bigHeadLeft.getRenderedX() * 0.5f);
            bigHeadLeft.setPositionY(originY + areaHeight * 0.4f - bigHeadLeft.getRenderedY() * 0.5f);
            bigHeadLeft.updateSpriteLayout(false);
            bigHeadLeft.getSpriteNode().setSkin("original");
        }

        // Icon for slot 5 on page 4.
        if (isNull(bigHeadOverlaySprite) && isUnlocked(MoonType.BIGHEAD)) {
            MelriBex loader = game.getAssets().getMelriBex();

            bigHeadOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BIGHEAD.getLabel(), BlockType.BIGHEAD);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = 1.6f * previewScaleY;
            bigHeadOverlaySprite.moveBy(scaledX, scaledY);
            bigHeadOverlaySprite.setDepth(scaledX);
            bigHeadOverlaySprite.setFriction(scaledY);
            bigHeadOverlaySprite.setOrigin(bigHeadOverlaySprite.getRenderedX() / 2f, bigHeadOverlaySprite.getRenderedY() / 2f);
            bigHeadOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            bigHeadOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            bigHeadOverlaySprite.setFlippedX(true);
            bigHeadOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            bigHeadOverlaySprite.setPositionX(originX + areaWidth * 0.5f - bigHeadOverlaySprite.getRenderedX() * 0.5f);
            bigHeadOverlaySprite.setPositionY(originY + areaHeight * 0.4f - bigHeadOverlaySprite.getRenderedY() * 0.5f);
            bigHeadOverlaySprite.updateSpriteLayout(false);
            bigHeadOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 30, the smallest factor on this page at 1.3.
        if (isNull(roboShieldSprite) && isUnlocked(MoonType.ROBOSHIELD)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboShieldSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOSHIELD.getLabel(), BlockType.ROBOSHIELD);
            float scaledX = detailScaleX * 1.3f;
            float scaledY = detailScaleY * 1.3f;
            roboShieldSprite.moveBy(scaledX, scaledY);
            roboShieldSprite.setDepth(scaledX);
            roboShieldSprite.setFriction(scaledY);
            roboShieldSprite.setOrigin(roboShieldSprite.getRenderedX() / 2f, roboShieldSprite.getRenderedY() / 2f);
            roboShieldSprite.setScaleY2(scaledY * getCachedHeight());
            roboShieldSprite.setScaleX2(scaledX * getCachedWidth());
            roboShieldSprite.setFlippedX(true);
            roboShieldSprite.getRenderer().setAnimation(0, "Idle", true);
            roboShieldSprite.setPositionX(originX + areaWidth * 0.5f - roboShieldSprite.getRenderedX() * 0.5f);
            roboShieldSprite.setPositionY(originY + areaHeight * 0.4f - roboShieldSprite.getRenderedY() * 0.5f);
            roboShieldSprite.updateSpriteLayout(false);
            roboShieldSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 6 on page 4; draw places it at 40% of the slot height, where the other
        // page 4 icons sit at 44%.
        if (isNull(roboShieldOverlaySprite) && isUnlocked(MoonType.ROBOSHIELD)) {
            MelriBex loader = game.getAssets().getMelriBex();

            roboShieldOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOSHIELD.getLabel(), BlockType.ROBOSHIELD);
            float scaledX = previewScaleX * 1.3f;
            float scaledY = 1.3f * previewScaleY;
            roboShieldOverlaySprite.moveBy(scaledX, scaledY);
            roboShieldOverlaySprite.setDepth(scaledX);
            roboShieldOverlaySprite.setFriction(scaledY);
            roboShieldOverlaySprite.setOrigin(roboShieldOverlaySprite.getRenderedX() / 2f, roboShieldOverlaySprite.getRenderedY() / 2f);
            roboShieldOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboShieldOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboShieldOverlaySprite.setFlippedX(true);
            roboShieldOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            roboShieldOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboShieldOverlaySprite.getRenderedX() * 0.5f);
            roboShieldOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboShieldOverlaySprite.getRenderedY() * 0.5f);
            roboShieldOverlaySprite.updateSpriteLayout(false);
            roboShieldOverlaySprite.getSpriteNode().setSkin("original");
        }

    }


    // Spawns the pin sprites, draws the gem counter and the focused button,
    // and handles keyboard and controller shortcuts.

    // Creates each pin sprite that is still missing and whose moon type is available.
    private void spawnPins(float widthA, float heightA, float widthB, float heightB) {
        // Builds page 5 from widthA/heightA for the large views and widthB/heightB for the icons.
        // Death mask uses 1.5 and every other pin sprite 1.6; each gets the "original" skin.
        if (isNull(this.greenPinSprite) && isUnlocked(MoonType.GREENPIN)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.GREENPIN;
            this.greenPinSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            // With widthA 0.000324 on a tablet, width is 0.0005184 and setScaleX2 gets about 0.518
            // at a cached width of 1000.
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.greenPinSprite.moveBy(width, height);
            this.greenPinSprite.setDepth(width);
            this.greenPinSprite.setFriction(height);
            this.greenPinSprite.setOrigin(this.greenPinSprite.getRenderedX() / 2.0F, this.greenPinSprite.getRenderedY() / 2.0F);
            this.greenPinSprite.setScaleY2(height * getCachedHeight());
            this.greenPinSprite.setScaleX2(width * getCachedWidth());
            this.greenPinSprite.setFlippedX(true);
            this.greenPinSprite.getRenderer().setAnimation(0, "Idle", true);
            this.greenPinSprite.setPositionX(originX + areaWidth * 0.5F - this.greenPinSprite.getRenderedX() * 0.5F);
            this.greenPinSprite.setPositionY(originY + areaHeight * 0.4F - this.greenPinSprite.getRenderedY() * 0.5F);
            this.greenPinSprite.updateSpriteLayout(false);
            this.greenPinSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 1 on page 5 at 1.6 times the preview scales (0.288 across on a phone at
        // width 1000).
        if (isNull(this.greenPinOverlaySprite) && isUnlocked(MoonType.GREENPIN)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.GREENPIN;
            this.greenPinOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.greenPinOverlaySprite.moveBy(width, height);
            this.greenPinOverlaySprite.setDepth(width);
            this.greenPinOverlaySprite.setFriction(height);
            this.greenPinOverlaySprite.setOrigin(this.greenPinOverlaySprite.getRenderedX() / 2.0F, this.greenPinOverlaySprite.getRenderedY() / 2.0F);
            this.greenPinOverlaySprite.setScaleY2(height * getCachedHeight());
            this.greenPinOverlaySprite.setScaleX2(width * getCachedWidth());
            this.greenPinOverlaySprite.setFlippedX(true);
            this.greenPinOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.greenPinOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.greenPinOverlaySprite.getRenderedX() * 0.5F);
            this.greenPinOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.greenPinOverlaySprite.getRenderedY() * 0.5F);
            this.greenPinOverlaySprite.updateSpriteLayout(false);
            this.greenPinOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 32 at 1.6 times the detail scales.
        if (isNull(this.maskPinSprite) && isUnlocked(MoonType.MASKPIN)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.MASKPIN;
            this.maskPinSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.maskPinSprite.moveBy(width, height);
            this.maskPinSprite.setDepth(width);
            this.maskPinSprite.setFriction(height);
            this.maskPinSprite.setOrigin(this.maskPinSprite.getRenderedX() / 2.0F, this.maskPinSprite.getRenderedY() / 2.0F);
            this.maskPinSprite.setScaleY2(height * getCachedHeight());
            this.maskPinSprite.setScaleX2(width * getCachedWidth());
            this.maskPinSprite.setFlippedX(true);
            this.maskPinSprite.getRenderer().setAnimation(0, "Idle", true);
            this.maskPinSprite.setPositionX(originX + areaWidth * 0.5F - this.maskPinSprite.getRenderedX() * 0.5F);
            this.maskPinSprite.setPositionY(originY + areaHeight * 0.4F - this.maskPinSprite.getRenderedY() * 0.5F);
            this.maskPinSprite.updateSpriteLayout(false);
            this.maskPinSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 2 on page 5.
        if (isNull(this.maskPinOverlaySprite) && isUnlocked(MoonType.MASKPIN)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.MASKPIN;
            this.maskPinOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.maskPinOverlaySprite.moveBy(width, height);
            this.maskPinOverlaySprite.setDepth(width);
            this.maskPinOverlaySprite.setFriction(height);
            this.maskPinOverlaySprite.setOrigin(this.maskPinOverlaySprite.getRenderedX() / 2.0F, this.maskPinOverlaySprite.getRenderedY() / 2.0F);
            this.maskPinOverlaySprite.setScaleY2(height * getCachedHeight());
            this.maskPinOverlaySprite.setScaleX2(width * getCachedWidth());
            this.maskPinOverlaySprite.setFlippedX(true);
            this.maskPinOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.maskPinOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.maskPinOverlaySprite.getRenderedX() * 0.5F);
            this.maskPinOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.maskPinOverlaySprite.getRenderedY() * 0.5F);
            this.maskPinOverlaySprite.updateSpriteLayout(false);
            this.maskPinOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 34 at 1.5 times the detail scales: 0.0003 * 1.5 * 1000 = 0.45 across
        // on a phone.
        if (isNull(this.deathMaskSprite) && isUnlocked(MoonType.DEATHMASK)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.DEATHMASK;
            this.deathMaskSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthA * 1.5F;
            float height = heightA * 1.5F;
            this.deathMaskSprite.moveBy(width, height);
            this.deathMaskSprite.setDepth(width);
            this.deathMaskSprite.setFriction(height);
            this.deathMaskSprite.setOrigin(this.deathMaskSprite.getRenderedX() / 2.0F, this.deathMaskSprite.getRenderedY() / 2.0F);
            this.deathMaskSprite.setScaleY2(height * getCachedHeight());
            this.deathMaskSprite.setScaleX2(width * getCachedWidth());
            this.deathMaskSprite.setFlippedX(true);
            this.deathMaskSprite.getRenderer().setAnimation(0, "Idle", true);
            this.deathMaskSprite.setPositionX(originX + areaWidth * 0.5F - this.deathMaskSprite.getRenderedX() * 0.5F);
            this.deathMaskSprite.setPositionY(originY + areaHeight * 0.4F - this.deathMaskSprite.getRenderedY() * 0.5F);
            this.deathMaskSprite.updateSpriteLayout(false);
            this.deathMaskSprite.getSpriteNode().setSkin("original");
        }

        // Icon for death mask, at 1.5 times the preview scales (0.27 across on a phone); draw puts
        // it in the bottom left slot.
        if (isNull(this.deathMaskOverlaySprite) && isUnlocked(MoonType.DEATHMASK)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.DEATHMASK;
            this.deathMaskOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.5F;
            float height = 1.5F * heightB;
            this.deathMaskOverlaySprite.moveBy(width, height);
            this.deathMaskOverlaySprite.setDepth(width);
            this.deathMaskOverlaySprite.setFriction(height);
            this.deathMaskOverlaySprite.setOrigin(this.deathMaskOverlaySprite.getRenderedX() / 2.0F, this.deathMaskOverlaySprite.getRenderedY() / 2.0F);
            this.deathMaskOverlaySprite.setScaleY2(height * getCachedHeight());
            this.deathMaskOverlaySprite.setScaleX2(width * getCachedWidth());
            this.deathMaskOverlaySprite.setFlippedX(true);
            this.deathMaskOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.deathMaskOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.deathMaskOverlaySprite.getRenderedX() * 0.5F);
            this.deathMaskOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.deathMaskOverlaySprite.getRenderedY() * 0.5F);
            this.deathMaskOverlaySprite.updateSpriteLayout(false);
            this.deathMaskOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 33 at 1.6 times the detail scales.
        if (isNull(this.lefEyeSprite) && isUnlocked(MoonType.LEFEYE)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.LEFEYE;
            this.lefEyeSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.lefEyeSprite.moveBy(width, height);
            this.lefEyeSprite.setDepth(width);
            this.lefEyeSprite.setFriction(height);
            this.lefEyeSprite.setOrigin(this.lefEyeSprite.getRenderedX() / 2.0F, this.lefEyeSprite.getRenderedY() / 2.0F);
            this.lefEyeSprite.setScaleY2(height * getCachedHeight());
            this.lefEyeSprite.setScaleX2(width * getCachedWidth());
            this.lefEyeSprite.setFlippedX(true);
            this.lefEyeSprite.getRenderer().setAnimation(0, "Idle", true);
            this.lefEyeSprite.setPositionX(originX + areaWidth * 0.5F - this.lefEyeSprite.getRenderedX() * 0.5F);
            this.lefEyeSprite.setPositionY(originY + areaHeight * 0.4F - this.lefEyeSprite.getRenderedY() * 0.5F);
            this.lefEyeSprite.updateSpriteLayout(false);
            this.lefEyeSprite.getSpriteNode().setSkin("original");
        }

        // Icon for lef eye; draw puts it in the top right slot.
        if (isNull(this.lefEyeOverlaySprite) && isUnlocked(MoonType.LEFEYE)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.LEFEYE;
            this.lefEyeOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.lefEyeOverlaySprite.moveBy(width, height);
            this.lefEyeOverlaySprite.setDepth(width);
            this.lefEyeOverlaySprite.setFriction(height);
            this.lefEyeOverlaySprite.setOrigin(this.lefEyeOverlaySprite.getRenderedX() / 2.0F, this.lefEyeOverlaySprite.getRenderedY() / 2.0F);
            this.lefEyeOverlaySprite.setScaleY2(height * getCachedHeight());
            this.lefEyeOverlaySprite.setScaleX2(width * getCachedWidth());
            this.lefEyeOverlaySprite.setFlippedX(true);
            this.lefEyeOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.lefEyeOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.lefEyeOverlaySprite.getRenderedX() * 0.5F);
            this.lefEyeOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.lefEyeOverlaySprite.getRenderedY() * 0.5F);
            this.lefEyeOverlaySprite.updateSpriteLayout(false);
            this.lefEyeOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 35 at 1.6 times the detail scales.
        if (isNull(this.purpleMecSprite) && isUnlocked(MoonType.PURPLEMEC)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.PURPLEMEC;
            this.purpleMecSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.purpleMecSprite.moveBy(width, height);
            this.purpleMecSprite.setDepth(width);
            this.purpleMecSprite.setFriction(height);
            this.purpleMecSprite.setOrigin(this.purpleMecSprite.getRenderedX() / 2.0F, this.purpleMecSprite.getRenderedY() / 2.0F);
            this.purpleMecSprite.setScaleY2(height * getCachedHeight());
            this.purpleMecSprite.setScaleX2(width * getCachedWidth());
            this.purpleMecSprite.setFlippedX(true);
            this.purpleMecSprite.getRenderer().setAnimation(0, "Idle", true);
            this.purpleMecSprite.setPositionX(originX + areaWidth * 0.5F - this.purpleMecSprite.getRenderedX() * 0.5F);
            this.purpleMecSprite.setPositionY(originY + areaHeight * 0.4F - this.purpleMecSprite.getRenderedY() * 0.5F);
            this.purpleMecSprite.updateSpriteLayout(false);
            this.purpleMecSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 5 on page 5; draw places it at 46% of the slot height.
        if (isNull(this.purpleMecOverlaySprite) && isUnlocked(MoonType.PURPLEMEC)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.PURPLEMEC;
            this.purpleMecOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.purpleMecOverlaySprite.moveBy(width, height);
            this.purpleMecOverlaySprite.setDepth(width);
            this.purpleMecOverlaySprite.setFriction(height);
            this.purpleMecOverlaySprite.setOrigin(this.purpleMecOverlaySprite.getRenderedX() / 2.0F, this.purpleMecOverlaySprite.getRenderedY() / 2.0F);
            this.purpleMecOverlaySprite.setScaleY2(height * getCachedHeight());
            this.purpleMecOverlaySprite.setScaleX2(width * getCachedWidth());
            this.purpleMecOverlaySprite.setFlippedX(true);
            this.purpleMecOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.purpleMecOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.purpleMecOverlaySprite.getRenderedX() * 0.5F);
            this.purpleMecOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.purpleMecOverlaySprite.getRenderedY() * 0.5F);
            this.purpleMecOverlaySprite.updateSpriteLayout(false);
            this.purpleMecOverlaySprite.getSpriteNode().setSkin("original");
        }

        // Large view for id 36 at 1.6 times the detail scales.
        if (isNull(this.subMouSprite) && isUnlocked(MoonType.SUBMOU)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.SUBMOU;
            this.subMouSprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.subMouSprite.moveBy(width, height);
            this.subMouSprite.setDepth(width);
            this.subMouSprite.setFriction(height);
            this.subMouSprite.setOrigin(this.subMouSprite.getRenderedX() / 2.0F, this.subMouSprite.getRenderedY() / 2.0F);
            this.subMouSprite.setScaleY2(height * getCachedHeight());
            this.subMouSprite.setScaleX2(width * getCachedWidth());
            this.subMouSprite.setFlippedX(true);
            this.subMouSprite.getRenderer().setAnimation(0, "Idle", true);
            this.subMouSprite.setPositionX(originX + areaWidth * 0.5F - this.subMouSprite.getRenderedX() * 0.5F);
            this.subMouSprite.setPositionY(originY + areaHeight * 0.4F - this.subMouSprite.getRenderedY() * 0.5F);
            this.subMouSprite.updateSpriteLayout(false);
            this.subMouSprite.getSpriteNode().setSkin("original");
        }

        // Icon for slot 6 on page 5, bottom right.
        if (isNull(this.subMouOverlaySprite) && isUnlocked(MoonType.SUBMOU)) {
            MelriBex loader = gameScreen.getAssets().getMelriBex();
            BlockType type = BlockType.SUBMOU;
            this.subMouOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(type.getLabel(), type);
            float width = widthB * 1.6F;
            float height = 1.6F * heightB;
            this.subMouOverlaySprite.moveBy(width, height);
            this.subMouOverlaySprite.setDepth(width);
            this.subMouOverlaySprite.setFriction(height);
            this.subMouOverlaySprite.setOrigin(this.subMouOverlaySprite.getRenderedX() / 2.0F, this.subMouOverlaySprite.getRenderedY() / 2.0F);
            this.subMouOverlaySprite.setScaleY2(height * getCachedHeight());
            this.subMouOverlaySprite.setScaleX2(width * getCachedWidth());
            this.subMouOverlaySprite.setFlippedX(true);
            this.subMouOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            this.subMouOverlaySprite.setPositionX(originX + areaWidth * 0.5F - this.subMouOverlaySprite.getRenderedX() * 0.5F);
            this.subMouOverlaySprite.setPositionY(originY + areaHeight * 0.4F - this.subMouOverlaySprite.getRenderedY() * 0.5F);
            this.subMouOverlaySprite.updateSpriteLayout(false);
            this.subMouOverlaySprite.getSpriteNode().setSkin("original");
        }

    }

    /**
     * Draws the diamond counter in campaign mode: a background region, the diamond count from the
     * save, and the gem icon to its left, centred together as a pair on the background. Its
     * horizontal centre follows the same availableHeight shift as the slot grid.
     */
    private void renderGlow(final Batch batch) {
        // Background size: 0.1032 of the cached width by about 0.081 of the cached height, so
        // 103.2 by 48.6 at 1000 by 600.
        float glowW = getCachedWidth() * 0.129f * 0.8f;
        float glowH = getCachedHeight() * 0.1013f * 0.8f;
        // Centred on availableHeight * cachedWidth + contentWidth / 2, the same centre the slot
        // row uses: 170 + 380 = 550 at width 1000 and content width 760. Its bottom sits at 71% of
        // the content height plus the offsetY4 shift.
        float glowX = availableHeight * getCachedWidth() + getContentWidth() / 2.0f;
        float glowY = offsetY4 * getCachedHeight() + getContentHeight() * 0.71f;

        // Left edge of the background: 550 - 51.6 = 498.4 in the example above.
        float cx = glowX - glowW * 0.5f;
        float cy = glowY;
        batch.draw(glowImage, cx, cy, glowW, glowH);

        // textBuffer is reused for every string this panel draws; clearing it first keeps the
        // previous label out of the count.
        textBuffer.clear();
        textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfDiamonds());
        // Text and gem both use getAlpha(), so the counter fades together with the panel.
        gameScreen.getGameManager().getRenderContext().getFont().setColor(1f, 1f, 1f, getAlpha());

        // Tablets get a 20% wider font (0.00048 against 0.0004 per unit of cached width); the
        // height factor is the same on both.
        if (gameScreen.getGame().isTablet()) {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 1.3f * 0.8f, getCachedHeight() * 0.0009f * 1.3f * 0.8f);
        } else {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.0004f * 1.3f * 0.8f, getCachedHeight() * 0.0009f * 1.3f * 0.8f);
        }

        // Measures the count so the pair of icon and text can be centred.
        cellGrid.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
        // Left edge of the icon-plus-text pair. With a 30 wide icon and 40 wide text on the 103.2
        // wide background at 498.4, textX is 498.4 + 51.6 - 35 = 515.
        float textX = cx + glowW * 0.5f - (fadeSpeed * getCachedWidth() * easeAmount + cellGrid.width) * 0.5f;
        // Vertical start for the icon: the background's middle minus 45% of the icon width, so the
        // width-based icon size also sets this offset.
        float textY = cy + glowH * 0.5f - fadeSpeed * getCachedWidth() * easeAmount * 0.45f;
        // The text goes right of the icon, at textX plus the icon width, and is raised by half the
        // icon height plus 45% of the text height above textY.
        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, textX + fadeSpeed * getCachedWidth() * easeAmount, textY + moveSpeed * 0.5f * getCachedHeight() * easeAmount + cellGrid.height * 0.45f);
        // Resets the batch tint to white at the panel alpha before the gem, so the icon fades with
        // the text.
        batch.setColor(1f, 1f, 1f, getAlpha());
        float gemX = textX;
        float gemY = textY;
        // The gem fills the space reserved left of the text; at 1000 by 600 it is 30 by about 32.
        batch.draw(gemTexture, gemX, gemY, fadeSpeed * getCachedWidth() * easeAmount, moveSpeed * getCachedHeight() * easeAmount);
    }

    // Draws the value label and the gem icon centred on the progress bar.
    private void renderBar(final Batch batch) {
        // Draws the price over the purchase bar, only while the bar is visible. Only the text is
        // centred on the bar and the gem follows right after it, so the pair sits right of centre
        // by half the gem width.
        if (progressBar.isVisible()) {
            textBuffer.clear();
            // getSlotLimit returns 100 for every index, so the label reads 100.
            textBuffer.append(getSlotLimit(pendingIndex));
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1f, 1f, 1f, getAlpha());

            // Same tablet and phone font scales as the diamond counter, so both numbers match in
            // size.
            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.00048f * 1.3f * 0.8f, getCachedHeight() * 0.0009f * 1.3f * 0.8f);
            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getCachedWidth() * 0.0004f * 1.3f * 0.8f, getCachedHeight() * 0.0009f * 1.3f * 0.8f);
            }

            // Measures the price so startX can centre it on the bar.
            cellGrid.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
            progressBar.getX();
            progressBar.getWidth();
            getCachedWidth();
            float textW = cellGrid.width;
            // Vertical anchor: the bar's middle less 45% of the gem width, as in renderGlow.
            float startY = progressBar.getY() + progressBar.getHeight() * 0.5f - fadeSpeed * getCachedWidth() * easeAmount * 0.45f;
            float startX = progressBar.getX() + progressBar.getWidth() * 0.5f - cellGrid.width * 0.5f;
            // The text is raised by half the gem height plus 45% of its own height above startY,
            // matching the counter's layout.
            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, startX, moveSpeed * 0.5f * getCachedHeight() * easeAmount + startY + cellGrid.height * 0.45f);
            batch.setColor(1f, 1f, 1f, getAlpha());
            // The gem starts right where the measured text ends and uses the same 30 by 32 size at
            // 1000 by 600.
            batch.draw(gemTexture, startX + cellGrid.width, startY, fadeSpeed * getCachedWidth() * easeAmount, moveSpeed * getCachedHeight() * easeAmount);
        }
    }

    // Keyboard shortcuts pick a button and the focused one is drawn; a controller listener is added once.
    private void render2(final Batch batch) {
        // Keyboard handling runs only when navigation is enabled, no dialog is open and the menu
        // reports blocked input. At most one key acts per frame, checked in the order right, left,
        // up, down, Enter, Escape.
        if (gameScreen.isNavigationEnabled()) {
            if (!animating) {
                if (gameScreen.getGameLogic().getMenu().getInputBlocked()) {
                    if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
                        // Right moves focus one step forward in reading order; left, below, moves
                        // it one step back.
                        onUpdate();
                    } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
                        onShow();
                    } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiUpKey())) {
                        // Up calls lowerLevel, which subtracts 3 and so moves one row up in the
                        // three-wide grid: from 4, the bottom middle slot, to 1, the top middle
                        // slot.
                        lowerLevel();
                    } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiDownKey())) {
                        // Down calls raiseLevel, which adds 3: from 1 to 4, and from the bottom
                        // row to the page arrows.
                        raiseLevel();
                    } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey()) && busy) {
                        // Enter clicks the focused actor only when busy is already true from an
                        // earlier frame.
                        onAccept();
                    } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEscKey())) {
                        // Escape gives up keyboard focus and unblocks the menu through closePanel,
                        // which stops this branch from running on later frames.
                        closePanel();
                    }
                    // Focus is set again every frame from actionIndex, so for values 0..7 the
                    // stage focus matches the index after any key handled above.
                    switch (actionIndex) {
                        case 0:
                            getStage().setKeyboardFocus(frameAttackA);
                            break;
                        case 1:
                            getStage().setKeyboardFocus(frameAttackB);
                            break;
                        case 2:
                            getStage().setKeyboardFocus(frameAttackC);
                            break;
                        case 3:
                            getStage().setKeyboardFocus(frameAttackD);
                            break;
                        case 4:
                            getStage().setKeyboardFocus(frameJumpA);
                            break;
                        case 5:
                            getStage().setKeyboardFocus(bottomAnchor);
                            break;
                        case 6:
                            getStage().setKeyboardFocus(decreaseCountButton);
                            break;
                        case 7:
                            getStage().setKeyboardFocus(faceAnchor);
                            break;
                        default:
                            break;
                    }
                    // Draws the highlight over whichever actor holds focus; an actionIndex outside
                    // 0..7 leaves the previous focus, which is still highlighted.
                    if (getStage().getKeyboardFocus() != null) {
                        drawBobbing(batch, getStage().getKeyboardFocus(), false);
                    }
                    // Set after the Enter check, so Enter waits one frame after resetState.
                    busy = true;
                }
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEscKey())) {
                // Escape while the dialog is open closes it without running its callback:
                // animating is cleared and input returns to the menu's screen stack, but no URI is
                // opened.
                animating = false;
                Gdx.input.setInputProcessor(gameScreen.getGameLogic().getMenu().getScreenStack());
            }
        }
        // The controller listener is registered the first frame a controller is present, and
        // listenerPending keeps it from being added twice.
        if (gameScreen.getController() != null && listenerPending) {
            listenerPending = false;
            gameScreen.getController().addListener(new ControllerAdapter() {
                @Override
                public boolean buttonDown(Controller controller, int buttonCode) {
                    // Controller buttons act only in game logic phase 100 with menu entry 2
                    // selected and no dialog open. Each getter returns the button code for one
                    // action, and the first match wins.
                    if (gameScreen.getGameLogic().isPhase(100) && gameScreen.getGameLogic().getMenu().isSelected(2) && !animating) {
                        // The actions mirror the keyboard: right, left, up, down, accept and
                        // close, in that order.
                        if (getGridOffset() == buttonCode) {
                            onUpdate();
                        } else if (getRowLimit() == buttonCode) {
                            onShow();
                        } else if (getCapacity() == buttonCode) {
                            lowerLevel();
                        } else if (getLeftMargin() == buttonCode) {
                            raiseLevel();
                        } else if (getTopMargin() == buttonCode) {
                            onAccept();
                        } else if (getRightMargin() == buttonCode) {
                            closePanel();
                        } else if (getSlotCount() == buttonCode) {
                            // The last two codes press the page arrows directly through clickActor
                            // instead of moving focus to them.
                            clickActor(decreaseCountButton);
                        } else if (getCellWidth() == buttonCode) {
                            clickActor(faceAnchor);
                        }
                    }
                    // Returns the adapter's default result, so the event is not reported as
                    // handled.
                    return super.buttonDown(controller, buttonCode);
                }

                @Override
                public boolean buttonUp(Controller controller, int buttonCode) {
                    return super.buttonUp(controller, buttonCode);
                }
            });
        }
    }

    private void selectState(final int index) {
        // Slot clicks arrive here with isEvent true, so onMoonClicked plays its sounds.
        this.onMoonClicked(index, true);
    }


    /**
     * Turns a slot press into an id and acts on it: an unlocked id becomes the saved selection, a
     * locked one outside campaign mode opens the locked dialog, and a locked one in campaign mode
     * becomes pending for purchase.
     */
    private void onMoonClicked(int localIndex, boolean isEvent) {
        // six entries per page
        int id = localIndex + 6 * this.countLevel;
        // Example: local index 3 on page 4 gives id 27. MoonType.fromId maps that id to the type
        // isUnlocked checks.
        if (isUnlocked(MoonType.fromId(id))) {
            if (isEvent) gameScreen.getEffectPlayer().playSound(23);
            this.pendingIndex = id;
            // A new selection always starts at skin level 1.
            this.currentLevel = 1;
            // The bar hides because nothing needs buying; applySkin(true) then shows the skin and
            // saves pendingIndex.
            this.progressBar.setVisible(false);
            this.applySkin(true);
        } else if (!gameScreen.isCampaignMode()) {
            if (isEvent) gameScreen.getEffectPlayer().playSound(29);
            // animating stops navigation and makes render draw the dialog. pendingIndex stays on
            // the previous selection in this branch.
            animating = true;
            // The callback, run by the dialog, clears animating, returns input to the menu's
            // screen stack and opens getPlatformId() as a URI.
            dialogHost.setContent(gameScreen.translate("TEXT_MONSTER_LOCKED"), gameScreen.translate("TITLE_MONSTER_LOCKED"), null, null, new Runnable() {
                @Override
                public void run() {
                    MoonSprites.this.animating = false;
                    Gdx.input.setInputProcessor(MoonSprites.this.gameScreen.getGameLogic().getMenu().getScreenStack());
                    Gdx.net.openURI(MoonSprites.this.gameScreen.getGame().getPlatformId());
                }
            });
            // The dialog's stage takes the input processor, so the panel's own buttons get no
            // events until it closes.
            Gdx.input.setInputProcessor(dialogHost.getStage());
        } else {
            // Campaign mode: the locked id becomes pending without being saved, and the bar offers
            // it for getSlotLimit coins.
            this.progressBar.setVisible(true);
            this.pendingIndex = id;
            this.currentLevel = 1;
            this.applySkin(false);
        }
    }

    /**
     * Derives every grid, backdrop and row position from the cached size, the content size and the
     * two shifts; draw and drawFrame both call it before using those fields. Left to right the row
     * holds three slot columns, then the backdrop.
     */
    public void computeLayout() {
        this.iconX = (this.offsetY4 + 0.4F) * this.getCachedHeight();
        // With cached height 600, offsetY4 0.02, content height 456 and areaHeight 163.25, originY
        // is 12 + 223.44 - 81.6 = 153.8.
        this.originY = this.offsetY4 * this.getCachedHeight() + this.getContentHeight() * 0.49F - this.areaHeight / 2;
        // Campaign mode moves the top row to 0.38 of the cached height and the backdrop centre to
        // 46.2% of the content height.
        if (gameScreen.isCampaignMode()) {
            this.iconX = (this.offsetY4 + 0.38F) * this.getCachedHeight();
            this.originY = this.offsetY4 * this.getCachedHeight() + this.getContentHeight() * 0.462F - this.areaHeight / 2;
        }
        this.gapSmall = this.getCachedWidth() * 0.008F;
        this.scale2 = this.getCachedHeight() * 0.02F;
        // Bottom row y: 252 - 77.06 - 12 = 162.9 in the running example.
        this.barX = this.iconX - this.offsetY2 - this.scale2;
        this.gapLarge = this.getCachedWidth() * 0.01F;
        // Total row width: three slots, two small gaps, one large gap and the backdrop. At width
        // 1000 with content 760 by 456 it is 232.56 + 16 + 10 + 202.92 = 461.48.
        float totalWidth = 3.0F * this.fadeTime + 2.0F * this.gapSmall + this.gapLarge + this.areaWidth;
        // Centres the row on 170 + 380 = 550, giving columnX1 = 550 - 230.74 = 319.26; columnX2 is
        // then 404.78, columnX3 490.3 and originX 577.82, so the backdrop ends at 780.74, as far
        // right of 550 as columnX1 is left of it.
        this.columnX1 = this.availableHeight * this.getCachedWidth() + this.getContentWidth() * 0.5F - totalWidth * 0.5F;
        this.columnX2 = this.columnX1 + this.fadeTime + this.gapSmall;
        this.columnX3 = this.columnX1 + 2.0F * (this.gapSmall + this.fadeTime);
        this.originX = this.columnX3 + this.fadeTime + this.gapLarge;
    }

    /**
     * Recomputes the layout, creates whichever sprites of the current page are still missing, and
     * applies the pending skin. Sprites from pages visited before are kept, so a revisit only
     * fills gaps left by types unlocked since.
     */
    public void drawFrame() {
        // Runs first because every creation method centres new sprites on originX, originY and the
        // backdrop size.
        this.computeLayout();
        float detailScaleX;
        float detailScaleY;
        float previewScaleX;
        float previewScaleY;
        // Preview scales are 0.6 of the detail scales on phones and about 0.633 on tablets;
        // tablets also use a less tall detail ratio, 0.000486 / 0.000324 = 1.5 against 2.
        if (gameScreen.getGame().isTablet()) {
            detailScaleX = 0.00032400002F;
            detailScaleY = 0.000486F;
            previewScaleX = 0.00020520002F;
            previewScaleY = 0.00030780002F;
        } else {
            detailScaleX = 0.0003F;
            detailScaleY = 0.0006F;
            previewScaleX = 0.00018000002F;
            previewScaleY = 0.00036000003F;
        }

        // Only pages 0 to 5 place anything, but the skin is still applied below.
        switch(this.countLevel) {
            // Only the current page's creation method runs, so the other pages' sprites wait until
            // their page is shown.
            case 0:
                this.spawnMoons(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
                break;
            case 1:
                this.placeMoonSprites(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
                break;
            case 2:
                this.placeMoons(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
                break;
            case 3:
                this.spawnCharacters(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
                break;
            case 4:
                this.createSprites(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
                break;
            case 5:
                this.spawnPins(detailScaleX, detailScaleY, previewScaleX, previewScaleY);
        }

        // Runs for every page, so the arrows and the pending sprite's skin are refreshed even when
        // nothing was created.
        this.applySkin(false);
    }

    @Override
    public void dispose() {
        // Releases the gem texture after the inherited cleanup.
        super.dispose();
        this.disposeAsset(this.gemTexture);
    }

    /**
     * Fills a locked slot outside campaign mode: a wrapped caption built from the translated
     * reward text and the type's code, and the lock icon centred below it.
     */
    public void drawRewardTooltip(Batch batch, Button button, MoonType type) {
        // The caption wraps within 80% of a slot's width, 62 at a slot width of 77.52.
        float width = 0.8F * this.fadeTime;
        textBuffer.clear();
        textBuffer.append(gameScreen.translate("TEXT_DESC_REWARD_MONSTER") + type.getCode());
        // With dimAlpha 0.8 the width factor is 0.00026 * 0.8 * 1.75 = 0.000364 per unit of cached
        // width; tablets then replace only the height factor, 4.9e-4 instead of 5.3108e-4.
        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(0.00026F * this.dimAlpha * 1.75F * this.getCachedWidth(), 5.3108E-4F * this.dimAlpha * 1.75F * this.getCachedHeight());
        if (gameScreen.getGame().isTablet()) {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(0.00026F * this.dimAlpha * 1.75F * this.getCachedWidth(), 4.9E-4F * this.dimAlpha * 1.75F * this.getCachedHeight());
        }

        // White at 0.9 alpha, fixed, so the caption does not follow the panel's fade.
        gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 0.9F);
        // The layout is measured here for its height only; the text itself is drawn by font.draw
        // with the font colour set above, centred (align 1) within the same width.
        this.cellGrid.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer, Color.BLACK, width, 1, true);
        // The caption starts one layout height below the slot's top edge and is centred across the
        // slot.
        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, button.getX() + button.getWidth() * 0.5F - width * 0.5F, button.getY() + button.getHeight() * 1.0F - this.cellGrid.height, width, 1, true);
        // The lock icon is centred across the slot with its centre at 37% of the slot height,
        // about 28.5 above the bottom of a 77 tall slot.
        batch.draw(this.lockerTexture, button.getX() + button.getWidth() * 0.5F - this.iconWidth * 0.5F, button.getY() + button.getHeight() * 0.37F - this.iconHeight * 0.5F, this.iconWidth, this.iconHeight);
    }



	/**
	 * Paints the panel each frame inside render's batch: layout, slot buttons, backdrop, the
	 * page's icons, navigation and purchase buttons, the page's large views, then the pending
	 * character's large view. Campaign mode draws locked icons and views through the screen's
	 * shader and adds the counter and price; otherwise locked slots show a reward caption.
	 */
	public void draw(Batch batch) {

		// Layout is recomputed every frame, so a change to offsetY4 or the shifts shows on the
		// next draw.
		computeLayout();

		// Slot buttons move every frame to the three column x values and the two row y values.
		frameAttackA.setX(columnX1);
		frameAttackA.setY(iconX);

		frameAttackB.setX(columnX2);
		frameAttackB.setY(iconX);

		frameAttackC.setX(columnX3);
		frameAttackC.setY(iconX);

		frameAttackD.setX(columnX1);
		frameAttackD.setY(barX);

		frameJumpA.setX(columnX2);
		frameJumpA.setY(barX);

		bottomAnchor.setX(columnX3);
		bottomAnchor.setY(barX);

		// The backdrop is drawn before any sprite, so every sprite appears over it.
		batch.draw(slotBigTexture, originX, originY, areaWidth, areaHeight);

		// Place the slot icons of the current page
		switch (countLevel) {
		// Icons are centred across their slot with their centre at 40% of the slot height, with
		// small per-sprite changes. Only unlocked icons are moved; the default icon in the first
		// slot needs no check.
		case 0:

			// Positioned with no null check, so drawFrame must have built page 0 before draw shows
			// that page.
			defaultBackSprite
					.setPositionX(frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - defaultBackSprite.getRenderedX() * 0.5f);
			defaultBackSprite
					.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.4f - defaultBackSprite.getRenderedY() * 0.5f);

			if (isUnlocked(MoonType.BLUEMOON)) {

				blueMoonBack.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - blueMoonBack.getRenderedX() * 0.5f);
				blueMoonBack.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.4f - blueMoonBack.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CHIFREMOON)) {

				chifreMoonBack.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - chifreMoonBack.getRenderedX() * 0.5f);
				// The chifre icon sits at 37% of the slot height.
				chifreMoonBack.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.37f - chifreMoonBack.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CAPAMOON)) {

				capaMoonBack.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - capaMoonBack.getRenderedX() * 0.5f);
				capaMoonBack.setPositionY(frameAttackD.getY() + frameAttackD.getHeight() * 0.4f - capaMoonBack.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CARAMOON)) {

				// The cara icon subtracts 0.56 of its width, so it sits slightly left of the slot
				// centre.
				caraMoonBack.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - caraMoonBack.getRenderedX() * 0.56f);
				caraMoonBack.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.4f - caraMoonBack.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.LARAMOON)) {

				laraMoonBack.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - laraMoonBack.getRenderedX() * 0.5f);
				laraMoonBack.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.44f - laraMoonBack.getRenderedY() * 0.5f);
			}

			break;

		// Page 1 icons: cog at 37% and mush at 35% of the slot height, the rest at 40%.
		case 1:
			if (isUnlocked(MoonType.MASKMOON)) {

				maskMoonOverlaySprite.setPositionX(
						frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - maskMoonOverlaySprite.getRenderedX() * 0.5f);
				maskMoonOverlaySprite
						.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.4f - maskMoonOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.JACKMOON)) {

				jackMoonSecond
						.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - jackMoonSecond.getRenderedX() * 0.5f);
				jackMoonSecond.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.4f - jackMoonSecond.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.COGUMOON)) {

				cogMoonSecond.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - cogMoonSecond.getRenderedX() * 0.5f);
				cogMoonSecond.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.37f - cogMoonSecond.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PUNKMOON)) {

				punkMoonSecond.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - punkMoonSecond.getRenderedX() * 0.5f);
				punkMoonSecond.setPositionY(frameAttackD.getY() + frameAttackD.getHeight() * 0.4f - punkMoonSecond.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MUSHMOON)) {

				mushMoonSecond.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - mushMoonSecond.getRenderedX() * 0.5f);
				mushMoonSecond.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.35f - mushMoonSecond.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PEQMOON)) {

				peqMoonOverlaySprite
						.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - peqMoonOverlaySprite.getRenderedX() * 0.5f);
				peqMoonOverlaySprite
						.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.4f - peqMoonOverlaySprite.getRenderedY() * 0.5f);
			}

			break;

		// Page 2 icons: pin at 39%, pig at 38% and coe at 44% of the slot height, the rest at 40%.
		case 2:
			if (isUnlocked(MoonType.CORNMOON)) {

				cornMoonOriginal.setPositionX(frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - cornMoonOriginal.getRenderedX() * 0.5f);
				cornMoonOriginal
						.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.4f - cornMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PINMOON)) {

				pinMoonOriginal.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - pinMoonOriginal.getRenderedX() * 0.5f);
				pinMoonOriginal
						.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.39f - pinMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PIGMOON)) {

				pigMoonOriginal.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - pigMoonOriginal.getRenderedX() * 0.5f);
				pigMoonOriginal
						.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.38f - pigMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.COEMOON)) {

				coeMoonGreen.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - coeMoonGreen.getRenderedX() * 0.5f);
				coeMoonGreen.setPositionY(frameAttackD.getY() + frameAttackD.getHeight() * 0.44f - coeMoonGreen.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CASCOMOON)) {

				casMoonGreen.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - casMoonGreen.getRenderedX() * 0.5f);
				casMoonGreen.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.4f - casMoonGreen.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.TOMAMOON)) {

				tomaMoonOverlaySprite.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - tomaMoonOverlaySprite.getRenderedX() * 0.5f);
				tomaMoonOverlaySprite.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.4f - tomaMoonOverlaySprite.getRenderedY() * 0.5f);
			}
			break;

		// Page 3 icons: mechaPunk at 42.5%, mechaHand at 53% and trident at 38% of the slot
		// height, the rest at 40%.
		case 3:
			if (isUnlocked(MoonType.MECHAMUSH)) {

				mechaMushOverlaySprite
						.setPositionX(frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - mechaMushOverlaySprite.getRenderedX() * 0.5f);
				mechaMushOverlaySprite
						.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.4f - mechaMushOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.HAMER)) {

				hamerOverlaySprite.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - hamerOverlaySprite.getRenderedX() * 0.5f);
				hamerOverlaySprite.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.4f - hamerOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ZORDE)) {

				zordeOverlaySprite.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - zordeOverlaySprite.getRenderedX() * 0.5f);
				zordeOverlaySprite.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.4f - zordeOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MECHAPUNK)) {

				mechaPunkOverlaySprite
						.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - mechaPunkOverlaySprite.getRenderedX() * 0.5f);
				mechaPunkOverlaySprite.setPositionY(
						frameAttackD.getY() + frameAttackD.getHeight() * 0.425f - mechaPunkOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MECHAHAND)) {

				mechaHandOverlaySprite
						.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - mechaHandOverlaySprite.getRenderedX() * 0.5f);
				mechaHandOverlaySprite
						.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.53f - mechaHandOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.TRIDENT)) {

				tridentOverlaySprite.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - tridentOverlaySprite.getRenderedX() * 0.5f);
				tridentOverlaySprite.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.38f - tridentOverlaySprite.getRenderedY() * 0.5f);
			}
			break;

		// Page 4 icons all sit at 44% of the slot height except roboShield at 40%.
		case 4:

			if (isUnlocked(MoonType.BOCA)) {

				bocaOverlaySprite
						.setPositionX(frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - bocaOverlaySprite.getRenderedX() * 0.5f);
				bocaOverlaySprite
						.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.44f - bocaOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.BLUEHAIR)) {

				blueHairOverlaySprite
						.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - blueHairOverlaySprite.getRenderedX() * 0.5f);
				blueHairOverlaySprite
						.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.44f - blueHairOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOGREEN)) {

				roboGreenOverlaySprite
						.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - roboGreenOverlaySprite.getRenderedX() * 0.5f);
				roboGreenOverlaySprite
						.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.44f - roboGreenOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOMODERN)) {

				roboModernOverlaySprite
						.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - roboModernOverlaySprite.getRenderedX() * 0.5f);
				roboModernOverlaySprite
						.setPositionY(frameAttackD.getY() + frameAttackD.getHeight() * 0.44f - roboModernOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.BIGHEAD)) {

				bigHeadOverlaySprite
						.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - bigHeadOverlaySprite.getRenderedX() * 0.5f);
				bigHeadOverlaySprite
						.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.44f - bigHeadOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOSHIELD)) {

				roboShieldOverlaySprite
						.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - roboShieldOverlaySprite.getRenderedX() * 0.5f);
				roboShieldOverlaySprite
						.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.4f - roboShieldOverlaySprite.getRenderedY() * 0.5f);
			}

			break;

		// Page 5 icons sit at 44% of the slot height except purpleMec at 46%.
		case 5:

			if (isUnlocked(MoonType.GREENPIN)) {

				greenPinOverlaySprite.setPositionX(frameAttackA.getX() + frameAttackA.getWidth() * 0.5f - greenPinOverlaySprite.getRenderedX() * 0.5f);
				greenPinOverlaySprite.setPositionY(frameAttackA.getY() + frameAttackA.getHeight() * 0.44f - greenPinOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MASKPIN)) {

				maskPinOverlaySprite.setPositionX(frameAttackB.getX() + frameAttackB.getWidth() * 0.5f - maskPinOverlaySprite.getRenderedX() * 0.5f);
				maskPinOverlaySprite.setPositionY(frameAttackB.getY() + frameAttackB.getHeight() * 0.44f - maskPinOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.DEATHMASK)) {

				deathMaskOverlaySprite.setPositionX(frameAttackD.getX() + frameAttackD.getWidth() * 0.5f - deathMaskOverlaySprite.getRenderedX() * 0.5f);
				deathMaskOverlaySprite.setPositionY(frameAttackD.getY() + frameAttackD.getHeight() * 0.44f - deathMaskOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.LEFEYE)) {

				lefEyeOverlaySprite.setPositionX(frameAttackC.getX() + frameAttackC.getWidth() * 0.5f - lefEyeOverlaySprite.getRenderedX() * 0.5f);
				lefEyeOverlaySprite.setPositionY(frameAttackC.getY() + frameAttackC.getHeight() * 0.44f - lefEyeOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PURPLEMEC)) {

				purpleMecOverlaySprite.setPositionX(frameJumpA.getX() + frameJumpA.getWidth() * 0.5f - purpleMecOverlaySprite.getRenderedX() * 0.5f);
				purpleMecOverlaySprite.setPositionY(frameJumpA.getY() + frameJumpA.getHeight() * 0.46f - purpleMecOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.SUBMOU)) {

				subMouOverlaySprite.setPositionX(bottomAnchor.getX() + bottomAnchor.getWidth() * 0.5f - subMouOverlaySprite.getRenderedX() * 0.5f);
				subMouOverlaySprite.setPositionY(bottomAnchor.getY() + bottomAnchor.getHeight() * 0.44f - subMouOverlaySprite.getRenderedY() * 0.5f);
			}

			break;

		default:
			break;

		}

		// Campaign mode draws all six icons of the page; a locked one goes through the screen's
		// shader, and setShader(null) right after restores the batch's default shader for every
		// draw that follows.
		if (gameScreen.isCampaignMode()) {
			// Locked skins are drawn with the locked shader
			switch (countLevel) {

			case 0:
				defaultBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				if (isUnlocked(MoonType.BLUEMOON))
					blueMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else {
					batch.setShader(gameScreen.getShader());
					blueMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.CHIFREMOON))
					chifreMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else {
					batch.setShader(gameScreen.getShader());
					chifreMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.CAPAMOON))
					capaMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else {
					batch.setShader(gameScreen.getShader());
					capaMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.CARAMOON))
					caraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else {
					batch.setShader(gameScreen.getShader());
					caraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.LARAMOON))
					laraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else {
					batch.setShader(gameScreen.getShader());
					laraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;
			case 1:

				if (isUnlocked(MoonType.MASKMOON)) {

					maskMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					maskMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.JACKMOON)) {

					jackMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					jackMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.COGUMOON)) {

					cogMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					cogMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.PUNKMOON)) {

					punkMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					punkMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.MUSHMOON)) {

					mushMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					mushMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.PEQMOON)) {

					peqMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				} else {
					batch.setShader(gameScreen.getShader());
					peqMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;
			case 2:
				if (isUnlocked(MoonType.CORNMOON)) {
					cornMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					cornMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.PINMOON)) {
					pinMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					pinMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.PIGMOON)) {
					pigMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					pigMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.COEMOON)) {
					coeMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					coeMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.CASCOMOON)) {
					casMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					casMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.TOMAMOON)) {
					tomaMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					tomaMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;
			case 3:
				if (isUnlocked(MoonType.MECHAMUSH)) {
					mechaMushOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					mechaMushOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.HAMER)) {
					hamerOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					hamerOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.ZORDE)) {
					zordeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					zordeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.MECHAPUNK)) {
					mechaPunkOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					mechaPunkOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.MECHAHAND)) {
					mechaHandOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					mechaHandOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.TRIDENT)) {
					tridentOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					tridentOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;
			case 4:

				if (isUnlocked(MoonType.BOCA)) {
					bocaOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					bocaOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.BLUEHAIR)) {
					blueHairOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					blueHairOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.ROBOGREEN)) {
					roboGreenOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					roboGreenOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.ROBOMODERN)) {
					roboModernOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					roboModernOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.BIGHEAD)) {
					bigHeadOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					bigHeadOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}
				if (isUnlocked(MoonType.ROBOSHIELD)) {
					roboShieldOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					roboShieldOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;
			case 5:

				if (isUnlocked(MoonType.GREENPIN)) {
					greenPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					greenPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.MASKPIN)) {
					maskPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					maskPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.DEATHMASK)) {
					deathMaskOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					deathMaskOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.LEFEYE)) {
					lefEyeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					lefEyeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.PURPLEMEC)) {
					purpleMecOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					purpleMecOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				if (isUnlocked(MoonType.SUBMOU)) {
					subMouOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				} else {
					batch.setShader(gameScreen.getShader());
					subMouOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
					batch.setShader(null);
				}

				break;

			default:
				break;
			}
		} else {

			// Outside campaign mode a locked slot shows drawRewardTooltip instead of its icon; the
			// default icon in the first slot of page 0 is drawn without a check.
			switch (countLevel) {

			case 0:
				defaultBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);

				if (isUnlocked(MoonType.BLUEMOON))
					blueMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.BLUEMOON);

				if (isUnlocked(MoonType.CHIFREMOON))
					chifreMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.CHIFREMOON);

				if (isUnlocked(MoonType.CAPAMOON))
					capaMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.CAPAMOON);

				if (isUnlocked(MoonType.CARAMOON))
					caraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.CARAMOON);

				if (isUnlocked(MoonType.LARAMOON))
					laraMoonBack.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.LARAMOON);

				break;
			case 1:

				if (isUnlocked(MoonType.MASKMOON))
					maskMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackA, MoonType.MASKMOON);

				if (isUnlocked(MoonType.JACKMOON))
					jackMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.JACKMOON);

				if (isUnlocked(MoonType.COGUMOON))
					cogMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.COGUMOON);

				if (isUnlocked(MoonType.PUNKMOON))
					punkMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.PUNKMOON);

				if (isUnlocked(MoonType.MUSHMOON))
					mushMoonSecond.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.MUSHMOON);

				if (isUnlocked(MoonType.PEQMOON))
					peqMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.PEQMOON);

				break;
			case 2:

				if (isUnlocked(MoonType.CORNMOON))
					cornMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackA, MoonType.CORNMOON);

				if (isUnlocked(MoonType.PINMOON))
					pinMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.PINMOON);

				if (isUnlocked(MoonType.PIGMOON))
					pigMoonOriginal.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.PIGMOON);

				if (isUnlocked(MoonType.COEMOON))
					coeMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.COEMOON);

				if (isUnlocked(MoonType.CASCOMOON))
					casMoonGreen.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.CASCOMOON);

				if (isUnlocked(MoonType.TOMAMOON))
					tomaMoonOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.TOMAMOON);
				break;
			case 3:

				if (isUnlocked(MoonType.MECHAMUSH))
					mechaMushOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackA, MoonType.MECHAMUSH);

				if (isUnlocked(MoonType.HAMER))
					hamerOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.HAMER);

				if (isUnlocked(MoonType.ZORDE))
					zordeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.ZORDE);

				if (isUnlocked(MoonType.MECHAPUNK))
					mechaPunkOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.MECHAPUNK);

				if (isUnlocked(MoonType.MECHAHAND))
					mechaHandOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.MECHAHAND);

				if (isUnlocked(MoonType.TRIDENT))
					tridentOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.TRIDENT);
				break;
			case 4:

				if (isUnlocked(MoonType.BOCA))
					bocaOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackA, MoonType.BOCA);

				if (isUnlocked(MoonType.BLUEHAIR))
					blueHairOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.BLUEHAIR);

				if (isUnlocked(MoonType.ROBOGREEN))
					roboGreenOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.ROBOGREEN);

				if (isUnlocked(MoonType.ROBOMODERN))
					roboModernOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.ROBOMODERN);

				if (isUnlocked(MoonType.BIGHEAD))
					bigHeadOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.BIGHEAD);

				if (isUnlocked(MoonType.ROBOSHIELD))
					roboShieldOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.ROBOSHIELD);
				break;
			case 5:
				if (isUnlocked(MoonType.GREENPIN))
					greenPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackA, MoonType.GREENPIN);

				if (isUnlocked(MoonType.MASKPIN))
					maskPinOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackB, MoonType.MASKPIN);

				if (isUnlocked(MoonType.DEATHMASK))
					deathMaskOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackD, MoonType.DEATHMASK);

				if (isUnlocked(MoonType.LEFEYE))
					lefEyeOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameAttackC, MoonType.LEFEYE);

				if (isUnlocked(MoonType.PURPLEMEC))
					purpleMecOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, frameJumpA, MoonType.PURPLEMEC);

				if (isUnlocked(MoonType.SUBMOU))
					subMouOverlaySprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				else
					drawRewardTooltip(batch, bottomAnchor, MoonType.SUBMOU);

				break;

			default:
				break;

			}
		}

		// The lower button is offset from the center column and the bottom row. x = columnX2 + 0.7
		// * fadeTime and y = barX - 0.8 * offsetY2. With columnX2 400, fadeTime 100, barX 200 and
		// offsetY2 50, that gives (470, 160).
		faceAnchor.setX(columnX2 + fadeTime * 0.7f);
		faceAnchor.setY(barX - offsetY2 * 0.8f);

		// This button sits to the left of faceAnchor with a gap of 5% of the cached width. It
		// must be placed after faceAnchor. With faceAnchor x 470, a width of 60 and a cached
		// width of 1000, its x is 470 - 60 - 50 = 360.
		decreaseCountButton.setX(faceAnchor.getX() - decreaseCountButton.getWidth() - getCachedWidth() * 0.05f);
		decreaseCountButton.setY(faceAnchor.getY());

		// This button sits at 62% across the area and shares faceAnchor's y. That is why it comes
		// after faceAnchor. With originX 0 and areaWidth 600, its x is 372.
		increaseLevelButton.setX(originX + areaWidth * 0.62f);
		increaseLevelButton.setY(faceAnchor.getY());

		// This uses the same gap rule as decreaseCountButton, measured from increaseLevelButton, so it must
		// follow increaseLevelButton.
		decreaseLevelButton.setX(increaseLevelButton.getX() - decreaseLevelButton.getWidth() - getCachedWidth() * 0.05f);
		decreaseLevelButton.setY(increaseLevelButton.getY());

		// The bar is centered across the area and vertically on decreaseCountButton, so it depends on
		// that button already being placed. With originX 0, areaWidth 600 and a bar width of 200,
		// its x is 300 - 100 = 200.
		progressBar.setX(originX + areaWidth * 0.5f - progressBar.getWidth() / 2);
		progressBar.setY(decreaseCountButton.getY() + decreaseCountButton.getHeight() * 0.5f - progressBar.getHeight() * 0.5f);

		// Center the large preview sprites of the current page
		switch (countLevel) {

		// Large views of the current page are re-centred each frame at 50% across and 40% up the
		// backdrop, with per-type changes: lara at 42% up, cog at 38% up, and zorde, mechaPunk,
		// mechaHand and trident at 47% across.
		case 0:

			defaultFrontSprite
					.setPositionX(originX + areaWidth * 0.5f - defaultFrontSprite.getRenderedX() * 0.5f);
			defaultFrontSprite
					.setPositionY(originY + areaHeight * 0.4f - defaultFrontSprite.getRenderedY() * 0.5f);

			if (isUnlocked(MoonType.BLUEMOON)) {

				blueMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - blueMoonBackSprite.getRenderedX() * 0.5f);
				blueMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - blueMoonBackSprite.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.CHIFREMOON)) {

				chifreMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - chifreMoonBackSprite.getRenderedX() * 0.5f);
				chifreMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - chifreMoonBackSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CAPAMOON)) {

				capaMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - capaMoonBackSprite.getRenderedX() * 0.5f);
				capaMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - capaMoonBackSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.CARAMOON)) {

				caraMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - caraMoonBackSprite.getRenderedX() * 0.5f);
				caraMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - caraMoonBackSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.LARAMOON)) {

				laraMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - laraMoonBackSprite.getRenderedX() * 0.5f);
				laraMoonBackSprite
						.setPositionY(originY + areaHeight * 0.42f - laraMoonBackSprite.getRenderedY() * 0.5f);
			}

			break;
		case 1:

			if (isUnlocked(MoonType.MASKMOON)) {

				maskMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - maskMoonFirst.getRenderedX() * 0.5f);
				maskMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - maskMoonFirst.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.JACKMOON)) {

				jackMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - jackMoonFirst.getRenderedX() * 0.5f);
				jackMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - jackMoonFirst.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.COGUMOON)) {

				cogMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - cogMoonFirst.getRenderedX() * 0.5f);
				cogMoonFirst.setPositionY(
						originY + areaHeight * 0.38f - cogMoonFirst.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PUNKMOON)) {

				punkMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - punkMoonFirst.getRenderedX() * 0.5f);
				punkMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - punkMoonFirst.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MUSHMOON)) {

				mushMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - mushMoonFirst.getRenderedX() * 0.5f);
				mushMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - mushMoonFirst.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PEQMOON)) {

				peqMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - peqMoonFirst.getRenderedX() * 0.5f);
				peqMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - peqMoonFirst.getRenderedY() * 0.5f);
			}

			break;
		case 2:

			if (isUnlocked(MoonType.CORNMOON)) {

				cornMoon.setPositionX(originX + areaWidth * 0.5f - cornMoon.getRenderedX() * 0.5f);
				cornMoon.setPositionY(originY + areaHeight * 0.4f - cornMoon.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PINMOON)) {

				pinMoon.setPositionX(originX + areaWidth * 0.5f - pinMoon.getRenderedX() * 0.5f);
				pinMoon.setPositionY(originY + areaHeight * 0.4f - pinMoon.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PIGMOON)) {

				pigMoon.setPositionX(originX + areaWidth * 0.5f - pigMoon.getRenderedX() * 0.5f);
				pigMoon.setPositionY(originY + areaHeight * 0.4f - pigMoon.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.COEMOON)) {

				coeMoon.setPositionX(originX + areaWidth * 0.5f - coeMoon.getRenderedX() * 0.5f);
				coeMoon.setPositionY(originY + areaHeight * 0.4f - coeMoon.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.CASCOMOON)) {

				casMoon.setPositionX(originX + areaWidth * 0.5f - casMoon.getRenderedX() * 0.5f);
				casMoon.setPositionY(originY + areaHeight * 0.4f - casMoon.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.TOMAMOON)) {

				tomaMoonSprite.setPositionX(originX + areaWidth * 0.5f - tomaMoonSprite.getRenderedX() * 0.5f);
				tomaMoonSprite.setPositionY(originY + areaHeight * 0.4f - tomaMoonSprite.getRenderedY() * 0.5f);
			}

			break;
		case 3:

			if (isUnlocked(MoonType.MECHAMUSH)) {

				mechaMushPrimary.setPositionX(originX + areaWidth * 0.5f - mechaMushPrimary.getRenderedX() * 0.5f);
				mechaMushPrimary.setPositionY(originY + areaHeight * 0.4f - mechaMushPrimary.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.HAMER)) {

				hamerPrimary.setPositionX(originX + areaWidth * 0.5f - hamerPrimary.getRenderedX() * 0.5f);
				hamerPrimary.setPositionY(originY + areaHeight * 0.4f - hamerPrimary.getRenderedY() * 0.5f);
			}

			// Zorde, mechaPunk, mechaHand and trident each use 47% across; their heights are 45%,
			// 45%, 53% and 41%.
			if (isUnlocked(MoonType.ZORDE)) {

				zordeSprite.setPositionX(originX + areaWidth * 0.47f - zordeSprite.getRenderedX() * 0.5f);
				zordeSprite.setPositionY(originY + areaHeight * 0.45f - zordeSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MECHAPUNK)) {

				mechaPunkPrimary
						.setPositionX(originX + areaWidth * 0.47f - mechaPunkPrimary.getRenderedX() * 0.5f);
				mechaPunkPrimary
						.setPositionY(originY + areaHeight * 0.45f - mechaPunkPrimary.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.MECHAHAND)) {

				mechaHandPrimary
						.setPositionX(originX + areaWidth * 0.47f - mechaHandPrimary.getRenderedX() * 0.5f);
				mechaHandPrimary
						.setPositionY(originY + areaHeight * 0.53f - mechaHandPrimary.getRenderedY() * 0.5f);
			}
			if (isUnlocked(MoonType.TRIDENT)) {

				tridentSprite.setPositionX(originX + areaWidth * 0.47f - tridentSprite.getRenderedX() * 0.5f);
				tridentSprite.setPositionY(originY + areaHeight * 0.41f - tridentSprite.getRenderedY() * 0.5f);
			}

			break;

		case 4:

			if (isUnlocked(MoonType.BOCA)) {

				bocaLeft.setPositionX(originX + areaWidth * 0.5f - bocaLeft.getRenderedX() * 0.5f);
				bocaLeft.setPositionY(originY + areaHeight * 0.4f - bocaLeft.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.BLUEHAIR)) {

				blueHairLeft.setPositionX(originX + areaWidth * 0.5f - blueHairLeft.getRenderedX() * 0.5f);
				blueHairLeft.setPositionY(originY + areaHeight * 0.4f - blueHairLeft.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOGREEN)) {

				roboGreenSprite.setPositionX(originX + areaWidth * 0.5f - roboGreenSprite.getRenderedX() * 0.5f);
				roboGreenSprite.setPositionY(originY + areaHeight * 0.4f - roboGreenSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOMODERN)) {

				roboModernSprite
						.setPositionX(originX + areaWidth * 0.5f - roboModernSprite.getRenderedX() * 0.5f);
				roboModernSprite
						.setPositionY(originY + areaHeight * 0.4f - roboModernSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.BIGHEAD)) {

				bigHeadLeft.setPositionX(originX + areaWidth * 0.5f - bigHeadLeft.getRenderedX() * 0.5f);
				bigHeadLeft.setPositionY(originY + areaHeight * 0.4f - bigHeadLeft.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.ROBOSHIELD)) {

				roboShieldSprite
						.setPositionX(originX + areaWidth * 0.5f - roboShieldSprite.getRenderedX() * 0.5f);
				roboShieldSprite
						.setPositionY(originY + areaHeight * 0.4f - roboShieldSprite.getRenderedY() * 0.5f);
			}

			break;
		case 5:
			if (isUnlocked(MoonType.GREENPIN)) {
				greenPinSprite.setPositionX(
						originX + areaWidth * 0.5f - greenPinSprite.getRenderedX() * 0.5f);
				greenPinSprite.setPositionY(
						originY + areaHeight * 0.4f - greenPinSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.MASKPIN)) {
				maskPinSprite.setPositionX(
						originX + areaWidth * 0.5f - maskPinSprite.getRenderedX() * 0.5f);
				maskPinSprite.setPositionY(
						originY + areaHeight * 0.4f - maskPinSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.DEATHMASK)) {

				deathMaskSprite.setPositionX(originX + areaWidth * 0.5f - deathMaskSprite.getRenderedX() * 0.5f);
				deathMaskSprite.setPositionY(originY + areaHeight * 0.4f - deathMaskSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.LEFEYE)) {

				lefEyeSprite.setPositionX(
						originX + areaWidth * 0.5f - lefEyeSprite.getRenderedX() * 0.5f);
				lefEyeSprite.setPositionY(
						originY + areaHeight * 0.4f - lefEyeSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.PURPLEMEC)) {

				purpleMecSprite.setPositionX(
						originX + areaWidth * 0.5f - purpleMecSprite.getRenderedX() * 0.5f);
				purpleMecSprite.setPositionY(
						originY + areaHeight * 0.4f - purpleMecSprite.getRenderedY() * 0.5f);
			}

			if (isUnlocked(MoonType.SUBMOU)) {

				subMouSprite.setPositionX(
						originX + areaWidth * 0.5f - subMouSprite.getRenderedX() * 0.5f);
				subMouSprite.setPositionY(
						originY + areaHeight * 0.4f - subMouSprite.getRenderedY() * 0.5f);
			}
			break;

		default:
			break;

		}
		// The view drawn is picked by pendingIndex, not by the page on screen, so the selection
		// stays visible while browsing other pages; its position is then whatever its own page set
		// last.
		if (!gameScreen.isCampaignMode()) {

			// Outside campaign mode the pending view is drawn only if it exists; ids outside 1..36
			// draw nothing.
			switch (pendingIndex) {
			case 1:
				if (isNotNull(defaultFrontSprite))
					defaultFrontSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 2:
				if (isNotNull(blueMoonBackSprite))
					blueMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 3:
				if (isNotNull(chifreMoonBackSprite))
					chifreMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 4:
				if (isNotNull(capaMoonBackSprite))
					capaMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 5:
				if (isNotNull(caraMoonBackSprite))
					caraMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 6:
				if (isNotNull(laraMoonBackSprite))
					laraMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 7:
				if (isNotNull(maskMoonFirst))
					maskMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 8:
				if (isNotNull(jackMoonFirst))
					jackMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 9:
				if (isNotNull(cogMoonFirst))
					cogMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 10:
				if (isNotNull(punkMoonFirst))
					punkMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 11:
				if (isNotNull(mushMoonFirst))
					mushMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 12:
				if (isNotNull(peqMoonFirst))
					peqMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 13:
				if (isNotNull(cornMoon))
					cornMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 14:
				if (isNotNull(pinMoon))
					pinMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 15:
				if (isNotNull(pigMoon))
					pigMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 16:
				if (isNotNull(coeMoon))
					coeMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 17:
				if (isNotNull(casMoon))
					casMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 18:
				if (isNotNull(tomaMoonSprite))
					tomaMoonSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 19:
				if (isNotNull(mechaMushPrimary))
					mechaMushPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 20:
				if (isNotNull(hamerPrimary))
					hamerPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 21:
				if (isNotNull(zordeSprite))
					zordeSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 22:
				if (isNotNull(mechaPunkPrimary))
					mechaPunkPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 23:
				if (isNotNull(mechaHandPrimary))
					mechaHandPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 24:
				if (isNotNull(tridentSprite))
					tridentSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 25:
				if (isNotNull(bocaLeft))
					bocaLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 26:
				if (isNotNull(blueHairLeft))
					blueHairLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 27:
				if (isNotNull(roboGreenSprite))
					roboGreenSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 28:
				if (isNotNull(roboModernSprite))
					roboModernSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 29:
				if (isNotNull(bigHeadLeft))
					bigHeadLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 30:
				if (isNotNull(roboShieldSprite))
					roboShieldSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 31:
				if (isNotNull(greenPinSprite))
					greenPinSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 32:
				if (isNotNull(maskPinSprite))
					maskPinSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 33:
				if (isNotNull(lefEyeSprite))
					lefEyeSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 34:
				if (isNotNull(deathMaskSprite))
					deathMaskSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 35:
				if (isNotNull(purpleMecSprite))
					purpleMecSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 36:
				if (isNotNull(subMouSprite))
					subMouSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;

			}
		} else {
			// Campaign mode draws the pending view even when its type is locked, through the
			// screen's shader; setShader(null) follows each shaded case, so the shader does not
			// reach later draws.
			switch (pendingIndex) {
			// Id 1 is the default view and is drawn with no shader and no unlock check.
			case 1:
				defaultFrontSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				break;
			case 2:
				if (!isUnlocked(MoonType.BLUEMOON))
					batch.setShader(gameScreen.getShader());
				blueMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 3:
				if (!isUnlocked(MoonType.CHIFREMOON))
					batch.setShader(gameScreen.getShader());
				chifreMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 4:
				if (!isUnlocked(MoonType.CAPAMOON))
					batch.setShader(gameScreen.getShader());
				capaMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 5:
				if (!isUnlocked(MoonType.CARAMOON))
					batch.setShader(gameScreen.getShader());
				caraMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 6:
				if (!isUnlocked(MoonType.LARAMOON))
					batch.setShader(gameScreen.getShader());
				laraMoonBackSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 7:
				if (!isUnlocked(MoonType.MASKMOON))
					batch.setShader(gameScreen.getShader());
				maskMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 8:
				if (!isUnlocked(MoonType.JACKMOON))
					batch.setShader(gameScreen.getShader());
				jackMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 9:
				if (!isUnlocked(MoonType.COGUMOON))
					batch.setShader(gameScreen.getShader());
				cogMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 10:
				if (!isUnlocked(MoonType.PUNKMOON))
					batch.setShader(gameScreen.getShader());
				punkMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 11:
				if (!isUnlocked(MoonType.MUSHMOON))
					batch.setShader(gameScreen.getShader());
				mushMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 12:
				if (!isUnlocked(MoonType.PEQMOON))
					batch.setShader(gameScreen.getShader());
				peqMoonFirst.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 13:
				if (!isUnlocked(MoonType.CORNMOON))
					batch.setShader(gameScreen.getShader());
				cornMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 14:
				if (!isUnlocked(MoonType.PINMOON))
					batch.setShader(gameScreen.getShader());
				pinMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 15:
				if (!isUnlocked(MoonType.PIGMOON))
					batch.setShader(gameScreen.getShader());
				pigMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 16:
				if (!isUnlocked(MoonType.COEMOON))
					batch.setShader(gameScreen.getShader());
				coeMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 17:
				if (!isUnlocked(MoonType.CASCOMOON))
					batch.setShader(gameScreen.getShader());
				casMoon.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 18:
				if (!isUnlocked(MoonType.TOMAMOON))
					batch.setShader(gameScreen.getShader());
				tomaMoonSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 19:
				if (!isUnlocked(MoonType.MECHAMUSH))
					batch.setShader(gameScreen.getShader());
				mechaMushPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 20:
				if (!isUnlocked(MoonType.HAMER))
					batch.setShader(gameScreen.getShader());
				hamerPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 21:
				if (!isUnlocked(MoonType.ZORDE))
					batch.setShader(gameScreen.getShader());
				zordeSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 22:
				if (!isUnlocked(MoonType.MECHAPUNK))
					batch.setShader(gameScreen.getShader());
				mechaPunkPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 23:
				if (!isUnlocked(MoonType.MECHAHAND))
					batch.setShader(gameScreen.getShader());
				mechaHandPrimary.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 24:
				if (!isUnlocked(MoonType.TRIDENT))
					batch.setShader(gameScreen.getShader());
				tridentSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 25:
				if (!isUnlocked(MoonType.BOCA))
					batch.setShader(gameScreen.getShader());
				bocaLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 26:
				if (!isUnlocked(MoonType.BLUEHAIR))
					batch.setShader(gameScreen.getShader());
				blueHairLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 27:
				if (!isUnlocked(MoonType.ROBOGREEN))
					batch.setShader(gameScreen.getShader());
				roboGreenSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 28:
				if (!isUnlocked(MoonType.ROBOMODERN))
					batch.setShader(gameScreen.getShader());
				roboModernSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 29:
				if (!isUnlocked(MoonType.BIGHEAD))
					batch.setShader(gameScreen.getShader());
				bigHeadLeft.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 30:
				if (!isUnlocked(MoonType.ROBOSHIELD))
					batch.setShader(gameScreen.getShader());
				roboShieldSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 31:
				if (!isUnlocked(MoonType.GREENPIN))
					batch.setShader(gameScreen.getShader());
				greenPinSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 32:
				if (!isUnlocked(MoonType.MASKPIN))
					batch.setShader(gameScreen.getShader());
				maskPinSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			// Indices 33 and 34 do not follow the field declaration order: 33 shows lefEyeSprite
			// for LEFEYE and 34 shows deathMaskSprite for DEATHMASK. Reading the page 5 grid left to
			// right, top row first, gives GREENPIN, MASKPIN, LEFEYE, DEATHMASK, PURPLEMEC, SUBMOU.
			// That is exactly the order of indices 31..36, so this pairing matches the slot
			// layout.
			case 33:
				if (!isUnlocked(MoonType.LEFEYE))
					batch.setShader(gameScreen.getShader());
				lefEyeSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 34:
				if (!isUnlocked(MoonType.DEATHMASK))
					batch.setShader(gameScreen.getShader());
				deathMaskSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 35:
				if (!isUnlocked(MoonType.PURPLEMEC))
					batch.setShader(gameScreen.getShader());
				purpleMecSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;
			case 36:
				if (!isUnlocked(MoonType.SUBMOU))
					batch.setShader(gameScreen.getShader());
				subMouSprite.drawWithRenderer(batch, gameScreen.getGameManager().getSkeletonRenderer(), false);
				batch.setShader(null);
				break;

			}

			// The counter and the price are drawn last, over the pending view, and only in
			// campaign mode.
			renderGlow(batch);
			renderBar(batch);
		}
	}


	/**
	 * Returns 100 whatever index is passed, so each purchase costs 100 coins and renderBar shows
	 * 100.
	 */
	public int getSlotLimit(int pending) {
		return 100;
	}

	/**
	 * Puts focus back on the first slot and clears busy, so Enter is ignored on the next
	 * navigation frame.
	 */
	public void resetState() {
		actionIndex = 0;
		busy = false;
	}

	/**
	 * Nothing extra happens when the fade-out finishes.
	 */
	@Override
	public void onFadeOutComplete() {
	}

	/**
	 * True while the locked dialog is open.
	 */
	public boolean isAnimating() {
		return animating;
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * Reports the unlock-all flag read from the save at construction.
	 */
	public boolean isGemsEnabled() {
		return gemsEnabled;
	}

	/**
	 * Draws the translated collection title in white with the title renderer's font, near the top
	 * of the content area.
	 */
	public void drawTitle(Batch batch) {
		textBuffer.clear();
		textBuffer.append(gameScreen.translate("TITLE_MONSTER_COLLECTION"));
		gameScreen.getGameManager().getTitleRenderer().getFont().setColor(1.0f, 1.0f, 1.0f, 1.0f);

		// Scale font proportionally to view
		if (gameScreen.getGame().isTablet()) {
			// Tablet and phone differ in both factors, 1.7 against 1.8 and 0.00048 against 0.0004,
			// so the tablet title is about 13% wider and 6% shorter in scale.
			gameScreen.getGameManager().getTitleRenderer().getFont().getData().setScale(
					getCachedWidth() * 0.00048f * 1.7f * 0.8f,
					getCachedHeight() * 0.0009f * 1.7f * 0.8f
			);
		} else {
			gameScreen.getGameManager().getTitleRenderer().getFont().getData().setScale(
					getCachedWidth() * 0.0004f * 1.8f * 0.8f,
					getCachedHeight() * 0.0009f * 1.8f * 0.8f
			);
		}

		// Measures the title so the draw call can centre it.
		cellGrid.setText(gameScreen.getGameManager().getTitleRenderer().getFont(), textBuffer);
		// The text is centred on 0.396 of the view width, then shifted by availableHeight. With width
		// 1000, width 200 and availableHeight 0.17, x is 396 - 100 + 170 = 466.
		gameScreen.getGameManager().getTitleRenderer().getFont().draw(batch, textBuffer, getCachedWidth() * 0.8f * 0.495f - cellGrid.width / 2f + availableHeight * getCachedWidth(),
				getCachedHeight() * 0.8f * 0.948f - cellGrid.height / 2f + offsetY4 * getCachedHeight());
	}

	/**
	 * Reloads the saved id and resets the skin level. countLevel is left alone; updateCountLevel
	 * derives the page from pendingIndex.
	 */
	public void prepareSelection() {
		pendingIndex = gameScreen.getSave().getSaveData().getActorIndex();
		currentLevel = 1;
	}

	/**
	 * Changes the vertical shift; the next computeLayout, renderGlow and drawTitle use it, and
	 * onPreRender copies it into offsetY3.
	 */
	public void setOffsetY4(final float offsetY4) {
		this.offsetY4 = offsetY4;
	}

	/**
	 * Atlases of every moon type other than NONE and the saved selection are passed to unload, and
	 * only where contains reports true for the path; the selected moon's atlas stays loaded. The fields
	 * are then set to null, so applySkin finds no sprite and only refreshes the arrows until they
	 * are assigned again.
	 */
	public void clearSprites() {
		// Unload the atlases of every moon type except the selected one
		final int selectedMoon = gameScreen.getSave().getSaveData().getActorIndex();
		for (final MoonType type : MoonType.values()) {
			if (!MoonType.NONE.equals(type) && type.getId() != selectedMoon) {
				// The atlas path is the type's sprite path with the ".atlas" suffix; contains
				// guards the unload call.
				final String atlasPath = type.getSpritePath(".atlas");
				if (gameScreen.getAssets().getAssetManager().contains(atlasPath)) {
					gameScreen.getAssets().getAssetManager().unload(atlasPath);
				}
			}
		}
		// Every sprite field becomes null below, so drawFrame must run again before draw shows
		// page 0, since draw uses defaultBackSprite without a null check.
		this.defaultFrontSprite = null;
		this.blueMoonBackSprite = null;
		this.chifreMoonBackSprite = null;
		this.capaMoonBackSprite = null;
		this.caraMoonBackSprite = null;
		this.laraMoonBackSprite = null;
		this.defaultBackSprite = null;
		this.blueMoonBack = null;
		this.chifreMoonBack = null;
		this.capaMoonBack = null;
		this.caraMoonBack = null;
		this.laraMoonBack = null;
		this.maskMoonFirst = null;
		this.jackMoonFirst = null;
		this.cogMoonFirst = null;
		this.punkMoonFirst = null;
		this.mushMoonFirst = null;
		this.peqMoonFirst = null;
		this.maskMoonOverlaySprite = null;
		this.jackMoonSecond = null;
		this.cogMoonSecond = null;
		this.punkMoonSecond = null;
		this.mushMoonSecond = null;
		this.peqMoonOverlaySprite = null;
		this.cornMoon = null;
		this.pinMoon = null;
		this.pigMoon = null;
		this.coeMoon = null;
		this.casMoon = null;
		this.tomaMoonSprite = null;
		this.cornMoonOriginal = null;
		this.pinMoonOriginal = null;
		this.pigMoonOriginal = null;
		this.coeMoonGreen = null;
		this.casMoonGreen = null;
		this.tomaMoonOverlaySprite = null;
		this.mechaMushPrimary = null;
		this.hamerPrimary = null;
		this.zordeSprite = null;
		this.mechaPunkPrimary = null;
		this.mechaHandPrimary = null;
		this.tridentSprite = null;
		this.mechaMushOverlaySprite = null;
		this.hamerOverlaySprite = null;
		this.zordeOverlaySprite = null;
		this.mechaPunkOverlaySprite = null;
		this.mechaHandOverlaySprite = null;
		this.tridentOverlaySprite = null;
		this.bocaLeft = null;
		this.blueHairLeft = null;
		this.roboGreenSprite = null;
		this.roboModernSprite = null;
		this.bigHeadLeft = null;
		this.roboShieldSprite = null;
		this.bocaOverlaySprite = null;
		this.blueHairOverlaySprite = null;
		this.roboGreenOverlaySprite = null;
		this.roboModernOverlaySprite = null;
		this.bigHeadOverlaySprite = null;
		this.roboShieldOverlaySprite = null;
		this.greenPinSprite = null;
		this.maskPinSprite = null;
		this.deathMaskSprite = null;
		this.lefEyeSprite = null;
		this.purpleMecSprite = null;
		this.subMouSprite = null;
		this.greenPinOverlaySprite = null;
		this.maskPinOverlaySprite = null;
		this.deathMaskOverlaySprite = null;
		this.lefEyeOverlaySprite = null;
		this.purpleMecOverlaySprite = null;
		this.subMouOverlaySprite = null;
	}

	// Shows the pending skin on the sprite of the current level and refreshes the arrows
	public void applySkin(final boolean commit) {
		// Ids map to large views in page order, six per page, with 33 and 34 taken by the LEFEYE
		// and DEATHMASK views.
		final PhysicsActor sprite;
		switch (pendingIndex) {
			case 1:
				sprite = defaultFrontSprite;
				break;
			case 2:
				sprite = blueMoonBackSprite;
				break;
			case 3:
				sprite = chifreMoonBackSprite;
				break;
			case 4:
				sprite = capaMoonBackSprite;
				break;
			case 5:
				sprite = caraMoonBackSprite;
				break;
			case 6:
				sprite = laraMoonBackSprite;
				break;
			case 7:
				sprite = maskMoonFirst;
				break;
			case 8:
				sprite = jackMoonFirst;
				break;
			case 9:
				sprite = cogMoonFirst;
				break;
			case 10:
				sprite = punkMoonFirst;
				break;
			case 11:
				sprite = mushMoonFirst;
				break;
			case 12:
				sprite = peqMoonFirst;
				break;
			case 13:
				sprite = cornMoon;
				break;
			case 14:
				sprite = pinMoon;
				break;
			case 15:
				sprite = pigMoon;
				break;
			case 16:
				sprite = coeMoon;
				break;
			case 17:
				sprite = casMoon;
				break;
			case 18:
				sprite = tomaMoonSprite;
				break;
			case 19:
				sprite = mechaMushPrimary;
				break;
			case 20:
				sprite = hamerPrimary;
				break;
			case 21:
				sprite = zordeSprite;
				break;
			case 22:
				sprite = mechaPunkPrimary;
				break;
			case 23:
				sprite = mechaHandPrimary;
				break;
			case 24:
				sprite = tridentSprite;
				break;
			case 25:
				sprite = bocaLeft;
				break;
			case 26:
				sprite = blueHairLeft;
				break;
			case 27:
				sprite = roboGreenSprite;
				break;
			case 28:
				sprite = roboModernSprite;
				break;
			case 29:
				sprite = bigHeadLeft;
				break;
			case 30:
				sprite = roboShieldSprite;
				break;
			case 31:
				sprite = greenPinSprite;
				break;
			case 32:
				sprite = maskPinSprite;
				break;
			case 33:
				sprite = lefEyeSprite;
				break;
			case 34:
				sprite = deathMaskSprite;
				break;
			case 35:
				sprite = purpleMecSprite;
				break;
			case 36:
				sprite = subMouSprite;
				break;
			// Any value outside 1..36 has no sprite, so maxLevel keeps its previous value.
			default:
				sprite = null;
				break;
		}
		// A null sprite, either a locked type or a page not built yet, skips the skin step.
		if (sprite != null) {
			// The skin list must have an entry at currentLevel; with currentLevel 2 the third
			// skin's name is applied.
			final String skinName = ((Skin) sprite.getSprite().getSkins().get(currentLevel)).getName();
			// Highest skin index the arrows allow: the count in getSkins() minus one. With 4 skins
			// maxLevel is 3 and currentLevel moves through 1..3; index 0 is never reached through
			// the arrows.
			maxLevel = sprite.getSprite().getSkins().size - 1;
			// setSlotsToSetupPose after setSkin resets the slots so the new skin's attachments
			// show at once.
			sprite.getSpriteNode().setSkin(skinName);
			sprite.getSpriteNode().setSlotsToSetupPose();
		}
		// The arrows are refreshed even when no sprite was found.
		updateArrows();
		// This saves pendingIndex, not currentLevel, so the chosen skin index is not stored.
		if (commit) commitSelection();
	}

	@Override
	public void onPreRender() {
		super.onPreRender();
		// After the inherited pre-render step, fixes the horizontal shift at about 0.17 of the
		// cached width for this panel and for the inherited offsetX2; offsetY3 follows offsetY4.
		availableHeight = 0.16999999f;
		offsetX2 = 0.16999999f;
		offsetY3 = offsetY4;
	}

	/**
	 * Shows or hides the four arrows from the current level and page; each pair is skipped while
	 * its buttons do not exist yet.
	 */
	public void updateArrows() {
		if (increaseLevelButton != null && decreaseLevelButton != null) {
			// With one usable skin or none, both arrows get setVisible(false) whatever currentLevel is.
			if (maxLevel > 1) {
				// With maxLevel 3: level 3 shows only the decrease arrow, level 1 only the
				// increase arrow, and level 2 both.
				if (currentLevel >= maxLevel) {
					increaseLevelButton.setVisible(false);
					decreaseLevelButton.setVisible(true);
				} else if (currentLevel <= 1) {
					decreaseLevelButton.setVisible(false);
					increaseLevelButton.setVisible(true);
				} else {
					decreaseLevelButton.setVisible(true);
					increaseLevelButton.setVisible(true);
				}
			} else {
				increaseLevelButton.setVisible(false);
				decreaseLevelButton.setVisible(false);
			}
		}
		if (faceAnchor != null && decreaseCountButton != null) {
			// countLevel runs from 0 to 5, so its ends get the same one-sided treatment as
			// currentLevel.
			if (countLevel >= 5) {
				faceAnchor.setVisible(false);
				decreaseCountButton.setVisible(true);
			} else if (countLevel <= 0) {
				decreaseCountButton.setVisible(false);
				faceAnchor.setVisible(true);
			} else {
				decreaseCountButton.setVisible(true);
				faceAnchor.setVisible(true);
			}
		}
	}

	/**
	 * Chooses the page holding pendingIndex: 1..6 give 0, 7..12 give 1, and so on up to 31..36
	 * giving 5. Any value of 6 or less gives 0, and a value above 36 leaves the page unchanged.
	 */
	public void updateCountLevel(final boolean updateNewFacesTitles) {
		if (pendingIndex <= 6) {
			countLevel = 0;
		} else if (pendingIndex > 6 && pendingIndex <= 12) {
			countLevel = 1;
		} else if (pendingIndex > 12 && pendingIndex <= 18) {
			countLevel = 2;
		} else if (pendingIndex > 18 && pendingIndex <= 24) {
			countLevel = 3;
		} else if (pendingIndex > 24 && pendingIndex <= 30) {
			countLevel = 4;
		} else if (pendingIndex > 30 && pendingIndex <= 36) {
			countLevel = 5;
		}
		updateArrows();
		// When asked, drawFrame builds that page's sprites and applies the skin right away.
		if (updateNewFacesTitles) drawFrame();
	}

	/**
	 * Writes pendingIndex as the selected character and saves at once; every committing applySkin,
	 * including the one after a purchase, ends here.
	 */
	public void commitSelection() {
		gameScreen.getSave().getSaveData().setActorIndex(pendingIndex);
		gameScreen.getSave().save();
	}

	/**
	 * Releases keyboard focus and unblocks the menu, which stops render2's keyboard branch on
	 * later frames, then plays sound 45.
	 */
	protected void closePanel() {
		this.getStage().setKeyboardFocus(null);
		gameScreen.getGameLogic().getMenu().setInputBlocked(false);
		gameScreen.getEffectPlayer().playSound(45);
	}

	/**
	 * A type counts as unlocked when the reward handler says so, or for every type when the
	 * unlock-all flag from the save is set.
	 */
	public boolean isUnlocked(final MoonType item) {
		if (gameScreen.getMonsterRewardHandler().isUnlocked(item)) {
			return true;
		}
		return gemsEnabled;
	}

	/**
	 * Moves focus down one row: 0..2 go to 3..5, 3 goes to 6 and 4 to 7, while 5, 6 and 7 end on
	 * 7.
	 */
	protected void raiseLevel() {
		if (actionIndex < 8) {
			if (actionIndex + 3 < 8) {
				actionIndex += 3;
				gameScreen.getEffectPlayer().playSound(45);
				// When isVisible() is false on the target button, the index is moved to its neighbour and
				// the sound plays a second time.
				if (actionIndex == 6 && !decreaseCountButton.isVisible()) {
					actionIndex = 7;
					gameScreen.getEffectPlayer().playSound(45);
				} else if (actionIndex == 7 && !faceAnchor.isVisible()) {
					actionIndex = 6;
					gameScreen.getEffectPlayer().playSound(45);
				}
			} else {
				// The sound plays here even when actionIndex was already 7.
				actionIndex = 7;
				gameScreen.getEffectPlayer().playSound(45);
			}
		}
	}

	/**
	 * Moves focus up one row: 3..5 go to 0..2, 6 to 3 and 7 to 4; the top row stays put with no
	 * sound.
	 */
	protected void lowerLevel() {
		if (actionIndex < 8) {
			if (actionIndex - 3 >= 0) {
				actionIndex -= 3;
				gameScreen.getEffectPlayer().playSound(45);
			}
		}
	}

	/**
	 * Steps down one at a time until actionIndex reaches frameCount. From 7 it jumps straight to 5
	 * when decreaseCountButton.isVisible() is false.
	 */
	@Override
	protected void onShow() {
		// Example: from 3, the bottom left slot, a left press moves to 2, the top right slot,
		// since indexes run in reading order.
		if (actionIndex == 7 && !decreaseCountButton.isVisible()) {
			actionIndex = 5;
			gameScreen.getEffectPlayer().playSound(45);
		} else if (actionIndex > frameCount) {
			actionIndex -= 1;
			gameScreen.getEffectPlayer().playSound(45);
		}
	}

	/**
	 * Steps up one at a time until actionIndex reaches frameIndex. From 5 it jumps to 7 when
	 * decreaseCountButton.isVisible() is false, mirroring onShow.
	 */
	@Override
	protected void onUpdate() {
		// From 5 the next step is 6, decreaseCountButton, unless that button is hidden on page 0,
		// in which case focus jumps to faceAnchor at 7.
		if (actionIndex == 5 && !decreaseCountButton.isVisible()) {
			actionIndex = 7;
			gameScreen.getEffectPlayer().playSound(45);
		} else if (actionIndex < frameIndex) {
			actionIndex += 1;
			gameScreen.getEffectPlayer().playSound(45);
		}
	}

	@Override
	public void render(final Batch batch) {

		// Draws the inherited panel first, then this panel's content in its own batch pass.
		super.render(batch);
		// draw and drawTitle must run between begin and end. render2 runs after end, and dialogHost is
		// drawn last so it appears over the panel.
		batch.begin();
		draw(batch);
		drawTitle(batch);
		batch.end();
		render2(batch);

		// The dialog is drawn after everything else while it is open.
		if (animating) {
			dialogHost.render(batch);
		}
	}

	// Fires a full click on every visible, focused actor of the stage
	@Override
	protected void onAccept() {
		// The stage keeps a single keyboard focus, so at most one actor receives the events.
		// Firing touchDown and then touchUp gives listeners the press and release in order; a
		// focused actor that is hidden is skipped.
		for (final Actor a : getStage().getActors()) {
			if (a.hasKeyboardFocus() && a.isVisible()) {
				final InputEvent down = new InputEvent();
				down.setType(InputEvent.Type.touchDown);
				a.fire(down);
				final InputEvent up = new InputEvent();
				up.setType(InputEvent.Type.touchUp);
				a.fire(up);
			}
		}
	}
}
