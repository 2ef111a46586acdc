package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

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
		
		// Same hit box and offset as CharacterVariant24; only the super values (1.3) differ.
		setHitBox(new FloatRect(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new AnchorOffset(-1f, -1.42f));
	}
}
