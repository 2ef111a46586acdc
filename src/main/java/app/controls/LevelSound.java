package app.controls;

import audio.SoundPlayer;
import app.blocks.GameBase;

/**
 * Each track carries a lookup label, an index and a sound path; the index equals the ordinal plus
 * one in the declared order.
 */
public enum LevelSound {

	/**
	 * The session token is read once, when the enum is first loaded, so every path keeps that
	 * value for as long as the class is loaded.
	 */
	LEVELONE("LEVELONE", 1, "data/sounds/levelone" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELTWO("LEVELTWO", 2, "data/sounds/leveltwo" + GameBase.getSessionToken(), SoundPlayer.class),
	/**
	 * The label is "LEVELTHREE" while the constant is LEVETHREE, so fromLabel("LEVELTHREE") finds
	 * this entry but valueOf needs the constant name.
	 */
	LEVETHREE("LEVELTHREE", 3, "data/sounds/levelthree" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELFOUR("LEVELFOUR", 4, "data/sounds/levelfour" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELFIVE("LEVELFIVE", 5, "data/sounds/levelfive" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELSELECT("LEVELSELECT", 6, "data/sounds/levelselect" + GameBase.getSessionToken(), SoundPlayer.class),
	BONUS("BONUS", 7, "data/sounds/bonus" + GameBase.getSessionToken(), SoundPlayer.class),
	BOSS("BOSS", 8, "data/sounds/boss" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELSIX("LEVELSIX", 9, "data/sounds/levelsix" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELSEVEN("LEVELSEVEN", 10, "data/sounds/levelseven" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELEIGHT("LEVELEIGHT", 11, "data/sounds/leveleight" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELNINE("LEVELNINE", 12, "data/sounds/levelnine" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELTEN("LEVELTEN", 13, "data/sounds/levelten" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELELEVEN("LEVELELEVEN", 14, "data/sounds/leveleleven" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELTWELVE("LEVELTWELVE", 15, "data/sounds/leveltwelve" + GameBase.getSessionToken(), SoundPlayer.class),
	LEVELFIVE2("LEVELFIVE2", 16, "data/sounds/levelfive2" + GameBase.getSessionToken(), SoundPlayer.class);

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
	 * Scans the tracks for an exact label match; a null or unknown label gives null rather than an
	 * exception.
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
