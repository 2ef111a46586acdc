/*
 * Sets up an actor with the shared animation names and 1.02 twice, then its hitbox and sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant07 extends BaseActor
{
	public CharacterVariant07(GameScreen screen)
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
			1.02f,
			1.02f
		);

		// CharacterVariant24 and CharacterVariant25 use this exact hitbox and offset.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.42f));
	}
}
