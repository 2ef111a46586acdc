package app.characters;

import app.blocks.GameScreen;

public class PlayerVariantC extends BaseActor {

    /**
     * Scale 0.87 also scales this variant's jump impulse.
     */
    public PlayerVariantC(GameScreen game) {
        super(game, "Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 0.87f, 0.87f);
        setHitBox(new j2.l_2(0.28f, 0.1f, -0.56f, -0.19f));
        setSpriteOffset(new j2.m_2(-1, -1.29f));
    }
}
