package app.items;

import app.blocks.BlockType;

/**
 * Item ids the level drawing treats apart: BONUS is the id of the player's actor (GREENMON, the
 * name the contact rules use for the player), which is drawn at its own draw index.
 */
public class ItemCategory {
	public static final int BONUS = BlockType.GREENMON.getId();
}
