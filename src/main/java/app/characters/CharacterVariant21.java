/*
 * Creates an actor from the common animation names and 1.02 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant21 extends BaseActor
{
	public CharacterVariant21(GameScreen screen)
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
		
		// This hitbox starts at y 0.0; its width -0.56 is minus twice x.
		setHitBox(new Rectangle(0.28f, 0.0F, -0.56f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.2f));
	}
}
