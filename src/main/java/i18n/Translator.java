package i18n;

import java.util.Locale;
import java.util.MissingResourceException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

import app.blocks.GameScreen;

/**
 * Looks the game's texts up by key in data/i18n/strings.properties (strings_<language>.properties
 * where present), for the platform's language or, when it gives none, the device's.
 */
public class Translator {
	private final I18NBundle bundle;

	public Translator(GameScreen screen) {
		String language = screen.getGame().getLanguage();
		Locale locale = language.isEmpty() ? Locale.getDefault() : new Locale(language);
		this.bundle = I18NBundle.createBundle(Gdx.files.internal("data/i18n/strings"), locale);
	}

	/**
	 * Null for a key the bundle lacks, so the caller can fall back to the key itself.
	 */
	public String lookup(String key) {
		try {
			return this.bundle.get(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
