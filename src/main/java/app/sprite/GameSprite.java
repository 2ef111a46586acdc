/*
 * Abstract base for a libGDX sprite that keeps position, size, tween, physics-body and map-line
 * settings and draws the current key frame of one of its animations through a Batch. Positions,
 * sizes and speeds given to setPosition, setSpeedX/Y and setVelocityRotated are multiplied by the
 * static unitWidthScale and unitHeightScale shared by all instances; being static floats they
 * start at 0, so those calls yield 0 until the scales are assigned. Each draw call first advances
 * per-frame state (a looping tween timer, the bounds rectangle, the animation clock) unless the
 * static frozen switch holds it back. It then picks the animation at frameIndex, takes its looping
 * key frame for animationTime and hands it to the batch with flip, origin, scale and rotation
 * applied, swapping in the skin shader around that draw. Subclasses supply movement, completion,
 * deactivation, layer bounds, target frames and running state through the abstract methods.
 */
package app.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import app.owner.ActorOwner;

/**
 * P is the sprite type that attach accepts and getAttached returns.
 */
@SuppressWarnings("ALL")
public abstract class GameSprite<P extends GameSprite>
{
	//Scale factors applied to positions, sizes and speeds given in world units.
	public static float unitWidthScale,
		unitHeightScale;

	//While frozen, sprites with updates enabled skip their per-frame updates.
	public static boolean frozen = false;

	/**
	 * Set once by the constructor; attach writes it into its log message.
	 */
	protected final String name;

	/**
	 * Held as Object and cast back by getOwner to whatever ActorOwner subtype the caller asks for;
	 * null when the sprite was built without an owner.
	 */
	protected Object owner;

	/**
	 * Both start at 0, but setDirection and setLayerDirection only ever store 1 or -1.
	 */
	protected int direction = 0, layerDirection = 0;

	/**
	 * Rebuilt from position, size and the offsets only during an unfrozen draw, so between draws
	 * it reflects the state at the last draw.
	 */
	protected Rectangle bounds;

	/**
	 * positionX and positionY are in scaled units; positionInputX and positionInputY keep the
	 * unscaled values last passed to setPosition.
	 */
	protected float positionX,
		positionInputX,
		positionY,
		positionInputY,
		width = 0.0F,
		height = 0.0F,
		scaledSpeedX,
		scaledSpeedY,
		animationTime,
		angularSpeed,
		velocityX,
		velocityY,
		spinRate,
		offsetX,
		offsetY,
		clipLeft,
		clipBottom,
		clipRight,
		clipTop,
		depth,
		friction,
		pivotX,
		pivotY,
		scaleX,
		scaleY,
		cropX,
		cropY,
		rotationX,
		dragX = 0.0F,
		dragY = 0.0F,
		//Added to the bounds while offsetsEnabled is set.
		offsetMinX = 0.0F,
		offsetMinY = 0.0F,
		offsetMaxX = 0.0F,
		offsetMaxY = 0.0F,
		//Angle in degrees used when drawing.
		rotationAngle = 0.0F,
		//Origin passed to the batch when drawing.
		originX = 0.0F,
		originY = 0.0F,
		drawScaleX = 1.0F,
		drawScaleY = 1.0F,
		tweenStart = 0.0F,
		tweenValue = 0.0F,
		tweenEnd = 0.0F,
		secondaryTweenStart = 0.0F,
		secondaryTweenValue = 0.0F,
		secondaryTweenEnd = 0.0F,
		tweenTimer = 0.0F,
		tweenSpeed = 0.0F,
		tweenDuration = 0.0F,
		accumulatedDelta = 0.0F,
		lerpSpeed = 0.0F,
		accumulatedTime = 0.0F,
		renderScaleX = 1.0F,
		renderScaleY = 1.0F,
		renderOffsetX = 0.0F,
		renderOffsetY = 0.0F,
		speedScale = 1.0F,
		tintScale = 1.0F,
		alphaFade = 1.0F,
		colorAlpha = 1.0F,
		speedMultiplier = 1.0F;

	/**
	 * draw reads flippedX and flippedY; flipped and flippedVertical are only stored by setFlipped
	 * and setFlippedY.
	 */
	protected boolean updatesEnabled = true,
		flipped,
		flippedVertical,
		//Whether the current frame should be flipped horizontally when drawn.
		flippedX = false,
		//Whether the current frame should be flipped vertically when drawn.
		flippedY = false,
		hidden = false,
		active = true,
		drawEnabled = true,
		rotationOverridden = false,
		//While set, animationTime does not advance.
		mirrored = false,
		flipRotates = true,
		tweening = false,
		tweenFinished = false,
		secondaryTweening = false,
		secondaryTweenFinished = false,
		offsetsEnabled = true,
		looping = false,
		dead = false,
		locked = false,
		runningTween = false,
		collidable = false,
		removable = false,
		physicsBound = false,
		inputUpdated = false;

	/**
	 * Records the rotated argument of the last setVelocityRotated call.
	 */
	private boolean velocityRotated = false;

	protected long timestamp;

	protected long elapsedTime;

	private Object userData;

	protected P attachedSprite;

	protected Body physicsBody;

	protected Array<Animation<TextureRegion>> animation;

	/**
	 * Replaced by the chosen key frame on each draw that has a non-empty animation array.
	 */
	protected TextureRegion toDraw = new TextureRegion();

	/**
	 * Index into animation used by draw; it must stay below animation.size, because Array.get
	 * throws for larger indexes.
	 */
	protected int frameIndex = 0;

	protected String label = "";

	/**
	 * While null, draw leaves the batch's shader untouched.
	 */
	protected ShaderProgram skin = null;

	protected String text = "";

	/**
	 * Stays -1 when the constructor gets no owner.
	 */
	protected Integer idVal = -1;

	/**
	 * Indexed by setFlag and getFlag; valid indexes are 0 to 21.
	 */
	protected boolean[] flags = new boolean[22];

	/**
	 * Indexed by setSlot and getSlotValue; valid indexes are 0 to 5, each starting at 0.
	 */
	protected int[] slots = new int[6];

	/**
	 * Four entries, each null until setLayerBounds fills it.
	 */
	protected Rectangle[] layerBounds = new Rectangle[4];

	protected Polygon screenType = new Polygon();

	protected float[] tempFloat = new float[8];

	protected Rectangle animationRegion = new Rectangle();

	protected String textTag = "";

	protected String description = "";

	/**
	 * Tint passed to batch.setColor in draw; setSpriteRegion overwrites its four components.
	 */
	protected Color alignment;

	//Map-line properties kept for the level world: the body size, the motion and the effect
	//settings with the values they are reset to, and whether the line asked for a skeleton sprite.
	protected float physicsWidth,
		physicsHeight,
		basePhysicsWidth,
		basePhysicsHeight,
		motionSpeed,
		motionRangeX,
		motionRangeY,
		motionDelay,
		initialMotionRangeX,
		initialMotionRangeY,
		initialMotionDelay,
		effectDuration,
		initialEffectDuration;

	protected boolean motionEnabled,
		motionLooping,
		motionReversed,
		effectEnabled,
		effectLooping,
		replaced;

	protected String effectName = "";

	/**
	 * Only name and owner are required; everything else keeps its field default until the setters
	 * run.
	 */
	public <T extends ActorOwner> GameSprite(String name, T ActorOwner)
	{
		this.name = name;
		this.owner = ActorOwner;
		if (ActorOwner != null)
		{
			// idVal is taken from the owner once here and not refreshed if the owner's id changes
			// later.
			idVal = ActorOwner.getId();
		}
		// Copying Color.WHITE keeps later setSpriteRegion calls from changing the shared constant.
		alignment = new Color(Color.WHITE);
		positionX = 0.0f;
		positionY = 0.0f;
		// Bounds start as an empty rectangle at the origin, since width and height are still 0
		// here.
		bounds = new Rectangle(positionX, positionY, width, height);
	}

	public float getFrameFactor(){
		// Returns Gdx.graphics.getDeltaTime() times 60. For example, 0.5 gives 30. getDeltaFactor computes the
		// same value.
		return Gdx.graphics.getDeltaTime() * 60.0F;
	}

	public void setColorAlpha(float colorAlpha)
	{
		this.colorAlpha = colorAlpha;
	}

	public void setCropY(float cropY)
	{
		this.cropY = cropY;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public abstract void moveTo(float destinationX, float destinationY);

	public abstract boolean isComplete();

	public void setSpeedMultiplier(float speedMultiplier)
	{
		this.speedMultiplier = speedMultiplier;
	}

	/**
	 * Only sets the endpoints and the tweening flag; tweenValue and tweenFinished keep their old
	 * values unless resetTween or stopTween ran first.
	 */
	public void startTween(float tweenStart, float tweenEnd)
	{
		tweening = true;
		this.tweenStart = tweenStart;
		this.tweenEnd = tweenEnd;
	}

	public abstract void deactivate(boolean isInvisible);

	public float getOffsetX()
	{
		return offsetX;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	//Whether the label names one of the shapes that Box2dMelriBex.attachBody builds itself.
	public boolean usesBasicShape()
	{
		return label.equals("BOX") || label.equals("SPHEERE");
	}

	public float getPivotX()
	{
		return pivotX;
	}

	public float getPivotY()
	{
		return pivotY;
	}

	public void setPhysicsSize(float physicsWidth, float physicsHeight)
	{
		this.physicsWidth = physicsWidth;
		this.physicsHeight = physicsHeight;
	}

	public void setBasePhysicsWidth(float basePhysicsWidth)
	{
		this.basePhysicsWidth = basePhysicsWidth;
	}

	public void setBasePhysicsHeight(float basePhysicsHeight)
	{
		this.basePhysicsHeight = basePhysicsHeight;
	}

	public void setMotionEnabled(boolean motionEnabled)
	{
		this.motionEnabled = motionEnabled;
	}

	public void setMotionSpeed(float motionSpeed)
	{
		this.motionSpeed = motionSpeed;
	}

	public void setMotionRangeX(float motionRangeX)
	{
		this.motionRangeX = motionRangeX;
	}

	public void setMotionRangeY(float motionRangeY)
	{
		this.motionRangeY = motionRangeY;
	}

	public void setMotionDelay(float motionDelay)
	{
		this.motionDelay = motionDelay;
	}

	public void setMotionLooping(boolean motionLooping)
	{
		this.motionLooping = motionLooping;
	}

	public void setMotionReversed(boolean motionReversed)
	{
		this.motionReversed = motionReversed;
	}

	public void setInitialMotionRangeX(float initialMotionRangeX)
	{
		this.initialMotionRangeX = initialMotionRangeX;
	}

	public void setInitialMotionRangeY(float initialMotionRangeY)
	{
		this.initialMotionRangeY = initialMotionRangeY;
	}

	public void setInitialMotionDelay(float initialMotionDelay)
	{
		this.initialMotionDelay = initialMotionDelay;
	}

	public void setEffectEnabled(boolean effectEnabled)
	{
		this.effectEnabled = effectEnabled;
	}

	public void setEffectName(String effectName)
	{
		this.effectName = effectName;
	}

	public void setEffectDuration(float effectDuration)
	{
		this.effectDuration = effectDuration;
	}

	public void setEffectLooping(boolean effectLooping)
	{
		this.effectLooping = effectLooping;
	}

	public void setInitialEffectDuration(float initialEffectDuration)
	{
		this.initialEffectDuration = initialEffectDuration;
	}

	public void setReplaced(boolean replaced)
	{
		this.replaced = replaced;
	}

	public void stopTween()
	{
		tweening = false;
		// Besides clearing tweening, this zeroes tweenValue and clears tweenFinished so the next
		// startTween begins from a clean state.
		resetTween();
	}

	public float getOffsetY()
	{
		return offsetY;
	}

	public void setAlphaFade(float alphaFade)
	{
		this.alphaFade = alphaFade;
	}

	public void deactivateSprite()
	{
		// Shorthand for deactivate with isInvisible false.
		deactivate(false);
	}

	public float getRenderedY()
	{
		// Height after both scales plus the render offset; for example height 40, drawScaleY 2,
		// renderScaleY 0.5 and renderOffsetY 3 give 43.
		return height * drawScaleY * renderScaleY + renderOffsetY;
	}

	public void setTextTag(String textTag)
	{
		this.textTag = textTag;
	}

	public abstract Rectangle getLayerBounds();

	public Integer getIdVal()
	{
		return idVal;
	}

	public void setSpeedScale(float speedScale)
	{
		this.speedScale = speedScale;
	}

	public void applyImpulse(float velocityX,
						float velocityY)
	{
		// Passes velocityX as the target positionX and velocityY as the target positionInputY,
		// with zeros between and arriveSafely true.
		this.setTargetFrame(velocityX, 0.0F, 0.0F, velocityY, true);
	}

	public int getSlotValue(Integer slot)
	{
		// Any index outside 0 to 5 throws ArrayIndexOutOfBoundsException, and a null slot throws
		// on unboxing; nothing here catches them.
		if (slots.length > 0)
		{
			return slots[slot];
		}
		return 0;
	}

	public void setLockedState(boolean lockedState)
	{
		this.locked = lockedState;
	}

	public boolean isDead()
	{
		return dead;
	}

	public void setOffsets(float minX, float minY, float maxX, float maxY)
	{
		offsetMinX = minX;
		offsetMinY = minY;
		offsetMaxX = maxX;
		offsetMaxY = maxY;
		// Setting offsets always turns them back on; the new bounds appear at the next unfrozen
		// draw.
		offsetsEnabled = true;
	}

	public abstract void setTargetFrame(float positionX, float positionY, float positionInputX, float positionInputY, boolean arriveSafely);

	public long getElapsedTime()
	{
		return elapsedTime;
	}

	public void setFlag(Integer flag, boolean keep)
	{
		// Unlike getFlag, an index outside 0 to 21 or a null flag throws here.
		flags[flag] = keep;
	}

	public abstract void setRunning(boolean enabled);

	public Object getUserData()
	{
		return userData;
	}

	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public void setEnabled(boolean enabled)
	{
		this.drawEnabled = enabled;
	}

	public float getRotationX()
	{
		return rotationX;
	}

	public void setOffsetXY(float offsetX, float offsetY)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public float getCropX()
	{
		return cropX;
	}

	public void setMirrored(boolean enabled)
	{
		mirrored = enabled;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public void setHeight(float height)
	{
		this.height = height;
	}

	public float getCropY()
	{
		return cropY;
	}

	public void setSlot(Integer slot, Integer value)
	{
		slots[slot] = value;
	}

	public float getFriction()
	{
		return friction;
	}

	public void setElapsedTime(long toReplace)
	{
		elapsedTime = toReplace;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setUserData(Object object)
	{
		this.userData = object;
	}

	public String getDescription()
	{
		return description;
	}

	public void setScaleX(float newScale)
	{
		this.scaleX = newScale;
	}

	public float getDepth()
	{
		return depth;
	}

	public void setAnchorX(float anchorX)
	{
		// Stores the anchor in rotationX, which getRotationX returns.
		this.rotationX = anchorX;
	}

	public float getScaledSpeedX()
	{
		return scaledSpeedX;
	}

	public void setRotationOrigin(float cropX)
	{
		// Stores the value in cropX, which getCropX returns.
		this.cropX = cropX;
	}

	public float getScaledSpeedY()
	{
		return scaledSpeedY;
	}

	public void setScaleY(float scaleY)
	{
		this.scaleY = scaleY;
	}

	public float getRotationAngle()
	{
		return rotationAngle;
	}

	public void setClip(float left, float bottom, float right, float top)
	{
		clipLeft = left;
		clipBottom = bottom;
		clipRight = right;
		clipTop = top;
	}

	public <T extends ActorOwner> T getOwner()
	{
		// Unchecked cast: the caller's expected type decides T, and a mismatch surfaces as a
		// ClassCastException where the result is used.
		return (T) owner;
	}

	public void setPivot(float x, float y)
	{
		pivotX = x;
		pivotY = y;
	}

	public String getName()
	{
		return name;
	}

	public void setFlipped(boolean flipped)
	{
		this.flipped = flipped;
	}

	public String getText()
	{
		return text;
	}

	public void setFlippedY(boolean flippedY)
	{
		this.flippedVertical = flippedY;
	}

	public float getRenderedX()
	{
		// Width after both scales plus the render offset; for example width 40, drawScaleX 2,
		// renderScaleX 0.5 and renderOffsetX 3 give 43.
		return width * drawScaleX * renderScaleX + renderOffsetX;
	}

	public void setFriction(float friction)
	{
		this.friction = friction;
	}

	public void setAnimation(Array<Animation<TextureRegion>> frames)
	{
		animation = frames;
	}

	public float getPositionX()
	{
		return positionX;
	}

	public void setTimestamp(long keep)
	{
		timestamp = keep;
	}

	public void setLayerBounds(int layer, Rectangle bounds)
	{
		layerBounds[layer] = bounds;
	}

	public int getFrameOffset()
	{
		return direction;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void draw(Batch batch, float frameLength)
	{
		// Draws without debug logging.
		draw(batch, frameLength, false);
	}

	public float getAngularSpeed()
	{
		return angularSpeed;
	}

	public void setDepth(float tier)
	{
		this.depth = tier;
	}

	public void draw(Batch batch, float frameLength, boolean logDebug)
	{
		// The per-frame updates run unless the sprite is both frozen and has updates enabled.
		if (!frozen || !updatesEnabled)
		{
			if (looping)
			{
				// A looping timer climbs by tweenSpeed per 1/60 s and drops to 0 on the first
				// frame it has reached tweenDuration; with tweenSpeed 1, a 1/60 s frame and
				// tweenDuration 3 it runs 1, 2, 3, then 0.
				if (tweenTimer < tweenDuration)
				{
					tweenTimer += tweenSpeed * Gdx.graphics.getDeltaTime() * 60.0F;
				} else {
					tweenTimer = 0.0F;
				}
			}

			// Offsets shift the corner and grow the size; position (10, 20), size 32 by 32,
			// offsetMin (2, 3) and offsetMax (-4, -6) give bounds at (12, 23) sized 28 by 26.
			bounds.set(positionX + (offsetsEnabled? offsetMinX : 0.0F), positionY + (offsetsEnabled? offsetMinY : 0.0F),
				width + (offsetsEnabled? offsetMaxX: 0.0F),height + (offsetsEnabled? offsetMaxY : 0.0F));

			if (!mirrored)
			{
				// frameLength scales the clock: a 1/60 s frame with frameLength 2 advances
				// animationTime by 1/30 s.
				animationTime += Gdx.graphics.getDeltaTime() * frameLength;
			}
		}

		if (animation != null)
		{
			if (drawEnabled && animation.size > 0)
			{
				// The true argument makes the key frame repeat once animationTime passes the
				// animation's length.
				toDraw = animation.get(frameIndex).getKeyFrame(animationTime, true);

				if (toDraw != null)
				{
					//Switch ShaderProgram
					if (skin != null)
					{
						// Ending and restarting the batch flushes what was queued so only this
						// sprite uses the skin shader.
						batch.end();
						batch.setShader(skin);
						batch.begin();
					}
					batch.setColor(alignment);
					// A horizontal flip moves x to the right edge and negates the width, so
					// positionX 100 with width 50 still covers 100 to 150 but mirrored; the origin
					// and, when flipRotates is set, the angle are mirrored to match.
					batch.draw
					(
						toDraw,
						flippedX ? positionX + width : positionX,
						flippedY ? positionY + height : positionY,
						flippedX ? originX - width : originX,
						flippedY ? originY - height : originY,
						flippedX ? -width * renderScaleX - renderOffsetX : (width * renderScaleX) + renderOffsetX,
						flippedY ? -height * renderScaleY - renderOffsetY : (height * renderScaleY) + renderOffsetY,
						drawScaleX,
						drawScaleY,
						flippedX && flipRotates ? -rotationAngle : rotationAngle);

					if (logDebug){
						Gdx.app.log("gameSprite", "drawing....");
					}

					//Switch ShaderProgram
					if (skin != null)
					{
						// Restoring the default shader and white tint keeps both from leaking into
						// later draws on the same batch.
						batch.end();
						batch.setShader(null);
						batch.begin();
					}
					batch.setColor(Color.WHITE);
				}
				else
				{
					if (logDebug)
					{
						Gdx.app.log("gameSprite", "toDraw is null");
					}
				}
			}
			else
			{
				if (logDebug)
				{
					Gdx.app.log("gameSprite", "drawMain is false or animation size is 0");
				}
			}
		}
		else
		{
			if (logDebug)
			{
				Gdx.app.log("gameSprite", "animation is null");
			}
		}
	}

	public float getVelocityY()
	{
		return velocityY;
	}

	public void setSpeedX(float scaledSpeedX)
	{
		// Speeds are stored pre-scaled; with unitWidthScale 2 a speed of 5 is kept as 10.
		this.scaledSpeedX = scaledSpeedX * GameSprite.unitWidthScale;
	}

	public float getPositionY()
	{
		return positionY;
	}

	public void setSpeedY(float scaledSpeedY)
	{
		// Scaled by unitHeightScale, the vertical counterpart of setSpeedX.
		this.scaledSpeedY = scaledSpeedY * unitHeightScale;
	}

	public void setFlippedX(boolean isFlippedX)
	{
		this.flippedX = isFlippedX;
	}

	public int getLayerCount()
	{
		return layerDirection;
	}

	public void setFrameMode(int frameIndex,
				Animation.PlayMode mode)
	{
		// Out-of-range indexes are ignored, and a null mode falls back to NORMAL instead of being
		// passed on.
		if (animation != null && animation.size > frameIndex)
		{
			if (mode != null)
			{
				animation.get(frameIndex).setPlayMode(mode);
			}
			else
			{
				animation.get(frameIndex).setPlayMode(Animation.PlayMode.NORMAL);
			}
		}
	}

	public void setFlippedY2(boolean isEnabled)
	{
		// Sets the flippedY flag that draw reads, unlike setFlippedY which sets flippedVertical.
		flippedY = isEnabled;
	}

	public float getSpinRate()
	{
		return velocityX;
	}

	public void setOverrideRotation(float overrideRotation)
	{
		// Marks the rotation as overridden; draw uses rotationAngle either way.
		rotationOverridden = true;
		rotationAngle = overrideRotation;
	}

	public float getFrameDuration(int animationIndex)
	{
		// Returns 0 when there is no animation array or the index is at or past its size.
		if (animation != null && animationIndex < animation.size)
		{
			return animation.get(animationIndex).getFrameDuration();
		}
		else
		{
			return 0.0F;
		}
	}

	public float getAngularVelocity()
	{
		return spinRate;
	}

	public void setOrigin(float originX, float originY)
	{
		this.originX = originX;
		this.originY = originY;
	}

	public P getAttached()
	{
		return attachedSprite;
	}

	public boolean hasBody()
	{
		return physicsBody != null;
	}

	public void setSkin(ShaderProgram shader, String shaderName)
	{
		// Only the shader is kept; draw switches to it whenever it is non-null.
		this.skin = shader;
	}

	public Body getPhysicsBody()
	{
		return physicsBody;
	}

	public void moveBy(float x, float y)
	{
		// Turns x and y into width and height through setVelocityRotated without swapping the unit
		// scales.
		setVelocityRotated(x, y, false);
	}

	public boolean isPhysicsBound()
	{
		return physicsBound;
	}

	public boolean isTweenDone()
	{
		return tweenFinished;
	}

	//Sets the size, swapping the unit scales when rotated.
	public void setVelocityRotated(float velocityX, float velocityY, boolean rotated)
	{
		velocityRotated = rotated;
		// With unitWidthScale 2 and unitHeightScale 3, inputs (10, 4) give width 20 and height 12
		// unrotated, or width 30 and height 8 rotated.
		if (!rotated)
		{
			this.width = velocityX * GameSprite.unitWidthScale;
			this.height = velocityY * GameSprite.unitHeightScale;
		}
		else
		{
			this.width = velocityX * GameSprite.unitHeightScale;
			this.height = velocityY * GameSprite.unitWidthScale;
		}
	}

	public boolean isRemovable()
	{
		return removable;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setDragVector(float dragX, float dragY)
	{
		this.dragX = dragX;
		this.dragY = dragY;
	}

	public float getTintScale()
	{
		return tintScale;
	}

	public boolean isFlippedX()
	{
		return flippedX;
	}

	public void setSpriteRegion(float x, float y, float width, float height)
	{
		// Writes x, y, width and height into the red, green, blue and alpha of the tint that draw
		// applies.
		alignment.set(x, y, width, height);
	}

	public boolean isCollidable()
	{
		return collidable;
	}

	public void setText(String newText)
	{
		this.text = newText;
	}

	public boolean isRunningTween()
	{
		return runningTween;
	}

	public float lerp(float toChange, float toMatch, float rate)
	{
		// Moves toChange the given fraction of the way to toMatch; 0 toward 10 at rate 0.25 gives
		// 2.5, rate 1 lands on the target and rate 0 changes nothing.
		toChange += rate * (toMatch - toChange);
		return toChange;
	}

	public void setUpdatesEnabled(Boolean updatesEnabled)
	{
		this.updatesEnabled = updatesEnabled;
	}

	public float getColorAlpha()
	{
		return colorAlpha;
	}

	//Blanks every word containing the tag and subtracts the given time from elapsedTime.
	public void removeTag(String tag, long millisecondsSinceCreation)
	{
		if (getText() != null)
		{
			// Splitting on single spaces and rejoining leaves blanked words as extra spaces, so "a
			// #x b" with tag "#" becomes "a  b"; an empty tag matches and blanks every word.
			String[] eachWord = text.split(" ");
			for (int j = 0; j < eachWord.length; j++)
			{
				if (eachWord[j].contains(tag))
				{
					eachWord[j] = "";
				}
			}
			setText(String.join(" ", eachWord));
			// The time is subtracted only when there is text, and elapsedTime may go negative.
			elapsedTime -= millisecondsSinceCreation;
		}
	}

	public void setActive(boolean isActive)
	{
		active = isActive;
	}

	public float getSpeedMultiplier()
	{
		return speedMultiplier;
	}

	public void resetTween()
	{
		// Clears progress without touching tweening or the endpoints.
		tweenValue = 0.0F;
		tweenFinished = false;
	}

	public void setWidth(float newWidth)
	{
		this.width = newWidth;
	}

	public float getAlphaFade()
	{
		return alphaFade;
	}

	public void setFrameIndex(int index)
	{
		frameIndex = index;
	}

	public void setPositionX(float x)
	{
		// Stores x as given, without unit scaling, and leaves positionInputX unchanged.
		this.positionX = x;
	}

	public String getTextTag()
	{
		return textTag;
	}

	public void setFrameDelay(float duration, int frameIndex)
	{
		// Only a null array is guarded; frameIndex must be a valid index into it.
		if (animation != null)
		{
			animation.get(frameIndex).setFrameDuration(duration);
		}
	}

	public void setDirection(int direction)
	{
		// Any positive value becomes 1 and zero or below becomes -1, so setDirection(0) yields -1.
		if (direction > 0)
		{
			this.direction = 1;
		}
		else
		{
			this.direction = -1;
		}
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void attach(P obj)
	{
		// Logs each call with the sprite's name before replacing any previously attached sprite.
		Gdx.app.log("setAttached", "called for: " + getName());
		attachedSprite = obj;
	}

	public void setAngularSpeed(float angularSpeed)
	{
		this.angularSpeed = angularSpeed;
	}

	public void setPhysicsBody(Body body)
	{
		physicsBody = body;
	}

	public void setVelocityY(float velocityY)
	{
		this.velocityY = velocityY;
	}

	public boolean getFlag(Integer flag)
	{
		// Bad indexes or a null flag are caught, logged and answered with false instead of
		// propagating.
		try
		{
			if (flags.length > 0)
			{
				return flags[flag];
			}
		} catch (Exception e)
		{
			Gdx.app.log("Index not found", "Boolean not found " + flag);
		}
		return false;
	}

	public void setPhysicsBound(boolean physicsBound)
	{
		this.physicsBound = physicsBound;
	}

	public void setPosition(float positionInputX, float positionInputY)
	{
		this.positionInputX = positionInputX;
		this.positionInputY = positionInputY;
		// Keeps the raw input and its scaled form; with unitWidthScale 2 and unitHeightScale 3,
		// (5, 5) stores positionX 10 and positionY 15.
		this.positionX = positionInputX * GameSprite.unitWidthScale;
		this.positionY = positionInputY * GameSprite.unitHeightScale;
	}

	public float getAccumulatedTime()
	{
		return accumulatedTime;

	}

	public void setRemovable(boolean bool)
	{
		this.removable = bool;
	}

	public void setPositionY(float y)
	{
		// Like setPositionX, takes an already-scaled value.
		this.positionY = y;
	}

	public float getLerpSpeed()
	{
		return lerpSpeed;
	}

	public void setTintScale(float tintScale)
	{
		this.tintScale = tintScale;
	}

	public void setLayerDirection(int direction)
	{
		// Same mapping as setDirection: positive becomes 1, anything else -1.
		if (direction > 0)
		{
			layerDirection = 1;
		}
		else
		{
			layerDirection = -1;
		}
	}

	public Rectangle getLayer(int side)
	{
		// A null array is replaced by four empty slots, so the result is null until setLayerBounds
		// fills that side; sides outside 0 to 3 throw.
		if (layerBounds == null)
		{
			layerBounds = new Rectangle[4];
		}

		if (layerBounds.length > 0)
		{
			return layerBounds[side];
		}
		else
		{
			return null;
		}
	}

	public void setCollidable(boolean isCollidable)
	{
		this.collidable = isCollidable;
	}

	public void setSpinRate(float spinRate)
	{
		this.velocityX = spinRate;
	}

	protected float getDeltaFactor()
	{
		// Same value as getFrameFactor, for subclasses.
		return Gdx.graphics.getDeltaTime() * 60.0F;
	}

	public void setPaused(boolean bool)
	{
		// Stores the flag in runningTween, which isRunningTween returns.
		this.runningTween = bool;
	}

	public void setAngularVelocity(float angularVelocity)
	{
		this.spinRate = angularVelocity;
	}
}
