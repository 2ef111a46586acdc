/*
 * Sets up an actor with the shared animation names and 1.65 twice, followed by its own hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant05 extends BaseActor
{
	public CharacterVariant05(GameScreen screen)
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
			1.65f,
			1.65f
		);

		// Width -0.5 is minus twice x 0.25.
		setHitBox(new Rectangle(0.25f, 0.13F, -0.5f, -0.2F));
		setSpriteOffset(new Vector2(-1f, -1.28f));
	}
}
