package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantI extends BaseActor {

    /**
     * Scale 1.16 also scales this variant's jump impulse.
     */
    public PlayerVariantI(GameScreen game) {
        super(game, "Idle","Jump", "Jump", "Attack","AttackRun", "Walk", 1.16f, 1.16f);
        setHitBox(new j2.l_2(0.25f, 0.13f, -0.5f, -0.16f));
        setSpriteOffset(new j2.m_2(-1, -1.25f));
    }
}
