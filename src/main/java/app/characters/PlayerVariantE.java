/*
 * Shared animation names and 0.87 jump scales, with the most negative vertical sprite offset of
 * these variants (-1.43) and its own hit box.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantE extends BaseActor {

    public PlayerVariantE(GameScreen game) {
        super(game, "Idle", "Jump", "Jump","Attack","AttackRun", "Walk", 0.87f, 0.87f);
        setHitBox(new Rectangle(0.23f, 0.1f, -0.46f, -0.28f));
        setSpriteOffset(new Vector2(-1, -1.43f));
    }
}
