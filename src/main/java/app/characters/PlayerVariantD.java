package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantD extends BaseActor {

    /**
     * Scale 1.03 also scales this variant's jump impulse.
     */
    public PlayerVariantD(GameScreen game) {
        super(game,"Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 1.03f, 1.03f);
        setHitBox(new j2.l_2(0.25f, 0.13f, -0.5f, -0.19f));
        setSpriteOffset(new j2.m_2(-1, -1.25f));
    }
}
