/*
 * Creates an actor from the common animation names and 0.83 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant02 extends BaseActor
{
	public CharacterVariant02(GameScreen screen)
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
			0.83f,
			0.83f
		);

		// This hitbox starts at y 0.0; its width -0.46 is minus twice x.
		setHitBox(new Rectangle(0.23f, 0.0F, -0.46f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.18f));
	}
}
