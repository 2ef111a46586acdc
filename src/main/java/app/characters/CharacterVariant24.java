/*
 * Sets up an actor with the shared animation names and 1.08 twice, then its hitbox and sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant24 extends BaseActor
{
	public CharacterVariant24(GameScreen screen)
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
			1.08f,
			1.08f
		);
		
		// Same hitbox and offset as CharacterVariant07 and CharacterVariant25.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.42f));
	}
}
