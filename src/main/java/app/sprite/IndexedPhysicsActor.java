/*
 * Adds to PhysicsActor a colour pulse, a draw index, a parent link and bounds rules that depend on
 * whether the actor is centered, that is, built from a skeleton. On each draw the base class
 * renders first and then updatePulsing advances the pulse, so a pulse colour shows from the next
 * frame. deactivate and getLayerBounds rebuild the inherited bounds rectangle, and getPaddedRect
 * overwrites it too, so all three share one Rectangle instance.
 */
package app.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.esotericsoftware.spine.SkeletonRenderer;

import app.owner.ActorOwner;

public class IndexedPhysicsActor extends PhysicsActor
{
    /**
     * Null until setDrawIndex is called, so callers of getDrawIndex must handle null.
     */
    private Integer drawIndex = null;
    private boolean pulsing = false;
    /**
     * The pulse ends once the timer passes pulseCycles × π, and |cos| repeats every π, so this
     * counts pulses; stopPulsing puts it back to 2.
     */
    private int pulseCycles = 2;
    private float pulseTimer = 0.0f;
    private float pulseValue = 0.0f;
    private IndexedPhysicsActor parent;

    public <T extends ActorOwner> IndexedPhysicsActor(String name, T owner)
    {
        super(name, owner);
    }

    /**
     * Each call adds 0.15 times the delta factor to the timer and sets blue to |cos(timer)|. With
     * the default 2 cycles and a factor of 1 the limit is about 6.28, passed after 42 steps, and
     * the call after that stops the pulse and resets the colour to white.
     */
    private void updatePulsing()
    {
        if (pulsing)
        {
            double limit = pulseCycles * Math.PI;

            if (pulseTimer <= limit)
            {
                float pulseStep = 0.15f;
                pulseTimer += pulseStep * getDeltaFactor();
                pulseValue = (float) Math.abs(Math.cos(pulseTimer));
                this.alignment.set(255.0f, 255.0f, pulseValue, 1.0f);
            }
            else
            {
                stopPulsing();
                alignment.set(Color.WHITE);
            }
        }
    }

    @Override
    public void deactivate(boolean z)
    {
        // The base call first refreshes bounds with the unscaled rule, and the branches below
        // overwrite that result.
        super.deactivate(z);

        // Centered actors size the box from the skeleton data times the scales and shift it so the
        // scaled box stays centred on the unscaled frame. A frame width of 100 at scaleX4 0.5
        // gives x = positionX + 50 − 25 + offsetMinX and width 50 + offsetMaxX. With no skeleton
        // data the base result is kept.
        if (isCentered())
        {
            if (spriteFrame != null)
            {
                if (bounds == null)
                {
                    bounds = new Rectangle(positionX + (spriteFrame.getWidth() * 0.5f) - (spriteFrame.getWidth() * scaleX4) * 0.5f + offsetMinX, positionY + (spriteFrame.getHeight() * 0.5f) - (spriteFrame.getHeight() * scaleY5) * 0.5f + offsetMinY, spriteFrame.getWidth() * scaleX4 + offsetMaxX, spriteFrame.getHeight() * scaleY5 + offsetMaxY);
                }

                else
                {
                    bounds.set(positionX + (spriteFrame.getWidth() * 0.5f) - (spriteFrame.getWidth() * scaleX4) * 0.5f + offsetMinX, positionY + (spriteFrame.getHeight() * 0.5f) - (spriteFrame.getHeight() * scaleY5) * 0.5f + offsetMinY, spriteFrame.getWidth() * scaleX4 + offsetMaxX, spriteFrame.getHeight() * scaleY5 + offsetMaxY);
                }
            }
        }

        else
        {
            if (bounds == null)
            {
                bounds = new Rectangle(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);
            }

            else
            {
                bounds.set(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);
            }
        }
    }

    @Override
    public void draw(Batch batch)
    {
        // The pulse runs after drawing, so the colour it sets is the one used by the next draw.
        super.draw(batch);
        updatePulsing();
    }

    public void setPulseCycles(int i)
    {
        // Starts a pulse; a call while one is running is ignored and leaves its cycle count
        // unchanged.
        if (!pulsing)
        {
            pulsing = true;
            pulseCycles = i;
        }
    }

    @Override
    public void drawWithRenderer(Batch batchRenderer, SkeletonRenderer nodeRenderer, boolean z)
    {
        super.drawWithRenderer(batchRenderer, nodeRenderer, z);
        updatePulsing();
    }

    /**
     * Pads by f on the left and right and by f1 on the bottom and top, so f = 5 moves x left by 5
     * and widens the box by 10. The result is the shared bounds object, so it stands in for the
     * layer bounds until they are next recomputed.
     */
    public Rectangle getPaddedRect(float f, float f1)
    {
        if (bounds == null)
        {
            bounds = new Rectangle(positionX + offsetMinX - f, positionY + offsetMinY - f1, width + offsetMaxX + (f * 2), height + offsetMaxY + (f1 * 2));
        }

        else
        {
            bounds.set(positionX + offsetMinX - f, positionY + offsetMinY - f1, width + offsetMaxX + (f * 2), height + offsetMaxY + (f1 * 2));
        }

        return bounds;
    }

    public Integer getDrawIndex()
    {
        return drawIndex;
    }

    public void stopPulsing()
    {
        pulsing = false;
        pulseTimer = 0.0f;
        pulseCycles = 2;
        pulseValue = 0.0f;
    }

    public void setHiddenRecursive(boolean value)
    {
        // Reaches one level each way: the attached sprite and the parent get plain setHidden, not
        // this method.
        this.hidden = value;

        if (attachedSprite != null)
        {
            attachedSprite.setHidden(value);
        }

        if (parent != null)
        {
            parent.setHidden(value);
        }
    }

    public void setDrawIndex(Integer integer)
    {
        this.drawIndex = integer;
        // Each change is logged under the DrawIndex tag.
        Gdx.app.log("DrawIndex", "changed: " + integer);
    }

    public void setParent(GameSprite sprite)
    {
        // The sprite passed must be an IndexedPhysicsActor, or the cast throws ClassCastException.
        this.parent = (IndexedPhysicsActor) sprite;
    }

    /**
     * Copies the body's angle from radians into the override rotation in degrees, negated when
     * flipped on X; without a body nothing changes.
     */
    public void syncRotation(float f)
    {
        if (hasBody())
        {
            if (isFlippedX())
            {
                setOverrideRotation((float) Math.toDegrees(-getPhysicsBody().getAngle()));
            }

            else
            {
                setOverrideRotation((float) Math.toDegrees(getPhysicsBody().getAngle()));
            }
        }
    }

    @Override
    public void resetToDefaults()
    {
        super.resetToDefaults();
        // stopPulsing also restores the default of 2 cycles.
        stopPulsing();
    }

    @Override
    public Rectangle getLayerBounds()
    {
        // Unlike deactivate, the centered case here places the scaled box at the position with no
        // centring shift. When the actor is centered but has no skeleton data, bounds is returned
        // as it stands, which is null if it was never built.
        if (isCentered())
        {
            if (spriteFrame != null)
            {
                if (bounds == null)
                {
                    bounds = new Rectangle(positionX + offsetMinX, positionY + offsetMinY, spriteFrame.getWidth() * scaleX4 + offsetMaxX, spriteFrame.getHeight() * scaleY5 + offsetMaxY);
                }

                else
                {
                    bounds.set(positionX + offsetMinX, positionY + offsetMinY, spriteFrame.getWidth() * scaleX4 + offsetMaxX, spriteFrame.getHeight() * scaleY5 + offsetMaxY);
                }
            }
        }

        else
        {
            if (bounds == null)
            {
                bounds = new Rectangle(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);
            }

            else
            {
                bounds.set(positionX + offsetMinX, positionY + offsetMinY, width + offsetMaxX, height + offsetMaxY);
            }
        }

        return bounds;
    }

    public <T extends ActorOwner> IndexedPhysicsActor(String name, TextureAtlas atlas, String textureName, T owner)
    {
        super(name, atlas, textureName, owner);
    }
}
