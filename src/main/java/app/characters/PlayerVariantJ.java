package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantJ extends BaseActor {

    /**
     * Scale 1.85 also scales this variant's jump impulse.
     */
    public PlayerVariantJ(GameScreen game) {
        super(game, "Idle","Jump", "Jump", "Attack","AttackRun", "Walk", 1.85f, 1.85f);
        setHitBox(new j2.l_2(0.25f, 0.13f, -0.5f, -0.16f));
        setSpriteOffset(new j2.m_2(-1, -1.25f));
    }
}
