package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantB extends BaseActor {

    /**
     * Scale 1.03 also scales this variant's jump impulse.
     */
    public PlayerVariantB(GameScreen game) {
        super(game,"Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 1.03f, 1.03f);
        setHitBox(new j2.l_2(0.24f, 0, -0.48f, -0.25f));
        setSpriteOffset(new j2.m_2(-1, -1.35f));
    }
}
