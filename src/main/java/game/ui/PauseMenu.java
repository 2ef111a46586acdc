/*
 * Pause overlay drawn over a running level: each frame the base panel renders, then a 0–3 star
 * rating with a pulsing glow and the translated title are drawn, and keyboard or controller input
 * is read. Five buttons (resume, restart, home, sound and music toggles) are built once in the
 * constructor, sized by layoutButtons and placed again every frame in drawOverlay. Navigation
 * moves a selection index from 0 to 4 that picks which button holds the stage keyboard focus, and
 * Enter or the controller accept button fires a synthetic tap on it. Home and restart each set a
 * request flag and start a fade-out, and onFadeOutComplete reads that flag to leave for level
 * select or restart the level before closing the pause screen. setResults fills the rating, syncs
 * the toggles with the mute state and resets the selection.
 */
package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;
import com.badlogic.gdx.Gdx;
import motion.BehaviorSwitch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;

public class PauseMenu extends FadingPanel {
	/**
	 * Animated icons built in createIcons; setResults switches off updates for the heart and
	 * continue icons, while the bones icon starts with updates off.
	 */
	private IndexedPhysicsActor heartIcon;
	private IndexedPhysicsActor continueIcon;
	private IndexedPhysicsActor bonesIcon;

	private Button soundButton;
	private Button musicButton;
	private Button homeButton;
	private TextButton restartButton;
	private TextButton resumeButton;

	private final float titleScale = 0.65F;
	private final float buttonScale = 0.7F;
	private final float panelScale = 0.6F;
	private final float iconScale = 0.67F;
	private final float fullScale = 1.0F;

	public int starsEarned = 0;
	/**
	 * Upper bound for onUpdate: with 4, moving right along the bottom row stops on the music
	 * button.
	 */
	public int maxStars = 4;
	/**
	 * Stays false until one navigation frame has run after resetStars, so an Enter press in that
	 * first frame is ignored; the controller accept path does not check it.
	 */
	boolean actionsDone = false;
	private float titleY = 0.0F;
	private float panelCenterX = 0.0F;
	private float panelHeight = 0.0F;
	private float panelWidth = 0.0F;

	/**
	 * drawStars recomputes all star layout values from the screen size before any drawing, so
	 * these starting values are never drawn.
	 */
	private float starX = 0.46F;
	private float starY = 0.47F;
	private float starScaleY = 0.47F;

	private float starWidth = 0.163F;

	private float starHeight = 0.276F;

	private float starGap = 0.01F;

	private float iconX = 0.0F;
	private float iconY = 0.0F;

	/**
	 * Rating drawn by drawStars; only 0 to 3 draw anything, because its switch has no other cases.
	 */
	private int starCount = 0;
	private int bonusOne = 0;
	private int bonusTwo = 0;
	private int bonusThree = 0;
	/**
	 * Set by the home and restart buttons respectively; either one makes canInteract false until
	 * onFadeOutComplete clears it.
	 */
	private boolean restartRequested = false;
	private boolean resumeRequested = false;

	private float titleFade = 0.01F;
	private float panelFade = 0.01F;
	private float buttonFade = 0.01F;
	private float iconFade = 0.01F;
	private float labelFade = 0.01F;
	private float titleTimer = 1.8F;
	/**
	 * Degrees, advanced by the frame scale in drawStars; its sine drives the glow pulse.
	 */
	private float starAngle = 0.0F;
	private float starPulse = 0.0F;

	/**
	 * Selection index: 0 resume, 1 restart, 2 home, 3 sound, 4 music, as the focus switch in
	 * handleInput maps it. Rows: 0, 1 and 2 form a column, and 2, 3 and 4 form the bottom row.
	 */
	private int stars = 0;
	/**
	 * Makes sure the controller listener is added only once, on the first frame a controller is
	 * present.
	 */
	private boolean firstFrame = true;

	private final TextureAtlas.AtlasRegion emptyStarRegion;
	private final TextureAtlas.AtlasRegion bigStarRegion;
	private final TextureAtlas.AtlasRegion glowRegion;
	private final float glowWidth;
	private final float glowHeight;

	/**
	 * Blocks further taps once home or restart has started its fade, so a second tap can't queue
	 * another action.
	 */
	private boolean canInteract() {
		return !restartRequested && !resumeRequested;
	}

	private void handleInput(Batch batch) {
		// Keys are read only while isNavigationEnabled is true, and focus drawing and actionsDone
		// depend on it as well.
		if (gameScreen.isNavigationEnabled()) {
			// Only one key acts per frame, checked in this order: right, left, up, down, then
			// Enter.
			if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
				onUpdate();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
				onShow();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiUpKey())) {
				decreaseStarLow();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiDownKey())) {
				increaseStarLow();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey())
					&& this.actionsDone) {
				onAccept();
			}

			// The selection index decides which button holds the keyboard focus
			switch (stars) {
			case 0:
				getStage().setKeyboardFocus(resumeButton);
				break;
			case 1:
				getStage().setKeyboardFocus(restartButton);
				break;
			case 2:
				getStage().setKeyboardFocus(homeButton);
				break;
			case 3:
				getStage().setKeyboardFocus(soundButton);
				break;
			case 4:
				getStage().setKeyboardFocus(musicButton);
			}

			if (getStage().getKeyboardFocus() != null) {
				this.drawBobbing(batch, getStage().getKeyboardFocus(), true);
			}

			// Set after the Enter check, so Enter can act only from the second enabled frame after
			// resetStars.
			this.actionsDone = true;
		}

		// If no controller is present yet, firstFrame stays true and the listener is added on a
		// later frame once one appears.
		if (gameScreen.getController() != null && firstFrame) {
			firstFrame = false;

			gameScreen.getController().addListener(new ControllerAdapter() {

				@Override
				public boolean buttonDown(Controller event, int id) {
					// Presses only act while the logic is in phase 1 and state 2 and the level is
					// neither finished nor over; otherwise they fall through to the adapter
					// default.
					boolean inputBlocked = !gameScreen.getGameLogic().isPhase(1)
							|| !gameScreen.getGameLogic().isState(2)
							|| gameScreen.getGameLogic().getLevelScreen().isLevelFinished()
							|| gameScreen.getGameLogic().getLevelScreen().isGameOver();
					if (inputBlocked) {
						return super.buttonDown(event, id);
					} else {
						// The id is compared with each getter in turn and the first match wins.
						// getLeftMargin moves the selection the same way as the down key, and
						// getCapacity the same way as the up key.
						if (PauseMenu.this.getGridOffset() == id) {
							PauseMenu.this.onUpdate();
						} else if (PauseMenu.this.getRowLimit() == id) {
							PauseMenu.this.onShow();
						} else if (PauseMenu.this.getLeftMargin() == id) {
							PauseMenu.this.increaseStarLow();
						} else if (PauseMenu.this.getCapacity() == id) {
							PauseMenu.this.decreaseStarLow();
						} else if (PauseMenu.this.getTopMargin() == id) {
							PauseMenu.this.onAccept();
						}
					}

					// Both paths return the adapter's default result.
					return super.buttonDown(event, id);
				}

				@Override
				public boolean buttonUp(Controller event, int id) {
					return super.buttonUp(event, id);
				}
			});
		}
	}

	public void createIcons() {
		this.heartIcon = (IndexedPhysicsActor) this.gameScreen.getAssets().getMelriBex()
				.create(GameBase.findSkin("HEART"));
		// Frame mode 0 plays once in NORMAL mode, and the frame index is then set to 0 so the icon
		// starts on its first frame.
		this.heartIcon.setFrameMode(0, Animation.PlayMode.NORMAL);
		// The size rescales fractions of the reference size to the screen: with reference width 1280 and a
		// 1280-pixel screen, 0.045 stays 0.045.
		this.heartIcon.moveBy(
				0.045F / this.getReferenceWidth() * 1.0F * this.getScreenWidth(),
				0.08F / this.getReferenceHeight() * 1.0F * this.getScreenHeight());
		this.heartIcon.setFrameIndex(0);
		this.continueIcon = (IndexedPhysicsActor) this.gameScreen.getAssets().getMelriBex()
				.create(GameBase.findSkin("CONTINUE"));
		this.continueIcon.moveBy(
				0.03978F / this.getReferenceWidth() * 1.0F * this.getScreenWidth(),
				0.09689999F / this.getReferenceHeight() * 1.0F * this.getScreenHeight());
		// Origin at half the rendered size, so any rotation the swing behavior applies turns the
		// icon about its middle.
		this.continueIcon.setOrigin(this.continueIcon.getRenderedX() * 0.5F,
				this.continueIcon.getRenderedY() * 0.5F);
		this.continueIcon.setFrameIndex(0);
		// Each icon gets its own BehaviorSwitch, configured the same way, so the continue and
		// bones icons don't share one listener instance.
		BehaviorSwitch switch2 = new BehaviorSwitch<>(3);
		switch2.getSwing().setAmplitude(15.0F);
		switch2.getSwing().setAngleStep(10.0F);
		switch2.getSwing().setCycles(2);
		switch2.getSwing().setTimed(false);
		this.continueIcon.addListener(switch2);
		this.bonesIcon = (IndexedPhysicsActor) this.gameScreen.getAssets().getMelriBex()
				.create(GameBase.findSkin("BONES"));
		this.bonesIcon.setUpdatesEnabled(false);
		this.bonesIcon.setFrameMode(0, Animation.PlayMode.NORMAL);
		this.bonesIcon.moveBy(
				0.045F / this.getReferenceWidth() * 1.0F * this.getScreenWidth(),
				0.08F / this.getReferenceHeight() * 1.0F * this.getScreenHeight());
		this.bonesIcon.setOrigin(this.bonesIcon.getRenderedX() * 0.5F,
				this.bonesIcon.getRenderedY() * 0.5F);
		this.bonesIcon.setFrameIndex(0);
		switch2 = new BehaviorSwitch<>(3);
		switch2.getSwing().setAmplitude(15.0F);
		switch2.getSwing().setAngleStep(10.0F);
		switch2.getSwing().setCycles(2);
		switch2.getSwing().setTimed(false);
		this.bonesIcon.addListener(switch2);
	}

	/**
	 * Draws three stars: two side stars of starWidth and a middle one 1.5 times larger, with
	 * filled regions for the earned ones and a glow when at least one is earned.
	 */
	public void drawStars(Batch batch) {
		batch.setColor(1.0F, 1.0F, 1.0F, this.getAlpha());
		// The gap is negative, so neighbouring stars overlap by 1% of the screen width.
		this.starGap = this.getScreenWidth() * -0.01F;
		this.starWidth = this.getScreenWidth() * 0.163F * 0.7F * this.getScale();
		if (gameScreen.getGame().isTablet()) {
			this.starWidth = this.getScreenWidth() * 0.19F * 0.7F * this.getScale();
		}

		this.starHeight = this.getScreenHeight() * 0.276F * 0.7F * this.getScale();
		// Centres a row 3.5 star widths plus two gaps wide. Example: screen width 1000 and scale 1
		// give starWidth 114.1 and gap -10, so the row is 379.35 wide and starX sits 189.7 left of
		// the content centre.
		this.starX = this.getLeftEdge() + this.getContentWidth() * 0.5F
				- (this.starWidth * 3.5F + this.starGap * 2.0F) * 0.5F;
		// The stars sit just above the resume button, 1% of the content height higher, so they
		// follow it when drawOverlay moves it.
		this.starY = this.resumeButton.getY() + this.resumeButton.getHeight()
				+ this.getContentHeight() * 0.01F;
		this.starScaleY = 1.12F;
		// The angle wraps to 0 only on the frame after it reaches 360, so it can briefly go past
		// 360.
		if (this.starAngle < 360.0F) {
			this.starAngle += this.getFrameScale() * 1.0F;
		} else {
			this.starAngle = 0.0F;
		}

		// Pulsing factor for the glow behind earned stars
		this.starPulse = (float) Math.abs(Math.sin(Math.toRadians(this.starAngle)));
		switch (this.starCount) {
		case 0:
			// The side stars use starY * 0.95 * 1.12, which is 1.064 times starY, so they sit
			// slightly higher than the larger middle star.
			batch.draw(this.emptyStarRegion, this.starX,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.draw(this.emptyStarRegion,
					this.starX + this.starWidth + this.starGap,
					this.starY, this.starWidth * 1.5F, this.starHeight * 1.5F);
			// Third star x: past the first star, two gaps and the 1.5-wide middle star.
			batch.draw(this.emptyStarRegion,
					this.starX + this.starWidth
							+ this.starGap * 2.0F + this.starWidth * 1.5F,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			break;
		case 1:
			batch.draw(this.bigStarRegion, this.starX,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.draw(this.emptyStarRegion,
					this.starX + this.starWidth + this.starGap,
					this.starY, this.starWidth * 1.5F, this.starHeight * 1.5F);
			batch.draw(this.emptyStarRegion,
					this.starX + this.starWidth
							+ this.starGap * 2.0F + this.starWidth * 1.5F,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			// Glow alpha mixes the pulse with the panel alpha. With alpha 1 it runs from 0.4 at
			// pulse 0 to 1.0 at pulse 1; with alpha 0.5 it runs from 0.1 to 0.4.
			batch.setColor(1.0F, 1.0F, 1.0F,
					this.getAlpha()
							* (Math.abs(this.starPulse) * 0.6F
									+ this.getAlpha() * 0.4F));
			// The glow is centred horizontally at 60% of the screen height and does not depend on
			// the star positions.
			batch.draw(this.glowRegion, this.getScreenWidth() / 2.0F - this.glowWidth / 2.0F,
					this.getScreenHeight() * 0.6F - this.glowHeight / 2.0F,
					this.glowWidth, this.glowHeight);
			// Restores the panel alpha so anything drawn later in this batch is not tinted by the
			// glow's pulse.
			batch.setColor(1.0F, 1.0F, 1.0F, this.getAlpha());
			break;
		case 2:
			batch.draw(this.bigStarRegion, this.starX,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.draw(this.emptyStarRegion,
					this.starX + this.starWidth + this.starGap,
					this.starY, this.starWidth * 1.5F, this.starHeight * 1.5F);
			batch.draw(this.bigStarRegion,
					this.starX + this.starWidth
							+ this.starGap * 2.0F + this.starWidth * 1.5F,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.setColor(1.0F, 1.0F, 1.0F,
					this.getAlpha()
							* (Math.abs(this.starPulse) * 0.6F
									+ this.getAlpha() * 0.4F));
			batch.draw(this.glowRegion, this.getScreenWidth() / 2.0F - this.glowWidth / 2.0F,
					this.getScreenHeight() * 0.6F - this.glowHeight / 2.0F,
					this.glowWidth, this.glowHeight);
			batch.setColor(1.0F, 1.0F, 1.0F, this.getAlpha());
			break;
		case 3:
			batch.draw(this.bigStarRegion, this.starX,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.draw(this.bigStarRegion,
					this.starX + this.starWidth + this.starGap,
					this.starY, this.starWidth * 1.5F, this.starHeight * 1.5F);
			batch.draw(this.bigStarRegion,
					this.starX + this.starWidth
							+ this.starGap * 2.0F + this.starWidth * 1.5F,
					this.starY * 0.95F * this.starScaleY,
					this.starWidth, this.starHeight);
			batch.setColor(1.0F, 1.0F, 1.0F,
					this.getAlpha()
							* (Math.abs(this.starPulse) * 0.6F
									+ this.getAlpha() * 0.4F));
			batch.draw(this.glowRegion, this.getScreenWidth() / 2.0F - this.glowWidth / 2.0F,
					this.getScreenHeight() * 0.6F - this.glowHeight / 2.0F,
					this.glowWidth, this.glowHeight);
			batch.setColor(1.0F, 1.0F, 1.0F, this.getAlpha());
		}
	}

	public void drawTitle(Batch batch) {
		// Called every frame from render, so the timer is set to 3 on each frame.
		this.titleTimer = 3.0F;
		titleText.clear();
		titleText.append(this.gameScreen.translate("TITLE_PAUSED"));
		// The horizontal text scale uses 0.00054 on phones and 0.000702 on tablets; the vertical
		// scale is the same on both. Both are multiplied by 2.2.
		float scaleFactor = getScale() * 0.00054F;
		if (gameScreen.getGame().isTablet()) {
			scaleFactor = getScale() * 0.00070199993F;
		}

		// A new label is built each frame with the panel alpha and passed to setBackground;
		// getBackground's width and height then centre the text at 49.5% of the content width and
		// 96% of its height.
		this.setBackground(this.gameScreen.getGameManager().getRenderContext()
				.createLabel(1.0F, 1.0F, 1.0F, this.getAlpha(),
						scaleFactor * 2.2F,
						getScale() * 0.000918F * 2.2F)
				.setText(titleText))
				.draw(batch,
						titleText,
						this.getLeftEdge() + this.getContentWidth() * 0.495F
								- this.getBackground().getWidth() / 2.0F,
						this.getBottomEdge() + this.getContentHeight() * 0.96F
								- this.getBackground().getHeight() / 2.0F);
	}

	/**
	 * Returns the selection to the resume button and holds Enter back for one navigation frame.
	 */
	public void resetStars() {
		this.stars = 0;
		this.actionsDone = false;
	}

	/**
	 * Moves down the column: 0 to 1 to 2, then stops. From the bottom row (3 or 4) it does
	 * nothing.
	 */
	protected void increaseStarLow() {
		if (this.stars < 2) {
			this.stars++;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}

	/**
	 * Moves up: 2 to 1 to 0. From sound or music (3 or 4) it jumps straight to restart (1),
	 * skipping home. At 0 it does nothing and plays no sound.
	 */
	protected void decreaseStarLow() {
		if (this.stars > 0 && this.stars <= 2) {
			this.stars--;
			this.gameScreen.getEffectPlayer().playSound(45);
		} else if (this.stars == 4 || this.stars == 3) {
			this.stars = 1;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}

	/**
	 * Does nothing while GameBase.frozen is set. Otherwise it fixes the panel scale at 0.75, sizes
	 * the five buttons from the screen size and scale, and then applies tablet overrides.
	 */
	public void layoutButtons() {
		if (!GameBase.frozen) {
			this.setScale(0.75F);
			if (this.gameScreen.isCursorEnabled()) {
				// Centres the scaled content: with content height 0.8 and scale 0.75, the offset
				// is 0.5 - 0.3 = 0.2. The vertical offset is only set while the cursor is enabled;
				// the horizontal one is always set.
				this.setOffsetY(0.5F - this.contentHeight * this.getScale() / 2.0F);
			}

			this.setOffsetX(0.5F - this.contentWidth * this.getScale() / 2.0F);
			// Icon buttons come out nearly square on a 1000 by 600 screen: width 1000 * 0.045 *
			// 2.75 * 0.7 * 0.75 ≈ 65 and height 600 * 0.075 * 2.75 * 0.7 * 0.75 ≈ 65.
			this.homeButton.setSize(
					this.getScreenWidth() * 0.045F * 2.75F
							* 0.7F * this.getScale(),
					this.getScreenHeight() * 0.075F * 2.75F
							* 0.7F * this.getScale());
			this.soundButton.setSize(
					this.getScreenWidth() * 0.045F * 2.75F
							* 0.7F * this.getScale(),
					this.getScreenHeight() * 0.075F * 2.75F
							* 0.7F * this.getScale());
			this.musicButton.setSize(
					this.getScreenWidth() * 0.045F * 2.75F
							* 0.7F * this.getScale(),
					this.getScreenHeight() * 0.075F * 2.75F
							* 0.7F * this.getScale());
			this.restartButton.setSize(this.getScreenWidth() * 0.4F
					* 0.65F * this.getScale(),
					this.getScreenHeight()
							* 0.232F * 0.65F * this.getScale());
			this.resumeButton.setSize(this.getScreenWidth() * 0.4F
					* 0.65F * this.getScale(),
					this.getScreenHeight()
							* 0.232F * 0.65F * this.getScale());
			this.restartButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth()
					* 0.7F
					* 0.0014F
					* 0.67F
					* GameScreen.speedFactor * this.getScale()
					* 2.2F,
					Gdx.app.getGraphics().getHeight()
							* 0.7F
							* 0.0024F
							* GameScreen.speedFactor
							* 0.67F * this.getScale()
							* 2.2F);
			this.resumeButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth()
					* 0.7F
					* 0.0014F
					* 0.67F
					* GameScreen.speedFactor * this.getScale()
					* 2.2F,
					Gdx.app.getGraphics().getHeight()
							* 0.7F
							* 0.0024F
							* GameScreen.speedFactor
							* 0.67F * this.getScale()
							* 2.2F);
			// Tablets replace the phone sizes just set: icon width 0.05 instead of 0.045, text
			// buttons 0.42 instead of 0.4, and a horizontal font factor of 0.85 instead of 0.7.
			if (this.gameScreen.getGame().isTablet()) {
				this.homeButton.setSize(
						this.getScreenWidth() * 0.05F * 2.75F
								* 0.7F * this.getScale(),
						this.getScreenHeight() * 0.075F * 2.75F
								* 0.7F * this.getScale());
				this.soundButton.setSize(
						this.getScreenWidth() * 0.05F * 2.75F
								* 0.7F * this.getScale(),
						this.getScreenHeight() * 0.075F * 2.75F
								* 0.7F * this.getScale());
				this.musicButton.setSize(
						this.getScreenWidth() * 0.05F * 2.75F
								* 0.7F * this.getScale(),
						this.getScreenHeight() * 0.075F * 2.75F
								* 0.7F * this.getScale());
				this.restartButton.setSize(this.getScreenWidth() * 0.42F
						* 0.65F * this.getScale(),
						this.getScreenHeight()
								* 0.232F * 0.65F * this.getScale());
				this.resumeButton.setSize(this.getScreenWidth() * 0.42F
						* 0.65F * this.getScale(),
						this.getScreenHeight()
								* 0.232F * 0.65F * this.getScale());
				this.restartButton.getLabel().setFontScale(
						Gdx.app.getGraphics().getWidth()
								* 0.85F
								* 0.0014F
								* 0.67F
								* GameScreen.speedFactor * this.getScale()
								* 2.2F,
						Gdx.app.getGraphics().getHeight()
								* 0.7F
								* 0.0024F
								* GameScreen.speedFactor * 0.67F
								* this.getScale()
								* 2.2F);
				this.resumeButton.getLabel().setFontScale(
						Gdx.app.getGraphics().getWidth()
								* 0.85F
								* 0.0014F
								* 0.67F
								* GameScreen.speedFactor * this.getScale()
								* 2.2F,
						Gdx.app.getGraphics().getHeight()
								* 0.7F
								* 0.0024F
								* GameScreen.speedFactor * 0.67F
								* this.getScale()
								* 2.2F);
			}
		}
	}

	/**
	 * Stores the result passed in, bumps the drawn rating by one when the HUD collect animator has
	 * finished (capped at 3), freezes two icons and prepares the buttons for display.
	 */
	public void setResults(int stars, int bonusOne, int bonusTwo,
			int bonusThree) {
		this.starCount = stars;
		// An active player bonus adds one to the drawn rating, up to the 3 stars drawStars shows.
		if (this.gameScreen.getGameLogic().getLevelScreen().getHud().getCollectAnimator().isFinished()
				&& this.starCount < 3) {
			this.starCount++;
		}

		this.bonusOne = bonusOne;
		this.bonusTwo = bonusTwo;
		this.bonusThree = bonusThree;
		this.heartIcon.setUpdatesEnabled(false);
		this.continueIcon.setUpdatesEnabled(false);
		// Toggle buttons show checked while their channel is muted, so their look matches the
		// effect player before the menu appears.
		this.musicButton.setChecked(this.gameScreen.getEffectPlayer().isMusicMuted());
		this.soundButton.setChecked(this.gameScreen.getEffectPlayer().isSfxMuted());
		this.resetStars();
	}

	/**
	 * Creates the five buttons with first sizes and listeners and adds them to the stage.
	 * layoutButtons, which the constructor calls afterwards, replaces these sizes, and drawOverlay
	 * sets their positions every frame.
	 */
	public void buildCloseButton() {
		this.homeButton = new Button(this.gameScreen.getHomeButton());
		this.homeButton.setSize(
				this.getScreenWidth() * 0.045F * 2.75F
						* 0.6F,
				this.getScreenHeight() * 0.075F * 2.75F
						* 0.6F);
		this.homeButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true from touchDown is what makes scene2d deliver the matching touchUp
				// to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Taps are ignored while the game logic is in a transition or after home or
				// restart has been chosen.
				if (!gameScreen.getGameLogic().isTransitioning()
						&& PauseMenu.this.canInteract()) {
					gameScreen.getEffectPlayer().playSound(4);
					// onDismiss unpauses the level before the fade starts, so the level runs again
					// while the menu fades out.
					PauseMenu.this.onDismiss();
					PauseMenu.this.startFadeOut();
					PauseMenu.this.restartRequested = true;
				}

			}
		});
		this.soundButton = new Button(this.gameScreen.getSliceButton13());
		this.soundButton.setSize(
				this.getScreenWidth() * 0.045F * 2.75F
						* 0.6F,
				this.getScreenHeight() * 0.075F * 2.75F
						* 0.6F);
		this.soundButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (!gameScreen.getGameLogic().isTransitioning()
						&& PauseMenu.this.canInteract()) {
					gameScreen.getEffectPlayer().playSound(4);
					// The mute toggles first, then the volume follows it: 0 when muted, 5
					// otherwise, and the save gets the result.
					gameScreen.getEffectPlayer().setSfxMuted(
							!gameScreen.getEffectPlayer().isSfxMuted());
					if (gameScreen.getEffectPlayer().isSfxMuted()) {
						gameScreen.getEffectPlayer().setSfxVolume(
								0);
					} else {
						gameScreen.getEffectPlayer().setSfxVolume(
								5);
					}

					// The save stores whatever volume the effect player ends up with, so after
					// this tap it holds 0 or 5.
					gameScreen.getSave().setSfxVolume(
							gameScreen.getEffectPlayer().getSfxVolume());
				}

			}
		});
		this.musicButton = new Button(this.gameScreen.getSlotButton());
		this.musicButton.setSize(
				this.getScreenWidth() * 0.045F * 2.75F
						* 0.6F,
				this.getScreenHeight() * 0.075F * 2.75F
						* 0.6F);
		this.musicButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (!gameScreen.getGameLogic().isTransitioning()
						&& PauseMenu.this.canInteract()) {
					gameScreen.getEffectPlayer().playSound(4);
					gameScreen.getEffectPlayer().setMusicMuted(
							!gameScreen.getEffectPlayer().isMusicMuted());
					if (gameScreen.getEffectPlayer().isMusicMuted()) {
						gameScreen.getEffectPlayer().setMusicVolume(
								0);
					} else {
						gameScreen.getEffectPlayer().setMusicVolume(
								5);
					}

					gameScreen.getSave().setMusicVolume(
							gameScreen.getEffectPlayer().getMusicVolume());
				}

			}
		});
		this.restartButton = new TextButton(
				this.gameScreen.translate("BUTTON_LABEL_RESTART"),
				this.gameScreen.getMenuButtonStyle());
		this.restartButton.setSize(this.getScreenWidth() * 0.35F * 0.55F,
				this.getScreenHeight() * 0.232F
						* 0.55F);
		this.restartButton.setX(this.getLeftEdge()
				+ this.getContentWidth() * 0.5F - this.restartButton.getWidth() / 2.0F);
		this.restartButton.setY(this.homeButton.getY()
				+ this.homeButton.getHeight() + this.getScreenHeight() * 0.1F);
		this.restartButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth()
				* 0.5F
				* 0.0014F
				* 0.67F
				* GameScreen.speedFactor * 2.0F,
				Gdx.app.getGraphics().getHeight()
						* 0.5F
						* 0.0024F
						* GameScreen.speedFactor
						* 0.67F * 2.0F);
		this.restartButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				// Unchecks the text button after each release so it doesn't stay in its checked
				// look.
				PauseMenu.this.restartButton.setChecked(false);
				if (!gameScreen.getGameLogic().isTransitioning()
						&& PauseMenu.this.canInteract()) {
					gameScreen.getEffectPlayer().playSound(4);
					// The game is resumed here, and the level restart itself happens later in
					// onFadeOutComplete through resumeRequested.
					gameScreen.getGame().resumeGame();
					PauseMenu.this.onDismiss();
					PauseMenu.this.startFadeOut();
					PauseMenu.this.resumeRequested = true;
				}

			}
		});
		this.resumeButton = new TextButton(
				this.gameScreen.translate("BUTTON_LABEL_RESUME"),
				this.gameScreen.getMenuButtonStyle());
		this.resumeButton.setSize(this.getScreenWidth() * 0.35F * 0.55F,
				this.getScreenHeight() * 0.232F
						* 0.55F);
		this.resumeButton.setX(this.getLeftEdge()
				+ this.getContentWidth() * 0.5F - this.resumeButton.getWidth() / 2.0F);
		this.resumeButton.setY(this.homeButton.getY()
				+ this.homeButton.getHeight() + this.getScreenHeight() * 0.1F);
		this.resumeButton.getLabel().setFontScale(Gdx.app.getGraphics().getWidth()
				* 0.5F
				* 0.0014F
				* 0.67F
				* GameScreen.speedFactor * 2.0F,
				Gdx.app.getGraphics().getHeight()
						* 0.5F
						* 0.0024F
						* GameScreen.speedFactor
						* 0.67F * 2.0F);
		this.resumeButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				PauseMenu.this.resumeButton.setChecked(false);
				if (!gameScreen.getGameLogic().isTransitioning()
						&& PauseMenu.this.canInteract()) {
					gameScreen.getEffectPlayer().playSound(4);
					gameScreen.getGame().resumeGame();
					PauseMenu.this.onDismiss();
					// No request flag is set, so fade out only calls closePauseScreen and canInteract
					// stays true while fading.
					PauseMenu.this.startFadeOut();
				}

			}

		});

		// Stage order is also the order onAccept walks the actors in.
		this.getStage().addActor(this.resumeButton);
		this.getStage().addActor(this.restartButton);
		this.getStage().addActor(this.musicButton);
		this.getStage().addActor(this.soundButton);
		this.getStage().addActor(this.homeButton);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void drawOverlay(Batch batch) {
		this.titleY = this.getBottomEdge() + this.getContentHeight() * 0.02F;
		this.panelHeight = this.getScreenHeight() * 0.282F
				* 0.65F;
		this.panelCenterX = this.getLeftEdge() + this.getContentWidth() * 0.5F;
		this.panelWidth = this.getScreenWidth() * 0.58F
				* 0.65F;
		this.iconX = this.getScreenHeight() * 0.72F
				* 0.6F;
		this.iconY = this.titleY + this.panelHeight * 0.92F;
		// Centres a row of three button widths and two gaps of 0.5% of the reference width.
		// Example: width 65 and reference width 1280 give gaps of 6.4 and a row of 207.8, so home
		// starts 103.9 left of the panel centre.
		this.homeButton.setX(this.panelCenterX
				- (this.homeButton.getWidth() * 3.0F
						+ this.getReferenceWidth() * 0.005F * 2.0F) * 0.5F);
		this.homeButton
				.setY(this.titleY + this.panelHeight * 0.195F);
		this.soundButton
				.setX(this.homeButton.getX() + this.homeButton.getWidth()
						+ this.getReferenceWidth() * 0.005F);
		this.soundButton.setY(this.homeButton.getY());
		this.musicButton
				.setX(this.soundButton.getX() + this.soundButton.getWidth()
						+ this.getReferenceWidth() * 0.005F);
		this.musicButton.setY(this.homeButton.getY());
		// Restart sits 1.4% of the screen height above the icon row; resume then overlaps
		// restart's top by 1% of the screen height.
		this.restartButton.setY(this.homeButton.getY()
				+ this.homeButton.getHeight() + this.getScreenHeight() * 0.014F);
		this.resumeButton.setY(this.restartButton.getY()
				+ this.restartButton.getHeight() - this.getScreenHeight() * 0.01F);
		this.restartButton.setX(this.getLeftEdge()
				+ this.getContentWidth() * 0.5F - this.restartButton.getWidth() / 2.0F);
		this.resumeButton.setX(this.getLeftEdge()
				+ this.getContentWidth() * 0.5F - this.resumeButton.getWidth() / 2.0F);
	}

	@Override
	public void onFadeOutComplete() {
		// restartRequested is set by the home button and ends in showLevelSelect. resumeRequested is set
		// by the restart button and ends in restartLevel.
		if (this.restartRequested) {
			// Each flag is cleared before its action runs, so a later fade-out does not repeat it.
			this.restartRequested = false;
			// Without the HUD the quit is queued through fadeInThen. With the HUD the splash flag is
			// set first and the level quits at once.
			if (!this.gameScreen.isShowHud()) {
				this.gameScreen.getGameLogic().fadeInThen(new Runnable() {
					@Override
					public void run() {
						gameScreen.getGameLogic().showLevelSelect();
					}
				});
			} else {
				this.gameScreen.setShowSplash(true);
				this.gameScreen.getGameLogic().showLevelSelect();
			}
		} else if (this.resumeRequested) {
			this.resumeRequested = false;
			this.gameScreen.getGameLogic().restartLevel();
		}

		// Runs on every fade-out, including the resume button's, which sets no flag.
		this.gameScreen.getGameLogic().closePauseScreen();
	}

	@Override
	public void onDismiss() {
		// Called by the buttons before they start their fade.
		this.gameScreen.getGameLogic().getLevelScreen().setPaused(false);
	}

	@Override
	protected void onAccept() {
		// Simulates a tap on every visible actor that holds the keyboard focus
		Iterator iterator = this.getStage().getActors().iterator();
		while (iterator.hasNext()) {
			Actor actor = (Actor) iterator.next();
			// Stage keeps a single keyboard focus, so at most one actor gets the pair. The events
			// carry no coordinates, which the button listeners here don't read.
			if (actor.isVisible() && actor.hasKeyboardFocus()) {
				InputEvent event = new InputEvent();
				event.setType(InputEvent.Type.touchDown);
				actor.fire(event);
				InputEvent event2 = new InputEvent();
				event2.setType(InputEvent.Type.touchUp);
				actor.fire(event2);
			}
		}

	}

	@Override
	protected void onShow() {
		if (this.stars >= 2) {
			this.stars--;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}

	@Override
	protected void onUpdate() {
		if (this.stars >= 2 && this.stars < this.maxStars) {
			this.stars++;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}

	@Override
	public void render(Batch batch) {
		// The base panel draws first, and the stars and then the title go on top inside one
		// begin/end pair. Input is read after drawing, so a selection change shows on the next
		// frame.
		super.render(batch);
		batch.begin();
		this.drawStars(batch);
		drawTitle(batch);
		batch.end();
		this.handleInput(batch);
	}

	@Override
	public void reset() {
		super.reset();
		this.starCount = 0;
		this.bonusOne = 0;
		this.bonusTwo = 0;
		this.bonusThree = 0;
	}

	public PauseMenu(GameScreen gameScreen) {
		// The star and glow regions are looked up before the buttons are built. layoutButtons runs
		// last because it sizes the buttons buildCloseButton creates.
		super(50, gameScreen);
		this.emptyStarRegion = gameScreen.getGuiAtlas().findRegion("star empty");
		this.bigStarRegion = gameScreen.getGuiAtlas().findRegion("star big");
		this.glowRegion = gameScreen.getGuiAtlas().findRegion("glowfull");
		this.setMaxAlpha(0.7F);
		this.buildCloseButton();
		this.createIcons();
		this.hideCloseButton();
		// The glow size is normalised and then scaled to 45% of the screen in each direction;
		// drawStars centres it using these sizes.
		this.glowWidth = normalizeXInt(1434) * this.getScreenWidth() * 0.45F;
		this.glowHeight = normalizeYInt(1312) * this.getScreenHeight() * 0.45F;
		this.layoutButtons();
	}
}
