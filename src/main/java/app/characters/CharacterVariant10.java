/*
 * Creates an actor from the common animation names and 1.08 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant10 extends BaseActor
{
	public CharacterVariant10(GameScreen screen)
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

		// Height -0.4 goes with the deeper sprite offset y of -1.57.
		setHitBox(new Rectangle(0.29f, 0.1F, -0.58f, -0.4F));
		setSpriteOffset(new Vector2(-1f, -1.57f));
	}
}
