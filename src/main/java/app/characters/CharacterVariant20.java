/*
 * Sets up an actor with the shared animation names and 1.78 twice, then its hitbox and sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant20 extends BaseActor
{
	public CharacterVariant20(GameScreen screen)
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
			1.78f,
			1.78f
		);
		
		// Uses the largest y and height of these variants, matched by a sprite offset y of -2.025.
		setHitBox(new Rectangle(0.25f, 0.36F, -0.5f, -0.45F));
		setSpriteOffset(new Vector2(-1f, -2.025f));
	}
}
