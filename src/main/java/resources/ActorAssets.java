package resources;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

import app.mapbuilder.MapBuilder;
import melribex.Box2dMelriBex;
import melribex.MelriBex;

/**
 * The game's assets: the asset manager of the loading context, loaded step by step while the
 * splash shows, and the one sprite factory (MelriBex), built on the context with the body file.
 * Textures and atlases asked for by path are loaded on the spot when they are not loaded yet.
 */
public class ActorAssets<T extends MapBuilder> {
	private final T context;
	private final MelriBex melriBex;
	private String musicName;

	public ActorAssets(T context) {
		this.context = context;
		context.loadAssets(context.getAssetManager());
		this.melriBex = new Box2dMelriBex(context);
		this.melriBex.init(context.getBodyFile());
	}

	public AssetManager getAssetManager() {
		return this.context.getAssetManager();
	}

	/**
	 * Loads one more step of the queue. It stays true, so the caller draws the splash while
	 * loading and the game once isFinished().
	 */
	public boolean updateAssets() {
		getAssetManager().update();
		return true;
	}

	public boolean isFinished() {
		return getAssetManager().isFinished();
	}

	/**
	 * From 0 to 1.
	 */
	public float getProgress() {
		return getAssetManager().getProgress();
	}

	public MelriBex getMelriBex() {
		return this.melriBex;
	}

	/**
	 * The animations built per sprite name.
	 */
	public ObjectMap<String, Object> getCache() {
		return this.context.getPendingLoads();
	}

	public TextureAtlas loadAtlas(String path) {
		return load(path, TextureAtlas.class);
	}

	public Texture loadTexture(String path) {
		return load(path, Texture.class);
	}

	/**
	 * The music label of the level map last read; the map reader sets it.
	 */
	public String getMusicName() {
		return this.musicName;
	}

	public void setMusicName(String musicName) {
		this.musicName = musicName;
	}

	private <A> A load(String path, Class<A> type) {
		if (!getAssetManager().isLoaded(path, type)) {
			getAssetManager().load(path, type);
			getAssetManager().finishLoadingAsset(path);
		}
		return getAssetManager().get(path, type);
	}
}
