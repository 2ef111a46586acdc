package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant07 extends BaseActor
{
	public CharacterVariant07(GameScreen screen)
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

		// Same hit box as CharacterVariant06; only the sprite y offset differs (-1.42).
		setHitBox(new FloatRect(0.29f, 0.1F, -0.58f, -0.3F));
		setSpriteOffset(new AnchorOffset(-1f, -1.42f));
	}
}
