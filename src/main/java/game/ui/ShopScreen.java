/*
 * Draws and runs the in-game shop panel, where coins buy eggs, bombs and meat. When the panel is
 * built with the premium flag, a first page also offers diamonds, a chest, a double chest and the
 * premium unlock, each handed to the game through an in-app product callback. The constructor
 * loads the item skins and icon actors, then buildLayout picks buildBasicLayout or buildFullLayout
 * to create the buttons, and every button listener calls purchase. Each frame, onPreRender places
 * the buttons, render draws the text, counters and price labels through drawPanel and
 * drawItemLabel, and updateInput then handles keyboard and controller navigation. The page index
 * collectedCount is shared by the arrow listeners, updateVisibility and drawPanel, so the buttons
 * shown and the labels drawn over them belong to the same page.
 */
package game.ui;

import app.blocks.BlockType;
import app.blocks.GameScreen;
import app.blocks.InAppProduct;
import app.blocks.GameBase;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import motion.BehaviorSwitch;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.GameSprite;
import app.sprite.IndexedPhysicsActor;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Shop panel: buys eggs, bombs and meat with coins and, when premium items are
 * offered, sells diamonds, chests and the premium unlock on a second page.
 */
public class ShopScreen extends FadingPanel {

    // measures text before it is drawn
    private final GlyphLayout textLayout = new GlyphLayout();
    /**
     * Bomb actor drawn beside the bomb count; the constructor sets it up with setOffsets and
     * moveBy, and drawPanel moves it every frame.
     */
    private final IndexedPhysicsActor bombIcon;
    /**
     * Actor built from BlockType.CO14 and drawn beside the egg count.
     */
    private final IndexedPhysicsActor coin14Icon;
    /**
     * Coin actor used both for the coin count and for the coin price under each item button, so
     * drawPanel and drawItemLabel each move it before drawing.
     */
    private final IndexedPhysicsActor coinIcon;
    /**
     * Actor built from BlockType.CO19 and drawn beside the meat count.
     */
    private final IndexedPhysicsActor coin19Icon;

    // buttons on panel
    private TextButton eggButton;
    private TextButton bombButton;
    private TextButton meatButton;
    /**
     * Created only when premium is set; its text stays empty and drawPanel draws the offer or
     * unlocked label over it.
     */
    private TextButton premiumButton;
    /**
     * Opens the store through openStore; whether it is added to the stage depends on the platform
     * check at the end of each layout builder.
     */
    private TextButton restoreButton;

    // page arrows
    private Button increaseButton;
    /**
     * The arrows change collectedCount by one, and updateVisibility shows or hides them.
     */
    private Button decreaseButton;

    // purchasable item buttons
    private TextButton diamondsButton;
    private TextButton chestButton;
    private TextButton doubleChestButton;

    // button styles
    private TextButton.TextButtonStyle eggAnimation;
    /**
     * Multiplies nearly every size and font scale in the panel, so changing it resizes the whole
     * shop; an item button, for example, is 0.128 × 1.2 × 0.8 ≈ 0.123 of screen width.
     */
    protected final float baseScale = 0.8f;
    /**
     * Extra factor for the item buttons and their label fonts, on top of baseScale.
     */
    private final static float labelScale = 1.2f;

    /**
     * Indices passed to purchase. Values below 3 are coin items handled locally, while 3 and above
     * raise in-app product callbacks, so a new coin item must get an index below premiumIndex.
     */
    private final static int eggIndex = 0;
    private final static int bombIndex = 1;
    private final static int meatIndex = 2;
    private final static int premiumIndex = 3;
    private final static int diamondIndex = 4;
    private final static int chestIndex = 5;

    private final static int doubleChestIndex = 6;
    /**
     * Extra factor used only in the restore button's font scale.
     */
    private final static float halfScale = 0.5f;

    private TextButton.TextButtonStyle meatAnimation;

    private TextButton.TextButtonStyle bombAnimation;

    private TextButton.TextButtonStyle premiumAnimation;
    /**
     * Styles for the store buttons; they are built only in buildBasicLayout and only with premium.
     */
    private TextButton.TextButtonStyle diamondAnimation;
    private TextButton.TextButtonStyle chestAnimation;
    private TextButton.TextButtonStyle doubleChestAnimation;
    /**
     * Coin prices, which purchase subtracts and drawItemLabel shows under the coin item buttons.
     */
    private long eggPrice = 150;
    private long bombPrice = 200;
    private long meatPrice = 400;

    /**
     * Handles every shop button. For coin items it checks the balance first and the item cap
     * second, and takes coins only when the item was granted. For other indices it passes the
     * product to the game through setCallback. Example: with 500 coins, 10 eggs and speed at 20,
     * buying eggs gives remainingCoins 350, eggs become 15, sound 7 plays and 350 coins are saved.
     */
    private void purchase(int index, long price) {
        if (index < 3) {
            // Balance after paying, worked out before anything is granted; the long difference is
            // narrowed to int before its sign is tested.
            int remainingCoins = (int) (gameScreen.getSave().getSaveData().getNumberOfCoins() - price);
            // Not enough coins: sound 29 plays and the save data is left as it was.
            if (remainingCoins < 0) {
                gameScreen.getEffectPlayer().playSound(29);
                return;
            }

            // Set only when the item count stays within its cap, so a full inventory costs no
            // coins.
            boolean allowed = false;

            switch (index) {
                case eggIndex:
                    // Eggs are sold in fives, so the cap check uses the count after adding 5; with
                    // 18 eggs and speed at 20 the purchase is refused because 23 > 20.
                    if (gameScreen.getSave().getSaveData().getNumberOfEggs() + 5 <= speed) {
                        gameScreen.getSave().getSaveData().addNumberOfEggs(5);
                        gameScreen.getSave().save();
                        allowed = true;
                    }
                    break;
                case bombIndex:
                    // Bombs and meat are sold one at a time, capped by spacing and margin.
                    if (gameScreen.getSave().getSaveData().getNumberOfBombs() + 1 <= spacing) {
                        gameScreen.getSave().getSaveData().addNumberOfBombs(1);
                        gameScreen.getSave().save();
                        allowed = true;
                    }
                    break;
                case meatIndex:
                    if (gameScreen.getSave().getSaveData().getNumberOfSuperPowers() + 1 <= margin) {
                        gameScreen.getSave().getSaveData().addNumberOfSuperPowers(1);
                        gameScreen.getSave().save();
                        allowed = true;
                    }
                    break;
            }
            // Coins are written only after the item has been added and saved, so a refusal changes
            // neither count; the item and the coins are stored by two separate save calls.
            if (allowed) {
                gameScreen.getEffectPlayer().playSound(7);

                // pay with coins
                gameScreen.getSave().getSaveData().setNumberOfCoins(remainingCoins);
                gameScreen.getSave().save();

            } else {
                gameScreen.getEffectPlayer().playSound(29);
            }

        } else {

            // In-app items change no local state here; the game gets the product through
            // setCallback and carries out the purchase.
            switch (index) {
                case premiumIndex:
                    // The premium unlock is offered only while the game is not yet premium; after
                    // that a click does nothing.
                    if (gameScreen.getGame().isPremium() == false) {
                        gameScreen.getEffectPlayer().playSound(4);
                        gameScreen.getGame().setCallback(InAppProduct.PREMIUM);
                    }
                    break;
                // Diamonds and both chests can be bought again, so no ownership check is made.
                case diamondIndex:
                    gameScreen.getGame().setCallback(InAppProduct.DIAMONDS);
                    break;
                case chestIndex:
                    gameScreen.getGame().setCallback(InAppProduct.CHEST);
                    break;
                case doubleChestIndex:
                    gameScreen.getGame().setCallback(InAppProduct.DOUBLECHEST);
                    break;
            }

        }

    }

    /**
     * Bounds that onShow and onUpdate keep selectedIndex within, matching the three coin item
     * buttons that updateInput can focus.
     */
    public int minSelection = 0;

    public int maxSelection = 2;

    /**
     * Vertical offset as a fraction of screen height. drawPanel adds it to the title, frames and
     * counters, and applyLayoutOffsets copies it into offsetY3 for the buttons.
     */
    protected float paddingY = 0.02f;

    /**
     * Horizontal offset as a fraction of screen width; applyLayoutOffsets sets it to 0.17 before
     * every frame.
     */
    protected float paddingX = 0.0f;
    /**
     * Scales the moveBy offsets given to the icon actors in the constructor.
     */
    float iconScale = 0.2f;

    /**
     * Set to true once updateInput's keyboard branch has run, so Enter is ignored until a focused
     * button has been drawn; resetSelection clears it.
     */
    boolean drawn = false;

    /**
     * Builds the tablet layout: page arrows, the three coin item buttons, the restore button and,
     * with premium, the premium button. It creates no diamond or chest buttons, and its labels use
     * a horizontal font factor of 0.00025 where the phone layout uses 0.0002.
     */
    private void buildFullLayout() {
        increaseButton = new Button(gameScreen.getNextButton());
        // Arrow size is 0.045 × 2.75 × 0.6 × 0.8 ≈ 0.059 of screen width by 0.075 × 2.75 × 0.6 ×
        // 0.8 ≈ 0.099 of screen height.
        increaseButton.setSize(this.getScreenWidth() * 0.045f * 2.75f * 0.6f * baseScale,
                this.getScreenHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        increaseButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Moves forward a page while collectedCount is below maxCollect, then refreshes
                // which buttons are shown.
                if (collectedCount < maxCollect) {
                    gameScreen.getEffectPlayer().playSound(23);
                    collectedCount++;
                    updateVisibility();
                }
            }
        });

        decreaseButton = new Button(gameScreen.getPreviousButton());
        decreaseButton.setSize(this.getScreenWidth() * 0.045f * 2.75f * 0.6f * baseScale,
                this.getScreenHeight() * 0.075f * 2.75f * 0.6f * baseScale);

        decreaseButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Moves back a page, never going below page 0.
                if (collectedCount > 0) {
                    gameScreen.getEffectPlayer().playSound(23);
                    collectedCount--;

                    updateVisibility();
                }

            }
        });
        // Each item button has its own style, with up and down drawables taken by name from the
        // item's skin and the shared game font.
        eggAnimation = new TextButton.TextButtonStyle();
        eggAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        eggAnimation.down = eggPack.getDrawable("egg2");
        eggAnimation.up = eggPack.getDrawable("egg1");
        // add text button
        String eggLabel = "5 " + gameScreen.translate("LABEL_EGG") + "s";
        eggButton = new TextButton(eggLabel, eggAnimation);
        eggButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        // Alignment 1 is libGDX's center value.
        eggButton.getLabel().setAlignment(1);
        // The font scale follows screen size on each axis separately, so the text keeps its size
        // relative to the button at any resolution.
        eggButton.getLabel().setFontScale(this.getScreenWidth() * 0.00025f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        eggButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(eggIndex, eggPrice);
            }
        });

        // Once added to the stage, the button is drawn and gets input through the stage.
        getStage().addActor(eggButton);
        bombAnimation = new TextButton.TextButtonStyle();
        bombAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        bombAnimation.down = bombPack.getDrawable("bomb2");
        bombAnimation.up = bombPack.getDrawable("bomb1");
        // add text button
        String bombLabel = "1 " + gameScreen.translate("LABEL_BOMB");
        bombButton = new TextButton(bombLabel, bombAnimation);
        bombButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        bombButton.getLabel().setAlignment(1);
        bombButton.getLabel().setFontScale(this.getScreenWidth() * 0.00025f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        bombButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(bombIndex, bombPrice);
            }
        });

        getStage().addActor(bombButton);

        meatAnimation = new TextButton.TextButtonStyle();
        meatAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        meatAnimation.down = meatPack.getDrawable("meat2");
        meatAnimation.up = meatPack.getDrawable("meat1");
        // add text button
        String meatLabel = "1 " + gameScreen.translate("LABEL_MEAT");
        meatButton = new TextButton(meatLabel, meatAnimation);
        meatButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        meatButton.getLabel().setAlignment(1);
        meatButton.getLabel().setFontScale(this.getScreenWidth() * 0.00025f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        meatButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(meatIndex, meatPrice);
            }
        });

        getStage().addActor(meatButton);

        // restore button
        restoreButton = new TextButton(gameScreen.translate("BUTTON_LABEL_RESTORE"), gameScreen.getMenuButtonStyle());
        // The restore button uses the shared menu style, scaled to 45% of 0.4 screen width by
        // 0.232 screen height.
        restoreButton.setSize(getScreenWidth() * 0.4f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
        // This font scale is based on the back-buffer size from Gdx.graphics and on
        // GameScreen.speedFactor rather than getScreenWidth, so it scales differently from the
        // item labels.
        restoreButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * halfScale * 0.0014f * 0.5f * GameScreen.speedFactor, Gdx.app.getGraphics().getHeight() * halfScale * 0.0024f * GameScreen.speedFactor * 0.5f);

        // link button
        restoreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The button's checked state is cleared before the store is opened through
                // openStore.
                gameScreen.getEffectPlayer().playSound(4);
                restoreButton.setChecked(false);
                gameScreen.getGame().openStore();
            }
        });

        // Without premium, the arrows and the restore button are created but never added to the
        // stage, and no premium button exists.
        if (premium == false) {
            return;
        }

        premiumAnimation = new TextButton.TextButtonStyle();
        premiumAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        premiumAnimation.down = premiumPack.getDrawable("pr2");
        premiumAnimation.up = premiumPack.getDrawable("pr1");
        // The disabled drawable appears once drawPanel disables the button for a game that is
        // already premium.
        premiumAnimation.disabled = premiumPack.getDrawable("pr3");

        premiumButton = new TextButton("", premiumAnimation);
        premiumButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        premiumButton.getLabel().setAlignment(1);
        premiumButton.getLabel().setFontScale(this.getScreenWidth() * 0.00025f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        premiumButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The price is 0 because in-app items are not paid for in coins.
                purchase(premiumIndex, 0);
            }
        });

        getStage().addActor(premiumButton);

        // The arrows are added after the item buttons, so they are drawn on top of them.
        getStage().addActor(increaseButton);
        getStage().addActor(decreaseButton);

        // In this layout the restore button is shown on every platform except Android.
        if (Gdx.app.getType() != Application.ApplicationType.Android) {
            getStage().addActor(restoreButton);
        }

    }

    /**
     * Builds the phone layout: the same arrows and coin item buttons as buildFullLayout and, with
     * premium, the diamond, chest, double chest and premium buttons. The store button labels wrap
     * and use a smaller font factor (0.65), and drawPanel draws their text.
     */
    private void buildBasicLayout() {
        increaseButton = new Button(gameScreen.getNextButton());
        increaseButton.setSize(this.getScreenWidth() * 0.045f * 2.75f * 0.6f * baseScale,
                this.getScreenHeight() * 0.075f * 2.75f * 0.6f * baseScale);
        increaseButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (collectedCount < maxCollect) {
                    gameScreen.getEffectPlayer().playSound(23);
                    collectedCount++;
                    updateVisibility();
                }
            }
        });

        decreaseButton = new Button(gameScreen.getPreviousButton());
        decreaseButton.setSize(this.getScreenWidth() * 0.045f * 2.75f * 0.6f * baseScale,
                this.getScreenHeight() * 0.075f * 2.75f * 0.6f * baseScale);

        decreaseButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (collectedCount > 0) {
                    gameScreen.getEffectPlayer().playSound(23);
                    collectedCount--;

                    updateVisibility();
                }

            }
        });
        eggAnimation = new TextButton.TextButtonStyle();
        eggAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        eggAnimation.down = eggPack.getDrawable("egg2");
        eggAnimation.up = eggPack.getDrawable("egg1");
        // add text button
        String eggLabel = "5 " + gameScreen.translate("LABEL_EGG") + "s";
        eggButton = new TextButton(eggLabel, eggAnimation);
        eggButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        eggButton.getLabel().setAlignment(1);
        // Phone labels use a horizontal font factor of 0.0002; the vertical factor matches the
        // tablet layout.
        eggButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        eggButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(eggIndex, eggPrice);
            }
        });

        getStage().addActor(eggButton);
        bombAnimation = new TextButton.TextButtonStyle();
        bombAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        bombAnimation.down = bombPack.getDrawable("bomb2");
        bombAnimation.up = bombPack.getDrawable("bomb1");
        // add text button
        String bombLabel = "1 " + gameScreen.translate("LABEL_BOMB");
        bombButton = new TextButton(bombLabel, bombAnimation);
        bombButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        bombButton.getLabel().setAlignment(1);
        bombButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        bombButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(bombIndex, bombPrice);
            }
        });

        getStage().addActor(bombButton);

        meatAnimation = new TextButton.TextButtonStyle();
        meatAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        meatAnimation.down = meatPack.getDrawable("meat2");
        meatAnimation.up = meatPack.getDrawable("meat1");
        // add text button
        String meatLabel = "1 " + gameScreen.translate("LABEL_MEAT");
        meatButton = new TextButton(meatLabel, meatAnimation);
        meatButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        meatButton.getLabel().setAlignment(1);
        meatButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 2.0f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 2.0f);

        // link button
        meatButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(meatIndex, meatPrice);
            }
        });

        getStage().addActor(meatButton);

        // restore button
        restoreButton = new TextButton(gameScreen.translate("BUTTON_LABEL_RESTORE"), gameScreen.getMenuButtonStyle());
        restoreButton.setSize(getScreenWidth() * 0.4f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
        restoreButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * halfScale * 0.0014f * 0.5f * GameScreen.speedFactor, Gdx.app.getGraphics().getHeight() * halfScale * 0.0024f * GameScreen.speedFactor * 0.5f);

        // link button
        restoreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameScreen.getEffectPlayer().playSound(4);
                restoreButton.setChecked(false);
                gameScreen.getGame().openStore();

            }
        });

        // A shop without premium stops here, with only the three coin item buttons on the stage.
        if (premium == false) {
            return;
        }
        premiumAnimation = new TextButton.TextButtonStyle();
        premiumAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        premiumAnimation.disabled = premiumPack.getDrawable("pr3");
        premiumAnimation.down = premiumPack.getDrawable("pr2");
        premiumAnimation.up = premiumPack.getDrawable("pr1");
        premiumButton = new TextButton("", premiumAnimation);
        // Wrapping is on because the label width is fixed by the button size.
        premiumButton.getLabel().setWrap(true);
        premiumButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        premiumButton.getLabel().setAlignment(1);
        premiumButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 0.65f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 0.65f);

        // link button
        premiumButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(premiumIndex, 0);
            }
        });

        // The chest, double chest and diamond buttons have empty text; drawItemLabel draws their
        // amounts and prices each frame.
        chestAnimation = new TextButton.TextButtonStyle();
        chestAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        chestAnimation.down = chestPack.getDrawable("chest3");
        chestAnimation.up = chestPack.getDrawable("chest1");

        chestButton = new TextButton("", chestAnimation);
        chestButton.getLabel().setWrap(true);
        chestButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        chestButton.getLabel().setAlignment(1);
        chestButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 0.65f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 0.65f);

        // link button
        chestButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(chestIndex, 0);
            }
        });

        doubleChestAnimation = new TextButton.TextButtonStyle();
        doubleChestAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        doubleChestAnimation.down = doubleChestPack.getDrawable("doublechest3");
        doubleChestAnimation.up = doubleChestPack.getDrawable("doublechest1");

        doubleChestButton = new TextButton("", doubleChestAnimation);
        doubleChestButton.getLabel().setWrap(true);
        doubleChestButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        doubleChestButton.getLabel().setAlignment(1);
        doubleChestButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 0.65f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 0.65f);

        doubleChestButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(doubleChestIndex, 0);
            }
        });

        diamondAnimation = new TextButton.TextButtonStyle();
        diamondAnimation.font = gameScreen.getGameManager().getFontManager().getFont();
        diamondAnimation.down = diamondPack.getDrawable("dia3");
        diamondAnimation.up = diamondPack.getDrawable("dia1");

        diamondsButton = new TextButton("", diamondAnimation);
        diamondsButton.getLabel().setWrap(true);
        diamondsButton.setSize(this.getScreenWidth() * 0.128f * labelScale * baseScale, this.getScreenHeight() * 0.294f * labelScale * baseScale);

        diamondsButton.getLabel().setAlignment(1);
        diamondsButton.getLabel().setFontScale(this.getScreenWidth() * 0.0002f * labelScale * baseScale * 0.65f, this.getScreenHeight() * 0.00031f * labelScale * baseScale * 0.65f);

        diamondsButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchase(diamondIndex, 0);
            }

        });

        // The store buttons are added first and the arrows last, so the arrows draw on top.
        getStage().addActor(chestButton);
        getStage().addActor(doubleChestButton);
        getStage().addActor(diamondsButton);
        getStage().addActor(premiumButton);
        getStage().addActor(increaseButton);
        getStage().addActor(decreaseButton);

        // In this layout the restore button is added only on iOS.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            getStage().addActor(restoreButton);
        }

    }

    /**
     * Handles keyboard navigation among the three coin item buttons and registers the controller
     * listener once. The keyboard branch runs only while navigation is enabled and the menu has
     * input blocked, so hideSelection, which unblocks it, stops navigation until input is blocked
     * again.
     */
    private void updateInput(Batch batch) {
        if (gameScreen.isNavigationEnabled() && gameScreen.getGameLogic().getMenu().getInputBlocked()) {

            // Right and left move selectedIndex through onUpdate and onShow, Enter calls onAccept
            // only once drawn is set, and Escape leaves the selection; only one of these keys is
            // acted on per frame.
            if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
                onUpdate();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
                onShow();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey()) && drawn) {
                onAccept();
            } else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEscKey())) {
                hideSelection();
            }

            // Focus follows selectedIndex every frame, so a selection change shows on the next
            // draw; any value outside 0 to 2 leaves the focus unchanged.
            switch (selectedIndex) {
                case 0:
                    getStage().setKeyboardFocus(eggButton);
                    break;
                case 1:
                    getStage().setKeyboardFocus(bombButton);
                    break;
                case 2:
                    getStage().setKeyboardFocus(meatButton);
                    break;
            }

            // The focused actor is drawn with drawBobbing to mark which item is selected.
            if (getStage().getKeyboardFocus() != null) {
                drawBobbing(batch, getStage().getKeyboardFocus(), false);
            }

            // Set after the first navigation frame, so Enter can only accept a button that has
            // already been shown as selected.
            drawn = true;
        }

        // register the controller listener once
        if (gameScreen.getController() != null && listenerPending) {
            // The flag is cleared as the listener is added, so it is added a single time even
            // though updateInput runs every frame; while no controller exists the check simply
            // repeats.
            listenerPending = false;
            gameScreen.getController().addListener(new ControllerAdapter() {

                @Override
                public boolean buttonDown(Controller controller, int buttonCode) {
                    // Controller buttons act only when the game logic is in phase 100 and menu
                    // entry 1 is selected; codes matching getGridOffset, getRowLimit, getTopMargin
                    // and getRightMargin map to next, previous, accept and leave.
                    if (gameScreen.getGameLogic().isPhase(100) && gameScreen.getGameLogic().getMenu().isSelected(1)) {
                        if (getGridOffset() == buttonCode) {
                            onUpdate();
                        } else if (getRowLimit() == buttonCode) {
                            onShow();
                        } else if (getTopMargin() == buttonCode) {
                            onAccept();
                        } else if (getRightMargin() == buttonCode) {
                            hideSelection();
                        }
                    }
                    // The adapter's default result is returned, so this listener does not mark the
                    // event as handled.
                    return super.buttonDown(controller, buttonCode);
                }

                @Override
                public boolean buttonUp(Controller controller, int buttonCode) {
                    return super.buttonUp(controller, buttonCode);
                }
            });
        }
    }

    /**
     * Phones get buildBasicLayout and tablets get buildFullLayout.
     */
    private void buildLayout() {

        if (gameScreen.getGame().isTablet() == false) {
            buildBasicLayout();
        } else {
            buildFullLayout();
        }

    }

    /**
     * Draws a label over an item button with the shared font and textLayout. With bIcon, the coin
     * icon and the text are centered as a pair: for a button at x 100 with width 200 (center 200),
     * an icon 40 wide and text 60 wide, the icon starts at 200 − (40 + 60) / 2 = 150 and the text
     * at 190. Without bIcon, the text is centered at 32% of the button height, with an optional
     * price centered below it at 14%.
     */
    public void drawItemLabel(Batch batch, TextButton button, String text, boolean bIcon, String price) {
        if (bIcon) {
            // textBuffer is shared with drawPanel, so it is cleared before each use.
            textBuffer.clear();
            textBuffer.append(text);
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());
            // The scale is set before measuring so that the width in textLayout matches what draw
            // renders.
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00042f * baseScale * labelScale, getScreenHeight() * 0.00085f * baseScale * labelScale);

            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            coinIcon.setPositionX((button.getX() + button.getWidth() * 0.5f) - (coinIcon.getRenderedX() + textLayout.width) * 0.5f);
            coinIcon.setPositionY(button.getY() + button.getHeight() * 0.16f);

            // The text starts just after the icon and is centered vertically on it.
            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coinIcon.getPositionX() + coinIcon.getRenderedX(), coinIcon.getPositionY() + coinIcon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coinIcon.draw(batch, 0.3f);

        } else {

            textBuffer.clear();
            textBuffer.append(text);
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00042f * baseScale * labelScale, getScreenHeight() * 0.00085f * baseScale * labelScale);
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, button.getX() + button.getWidth() * 0.5f - textLayout.width / 2.0f, button.getY() + button.getHeight() * 0.32f);

            // price is null for coin items; for store products it is the price text read from the
            // game's preferences.
            if (price != null) {

                textBuffer.clear();
                textBuffer.append(price);
                gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

                // The price uses factor 0.9 in place of labelScale 1.2, so it is drawn at 75% of
                // the amount's size.
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00042f * baseScale * 0.9f, getScreenHeight() * 0.00085f * baseScale * 0.9f);
                textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
                gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, button.getX() + button.getWidth() * 0.5f - textLayout.width / 2.0f, button.getY() + button.getHeight() * 0.14f);

            }
        }
    }

    /**
     * Draws the panel text and counters each frame, between the batch.begin and batch.end in
     * render. It draws the title, a frame with the holdings heading, a row of slots with the
     * diamond (premium only), coin, egg, bomb and meat counts, and then the labels for the current
     * page. Every text block sets color and scale on the shared render font before measuring,
     * because each block changes the scale the next one would inherit.
     */
    public void drawPanel(Batch batch) {
        // title text
        textBuffer.clear();
        textBuffer.append(gameScreen.translate("TITLE_SHOPING"));

        gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

        if (gameScreen.getGame().isTablet()) {
            // Tablets use a horizontal factor of 0.00048 and phones 0.0004; the vertical factor is
            // the same for both.
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 2.0f * baseScale, getScreenHeight() * 0.0009f * 2.0f * baseScale);

        } else {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 2.0f * baseScale, getScreenHeight() * 0.0009f * 2.0f * baseScale);

        }
        textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
        // The title is centered at 49.5% of the scaled screen width, near 95.5% of the scaled
        // height, and shifted by paddingX and paddingY.
        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, getScreenWidth() * baseScale * 0.495f - textLayout.width / 2.0f + paddingX * getScreenWidth(), getScreenHeight() * baseScale * 0.955f - textLayout.height / 2.0f + paddingY * getScreenHeight());

        float scaleX = 1.0f;
        float scaleY = 1.0f;

        // On tablets the heading frame is 10% wider and 5% shorter.
        if (gameScreen.getGame().isTablet()) {
            scaleX = 1.1f;
            scaleY = 0.95f;

        } else {
            scaleX = 1.0f;
            scaleY = 1.0f;
        }

        float frameWidth = getScreenWidth() * 0.258f * scaleX;
        float frameHeight = getScreenHeight() * 0.1013f * scaleY;

        batch.setColor(1.0f, 1.0f, 1.0f, getAlpha());

        // The heading frame is centered horizontally in the content area and placed at 65% of its
        // height.
        batch.draw(hardBrownBackground, paddingX * getScreenWidth() + getContentWidth() / 2.0f - frameWidth * 0.5f, paddingY * getScreenHeight() + getContentHeight() * 0.65f, frameWidth, frameHeight);

        textBuffer.clear();
        textBuffer.append(gameScreen.translate("TEXT_CURRENLTY_HAVE"));

        gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());
        if (gameScreen.getGame().isTablet()) {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

        } else {
            gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);
        }
        textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, getScreenWidth() * baseScale * 0.495f - textLayout.width / 2.0f + paddingX * getScreenWidth(), paddingY * getScreenHeight() + getScreenHeight() * 0.965f * baseScale * 0.75f);

        // The slot frames reuse the frame variables; each slot is 0.129 × 0.8 ≈ 0.103 of screen
        // width.
        frameWidth = getScreenWidth() * 0.129f * baseScale;
        frameHeight = getScreenHeight() * 0.1013f * baseScale;

        float margin = getScreenWidth() * 0.005f;
        // Half the width of a four-slot row: four frames and three gaps make 4w + 3m, and half of
        // that is 2w + 1.5m, so offsetX starts a row centered on the content.
        float group1Width = (frameWidth * 2.0f) + (1.5f * margin);

        float offsetX = paddingX * getScreenWidth() + getContentWidth() / 2.0f - group1Width;

        float startY = paddingY * getScreenHeight() + getContentHeight() * 0.52f;

        float firstSlotX = offsetX;
        if (premium) {
            // Premium adds a diamond slot: five frames and four gaps make 5w + 4m, and half of
            // that is 2.5w + 2m.
            float premiumWidth = (2.5f * frameWidth) + (2.0f * margin);
            firstSlotX = paddingX * getScreenWidth() + getContentWidth() / 2.0f - premiumWidth;
        }
        // Each slot starts one frame width plus one margin after the one before it.
        float secondSlotX = firstSlotX + frameWidth + margin;
        float thirdSlotX = secondSlotX + frameWidth + margin;

        float fourthSlotX = thirdSlotX + frameWidth + margin;
        float fifthSlotX = fourthSlotX + frameWidth + margin;

        batch.setColor(1.0f, 1.0f, 1.0f, getAlpha());

        batch.draw(halfBrownBackground, firstSlotX, startY, frameWidth, frameHeight);
        batch.draw(halfBrownBackground, secondSlotX, startY, frameWidth, frameHeight);

        batch.draw(halfBrownBackground, thirdSlotX, startY, frameWidth, frameHeight);

        batch.draw(halfBrownBackground, fourthSlotX, startY, frameWidth, frameHeight);

        batch.setColor(1.0f, 1.0f, 1.0f, getAlpha());

        // The fifth frame is drawn only in the premium row.
        if (premium) {
            batch.draw(halfBrownBackground, fifthSlotX, startY, frameWidth, frameHeight);
        }

        if (premium) {
            // gems
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfDiamonds());

            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            // The gem icon and its count are centered as a pair in the first slot; the icon is
            // gemScaleX × screen width × gemScale wide and the text follows it.
            float textOffsetX = firstSlotX + frameWidth * 0.5f - (gemScaleX * getScreenWidth() * gemScale + textLayout.width) * 0.5f;
            float textOffsetY = startY + frameHeight * 0.5f - (gemScaleX * getScreenWidth() * gemScale) * 0.45f;

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, textOffsetX + (gemScaleX * getScreenWidth() * gemScale), textOffsetY + (gemScaleY * getScreenHeight() * gemScale) * 0.5f + textLayout.height * 0.45f);
            batch.setColor(1.0f, 1.0f, 1.0f, getAlpha());
            // The gem is drawn after its text, with the batch color set to the panel alpha.
            batch.draw(gemSprite, textOffsetX, textOffsetY, gemScaleX * getScreenWidth() * gemScale, gemScaleY * getScreenHeight() * gemScale);

            // coins
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfCoins());

            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            // The coin icon and count are centered together in the second slot.
            coinIcon.setPositionX(secondSlotX + frameWidth * 0.5f - (coinIcon.getRenderedX() + textLayout.width) * 0.5f);
            coinIcon.setPositionY(startY + frameHeight * 0.47f - textLayout.height * 0.5f);

            coinIcon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coinIcon.getPositionX() + coinIcon.getRenderedX(), coinIcon.getPositionY() + coinIcon.getRenderedY() * 0.5f + textLayout.height * 0.5f);

            // On the first page the coin icon is drawn with the one-argument draw; on the other
            // page it uses 0.3, like the other icons.
            if (premium == false) {
                coinIcon.draw(batch, 0.3f);

            } else if (collectedCount != 0) {
                coinIcon.draw(batch, 0.3f);

            } else {
                coinIcon.draw(batch);
            }

            // eggs
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfEggs());

            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());
            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            }

            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            // The text width is widened by 5% in the centering sum, matching the 5% gap left
            // before the text when it is drawn.
            coin14Icon.setPositionX(thirdSlotX + frameWidth * 0.5f - (coin14Icon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            coin14Icon.setPositionY(startY + frameHeight * 0.47f - textLayout.height * 0.5f);

            coin14Icon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coin14Icon.getPositionX() + coin14Icon.getRenderedX() + textLayout.width * 0.05f, coin14Icon.getPositionY() + coin14Icon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coin14Icon.deactivateSprite();

            coin14Icon.draw(batch, 0.3f);

            // bombs
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfBombs());
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);
            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            bombIcon.setPositionX(fourthSlotX + frameWidth * 0.5f - (bombIcon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            // The bomb sits lower than the other icons, at startY minus 18% of its rendered
            // height, and its count starts at 75% of its width.
            bombIcon.setPositionY(startY - bombIcon.getRenderedY() * 0.18f);

            bombIcon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, bombIcon.getPositionX() + bombIcon.getRenderedX() * 0.75f + textLayout.width * 0.05f, bombIcon.getPositionY() + bombIcon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            bombIcon.deactivateSprite();

            bombIcon.draw(batch, 0.3f);

            // meat
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfSuperPowers());
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);
            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            coin19Icon.setPositionX(fifthSlotX + frameWidth * 0.5f - (coin19Icon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            coin19Icon.setPositionY(startY + frameHeight * 0.34f - textLayout.height * 0.5f);
            coin19Icon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coin19Icon.getPositionX() + coin19Icon.getRenderedX() + textLayout.width * 0.05f, coin19Icon.getPositionY() + coin19Icon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coin19Icon.deactivateSprite();

            coin19Icon.draw(batch, 0.3f);

        } else {
            // coins
            textBuffer.clear();
            // Without premium the same counters fill four slots, with coins in the first slot.
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfCoins());

            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());
            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            coinIcon.setPositionX(firstSlotX + frameWidth * 0.5f - (coinIcon.getRenderedX() + textLayout.width) * 0.5f);
            coinIcon.setPositionY(startY + frameHeight * 0.47f - textLayout.height * 0.5f);

            coinIcon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coinIcon.getPositionX() + coinIcon.getRenderedX(), coinIcon.getPositionY() + coinIcon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coinIcon.draw(batch, 0.3f);

            // eggs
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfEggs());

            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());
            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            coin14Icon.setPositionX(secondSlotX + frameWidth * 0.5f - (coin14Icon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            coin14Icon.setPositionY(startY + frameHeight * 0.47f - textLayout.height * 0.5f);

            coin14Icon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coin14Icon.getPositionX() + coin14Icon.getRenderedX() + textLayout.width * 0.05f, coin14Icon.getPositionY() + coin14Icon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coin14Icon.deactivateSprite();

            coin14Icon.draw(batch, 0.3f);

            // bombs
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfBombs());
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);
            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            bombIcon.setPositionX(thirdSlotX + frameWidth * 0.5f - (bombIcon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            bombIcon.setPositionY(startY - bombIcon.getRenderedY() * 0.18f);

            bombIcon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, bombIcon.getPositionX() + bombIcon.getRenderedX() * 0.75f + textLayout.width * 0.05f, bombIcon.getPositionY() + bombIcon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            bombIcon.deactivateSprite();

            bombIcon.draw(batch, 0.3f);

            // meat
            textBuffer.clear();
            textBuffer.append(gameScreen.getSave().getSaveData().getNumberOfSuperPowers());
            gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

            if (gameScreen.getGame().isTablet()) {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);

            } else {
                gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 1.3f * baseScale, getScreenHeight() * 0.0009f * 1.3f * baseScale);
            }
            textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);

            coin19Icon.setPositionX(fourthSlotX + frameWidth * 0.5f - (coin19Icon.getRenderedX() + textLayout.width * 1.05f) * 0.5f);
            coin19Icon.setPositionY(startY + frameHeight * 0.34f - textLayout.height * 0.5f);
            coin19Icon.setSpriteRegion(1.0f, 1.0f, 1.0f, getAlpha());

            gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, coin19Icon.getPositionX() + coin19Icon.getRenderedX() + textLayout.width * 0.05f, coin19Icon.getPositionY() + coin19Icon.getRenderedY() * 0.5f + textLayout.height * 0.5f);
            coin19Icon.deactivateSprite();

            coin19Icon.draw(batch, 0.3f);
        }

        // The labels depend on the page: page 0 of a premium shop shows store products, while page
        // 1 and every shop without premium show coin prices.
        if (premium) {
            if (collectedCount == 0) {
                // Amounts come from the GameBase sizes, and prices from the game preference keyed
                // by each product's package name.
                drawItemLabel(batch, diamondsButton, String.valueOf(GameBase.smallSize), false, gameScreen.getGame().getPreference(InAppProduct.DIAMONDS.getPackageName()));
                drawItemLabel(batch, chestButton, String.valueOf(GameBase.mediumSize), false, gameScreen.getGame().getPreference(InAppProduct.CHEST.getPackageName()));
                drawItemLabel(batch, doubleChestButton, String.valueOf(GameBase.largeSize), false, gameScreen.getGame().getPreference(InAppProduct.DOUBLECHEST.getPackageName()));
                // Not yet premium: the offer title is drawn and, below it in green, the store
                // price, both wrapped and centered in 85% of the button width.
                if (gameScreen.getGame().isPremium() == false) {

                    textBuffer.clear();
                    textBuffer.append(gameScreen.translate("LABEL_PREMIUN"));

                    gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

                    float labelWidth = premiumButton.getWidth() * 0.85f;
                    if (gameScreen.getGame().isTablet()) {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 0.7f * baseScale, getScreenHeight() * 0.0009f * 0.7f * baseScale);

                    } else {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 0.7f * baseScale, getScreenHeight() * 0.0009f * 0.7f * baseScale);

                    }
                    // This setText overload wraps to labelWidth with center alignment, so
                    // textLayout.height covers every wrapped line.
                    textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer, Color.WHITE, labelWidth, 1, true);

                    gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, premiumButton.getX() + premiumButton.getWidth() * 0.5f - labelWidth * 0.5f, premiumButton.getY() + premiumButton.getHeight() * 0.4f + textLayout.height * 0.5f, labelWidth, 1, true);

                    textBuffer.clear();
                    textBuffer.append(gameScreen.getGame().getPreference(InAppProduct.PREMIUM.getPackageName()));

                    gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

                    labelWidth = premiumButton.getWidth() * 0.85f;
                    if (gameScreen.getGame().isTablet()) {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 0.9f * baseScale, getScreenHeight() * 0.0009f * 0.9f * baseScale);

                    } else {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 0.9f * baseScale, getScreenHeight() * 0.0009f * 0.9f * baseScale);

                    }
                    textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer, Color.WHITE, labelWidth, 1, true);

                    // The color is switched to green only after measuring, since measuring does
                    // not depend on color.
                    gameScreen.getGameManager().getRenderContext().getFont().setColor(0.0f, 1.0f, 0.0f, getAlpha());

                    gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, premiumButton.getX() + premiumButton.getWidth() * 0.5f - labelWidth * 0.5f, premiumButton.getY() + premiumButton.getHeight() * 0.1f + textLayout.height * 0.5f, labelWidth, 1, true);

                } else {
                    // Already premium: the button is disabled so it shows its disabled drawable,
                    // and an unlocked label is drawn in a wider column (93%) with a smaller font.
                    premiumButton.setDisabled(gameScreen.getGame().isPremium());

                    textBuffer.clear();
                    textBuffer.append(gameScreen.translate("LABEL_PREMIUN_UNLOCKED"));

                    gameScreen.getGameManager().getRenderContext().getFont().setColor(1.0f, 1.0f, 1.0f, getAlpha());

                    float labelWidth = premiumButton.getWidth() * 0.93f;
                    if (gameScreen.getGame().isTablet()) {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 0.58f * baseScale, getScreenHeight() * 0.0009f * 0.58f * baseScale);

                    } else {
                        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f * 0.58f * baseScale, getScreenHeight() * 0.0009f * 0.58f * baseScale);

                    }
                    textLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer, Color.WHITE, labelWidth, 1, true);
                    gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, premiumButton.getX() + premiumButton.getWidth() * 0.5f - labelWidth * 0.5f, premiumButton.getY() + premiumButton.getHeight() * 0.35f + textLayout.height * 0.5f, labelWidth, 1, true);

                }

            } else if (collectedCount == 1) {

                // Page 1 of a premium shop shows each coin item's price next to a coin icon.
                drawItemLabel(batch, eggButton, String.valueOf(eggPrice), true, null);
                drawItemLabel(batch, bombButton, String.valueOf(bombPrice), true, null);
                drawItemLabel(batch, meatButton, String.valueOf(meatPrice), true, null);
            }

        } else {
            // A shop without premium has a single page, which always shows the coin prices.
            drawItemLabel(batch, eggButton, String.valueOf(eggPrice), true, null);
            drawItemLabel(batch, bombButton, String.valueOf(bombPrice), true, null);
            drawItemLabel(batch, meatButton, String.valueOf(meatPrice), true, null);
        }

        // The batch color is reset to opaque white so that later draws are not faded by the panel
        // alpha.
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

    }

    /**
     * Moves keyboard selection back to the egg button and again requires one navigation frame
     * before Enter is accepted.
     */
    public void resetSelection() {
        selectedIndex = 0;
        drawn = false;
    }

    // current page of the shop
    private int collectedCount = 0;

    /**
     * Number of pages: 1 without premium and 2 with premium, as set in the constructor. Pages run
     * from 0 to maxCollect − 1.
     */
    private int maxCollect = 1;

    /**
     * Gem icon size as fractions of screen width and height, each multiplied by gemScale; on a
     * screen 1000 pixels wide the icon is 0.12 × 1000 × 0.25 = 30 pixels wide.
     */
    private float gemScaleX = 0.12f;
    private float gemScaleY = 0.2138f;
    private float gemScale = 0.25f;

    /**
     * Index of the keyboard-focused coin item: 0 is eggs, 1 bombs and 2 meat.
     */
    private int selectedIndex = 0;

    /**
     * Stays true until updateInput has added the controller listener.
     */
    private boolean listenerPending = true;

    /**
     * Fixed at construction. It decides which skins are loaded, which buttons exist, how many
     * pages there are and how drawPanel lays out the slots.
     */
    private boolean premium = false;

    /**
     * Shows the buttons for the current page. All coin item buttons are hidden first and the
     * page's own set is then shown: with premium, page 0 holds the four store buttons and page 1
     * the three coin buttons; without premium the coin buttons always show.
     */
    public void updateVisibility() {

        decreaseButton.setVisible(collectedCount != 0);

        // The next arrow shows while a later page exists: with two pages it is shown on page 0 (0
        // < 1) and hidden on page 1; with a single page it is never shown.
        increaseButton.setVisible(collectedCount < (maxCollect - 1));

        eggButton.setVisible(false);
        bombButton.setVisible(false);
        meatButton.setVisible(false);

        if (premium) {

            chestButton.setVisible(false);
            premiumButton.setVisible(false);
            diamondsButton.setVisible(false);
            doubleChestButton.setVisible(false);

            if (collectedCount == 0) {

                chestButton.setVisible(true);
                premiumButton.setVisible(true);
                diamondsButton.setVisible(true);
                doubleChestButton.setVisible(true);

            } else if (collectedCount == 1) {
                eggButton.setVisible(true);
                bombButton.setVisible(true);
                meatButton.setVisible(true);
            }

        } else {
            eggButton.setVisible(true);
            bombButton.setVisible(true);

            meatButton.setVisible(true);
        }
    }

    /**
     * Skins built from the item atlases; each button style takes its up, down and disabled
     * drawables from them by name.
     */
    private Skin eggPack;
    private Skin meatPack;
    private Skin bombPack;
    private Skin diamondPack;
    private Skin chestPack;
    private Skin doubleChestPack;
    /**
     * Texture drawn beside the diamond count; it is loaded only with premium.
     */
    private Texture gemSprite;
    private Skin premiumPack;

    /**
     * Loads the skins and textures, builds the layout and creates the icon actors. The premium
     * flag must be set and the skins loaded before buildLayout runs, because the layout builders
     * read both.
     */
    public ShopScreen(GameScreen sc, boolean premium_) {
        super(58, sc);

        this.premium = premium_;
        if (premium) {
            // Premium adds the store page ahead of the coin page.
            maxCollect = 2;
        }

        contentWidth = 0.76f;

        contentHeight = 0.76f;

        eggPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/eg.pack"));
        meatPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/mea.pack"));
        bombPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/bmb.pack"));
        // The store product skins, the premium skin and the gem texture are loaded only for a
        // premium shop.
        if (premium) {
            diamondPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/pdia.pack"));
            chestPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/pches.pack"));
            doubleChestPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/pdchest.pack"));

            gemSprite = gameScreen.getAssets().loadTexture("data/sprites/sheets/gem.png");
            premiumPack = new Skin(gameScreen.getAssets().loadAtlas("data/ui/pre.pack"));
        }
        // The frame backgrounds that drawPanel draws come from the shared UI skin.
        hardBrownBackground = gameScreen.getUiSkin().getRegion("hardbrown");
        halfBrownBackground = gameScreen.getUiSkin().getRegion("halfbrown");
        this.buildLayout();
        this.hideCloseButton();

        this.setMaxAlpha(0.0f);

        // Each icon actor is created from a block type, held on frame 0 with updates turned off,
        // and placed every frame by drawPanel or drawItemLabel.
        coinIcon = (IndexedPhysicsActor) gameScreen.getAssets().getMelriBex().create(BlockType.COIN);
        coinIcon.setFrameMode(0, Animation.PlayMode.NORMAL);
        // The offsets are given in reference units and turned into screen pixels as iconScale ×
        // 0.1 / reference width × screen width, and likewise for height.
        coinIcon.moveBy(iconScale * 0.1f / getReferenceWidth() * getScreenWidth(), iconScale * 0.177f / getReferenceHeight() * getScreenHeight());
        coinIcon.setOrigin(coinIcon.getRenderedX() * 0.5f, coinIcon.getRenderedY() * 0.5f);
        coinIcon.setFrameIndex(0);
        coinIcon.setUpdatesEnabled(false);

        coin14Icon = (IndexedPhysicsActor) gameScreen.getAssets().getMelriBex().create(BlockType.CO14);
        coin14Icon.setFrameMode(0, Animation.PlayMode.NORMAL);
        coin14Icon.moveBy(iconScale * 0.082f / getReferenceWidth() * getScreenWidth(), iconScale * 0.166f / getReferenceHeight() * getScreenHeight());
        coin14Icon.setFrameIndex(0);
        coin14Icon.setOrigin(coin14Icon.getRenderedX() * 0.5f, coin14Icon.getRenderedY() * 0.5f);

        coin14Icon.setUpdatesEnabled(false);
        // A swing behavior with amplitude 15, angle step 10 and two cycles, not timed; the same
        // setup is attached to the egg, bomb and meat icons but not to the coin icon.
        BehaviorSwitch<GameSprite> switch2 = new BehaviorSwitch<GameSprite>(3);
        switch2.getSwing().setAmplitude(15.0f);
        switch2.getSwing().setAngleStep(10.0f);
        switch2.getSwing().setCycles(2);
        switch2.getSwing().setTimed(false);
        coin14Icon.addListener(switch2);

        bombIcon = (IndexedPhysicsActor) gameScreen.getAssets().getMelriBex().create(BlockType.BOMBA);
        bombIcon.setFrameMode(0, Animation.PlayMode.NORMAL);
        bombIcon.setOffsets(bombIcon.getRenderedX() * 0.3f, bombIcon.getRenderedY() * 0.3f, bombIcon.getRenderedX() * -0.6f, bombIcon.getRenderedY() * -0.6f);
        bombIcon.deactivateSprite();

        bombIcon.moveBy(iconScale * 0.34f / getReferenceWidth() * getScreenWidth(), iconScale * 0.60520005f / getReferenceHeight() * getScreenHeight());
        bombIcon.setFrameIndex(0);
        bombIcon.setUpdatesEnabled(false);
        bombIcon.setOrigin(bombIcon.getRenderedX() * 0.5f, bombIcon.getRenderedY() * 0.5f);
        BehaviorSwitch<GameSprite> switch3 = new BehaviorSwitch<GameSprite>(3);
        switch3.getSwing().setAmplitude(15.0f);
        switch3.getSwing().setAngleStep(10.0f);
        switch3.getSwing().setCycles(2);
        switch3.getSwing().setTimed(false);
        bombIcon.addListener(switch3);

        coin19Icon = (IndexedPhysicsActor) gameScreen.getAssets().getMelriBex().create(BlockType.CO19);
        coin19Icon.moveBy(iconScale * 0.13f / getReferenceWidth() * getScreenWidth(), iconScale * 0.23009999f / getReferenceHeight() * getScreenHeight());
        coin19Icon.setOrigin(coin19Icon.getRenderedX() * 0.5f, coin19Icon.getRenderedY() * 0.5f);

        coin19Icon.setFrameIndex(0);
        coin19Icon.setUpdatesEnabled(false);
        BehaviorSwitch<GameSprite> switch4 = new BehaviorSwitch<GameSprite>(3);
        switch4.getSwing().setAmplitude(15.0f);
        switch4.getSwing().setAngleStep(10.0f);
        switch4.getSwing().setCycles(2);
        switch4.getSwing().setTimed(false);
        coin19Icon.addListener(switch4);

    }

    /**
     * hardBrownBackground is drawn behind the holdings heading, and halfBrownBackground behind
     * each counter slot.
     */
    private TextureRegion hardBrownBackground;
    private TextureRegion halfBrownBackground;

    @Override
    public void onDismiss() {

    }

    /**
     * Presses the focused button from the keyboard or a controller: each visible actor with
     * keyboard focus gets a touchDown event followed by a touchUp event, like a press and release.
     */
    @Override
    protected void onAccept() {
        // simulate a click on every visible focused actor
        for (Actor a : getStage().getActors()) {
            // Only visible actors are pressed, so a focused button hidden by a page change is
            // skipped.
            if (a.hasKeyboardFocus() && a.isVisible() == true) {
                InputEvent event2 = new InputEvent();

                event2.setType(InputEvent.Type.touchDown);

                a.fire(event2);

                event2 = new InputEvent();

                event2.setType(InputEvent.Type.touchUp);

                a.fire(event2);
            }
        }

    }

    /**
     * Moves the keyboard selection one item left, stopping at minSelection, and plays sound 45 on
     * each move.
     */
    @Override
    protected void onShow() {
        if (selectedIndex > minSelection) {
            selectedIndex--;
            gameScreen.getEffectPlayer().playSound(45);

        }
    }

    /**
     * Moves the keyboard selection one item right, stopping at maxSelection.
     */
    @Override
    protected void onUpdate() {
        if (selectedIndex < maxSelection) {
            selectedIndex++;
            gameScreen.getEffectPlayer().playSound(45);

        }
    }

    /**
     * Per-frame order: the base panel renders first, then drawPanel inside its own batch begin and
     * end, then input handling after the batch has ended.
     */
    @Override
    public void render(Batch batch) {

        super.render(batch);
        batch.begin();
        drawPanel(batch);
        batch.end();
        updateInput(batch);
    }

    /**
     * Returns to the first page.
     */
    @Override
    public void reset() {

        // After the base reset, the page goes back to 0.
        super.reset();
        collectedCount = 0;
    }

    @Override
    public void dispose() {
        // The base panel is disposed first, then each skin and the gem texture that the
        // constructor loaded.
        super.dispose();
        disposeAsset(eggPack);
        disposeAsset(meatPack);
        disposeAsset(bombPack);
        disposeAsset(premiumPack);

        disposeAsset(doubleChestPack);
        disposeAsset(diamondPack);
        disposeAsset(chestPack);

        disposeAsset(gemSprite);

    }

    @Override
    public void onFadeOutComplete() {

    }

    /**
     * Places the buttons every frame. applyLayoutOffsets refreshes offsetX2 and offsetY3, then
     * each row is laid out left to right from a centered start, with 0.01 of screen width between
     * buttons.
     */
    @Override
    public void onPreRender() {
        super.onPreRender();
        applyLayoutOffsets();
        if (premium == false) {
            // Three buttons and two gaps of 0.01 give a row width of 3 × button width + 0.02
            // screen width; half of that is subtracted from the content center.
            eggButton.setX(offsetX2 * getScreenWidth() + getContentWidth() * 0.5f - (eggButton.getWidth() * 3.0f + getScreenWidth() * 0.02f) * 0.5f);
            eggButton.setY(offsetY3 * getScreenHeight() + getContentHeight() * 0.13f);

            bombButton.setX(eggButton.getX() + eggButton.getWidth() + getScreenWidth() * 0.01f);
            bombButton.setY(eggButton.getY());

            meatButton.setX(bombButton.getX() + bombButton.getWidth() + getScreenWidth() * 0.01f);
            meatButton.setY(bombButton.getY());
        } else {
            // Store row order is diamonds, double chest, chest, premium, starting from half of
            // four button widths plus 0.02 screen width; the coin row uses the same y, since the
            // two pages are never shown together.
            diamondsButton.setX(offsetX2 * getScreenWidth() + getContentWidth() * 0.5f - (eggButton.getWidth() * 4.0f + getScreenWidth() * 0.02f) * 0.5f);
            diamondsButton.setY(offsetY3 * getScreenHeight() + getContentHeight() * 0.13f);

            doubleChestButton.setX(diamondsButton.getX() + diamondsButton.getWidth() + getScreenWidth() * 0.01f);
            doubleChestButton.setY(diamondsButton.getY());

            chestButton.setX(doubleChestButton.getX() + doubleChestButton.getWidth() + getScreenWidth() * 0.01f);
            chestButton.setY(doubleChestButton.getY());

            premiumButton.setX(chestButton.getX() + chestButton.getWidth() + getScreenWidth() * 0.01f);
            premiumButton.setY(chestButton.getY());

            eggButton.setX(offsetX2 * getScreenWidth() + getContentWidth() * 0.5f - (eggButton.getWidth() * 3.0f + getScreenWidth() * 0.02f) * 0.5f);
            eggButton.setY(offsetY3 * getScreenHeight() + getContentHeight() * 0.13f);

            bombButton.setX(eggButton.getX() + eggButton.getWidth() + getScreenWidth() * 0.01f);
            bombButton.setY(eggButton.getY());

            meatButton.setX(bombButton.getX() + bombButton.getWidth() + getScreenWidth() * 0.01f);
            meatButton.setY(bombButton.getY());

            // The restore button is centered at the bottom of the content; the arrows sit 0.064 of
            // screen width inside the left and right content edges, centered vertically at half
            // the scaled screen height.
            restoreButton.setX(getLeftEdge() + getContentWidth() * 0.5f - restoreButton.getWidth() / 2.0f);
            restoreButton.setY(getContentHeight() * 0.00f);

            decreaseButton.setX(getLeftEdge() - decreaseButton.getWidth() + getScreenWidth() * 0.064f);
            decreaseButton.setY(getScreenHeight() * 0.5f * baseScale - decreaseButton.getHeight() / 2.0f);

            increaseButton.setX(getLeftEdge() + getContentWidth() - getScreenWidth() * 0.064f);
            increaseButton.setY(decreaseButton.getY());
        }
    }

    /**
     * Drops keyboard focus and unblocks the menu, which ends updateInput's keyboard branch.
     */
    protected void hideSelection() {
        getStage().setKeyboardFocus(null);
        gameScreen.getGameLogic().getMenu().setInputBlocked(false);
    }

    /**
     * Used directly by drawPanel, and copied into offsetY3 at the next onPreRender.
     */
    public void setPaddingY(float y) {

        paddingY = y;
    }

    /**
     * Sets the horizontal offsets to 0.17 of screen width and makes the button rows' vertical
     * offset follow paddingY.
     */
    protected void applyLayoutOffsets() {
        paddingX = 0.16999999f;

        offsetX2 = 0.16999999f;
        offsetY3 = paddingY;
    }

}
