package app.mapbuilder;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The loading context that the sprite factory (MelriBex) reads: the reference screen size, the
 * batch, the asset manager, the sprite file path and description text for each sprite name, and
 * the animations already built per sprite. MapBuilder fills it from the sprite-definition file.
 */
public abstract class BaseMapBuilder {

	protected final float width;

	protected final float height;

	protected Batch batch;

	protected AssetManager assetManager;

	protected final ObjectMap<String, String> spritePaths = new ObjectMap<>();

	protected final ObjectMap<String, String> spriteDescriptions = new ObjectMap<>();

	protected final ObjectMap<String, Object> pendingLoads = new ObjectMap<>();

	protected BaseMapBuilder(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Extension of every sound and music file.
	 */
	public static String audioExtension() {
		return ".ogg";
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Batch getBatch() {
		return batch;
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}

	/**
	 * The path of the sprite's .spr file, or null for an unknown name.
	 */
	public String resolveSpritePath(String spriteName) {
		return spritePaths.get(spriteName);
	}

	/**
	 * Sprite name to the text of its .spr file: a line naming an atlas file in the .spr's folder
	 * (the atlas is loaded in the asset manager), followed by animation lines
	 * "animation:NAME;FRAME1,FRAME2,...;FPS" whose frames are regions of that atlas.
	 */
	public ObjectMap<String, String> getSpriteDescriptions() {
		return spriteDescriptions;
	}

	public ObjectMap<String, Object> getPendingLoads() {
		return pendingLoads;
	}
}
