/*
 * Shared animation names with 1.02 jump scales; hit box and offset match PlayerVariantF's except
 * the hit box's second value, 0.10.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantH extends BaseActor {

    public PlayerVariantH(GameScreen game) {
        super(game,"Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 1.02f, 1.02f);
        setHitBox(new Rectangle(0.25f, 0.10f, -0.5f, -0.16f));
        setSpriteOffset(new Vector2(-1, -1.25f));
    }
}
