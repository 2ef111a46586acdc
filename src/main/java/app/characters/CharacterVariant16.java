/*
 * Sets up an actor with the shared animation names and 1.85 twice, then its hitbox and sprite
 * offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CharacterVariant16 extends BaseActor
{
	public CharacterVariant16(GameScreen screen)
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
			1.85f,
			1.85f
		);
		
		// Same hitbox and offset as CharacterVariant14; only the 1.85 pair differs.
		setHitBox(new Rectangle(0.25f, 0.13F, -0.5f, -0.16F));
		setSpriteOffset(new Vector2(-1f, -1.28f));
	}
}
