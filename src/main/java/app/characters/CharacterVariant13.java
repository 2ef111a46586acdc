/*
 * Sets up an actor with the shared animation names and 0.88 twice, followed by its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant13 extends BaseActor
{
	public CharacterVariant13(GameScreen screen)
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
			0.88f,
			0.88f
		);

		// Width -0.56 is minus twice x 0.28.
		setHitBox(new Rectangle(0.28f, 0.1F, -0.56f, -0.19F));
		setSpriteOffset(new Vector2(-1f, -1.27f));
	}
}
