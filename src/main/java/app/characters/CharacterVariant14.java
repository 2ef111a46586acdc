package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant14 extends BaseActor
{
	public CharacterVariant14(GameScreen screen)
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
			1.37f,
			1.37f
		);

		// Same hit box and offset as CharacterVariant16; only the super scale values differ.
		setHitBox(new FloatRect(0.25f, 0.13F, -0.5f, -0.16F));
		setSpriteOffset(new AnchorOffset(-1f, -1.28f));
	}
}
