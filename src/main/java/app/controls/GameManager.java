package app.controls;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.esotericsoftware.spine.SkeletonRenderer;

import app.blocks.GameScreen;
import text.TextRenderer;

/**
 * The game's font holder. It is built before anything is loaded; attachScreen takes the four
 * fonts from the finished asset load and wraps each in a TextRenderer. The fonts stay owned by
 * the asset manager. It also keeps the one Spine SkeletonRenderer the screens draw skeletons with.
 */
public class GameManager {
	private final SkeletonRenderer skeletonRenderer = new SkeletonRenderer();
	private TextRenderer renderContext;
	private TextRenderer fontManager;
	private TextRenderer bodyFont;
	private TextRenderer titleRenderer;

	/**
	 * Nothing is loaded yet at this point; attachScreen takes the screen again once its assets are.
	 */
	public GameManager(GameScreen screen) {
	}

	/**
	 * Needs the fonts loaded, so it runs once the asset manager has finished.
	 */
	public void attachScreen(GameScreen screen) {
		AssetManager manager = screen.getAssets().getAssetManager();
		this.renderContext = new TextRenderer(manager.get("data/fonts/turtle.fnt", BitmapFont.class));
		this.fontManager = new TextRenderer(manager.get("data/fonts/guy.fnt", BitmapFont.class));
		this.bodyFont = new TextRenderer(manager.get("data/fonts/nova.fnt", BitmapFont.class));
		this.titleRenderer = new TextRenderer(manager.get("data/fonts/guytitle.fnt", BitmapFont.class));
	}

	/**
	 * The skin's "default-font".
	 */
	public BitmapFont getDefaultFont() {
		return this.renderContext.getFont();
	}

	/**
	 * The text font (turtle): drawn text, check boxes, the skin default.
	 */
	public TextRenderer getRenderContext() {
		return this.renderContext;
	}

	/**
	 * The button font (guy).
	 */
	public TextRenderer getFontManager() {
		return this.fontManager;
	}

	/**
	 * The body font (nova).
	 */
	public TextRenderer getBodyFont() {
		return this.bodyFont;
	}

	/**
	 * The title font (guytitle).
	 */
	public TextRenderer getTitleRenderer() {
		return this.titleRenderer;
	}

	public SkeletonRenderer getSkeletonRenderer() {
		return this.skeletonRenderer;
	}

	/**
	 * Releases the labels; the fonts go with the asset manager.
	 */
	public void release() {
		if (this.renderContext != null) {
			this.renderContext.dispose();
			this.fontManager.dispose();
			this.bodyFont.dispose();
			this.titleRenderer.dispose();
		}
	}
}
