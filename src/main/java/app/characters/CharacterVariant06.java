/*
 * Creates an actor from the common animation names and 1.0 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant06 extends BaseActor
{
	public CharacterVariant06(GameScreen screen)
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
			1.0f,
			1.0f
		);

		// Same hitbox as CharacterVariant07, but with a sprite offset y of -1.4 instead of -1.42.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new Vector2(-1f, -1.4f));
	}
}
