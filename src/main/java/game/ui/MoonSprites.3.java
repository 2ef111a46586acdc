package game.ui;

import assets.SkeletonAsset;
import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;

/**
 * Panel that shows up to two skeleton sprites per active moon type. Each pair shares one anchor
 * point in the panel area and is sized from a separate pair of width and height arguments.
 */
public class MoonSprites extends FadingPanel {
    /**
     * Together with areaWidth and areaHeight, these set where the sprites are anchored. They are
     * read only when a sprite is created, so changing them later does not move sprites that
     * already exist.
     */
    float originX;
    float originY;
    float originOffset;
    /**
     * The "first" sprite of each moon type, sized from width1 and height1. It stays null while its
     * moon type is inactive.
     */
    private IndexedPhysicsActor maskMoonFirst;
    private IndexedPhysicsActor jackMoonFirst;
    private IndexedPhysicsActor cogMoonFirst;
    private IndexedPhysicsActor punkMoonFirst;
    private IndexedPhysicsActor mushMoonFirst;
    private IndexedPhysicsActor peqMoonFirst;
    /**
     * The second mask-moon sprite, sized from width2 and height2 like the other "Second" fields
     * despite its name.
     */
    private IndexedPhysicsActor maskMoonOverlaySprite;
    private IndexedPhysicsActor jackMoonSecond;
    private IndexedPhysicsActor cogMoonSecond;
    private IndexedPhysicsActor punkMoonSecond;
    private IndexedPhysicsActor mushMoonSecond;
    private IndexedPhysicsActor peqMoonOverlaySprite;
    /**
     * Must hold the panel size before placeMoonSprites runs. Each sprite is centred horizontally
     * and placed 40% up this area.
     */
    private float areaWidth;
    private float areaHeight;

    /**
     * Creates and lays out every missing sprite for the active moon types. Each field is filled at
     * most once, so repeat calls only add sprites for newly active types and never resize or move
     * existing ones. Inactive types leave their fields null.
     */
    private void placeMoonSprites(float width1, float height1, float width2, float height2) {
        // Both the null check and the active check are needed. Without the null check, each call
        // would load a new skeleton and replace the one already placed.
        if (isNull(maskMoonFirst) && isMoonActive(MoonType.MASKMOON)) {
            // The cast throws ClassCastException if the loader returns some other type for this
            // asset.
            maskMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.MASKMOON.getLabel(), SkeletonAsset.MASKMOON);
            // The per-type factor enlarges the requested size, so width1 = 200 gives finalWidth =
            // 230 here.
            float finalWidth = width1 * 1.15f, finalHeight = height1 * 1.15f;
            maskMoonFirst.setVelocity(finalWidth, finalHeight);
            maskMoonFirst.setDepth(finalWidth);
            maskMoonFirst.setHeight(finalHeight);
            // This reads the rendered size after setDepth and setHeight have run, so these calls
            // must stay in this order.
            maskMoonFirst.setSize(maskMoonFirst.getRenderedX() / 2.0F, maskMoonFirst.getRenderedY() / 2.0F);
            // Both multipliers are read when the sprite is created and kept from then on. Y is
            // scaled by the accumulated time and X by the lerp speed, so the two axes can end up
            // with different scales.
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
            maskMoonFirst.setScaleY2(finalHeight * minSize);
            maskMoonFirst.setScaleX2(finalWidth * maxSize);
            // Every moon sprite is mirrored horizontally.
            maskMoonFirst.setFlippedX(true);
            // Starts "Idle" on track 0 with the loop flag set.
            maskMoonFirst.getRenderer().setAnimation(0, "Idle", true);
            // The position uses the rendered size after scaling, so this must come after the scale
            // calls. For example, originX = 0, areaWidth = 800 and rendered width 100 give x =
            // 350. With originY = 0, areaHeight = 600 and rendered height 100, y = 190.
            float x = originX + areaWidth * 0.5f - maskMoonFirst.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - maskMoonFirst.getRenderedY() * 0.5f;
            maskMoonFirst.setPositionX(x);
            maskMoonFirst.setPositionY(y);
            maskMoonFirst.updateSpriteLayout(false);
        }
        // Loads a second copy of the same skeleton, sized from width2 and height2, and places it
        // at the same anchor as the first.
        if (isNull(maskMoonOverlaySprite) && isMoonActive(MoonType.MASKMOON)) {
            maskMoonOverlaySprite = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.MASKMOON.getLabel(), SkeletonAsset.MASKMOON);
            float finalWidth = width2 * 1.15f, finalHeight = height2 * 1.15f;
            maskMoonOverlaySprite.setVelocity(finalWidth, finalHeight);
            maskMoonOverlaySprite.setDepth(finalWidth);
            maskMoonOverlaySprite.setHeight(finalHeight);
            maskMoonOverlaySprite.setSize(maskMoonOverlaySprite.getRenderedX() / 2.0F, maskMoonOverlaySprite.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
            maskMoonOverlaySprite.setScaleY2(finalHeight * minSize);
            maskMoonOverlaySprite.setScaleX2(finalWidth * maxSize);
            maskMoonOverlaySprite.setFlippedX(true);
            maskMoonOverlaySprite.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - maskMoonOverlaySprite.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - maskMoonOverlaySprite.getRenderedY() * 0.5f;
            maskMoonOverlaySprite.setPositionX(x);
            maskMoonOverlaySprite.setPositionY(y);
            maskMoonOverlaySprite.updateSpriteLayout(false);
            // Only the second sprite of a pair sets a skin explicitly. The first keeps whatever
            // skin the loader gives it.
            maskMoonOverlaySprite.getSpriteNode().setSkin("original");
        }

        if (isNull(jackMoonFirst) && isMoonActive(MoonType.JACKMOON)) {
            jackMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.JACKMOON.getLabel(), SkeletonAsset.JACKMOON);
            // The jack moon has the largest factor: 1.4, so a width of 200 becomes 280.
            float finalWidth = width1 * 1.4f, finalHeight = height1 * 1.4f;
            jackMoonFirst.setVelocity(finalWidth, finalHeight);
            jackMoonFirst.setDepth(finalWidth);
            jackMoonFirst.setHeight(finalHeight);
            jackMoonFirst.setSize(jackMoonFirst.getRenderedX() / 2.0F, jackMoonFirst.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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
        if (isNull(jackMoonSecond) && isMoonActive(MoonType.JACKMOON)) {
            jackMoonSecond = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.JACKMOON.getLabel(), SkeletonAsset.JACKMOON);
            float finalWidth = width2 * 1.4f, finalHeight = height2 * 1.4f;
            jackMoonSecond.setVelocity(finalWidth, finalHeight);
            jackMoonSecond.setDepth(finalWidth);
            jackMoonSecond.setHeight(finalHeight);
            jackMoonSecond.setSize(jackMoonSecond.getRenderedX() / 2.0F, jackMoonSecond.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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

        // The cog moon is gated by MoonType.COGUMOON and loads SkeletonAsset.COGUMOON, and it uses
        // a factor of 1.2.
        if (isNull(cogMoonFirst) && isMoonActive(MoonType.COGUMOON)) {
            cogMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.COGUMOON.getLabel(), SkeletonAsset.COGUMOON);
            float finalWidth = width1 * 1.2f, finalHeight = height1 * 1.2f;
            cogMoonFirst.setVelocity(finalWidth, finalHeight);
            cogMoonFirst.setDepth(finalWidth);
            cogMoonFirst.setHeight(finalHeight);
            cogMoonFirst.setSize(cogMoonFirst.getRenderedX() / 2.0F, cogMoonFirst.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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
        if (isNull(cogMoonSecond) && isMoonActive(MoonType.COGUMOON)) {
            cogMoonSecond = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.COGUMOON.getLabel(), SkeletonAsset.COGUMOON);
            float finalWidth = width2 * 1.2f, finalHeight = height2 * 1.2f;
            cogMoonSecond.setVelocity(finalWidth, finalHeight);
            cogMoonSecond.setDepth(finalWidth);
            cogMoonSecond.setHeight(finalHeight);
            cogMoonSecond.setSize(cogMoonSecond.getRenderedX() / 2.0F, cogMoonSecond.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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

        if (isNull(punkMoonFirst) && isMoonActive(MoonType.PUNKMOON)) {
            punkMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.PUNKMOON.getLabel(), SkeletonAsset.PUNKMOON);
            // The punk moon uses a factor of 1.1, the smallest along with the mush moon.
            float finalWidth = width1 * 1.1f, finalHeight = height1 * 1.1f;
            punkMoonFirst.setVelocity(finalWidth, finalHeight);
            punkMoonFirst.setDepth(finalWidth);
            punkMoonFirst.setHeight(finalHeight);
            punkMoonFirst.setSize(punkMoonFirst.getRenderedX() / 2.0F, punkMoonFirst.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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
        if (isNull(punkMoonSecond) && isMoonActive(MoonType.PUNKMOON)) {
            punkMoonSecond = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.PUNKMOON.getLabel(), SkeletonAsset.PUNKMOON);
            float finalWidth = width2 * 1.1f, finalHeight = height2 * 1.1f;
            punkMoonSecond.setVelocity(finalWidth, finalHeight);
            punkMoonSecond.setDepth(finalWidth);
            punkMoonSecond.setHeight(finalHeight);
            punkMoonSecond.setSize(punkMoonSecond.getRenderedX() / 2.0F, punkMoonSecond.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
            punkMoonSecond.setScaleY2(finalHeight * minSize);
            punkMoonSecond.setScaleX2(finalWidth * maxSize);
            punkMoonSecond.setFlippedX(true);
            punkMoonSecond.getRenderer().setAnimation(0, "Idle", true);
            float x = originX + areaWidth * 0.5f - punkMoonSecond.getRenderedX() * 0.5f;
            float y = originY + areaHeight * 0.4f - punkMoonSecond.getRenderedY() * 0.5f;
            punkMoonSecond.setPositionX(x);
            punkMoonSecond.setPositionY(y);
            punkMoonSecond.updateSpriteLayout(false);
            // This is the only second sprite given the "green" skin. All the others use
            // "original".
            punkMoonSecond.getSpriteNode().setSkin("green");
        }

        if (isNull(mushMoonFirst) && isMoonActive(MoonType.MUSHMOON)) {
            mushMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.MUSHMOON.getLabel(), SkeletonAsset.MUSHMOON);
            // The mush moon uses a factor of 1.1, the same as the punk moon.
            float finalWidth = width1 * 1.1f, finalHeight = height1 * 1.1f;
            mushMoonFirst.setVelocity(finalWidth, finalHeight);
            mushMoonFirst.setDepth(finalWidth);
            mushMoonFirst.setHeight(finalHeight);
            mushMoonFirst.setSize(mushMoonFirst.getRenderedX() / 2.0F, mushMoonFirst.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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
        if (isNull(mushMoonSecond) && isMoonActive(MoonType.MUSHMOON)) {
            mushMoonSecond = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.MUSHMOON.getLabel(), SkeletonAsset.MUSHMOON);
            float finalWidth = width2 * 1.1f, finalHeight = height2 * 1.1f;
            mushMoonSecond.setVelocity(finalWidth, finalHeight);
            mushMoonSecond.setDepth(finalWidth);
            mushMoonSecond.setHeight(finalHeight);
            mushMoonSecond.setSize(mushMoonSecond.getRenderedX() / 2.0F, mushMoonSecond.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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

        if (isNull(peqMoonFirst) && isMoonActive(MoonType.PEQMOON)) {
            peqMoonFirst = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.PEQMOON.getLabel(), SkeletonAsset.PEQMOON);
            // The peq moon uses a factor of 1.2, the same as the cog moon.
            float finalWidth = width1 * 1.2f, finalHeight = height1 * 1.2f;
            peqMoonFirst.setVelocity(finalWidth, finalHeight);
            peqMoonFirst.setDepth(finalWidth);
            peqMoonFirst.setHeight(finalHeight);
            peqMoonFirst.setSize(peqMoonFirst.getRenderedX() / 2.0F, peqMoonFirst.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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
        // As with the mask moon, the second peq sprite is stored in an "OverlaySprite" field and
        // follows the same steps as the other second sprites.
        if (isNull(peqMoonOverlaySprite) && isMoonActive(MoonType.PEQMOON)) {
            peqMoonOverlaySprite = (IndexedPhysicsActor) Game.getInstance().getAssetLoader().loadFromFile(SkeletonAsset.PEQMOON.getLabel(), SkeletonAsset.PEQMOON);
            float finalWidth = width2 * 1.2f, finalHeight = height2 * 1.2f;
            peqMoonOverlaySprite.setVelocity(finalWidth, finalHeight);
            peqMoonOverlaySprite.setDepth(finalWidth);
            peqMoonOverlaySprite.setHeight(finalHeight);
            peqMoonOverlaySprite.setSize(peqMoonOverlaySprite.getRenderedX() / 2.0F, peqMoonOverlaySprite.getRenderedY() / 2.0F);
            float minSize = getAccumulatedTime();
            float maxSize = getLerpSpeed();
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

}
