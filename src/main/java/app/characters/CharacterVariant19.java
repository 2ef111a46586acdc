/*
 * Creates an actor from the common animation names and 1.0 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant19 extends BaseActor
{
	public CharacterVariant19(GameScreen screen)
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
		
		// This hitbox starts at y 0.0; its width -0.6 is minus twice x.
		setHitBox(new Rectangle(0.3f, 0.0F, -0.6f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.18f));
	}
}
