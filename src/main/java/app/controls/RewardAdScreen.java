/*
 * Draws the level's bodies each frame along one of two paths, chosen by the inherited running
 * flag. The walk path draws only bodies listed in a cached index buffer. The idle path scans every
 * body, tests it against the camera frustum and updates its physics, behaviour and contacts.
 * refreshVisibleItems fills visibleIndices and walkIndices, and updateEffects calls it once
 * spinTimer reaches spinDuration, so the walk buffer can lag the camera by one refresh interval. A
 * CO18 body shown while input is locked gets a balloon with a claim button; touching it restarts
 * claimHandler, whose timer callback runs updateTimer to hand the reward to the game.
 */
package app.controls;

import com.badlogic.gdx.math.Matrix4;

import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.blocks.RewardType;
import app.blocks.SpriteFlag;
import app.blocks.TimedGameBase;
import app.items.ItemCategory;
import app.overlay.BottomGradient;
import app.overlay.TopGradient;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.utils.Array;
import box2dLight.RayHandler;
import box2dLight.PointLight;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Application;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.Locale;

/**
 * Draws the level's visible items together with the reward overlay.
 *
 * <p>Handles the coin collection animation, the claim/watch button above a
 * bonus item and the lights drawn on top of the level.</p>
 */
public class RewardAdScreen extends GameBase {

    /** Interval between refreshes of the visible-item buffers. */
    public static float spinDuration = 0.033f;

    public static float baseScale = 0.1f;

    // --- Rendering state ---
    private RayHandler rayHandler;
    /**
     * Created in initEffects and attached to rayHandler; exposed through getPointLight.
     */
    private PointLight pointLight;
    IndexedPhysicsActor focusedItem;
    /**
     * Created lazily by getCachedRect and overwritten by every call, so a returned reference
     * changes whenever the method runs again.
     */
    private Rectangle cachedRect;

    // --- Maximum items the overlay can track ---
    private final int maxVisibleItems = 150;

    // --- Collected coins ---
    private final Array<IndexedPhysicsActor> collectedItems = new Array<IndexedPhysicsActor>();
    /**
     * Coins inside flyArea gathered during one walk frame. The list is cleared at the start of
     * each walk frame while coins fly, and drawn after the main loop so these coins land above the
     * other items in batch order.
     */
    private final Array<IndexedPhysicsActor> flyingCoins = new Array<IndexedPhysicsActor>();

    // --- Fixed settings ---
    private final boolean isPaused = false;
    private final boolean isHidden = false;
    private final String eventKey = "EVENT";
    /**
     * Multiplies the screen size in the viewport boxes; with zoom 1 and a screen width of 1280 the
     * normal box is 1280 * 2 * 0.56 = 1433.6 wide.
     */
    private final float maxZoom = 2.0f;

    // --- Visibility buffer ---
    int[] visibleIndices = new int[maxVisibleItems];
    /**
     * Up to four indices of on-screen WALK-flagged bodies; any further ones found in a refresh are
     * dropped.
     */
    int[] walkIndices = new int[4];
    /**
     * Advanced by one on each renderScreen call, counting up to 360 and then wrapping to 0.
     */
    float rotationAngle = 1;
    /**
     * Set to 1 in isInView before use; the margin past the far edge of the viewport equals the
     * item size times this value.
     */
    float boundsScale = 1;
    Matrix4 transform = new Matrix4();

    // --- Internal state ---
    private IndexedPhysicsActor currentItem;
    private IndexedPhysicsActor bonusItem;
    /**
     * The item most recently passed to drawClaimButton; cleared by reset.
     */
    IndexedPhysicsActor lastDrawnItem = null;
    private int loopIndex;
    private boolean overlapsX;
    private boolean overlapsY;
    private int visibleCount;
    private long lastTime = -1;
    private boolean isAnimatingIn;
    private float animTimer;
    private boolean showTopOverlay;
    private boolean showBottomOverlay;
    private float itemWidth;
    private float itemHeight;
    /**
     * Starts above spinDuration (0.033), so the first updateEffects call while running refreshes
     * the buffers at once; reset restores 1 for the same reason.
     */
    private float spinTimer = 1.0f;
    private float textScale = 0.8f;

    // Focus item index
    private int selectedIndex = 0;

    // Walk items
    private int walkCount = 0;

    // --- Reward button ---
    private TextButton claimButton;
    private Rectangle buttonBounds = new Rectangle();
    private Vector3 touchPoint = new Vector3();
    private boolean collectActive = false;
    private boolean highlightActive = false;

    // --- Collection animation ---
    private boolean isFlyingCoins = false;
    private boolean collectIconActive = false;
    private Rectangle flyArea = new Rectangle();
    /**
     * flyTimer grows by getFrameScale() * 0.0167 per walk frame; at a frame scale of 1 that is 10
     * / 0.0167, about 599 frames of flight.
     */
    private float flyDuration = 10f;
    private float flyTimer = 0f;
    private boolean hasBonusItem = false;
    private GlyphLayout glyphLayout = new GlyphLayout();

    // --- Reward logic ---
    private RewardType rewardType = null;
    /**
     * While true, the next claimable frame reads rewardType from the bonus item's text; after that
     * the value is kept until resetReward sets this flag again.
     */
    private boolean rewardPending = true;
    /**
     * Set from outside; without it the walk path never shows the claim button and isBonusReady
     * stays false.
     */
    private boolean canClaim = false;

    // --- Visibility flag ---
    private boolean isVisible = false;

    // --- Drawing resources ---
    private final GameLevelScreen gameContext;
    /**
     * Rewritten by updateViewport and by isInView on every test, so it describes only the last
     * item tested.
     */
    private final Rect viewport;
    /**
     * Overlay items; only the one at selectedIndex is drawn, and rescaleItems repositions all of
     * them.
     */
    Array<IndexedPhysicsActor> items;
    private final TopGradient topFade;
    private final BottomGradient bottomFade;
    private TimedGameBase claimHandler;
    private Stage uiStage;

    /**
     * Constructs the overlay and initialises all rendering resources.
     *
     * @param gameLevel the game screen that owns this overlay
     */
    public RewardAdScreen(GameLevelScreen gameLevel) {
        // gameContext must be set before initEffects runs, because that method reads the physics
        // world from it.
        gameContext = gameLevel;
        viewport = new Rect();
        items = new Array<IndexedPhysicsActor>();
        // Both gradients are sized to the backbuffer size at construction time.
        topFade = new TopGradient(40, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        bottomFade = new BottomGradient(70, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Configure claim button: with no-ads the reward is claimed without watching
        if (!frozen) {
            claimButton = new TextButton(game.translate("BUTTON_LABEL_WATCH"), gameLevel.getGame().getOrangeButtonStyle());
            // The claim variant below is 307.2 wide, exactly 1.5 times this width, and both
            // variants share the same height.
            claimButton.setSize(204.8f, 66.816f);
            claimButton.getLabel().setFontScale(0.576f * GameScreen.speedFactor * 2.2f,
                    0.432f * GameScreen.speedFactor * 2.2f);
        } else {
            claimButton = new TextButton(game.translate("BUTTON_LABEL_CLAIM"), gameLevel.getGame().getOrangeButtonStyle());
            claimButton.setSize(307.2f, 66.816f);
            claimButton.getLabel().setFontScale(0.50688f * GameScreen.speedFactor * 2.2f,
                    0.432f * GameScreen.speedFactor * 2.2f);
        }

        // Forwards the timer callback to this screen's updateTimer. drawClaimButton and claimBonus
        // restart the timer with reset, and renderWalkMode calls claimHandler.updateTimer once per
        // walk frame.
        claimHandler = new TimedGameBase(gameLevel.getGame()) {
            @Override
            public void onTimerElapsed(GameScreen screen) {
                RewardAdScreen.this.updateTimer();
            }
        };

        // The stage owns the button, so disposeEffects releases it; drawClaimButton draws the
        // button itself through the game batch instead of calling uiStage.draw.
        uiStage = new Stage();
        uiStage.addActor(claimButton);
        initEffects();
    }

    // =====================================================================
    // Private helpers - drawing
    // =====================================================================

    /** Recalculates the camera-based viewport rectangle from the game camera. */
    private void updateViewport() {
        // The box reaches 0.56 screen widths on each side of the camera and 0.6 screen heights
        // above and below it, all scaled by zoom. Example: camera x 1000, width 1280, zoom 1 gives
        // origin 283.2 and width 1433.6, so the right edge sits at 1716.8.
        viewport.setOriginX(gameContext.getCameraVector().position.x
                - (getScreenWidth() * 0.56f * gameContext.getCameraVector().zoom));
        viewport.setOriginY(gameContext.getCameraVector().position.y
                - (getScreenHeight() * 0.6f * gameContext.getCameraVector().zoom));
        viewport.setWidth(
                ((getScreenWidth() * maxZoom) * 0.56f) * gameContext.getCameraVector().zoom);
        viewport.setHeight(
                ((getScreenHeight() * maxZoom) * 0.6f) * gameContext.getCameraVector().zoom);
    }

    /** Enables/disables physics body and visibility based on viewport overlap. */
    private void updateBodyState(IndexedPhysicsActor item) {
        // In view and not hidden, the body's gravity scale is set to the item's scaleY, and
        // unbound bodies are activated and woken. Out of view, hidden or unbound bodies are
        // deactivated, and visible non-BONUS bodies lose gravity so they stay where they are off
        // screen. isInView also rewrites viewport as a side effect.
        if (item.getPhysicsBody() != null) {
            if (isInView(item)) {
                if (item.getPhysicsBody() != null && !item.isHidden()) {
                    item.getPhysicsBody().setGravityScale(item.getScaleY());
                }
                if (item.getPhysicsBody() != null && !item.isPhysicsBound()) {
                    item.getPhysicsBody().setActive(true);
                    item.getPhysicsBody().setAwake(true);
                }
            } else {
                if (item.isHidden() || !item.isPhysicsBound()) {
                    item.getPhysicsBody().setActive(false);
                }
                if (item.getIdVal().intValue() != ItemCategory.BONUS && !item.isHidden()) {
                    item.getPhysicsBody().setGravityScale(0);
                }
            }
        }
    }

    /** Draws the selected overlay item in screen space. */
    private void renderItems(Batch batch) {
        // An index past the end of the list draws nothing.
        if (items.size > selectedIndex) {
            // The item is drawn with the game's screen projection, and the camera's combined
            // matrix is restored afterwards because later draws in the frame use world
            // coordinates.
            batch.setProjectionMatrix(gameContext.getGame().getProjection());
            items.get(selectedIndex).draw(batch);
            batch.setProjectionMatrix(gameContext.getCameraVector().combined);
        }
    }

    /** Draws a coin item with optional fly-toward-player animation. */
    private void renderCoin(Batch batch) {
        // Only coins are handled here. While coins fly, a coin overlapping flyArea is moved toward
        // the player's centre (position plus half its rendered size) with blendTimed at 0.1 per
        // axis. It is not drawn at this point; it is queued once, matched by identity, with
        // gravity removed. Coins outside flyArea, or any coin when none are flying, are drawn at
        // once.
        if (currentItem.getIdVal() != null
                && currentItem.getIdVal().intValue() == BlockType.COIN.getId()) {
            if (isFlyingCoins) {
                if (Intersector.overlaps(currentItem.getLayerBounds(), flyArea)) {
                    currentItem.setPositionX(blendTimed(currentItem.getPositionX(),
                            gameContext.getPlayer().getPositionX()
                                    + (gameContext.getPlayer().getRenderedX() * 0.5f),
                            0.1f));
                    currentItem.setPositionY(blendTimed(currentItem.getPositionY(),
                            gameContext.getPlayer().getPositionY()
                                    + (gameContext.getPlayer().getRenderedY() * 0.5f),
                            0.1f));
                    if (!flyingCoins.contains(currentItem, true)) {
                        if (!currentItem.isHidden()) {
                            if (currentItem.getPhysicsBody() != null) {
                                currentItem.getPhysicsBody().setGravityScale(0);
                            }
                            flyingCoins.add(currentItem);
                        }
                    }
                } else {
                    currentItem.draw(batch);
                }
            } else {
                currentItem.draw(batch);
            }
        }
    }

    // --- Reward button rendering ---

    /** Draws the claim/watch button above the reward item and handles its touch. */
    private void drawClaimButton(Batch batch, IndexedPhysicsActor item) {
        // The status bar is resized to 324 x 256 on every call and used only as a size source; the
        // balloon is 1.5 times as wide (486) and 256 tall. Example: item x 500 with rendered width
        // 100 gives poseX = 500 + 80 - 243 = 337, so the balloon spans 337 to 823 and is centred
        // on 580.
        lastDrawnItem = item;
        gameContext.getGame().getStatusBar().setWidth(324.0f);
        gameContext.getGame().getStatusBar().setHeight(256.0f);
        float poseX = item.getPositionX() + (item.getRenderedX() * 0.8f)
                - ((gameContext.getGame().getStatusBar().getWidth() * 0.5f) * 1.5f);
        float poseY = item.getPositionY() + (item.getRenderedY() * 0.9f);
        batch.draw(gameContext.getGame().getBalloonRegion(), poseX, poseY,
                gameContext.getGame().getStatusBar().getWidth() * 1.5f,
                gameContext.getGame().getStatusBar().getHeight());
        // 324 * 0.9 * 1.2 = 349.92; despite its name, this is used as the wrap width of the label.
        float balloonScale = gameContext.getGame().getStatusBar().getWidth() * 0.9f * 1.2f;
        // This centres the button on the balloon's centre line, and its top edge lands at the
        // balloon's vertical middle (poseY + 128).
        claimButton.setX(poseX
                + ((gameContext.getGame().getStatusBar().getWidth() * 0.5f) * 1.5f)
                - (claimButton.getWidth() * 0.5f));
        claimButton.setY(poseY + (gameContext.getGame().getStatusBar().getHeight() * 0.5f)
                - (claimButton.getHeight()));
        // With item text and a reward type, the label is either the found text plus the
        // description and the monster code, or the description alone; any other case uses the
        // literal label.
        String rewardLabel = item.getText() != null && rewardType != null
                ? rewardType.getMonster() != null
                ? game.translate("TEXT_ACTOR_FOUND")
                + " " + game.translate(rewardType.getDescKey()) + " "
                + rewardType.getMonster().getCode()
                : game.translate(rewardType.getDescKey())
                : "Watch ads";
        // textBuffer is reused as the label buffer, so it is cleared before each fill.
        textBuffer.clear();
        textBuffer.append(rewardLabel.toUpperCase(Locale.ROOT));
        // With textScale 0.8 the scale works out to about 0.640 by 0.612. The font comes from the
        // shared render context, so this scale and the black colour stay set for whatever draws
        // with it next.
        gameContext.getGame().getGameManager().getRenderContext().getFont().getData()
                .setScale(0.0003124f * textScale * 2.0f * 1280.0f, textScale * 0.00053108f * 2.0f * 720.0f);
        gameContext.getGame().getGameManager().getRenderContext().getFont().setColor(0, 0, 0, 0.9f);
        // The layout is measured centred (align 1) and wrapped at balloonScale. Its height is
        // added to the draw y, because BitmapFont draws from the top of the text, so the text's
        // bottom sits about 1.3 button heights above the button's base.
        glyphLayout.setText(gameContext.getGame().getGameManager().getRenderContext().getFont(),
                textBuffer, Color.BLACK, balloonScale, 1, true);
        gameContext.getGame().getGameManager().getRenderContext().getFont().draw(batch,
                textBuffer,
                (claimButton.getX() + (claimButton.getWidth() * 0.5f)) - (0.5f * balloonScale),
                (claimButton.getY() + (claimButton.getHeight() * 1.3f)) + glyphLayout.height,
                balloonScale, 1, true);
        // act is called here because the button is not advanced by its stage in this flow.
        claimButton.act(Gdx.graphics.getDeltaTime());
        claimButton.draw(batch, 1.0f);
        buttonBounds.set(claimButton.getX(), claimButton.getY(), claimButton.getWidth(),
                claimButton.getHeight());
        // The touch is unprojected through the game camera because the button is placed in world
        // coordinates. isTouched stays true while the finger is held, so the reset below repeats
        // on every frame the touch stays inside the button.
        touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        gameContext.getCameraVector().unproject(touchPoint);
        if (Gdx.input.isTouched()) {
            if (buttonBounds.contains(touchPoint.x, touchPoint.y)) {
                claimHandler.reset();
                claimButton.setVisible(true);
                // Hiding the item stops further claim-button draws, since the walk path checks
                // isHidden, and it makes isInView report the item as out of view.
                item.setHidden(true);
            }
        }
    }

    // --- Render modes ---

    /** Renders the buffered visible items, collecting coins and showing the bonus claim button. */
    private void renderWalkMode(Batch batch, SkeletonRenderer renderer) {
        // The queue of flying coins is rebuilt from scratch in every frame in which coins fly.
        if (isFlyingCoins) {
            flyingCoins.clear();
        }

        if (claimHandler != null) {
            claimHandler.updateTimer();
        }
        // Recomputed on each walk frame, so isBonusReady reflects the most recent frame.
        hasBonusItem = false;

        if (gameContext.getBodies().size != 0) {
            // loopIndex is a field that renderIdleMode also uses.
            for (loopIndex = 0; loopIndex < visibleCount; loopIndex++) {
                // The buffer may also hold the player's index, inserted by refreshVisibleItems at
                // the player's draw position.
                currentItem = gameContext.getBodies().get(visibleIndices[loopIndex]);

                // Flag bits are read from getElapsedTime(). Background and EVENT bodies are
                // skipped entirely here; the idle path instead matches text and name and still
                // updates them.
                if (hasFlags(currentItem.getElapsedTime(), SpriteFlag.BACKGROUND.getFlag())) continue;
                if (currentItem.getIdVal().intValue() == BlockType.EVENT.getId()) continue;

                // Non-centred items are drawn as plain sprites; centred ones go through the
                // skeleton renderer.
                if (!currentItem.isCentered()) {
                    currentItem.deactivateSprite();
                    if (!currentItem.isDead()) {
                        // Coins are left to renderCoin so they can be held back while they fly.
                        if (currentItem.getIdVal() != null
                                && currentItem.getIdVal().intValue() != BlockType.COIN.getId()) {
                            currentItem.draw(batch);
                        }
                        // A CO18 body seen while input is locked becomes the bonus item; if there
                        // are several, the last one in buffer order wins.
                        if (currentItem.getIdVal().intValue() == BlockType.CO18.getId()) {
                            if (gameContext.isInputLocked()) {
                                hasBonusItem = true;
                                bonusItem = currentItem;
                            }
                        }
                    }
                    renderCoin(batch);
                } else {
                    if (currentItem.getIdVal() != null
                            && currentItem.getIdVal().intValue() == ItemCategory.BONUS) {
                        // The dust and meat effects advance and draw only when the loop reaches a
                        // centred BONUS body, and both are anchored to the player. Dust sits at
                        // 10% of the player's width when flipped and at 80% otherwise, 5% up from
                        // the bottom.
                        if (collectActive) {
                            gameContext.getDustEffect().update(Gdx.graphics.getDeltaTime());
                            if (gameContext.getDustEffect().isFinished()) {
                                collectActive = false;
                            }
                            if (collectIconActive) {
                                gameContext.getDustEffect().setPosition(
                                        gameContext.getPlayer().getLayerBounds().x
                                                + (gameContext.getPlayer().isFlippedX() ? gameContext.getPlayer().getLayerBounds().width * 0.1f : gameContext.getPlayer().getLayerBounds().width * 0.8f),
                                        gameContext.getPlayer().getLayerBounds().y
                                                + (gameContext.getPlayer().getLayerBounds().height * 0.05f));
                                gameContext.getDustEffect().draw(batch);
                            }
                        }
                        if (highlightActive) {
                            gameContext.getMeatEffect().update(Gdx.graphics.getDeltaTime());
                            gameContext.getMeatEffect().setPosition(
                                    gameContext.getPlayer().getLayerBounds().x
                                            + (gameContext.getPlayer().getLayerBounds().width * 0.5f),
                                    gameContext.getPlayer().getLayerBounds().y
                                            + (gameContext.getPlayer().getLayerBounds().height * 0.5f));
                            gameContext.getMeatEffect().draw(batch);
                            if (gameContext.getMeatEffect().isFinished()) {
                                gameContext.getMeatEffect().setPlaying(false);
                            }
                        }
                        currentItem.drawWithRenderer(batch, renderer,
                                GameBase.enableSmoothMotion);
                        // flyArea is a 1.4 by 1.4 screen box centred on the item's position; with
                        // width 1280 it reaches 896 on either side. The camera helper is centred
                        // horizontally on the item's centre and placed 0.45 of its own height
                        // below it.
                        if (isFlyingCoins) {
                            flyArea.set(
                                    currentItem.getPositionX() - getScreenWidth() * 0.7f,
                                    currentItem.getPositionY() - getScreenHeight() * 0.7f,
                                    getScreenWidth() * 1.4f,
                                    getScreenHeight() * 1.4f);
                            gameContext.getCameraHelper()
                                    .setX((currentItem.getPositionX()
                                            + (currentItem.getRenderedX() * 0.5f))
                                            - (gameContext.getCameraHelper().getWidth() * 0.5f));
                            gameContext.getCameraHelper()
                                    .setY((currentItem.getPositionY()
                                            + (currentItem.getRenderedY() * 0.5f))
                                            - (gameContext.getCameraHelper().getHeight() * 0.45f));
                            gameContext.getCameraHelper().draw(batch);
                        }
                    } else {
                        currentItem.drawWithRenderer(batch, renderer,
                                GameBase.enableSmoothMotion);
                    }
                }
            }
        }

        // Once flyTimer reaches flyDuration, the flight ends and the timer resets; coins already
        // queued are still drawn in that final frame.
        if (isFlyingCoins) {
            if (flyTimer < flyDuration) {
                flyTimer += getFrameScale() * 0.0167f;
            } else {
                flyTimer = 0f;
                isFlyingCoins = false;
            }
            for (int i = 0; i < flyingCoins.size; i++) {
                if (!flyingCoins.get(i).isHidden()) {
                    flyingCoins.get(i).draw(batch);
                }
            }
        }
        // The button is shown only for a visible, claimable bonus whose reward type is neither
        // NONE nor DAILYREWARD; the reward is looked up once per session through rewardPending.
        if (hasBonusItem && bonusItem != null) {
            if (!bonusItem.isHidden()) {
                if (canClaim) {
                    if (rewardPending) {
                        rewardPending = false;
                        rewardType = RewardType.fromRewardKey(bonusItem.getText());
                    }
                    if (rewardType != null
                            && rewardType.getCode() != RewardType.NONE.getCode()
                            && rewardType.getCode() != RewardType.DAILYREWARD.getCode()) {
                        drawClaimButton(batch, bonusItem);
                    }
                }
            }
        }
    }

    /** Renders items in idle mode: visibility checks and draws sprites. */
    private void renderIdleMode(Batch batch, SkeletonRenderer renderer) {
        // Scans every body directly rather than the buffer. Each body gets updateBodyState,
        // behaviour and contact updates exactly once per frame, whether or not it is drawn.
        if (gameContext.getBodies().size != 0) {
            for (loopIndex = 0; loopIndex < gameContext.getBodies().size; loopIndex++) {
                currentItem = gameContext.getBodies().get(loopIndex);

                // Off-screen, BACKGROUND-text and eventKey-named bodies are updated but not drawn.
                if (!isOnScreen(currentItem)) {
                    updateBodyState(currentItem);
                    gameContext.getEnemyBehaviour().updateBehaviour(currentItem, gameContext.getPlayer());
                    gameContext.getContactHandler().updateContactEffects(currentItem, gameContext.getPlayer());
                    continue;
                }
                if (currentItem.getText().contains("BACKGROUND")) {
                    updateBodyState(currentItem);
                    gameContext.getEnemyBehaviour().updateBehaviour(currentItem, gameContext.getPlayer());
                    gameContext.getContactHandler().updateContactEffects(currentItem, gameContext.getPlayer());
                    continue;
                }
                if (currentItem.getName().equals(eventKey)) {
                    updateBodyState(currentItem);
                    gameContext.getEnemyBehaviour().updateBehaviour(currentItem, gameContext.getPlayer());
                    gameContext.getContactHandler().updateContactEffects(currentItem, gameContext.getPlayer());
                    continue;
                }

                if (!currentItem.isCentered()) {
                    currentItem.deactivateSprite();
                    if (!currentItem.isDead()) {
                        currentItem.draw(batch);
                        // Unlike the walk path, this shows the claim button for any CO18 body
                        // while input is locked, without checking canClaim or the reward type.
                        if (currentItem.getIdVal().intValue() == BlockType.CO18.getId()) {
                            if (gameContext.isInputLocked()) {
                                drawClaimButton(batch, currentItem);
                            }
                        }
                    }
                } else {
                    currentItem.drawWithRenderer(batch, renderer, GameBase.enableSmoothMotion);
                }
                updateBodyState(currentItem);
                gameContext.getEnemyBehaviour().updateBehaviour(currentItem, gameContext.getPlayer());
                gameContext.getContactHandler().updateContactEffects(currentItem, gameContext.getPlayer());
            }
        }
    }

    private Camera getCamera() {
        return gameContext.getCameraVector();
    }

    /**
     * Returns one shared Rectangle that every call overwrites. Do not keep the result across calls
     * with a different rect. A null rect returns the last stored values.
     */
    private Rectangle getCachedRect(Rect rect) {
        if (cachedRect == null) {
            if (rect != null) {
                cachedRect = new Rectangle(rect.originX, rect.originY, rect.width, rect.height);
            } else {
                cachedRect = new Rectangle();
            }
        }
        if (rect != null) {
            return cachedRect.set(rect.originX, rect.originY, rect.width, rect.height);
        } else {
            return cachedRect;
        }
    }

    /** Tests whether an item lies within the enlarged camera area. */
    private boolean isInView(IndexedPhysicsActor item) {
        // GROUND and BREAK bodies get a wider box that reaches 0.85 screen widths left and 0.65
        // right of the camera, and 0.7 screen heights below and 0.6 above. All other bodies use
        // updateViewport's symmetric box.
        if (!hasFlags(item.getElapsedTime(), SpriteFlag.GROUND.getFlag())
                && !hasFlags(item.getElapsedTime(), SpriteFlag.BREAK.getFlag())) {
            updateViewport();
        } else {
            viewport.setOriginX(gameContext.getCameraVector().position.x
                    - (getScreenWidth() * 0.85f) * gameContext.getCameraVector().zoom);
            viewport.setOriginY(gameContext.getCameraVector().position.y
                    - (getScreenHeight() * 0.7f) * gameContext.getCameraVector().zoom);
            viewport.setWidth((getScreenWidth() * maxZoom * 0.75f)
                    * gameContext.getCameraVector().zoom);
            viewport.setHeight(((getScreenHeight() * maxZoom) * 0.65f)
                    * gameContext.getCameraVector().zoom);
        }
        // Sprite items are tested by position and rendered size, allowing one item size of margin
        // on each side. Example: viewport x 283.2, width 1433.6, item width 100 passes when 183.2
        // < x < 1716.8.
        if (!item.isCentered()) {
            boundsScale = 1;
            itemWidth = item.getRenderedX();
            itemHeight = item.getRenderedY();
            overlapsX = (item.getPositionX() > getCachedRect(viewport).getX() - itemWidth
                    && (item.getPositionX() + itemWidth)
                    < getCachedRect(viewport).getX() + getCachedRect(viewport).getWidth()
                    + (itemWidth * boundsScale));
            overlapsY = (item.getPositionY() > getCachedRect(viewport).getY()
                    - itemHeight
                    && (item.getPositionY() + itemHeight)
                    < getCachedRect(viewport).getY() + getCachedRect(
                    viewport).getHeight() + (itemHeight * boundsScale));
        } else {
            // Centred items are tested by their physics body position times 100 plus layer bounds,
            // with two sizes of margin past the far edge. This branch needs a non-null physics
            // body, which updateBodyState checks before calling.
            overlapsX = (item.getPhysicsBody().getPosition().x * 100f) > getCachedRect(viewport).getX()
                    - item.getLayerBounds().width
                    && ((item.getPhysicsBody().getPosition().x * 100f) + item.getLayerBounds().width)
                    < getCachedRect(viewport).getX() + getCachedRect(viewport).getWidth()
                    + (item.getLayerBounds().width * 2);
            overlapsY = (item.getPhysicsBody().getPosition().y * 100f) > getCachedRect(viewport).getY()
                    - item.getLayerBounds().height
                    && ((item.getPhysicsBody().getPosition().y * 100f) + item.getLayerBounds().height)
                    < getCachedRect(viewport).getY() + getCachedRect(viewport).getHeight()
                    + (item.getLayerBounds().height * 2);
        }
        // The IGY flag bypasses both axis tests. A body whose isHidden() is true is never
        // reported as in view.
        return ((overlapsY || hasFlags(item.getElapsedTime(), SpriteFlag.IGY.getFlag()))
                && (overlapsX || hasFlags(item.getElapsedTime(), SpriteFlag.IGY.getFlag()))
                && !item.isHidden());
    }

    /** Tests whether an item's bounding box lies within the game camera bounds. */
    private boolean isOnScreen(IndexedPhysicsActor item) {
        // Frustum.boundsInFrustum takes half-extents, so passing the full rendered size tests a
        // box twice the item's size, centred on the item. The frustum reflects the camera as of
        // its last update().
        Frustum cameraBounds = gameContext.getCameraVector().frustum;
        float positionX = item.getPositionX();
        return cameraBounds.boundsInFrustum(item.getRenderedX() * 0.5f + positionX,
                item.getPositionY() + (item.getRenderedY() * 0.5f),
                0,
                item.getRenderedX() * 1.0f,
                item.getRenderedY() * 1.0f,
                0
        );
    }

    // =====================================================================
    // Public setters
    // =====================================================================

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setShowBottomOverlay(boolean show) {
        this.showBottomOverlay = show;
    }

    public void setShowTopOverlay(boolean show) {
        this.showTopOverlay = show;
    }

    public void setFocusedItem(IndexedPhysicsActor item) {
        focusedItem = item;
    }

    public void setHighlightActive(boolean active) {
        highlightActive = active;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    public void setEffectAlpha(float alpha) {
        // All four ambient channels take the same value; 0.5 gives mid grey at half alpha.
        if (rayHandler != null) {
            rayHandler.setAmbientLight(alpha, alpha, alpha, alpha);
        }
    }

    public void setCanClaim(boolean claimable) {
        this.canClaim = claimable;
    }

    public void setCollectIconActive(boolean active) {
        collectIconActive = active;
    }

    // =====================================================================
    // Light management
    // =====================================================================

    public void initEffects() {
        // useDiffuseLight is a static RayHandler setting, so it applies to every handler.
        RayHandler.useDiffuseLight(true);
        rayHandler = new RayHandler(gameContext.getPhysicsWorld());
        rayHandler.setBlur(false);
        // The lights start fully transparent until setEffectAlpha raises the colour.
        rayHandler.setAmbientLight(0, 0, 0, 0);
        // Twenty rays, white, distance 8. The position is in light units; with a 1280 x 720 screen
        // it is x 1.28 and y 2.064.
        pointLight = new PointLight(rayHandler, 20, Color.WHITE, 8f,
                getScreenWidth() * 0.001f, getScreenHeight() * 0.0086f / 3);
    }

    // =====================================================================
    // Body updates
    // =====================================================================

    /** Updates the visible bodies and periodically refreshes the visible-item buffers. */
    public void updateEffects() {
        // Off iOS while running, the buffered bodies get behaviour and contact updates, and the
        // buffer is rebuilt once spinTimer passes spinDuration. At a frame scale of 1 the timer
        // goes 0, 0.0167, 0.0334, so the rebuild happens on every third call. On iOS the buffer is
        // rebuilt on every call, and refreshVisibleItems does the per-body updates itself.
        gameContext.getEnemyBehaviour().applyHitboxFrame(gameContext.getPlayerState());
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            if (running) {
                for (int i = 0; i < getCount(); i++) {
                    gameContext.getEnemyBehaviour().updateBehaviour(
                            gameContext.getBodies().get(getIndices()[i]),
                            gameContext.getPlayer());
                    gameContext.getContactHandler().updateContactEffects(
                            gameContext.getBodies().get(getIndices()[i]),
                            gameContext.getPlayer());
                }
                if (spinTimer < spinDuration) {
                    spinTimer += getFrameScale() * 0.0167f;
                } else {
                    refreshVisibleItems();
                }
            }
        } else {
            refreshVisibleItems();
        }
    }

    /** Stops the meat effect and centres it on the player. */
    public void updateTransform() {
        // Stops the meat effect and moves it to the player's centre, the same anchor
        // renderWalkMode uses while highlightActive is set.
        gameContext.getMeatEffect().setPlaying(false);
        gameContext.getMeatEffect().setPosition(
                gameContext.getPlayer().getLayerBounds().x
                        + (gameContext.getPlayer().getLayerBounds().width * 0.5f),
                gameContext.getPlayer().getLayerBounds().y
                        + (gameContext.getPlayer().getLayerBounds().height * 0.5f));
    }

    /** Scales all overlay items to the current screen dimensions. */
    public void rescaleItems() {
        for (IndexedPhysicsActor item : items) {
            // FIT items are stretched over the cached size from the origin. Other items keep their
            // proportional position: x 640 on a 1280-wide screen with a cached width of 1920 moves
            // to 960.
            if (item.getText().contains("FIT")) {
                item.setPositionX(0);
                item.setPositionY(0);
                item.setWidth(getCachedWidth());
                item.setHeight(getCachedHeight());
            } else {
                float ratioX = item.getPositionX() / getScreenWidth();
                float ratioY = item.getPositionY() / getScreenHeight();
                item.setPositionX(ratioX * getCachedWidth());
                item.setPositionY(ratioY * getCachedHeight());
            }
        }
    }

    // =====================================================================
    // Timer / tracking
    // =====================================================================

    /**
     * Called when the claim handler's timer fires. Hides the claim button,
     * unlocks input, shows an interstitial when the reward is not claimable
     * directly, and reports the reward to the tracker.
     */
    public void updateTimer() {
        // A null, NONE or DAILYREWARD reward does nothing. Other rewards hide the button and
        // unlock input. The interstitial is shown only without no-ads.
        if (rewardType != null) {
            if (rewardType.getCode() == RewardType.NONE.getCode()) {
                return;
            }
            if (rewardType.getCode() != RewardType.DAILYREWARD.getCode()) {
                // Undoes the setVisible(true) made when the claim was triggered.
                claimButton.setVisible(false);
                gameContext.setInputLocked(false);
                if (!frozen) {
                    game.getGame().setOrientation(CallerType.CALLER_GAME_PLAY_BAU.getCode());
                    gameContext.setHideSecret(true);
                }
                game.getGame().setScreenSize(CallerType.CALLER_GAME_PLAY_BAU.getCode(),
                        rewardType.getCode());
            }
        }
    }

    // =====================================================================
    // Disposal
    // =====================================================================

    /** Disposes all disposable resources owned by this overlay. */
    public void disposeEffects() {
        // Both checks allow disposal even if construction stopped before these objects were
        // created.
        if (rayHandler != null) {
            rayHandler.dispose();
        }
        if (uiStage != null) {
            uiStage.dispose();
        }
    }

    // =====================================================================
    // Drawing
    // =====================================================================

    /**
     * Draws the current frame: the selected overlay item, the level items,
     * the fade overlays and the reward button.
     */
    public void renderScreen(Batch batch, SkeletonRenderer renderer) {
        // Order matters: the overlay item in screen space first, then the level items, then the
        // fades on top.
        renderItems(batch);
        if (rotationAngle < 360) {
            rotationAngle = rotationAngle + 1;
        } else {
            rotationAngle = 0;
        }
        if (isAnimatingIn) {
            // At a frame scale of 1, 2.0 / 0.0167 is about 120 frames before the player is
            // reactivated and its sprite region restored.
            if (animTimer < 2.0f) {
                animTimer += getFrameScale() * 0.0167f;
            } else {
                animTimer = 0f;
                isAnimatingIn = false;
                gameContext.getPlayer().setActive(true);
                gameContext.getPlayer()
                        .setSpriteRegion(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        if (running) {
            renderWalkMode(batch, renderer);
        } else {
            renderIdleMode(batch, renderer);
        }
        if (showTopOverlay) {
            // The batch is ended so queued sprites flush before each gradient draws with the
            // camera, then begun again for the caller.
            batch.end();
            topFade.draw(getCamera());
            batch.begin();
        }
        if (this.showBottomOverlay) {
            batch.end();
            bottomFade.draw(getCamera());
            batch.begin();
        }
    }

    /** Returns the point light. */
    public PointLight getPointLight() { return pointLight; }

    /** Returns the item list. */
    public Array<IndexedPhysicsActor> getItems() { return items; }

    /** Returns the visible-items buffer. */
    public int[] getVisibleIndices() { return visibleIndices; }

    /** Returns the count of visible items. */
    public int getVisibleCount() { return visibleCount; }

    // --- Indices for body updates ---

    /** Returns the visible-items buffer. */
    public int[] getIndices() {
        // Same array as getVisibleIndices; the array is live and is replaced by reset, so a held
        // reference goes stale after a reset.
        return visibleIndices;
    }

    /** Returns the count of visible items. */
    public int getCount() {
        return visibleCount;
    }

    /** Returns the walk-items buffer. */
    public int[] getWalkIndices() {
        return walkIndices;
    }

    /** Returns the count of walk items. */
    public int getWalkCount() {
        return walkCount;
    }

    /** Returns the last item drawn by the reward overlay. */
    public IndexedPhysicsActor getLastDrawnItem() {
        return lastDrawnItem;
    }

    /** Returns the claim button for external access. */
    public TextButton getClaimButton() {
        return claimButton;
    }

    // =====================================================================
    // State queries
    // =====================================================================

    /** Whether a visible bonus item can currently be claimed. */
    public boolean isBonusReady() {
        // Matches the walk-path condition for the claim button, except that the reward type is not
        // checked.
        return hasBonusItem && bonusItem != null
                && !bonusItem.isHidden() && canClaim;
    }

    /** Claims the bonus item's reward, as a touch on its claim button does (keyboard). */
    public void claimBonus() {
        // Needs a non-null bonusItem, which a true result from isBonusReady guarantees.
        claimHandler.reset();
        claimButton.setVisible(true);
        bonusItem.setHidden(true);
    }

    /** Whether this overlay is currently visible. */
    public boolean isVisible() { return isVisible; }

    /** Whether coins are being attracted to the player. */
    public boolean isFlyingCoins() { return isFlyingCoins; }

    // --- Animation ---

    /** Starts the player re-activation animation. */
    public void startAnimation() {
        // The player stays inactive until renderScreen's animTimer passes 2.0.
        isAnimatingIn = true;
        animTimer = 0f;
        gameContext.getConfuBody()
                .setSpriteRegion(1.0f, 1.0f, 1.0f, 1.0f);
        gameContext.getPlayer().setActive(false);
    }

    /** Starts the dust effect on collection. */
    public void startCollect() {
        // Starts only when not already running and the controls report movement; it runs until
        // renderWalkMode sees the dust effect finish and clears collectActive.
        if (!collectActive && gameContext.getControls().isMoving()) {
            gameContext.getDustEffect().setPlaying(false);
            collectActive = true;
            collectIconActive = true;
        }
    }

    /** Starts flying coins toward the player. */
    public void startFlyingCoins() {
        // Calling this again while coins fly resets flyTimer and so extends the flight.
        isFlyingCoins = true;
        flyTimer = 0f;
    }

    /** Rebuilds the visible and walk index buffers from the bodies on screen. */
    public void refreshVisibleItems() {
        spinTimer = 0;
        visibleCount = 0;
        walkCount = 0;

        for (int i = 0; i < gameContext.getBodies().size; i++) {
            IndexedPhysicsActor item = gameContext.getBodies().get(i);

            // Once 150 entries are stored, the loop stops, so later bodies miss updateBodyState on
            // that refresh.
            if (visibleCount >= maxVisibleItems) {
                break;
            }
            if (isOnScreen(item) && item.getIdVal() != null
                    && item.getIdVal().intValue() != BlockType.MODEL.getId()) {
                // With no player draw index, every on-screen non-MODEL body is listed; with one,
                // BONUS bodies are left out.
                if (gameContext.getPlayer().getDrawIndex() == null) {
                    visibleIndices[visibleCount] = i;
                    visibleCount++;
                } else if (item.getIdVal().intValue() != ItemCategory.BONUS) {
                    visibleIndices[visibleCount] = i;
                    visibleCount++;
                }
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    gameContext.getEnemyBehaviour().updateBehaviour(item, gameContext.getPlayer());
                    gameContext.getContactHandler().updateContactEffects(item, gameContext.getPlayer());
                }
                // Walk entries are taken from on-screen non-MODEL bodies, including BONUS bodies
                // the visible buffer may have skipped.
                if (hasFlags(item.getElapsedTime(), SpriteFlag.WALK.getFlag())) {
                    if (walkCount < 4) {
                        walkIndices[walkCount] = i;
                        walkCount++;
                    }
                }
            }
            // Insert the player at its draw position
            if (gameContext.getPlayer().getDrawIndex() != null && visibleCount < maxVisibleItems) {
                if (item.getIdVal() == null || item.getIdVal().intValue() != ItemCategory.BONUS) {
                    // When the loop reaches the player's draw index, the player's own index is
                    // appended, so the player is drawn right after that body.
                    if (i == gameContext.getPlayer().getDrawIndex().intValue()) {
                        visibleIndices[visibleCount] = gameContext.getBodies()
                                .indexOf(gameContext.getPlayer(), true);
                        visibleCount++;
                    }
                }
            }
            updateBodyState(item);
        }
    }

    /** Renders the lights when the overlay is visible and the level is playing. */
    public void renderEffect(Batch batch) {
        // Lights are drawn only while this overlay is visible and in the level phase (1).
        if (isVisible && rayHandler != null) {
            if (game.getGameLogic().isPhase(1)) {
                // The camera matrix is copied and then scaled by 100 in x and y, so light units
                // are 100 pixels, the same factor isInView applies to body positions.
                transform.set(gameContext.getCameraVector().combined);
                rayHandler.setCombinedMatrix(transform.scale(100.0f, 100.0f, 0.0f),
                        0, 0,
                        gameContext.getCameraVector().viewportWidth / 4,
                        gameContext.getCameraVector().viewportHeight / 4);
                rayHandler.updateAndRender();
            }
        }
    }

    // =====================================================================
    // Lifecycle helpers
    // =====================================================================

    /** Resets the screen to a fresh state. */
    public void reset() {
        // Reward state is kept here; resetReward clears it separately.
        flyingCoins.clear();
        flyTimer = 0f;
        isFlyingCoins = false;
        hasBonusItem = false;
        highlightActive = false;
        selectedIndex = 0;
        spinTimer = 1;
        focusedItem = null;
        visibleCount = 0;
        walkCount = 0;
        // New arrays replace the old ones, so references already returned by the getters no longer
        // see updates.
        visibleIndices = new int[maxVisibleItems];
        walkIndices = new int[4];
        lastDrawnItem = null;
        rescaleItems();
    }

    /** Resets reward state for a new session. */
    public void resetReward() {
        // The next claimable walk frame reads the reward again from the bonus item's text.
        rewardPending = true;
        rewardType = null;
    }

    public void onHide() {
    }
}
