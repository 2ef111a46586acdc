/*
 * Creates an actor from the shared animation names and 1.0 twice, setting no hitbox or sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;

public class CharacterVariant15 extends BaseActor
{
	public CharacterVariant15(GameScreen screen)
	{
		super
		(
			screen,
			
			"Idle",
			"Jump",
			"Jump",
			"Attack",
			"AttackRun",
			"Walk",
			1.0f,
			1.0f
		);
	}
}
