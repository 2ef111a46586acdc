/*
 * Sets up an actor with the shared animation names and 1.74 twice, followed by its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant22 extends BaseActor
{
	public CharacterVariant22(GameScreen screen)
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
			1.74f,
			1.74f
		);
		
		// Width -0.5 is x 0.25 doubled and negated.
		setHitBox(new Rectangle(0.25f, 0.13F, -0.5f, -0.14F));
		setSpriteOffset(new Vector2(-1f, -1.28f));
	}
}
