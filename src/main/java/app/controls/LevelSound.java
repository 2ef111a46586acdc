/*
 * Lists music tracks, each with a label, a number, an asset path and the audio class to load it
 * as, which is Music for every constant. Each path is a fixed prefix with
 * GameBase.getSessionToken() appended. fromLabel finds a track by its label string.
 */
package app.controls;

import com.badlogic.gdx.audio.Music;
import app.blocks.GameBase;

public enum LevelSound {

	/**
	 * The token is read once per constant when the enum is first initialized, so a later change to
	 * it does not reach these paths.
	 */
	LEVELONE("LEVELONE", 1, "data/sounds/levelone" + GameBase.getSessionToken(), Music.class),
	LEVELTWO("LEVELTWO", 2, "data/sounds/leveltwo" + GameBase.getSessionToken(), Music.class),
	LEVETHREE("LEVELTHREE", 3, "data/sounds/levelthree" + GameBase.getSessionToken(), Music.class),
	LEVELFOUR("LEVELFOUR", 4, "data/sounds/levelfour" + GameBase.getSessionToken(), Music.class),
	LEVELFIVE("LEVELFIVE", 5, "data/sounds/levelfive" + GameBase.getSessionToken(), Music.class),
	LEVELSELECT("LEVELSELECT", 6, "data/sounds/levelselect" + GameBase.getSessionToken(), Music.class),
	BONUS("BONUS", 7, "data/sounds/bonus" + GameBase.getSessionToken(), Music.class),
	BOSS("BOSS", 8, "data/sounds/boss" + GameBase.getSessionToken(), Music.class),
	LEVELSIX("LEVELSIX", 9, "data/sounds/levelsix" + GameBase.getSessionToken(), Music.class),
	LEVELSEVEN("LEVELSEVEN", 10, "data/sounds/levelseven" + GameBase.getSessionToken(), Music.class),
	LEVELEIGHT("LEVELEIGHT", 11, "data/sounds/leveleight" + GameBase.getSessionToken(), Music.class),
	LEVELNINE("LEVELNINE", 12, "data/sounds/levelnine" + GameBase.getSessionToken(), Music.class),
	LEVELTEN("LEVELTEN", 13, "data/sounds/levelten" + GameBase.getSessionToken(), Music.class),
	LEVELELEVEN("LEVELELEVEN", 14, "data/sounds/leveleleven" + GameBase.getSessionToken(), Music.class),
	LEVELTWELVE("LEVELTWELVE", 15, "data/sounds/leveltwelve" + GameBase.getSessionToken(), Music.class),
	LEVELFIVE2("LEVELFIVE2", 16, "data/sounds/levelfive2" + GameBase.getSessionToken(), Music.class);

	String label, path;
	int index;
	Class<?> playerClass;

	private LevelSound(String label, int index, String path, Class<?> playerClass) {
		this.label = label;
		this.index = index;
		this.path = path;
		this.playerClass = playerClass;
	}

	/**
	 * Linear search over values() that compares labels, not constant names. "LEVELTHREE" returns
	 * LEVETHREE, whose name() differs, so valueOf and this method do not accept the same strings.
	 * Returns null for a null label or when no label matches.
	 */
	public static LevelSound fromLabel(String label) {
		if (label == null)
			return null;
		for (LevelSound track : LevelSound.values()) {
			if (track.getLabel().equals(label))
				return track;
		}
		return null;
	}

	public String getLabel() {
		return label;
	}

	public Class<?> getPlayerClass() {
		return playerClass;
	}

	public String getPath() {
		return path;
	}
}
