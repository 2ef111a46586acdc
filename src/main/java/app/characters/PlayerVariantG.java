/*
 * Shared animation names with jump forces scaled by 1.42, plus its own last hit box value and a
 * -1.30 vertical sprite offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantG extends BaseActor {

    public PlayerVariantG(GameScreen game) {
        super(game, "Idle","Jump", "Jump", "Attack","AttackRun", "Walk", 1.42f, 1.42f);
        setHitBox(new Rectangle(0.25f, 0.13f, -0.5f, -0.2f));
        setSpriteOffset(new Vector2(-1, -1.30f));
    }
}
