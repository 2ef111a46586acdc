/*
 * Creates an actor from the common animation names and 1.2 for both numbers, then its hitbox and
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant23 extends BaseActor
{
	public CharacterVariant23(GameScreen screen)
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
			1.2f,
			1.2f
		);
		
		// This hitbox starts at y 0.0; its width -0.7 is minus twice x.
		setHitBox(new Rectangle(0.35f, 0.0F, -0.7f, -0.37F));
		setSpriteOffset(new Vector2(-1f, -1.25f));
	}
}
