/*
 * Shared animation names with 1.16 jump scales and the same hit box and sprite offset as
 * PlayerVariantF and PlayerVariantJ.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantI extends BaseActor {

    public PlayerVariantI(GameScreen game) {
        super(game, "Idle","Jump", "Jump", "Attack","AttackRun", "Walk", 1.16f, 1.16f);
        setHitBox(new Rectangle(0.25f, 0.13f, -0.5f, -0.16f));
        setSpriteOffset(new Vector2(-1, -1.25f));
    }
}
