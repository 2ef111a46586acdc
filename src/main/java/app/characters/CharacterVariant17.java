package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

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
		
		// The third value is -2 × 0.24; the second (0.15) is above most variants.
		setHitBox(new FloatRect(0.24f, 0.15F, -0.48f, -0.33F));
		setSpriteOffset(new AnchorOffset(-1f, -1.56f));
	}
}
