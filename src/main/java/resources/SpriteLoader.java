package resources;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Per-texture load values, registered by path before the textures load. The value picks the
 * pixel format a texture is loaded in: 3 is RGBA4444 (half the memory, alpha kept, the "low
 * usage" sheets), 8 is RGB565 (opaque backgrounds) and any other value full RGBA8888. The texture
 * loader of ActorAssets reads it for every texture; an unregistered texture keeps its own format.
 */
public class SpriteLoader {
	private static final ObjectMap<String, Integer> values = new ObjectMap<String, Integer>();

	public static void reset() {
		values.clear();
	}

	public static void load(String path, int value) {
		values.put(path, value);
	}

	/**
	 * The format registered for path, or null when it has none.
	 */
	public static Pixmap.Format getFormat(String path) {
		Integer value = values.get(path);
		if (value == null) return null;
		switch (value) {
		case 3:
			return Pixmap.Format.RGBA4444;
		case 8:
			return Pixmap.Format.RGB565;
		default:
			return Pixmap.Format.RGBA8888;
		}
	}
}
