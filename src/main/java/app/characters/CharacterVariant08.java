package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant08 extends BaseActor
{
	public CharacterVariant08(GameScreen screen)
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

		setHitBox(new FloatRect(0.23f, 0.1F, -0.46f, -0.16F));
		setSpriteOffset(new AnchorOffset(-1f, -1.25f));
	}
}
