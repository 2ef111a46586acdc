package game.ui;

import app.blocks.BlockType;
import melribex.MelriBex;
import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;

/**
 * Holds two separately loaded actors per character: the plain-named one for the detail view and
 * the Overlay one for the preview. They are never shared, so each copy keeps its own scale.
 */
public class MoonSprites extends FadingPanel {
    /**
     * Corner of the area every sprite is placed against. Both views use the same origin, and only
     * their scale differs.
     */
    float originX, originY, scale2;
    private final int rowCount;
    /**
     * A field stays null while its character is locked. The first createSprites call after
     * unlocking fills it.
     */
    private IndexedPhysicsActor bocaLeft, blueHairLeft, roboGreenSprite, roboModernSprite, bigHeadLeft, roboShieldSprite;
    private IndexedPhysicsActor bocaOverlaySprite, blueHairOverlaySprite, roboGreenOverlaySprite, roboModernOverlaySprite, bigHeadOverlaySprite, roboShieldOverlaySprite;
    /**
     * Size of that area. The horizontal centre is at half the width and the vertical centre at 40%
     * of the height.
     */
    private float areaWidth, areaHeight;

    // Loads each unlocked character once for the detail view and once for the preview, centred in the area.
    private void createSprites(float detailScaleX, float detailScaleY,
                               float previewScaleX, float previewScaleY) {

        // The null check keeps an existing actor, so repeated calls reload nothing. The unlock
        // check leaves locked characters null, so anything reading these fields must allow for
        // null.
        if (isNull(bocaLeft) && isUnlocked(MoonType.BOCA)) {
            // The loader is fetched inside each branch, so nothing is looked up when every sprite
            // already exists or is locked.
            MelriBex loader = Game.getGameContext().getMelriBex();


            bocaLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BOCA.getLabel(), BlockType.BOCA);
            // Each character has a factor applied to the view scale. BOCA, ROBOGREEN, ROBOMODERN
            // and BIGHEAD use 1.6, BLUEHAIR uses 1.45 and ROBOSHIELD uses 1.3. The detail and
            // preview copies of a character use the same factor. For detailScaleX 0.5 this gives
            // 0.8.
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            bocaLeft.setVelocity(scaledX, scaledY);
            bocaLeft.setDepth(scaledX);
            bocaLeft.setUnitHeight(scaledY);
            // Halves the rendered size as read at this point. A rendered 200 by 300 becomes 100 by
            // 150.
            bocaLeft.setSize(bocaLeft.getRenderedX() / 2f, bocaLeft.getRenderedY() / 2f);
            // The scaled factors are multiplied by the cached panel dimensions, Y by height and X
            // by width. With scaledY 0.8 and a cached height of 500 this gives 400.
            bocaLeft.setScaleY2(scaledY * getCachedHeight());
            bocaLeft.setScaleX2(scaledX * getCachedWidth());
            // Every copy, detail and preview, is mirrored horizontally.
            bocaLeft.setFlippedX(true);
            bocaLeft.getRenderer().playAnimation(0, "Idle", true);
            // Centres the sprite horizontally. With originX 100, areaWidth 400 and a rendered
            // width of 80 this gives 100 + 200 - 40 = 260. It reads the rendered size at this
            // point, so it has to stay after the sizing calls above.
            bocaLeft.setPositionX(originX + areaWidth * 0.5f - bocaLeft.getRenderedX() * 0.5f);
            // Puts the sprite's vertical centre at 40% of the area height rather than half. With
            // originY 0, areaHeight 500 and a rendered height of 100 this gives 200 - 50 = 150.
            bocaLeft.setPositionY(originY + areaHeight * 0.4f - bocaLeft.getRenderedY() * 0.5f);
            // Comes after every size, scale and position setter for this actor.
            bocaLeft.updateSpriteLayout(false);
            bocaLeft.getSpriteNode().setSkin("original");
        }


        if (isNull(bocaOverlaySprite) && isUnlocked(MoonType.BOCA)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            // Second, separate load of the same character for the preview. It follows the detail
            // copy's steps with the preview scale in place of the detail scale.
            bocaOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BOCA.getLabel(), BlockType.BOCA);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            bocaOverlaySprite.setVelocity(scaledX, scaledY);
            bocaOverlaySprite.setDepth(scaledX);
            bocaOverlaySprite.setUnitHeight(scaledY);
            bocaOverlaySprite.setSize(bocaOverlaySprite.getRenderedX() / 2f, bocaOverlaySprite.getRenderedY() / 2f);
            bocaOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            bocaOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            bocaOverlaySprite.setFlippedX(true);
            bocaOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            bocaOverlaySprite.setPositionX(originX + areaWidth * 0.5f - bocaOverlaySprite.getRenderedX() * 0.5f);
            bocaOverlaySprite.setPositionY(originY + areaHeight * 0.4f - bocaOverlaySprite.getRenderedY() * 0.5f);
            bocaOverlaySprite.updateSpriteLayout(false);
            bocaOverlaySprite.getSpriteNode().setSkin("original");
        }

        if (isNull(blueHairLeft) && isUnlocked(MoonType.BLUEHAIR)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            blueHairLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BLUEHAIR.getLabel(), BlockType.BLUEHAIR);
            // BLUEHAIR uses a smaller factor, 1.45, and its preview copy uses the same value.
            float scaledX = detailScaleX * 1.45f;
            float scaledY = detailScaleY * 1.45f;
            blueHairLeft.setVelocity(scaledX, scaledY);
            blueHairLeft.setDepth(scaledX);
            blueHairLeft.setUnitHeight(scaledY);
            blueHairLeft.setSize(blueHairLeft.getRenderedX() / 2f, blueHairLeft.getRenderedY() / 2f);
            blueHairLeft.setScaleY2(scaledY * getCachedHeight());
            blueHairLeft.setScaleX2(scaledX * getCachedWidth());
            blueHairLeft.setFlippedX(true);
            blueHairLeft.getRenderer().playAnimation(0, "Idle", true);
            blueHairLeft.setPositionX(originX + areaWidth * 0.5f - blueHairLeft.getRenderedX() * 0.5f);
            blueHairLeft.setPositionY(originY + areaHeight * 0.4f - blueHairLeft.getRenderedY() * 0.5f);
            blueHairLeft.updateSpriteLayout(false);
            blueHairLeft.getSpriteNode().setSkin("original");
        }


        if (isNull(blueHairOverlaySprite) && isUnlocked(MoonType.BLUEHAIR)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            blueHairOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BLUEHAIR.getLabel(), BlockType.BLUEHAIR);
            float scaledX = previewScaleX * 1.45f;
            float scaledY = 1.45f * previewScaleY;
            blueHairOverlaySprite.setVelocity(scaledX, scaledY);
            blueHairOverlaySprite.setDepth(scaledX);
            blueHairOverlaySprite.setUnitHeight(scaledY);
            blueHairOverlaySprite.setSize(blueHairOverlaySprite.getRenderedX() / 2f, blueHairOverlaySprite.getRenderedY() / 2f);
            blueHairOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            blueHairOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            blueHairOverlaySprite.setFlippedX(true);
            blueHairOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            blueHairOverlaySprite.setPositionX(originX + areaWidth * 0.5f - blueHairOverlaySprite.getRenderedX() * 0.5f);
            blueHairOverlaySprite.setPositionY(originY + areaHeight * 0.4f - blueHairOverlaySprite.getRenderedY() * 0.5f);
            blueHairOverlaySprite.updateSpriteLayout(false);
            blueHairOverlaySprite.getSpriteNode().setSkin("original");
        }


        if (isNull(roboGreenSprite) && isUnlocked(MoonType.ROBOGREEN)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboGreenSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOGREEN.getLabel(), BlockType.ROBOGREEN);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            roboGreenSprite.setVelocity(scaledX, scaledY);
            roboGreenSprite.setDepth(scaledX);
            roboGreenSprite.setUnitHeight(scaledY);
            roboGreenSprite.setSize(roboGreenSprite.getRenderedX() / 2f, roboGreenSprite.getRenderedY() / 2f);
            roboGreenSprite.setScaleY2(scaledY * getCachedHeight());
            roboGreenSprite.setScaleX2(scaledX * getCachedWidth());
            roboGreenSprite.setFlippedX(true);
            roboGreenSprite.getRenderer().playAnimation(0, "Idle", true);
            roboGreenSprite.setPositionX(originX + areaWidth * 0.5f - roboGreenSprite.getRenderedX() * 0.5f);
            roboGreenSprite.setPositionY(originY + areaHeight * 0.4f - roboGreenSprite.getRenderedY() * 0.5f);
            roboGreenSprite.updateSpriteLayout(false);
            roboGreenSprite.getSpriteNode().setSkin("original");
        }


        if (isNull(roboGreenOverlaySprite) && isUnlocked(MoonType.ROBOGREEN)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboGreenOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOGREEN.getLabel(), BlockType.ROBOGREEN);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            roboGreenOverlaySprite.setVelocity(scaledX, scaledY);
            roboGreenOverlaySprite.setDepth(scaledX);
            roboGreenOverlaySprite.setUnitHeight(scaledY);
            roboGreenOverlaySprite.setSize(roboGreenOverlaySprite.getRenderedX() / 2f, roboGreenOverlaySprite.getRenderedY() / 2f);
            roboGreenOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboGreenOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboGreenOverlaySprite.setFlippedX(true);
            roboGreenOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            roboGreenOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboGreenOverlaySprite.getRenderedX() * 0.5f);
            roboGreenOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboGreenOverlaySprite.getRenderedY() * 0.5f);
            roboGreenOverlaySprite.updateSpriteLayout(false);
            roboGreenOverlaySprite.getSpriteNode().setSkin("original");
        }

        if (isNull(roboModernSprite) && isUnlocked(MoonType.ROBOMODERN)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboModernSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOMODERN.getLabel(), BlockType.ROBOMODERN);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            roboModernSprite.setVelocity(scaledX, scaledY);
            roboModernSprite.setDepth(scaledX);
            roboModernSprite.setUnitHeight(scaledY);
            roboModernSprite.setSize(roboModernSprite.getRenderedX() / 2f, roboModernSprite.getRenderedY() / 2f);
            roboModernSprite.setScaleY2(scaledY * getCachedHeight());
            roboModernSprite.setScaleX2(scaledX * getCachedWidth());
            roboModernSprite.setFlippedX(true);
            roboModernSprite.getRenderer().playAnimation(0, "Idle", true);
            roboModernSprite.setPositionX(originX + areaWidth * 0.5f - roboModernSprite.getRenderedX() * 0.5f);
            roboModernSprite.setPositionY(originY + areaHeight * 0.4f - roboModernSprite.getRenderedY() * 0.5f);
            roboModernSprite.updateSpriteLayout(false);
            roboModernSprite.getSpriteNode().setSkin("original");
        }

        if (isNull(roboModernOverlaySprite) && isUnlocked(MoonType.ROBOMODERN)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboModernOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOMODERN.getLabel(), BlockType.ROBOMODERN);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = previewScaleY * 1.6f;
            roboModernOverlaySprite.setVelocity(scaledX, scaledY);
            roboModernOverlaySprite.setDepth(scaledX);
            roboModernOverlaySprite.setUnitHeight(scaledY);
            roboModernOverlaySprite.setSize(roboModernOverlaySprite.getRenderedX() / 2f, roboModernOverlaySprite.getRenderedY() / 2f);
            roboModernOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboModernOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboModernOverlaySprite.setFlippedX(true);
            roboModernOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            roboModernOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboModernOverlaySprite.getRenderedX() * 0.5f);
            roboModernOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboModernOverlaySprite.getRenderedY() * 0.5f);
            roboModernOverlaySprite.updateSpriteLayout(false);
            roboModernOverlaySprite.getSpriteNode().setSkin("original");
        }


        if (isNull(bigHeadLeft) && isUnlocked(MoonType.BIGHEAD)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            bigHeadLeft = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BIGHEAD.getLabel(), BlockType.BIGHEAD);
            float scaledX = detailScaleX * 1.6f;
            float scaledY = detailScaleY * 1.6f;
            bigHeadLeft.setVelocity(scaledX, scaledY);
            bigHeadLeft.setDepth(scaledX);
            bigHeadLeft.setUnitHeight(scaledY);
            bigHeadLeft.setSize(bigHeadLeft.getRenderedX() / 2f, bigHeadLeft.getRenderedY() / 2f);
            bigHeadLeft.setScaleY2(scaledY * getCachedHeight());
            bigHeadLeft.setScaleX2(scaledX * getCachedWidth());
            bigHeadLeft.setFlippedX(true);
            bigHeadLeft.getRenderer().playAnimation(0, "Idle", true);
            bigHeadLeft.setPositionX(originX + areaWidth * 0.5f - bigHeadLeft.getRenderedX() * 0.5f);
            bigHeadLeft.setPositionY(originY + areaHeight * 0.4f - bigHeadLeft.getRenderedY() * 0.5f);
            bigHeadLeft.updateSpriteLayout(false);
            bigHeadLeft.getSpriteNode().setSkin("original");
        }


        if (isNull(bigHeadOverlaySprite) && isUnlocked(MoonType.BIGHEAD)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            bigHeadOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.BIGHEAD.getLabel(), BlockType.BIGHEAD);
            float scaledX = previewScaleX * 1.6f;
            float scaledY = 1.6f * previewScaleY;
            bigHeadOverlaySprite.setVelocity(scaledX, scaledY);
            bigHeadOverlaySprite.setDepth(scaledX);
            bigHeadOverlaySprite.setUnitHeight(scaledY);
            bigHeadOverlaySprite.setSize(bigHeadOverlaySprite.getRenderedX() / 2f, bigHeadOverlaySprite.getRenderedY() / 2f);
            bigHeadOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            bigHeadOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            bigHeadOverlaySprite.setFlippedX(true);
            bigHeadOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            bigHeadOverlaySprite.setPositionX(originX + areaWidth * 0.5f - bigHeadOverlaySprite.getRenderedX() * 0.5f);
            bigHeadOverlaySprite.setPositionY(originY + areaHeight * 0.4f - bigHeadOverlaySprite.getRenderedY() * 0.5f);
            bigHeadOverlaySprite.updateSpriteLayout(false);
            bigHeadOverlaySprite.getSpriteNode().setSkin("original");
        }


        if (isNull(roboShieldSprite) && isUnlocked(MoonType.ROBOSHIELD)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboShieldSprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOSHIELD.getLabel(), BlockType.ROBOSHIELD);
            // ROBOSHIELD uses the smallest factor, 1.3, and its preview copy uses the same value.
            float scaledX = detailScaleX * 1.3f;
            float scaledY = detailScaleY * 1.3f;
            roboShieldSprite.setVelocity(scaledX, scaledY);
            roboShieldSprite.setDepth(scaledX);
            roboShieldSprite.setUnitHeight(scaledY);
            roboShieldSprite.setSize(roboShieldSprite.getRenderedX() / 2f, roboShieldSprite.getRenderedY() / 2f);
            roboShieldSprite.setScaleY2(scaledY * getCachedHeight());
            roboShieldSprite.setScaleX2(scaledX * getCachedWidth());
            roboShieldSprite.setFlippedX(true);
            roboShieldSprite.getRenderer().playAnimation(0, "Idle", true);
            roboShieldSprite.setPositionX(originX + areaWidth * 0.5f - roboShieldSprite.getRenderedX() * 0.5f);
            roboShieldSprite.setPositionY(originY + areaHeight * 0.4f - roboShieldSprite.getRenderedY() * 0.5f);
            roboShieldSprite.updateSpriteLayout(false);
            roboShieldSprite.getSpriteNode().setSkin("original");
        }


        if (isNull(roboShieldOverlaySprite) && isUnlocked(MoonType.ROBOSHIELD)) {
            MelriBex loader = Game.getGameContext().getMelriBex();


            roboShieldOverlaySprite = (IndexedPhysicsActor) loader.loadFromFile(BlockType.ROBOSHIELD.getLabel(), BlockType.ROBOSHIELD);
            float scaledX = previewScaleX * 1.3f;
            float scaledY = 1.3f * previewScaleY;
            roboShieldOverlaySprite.setVelocity(scaledX, scaledY);
            roboShieldOverlaySprite.setDepth(scaledX);
            roboShieldOverlaySprite.setUnitHeight(scaledY);
            roboShieldOverlaySprite.setSize(roboShieldOverlaySprite.getRenderedX() / 2f, roboShieldOverlaySprite.getRenderedY() / 2f);
            roboShieldOverlaySprite.setScaleY2(scaledY * getCachedHeight());
            roboShieldOverlaySprite.setScaleX2(scaledX * getCachedWidth());
            roboShieldOverlaySprite.setFlippedX(true);
            roboShieldOverlaySprite.getRenderer().playAnimation(0, "Idle", true);
            roboShieldOverlaySprite.setPositionX(originX + areaWidth * 0.5f - roboShieldOverlaySprite.getRenderedX() * 0.5f);
            roboShieldOverlaySprite.setPositionY(originY + areaHeight * 0.4f - roboShieldOverlaySprite.getRenderedY() * 0.5f);
            roboShieldOverlaySprite.updateSpriteLayout(false);
            roboShieldOverlaySprite.getSpriteNode().setSkin("original");
        }

    }
}
