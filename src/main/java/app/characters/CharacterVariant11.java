/*
 * Sets up an actor with the shared animation names and 0.8 twice, then its hitbox and sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant11 extends BaseActor 
{
	public CharacterVariant11(GameScreen screen)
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
			0.8f,
			0.8f
		);

		// Width -0.7 is minus twice x 0.35.
		setHitBox(new Rectangle(0.35f, 0.1F, -0.7f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.42f));
	}
}
