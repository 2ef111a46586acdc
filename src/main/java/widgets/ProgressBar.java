package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * The loading bar of the splash screen. It loads its own atlas (regions "bar", the frame, and
 * "fill"), because it is shown before the asset manager has loaded anything. The width is a
 * fraction of the screen width, the height follows the frame's aspect, and the bar is centred
 * horizontally with its bottom at a fraction of the screen height.
 */
public class ProgressBar implements Disposable {
	private final TextureAtlas atlas;
	private final TextureRegion frame;
	private final TextureRegion fill;
	private final int screenWidth;
	private final int screenHeight;
	private float widthRatio = 1f;
	private float heightRatio = 0f;

	public ProgressBar(String atlasPath, int screenWidth, int screenHeight) {
		this.atlas = new TextureAtlas(Gdx.files.internal(atlasPath));
		this.frame = this.atlas.findRegion("bar");
		this.fill = this.atlas.findRegion("fill");
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void setWidthRatio(float widthRatio) {
		this.widthRatio = widthRatio;
	}

	/**
	 * The bottom of the bar, as a fraction of the screen height.
	 */
	public void setHeightRatio(float heightRatio) {
		this.heightRatio = heightRatio;
	}

	private float getWidth() {
		return this.screenWidth * this.widthRatio;
	}

	public float getHeight() {
		return getWidth() * this.frame.getRegionHeight() / this.frame.getRegionWidth();
	}

	/**
	 * progress runs from 0 (empty) to 10 (full); the batch must be begun.
	 */
	public void draw(Batch batch, int progress) {
		float x = (this.screenWidth - getWidth()) * 0.5f;
		float y = this.screenHeight * this.heightRatio;
		batch.draw(this.frame, x, y, getWidth(), getHeight());
		batch.draw(this.fill, x, y, getWidth() * progress / 10f, getHeight());
	}

	@Override
	public void dispose() {
		this.atlas.dispose();
	}
}
