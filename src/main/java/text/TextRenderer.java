package text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Disposable;

/**
 * A text label over a shared BitmapFont: createLabel sets the font's colour and scale and gives a
 * new label on the same font, and setText / wrapText lay text out so its size can be read before
 * the font draws it. The font belongs to the asset manager and is never disposed here.
 */
public class TextRenderer implements Disposable {
	private final BitmapFont font;
	private final GlyphLayout layout = new GlyphLayout();

	public TextRenderer(BitmapFont font) {
		this.font = font;
	}

	public BitmapFont getFont() {
		return font;
	}

	/**
	 * The colour and scale are set on the shared font, so they apply to whatever it draws next.
	 */
	public TextRenderer createLabel(float r, float g, float b, float a, float scaleX, float scaleY) {
		font.setColor(r, g, b, a);
		font.getData().setScale(scaleX, scaleY);
		return new TextRenderer(font);
	}

	public TextRenderer setText(CharSequence text) {
		layout.setText(font, text);
		return this;
	}

	public TextRenderer wrapText(CharSequence text, float targetWidth, int halign, boolean wrap) {
		layout.setText(font, text, font.getColor(), targetWidth, halign, wrap);
		return this;
	}

	public GlyphLayout getSize() {
		return layout;
	}

	public float getWidth() {
		return layout.width;
	}

	public float getHeight() {
		return layout.height;
	}

	/**
	 * Clears the last layout, so the label measures 0 until its next setText.
	 */
	public void stop() {
		layout.reset();
	}

	@Override
	public void dispose() {
		stop();
	}
}
