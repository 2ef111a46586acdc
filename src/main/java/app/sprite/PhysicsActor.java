/*
 * A sprite tied to a Box2D body that draws either frames from an atlas animation or, when built
 * from a skeleton file, a Spine skeleton. Each draw call first runs the timed effects (fade out
 * and in, flash, blink, ground clamp, wobble), which change the shared colour in alignment and the
 * position, then clears ready and renders. deactivate is the per-frame update for bounds, tweens,
 * the random trigger timer, origin and BehaviorSwitch listeners; the skeleton path reaches it
 * through updateSpriteLayout. resetToDefaults puts the actor, its body and its listeners back to
 * their stored starting values and sets ready again.
 */
package app.sprite;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import app.owner.ActorOwner;
import app.animation.AnimationListener;
import motion.BehaviorSwitch;

import java.util.Random;

public abstract class PhysicsActor extends GameSprite<PhysicsActor>
{
    /**
     * A second body, used only as the anchor that attachToBody follows; physicsBody is the actor's
     * own body.
     */
    private Body body;
    private Object userData2;
    protected Integer animationId;
    protected AnimationListener animationListener;
    protected float animationInterval;
    private Array<BehaviorSwitch> listeners;
    /**
     * Reused by getBounds, so each call returns the same Vector2 and overwrites the previous
     * result.
     */
    private final Vector2 bounds2 = new Vector2();
    /**
     * Scales applied to the skeleton data's size and to the skeleton; resetToDefaults restores
     * them from defaultScaleX and defaultScaleY.
     */
    protected float scaleY5 = 1.0f;
    protected float scaleX4 = 1.0f;
    /**
     * Random trigger state: the timer counts up to animationInterval, and each new interval is
     * drawn from animationMinInterval up to animationMinInterval + animationJitter − 1.
     */
    protected float animationTimer = 0.0f;
    protected int animationJitter = 30;
    protected int animationMinInterval = 5;
    protected Random random = new Random();
    /**
     * True after construction and after resetToDefaults, false after any draw; listener updates
     * and triggers wait until it is false.
     */
    protected boolean ready = true;
    Array<Joint> joints = new Array<>();
    private float layoutOffset;
    private float defaultScaleY = 1.0f;
    private float defaultScaleX = 1.0f;
    private boolean positionLocked = false;
    /**
     * True for actors built from a skeleton file; it selects the skeleton branches in
     * hasReachedFrame, setTargetFrame and the subclass bounds.
     */
    private boolean centered = false;
    private float alpha = 1.0f;
    private boolean notifyListeners = true;
    private boolean interactable = false;
    private String[] labels = new String[2];
    private float elapsedTime2 = 0.0f;
    private Array<Body> bodies = new Array<>();
    private float flipScaleX = 1.0f;
    private float flipScaleY = 1.0f;
    private float flipSignX = 1.0f;
    private float flipSignY = 1.0f;
    private boolean fadingOut = false;
    private float fadeTimer = 0.0f;
    private float fadeDuration = 1.0f;
    private boolean flashing = false;
    private float flashTimer = 0.0f;
    private float flashDuration = 2.0f;
    private float flashValue = 0.0f;
    private boolean removeAfterFade = false;
    private boolean paused = false;
    private float density = 100.0f;
    private boolean wobbleLooping = false;
    private float startAlpha = 1.0f;
    private boolean destroyBodyOnFade = false;
    private boolean groundClamp = false;
    private float groundLimit = 0.0f;
    private float groundOffset = 1.0f;
    private float groundY = 0.0f;
    private String text = "";
    private Integer layerIndex = null;
    private float fadeSpeed = 0.0167f;
    private boolean fadingIn = false;
    private float fadeInSpeed = 0.0167f;
    private float fadeInTarget = 1.0f;
    private float fadeInTimer = 0.0f;
    private boolean fadeInFinished = false;
    private boolean mirrorOffsetEnabled = false;
    private boolean blinking = false;
    private float blinkTimer = 0.0f;
    private float blinkDuration = 2.0f;
    private float blinkValue = 0.0f;
    private boolean stateFlag = false;
    /**
     * Colour that resetToDefaults copies into alignment; set through setTint.
     */
    private Color tintColor = new Color(Color.WHITE);
    private boolean wobbling = false;
    private float wobbleTimer = 0.0f;
    private float wobbleOffset = 0.0f;
    private float bodyOffsetX = 0.0f;
    private float bodyOffsetY = 0.0f;
    private float wobbleCycles = 0.0f;
    private float wobbleSpeed = 0.0f;
    /**
     * When true, updateSpriteLayout centres the skeleton on the layer bounds instead of on the
     * position plus body offsets.
     */
    private boolean anchorToBounds = false;
    private boolean enabled = true;
    private SkeletonJson spriteLoader;
    /**
     * Skeleton data loaded by the skeleton constructor; it stays null for actors made with the
     * name-only constructor, which then cannot use updateSpriteLayout.
     */
    protected SkeletonData spriteFrame;
    private AnimationStateData texture;
    private Skeleton spriteNode;
    private AnimationState renderer;
    private String skinName;
    private int skinIndex = -1;

    // construction
    public <T extends ActorOwner> PhysicsActor(String name, T owner)
    {
        super(name, owner);
    }

    /**
     * The offset is sin(timer) times 1% of the screen width, so on an 800-pixel screen it swings
     * by up to ±8, and setTargetFrame adds it to X. The timer grows by wobbleSpeed per call, with
     * no delta factor, until it passes wobbleCycles × 360; then the wobble ends and the offset
     * returns to 0.
     */
    private void updateWobble()
    {
        if (wobbling)
        {
            float wobbleScale = 0.01f;
            wobbleOffset = (float) Math.sin(wobbleTimer) * wobbleScale * Gdx.graphics.getWidth();

            if (wobbleTimer <= wobbleCycles * 360.0f)
            {
                wobbleTimer += wobbleSpeed;
            }

            else
            {
                wobbling = false;
                wobbleTimer = 0.0f;
                wobbleOffset = 0.0f;
            }
        }
    }

    /**
     * Red and blue follow |cos(timer)|, green is kept and alpha is forced to 1. The timer steps by
     * 0.15 times the delta factor until it passes blinkDuration × π (about 6.28 for the default
     * 2), and then the colour returns to white.
     */
    private void updateBlinking()
    {
        if (blinking)
        {
            double limit = blinkDuration * Math.PI;

            if (blinkTimer <= limit)
            {
                float blinkStep = 0.15f;
                blinkTimer += blinkStep * getDeltaFactor();
                blinkValue = (float) Math.abs(Math.cos(blinkTimer));
                alignment.set(blinkValue, alignment.g, blinkValue, 1.0f);
            }

            else
            {
                stopBlinking();
                alignment.set(Color.WHITE);
            }
        }
    }

    /**
     * Same timing as blinking, but green and blue follow |cos| while red is kept; alpha is also
     * forced to 1.
     */
    private void updateFlashing()
    {
        if (flashing)
        {
            double limit = flashDuration * Math.PI;
            if (flashTimer <= limit)
            {
                float flashStep = 0.15f;
                flashTimer += flashStep * getDeltaFactor();
                flashValue = (float) Math.abs(Math.cos(flashTimer));
                alignment.set(alignment.r, flashValue, flashValue, 1.0f);
            }

            else
            {
                resetToDefaultsFlashing();
                alignment.set(Color.WHITE);
            }
        }
    }

    /**
     * Alpha rises by fadeInSpeed per step and is capped at 1. At the default 0.0167 it takes about
     * 60 steps to pass the target of 1, after which the fade ends, is marked finished and the
     * actor is enabled.
     */
    private void updateFadeIn()
    {
        if (fadingIn)
        {
            if (fadeInTimer <= fadeInTarget)
            {
                fadeInTimer += fadeInSpeed * getDeltaFactor();
                alignment.set(alignment.r, alignment.g, alignment.b, fadeInTimer >= 1.0f ? 1.0f : fadeInTimer);
            }

            else
            {
                stopFadingIn(true);
                setEnabled(true);
            }
        }
    }

    /**
     * Alpha is startAlpha minus the timer, so starting from 1 at the default speed it reaches
     * about 0 after 60 steps. Once the timer passes fadeDuration, removeAfterFade is set, which
     * stops draw from painting the frame. The actor is then disabled and, if requested, its body
     * is made inactive.
     */
    private void updateFadeOut()
    {
        if (fadingOut)
        {
            if (fadeTimer <= fadeDuration)
            {
                fadeTimer += fadeSpeed * getDeltaFactor();
                alignment.set(alignment.r, alignment.g, alignment.b, startAlpha - fadeTimer);
            }

            else
            {
                stopFadingOut(true);
                setEnabled(false);

                if (destroyBodyOnFade)
                {
                    if (physicsBody != null)
                    {
                        physicsBody.setActive(false);
                    }
                }
            }
        }
    }

    /**
     * Started by moveTo. While the position plus the rendered height is above groundLimit, each
     * call lowers the sprite by groundOffset and moves the body to match in metres (pixels / 100),
     * at the bounds' vertical centre while layoutOffset is 0. Example: positionY 500, rendered
     * height 50, limit 300 and offset 10 take 25 steps to reach 250 + 50 ≤ 300, and the next call
     * clears the clamp.
     */
    private void updateGroundClamp()
    {
        if (groundClamp)
        {
            if (getPositionY() + getRenderedY() > groundLimit)
            {
                groundY = getPositionY() - groundOffset;
                setPositionY(groundY);

                if (physicsBody != null)
                {
                    physicsBody.setTransform(physicsBody.getPosition().x, (bounds.y + (layoutOffset + 0.5f) * bounds.height) / 100.0f, physicsBody.getAngle());
                }
            }

            else
            {
                resetGroundClamp();
            }
        }
    }

    private void notifyListeners(boolean isy)
    {
        // disableListeners turns this off without removing any listener; the flag passed in from
        // deactivate is handed on to each one.
        if (listeners != null && notifyListeners)
        {
            // Listeners are only told while isHidden() is false and at least one draw has cleared
            // the ready flag.
            if (!isHidden() && !ready)
            {
                for (BehaviorSwitch listener : listeners)
                {
                    listener.update(this, isy);
                }
            }
        }
    }

    private void resetToDefaultsFlashing()
    {
        flashing = false;
        flashTimer = 0.0f;
        flashDuration = 2.0f;
        flashValue = 0.0f;
    }

    /**
     * finished records whether the fade ran to its end (true from updateFadeIn) rather than being
     * cleared.
     */
    private void stopFadingIn(boolean finished)
    {
        fadingIn = false;
        fadeInTimer = 0.0f;
        fadeInTarget = 1.0f;
        fadeInFinished = finished;
    }

    private void resetGroundClamp()
    {
        groundClamp = false;
        groundLimit = 0.0f;
        groundY = 0.0f;
        groundOffset = 1.0f;
    }

    private void stopWobbling()
    {
        wobbling = false;
        wobbleTimer = 0.0f;
        wobbleOffset = 0.0f;
        wobbleLooping = false;
    }

    public void setDefaultScaleY(float scaleY)
    {
        this.defaultScaleY = scaleY;
    }

    public void setDefaultScaleX(float scaleX)
    {
        this.defaultScaleX = scaleX;
    }

    public void setLayerIndex(int i)
    {
        layerIndex = i;
    }

    public void setText2(String value)
    {
        text = value;
    }

    @Override
    public void deactivate(boolean z)
    {
        // Random trigger timer. It runs only with an animation id and listener set, while enabled
        // and not hidden.
        if (animationId != null && animationListener != null && enabled && !hidden)
        {
            // Runs unless frozen and updatesEnabled are both true; the same test gates the
            // listener update at the end.
            if (!frozen || !updatesEnabled)
            {
                if (animationTimer < animationInterval)
                {
                    // The step is 0.167 per frame factor, so an interval of 5 lasts about 30 steps
                    // at a factor of 1.
                    animationTimer += 0.167f * getFrameFactor();
                }
                else
                {
                    animationTimer = 0.0f;
                    // With the defaults 30 and 5 the next interval falls between 5 and 34. The
                    // trigger itself is skipped while ready is still true.
                    animationInterval = random.nextInt(animationJitter) + animationMinInterval;

                    if (!ready)
                    {
                        animationListener.trigger(animationId);
                    }
                }
            }
        }

        // Refreshed only if bounds already exists; subclasses overwrite it afterwards.
        if (bounds != null)
        {
            bounds.set(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);
        }

        if (tweening)
        {
            // In this block tweenStart is the tween limit and tweenEnd is the per-step increment.
            if (tweenValue <= tweenStart)
            {
                tweenValue += tweenEnd * getDeltaFactor();
            }

            else
            {
                // Past the limit the value wraps to 0 and the finished flag is set, while tweening
                // stays on, so the tween repeats until it is stopped.
                tweenFinished = true;
                tweenValue = 0.0f;
            }
        }

        // The secondary tween follows the same rule: secondaryTweenStart is the limit and
        // secondaryTweenEnd the step.
        if (secondaryTweening)
        {
            if (secondaryTweenValue <= secondaryTweenStart)
            {
                secondaryTweenValue += secondaryTweenEnd * getDeltaFactor();
            }

            else
            {
                secondaryTweenFinished = true;
                secondaryTweenValue = 0.0f;
            }
        }

        // With a body and no position lock, removable actors rotate about the centre of their
        // rendered size and others about their corner.
        if (physicsBody != null && !positionLocked)
        {
            if (isRemovable())
            {
                setOrigin(getRenderedX() / 2.0f, getRenderedY() / 2.0f);
            }

            else
            {
                setOrigin(0.0f, 0.0f);
            }
        }

        if (!frozen || !updatesEnabled)
        {
            notifyListeners(z);
        }
    }

    public void setAnimation(int id, AnimationListener listener)
    {
        this.animationListener = listener;
        animationId = id;
        // The first interval comes from a narrower range, 5 to 14 with the default minimum.
        animationInterval = random.nextInt(10) + animationMinInterval;
    }

    public void setFlippedXScale(float f)
    {
        flipScaleX = f;
    }

    @Override
    public void setTargetFrame(float scale, float offsetX, float offsetY, float extra, boolean flag)
    {
        // Converts the body position from metres to pixels by scale, then offsets it. Non-centered
        // actors subtract half the rendered size so the body sits at the sprite centre, while
        // centered ones add it. Example: body x 2.0, scale 100, rendered width 40 and offsetX 0,
        // non-centered, give X = 200 − 20 = 180. flag eases toward the target with lerp factor
        // extra; otherwise the position snaps. Only X gets the wobble offset.
        if (hasBody())
        {
            if (centered)
            {
                if (flag)
                {
                    setPositionX(lerp(getPositionX(), (getPhysicsBody().getPosition().x * scale) + (getRenderedX() / 2.0f) + offsetX + wobbleOffset, extra));
                    setPositionY(lerp(getPositionY(), (getPhysicsBody().getPosition().y * scale) + (getRenderedY() / 2.0f) + offsetY, extra));
                }

                else
                {
                    setPositionX((getPhysicsBody().getPosition().x * scale) + (getRenderedX() / 2.0f) + offsetX + wobbleOffset);
                    setPositionY((getPhysicsBody().getPosition().y * scale) + (getRenderedY() / 2.0f) + offsetY);
                }
            }

            else
            {
                if (flag)
                {
                    setPositionX(lerp(getPositionX(), (getPhysicsBody().getPosition().x * scale) - (getRenderedX() / 2.0f) + offsetX + wobbleOffset, extra));
                    setPositionY(lerp(getPositionY(), (getPhysicsBody().getPosition().y * scale) - (getRenderedY() / 2.0f) + offsetY, extra));
                }

                else
                {
                    setPositionX((getPhysicsBody().getPosition().x * scale) - (getRenderedX() / 2.0f) + offsetX + wobbleOffset);
                    setPositionY((getPhysicsBody().getPosition().y * scale) - (getRenderedY() / 2.0f) + offsetY);
                }
            }
        }
    }

    public void setScaleY2(float scaleY)
    {
        this.scaleY5 = scaleY;
    }

    /**
     * The list is created on first use; listeners keep their insertion order and duplicates are
     * allowed.
     */
    public void addListener(BehaviorSwitch listener)
    {
        if (this.listeners == null)
        {
            this.listeners = new Array<>();
        }

        if (this.listeners != null)
        {
            this.listeners.add(listener);
        }
    }

    public void setScaleX2(float scaleX)
    {
        this.scaleX4 = scaleX;
    }

    /**
     * Ignored while already blinking. i sets the length in units of π on the timer, so 2 gives
     * about 42 steps at a factor of 1.
     */
    public void startBlinking(int i)
    {
        if (!blinking)
        {
            blinking = true;
            blinkDuration = i;
        }
    }

    public void disableListeners()
    {
        notifyListeners = false;
    }

    /**
     * Ignored while already flashing; i works the same way as the blink duration.
     */
    public void startFlashing(int i)
    {
        if (!flashing)
        {
            flashing = true;
            flashDuration = i;
        }
    }

    /**
     * f is the pixels-per-metre divisor. Removable actors put the body at the centre of the layer
     * bounds; others put it at a corner chosen by flip, the right edge when flipped on X and the
     * top when flipped vertically (isComplete). Example: positionX 150, not flipped, with f 100
     * gives x 1.5. The value from getScaleX() is used as the angle in degrees.
     */
    public void syncBodyTransform(float f)
    {
        if (hasBody())
        {
            if (isRemovable())
            {
                physicsBody.setTransform((getLayerBounds().x + (getLayerBounds().width / 2.0f)) / f, (getLayerBounds().y + (getLayerBounds().height / 2.0f)) / f, (float) Math.toRadians(getScaleX()));
            }

            else
            {
                float offsetX = isFlippedX() ? (getPositionX() + getRenderedX()) : getPositionX();
                float offsetY = isComplete() ? (getPositionY() + getRenderedY()) : getPositionY();
                physicsBody.setTransform(offsetX / f, offsetY / f, (float) Math.toRadians(getScaleX()));
            }
        }
    }

    /**
     * Only i = 0 does anything, and it needs an anchor body from setBody and an existing bounds.
     * The own body moves beside the anchor: the X offset is 10% of the bounds width converted by
     * /100 (width 200 gives 0.2), positive when flipped on X. Y is the anchor's minus 35% of the
     * rendered height, also converted. X eases by f while Y snaps with a lerp factor of 1.
     */
    public void attachToBody(int i, float f, boolean flag)
    {
        if (i == 0)
        {
            elapsedTime2 = 0.0f;
            float offsetX = isFlippedX() ? bounds.width * 0.1f / 100.0f : bounds.width * -0.1f / 100.0f;
            float targetX = body.getPosition().x + offsetX;
            float targetY = body.getPosition().y - ((getRenderedY() * 0.35f) / 100.0f);
            physicsBody.setTransform(lerp(physicsBody.getPosition().x, targetX, f), lerp(physicsBody.getPosition().y, targetY, 1.0f), 0.0f);

            // The sprite then follows the moved body with fixed offsets, shifted further left when
            // flipped on X (1.25 rather than 0.75 of the rendered width).
            if (isFlippedX())
            {
                setTargetFrame(100, -(getRenderedX() * 1.25f), -(getLayerBounds().getHeight() * 0.83f), f, flag);
            }

            else
            {
                setTargetFrame(100, -(getRenderedX() * 0.75f), -(getLayerBounds().getHeight() * 0.83f), f, flag);
            }

            setOrigin(originX, originY);
        }
    }

    public void draw(Batch batch)
    {
        // Effects run before drawing so this frame uses their colour; here flash and blink run
        // after the fades, so their forced alpha of 1 wins, whereas drawWithRenderer runs them
        // first.
        updateFadeOut();
        updateFadeIn();
        updateFlashing();
        updateBlinking();
        updateGroundClamp();
        updateWobble();
        // Cleared on every draw, hidden or not, which allows listener updates and triggers to run.
        ready = false;

        if (!isHidden())
        {
            if (!frozen || !updatesEnabled)
            {
                // A looping tween timer wraps to 0 once it reaches tweenDuration.
                if (looping)
                {
                    if (tweenTimer < tweenDuration)
                    {
                        tweenTimer += tweenSpeed * getDeltaFactor();
                    }
                    else
                    {
                        tweenTimer = 0.0f;
                    }
                }

                // bounds must already exist here; the offsets are added only when offsetsEnabled
                // is set.
                bounds.set(positionX + (offsetsEnabled ? offsetMinX : 0.0f), positionY + (offsetsEnabled ? offsetMinY : 0.0f), width + (offsetsEnabled ? offsetMaxX : 0.0f), height + (offsetsEnabled ? offsetMaxY : 0.0f));

                // animationTime advances by raw frame time, not the delta factor, and stops
                // advancing while mirrored.
                if (!mirrored)
                {
                    animationTime += Gdx.graphics.getDeltaTime();
                }
            }

            if (animation != null)
            {
                if (drawEnabled)
                {
                    if (animation.size > 0)
                    {
                        // frameIndex picks which animation in the list plays; the key frame is
                        // looked up in looping mode.
                        toDraw = animation.get(frameIndex).getKeyFrame(animationTime, true);

                        if (toDraw != null)
                        {
                            // Ending the batch flushes what was queued with the previous shader
                            // before the swap; the same is done after the draw to restore the
                            // default shader.
                            if (skin != null)
                            {
                                batch.end();
                                batch.setShader(skin);
                                batch.begin();
                            }

                            batch.setColor(alignment);

                            // Once a fade-out has finished, the actor is no longer painted, though
                            // its updates keep running.
                            if (!isRemoveAfterFade())
                            {
                                // A flip is drawn with a negative size from the far edge, with the
                                // origin and rotation mirrored to match, so a flipped sprite
                                // covers the same rectangle.
                                batch.draw(toDraw,
                                        flippedX ? positionX + width : positionX,
                                        flippedY ? positionY + height : positionY,
                                        flippedX ? originX - width : originX,
                                        flippedY ? originY - height : originY,
                                        flippedX ? -width : width,
                                        flippedY ? -height : height,
                                        drawScaleX,
                                        drawScaleY,
                                        flippedX ? -rotationAngle : rotationAngle);
                            }

                            if (skin != null)
                            {
                                batch.end();
                                batch.setShader(null);
                                batch.begin();
                            }

                            // Resets the batch colour so later draws are not tinted by this actor.
                            batch.setColor(Color.WHITE);
                        }
                    }
                }
            }
        }
    }

    public void drawWithRenderer(Batch batch, SkeletonRenderer nodeRenderer, boolean flag)
    {
        // Skeleton path with the same effects, but the fades run after flash and blink, so here
        // the fade's alpha is the one kept.
        updateFlashing();
        updateBlinking();
        updateFadeOut();
        updateFadeIn();
        updateGroundClamp();
        updateWobble();
        ready = false;

        if (!isHidden())
        {
            if (!frozen || !updatesEnabled)
            {
                // Layout also runs deactivate, so the skeleton path gets its per-frame update
                // here.
                updateSpriteLayout(flag);
            }

            if (drawEnabled)
            {
                if (spriteNode != null)
                {
                    // The shared colour tints the whole skeleton.
                    spriteNode.setColor(alignment);
                    nodeRenderer.draw(batch, spriteNode);
                }
            }
        }
    }

    public void startFadeOut(boolean destroyBody, float fadeSpeedValue)
    {
        // Captures the current alpha so the fade starts from it; ignored while a fade-out is
        // running. destroyBody makes the body inactive at the end.
        if (!fadingOut)
        {
            this.fadeSpeed = fadeSpeedValue;
            startAlpha = alignment.a;
            destroyBodyOnFade = destroyBody;
            fadingOut = true;
        }
    }

    public Body getBody2()
    {
        return body;
    }

    public AnimationState getRenderer()
    {
        return renderer;
    }

    public AnimationStateData getTexture()
    {
        return texture;
    }

    public Array<Body> getBodies()
    {
        return bodies;
    }

    public boolean isInteractable()
    {
        return interactable;
    }

    public Vector2 getBounds()
    {
        // Centre of the rendered rectangle, written into the shared bounds2 vector.
        bounds2.set(getPositionX() + getRenderedX() * 0.5f, getPositionY() + (getRenderedY() * 0.5f));
        return bounds2;
    }

    public int getMaxFrameIndex()
    {
        // Last index of layerBounds, or 0 when it is null; an empty array gives −1.
        if (layerBounds != null)
        {
            return layerBounds.length - 1;
        }

        return 0;
    }

    public BehaviorSwitch getListenerById(int i)
    {
        // Returns the first listener whose type equals i, or null when there is no match or no
        // list.
        if (listeners != null)
        {
            for (BehaviorSwitch listener : listeners)
            {
                if (listener.getType() == i)
                {
                    return listener;
                }
            }
        }

        return null;
    }

    public float getLength()
    {
        return dragX;
    }

    public Skeleton getSpriteNode()
    {
        return spriteNode;
    }

    public SkeletonData getSprite()
    {
        return spriteFrame;
    }

    public boolean hasReachedFrame(int i, float f)
    {
        // Atlas actors compare elapsed animation time with f frame durations of animation i;
        // skeleton actors ask whether the current entry on track i is complete, which needs an
        // entry on that track.
        if (!centered)
        {
            return animation != null && animationTime > f * getFrameDuration(i);
        }

        else
        {
            return renderer.getCurrent(i).isComplete();
        }
    }

    public boolean isFlashing()
    {
        return flashing;
    }

    public boolean isRemoveAfterFade()
    {
        return removeAfterFade;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public boolean isCentered()
    {
        return centered;
    }

    @Override
    public void setRunning(boolean z)
    {
        // Starts a fade-out at the default speed; z decides whether the body is made inactive at
        // the end.
        startFadeOut(z, 0.0167f);
    }

    public void enableListeners()
    {
        notifyListeners = true;
    }

    @Override
    public void moveTo(float dx, float dy)
    {
        // Starts a ground clamp where dx is the height limit and dy the step per call; ignored
        // while a clamp is running.
        if (!groundClamp)
        {
            groundClamp = true;
            groundLimit = dx;
            groundOffset = dy;
        }
    }

    public void updateSpriteLayout(boolean z)
    {
        // Needs the skeleton objects, so only actors built from a skeleton file can use it. The
        // size is the skeleton data's size times the current scales.
        width = spriteFrame.getWidth() * scaleX4;
        height = spriteFrame.getHeight() * scaleY5;
        deactivate(z);

        // A negative skeleton scale mirrors it; isComplete is the vertical flip flag.
        if (isFlippedX())
        {
            flipSignX = -1.0f;
        }
        else
        {
            flipSignX = 1.0f;
        }

        if (isComplete())
        {
            flipSignY = -1.0f;
        }
        else
        {
            flipSignY = 1.0f;
        }

        spriteNode.setScale(flipSignX * scaleX4, flipSignY * scaleY5);
        spriteNode.getRootBone().setRotation(getRotationAngle());

        if (!anchorToBounds)
        {
            // When mirrored with mirrorOffsetEnabled, half the width scaled by flipScaleX is
            // subtracted and half the height scaled by flipScaleY is added. Otherwise the root
            // sits at the centre of the sprite rectangle, plus the body offsets.
            if (isFlippedX() && mirrorOffsetEnabled)
            {
                spriteNode.setPosition(getPositionX() - width / 2.0f * flipScaleX + bodyOffsetX, getPositionY() + height / 2.0f * flipScaleY + bodyOffsetY);
            }

            else
            {
                spriteNode.setPosition(getPositionX() + width / 2.0f + bodyOffsetX, getPositionY() + height / 2.0f + bodyOffsetY);
            }
        }

        else
        {
            spriteNode.setPosition(getLayerBounds().x + (getLayerBounds().width * 0.5f), getLayerBounds().y + (getLayerBounds().height * 0.5f));
        }

        // Order matters: the animation state advances by frame time, the skeleton is posed from
        // it, and then world transforms are computed, which the renderer draws from.
        renderer.update(Gdx.graphics.getDeltaTime());
        renderer.apply(spriteNode);
        spriteNode.updateWorldTransform();
    }

    public void resetToDefaults()
    {
        // A new first trigger interval, 5 to 24 with the default minimum.
        animationInterval = random.nextInt(20) + animationMinInterval;
        enabled = true;
        // ready goes back to true, so triggers and listener updates wait for the next draw.
        ready = true;
        stopWobbling();
        setPaused2(false);
        // Position, offsets, rotation, flip and related settings are re-applied from the values
        // returned by the getters named here.
        setPositionX(getScaledSpeedX());
        setPositionY(getScaledSpeedY());
        setOffsetXY(dragX, dragY);
        setOffsets(clipLeft, clipBottom, clipRight, clipTop);
        moveBy(getDepth(), getFriction());
        setOverrideRotation(getScaleX());
        setSpeedScale(getScaleY());
        setTintScale(getRotationX());
        setColorAlpha(getCropX());
        setCropY(getCropY());
        setFlippedX(flipped);
        setFlippedY2(flippedVertical);
        getLayerBounds().set(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);

        if (hasBody())
        {
            physicsBody.setActive(true);
            physicsBody.setLinearVelocity(0.0f, 0.0f);
            physicsBody.setGravityScale(getScaleY());
            // Locked actors become static bodies and others dynamic.
            physicsBody.setType(isLocked() ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody);
            syncBodyTransform(100.0f);
            physicsBody.setAngularVelocity(0.0f);

            // The angle is negated when exactly one of the X and Y flips is set: X flipped and Y
            // not gives −angle, while both flipped gives +angle.
            boolean invert = (isFlippedX() && !isComplete() || (!isFlippedX() && isComplete())) ? true : false;
            float angle = (float) Math.toRadians(getScaleX());
            physicsBody.setTransform(physicsBody.getPosition(), invert ? -angle : angle);
        }

        if (listeners != null)
        {
            for (BehaviorSwitch listener : listeners)
            {
                listener.reset();
            }
        }

        enableListeners();
        setEnabled(true);
        alignment.set(Color.WHITE);
        // The tint replaces the white set just before it.
        alignment.set(tintColor);
        setFrameIndex(0);
        stopTween();
        stopFadingOut(false);
        resetToDefaultsFlashing();
        resetGroundClamp();
        stopBlinking();

        // Set after the body sync above, so bounds computed earlier in this method use the scales
        // that were in effect before the reset.
        scaleX4 = defaultScaleX;
        scaleY5 = defaultScaleY;
    }

    @Override
    public boolean isComplete()
    {
        // Returns the vertical flip flag, which the rest of this class uses as its vertical flip
        // test.
        return flippedY;
    }

    public void stopBlinking()
    {
        blinking = false;
        blinkTimer = 0.0f;
        blinkDuration = 2.0f;
        blinkValue = 0.0f;
    }

    public void resetTime()
    {
        animationTime = 0.0f;
    }

    public void stopFadingOut(boolean z)
    {
        // z becomes removeAfterFade: true keeps draw from painting the frame, while false, as used
        // by resetToDefaults, paints it again.
        fadingOut = false;
        fadeTimer = 0.0f;
        fadeDuration = 1.0f;
        removeAfterFade = z;
    }

    public void setBody(Body body)
    {
        // Anchor body for attachToBody.
        this.body = body;
    }

    public void setUserData2(Object userData)
    {
        userData2 = userData;
    }

    public void setInteractable(boolean z)
    {
        interactable = z;
    }

    public void setPaused2(boolean paused)
    {
        this.paused = paused;
    }

    public void setCentered(boolean z)
    {
        centered = z;
    }

    /**
     * The skeleton skin chosen by the map line, and its index in the skeleton data's skin list.
     */
    public void setSkinName(String skinName)
    {
        this.skinName = skinName;
    }

    public void setSkinIndex(int skinIndex)
    {
        this.skinIndex = skinIndex;
    }

    public void setTint(float f, float f1, float f2, float f3)
    {
        // Only stored here; resetToDefaults applies it to alignment.
        tintColor.set(f, f1, f2, f3);
    }

    public <T extends ActorOwner> PhysicsActor(String name, TextureAtlas atlas, String textureName, T owner)
    {
        // Loads skeleton data from an internal file through the atlas at scale 1 and marks the
        // actor centered. The animation state and the skeleton share that data, and width and
        // height start at its unscaled size.
        super(name, owner);
        spriteLoader = new SkeletonJson(atlas);
        spriteLoader.setScale(1.0f);

        spriteFrame = spriteLoader.readSkeletonData(Gdx.files.internal(textureName));
        centered = true;
        texture = new AnimationStateData(spriteFrame);
        spriteNode = new Skeleton(spriteFrame);
        renderer = new AnimationState(texture);
        width = spriteFrame.getWidth();
        height = spriteFrame.getHeight();
        alignment = new Color(Color.WHITE);
        tintColor = new Color(Color.WHITE);

        positionX = 0;
        positionY = 0;

        // Called for its effect on bounds: IndexedPhysicsActor's override builds the rectangle,
        // which draw later sets without a null check.
        getLayerBounds();
    }
}
