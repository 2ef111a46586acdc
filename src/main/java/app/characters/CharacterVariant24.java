package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant24 extends BaseActor
{
	public CharacterVariant24(GameScreen screen)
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
		
		// Same hit box and offset as CharacterVariant07, with different super values (1.08).
		setHitBox(new FloatRect(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new AnchorOffset(-1f, -1.42f));
	}
}
