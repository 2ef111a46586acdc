package game.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import text.TextRenderer;

/**
 * Base of the game's panels: a stage of buttons over a translucent panel background. The panel
 * fades in after reset() and out after startFadeOut(), and onFadeOutComplete() runs when it is
 * gone. Its size is contentWidth × contentHeight of the screen, times the scale, with the lower
 * left corner at offsetX2 × width, offsetY3 × height. Subclasses fill in the hooks.
 */
public class FadingPanel extends GameBase {
	protected GameScreen gameScreen;
	protected float contentWidth = 0.8f;
	protected float contentHeight = 0.8f;
	protected float offsetX2 = 0.1f;
	protected float offsetY3 = 0.1f;
	protected boolean closeButtonEnabled = true;
	protected StringBuilder titleText = new StringBuilder();

	private Stage stage;
	private final Texture panelTexture;
	private final Button closeButton;
	private TextRenderer background;
	private float alpha = 0f;
	private float maxAlpha = 0.8f;
	private float scale = 1f;
	private boolean fadingOut = false;

	/**
	 * The id tells the panel kinds apart (50 for the in-level popups, 58 for the menu panels);
	 * nothing here depends on it.
	 */
	public FadingPanel(int id, GameScreen screen) {
		this.gameScreen = screen;
		this.panelTexture = screen.getAssets().loadTexture("data/sprites/sheets/diagblack.png");
		this.closeButton = new Button(screen.getExitButton());
		this.closeButton.setSize(getCachedWidth() * 0.045f * 2 * 0.7f, getCachedHeight() * 0.075f * 2 * 0.8f);
		this.closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				gameScreen.getEffectPlayer().playSound(4);
				onDismiss();
				startFadeOut();
			}
		});
		getStage().addActor(this.closeButton);
	}

	public Stage getStage() {
		if (this.stage == null) this.stage = new Stage(new ScreenViewport(), this.gameScreen.getBatch());
		return this.stage;
	}

	/**
	 * The fade, from 0 (gone) to 1 (shown).
	 */
	public float getAlpha() {
		return this.alpha;
	}

	/**
	 * The alpha of the panel background once it has faded in; 0 draws no background.
	 */
	public void setMaxAlpha(float maxAlpha) {
		this.maxAlpha = maxAlpha;
	}

	public float getScale() {
		return this.scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX2 = offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY3 = offsetY;
	}

	public void hideCloseButton() {
		this.closeButtonEnabled = false;
	}

	public void showCloseButton() {
		this.closeButtonEnabled = true;
	}

	/**
	 * The label a subclass last laid its title out with.
	 */
	public TextRenderer getBackground() {
		return this.background;
	}

	public BitmapFont setBackground(TextRenderer background) {
		this.background = background;
		return background.getFont();
	}

	public float getContentWidth() {
		return this.contentWidth * this.scale * getScreenWidth();
	}

	public float getContentHeight() {
		return this.contentHeight * this.scale * getScreenHeight();
	}

	public float getLeftEdge() {
		return this.offsetX2 * getScreenWidth();
	}

	public float getBottomEdge() {
		return this.offsetY3 * getScreenHeight();
	}

	/**
	 * Clicks the actor: its listeners get a touch down, then a touch up.
	 */
	public void clickActor(Actor actor) {
		InputEvent down = new InputEvent();
		down.setType(InputEvent.Type.touchDown);
		actor.fire(down);
		InputEvent up = new InputEvent();
		up.setType(InputEvent.Type.touchUp);
		actor.fire(up);
	}

	/**
	 * Starts the fade in from nothing.
	 */
	public void reset() {
		this.alpha = 0f;
		this.fadingOut = false;
	}

	public void startFadeOut() {
		this.fadingOut = true;
	}

	/**
	 * Lays out (onPreRender), advances the fade, then draws the background, the visible stage
	 * actors and the overlay in one batch. Subclasses draw their own parts after this.
	 */
	public void render(Batch batch) {
		onPreRender();
		if (this.fadingOut) {
			this.alpha -= 0.0668f * getFrameScale();
			if (this.alpha <= 0f) {
				this.alpha = 0f;
				this.fadingOut = false;
				onFadeOutComplete();
			}
		} else if (this.alpha < 1f) {
			this.alpha = Math.min(1f, this.alpha + 0.0668f * getFrameScale());
		}

		// The close button sits on the top right corner, pulled back by 0.75 of its size.
		this.closeButton.setVisible(this.closeButtonEnabled);
		this.closeButton.setPosition(getLeftEdge() + getContentWidth() - this.closeButton.getWidth() * 0.75f,
				getBottomEdge() + getContentHeight() - this.closeButton.getHeight() * 0.75f);

		batch.setProjectionMatrix(getStage().getCamera().combined);
		batch.begin();
		batch.setColor(1, 1, 1, this.alpha * this.maxAlpha);
		batch.draw(this.panelTexture, getLeftEdge(), getBottomEdge(), getContentWidth(), getContentHeight());
		batch.setColor(1, 1, 1, 1);
		for (Actor actor : getStage().getActors()) {
			if (actor.isVisible()) actor.draw(batch, this.alpha);
		}
		drawOverlay(batch);
		batch.end();
	}

	public void dispose() {
		if (this.stage != null) this.stage.dispose();
	}

	/**
	 * The per-frame layout hook, run first in render.
	 */
	public void onPreRender() {
	}

	/**
	 * Draws over the actors, inside render's batch.
	 */
	public void drawOverlay(Batch batch) {
	}

	/**
	 * Runs once the fade out has finished.
	 */
	public void onFadeOutComplete() {
	}

	/**
	 * Runs when the panel is dismissed, before its fade out starts.
	 */
	public void onDismiss() {
	}

	/**
	 * Keyboard and controller hooks: accept, left and right.
	 */
	protected void onAccept() {
	}

	protected void onShow() {
	}

	protected void onUpdate() {
	}

	protected void pressFocused() {
	}

	public void onHide() {
	}

	public void onPause() {
	}
}
