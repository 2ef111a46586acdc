package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant13 extends BaseActor
{
	public CharacterVariant13(GameScreen screen)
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
			0.88f,
			0.88f
		);

		// The third value is -2 × 0.28; the x offset is -1 as in every variant.
		setHitBox(new FloatRect(0.28f, 0.1F, -0.56f, -0.19F));
		setSpriteOffset(new AnchorOffset(-1f, -1.27f));
	}
}
