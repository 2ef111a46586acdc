/*
 * Creates an actor from the common animation names and 1.3 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant25 extends BaseActor
{
	public CharacterVariant25(GameScreen screen)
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
			1.3f,
			1.3f
		);
		
		// Matches CharacterVariant07 and CharacterVariant24 exactly; only the 1.3 pair sets it
		// apart.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.42f));
	}
}
