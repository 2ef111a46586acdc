package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant18 extends BaseActor
{
	public CharacterVariant18(GameScreen screen)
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
			0.98f,
			0.98f
		);
		
		// The third value is minus twice the first: 0.24 gives -0.48.
		setHitBox(new FloatRect(0.24f, 0.1F, -0.48f, -0.25F));
		setSpriteOffset(new AnchorOffset(-1f, -1.32f));
	}
}
