package app.characters;

import app.blocks.GameScreen;
import geometry.AnchorOffset;
import geometry.FloatRect;

public class CharacterVariant10 extends BaseActor
{
	public CharacterVariant10(GameScreen screen)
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

		// The third value is -2 × 0.29; the fourth (-0.4) pairs with the lower -1.57 offset.
		setHitBox(new FloatRect(0.29f, 0.1F, -0.58f, -0.4F));
		setSpriteOffset(new AnchorOffset(-1f, -1.57f));
	}
}
