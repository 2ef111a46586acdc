package game.ui;

import app.blocks.BlockType;

import app.characters.MoonType;

import app.sprite.IndexedPhysicsActor;

import melribex.MelriBex;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.controllers.Controller;

import com.badlogic.gdx.controllers.ControllerAdapter;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Batch;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import widgets.ImageButton2;

import widgets.PanelButton;

// Spawns the pin sprites, draws the gem counter and the focused button,
// and handles keyboard and controller shortcuts.
public class MoonSprites extends FadingPanel {

    private ImageButton2 faceAnchor;
    private ImageButton2 decreaseCountButton;
    private ImageButton2 frameAttackA;
    private ImageButton2 frameAttackB;
    private ImageButton2 frameAttackC;
    private ImageButton2 frameAttackD;
    private ImageButton2 frameJumpA;
    private ImageButton2 bottomAnchor;
    private PanelButton progressBar;
    float originX;
    float originY;
    float iconX;
    float scale2;
    float columnX1;
    float columnX2;
    float columnX3;
    private final GlyphLayout cellGrid;
    private final int colCount;
    private final float baseScale;
    boolean busy;
    private float offsetY4;
    private int maxLevel;
    private float availableHeight;
    private int pendingIndex;
    private boolean animating;
    private float fadeSpeed;
    private float moveSpeed;
    private float easeAmount;
    private IndexedPhysicsActor effectSprite1;
    private IndexedPhysicsActor effectSprite2;
    private IndexedPhysicsActor deathMask1;
    private IndexedPhysicsActor effectSprite4;
    private IndexedPhysicsActor effectSprite5;
    private IndexedPhysicsActor effectSprite6;
    private IndexedPhysicsActor effectSprite7;
    private IndexedPhysicsActor effectSprite8;
    private IndexedPhysicsActor deathMask2;
    private IndexedPhysicsActor effectSprite10;
    private IndexedPhysicsActor effectSprite11;
    private IndexedPhysicsActor effectSprite12;
    private int actionIndex;
    private boolean listenerPending;
    private final DialogHost dialogHost;
    private float fadeTime;
    private float areaWidth;
    private float areaHeight;
    private Texture gemTexture;
    private TextureRegion glowImage;

    // Creates each pin sprite that is still missing and whose moon type is available.
    private void spawnPins(float widthA, float heightA, float widthB, float heightB) {
        // Each pin type has two sprites: one sized from widthA and heightA, the other from widthB
        // and heightB. A sprite that already exists is kept, so repeated calls only fill gaps, for
        // example after a moon type becomes available.
        if (isNull(this.effectSprite1) && isMoonTypeAvailable(MoonType.GREENPIN)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.GREENPIN;
            this.effectSprite1 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            // Pins are made 1.6 times the given size, so a widthA of 50 gives a sprite 80 wide.
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.effectSprite1.setSize(width, height);
            this.effectSprite1.setWidth(width);
            this.effectSprite1.setHeight(height);
            // A centred origin makes rotation and scaling pivot on the middle of the sprite.
            this.effectSprite1.setOrigin(this.effectSprite1.getWidth() / 2.0F, this.effectSprite1.getHeight() / 2.0F);
            // The body size also carries the panel's scale, unlike the drawn size set above.
            this.effectSprite1.setBodyHeight(height * getScaleY());
            this.effectSprite1.setBodyWidth(width * getScaleX());
            this.effectSprite1.setVisible(true);
            // Track 0 with looping on, so the idle animation keeps repeating.
            this.effectSprite1.getAnimationState().setAnimation(0, "Idle", true);
            // The sprite is centred horizontally in the area, and the next line puts its middle at
            // 40% of the area height. With originX 0, areaWidth 400 and a width of 80, x = 200 -
            // 40 = 160.
            this.effectSprite1.setX(originX + areaWidth * 0.5F - this.effectSprite1.getWidth() * 0.5F);
            this.effectSprite1.setY(originY + areaHeight * 0.4F - this.effectSprite1.getHeight() * 0.5F);
            // Physics is off so the body stays where it was placed.
            this.effectSprite1.setPhysicsEnabled(false);
            this.effectSprite1.getSkeleton().setSkin("original");
        }

        // The second sprite of a type uses the B size but the same position rule, so both sprites
        // of a pair sit centred on one spot.
        if (isNull(this.effectSprite7) && isMoonTypeAvailable(MoonType.GREENPIN)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.GREENPIN;
            this.effectSprite7 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.effectSprite7.setSize(width, height);
            this.effectSprite7.setWidth(width);
            this.effectSprite7.setHeight(height);
            this.effectSprite7.setOrigin(this.effectSprite7.getWidth() / 2.0F, this.effectSprite7.getHeight() / 2.0F);
            this.effectSprite7.setBodyHeight(height * getScaleY());
            this.effectSprite7.setBodyWidth(width * getScaleX());
            this.effectSprite7.setVisible(true);
            this.effectSprite7.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite7.setX(originX + areaWidth * 0.5F - this.effectSprite7.getWidth() * 0.5F);
            this.effectSprite7.setY(originY + areaHeight * 0.4F - this.effectSprite7.getHeight() * 0.5F);
            this.effectSprite7.setPhysicsEnabled(false);
            this.effectSprite7.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite2) && isMoonTypeAvailable(MoonType.MASKPIN)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.MASKPIN;
            this.effectSprite2 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.effectSprite2.setSize(width, height);
            this.effectSprite2.setWidth(width);
            this.effectSprite2.setHeight(height);
            this.effectSprite2.setOrigin(this.effectSprite2.getWidth() / 2.0F, this.effectSprite2.getHeight() / 2.0F);
            this.effectSprite2.setBodyHeight(height * getScaleY());
            this.effectSprite2.setBodyWidth(width * getScaleX());
            this.effectSprite2.setVisible(true);
            this.effectSprite2.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite2.setX(originX + areaWidth * 0.5F - this.effectSprite2.getWidth() * 0.5F);
            this.effectSprite2.setY(originY + areaHeight * 0.4F - this.effectSprite2.getHeight() * 0.5F);
            this.effectSprite2.setPhysicsEnabled(false);
            this.effectSprite2.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite8) && isMoonTypeAvailable(MoonType.MASKPIN)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.MASKPIN;
            this.effectSprite8 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.effectSprite8.setSize(width, height);
            this.effectSprite8.setWidth(width);
            this.effectSprite8.setHeight(height);
            this.effectSprite8.setOrigin(this.effectSprite8.getWidth() / 2.0F, this.effectSprite8.getHeight() / 2.0F);
            this.effectSprite8.setBodyHeight(height * getScaleY());
            this.effectSprite8.setBodyWidth(width * getScaleX());
            this.effectSprite8.setVisible(true);
            this.effectSprite8.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite8.setX(originX + areaWidth * 0.5F - this.effectSprite8.getWidth() * 0.5F);
            this.effectSprite8.setY(originY + areaHeight * 0.4F - this.effectSprite8.getHeight() * 0.5F);
            this.effectSprite8.setPhysicsEnabled(false);
            this.effectSprite8.getSkeleton().setSkin("original");
        }

        // Death masks use 1.5 instead of 1.6, so a heightA of 40 gives 60.
        if (isNull(this.deathMask1) && isMoonTypeAvailable(MoonType.DEATHMASK)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.DEATHMASK;
            this.deathMask1 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthA * 1.5F;
            float height = heightA * 1.5F;
            this.deathMask1.setSize(width, height);
            this.deathMask1.setWidth(width);
            this.deathMask1.setHeight(height);
            this.deathMask1.setOrigin(this.deathMask1.getWidth() / 2.0F, this.deathMask1.getHeight() / 2.0F);
            this.deathMask1.setBodyHeight(height * getScaleY());
            this.deathMask1.setBodyWidth(width * getScaleX());
            this.deathMask1.setVisible(true);
            this.deathMask1.getAnimationState().setAnimation(0, "Idle", true);
            this.deathMask1.setX(originX + areaWidth * 0.5F - this.deathMask1.getWidth() * 0.5F);
            this.deathMask1.setY(originY + areaHeight * 0.4F - this.deathMask1.getHeight() * 0.5F);
            this.deathMask1.setPhysicsEnabled(false);
            this.deathMask1.getSkeleton().setSkin("original");
        }

        if (isNull(this.deathMask2) && isMoonTypeAvailable(MoonType.DEATHMASK)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.DEATHMASK;
            this.deathMask2 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.5F;
            float height = 1.5F * heightB;
            this.deathMask2.setSize(width, height);
            this.deathMask2.setWidth(width);
            this.deathMask2.setHeight(height);
            this.deathMask2.setOrigin(this.deathMask2.getWidth() / 2.0F, this.deathMask2.getHeight() / 2.0F);
            this.deathMask2.setBodyHeight(height * getScaleY());
            this.deathMask2.setBodyWidth(width * getScaleX());
            this.deathMask2.setVisible(true);
            this.deathMask2.getAnimationState().setAnimation(0, "Idle", true);
            this.deathMask2.setX(originX + areaWidth * 0.5F - this.deathMask2.getWidth() * 0.5F);
            this.deathMask2.setY(originY + areaHeight * 0.4F - this.deathMask2.getHeight() * 0.5F);
            this.deathMask2.setPhysicsEnabled(false);
            this.deathMask2.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite4) && isMoonTypeAvailable(MoonType.LEFEYE)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.LEFEYE;
            this.effectSprite4 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.effectSprite4.setSize(width, height);
            this.effectSprite4.setWidth(width);
            this.effectSprite4.setHeight(height);
            this.effectSprite4.setOrigin(this.effectSprite4.getWidth() / 2.0F, this.effectSprite4.getHeight() / 2.0F);
            this.effectSprite4.setBodyHeight(height * getScaleY());
            this.effectSprite4.setBodyWidth(width * getScaleX());
            this.effectSprite4.setVisible(true);
            this.effectSprite4.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite4.setX(originX + areaWidth * 0.5F - this.effectSprite4.getWidth() * 0.5F);
            this.effectSprite4.setY(originY + areaHeight * 0.4F - this.effectSprite4.getHeight() * 0.5F);
            this.effectSprite4.setPhysicsEnabled(false);
            this.effectSprite4.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite10) && isMoonTypeAvailable(MoonType.LEFEYE)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.LEFEYE;
            this.effectSprite10 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.effectSprite10.setSize(width, height);
            this.effectSprite10.setWidth(width);
            this.effectSprite10.setHeight(height);
            this.effectSprite10.setOrigin(this.effectSprite10.getWidth() / 2.0F, this.effectSprite10.getHeight() / 2.0F);
            this.effectSprite10.setBodyHeight(height * getScaleY());
            this.effectSprite10.setBodyWidth(width * getScaleX());
            this.effectSprite10.setVisible(true);
            this.effectSprite10.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite10.setX(originX + areaWidth * 0.5F - this.effectSprite10.getWidth() * 0.5F);
            this.effectSprite10.setY(originY + areaHeight * 0.4F - this.effectSprite10.getHeight() * 0.5F);
            this.effectSprite10.setPhysicsEnabled(false);
            this.effectSprite10.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite5) && isMoonTypeAvailable(MoonType.PURPLEMEC)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.PURPLEMEC;
            this.effectSprite5 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.effectSprite5.setSize(width, height);
            this.effectSprite5.setWidth(width);
            this.effectSprite5.setHeight(height);
            this.effectSprite5.setOrigin(this.effectSprite5.getWidth() / 2.0F, this.effectSprite5.getHeight() / 2.0F);
            this.effectSprite5.setBodyHeight(height * getScaleY());
            this.effectSprite5.setBodyWidth(width * getScaleX());
            this.effectSprite5.setVisible(true);
            this.effectSprite5.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite5.setX(originX + areaWidth * 0.5F - this.effectSprite5.getWidth() * 0.5F);
            this.effectSprite5.setY(originY + areaHeight * 0.4F - this.effectSprite5.getHeight() * 0.5F);
            this.effectSprite5.setPhysicsEnabled(false);
            this.effectSprite5.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite11) && isMoonTypeAvailable(MoonType.PURPLEMEC)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.PURPLEMEC;
            this.effectSprite11 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.6F;
            float height = heightB * 1.6F;
            this.effectSprite11.setSize(width, height);
            this.effectSprite11.setWidth(width);
            this.effectSprite11.setHeight(height);
            this.effectSprite11.setOrigin(this.effectSprite11.getWidth() / 2.0F, this.effectSprite11.getHeight() / 2.0F);
            this.effectSprite11.setBodyHeight(height * getScaleY());
            this.effectSprite11.setBodyWidth(width * getScaleX());
            this.effectSprite11.setVisible(true);
            this.effectSprite11.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite11.setX(originX + areaWidth * 0.5F - this.effectSprite11.getWidth() * 0.5F);
            this.effectSprite11.setY(originY + areaHeight * 0.4F - this.effectSprite11.getHeight() * 0.5F);
            this.effectSprite11.setPhysicsEnabled(false);
            this.effectSprite11.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite6) && isMoonTypeAvailable(MoonType.SUBMOU)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.SUBMOU;
            this.effectSprite6 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthA * 1.6F;
            float height = heightA * 1.6F;
            this.effectSprite6.setSize(width, height);
            this.effectSprite6.setWidth(width);
            this.effectSprite6.setHeight(height);
            this.effectSprite6.setOrigin(this.effectSprite6.getWidth() / 2.0F, this.effectSprite6.getHeight() / 2.0F);
            this.effectSprite6.setBodyHeight(height * getScaleY());
            this.effectSprite6.setBodyWidth(width * getScaleX());
            this.effectSprite6.setVisible(true);
            this.effectSprite6.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite6.setX(originX + areaWidth * 0.5F - this.effectSprite6.getWidth() * 0.5F);
            this.effectSprite6.setY(originY + areaHeight * 0.4F - this.effectSprite6.getHeight() * 0.5F);
            this.effectSprite6.setPhysicsEnabled(false);
            this.effectSprite6.getSkeleton().setSkin("original");
        }

        if (isNull(this.effectSprite12) && isMoonTypeAvailable(MoonType.SUBMOU)) {
            MelriBex loader = game2.getResources().getMelriBex();
            BlockType type = BlockType.SUBMOU;
            this.effectSprite12 = (IndexedPhysicsActor) loader.createActor(type.getAssetName(), type);
            float width = widthB * 1.6F;
            float height = 1.6F * heightB;
            this.effectSprite12.setSize(width, height);
            this.effectSprite12.setWidth(width);
            this.effectSprite12.setHeight(height);
            this.effectSprite12.setOrigin(this.effectSprite12.getWidth() / 2.0F, this.effectSprite12.getHeight() / 2.0F);
            this.effectSprite12.setBodyHeight(height * getScaleY());
            this.effectSprite12.setBodyWidth(width * getScaleX());
            this.effectSprite12.setVisible(true);
            this.effectSprite12.getAnimationState().setAnimation(0, "Idle", true);
            this.effectSprite12.setX(originX + areaWidth * 0.5F - this.effectSprite12.getWidth() * 0.5F);
            this.effectSprite12.setY(originY + areaHeight * 0.4F - this.effectSprite12.getHeight() * 0.5F);
            this.effectSprite12.setPhysicsEnabled(false);
            this.effectSprite12.getSkeleton().setSkin("original");
        }

    }

    /**
     * Draws the glow backdrop with the player's gem count and a gem icon on it.
     */
    private void renderGlow(final Batch batch) {
        // Glow size follows the panel scale. glowX is the horizontal centre, so cx shifts left by
        // half the width. glowY is the bottom edge, at 71% of the content height plus the scaled
        // offset.
        float glowW = getScaleX() * 0.129f * 0.8f;
        float glowH = getScaleY() * 0.1013f * 0.8f;
        float glowX = availableHeight * getScaleX() + getContentWidth() / 2.0f;
        float glowY = offsetY4 * getScaleY() + getContentHeight() * 0.71f;

        float cx = glowX - glowW * 0.5f;
        float cy = glowY;
        batch.draw(glowImage, cx, cy, glowW, glowH);

        tint.clear();
        tint.set(game2.getUserData().getWallet().getGems());
        // Text alpha follows the panel alpha so the label fades along with it.
        game2.getAssets().getFonts().getMainFont().setColor(1f, 1f, 1f, getAlpha());

        if (game2.getPlatform().isDesktop()) {
            // The main font is shared and keeps this scale after drawing, so any other draw with
            // it must set its own scale. Desktop uses 0.00048 horizontally against 0.0004
            // elsewhere. Since 1.3 * 0.8 = 1.04, a scaleX of 1000 gives about 0.499 on desktop and
            // 0.416 otherwise. The vertical scale is the same on both.
            game2.getAssets().getFonts().getMainFont().getData().setScale(getScaleX() * 0.00048f * 1.3f * 0.8f, getScaleY() * 0.0009f * 1.3f * 0.8f);
        } else {
            game2.getAssets().getFonts().getMainFont().getData().setScale(getScaleX() * 0.0004f * 1.3f * 0.8f, getScaleY() * 0.0009f * 1.3f * 0.8f);
        }

        // setScale has to run before setText, because the layout measures the text at the font's
        // current scale and the centring below depends on that width and height.
        cellGrid.setText(game2.getAssets().getFonts().getMainFont(), tint);
        // Text and gem icon are centred together as one group. With an icon width of 40 (fadeSpeed
        // * scaleX * easeAmount) and a text width of 60 around a centre of 500, textX = 500 - 50 =
        // 450. The icon is drawn at 450 and the text at 490.
        float textX = cx + glowW * 0.5f - (fadeSpeed * getScaleX() * easeAmount + cellGrid.width) * 0.5f;
        float textY = cy + glowH * 0.5f - fadeSpeed * getScaleX() * easeAmount * 0.45f;
        game2.getAssets().getFonts().getMainFont().draw(batch, tint, textX + fadeSpeed * getScaleX() * easeAmount, textY + moveSpeed * 0.5f * getScaleY() * easeAmount + cellGrid.height * 0.45f);
        // The batch colour takes the panel alpha so the gem icon fades in step with the text.
        batch.setColor(1f, 1f, 1f, getAlpha());
        float gemX = textX;
        float gemY = textY;
        batch.draw(gemTexture, gemX, gemY, fadeSpeed * getScaleX() * easeAmount, moveSpeed * getScaleY() * easeAmount);
    }

    // Draws the value label and the gem icon centred on the progress bar.
    private void renderBar(final Batch batch) {
        // Nothing, neither label nor icon, is drawn while the bar is hidden.
        if (progressBar.isVisible()) {
            tint.clear();
            tint.set(frameFor(pendingIndex));
            game2.getAssets().getFonts().getMainFont().setColor(1f, 1f, 1f, getAlpha());

            if (game2.getPlatform().isDesktop()) {
                game2.getAssets().getFonts().getMainFont().getData().setScale(getScaleX() * 0.00048f * 1.3f * 0.8f, getScaleY() * 0.0009f * 1.3f * 0.8f);
            } else {
                game2.getAssets().getFonts().getMainFont().getData().setScale(getScaleX() * 0.0004f * 1.3f * 0.8f, getScaleY() * 0.0009f * 1.3f * 0.8f);
            }

            cellGrid.setText(game2.getAssets().getFonts().getMainFont(), tint);
            progressBar.getX();
            progressBar.getWidth();
            getScaleX();
            float textW = cellGrid.width;
            float startY = progressBar.getY() + progressBar.getHeight() * 0.5f - fadeSpeed * getScaleX() * easeAmount * 0.45f;
            // Only the label is centred here. The icon is drawn from the label's right edge, so
            // the pair sits right of the bar's centre by half the icon width. With a bar centre of
            // 300 and a text width of 60, the text spans 270 to 330 and the icon starts at 330.
            float startX = progressBar.getX() + progressBar.getWidth() * 0.5f - cellGrid.width * 0.5f;
            game2.getAssets().getFonts().getMainFont().draw(batch, tint, startX, moveSpeed * 0.5f * getScaleY() * easeAmount + startY + cellGrid.height * 0.45f);
            batch.setColor(1f, 1f, 1f, getAlpha());
            batch.draw(gemTexture, startX + cellGrid.width, startY, fadeSpeed * getScaleX() * easeAmount, moveSpeed * getScaleY() * easeAmount);
        }
    }

    // Keyboard shortcuts pick a button and the focused one is drawn; a controller listener is added once.
    private void render2(final Batch batch) {
        // Keyboard shortcuts are read only while keyboard input is active, but the controller
        // setup further down runs either way.
        if (game2.isKeyboardActive()) {
            // While animating, every shortcut is ignored except the bottom anchor key below. That
            // key ends the animation state and hands input back to the current screen's processor.
            if (!animating) {
                if (game2.getScreenManager().getCurrentScreen().isActive()) {
                    // The else-if chain handles at most one shortcut per frame. If several bound
                    // keys are pressed in the same frame, the earlier binding in this chain wins.
                    if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getAttackAKey())) {
                        selectFrameAttackA();
                    } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getAttackBKey())) {
                        selectFrameAttackB();
                    } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getAttackCKey())) {
                        selectFrameAttackC();
                    } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getAttackDKey())) {
                        selectFrameAttackD();
                    } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getJumpKey()) && busy) {
                        selectFrameJumpA();
                    } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getBottomAnchorKey())) {
                        selectBottomAnchor();
                    }
                    // actionIndex 0 to 7 picks the button that gets keyboard focus, and any other
                    // value leaves the stage's focus as it is. Focus is reapplied every frame, so
                    // focus moved elsewhere is taken back on the next one.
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
                    // Only the focused actor is drawn here, and only when the stage has one.
                    if (getStage().getKeyboardFocus() != null) {
                        drawActor(batch, getStage().getKeyboardFocus(), false);
                    }
                    // Set after the shortcuts and the focus draw, so the jump check above sees it
                    // from the next handled frame on.
                    busy = true;
                }
            } else if (Gdx.input.isKeyJustPressed(game2.getSettings().getKeyBindings().getBottomAnchorKey())) {
                animating = false;
                Gdx.input.setInputProcessor(game2.getScreenManager().getCurrentScreen().getInputProcessor());
            }
        }
        // The flag is cleared before adding, so the listener is attached once. If there is no
        // controller yet, the flag stays set and the next frame tries again.
        if (game2.getController() != null && listenerPending) {
            listenerPending = false;
            game2.getController().addListener(new ControllerAdapter() {
                @Override
                public boolean buttonDown(Controller controller, int buttonCode) {
                    // A press counts only when the screen manager and the current screen pass
                    // these checks and no animation is running. Unlike the keyboard path, jump
                    // needs no busy flag here, and two extra buttons are clicked directly instead
                    // of selected.
                    if (game2.getScreenManager().isReady(100) && game2.getScreenManager().getCurrentScreen().isInState(2) && !animating) {
                        if (attackAId() == buttonCode) {
                            selectFrameAttackA();
                        } else if (attackBId() == buttonCode) {
                            selectFrameAttackB();
                        } else if (attackCId() == buttonCode) {
                            selectFrameAttackC();
                        } else if (attackDId() == buttonCode) {
                            selectFrameAttackD();
                        } else if (jumpAId() == buttonCode) {
                            selectFrameJumpA();
                        } else if (bottomAnchorId() == buttonCode) {
                            selectBottomAnchor();
                        } else if (decreaseCountId() == buttonCode) {
                            clickActor(decreaseCountButton);
                        } else if (faceAnchorId() == buttonCode) {
                            clickActor(faceAnchor);
                        }
                    }
                    // Returns the adapter's default result, false, so other controller listeners
                    // still receive the press.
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
        this.selectMonster(index, true);
    }


}
