package game.ui;

import app.blocks.BlockType;
import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;

/**
 * Panel that keeps one primary-sized and one secondary-sized sprite per moon type, all placed
 * around the same anchor point and flipped horizontally.
 */
public class MoonSprites extends FadingPanel{

    /**
     * originX and originY are read only when a sprite is first created, so they must be set before
     * spawnMoons; changing them later does not move existing sprites.
     */
    float originX, originY, testScale;
    /**
     * Fields ending in BackSprite, and defaultFrontSprite, are sized from (x, y); fields ending in
     * Back, and defaultBackSprite, are sized from (secondaryX, secondaryY).
     */
    private IndexedPhysicsActor defaultFrontSprite, blueMoonBackSprite,chifreMoonBackSprite,capaMoonBackSprite,caraMoonBackSprite,laraMoonBackSprite, defaultBackSprite, blueMoonBack, chifreMoonBack,capaMoonBack,caraMoonBack,laraMoonBack;
    /**
     * Like the origin, these are used only at creation time. A sprite's x is centred in areaWidth,
     * and its y is set at 40% of areaHeight.
     */
    private float areaWidth, areaHeight;


    // Creates each moon sprite once: the front ones sized by (x, y), the back ones by (secondaryX, secondaryY).
    private void spawnMoons(float x, float y ,float secondaryX,float secondaryY){
        // Every block is guarded by a null check, so repeated calls are cheap. A later call with
        // different sizes never resizes a sprite that already exists.
        if(isNull(defaultFrontSprite)) {
            defaultFrontSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.GREENMON.getLabel(), BlockType.GREENMON);
            defaultFrontSprite.setVelocity(x, y);
            defaultFrontSprite.setDepth(x);
            defaultFrontSprite.setHeight(y);
            // Halves the rendered size reported after the depth and height calls above. Keep it
            // after them.
            defaultFrontSprite.setSize(defaultFrontSprite.getRenderedX() / 2f, defaultFrontSprite.getRenderedY() / 2f);
            // Multiplies by the panel's current scale, which is read once at creation. Rescaling
            // the panel afterwards does not update these values.
            defaultFrontSprite.setScaleY2(y * getScaleY());
            defaultFrontSprite.setScaleX2(x * getScaleX());
            defaultFrontSprite.setFlippedX(true);
            defaultFrontSprite.getRenderer().setAnimation(0, "Idle", true);
            // Placed after the sizing calls because it reads the rendered size. Example: originX
            // 0, areaWidth 800, rendered width 200 gives 0 + 400 - 100 = 300.
            defaultFrontSprite.setPositionX(originX + areaWidth * 0.5f - defaultFrontSprite.getRenderedX() * 0.5f);
            // Example: originY 0, areaHeight 600, rendered height 100 gives 240 - 50 = 190.
            defaultFrontSprite.setPositionY(originY + areaHeight * 0.4f - defaultFrontSprite.getRenderedY() * 0.5f);
            defaultFrontSprite.updateSpriteLayout(false);
        }
        if(isNull(defaultBackSprite)) {
            // Loads the same GREENMON block as the front sprite. Only the "green" skin set below,
            // and the secondary size, tell the two apart.
            defaultBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.GREENMON.getLabel(), BlockType.GREENMON);
            defaultBackSprite.setVelocity(secondaryX, secondaryY);
            defaultBackSprite.setDepth(secondaryX);
            defaultBackSprite.setHeight(secondaryY);
            defaultBackSprite.setSize(defaultBackSprite.getRenderedX() / 2f, defaultBackSprite.getRenderedY() / 2f);
            defaultBackSprite.setScaleY2(secondaryY * getScaleY());
            defaultBackSprite.setScaleX2(secondaryX * getScaleX());
            defaultBackSprite.setFlippedX(true);
            defaultBackSprite.getRenderer().setAnimation(0, "Idle", true);
            defaultBackSprite.setPositionX(originX + areaWidth * 0.5f - defaultBackSprite.getRenderedX() * 0.5f);
            defaultBackSprite.setPositionY(originY + areaHeight * 0.4f - defaultBackSprite.getRenderedY() * 0.5f);
            defaultBackSprite.updateSpriteLayout(false);
            // The skin is applied last, after layout. The front default sprite keeps the skin it
            // loaded with.
            defaultBackSprite.getSpriteNode().setSkin("green");
        }
        // Only runs when the moon is available. Otherwise the field stays null, so other code must
        // handle missing moon sprites. A later call made after the moon becomes available creates
        // it then.
        if(isNull(blueMoonBackSprite) &&isMoonAvailable(MoonType.BLUEMOON)) {
            blueMoonBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.BLUEMOON.getLabel(),BlockType.BLUEMOON);
            blueMoonBackSprite.setVelocity(x,y);
            blueMoonBackSprite.setDepth(x);
            blueMoonBackSprite.setHeight(y);
            blueMoonBackSprite.setSize(blueMoonBackSprite.getRenderedX()/2f,blueMoonBackSprite.getRenderedY()/2f);
            blueMoonBackSprite.setScaleY2(y*getScaleY());
            blueMoonBackSprite.setScaleX2(x*getScaleX());
            blueMoonBackSprite.setFlippedX(true);
            blueMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            // All non-default moons play their idle animation at 0.8 time scale. The two default
            // sprites keep the renderer's own speed.
            blueMoonBackSprite.getRenderer().setTimeScale(0.8f);
            // Offsets of 0.52 and 0.54, instead of the default sprites' 0.5, shift these sprites
            // by an extra 2% of their width and 4% of their height. Example: width 200 subtracts
            // 104 instead of 100.
            blueMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - blueMoonBackSprite.getRenderedX()*0.52f);
            blueMoonBackSprite.setPositionY(originY + areaHeight*0.4f - blueMoonBackSprite.getRenderedY()*0.54f);
            blueMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(blueMoonBack) &&isMoonAvailable(MoonType.BLUEMOON)) {
            blueMoonBack = (IndexedPhysicsActor)  GameContext.getResources().getActorFactory().loadFromFile(BlockType.BLUEMOON.getLabel(),BlockType.BLUEMOON);
            blueMoonBack.setVelocity(secondaryX,secondaryY);
            blueMoonBack.setDepth(secondaryX);
            blueMoonBack.setHeight(secondaryY);
            blueMoonBack.setSize(blueMoonBack.getRenderedX()/2f, blueMoonBack.getRenderedY()/2f);
            blueMoonBack.setScaleY2(secondaryY*getScaleY());
            blueMoonBack.setScaleX2(secondaryX*getScaleX());
            blueMoonBack.setFlippedX(true);
            blueMoonBack.getRenderer().setAnimation(0,"Idle",true);
            blueMoonBack.getRenderer().setTimeScale(0.8f);
            blueMoonBack.setPositionX(originX+ areaWidth*0.5f - blueMoonBack.getRenderedX()*0.52f);
            blueMoonBack.setPositionY(originY + areaHeight*0.4f - blueMoonBack.getRenderedY()*0.54f);
            blueMoonBack.updateSpriteLayout(false);
            blueMoonBack.getSpriteNode().setSkin("original");
        }

        if(isNull(chifreMoonBackSprite) &&isMoonAvailable(MoonType.CHIFREMOON)) {
            chifreMoonBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.CHIFREMOON.getLabel(),BlockType.CHIFREMOON);
            // CHIFREMOON and LARAMOON are sized 15% larger in both their primary and secondary
            // sprites. Example: x = 2 gives 2.3. The same scaled value feeds velocity, depth,
            // height and scale.
            chifreMoonBackSprite.setVelocity(x*1.15f,y*1.15f);
            chifreMoonBackSprite.setDepth(x*1.15f);
            chifreMoonBackSprite.setHeight(y*1.15f);
            chifreMoonBackSprite.setSize(chifreMoonBackSprite.getRenderedX()/2f,chifreMoonBackSprite.getRenderedY()/2f);
            chifreMoonBackSprite.setScaleY2((y*1.15f)*getScaleY());
            chifreMoonBackSprite.setScaleX2((x*1.15f)*getScaleX());
            chifreMoonBackSprite.setFlippedX(true);
            chifreMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            chifreMoonBackSprite.getRenderer().setTimeScale(0.8f);
            chifreMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - chifreMoonBackSprite.getRenderedX()*0.52f);
            chifreMoonBackSprite.setPositionY(originY + areaHeight*0.4f - chifreMoonBackSprite.getRenderedY()*0.54f);
            chifreMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(chifreMoonBack) &&isMoonAvailable(MoonType.CHIFREMOON)) {
            chifreMoonBack = (IndexedPhysicsActor)  GameContext.getResources().getActorFactory().loadFromFile(BlockType.CHIFREMOON.getLabel(),BlockType.CHIFREMOON);
            chifreMoonBack.setVelocity(secondaryX*1.15f,secondaryY*1.15f);
            chifreMoonBack.setDepth(secondaryX*1.15f);
            chifreMoonBack.setHeight(secondaryY*1.15f);
            chifreMoonBack.setSize(chifreMoonBack.getRenderedX()/2f,chifreMoonBack.getRenderedY()/2f);
            chifreMoonBack.setScaleY2((secondaryY*1.15f)*getScaleY());
            chifreMoonBack.setScaleX2((secondaryX*1.15f)*getScaleX());
            chifreMoonBack.setFlippedX(true);
            chifreMoonBack.getRenderer().setAnimation(0,"Idle",true);
            chifreMoonBack.getRenderer().setTimeScale(0.8f);
            chifreMoonBack.setPositionX(originX+ areaWidth*0.5f - chifreMoonBack.getRenderedX()*0.52f);
            chifreMoonBack.setPositionY(originY + areaHeight*0.4f - chifreMoonBack.getRenderedY()*0.54f);
            chifreMoonBack.updateSpriteLayout(false);
            // The skin names are used exactly as given. Each back sprite picks its own skin, and
            // the primary-sized sprites of these moons set none.
            chifreMoonBack.getSpriteNode().setSkin("aoriginal");
        }

        if(isNull(capaMoonBackSprite) &&isMoonAvailable(MoonType.CAPAMOON)) {
            capaMoonBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.CAPAMOON.getLabel(),BlockType.CAPAMOON);
            capaMoonBackSprite.setVelocity(x,y);
            capaMoonBackSprite.setDepth(x);
            capaMoonBackSprite.setHeight(y);
            capaMoonBackSprite.setSize(capaMoonBackSprite.getRenderedX()/2f,capaMoonBackSprite.getRenderedY()/2f);
            capaMoonBackSprite.setScaleY2(y*getScaleY());
            capaMoonBackSprite.setScaleX2(x*getScaleX());
            capaMoonBackSprite.setFlippedX(true);
            capaMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            capaMoonBackSprite.getRenderer().setTimeScale(0.8f);
            capaMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - capaMoonBackSprite.getRenderedX()*0.52f);
            capaMoonBackSprite.setPositionY(originY + areaHeight*0.4f - capaMoonBackSprite.getRenderedY()*0.54f);
            capaMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(capaMoonBack) &&isMoonAvailable(MoonType.CAPAMOON)) {
            capaMoonBack = (IndexedPhysicsActor)  GameContext.getResources().getActorFactory().loadFromFile(BlockType.CAPAMOON.getLabel(),BlockType.CAPAMOON);
            capaMoonBack.setVelocity(secondaryX,secondaryY);
            capaMoonBack.setDepth(secondaryX);
            capaMoonBack.setHeight(secondaryY);
            capaMoonBack.setSize(capaMoonBack.getRenderedX()/2f,capaMoonBack.getRenderedY()/2f);
            capaMoonBack.setScaleY2(secondaryY*getScaleY());
            capaMoonBack.setScaleX2(secondaryX*getScaleX());
            capaMoonBack.setFlippedX(true);
            capaMoonBack.getRenderer().setAnimation(0,"Idle",true);
            capaMoonBack.getRenderer().setTimeScale(0.8f);
            capaMoonBack.setPositionX(originX+ areaWidth*0.5f - capaMoonBack.getRenderedX()*0.52f);
            capaMoonBack.setPositionY(originY + areaHeight*0.4f - capaMoonBack.getRenderedY()*0.54f);
            capaMoonBack.updateSpriteLayout(false);
            capaMoonBack.getSpriteNode().setSkin("ayellow");
        }
        if(isNull(caraMoonBackSprite) &&isMoonAvailable(MoonType.CARAMOON)) {
            caraMoonBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.CARAMOON.getLabel(),BlockType.CARAMOON);
            caraMoonBackSprite.setVelocity(x,y);
            caraMoonBackSprite.setDepth(x);
            caraMoonBackSprite.setHeight(y);
            caraMoonBackSprite.setSize(caraMoonBackSprite.getRenderedX()/2f,caraMoonBackSprite.getRenderedY()/2f);
            caraMoonBackSprite.setScaleY2(y*getScaleY());
            caraMoonBackSprite.setScaleX2(x*getScaleX());
            caraMoonBackSprite.setFlippedX(true);
            caraMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            caraMoonBackSprite.getRenderer().setTimeScale(0.8f);
            caraMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - caraMoonBackSprite.getRenderedX()*0.52f);
            caraMoonBackSprite.setPositionY(originY + areaHeight*0.4f - caraMoonBackSprite.getRenderedY()*0.54f);
            caraMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(caraMoonBack) &&isMoonAvailable(MoonType.CARAMOON)) {
            caraMoonBack = (IndexedPhysicsActor)  GameContext.getResources().getActorFactory().loadFromFile(BlockType.CARAMOON.getLabel(),BlockType.CARAMOON);
            // Only CARAMOON's secondary sprite is shrunk, to 95%. Its primary sprite uses (x, y)
            // unchanged. Example: secondaryX = 2 gives 1.9.
            caraMoonBack.setVelocity(secondaryX*0.95f,secondaryY*0.95f);
            caraMoonBack.setDepth(secondaryX*0.95f);
            caraMoonBack.setHeight(secondaryY*0.95f);
            caraMoonBack.setSize(caraMoonBack.getRenderedX()/2f,caraMoonBack.getRenderedY()/2f);
            caraMoonBack.setScaleY2((secondaryY*0.95f)*getScaleY());
            caraMoonBack.setScaleX2((secondaryX*0.95f)*getScaleX());
            caraMoonBack.setFlippedX(true);
            caraMoonBack.getRenderer().setAnimation(0,"Idle",true);
            caraMoonBack.getRenderer().setTimeScale(0.8f);
            caraMoonBack.setPositionX(originX+ areaWidth*0.5f - caraMoonBack.getRenderedX()*0.52f);
            caraMoonBack.setPositionY(originY + areaHeight*0.4f - caraMoonBack.getRenderedY()*0.54f);
            caraMoonBack.updateSpriteLayout(false);
            // This uses the same "green" skin name as defaultBackSprite, but on a CARAMOON block.
            caraMoonBack.getSpriteNode().setSkin("green");
        }
        if(isNull(laraMoonBackSprite) &&isMoonAvailable(MoonType.LARAMOON)) {
            laraMoonBackSprite = (IndexedPhysicsActor) GameContext.getResources().getActorFactory().loadFromFile(BlockType.LARAMOON.getLabel(),BlockType.LARAMOON);
            laraMoonBackSprite.setVelocity(x*1.15f,y*1.15f);
            laraMoonBackSprite.setDepth(x*1.15f);
            laraMoonBackSprite.setHeight(y*1.15f);
            laraMoonBackSprite.setSize(laraMoonBackSprite.getRenderedX()/2f,laraMoonBackSprite.getRenderedY()/2f);
            laraMoonBackSprite.setScaleY2((y*1.15f)*getScaleY());
            laraMoonBackSprite.setScaleX2((x*1.15f)*getScaleX());
            laraMoonBackSprite.setFlippedX(true);
            laraMoonBackSprite.getRenderer().setAnimation(0,"Idle",true);
            laraMoonBackSprite.getRenderer().setTimeScale(0.8f);
            laraMoonBackSprite.setPositionX(originX+ areaWidth*0.5f - laraMoonBackSprite.getRenderedX()*0.52f);
            laraMoonBackSprite.setPositionY(originY + areaHeight*0.4f - laraMoonBackSprite.getRenderedY()*0.54f);
            laraMoonBackSprite.updateSpriteLayout(false);
        }
        if(isNull(laraMoonBack) &&isMoonAvailable(MoonType.LARAMOON)) {
            laraMoonBack = (IndexedPhysicsActor)  GameContext.getResources().getActorFactory().loadFromFile(BlockType.LARAMOON.getLabel(),BlockType.LARAMOON);
            laraMoonBack.setVelocity(secondaryX*1.15f,secondaryY*1.15f);
            laraMoonBack.setDepth(secondaryX*1.15f);
            laraMoonBack.setHeight(secondaryY*1.15f);
            laraMoonBack.setSize(laraMoonBack.getRenderedX()/2f,laraMoonBack.getRenderedY()/2f);
            laraMoonBack.setScaleY2((secondaryY*1.15f)*getScaleY());
            laraMoonBack.setScaleX2((secondaryX*1.15f)*getScaleX());
            laraMoonBack.setFlippedX(true);
            laraMoonBack.getRenderer().setAnimation(0,"Idle",true);
            laraMoonBack.getRenderer().setTimeScale(0.8f);
            laraMoonBack.setPositionX(originX+ areaWidth*0.5f - laraMoonBack.getRenderedX()*0.52f);
            laraMoonBack.setPositionY(originY + areaHeight*0.4f - laraMoonBack.getRenderedY()*0.54f);
            laraMoonBack.updateSpriteLayout(false);
            laraMoonBack.getSpriteNode().setSkin("orange");
        }

    }

}
