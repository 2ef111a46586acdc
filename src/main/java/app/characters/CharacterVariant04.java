/*
 * Creates an actor from the common animation names and 0.82 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant04 extends BaseActor
{
	public CharacterVariant04(GameScreen screen)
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
			0.82f,
			0.82f
		);

		// Width -0.62 is x 0.31 doubled and negated.
		setHitBox(new Rectangle(0.31f, 0.1F, -0.62f, -0.29F));
		setSpriteOffset(new Vector2(-1f, -1.37f));
	}
}
