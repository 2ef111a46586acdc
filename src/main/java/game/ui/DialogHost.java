package game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.blocks.GameScreen;

/**
 * A message dialog: a title, a wrapped message and one optional button, centred on the screen.
 * setContent shows it; the close button appears only when an onClose action is given, and runs
 * it. The caller renders it and gives it the input while it is shown.
 */
public class DialogHost extends FadingPanel {
	private final TextButton button;
	private String message = "";
	private String title = "";
	private Runnable buttonAction;
	private Runnable onClose;
	private float buttonScale = 1f;

	public DialogHost(GameScreen screen, int id) {
		super(id, screen);
		this.button = new TextButton("", screen.getMenuButtonStyle());
		this.button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				gameScreen.getEffectPlayer().playSound(4);
				if (buttonAction != null) buttonAction.run();
			}
		});
		getStage().addActor(this.button);
		hideCloseButton();
	}

	public void setWidthFactor(float widthFactor) {
		this.contentWidth = widthFactor;
	}

	public void setHeightFactor(float heightFactor) {
		this.contentHeight = heightFactor;
	}

	public void setButtonScale(float buttonScale) {
		this.buttonScale = buttonScale;
	}

	/**
	 * A null buttonLabel hides the button; a null onClose hides the close button, so the dialog
	 * can only be left through its button.
	 */
	public void setContent(String message, String title, String buttonLabel, Runnable buttonAction, Runnable onClose) {
		this.message = message;
		this.title = title;
		this.buttonAction = buttonAction;
		this.onClose = onClose;
		this.button.setVisible(buttonLabel != null);
		if (buttonLabel != null) this.button.setText(buttonLabel);
		if (onClose != null) showCloseButton();
		else hideCloseButton();
		reset();
	}

	@Override
	public void onPreRender() {
		setOffsetX(0.5f - this.contentWidth * getScale() / 2f);
		setOffsetY(0.5f - this.contentHeight * getScale() / 2f);
		this.button.setSize(getScreenWidth() * 0.3f * this.buttonScale * getScale(), getScreenHeight() * 0.18f * this.buttonScale * getScale());
		this.button.getLabel().setFontScale(getScreenWidth() * 0.0008f * this.buttonScale * getScale(), getScreenHeight() * 0.0014f * this.buttonScale * getScale());
		this.button.setPosition(getLeftEdge() + getContentWidth() * 0.5f - this.button.getWidth() * 0.5f,
				getBottomEdge() + getContentHeight() * 0.06f);
	}

	@Override
	public void onDismiss() {
		if (this.onClose != null) this.onClose.run();
	}

	/**
	 * The title sits at the top of the panel and the message is wrapped to 90% of its width below.
	 */
	@Override
	public void render(Batch batch) {
		super.render(batch);
		float width = getContentWidth() * 0.9f;
		float x = getLeftEdge() + getContentWidth() * 0.05f;
		batch.begin();
		gameScreen.getGameManager().getTitleRenderer().createLabel(1, 1, 1, getAlpha(),
				getScreenWidth() * 0.001f * getScale(), getScreenHeight() * 0.0018f * getScale())
				.getFont().draw(batch, this.title, x, getBottomEdge() + getContentHeight() * 0.93f, width, Align.center, true);
		gameScreen.getGameManager().getRenderContext().createLabel(1, 1, 1, getAlpha(),
				getScreenWidth() * 0.0008f * getScale(), getScreenHeight() * 0.0014f * getScale())
				.getFont().draw(batch, this.message, x, getBottomEdge() + getContentHeight() * 0.72f, width, Align.center, true);
		batch.end();
	}
}
