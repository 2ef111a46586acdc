/*
 * Creates an actor from the common animation names and 0.86 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant12 extends BaseActor
{
	public CharacterVariant12(GameScreen screen)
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
			0.86f,
			0.86f
		);

		// Width -0.58 is x 0.29 doubled and negated.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.3f));
	}
}
