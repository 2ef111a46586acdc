/*
 * Creates an actor from the common animation names and 1.39 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant17 extends BaseActor
{
	public CharacterVariant17(GameScreen screen)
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
			1.39f,
			1.39f
		);
		
		// Width -0.48 is x 0.24 doubled and negated.
		setHitBox(new Rectangle(0.24f, 0.15F, -0.48f, -0.33F));
		setSpriteOffset(new Vector2(-1f, -1.56f));
	}
}
