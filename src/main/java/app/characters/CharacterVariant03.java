/*
 * Sets up an actor with the shared animation names, "Jump" passed twice, and 1.72 for both numeric
 * arguments.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant03 extends BaseActor
{
	public CharacterVariant03(GameScreen screen)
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
			1.72f,
			1.72f
		);

		// Width -0.5 is minus twice x 0.25.
		setHitBox(new Rectangle(0.25f, 0.13F, -0.5f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.25f));
	}
}
