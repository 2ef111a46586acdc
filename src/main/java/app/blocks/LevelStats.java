package app.blocks;

import com.badlogic.gdx.Gdx;

/**
 * The run statistics recorded when a level ends (the flag, the EN32 marker): the collected
 * counts of the last record, and flags that switch recording off.
 */
public class LevelStats {
	private int flags;
	private String playerName;
	private final int[] values = new int[8];

	public boolean isFlagSet(int flag) {
		return (this.flags & (1 << flag)) != 0;
	}

	public void setFlag(int flag, boolean on) {
		this.flags = on ? this.flags | (1 << flag) : this.flags & ~(1 << flag);
	}

	/**
	 * Keeps the counts of one finished run: stars, hearts, lives, coins, score, keys, magnets and
	 * ammo.
	 */
	public void recordEvent(String playerName, int stars, int hearts, int lives, int coins, int score, int keys, int magnets, int ammo) {
		this.playerName = playerName;
		this.values[0] = stars;
		this.values[1] = hearts;
		this.values[2] = lives;
		this.values[3] = coins;
		this.values[4] = score;
		this.values[5] = keys;
		this.values[6] = magnets;
		this.values[7] = ammo;
		Gdx.app.log("stats", playerName + " stars " + stars + " coins " + coins + " score " + score);
	}
}
