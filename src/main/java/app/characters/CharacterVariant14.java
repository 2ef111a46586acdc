/*
 * Creates an actor from the common animation names and 1.37 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant14 extends BaseActor
{
	public CharacterVariant14(GameScreen screen)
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
			1.37f,
			1.37f
		);

		// CharacterVariant16 uses this same hitbox and offset with a different size pair.
		setHitBox(new Rectangle(0.25f, 0.13F, -0.5f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.28f));
	}
}
