package k7;

/**
 * Names the contact rules compare sprites against.
 */
public class EntityTags {
	/**
	 * The sprite name of the player, whatever monster is selected.
	 */
	public static final String PLAYER_NAME = "PLAYER";
}
