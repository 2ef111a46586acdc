package app.mapbuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import app.blocks.GameBase;
import resources.SpriteLoader;

/**
 * The loading context of the game: it owns the asset manager, reads the sprite definitions and
 * queues the sprite atlases given to it. The definition file has one sprite a line, NAME=path of its .spr
 * file relative to the definition file's folder; the .spr text, where the file exists, is the
 * sprite's description. Every texture is loaded in the format SpriteLoader registers for it.
 * loadAssets is where a caller queues the rest of the game's assets.
 */
public class MapBuilder extends BaseMapBuilder {
	private final String bodyFile;

	public MapBuilder(float width, float height, String definitionFile, String bodyFile, Array<String> atlases) {
		super(width, height);
		this.bodyFile = bodyFile;
		this.batch = GameBase.game.getBatch();
		this.assetManager = new AssetManager();
		this.assetManager.setLoader(Texture.class, new TextureLoader(this.assetManager.getFileHandleResolver()) {
			@Override
			public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
				Pixmap.Format format = SpriteLoader.getFormat(fileName);
				if (format != null) {
					TextureParameter registered = new TextureParameter();
					if (parameter != null) {
						registered.genMipMaps = parameter.genMipMaps;
						registered.minFilter = parameter.minFilter;
						registered.magFilter = parameter.magFilter;
						registered.wrapU = parameter.wrapU;
						registered.wrapV = parameter.wrapV;
					}
					registered.format = format;
					parameter = registered;
				}
				super.loadAsync(manager, fileName, file, parameter);
			}
		});
		FileHandle definitions = Gdx.files.internal(definitionFile);
		for (String line : definitions.readString().split("\n")) {
			int separator = line.indexOf('=');
			if (separator < 0) continue;
			String name = line.substring(0, separator).trim();
			FileHandle sprite = definitions.parent().child(line.substring(separator + 1).trim());
			this.spritePaths.put(name, sprite.path());
			if (sprite.exists()) this.spriteDescriptions.put(name, sprite.readString());
		}
		for (String atlas : atlases) {
			this.assetManager.load(atlas, TextureAtlas.class);
		}
	}

	public String getBodyFile() {
		return this.bodyFile;
	}

	/**
	 * Queues the game's other assets beside the sprite atlases; ActorAssets calls it once.
	 */
	public void loadAssets(AssetManager manager) {
	}
}
