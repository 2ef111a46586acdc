package game.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import admanager.AdsManager;
import app.blocks.GameScreen;

/**
 * The save-game manager. It holds the player's SaveData, read from the game's preferences as
 * JSON when it is built, and writes it back on save(). The music and sound volumes (0 to 10), the
 * daily reward's position and the time of the last daily reward are kept beside it in the same
 * preferences.
 */
public class GameEvent {
	/**
	 * Where the daily reward stands: the card (day 0 to 4) in the current set of five (cycle), and
	 * whether a reward can be taken, which a new player can at once.
	 */
	public class DailyRewardState {
		public int getDay() {
			return preferences.getInteger("dailyDay", 0);
		}

		public void setDay(int day) {
			preferences.putInteger("dailyDay", day);
		}

		public int getCycle() {
			return preferences.getInteger("dailyCycle", 0);
		}

		public void setCycle(int cycle) {
			preferences.putInteger("dailyCycle", cycle);
		}

		public boolean isAvailable() {
			return preferences.getBoolean("dailyAvailable", true);
		}

		public void setAvailable(boolean available) {
			preferences.putBoolean("dailyAvailable", available);
		}
	}

	private final GameScreen screen;
	private final DailyRewardState dailyRewardState = new DailyRewardState();
	private final ObjectMapper mapper = new ObjectMapper();
	private final Preferences preferences;
	private final SaveData saveData;
	private Long claimTime;

	public GameEvent(GameScreen screen) {
		this.screen = screen;
		this.preferences = Gdx.app.getPreferences("jalnetor.save");
		String json = this.preferences.getString("saveData", null);
		try {
			this.saveData = json == null ? new SaveData() : this.mapper.readValue(json, SaveData.class);
		} catch (JsonProcessingException e) {
			throw new GdxRuntimeException("The saved game cannot be read", e);
		}
	}

	public SaveData getSaveData() {
		return this.saveData;
	}

	public Preferences getPreferences() {
		return this.preferences;
	}

	/**
	 * Writes the SaveData to the preferences and flushes them.
	 */
	public void save() {
		try {
			this.preferences.putString("saveData", this.mapper.writeValueAsString(this.saveData));
		} catch (JsonProcessingException e) {
			throw new GdxRuntimeException("The game cannot be saved", e);
		}
		this.preferences.flush();
	}

	public int getMusicVolume() {
		return this.preferences.getInteger("musicVolume", 10);
	}

	public void setMusicVolume(int volume) {
		this.preferences.putInteger("musicVolume", volume);
		this.preferences.flush();
	}

	public int getSfxVolume() {
		return this.preferences.getInteger("sfxVolume", 10);
	}

	public void setSfxVolume(int volume) {
		this.preferences.putInteger("sfxVolume", volume);
		this.preferences.flush();
	}

	/**
	 * In the time server's seconds; null until a daily reward has been taken.
	 */
	public Long getLastRewardTime() {
		return this.preferences.contains("lastRewardTime") ? this.preferences.getLong("lastRewardTime") : null;
	}

	public DailyRewardState getDailyRewardState() {
		return this.dailyRewardState;
	}

	/**
	 * Starts a daily reward claim: the time server's clock is read now, before the grants; null
	 * while the game has no server time.
	 */
	public void beginClaim() {
		AdsManager serverTime = this.screen.getGame().getAdsManager();
		this.claimTime = serverTime == null ? null : serverTime.getServerTime();
	}

	/**
	 * Records that the daily reward was taken at the time read by beginClaim, if one was read;
	 * save() keeps it.
	 */
	public void commitClaim() {
		if (this.claimTime != null) this.preferences.putLong("lastRewardTime", this.claimTime);
	}
}
