package game.ui;

import app.blocks.BlockType;
import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;

/**
 * Holds up to two sprites per moon type. Each one stays null until its moon is unlocked and
 * placeMoons has run since then.
 */
public class MoonSprites extends FadingPanel {

    float originX;
    float originY;
    float scale2;

    private final float maxWidth;

    /**
     * Main sprites, sized from the area dimensions. Null means the sprite has not been created yet
     * or its moon is locked.
     */
    private IndexedPhysicsActor cornMoon, pinMoon, pigMoon, coeMoon, casMoon, tomaMoon;
    /**
     * Second sprites of the same moon types, sized from the slot dimensions and given a named
     * skin.
     */
    private IndexedPhysicsActor cornMoonOriginal, pinMoonOriginal, pigMoonOriginal, coeMoonGreen, casMoonGreen, tomaMoonOriginal;

    private float contentWidth;
    private float contentHeight;

    // Each unlocked moon gets a main sprite sized by areaWidth/areaHeight and a second one
    // sized by slotWidth/slotHeight with its own skin; both are centred in the content area.
    private void placeMoons(float areaWidth, float areaHeight, float slotWidth, float slotHeight) {
        // Points at whichever sprite the current block has just created, so the shared steps read
        // the same in every block.
        IndexedPhysicsActor s;

        // Because of the null check, a repeat call creates only the missing sprites. A sprite that
        // already exists keeps the size and position from the call that made it, even if the
        // dimensions passed now differ. A moon unlocked later gets its sprites on the next call.
        if (isNull(cornMoon) && isUnlocked(BlockType.CORNMOON)) {
            s = cornMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.CORNMOON.getLabel(), MoonType.CORNMOON);
            // Most moons scale their box by 1.2, COEMOON uses 1.3 and TOMAMOON uses 1.1. With
            // areaWidth 100, sx2 is 120.
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            cornMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            // This runs before the two scale calls below, so it halves the rendered size as it
            // stands at this point.
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            // Centres the sprite horizontally. With originX 0, contentWidth 400 and a rendered
            // width of 120, x is 200 - 60 = 140. It reads the rendered size, so it must stay after
            // the scale calls.
            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            // The vertical centre sits at 40% of the content height, not half. With originY 0,
            // contentHeight 500 and a rendered height of 100, y is 200 - 50 = 150.
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // Loads the same file and type as cornMoon. Only the size source and the skin differ.
        if (isNull(cornMoonOriginal) && isUnlocked(BlockType.CORNMOON)) {
            s = cornMoonOriginal = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.CORNMOON.getLabel(), MoonType.CORNMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            cornMoonOriginal.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            // The skin is set after the layout update. The main sprite keeps whatever skin it was
            // loaded with.
            s.getSpriteNode().setSkin("original");
        }

        if (isNull(pinMoon) && isUnlocked(BlockType.PINMOON)) {
            s = pinMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.PINMOON.getLabel(), MoonType.PINMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            pinMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        if (isNull(pinMoonOriginal) && isUnlocked(BlockType.PINMOON)) {
            s = pinMoonOriginal = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.PINMOON.getLabel(), MoonType.PINMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            pinMoonOriginal.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }

        if (isNull(pigMoon) && isUnlocked(BlockType.PIGMOON)) {
            s = pigMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.PIGMOON.getLabel(), MoonType.PIGMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            pigMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        if (isNull(pigMoonOriginal) && isUnlocked(BlockType.PIGMOON)) {
            s = pigMoonOriginal = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.PIGMOON.getLabel(), MoonType.PIGMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = slotHeight * 1.2f;

            pigMoonOriginal.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }

        // COEMOON uses 1.3 for both of its sprites, which is larger than the 1.2 used by most
        // moons.
        if (isNull(coeMoon) && isUnlocked(BlockType.COEMOON)) {
            s = coeMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.COEMOON.getLabel(), MoonType.COEMOON);
            float sx2 = areaWidth * 1.3f;
            float sy2 = areaHeight * 1.3f;

            coeMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        // This sprite and casMoonGreen use the "green" skin. The other second sprites use
        // "original".
        if (isNull(coeMoonGreen) && isUnlocked(BlockType.COEMOON)) {
            s = coeMoonGreen = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.COEMOON.getLabel(), MoonType.COEMOON);
            float sx2 = slotWidth * 1.3f;
            float sy2 = 1.3f * slotHeight;

            coeMoonGreen.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("green");
        }

        if (isNull(casMoon) && isUnlocked(BlockType.CASCOMOON)) {
            s = casMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.CASCOMOON.getLabel(), MoonType.CASCOMOON);
            float sx2 = areaWidth * 1.2f;
            float sy2 = areaHeight * 1.2f;

            casMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        if (isNull(casMoonGreen) && isUnlocked(BlockType.CASCOMOON)) {
            s = casMoonGreen = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.CASCOMOON.getLabel(), MoonType.CASCOMOON);
            float sx2 = slotWidth * 1.2f;
            float sy2 = 1.2f * slotHeight;

            casMoonGreen.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("green");
        }

        // TOMAMOON uses 1.1 for both of its sprites, the smallest factor here.
        if (isNull(tomaMoon) && isUnlocked(BlockType.TOMAMOON)) {
            s = tomaMoon = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.TOMAMOON.getLabel(), MoonType.TOMAMOON);
            float sx2 = areaWidth * 1.1f;
            float sy2 = areaHeight * 1.1f;

            tomaMoon.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
        }

        if (isNull(tomaMoonOriginal) && isUnlocked(BlockType.TOMAMOON)) {
            s = tomaMoonOriginal = (IndexedPhysicsActor) game.getResources().getMelriBex()
                    .loadFromFile(MoonType.TOMAMOON.getLabel(), MoonType.TOMAMOON);
            float sx2 = slotWidth * 1.1f;
            float sy2 = 1.1f * slotHeight;

            tomaMoonOriginal.setVelocity(sx2, sy2);
            s.setDepth(sx2);
            s.setHeight(sy2);
            s.setSize(s.getRenderedX()/2, s.getRenderedY()/2);
            s.setScaleY2(sy2 * this.getCachedHeight());
            s.setScaleX2(sx2 * this.getCachedWidth());
            s.setFlippedX(true);
            s.getRenderer().setAnimation(0, "Idle", true);

            s.setPositionX(originX + contentWidth*0.5f - s.getRenderedX()*0.5f);
            s.setPositionY(originY + contentHeight*0.4f - s.getRenderedY()*0.5f);
            s.updateSpriteLayout(false);
            s.getSpriteNode().setSkin("original");
        }
    }

}
