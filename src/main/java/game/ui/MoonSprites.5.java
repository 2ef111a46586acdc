package game.ui;

import app.blocks.BlockType;
import app.characters.MoonType;
import app.layout.TextLayout;
import app.sprite.IndexedPhysicsActor;

/**
 * Panel that shows up to two sprites per character type, a primary and an overlay. The sprites are
 * centred in the area given by originX, originY, areaWidth and areaHeight.
 */
public class MoonSprites extends FadingPanel {
    /**
     * Origin of the area the sprites are centred in. Positions add half the area width, and 40% of
     * the area height, to it.
     */
    float    originX;
    float    originY;
    float scale2;
    /**
     * Area size used for centring. X uses half of areaWidth and Y uses 40% of areaHeight.
     */
    private float areaWidth;
    private float areaHeight;

        // Loads each missing character sprite of an available type, sizes it and centres it in the area.
        private void spawnCharacters(float sn, float sn2, float sn3, float sn4) {
        // A slot is filled only while it is null. Calling this again leaves loaded sprites as they
        // are and fills only the gaps. A type that is not available leaves both of its slots null.
        if (isNull(MoonSprites.this.mechaMushPrimary) && isType(MoonType.MECHAMUSH)) {
            // The loader result is cast straight to IndexedPhysicsActor, so a result of another
            // type throws ClassCastException here. A null result throws NullPointerException on
            // the next call, and the field stays null, so a later call tries the load again.
            MoonSprites.this.mechaMushPrimary = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAMUSH.getLabel(), BlockType.MECHAMUSH);
            // Primary sprites take sn and sn2, while the overlay sprite of the same type takes sn3
            // and sn4 with the same factor. Depth repeats the x value and height scale repeats the
            // y value.
            MoonSprites.this.mechaMushPrimary.setVelocity(sn * 1.2f, sn2 * 1.2f);
            MoonSprites.this.mechaMushPrimary.setDepth(sn * 1.2f);
            MoonSprites.this.mechaMushPrimary.setHeightScale(sn2 * 1.2f);
            // The size is half the rendered size, read before this block applies any scale. Moving
            // this call below the scale calls would halve a different value.
            MoonSprites.this.mechaMushPrimary.setSize(MoonSprites.this.mechaMushPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaMushPrimary.getRenderedY() / 2.0f);
            // The second scale ties the sprite to the panel's cached size. With sn2 0.5, factor
            // 1.2 and a cached height of 200, this is 120. Width is built the same way from sn and
            // the cached width.
            MoonSprites.this.mechaMushPrimary.setScaleY2(sn2 * 1.2f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaMushPrimary.setScaleX2(sn * 1.2f * MoonSprites.this.getCachedWidth());
            // Every sprite is mirrored on X and set to the Idle animation before it is placed.
            MoonSprites.this.mechaMushPrimary.setFlippedX(true);
            MoonSprites.this.mechaMushPrimary.getRenderer().setAnimation(0, "Idle", true);
            // Centring runs after the size and scale calls, so it reads the rendered width those
            // calls leave behind. X is originX + areaWidth/2 - renderedWidth/2. With originX 100,
            // areaWidth 400 and a rendered width of 80, the left edge lands at 260 and the
            // sprite's middle at 300, the middle of the area.
            MoonSprites.this.mechaMushPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaMushPrimary.getRenderedX() * 0.5f);
            // Vertically the sprite is centred on 40% of the area height, not on its middle. With
            // originY 50, areaHeight 300 and a rendered height of 60, Y is 50 + 120 - 30 = 140.
            MoonSprites.this.mechaMushPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaMushPrimary.getRenderedY() * 0.5f);
            // Layout is refreshed once the position is set, and the skin is applied last.
            MoonSprites.this.mechaMushPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaMushPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaMushOverlaySprite) && isType(MoonType.MECHAMUSH)) {
            MoonSprites.this.mechaMushOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAMUSH.getLabel(), BlockType.MECHAMUSH);
            // These are the same steps as for the primary MECHAMUSH sprite, driven by sn3 and sn4.
            // Both sprites of a type share the same centring rule and differ only in the values
            // passed in.
            MoonSprites.this.mechaMushOverlaySprite.setVelocity(sn3 * 1.2f, sn4 * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setDepth(sn3 * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setHeightScale(sn4 * 1.2f);
            MoonSprites.this.mechaMushOverlaySprite.setSize(MoonSprites.this.mechaMushOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaMushOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaMushOverlaySprite.setScaleY2(sn4 * 1.2f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaMushOverlaySprite.setScaleX2(sn3 * 1.2f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaMushOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaMushOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaMushOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaMushOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaMushOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaMushOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaMushOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaMushOverlaySprite.getSpriteNode().setSkin("original");
        }
        // The factors per type are 1.2 for MECHAMUSH, 1.1 for HAMER, ZORDE, MECHAPUNK and TRIDENT,
        // and 1.0 for MECHAHAND. Each factor appears in velocity, depth, height scale and both
        // scale-2 values. Changing a type's factor means editing all of those places in both of
        // that type's sprites.
        if (isNull(MoonSprites.this.hamerPrimary) && isType(MoonType.HAMER)) {
            MoonSprites.this.hamerPrimary = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.HAMER.getLabel(), BlockType.HAMER);
            MoonSprites.this.hamerPrimary.setVelocity(sn * 1.1f, sn2 * 1.1f);
            MoonSprites.this.hamerPrimary.setDepth(sn * 1.1f);
            MoonSprites.this.hamerPrimary.setHeightScale(sn2 * 1.1f);
            MoonSprites.this.hamerPrimary.setSize(MoonSprites.this.hamerPrimary.getRenderedX() / 2.0f, MoonSprites.this.hamerPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.hamerPrimary.setScaleY2(sn2 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.hamerPrimary.setScaleX2(sn * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.hamerPrimary.setFlippedX(true);
            MoonSprites.this.hamerPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.hamerPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.hamerPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.hamerPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.hamerPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.hamerPrimary.updateSpriteLayout(false);
            MoonSprites.this.hamerPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.hamerOverlaySprite) && isType(MoonType.HAMER)) {
            MoonSprites.this.hamerOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.HAMER.getLabel(), BlockType.HAMER);
            MoonSprites.this.hamerOverlaySprite.setVelocity(sn3 * 1.1f, sn4 * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setDepth(sn3 * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setHeightScale(sn4 * 1.1f);
            MoonSprites.this.hamerOverlaySprite.setSize(MoonSprites.this.hamerOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.hamerOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.hamerOverlaySprite.setScaleY2(sn4 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.hamerOverlaySprite.setScaleX2(sn3 * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.hamerOverlaySprite.setFlippedX(true);
            MoonSprites.this.hamerOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.hamerOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.hamerOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.hamerOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.hamerOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.hamerOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.hamerOverlaySprite.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.slotSprite39) && isType(MoonType.ZORDE)) {
            MoonSprites.this.slotSprite39 = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.ZORDE.getLabel(), BlockType.ZORDE);
            MoonSprites.this.slotSprite39.setVelocity(sn * 1.1f, sn2 * 1.1f);
            MoonSprites.this.slotSprite39.setDepth(sn * 1.1f);
            MoonSprites.this.slotSprite39.setHeightScale(sn2 * 1.1f);
            MoonSprites.this.slotSprite39.setSize(MoonSprites.this.slotSprite39.getRenderedX() / 2.0f, MoonSprites.this.slotSprite39.getRenderedY() / 2.0f);
            MoonSprites.this.slotSprite39.setScaleY2(sn2 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.slotSprite39.setScaleX2(sn * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.slotSprite39.setFlippedX(true);
            MoonSprites.this.slotSprite39.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.slotSprite39.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.slotSprite39.getRenderedX() * 0.5f);
            MoonSprites.this.slotSprite39.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.slotSprite39.getRenderedY() * 0.5f);
            MoonSprites.this.slotSprite39.updateSpriteLayout(false);
            MoonSprites.this.slotSprite39.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.slotSprite45) && isType(MoonType.ZORDE)) {
            MoonSprites.this.slotSprite45 = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.ZORDE.getLabel(), BlockType.ZORDE);
            MoonSprites.this.slotSprite45.setVelocity(sn3 * 1.1f, sn4 * 1.1f);
            MoonSprites.this.slotSprite45.setDepth(sn3 * 1.1f);
            MoonSprites.this.slotSprite45.setHeightScale(sn4 * 1.1f);
            MoonSprites.this.slotSprite45.setSize(MoonSprites.this.slotSprite45.getRenderedX() / 2.0f, MoonSprites.this.slotSprite45.getRenderedY() / 2.0f);
            MoonSprites.this.slotSprite45.setScaleY2(sn4 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.slotSprite45.setScaleX2(sn3 * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.slotSprite45.setFlippedX(true);
            MoonSprites.this.slotSprite45.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.slotSprite45.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.slotSprite45.getRenderedX() * 0.5f);
            MoonSprites.this.slotSprite45.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.slotSprite45.getRenderedY() * 0.5f);
            MoonSprites.this.slotSprite45.updateSpriteLayout(false);
            MoonSprites.this.slotSprite45.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaPunkPrimary) && isType(MoonType.MECHAMUSH)) {
            MoonSprites.this.mechaPunkPrimary = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAPUNK.getLabel(), BlockType.MECHAPUNK);
            MoonSprites.this.mechaPunkPrimary.setVelocity(sn * 1.1f, sn2 * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setDepth(sn * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setHeightScale(sn2 * 1.1f);
            MoonSprites.this.mechaPunkPrimary.setSize(MoonSprites.this.mechaPunkPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaPunkPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.mechaPunkPrimary.setScaleY2(sn2 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaPunkPrimary.setScaleX2(sn * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaPunkPrimary.setFlippedX(true);
            MoonSprites.this.mechaPunkPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaPunkPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaPunkPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.mechaPunkPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaPunkPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.mechaPunkPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaPunkPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaPunkOverlaySprite) && isType(MoonType.MECHAMUSH)) {
            MoonSprites.this.mechaPunkOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAPUNK.getLabel(), BlockType.MECHAPUNK);
            MoonSprites.this.mechaPunkOverlaySprite.setVelocity(sn3 * 1.1f, sn4 * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setDepth(sn3 * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setHeightScale(sn4 * 1.1f);
            MoonSprites.this.mechaPunkOverlaySprite.setSize(MoonSprites.this.mechaPunkOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaPunkOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaPunkOverlaySprite.setScaleY2(sn4 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaPunkOverlaySprite.setScaleX2(sn3 * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaPunkOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaPunkOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaPunkOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaPunkOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaPunkOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaPunkOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaPunkOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaPunkOverlaySprite.getSpriteNode().setSkin("original");
        }
        // MECHAHAND uses a factor of 1.0, so its values are sn to sn4 unchanged.
        if (isNull(MoonSprites.this.mechaHandPrimary) && isType(MoonType.MECHAHAND)) {
            MoonSprites.this.mechaHandPrimary = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAHAND.getLabel(), BlockType.MECHAHAND);
            MoonSprites.this.mechaHandPrimary.setVelocity(sn * 1.0f, sn2 * 1.0f);
            MoonSprites.this.mechaHandPrimary.setDepth(sn * 1.0f);
            MoonSprites.this.mechaHandPrimary.setHeightScale(sn2 * 1.0f);
            MoonSprites.this.mechaHandPrimary.setSize(MoonSprites.this.mechaHandPrimary.getRenderedX() / 2.0f, MoonSprites.this.mechaHandPrimary.getRenderedY() / 2.0f);
            MoonSprites.this.mechaHandPrimary.setScaleY2(sn2 * 1.0f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaHandPrimary.setScaleX2(sn * 1.0f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaHandPrimary.setFlippedX(true);
            MoonSprites.this.mechaHandPrimary.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaHandPrimary.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaHandPrimary.getRenderedX() * 0.5f);
            MoonSprites.this.mechaHandPrimary.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaHandPrimary.getRenderedY() * 0.5f);
            MoonSprites.this.mechaHandPrimary.updateSpriteLayout(false);
            MoonSprites.this.mechaHandPrimary.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.mechaHandOverlaySprite) && isType(MoonType.MECHAHAND)) {
            MoonSprites.this.mechaHandOverlaySprite = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.MECHAHAND.getLabel(), BlockType.MECHAHAND);
            MoonSprites.this.mechaHandOverlaySprite.setVelocity(sn3 * 1.0f, sn4 * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setDepth(sn3 * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setHeightScale(sn4 * 1.0f);
            MoonSprites.this.mechaHandOverlaySprite.setSize(MoonSprites.this.mechaHandOverlaySprite.getRenderedX() / 2.0f, MoonSprites.this.mechaHandOverlaySprite.getRenderedY() / 2.0f);
            MoonSprites.this.mechaHandOverlaySprite.setScaleY2(sn4 * 1.0f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.mechaHandOverlaySprite.setScaleX2(sn3 * 1.0f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.mechaHandOverlaySprite.setFlippedX(true);
            MoonSprites.this.mechaHandOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.mechaHandOverlaySprite.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.mechaHandOverlaySprite.getRenderedX() * 0.5f);
            MoonSprites.this.mechaHandOverlaySprite.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.mechaHandOverlaySprite.getRenderedY() * 0.5f);
            MoonSprites.this.mechaHandOverlaySprite.updateSpriteLayout(false);
            MoonSprites.this.mechaHandOverlaySprite.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.slotSprite42) && isType(MoonType.TRIDENT)) {
            MoonSprites.this.slotSprite42 = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.TRIDENT.getLabel(), BlockType.TRIDENT);
            MoonSprites.this.slotSprite42.setVelocity(sn * 1.1f, sn2 * 1.1f);
            MoonSprites.this.slotSprite42.setDepth(sn * 1.1f);
            MoonSprites.this.slotSprite42.setHeightScale(sn2 * 1.1f);
            MoonSprites.this.slotSprite42.setSize(MoonSprites.this.slotSprite42.getRenderedX() / 2.0f, MoonSprites.this.slotSprite42.getRenderedY() / 2.0f);
            MoonSprites.this.slotSprite42.setScaleY2(sn2 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.slotSprite42.setScaleX2(sn * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.slotSprite42.setFlippedX(true);
            MoonSprites.this.slotSprite42.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.slotSprite42.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.slotSprite42.getRenderedX() * 0.5f);
            MoonSprites.this.slotSprite42.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.slotSprite42.getRenderedY() * 0.5f);
            MoonSprites.this.slotSprite42.updateSpriteLayout(false);
            MoonSprites.this.slotSprite42.getSpriteNode().setSkin("original");
        }
        if (isNull(MoonSprites.this.slotSprite48) && isType(MoonType.TRIDENT)) {
            MoonSprites.this.slotSprite48 = (IndexedPhysicsActor) MoonSprites.this.gameContext.getState().getLoader().loadFromFile(BlockType.TRIDENT.getLabel(), BlockType.TRIDENT);
            MoonSprites.this.slotSprite48.setVelocity(sn3 * 1.1f, sn4 * 1.1f);
            MoonSprites.this.slotSprite48.setDepth(sn3 * 1.1f);
            MoonSprites.this.slotSprite48.setHeightScale(sn4 * 1.1f);
            MoonSprites.this.slotSprite48.setSize(MoonSprites.this.slotSprite48.getRenderedX() / 2.0f, MoonSprites.this.slotSprite48.getRenderedY() / 2.0f);
            MoonSprites.this.slotSprite48.setScaleY2(sn4 * 1.1f * MoonSprites.this.getCachedHeight());
            MoonSprites.this.slotSprite48.setScaleX2(sn3 * 1.1f * MoonSprites.this.getCachedWidth());
            MoonSprites.this.slotSprite48.setFlippedX(true);
            MoonSprites.this.slotSprite48.getRenderer().setAnimation(0, "Idle", true);
            MoonSprites.this.slotSprite48.setPositionX(MoonSprites.this.originX + MoonSprites.this.areaWidth * 0.5f - MoonSprites.this.slotSprite48.getRenderedX() * 0.5f);
            MoonSprites.this.slotSprite48.setPositionY(MoonSprites.this.originY + MoonSprites.this.areaHeight * 0.4f - MoonSprites.this.slotSprite48.getRenderedY() * 0.5f);
            MoonSprites.this.slotSprite48.updateSpriteLayout(false);
            MoonSprites.this.slotSprite48.getSpriteNode().setSkin("original");
        }
    }

    
	private final TextLayout cellGrid;
	 /**
	  * One primary sprite per type, filled from sn and sn2. Null means it is not loaded yet.
	  * slotSprite39 holds ZORDE and slotSprite42 holds TRIDENT.
	  */
	 private IndexedPhysicsActor mechaMushPrimary;
	 private IndexedPhysicsActor hamerPrimary;
	 private IndexedPhysicsActor slotSprite39;
	 private IndexedPhysicsActor mechaPunkPrimary;
	 private IndexedPhysicsActor mechaHandPrimary;
	 private IndexedPhysicsActor slotSprite42;

    /**
     * One overlay sprite per type, filled from sn3 and sn4. slotSprite45 holds ZORDE and
     * slotSprite48 holds TRIDENT.
     */
    private IndexedPhysicsActor mechaMushOverlaySprite;
	 private IndexedPhysicsActor hamerOverlaySprite;
 private IndexedPhysicsActor slotSprite45;
 private IndexedPhysicsActor mechaPunkOverlaySprite;

	 private IndexedPhysicsActor mechaHandOverlaySprite;

	 private IndexedPhysicsActor slotSprite48;

}
