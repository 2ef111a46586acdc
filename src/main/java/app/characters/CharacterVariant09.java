/*
 * Sets up an actor with the shared animation names and 0.97 twice, followed by its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant09 extends BaseActor 
{
	public CharacterVariant09(GameScreen screen)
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
			0.97f,
			0.97f
		);

		// Like CharacterVariant07's hitbox except that y is 0.07 rather than 0.1.
		setHitBox(new Rectangle(0.29f, 0.07F, -0.58f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.42f));
	}
}
