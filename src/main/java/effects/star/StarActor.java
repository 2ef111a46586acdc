/*
 * Draws an animated star icon, using the "star empty" and "star big" atlas regions. It either sits
 * still or cross-fades between them, with optional twinkle scaling, a horizontal sine sway and a
 * rotating glow sprite. Callers set the size and position, pick a phase with startAnimation, start
 * it with fadeIn, and call draw once per frame. draw advances every timer itself, scaled by
 * getFrameScale, and sets finished when a fade completes.
 */
package effects.star;

import app.blocks.GameBase;
import app.blocks.GameScreen;

import app.sprite.IndexedPhysicsActor;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class StarActor extends GameBase{
    private final GameScreen screen;
    /**
     * The handle is used only when non-null: draw plays it when a fade ends, and releaseEffect
     * disposes it.
     */
    private Sound effectHandle;
    private final TextureAtlas.AtlasRegion emptyRegion;
    private final TextureAtlas.AtlasRegion bigRegion;
    private final IndexedPhysicsActor glowSprite;
    /**
     * Phase 0 draws a static star, phase 1 fades the empty star into the big one, and phase 2
     * fades the big star into the empty one. The phase is chosen through startAnimation.
     */
    private int animPhase = 0;
    private boolean useEmptyStar = false;
    /**
     * Weight of the big layer in a cross-fade: at 0 only the empty star shows, and at 1 only the
     * big one.
     */
    private float alpha = 0f;
    private float fadeSpeed = 2.0f;
    private boolean fading = false;
    private boolean finished = false;
    private boolean halted = false;
    private boolean orbiting = false;
    private float spinOffset = 0;
    private float orbitRadius = 10.0f;
    private float orbitAngle = 0.0f;
    private float orbitSpeed = 1.0f;
    /**
     * Horizontal shift added to posX in some draws. It starts at 1, so phase 0 draws one unit to
     * the right until startAnimation sets it to 0.
     */
    private float orbitOffset = 1;
    private int orbitRevolutions = 1;
    private float scale;
    private float tintR = 1.0f;
    private float tintG = 1.0f;
    private float tintB = 1.0f;
    private float tintA = 1.0f;
    private boolean showGlow = false;
    private float frameWidth;
    private float frameHeight;
    private float posX;
    private float posY;
    private boolean twinkling = false;
    private float twinkleSin = 0.0f;
    private float twinkleAngle = 0.0f;
    private float glowOffsetX = 0.0f;
    private float glowOffsetY = 0.0f;
    private float twinkleSpeed = 0.004f;
    /**
     * There is no setter for this, so the twinkle angle wraps after a single 360-degree turn.
     */
    private int twinkleCycles = 1;
    private float twinkleRate = 1.0f;


    public StarActor(GameScreen screen) {
        this.scale = 1.0f;
        this.screen = screen;
        this.emptyRegion = screen.getGuiAtlas().findRegion("star empty");
        this.bigRegion = screen.getGuiAtlas().findRegion("star big");
        // The glow is a separate sprite from the shared asset factory, drawn only in phase 1 and
        // only when showGlow is set.
        this.glowSprite = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(GameBase.findSkin("GLOW"));
        glowSprite.setFrameMode(0, Animation.PlayMode.NORMAL);
        float velocityX = normalizeXInt(432);
        float velocityY = normalizeYInt(387);
        // Sizes the glow from normalized base dimensions times scale, which is 1.0 here;
        // setFrameWidth redoes this with a scale based on width. The origin is placed at the
        // rendered centre so that setOverrideRotation spins the glow in place.
        glowSprite.setVelocityRotated(velocityX * scale, velocityY * scale, false);
        float glowRenderW = glowSprite.getRenderedX();
        float glowRenderH = glowSprite.getRenderedY();
        glowSprite.setOrigin(glowRenderW / 2, glowRenderH / 2);
        glowSprite.setFrameIndex(0);
    }

    /**
     * Does nothing when no effect handle is set.
     */
    public void releaseEffect() {
        if (effectHandle != null) {
            effectHandle.dispose();
        }
    }

    public void draw(Batch batch) {
        {
            if (twinkling) {
                // Advances the angle by twinkleRate per frame-scale unit until it reaches
                // twinkleCycles turns. It then snaps back to 0 for one frame, so twinkleSin traces
                // a repeating sine.
                if(twinkleAngle < (twinkleCycles * 360)) {
                    twinkleAngle += twinkleRate * getFrameScale();
                    double r = Math.toRadians(twinkleAngle);
                    twinkleSin = (float) Math.sin(r);
                } else {
                    twinkleAngle = 0.0f;
                }
                // The offsets grow the drawn rectangle on every side by twinkleSin × screen size ×
                // twinkleSpeed. For example, with sin 1, a screen 1080 wide and speed 0.004, the
                // star grows 4.32 units left and right; a negative sine shrinks it.
                glowOffsetX = twinkleSin * getScreenWidth() * twinkleSpeed;
                glowOffsetY = twinkleSin * getScreenHeight() * twinkleSpeed;
            }
            switch (animPhase) {
                case 0:
                    // In the static phase the chosen region is drawn tinted, with the twinkle and
                    // the current orbitOffset, and no timer advances. The colour is reset to
                    // opaque white afterwards so that later batch draws are not tinted.
                    batch.setColor(tintR, tintG, tintB, tintA);
                    if(!useEmptyStar) {
                        batch.draw(bigRegion, (posX + orbitOffset) - glowOffsetX, posY - glowOffsetY, frameWidth + (glowOffsetX * 2), frameHeight + (glowOffsetY * 2));
                    } else {
                        batch.draw(emptyRegion, (posX + orbitOffset) - glowOffsetX, posY - glowOffsetY, frameWidth + (glowOffsetX * 2), frameHeight + (glowOffsetY * 2));
                    }
                    batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    break;
                case 1:
                    if (fading) {
                        if (alpha < 1.0f) {
                            // Each frame's step is fadeSpeed × 0.0167 × frame scale. With
                            // fadeSpeed 2 and scale 1 that is 0.0334, so the fade takes about 30
                            // frames.
                            alpha += fadeSpeed * ((float) 0.0167) * getFrameScale();
                        } else {
                            // Completion is detected on the frame after alpha reaches 1. Alpha is
                            // then pinned at 1, and clearing fading means the sound plays only
                            // once.
                            finished = true;
                            fading = false;
                            alpha = 1.0f;
                            if(effectHandle != null) {
                                effectHandle.play();
                            }
                        }
                        if (orbiting) {
                            if(orbitAngle < (orbitRevolutions * 360)) {
                                orbitAngle += orbitSpeed * getFrameScale();
                                double r = Math.toRadians(orbitAngle);
                                double s = Math.sin(r);
                                s *= orbitRadius;
                                // The sway is horizontal only: offset = sin(angle) × orbitRadius,
                                // so radius 10 at 90 degrees gives +10. After orbitRevolutions
                                // turns the offset stays at 0.
                                orbitOffset = (float) s;
                            } else {
                                orbitOffset = 0.0f;
                            }
                        }
                        if (showGlow) {
                            glowSprite.setPositionX(posX + (frameWidth / 2) - (glowSprite.getRenderedX() / 2));
                            glowSprite.setPositionY(posY + (frameHeight / 2) - (glowSprite.getRenderedY() / 2));
                            // The glow's alpha is tintA × 0.5 × |twinkleSin| + 0.2, so with tintA
                            // 1 it pulses between 0.2 and 0.7 in step with the twinkle.
                            glowSprite.setSpriteRegion(1.0f, 1.0f, 1.0f, tintA * 0.5f * Math.abs(twinkleSin) + 0.2f);
                            glowSprite.setOverrideRotation(twinkleAngle);
                            glowSprite.draw(batch);
                        }
                        // Cross-fade: the empty region is drawn at 1 − alpha beneath the big
                        // region at alpha, both in the same rectangle.
                        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f - alpha);
                        batch.draw(emptyRegion, (posX + orbitOffset) - glowOffsetX, posY - glowOffsetY, frameWidth + (glowOffsetX * 2), frameHeight + (glowOffsetY * 2));
                        batch.setColor(1.0f, 1.0f, 1.0f, alpha);
                        batch.draw(bigRegion, (posX + orbitOffset) - glowOffsetX, posY - glowOffsetY, frameWidth + (glowOffsetX * 2), frameHeight + (glowOffsetY * 2));
                    } else {
                        // After a completed fade-in, the big star stays up with tint, glow and
                        // twinkle but no orbit offset. Before that, only the plain empty star is
                        // drawn, unaffected by the twinkle.
                        if(finished) {
                            if (showGlow) {
                                glowSprite.setPositionX(posX + (frameWidth / 2) - (glowSprite.getRenderedX() / 2));
                                glowSprite.setPositionY(posY + (frameHeight / 2) - (glowSprite.getRenderedY() / 2));
                                glowSprite.setSpriteRegion(1.0f, 1.0f, 1.0f, tintA * 0.5f * Math.abs(twinkleSin) + 0.2f);
                                glowSprite.setOverrideRotation(twinkleAngle);
                                glowSprite.draw(batch);
                            }
                            batch.setColor(tintR, tintG, tintB, tintA);
                            batch.draw(bigRegion, posX - glowOffsetX, posY - glowOffsetY, frameWidth + (glowOffsetX * 2), frameHeight + (glowOffsetY * 2));
                        } else {
                            batch.setColor(tintR, tintG, tintB, tintA);
                            batch.draw(emptyRegion, posX, posY, frameWidth, frameHeight);
                        }
                    }
                    break;
                case 2:
                    if (fading) {
                        if (alpha > 0.0f) {
                            // Mirrors the fade-in step but counts down. Completion sets finished
                            // and plays the sound once.
                            alpha -= fadeSpeed * ((float) 0.0167) * getFrameScale();
                        } else {
                            finished = true;
                            fading = false;
                            if(effectHandle != null) {
                                effectHandle.play();
                            }
                        }
                        if (orbiting) {
                            if (orbitAngle < (orbitRevolutions * 360)) {
                                orbitAngle += orbitSpeed * getFrameScale();
                                double r = Math.toRadians(orbitAngle);
                                double s = Math.sin(r);
                                s *= orbitRadius;
                                orbitOffset = (float) s;
                            } else {
                                orbitOffset = 0.0f;
                            }
                        }
                        // This cross-fade ignores the twinkle offsets and the glow. When
                        // useEmptyStar is set, both layers use the empty region.
                        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f - alpha);
                        batch.draw(emptyRegion, (posX + orbitOffset), posY, frameWidth, frameHeight);
                        batch.setColor(1.0f, 1.0f, 1.0f, alpha);
                        if (!useEmptyStar) {
                            batch.draw(bigRegion, (posX + orbitOffset), posY, frameWidth, frameHeight);
                        } else {
                            batch.draw(emptyRegion, (posX + orbitOffset), posY, frameWidth, frameHeight);
                        }
                    } else {
                        batch.setColor(tintR, tintG, tintB, tintA);
                        // While phase 2 is idle, the full star shows until a fade finishes or
                        // cancelFade halts it; after that only the empty star is drawn.
                        if(!finished && !halted) {
                            if (!useEmptyStar) {
                                batch.draw(bigRegion, posX, posY, frameWidth, frameHeight);
                            } else {
                                batch.draw(emptyRegion, posX, posY, frameWidth, frameHeight);
                            }
                        } else {
                            batch.draw(emptyRegion, posX, posY, frameWidth, frameHeight);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns frameHeight, the value given to setFrameHeight.
     */
    public float updateTimer() {
        return frameHeight;
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Values other than 1 and 2 leave animPhase and alpha unchanged but still reset every flag and
     * timer below. Because fading is cleared, fadeIn must follow to start the animation, and
     * calling this again is how a finished star is replayed.
     */
    public void startAnimation(int phase) {
        switch (phase) {
            case 1:
                alpha = 0.0f;
                animPhase = 1;
                break;
            case 2:
                alpha = 1.0f;
                animPhase = 2;
                break;
        }
        fading = false;
        finished = false;
        orbitAngle = 0.0f;
        orbitOffset = 0.0f;
        twinkleSin = 0.0f;
        glowOffsetX = 0.0f;
        glowOffsetY = 0.0f;
        twinkleAngle = 0.0f;
        halted = false;
    }

    public void setTint(float cr, float cg, float cb, float ca) {
        this.tintR = cr;
        this.tintG = cg;
        this.tintB = cb;
        this.tintA = ca;
    }

    public void setShowGlow(boolean showGlow) {
        this.showGlow = showGlow;
    }

    public void setUseEmptyStar(boolean useEmptyStar) {
        this.useEmptyStar = useEmptyStar;
    }

    public void setFrameHeight(float frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setTwinkling(boolean twinkling) {
        this.twinkling = twinkling;
    }

    public void setTwinkleSpeed(float twinkleSpeed) {
        this.twinkleSpeed = twinkleSpeed;
    }

    public void setTwinkleRate(float twinkleRate) {
        this.twinkleRate = twinkleRate;
    }

    public void setOrbiting(boolean orbiting) {
        this.orbiting = orbiting;
    }

    public void setOrbitRevolutions(int orbitRevolutions) {
        this.orbitRevolutions = orbitRevolutions;
    }

    public void setOrbitRadius(float orbitRadius) {
        this.orbitRadius = orbitRadius;
    }

    public void setOrbitSpeed(float orbitSpeed) {
        this.orbitSpeed = orbitSpeed;
    }

    /**
     * Also rescales the glow with scale = frameWidth × 0.0035, so a width of 200 gives 0.7. Call
     * it after construction, because the constructor sizes the glow with scale 1.
     */
    public void setFrameWidth(float frameWidth) {
        this.frameWidth = frameWidth;
        this.scale = frameWidth * 0.0035f;
        float velocityX = normalizeXInt(432);
        float velocityY = normalizeYInt(387);
        glowSprite.setVelocityRotated(velocityX * scale, velocityY * scale, false);
        float glowRenderW = glowSprite.getRenderedX();
        float glowRenderH = glowSprite.getRenderedY();
        glowSprite.setOrigin(glowRenderW / 2, glowRenderH / 2);
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    /**
     * This is ignored once a fade has finished; startAnimation must reset finished first.
     */
    public void fadeIn() {
        if(!finished) {
            this.fading = true;
        }
    }

    /**
     * Also sets halted, which makes idle phase 2 draw the empty star; startAnimation clears it
     * again.
     */
    public void cancelFade() {
        this.fading = false;
        this.halted = true;
    }
}
