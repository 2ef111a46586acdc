package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantH extends BaseActor {

    /**
     * Scale 1.02 also scales this variant's jump impulse.
     */
    public PlayerVariantH(GameScreen game) {
        super(game,"Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 1.02f, 1.02f);
        setHitBox(new j2.l_2(0.25f, 0.10f, -0.5f, -0.16f));
        setSpriteOffset(new j2.m_2(-1, -1.25f));
    }
}
