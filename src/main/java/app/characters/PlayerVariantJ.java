/*
 * Matches PlayerVariantF in every constructor value: shared animation names, 1.85 jump scales, the
 * same hit box and sprite offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantJ extends BaseActor {

    public PlayerVariantJ(GameScreen game) {
        super(game, "Idle","Jump", "Jump", "Attack","AttackRun", "Walk", 1.85f, 1.85f);
        setHitBox(new Rectangle(0.25f, 0.13f, -0.5f, -0.16f));
        setSpriteOffset(new Vector2(-1, -1.25f));
    }
}
