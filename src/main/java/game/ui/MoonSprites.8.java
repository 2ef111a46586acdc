package game.ui;

import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;
import o2.p_2;
import v1.n_2;
import w1.o_2;

public class MoonSprites extends FadingPanel {
    private final CustomDialog dialogHost;
    float originX;
    float originY;
    float iconX;
    private float offsetY2;
    private float offsetY4;
    float barX;
    float gapSmall;
    float scale2;
    float gapLarge;
    float columnX1;
    float columnX2;
    float columnX3;
    private float fadeTime;
    private float areaWidth;
    private float areaHeight;
    private float iconWidth;
    private float iconHeight;
    private final float maxWidth;
    private final w1.e_2 cellGrid;
    private p_2 progressBar;
    private final int rowCount;
    private final int colCount;
    private float dimAlpha;
    public int frameCount;
    private int pendingIndex;
    private int currentLevel;
    private int selectionState;
    private int maxLevel;
    boolean busy;
    private float availableHeight;
    private IndexedPhysicsActor cornMoon;
    private o_2 lockerTexture;
    private n_2 gemTexture;
    private boolean animating;

    private void onMoonClicked(int localIndex, boolean isEvent) {
        // six entries per page
        int id = localIndex + 6 * this.currentLevel;
        if (isUnlocked(MoonType.fromId(id))) {
            if (isEvent) game2.getAudio().play(23);
            this.pendingIndex = id;
            this.selectionState = 1;
            this.progressBar.Z(false);
            this.setBusy(true);
        } else if (!game2.isPreviewMode()) {
            if (isEvent) game2.getAudio().play(29);
            // Stays true until the dialog callback runs and opens the store link.
            animating = true;
            dialogHost.setContent(game2.getText("TEXT_MONSTER_LOCKED"), game2.getText("TITLE_MONSTER_LOCKED"), null, null, new Runnable() {
                @Override
                public void run() {
                    MoonSprites.this.animating = false;
                    m1.i_2.d.i(MoonSprites.this.game2.getPlatform().getStoreInfo().getLink());
                }
            });
        } else {
            this.progressBar.Z(true);
            this.pendingIndex = id;
            this.selectionState = 1;
            this.setBusy(false);
        }
    }

    public void computeLayout() {
        this.iconX = (this.offsetY4 + 0.4F) * this.getCachedHeight();
        this.originY = this.offsetY4 * this.getCachedHeight() + this.getContentHeight() * 0.49F - this.areaHeight / 2;
        if (game2.isPreviewMode()) {
            // Preview mode replaces both values from the lines above, so it must stay after them.
            this.iconX = (this.offsetY4 + 0.38F) * this.getCachedHeight();
            this.originY = this.offsetY4 * this.getCachedHeight() + this.getContentHeight() * 0.462F - this.areaHeight / 2;
        }
        this.gapSmall = this.getCachedWidth() * 0.008F;
        this.scale2 = this.getCachedHeight() * 0.02F;
        // Reads iconX, so it must follow the preview override.
        this.barX = this.iconX - this.offsetY2 - this.scale2;
        this.gapLarge = this.getCachedWidth() * 0.01F;
        // The row is three columns of fadeTime, two small gaps, one large gap, then areaWidth. For
        // example, 100, 8, 10 and 200 give 300 + 16 + 10 + 200 = 526.
        float totalWidth = 3.0F * this.fadeTime + 2.0F * this.gapSmall + this.gapLarge + this.areaWidth;
        // Centres that row: with width 526 the columns start at +0, +108 and +216, and originX
        // sits at +326.
        this.columnX1 = this.availableHeight * this.getCachedWidth() + this.getContentWidth() * 0.5F - totalWidth * 0.5F;
        this.columnX2 = this.columnX1 + this.fadeTime + this.gapSmall;
        this.columnX3 = this.columnX1 + 2.0F * (this.gapSmall + this.fadeTime);
        this.originX = this.columnX3 + this.fadeTime + this.gapLarge;
    }

    public void drawFrame() {
        this.computeLayout();
        float wizardSpeed;
        float dragonSpeed;
        float kingSpeed;
        float roninSpeed;
        if (game2.getDisplay().isWide()) {
            wizardSpeed = 0.00032400002F;
            dragonSpeed = 0.000486F;
            kingSpeed = 0.00020520002F;
            roninSpeed = 0.00030780002F;
        } else {
            wizardSpeed = 0.0003F;
            dragonSpeed = 0.0006F;
            kingSpeed = 0.00018000002F;
            roninSpeed = 0.00036000003F;
        }

        // Only levels 0 to 5 place anything, but busy is still cleared below.
        switch(this.currentLevel) {
            case 0:
                this.spawnMoons(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
                break;
            case 1:
                this.placeMoonSprites(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
                break;
            case 2:
                this.placeMoons(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
                break;
            case 3:
                this.spawnCharacters(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
                break;
            case 4:
                this.createSprites(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
                break;
            case 5:
                this.spawnPins(wizardSpeed, dragonSpeed, kingSpeed, roninSpeed);
        }

        this.setBusy(false);
    }

    @Override
    public void dispose() {
        super.dispose();
        this.disposeAsset(this.gemTexture);
    }

    public void drawRewardTooltip(w1.b_2 batch, o2.a_2 button, MoonType type) {
        float width = 0.8F * this.fadeTime;
        textBuffer.clear();
        textBuffer.m(game2.getText("TEXT_DESC_REWARD_MONSTER") + type.getCode());
        game2.getAssets().getFonts().getDefault().m().m(0.00026F * this.dimAlpha * 1.75F * this.getCachedWidth(), 5.3108E-4F * this.dimAlpha * 1.75F * this.getCachedHeight());
        // Wide displays keep the horizontal scale and shrink only the vertical one.
        if (game2.getDisplay().isWide()) {
            game2.getAssets().getFonts().getDefault().m().m(0.00026F * this.dimAlpha * 1.75F * this.getCachedWidth(), 4.9E-4F * this.dimAlpha * 1.75F * this.getCachedHeight());
        }

        game2.getAssets().getFonts().getDefault().I(1.0F, 1.0F, 1.0F, 0.9F);
        // The text is measured first so its height can place it in the call below.
        this.cellGrid.i(game2.getAssets().getFonts().getDefault(), textBuffer, v1.b_2.i, width, 1, true);
        // The text's top is its measured height below the button's upper edge.
        game2.getAssets().getFonts().getDefault().f(batch, textBuffer, button.H() + button.G() * 0.5F - width * 0.5F, button.I() + button.v() * 1.0F - this.cellGrid.e, width, 1, true);
        // The lock icon is centred horizontally and sits at 37% of the button height.
        batch.M(this.lockerTexture, button.H() + button.G() * 0.5F - this.iconWidth * 0.5F, button.I() + button.v() * 0.37F - this.iconHeight * 0.5F, this.iconWidth, this.iconHeight);
    }

}
