/*
 * Creates an actor from the common animation names and 1.0 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant08 extends BaseActor
{
	public CharacterVariant08(GameScreen screen)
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

		// Width -0.46 is x 0.23 doubled and negated.
		setHitBox(new Rectangle(0.23f, 0.1F, -0.46f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.25f));
	}
}
