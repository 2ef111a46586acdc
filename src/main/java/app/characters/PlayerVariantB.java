/*
 * Same shared animation names as the other variants, with both jump forces scaled by 1.03 and this
 * variant's own hit box and sprite offset.
 */
package app.characters;

import app.blocks.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PlayerVariantB extends BaseActor {

    public PlayerVariantB(GameScreen game) {
        super(game,"Idle", "Jump", "Jump", "Attack","AttackRun", "Walk", 1.03f, 1.03f);
        setHitBox(new Rectangle(0.24f, 0, -0.48f, -0.25f));
        setSpriteOffset(new Vector2(-1, -1.35f));
    }
}
