/*
 * Creates an actor from the common animation names and 1.32 for both numbers, then sets its hitbox
 * and sprite offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant01 extends BaseActor
{
	public CharacterVariant01(GameScreen screen)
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
			1.32f,
			1.32f
		);

		// Width -0.5 is x 0.25 doubled and negated.
		setHitBox(new Rectangle(0.25f, 0.1F, -0.5f, -0.25F));
		setSpriteOffset(new Vector2(-1f, -1.4f));
	}
}
