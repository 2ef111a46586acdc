/*
 * Sets up an actor with the shared animation names and 0.98 twice, followed by its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant18 extends BaseActor
{
	public CharacterVariant18(GameScreen screen)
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
			0.98f,
			0.98f
		);
		
		// Width -0.48 is minus twice x 0.24.
		setHitBox(new Rectangle(0.24f, 0.1F, -0.48f, -0.25F));
		setSpriteOffset(new Vector2(-1f, -1.32f));
	}
}
