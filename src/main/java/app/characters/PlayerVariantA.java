/*
 * Builds a base actor with the shared animation names and a 0.87 force scale for both jumps, then
 * sets its own hit box and sprite offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantA extends BaseActor {

    public PlayerVariantA(GameScreen game) {
        super(game, "Idle", "Jump", "Jump", "Attack", "AttackRun", "Walk", 0.87f, 0.87f);
        setHitBox(new Rectangle(0.28f, 0.1f, -0.56f, -0.14f));
        setSpriteOffset(new Vector2(-1, -1.22f));
    }
}
