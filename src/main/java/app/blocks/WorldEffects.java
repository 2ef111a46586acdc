package app.blocks;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import app.owner.ActorOwner;
import app.sprite.GameSprite;
import app.sprite.IndexedPhysicsActor;

/**
 * Blasts in the level (an exploding event, a broken asteroid): a sprite of the blasting actor's
 * type shown over its bounds, fading out for half a second.
 */
public class WorldEffects extends GameBase {
	private final GameScreen screen;
	private final Array<IndexedPhysicsActor> blasts = new Array<IndexedPhysicsActor>();
	private final Array<Float> ages = new Array<Float>();

	public WorldEffects(GameScreen screen) {
		this.screen = screen;
	}

	public void spawnBlast(Rectangle bounds, ActorOwner owner) {
		IndexedPhysicsActor blast = (IndexedPhysicsActor) this.screen.getAssets().getMelriBex().create(owner);
		blast.moveBy(bounds.width / GameSprite.unitWidthScale, bounds.height / GameSprite.unitHeightScale);
		blast.setPositionX(bounds.x);
		blast.setPositionY(bounds.y);
		this.blasts.add(blast);
		this.ages.add(0f);
	}

	/**
	 * Draws the blasts, advancing them by delta; finished ones are dropped.
	 */
	public void draw(Batch batch, float delta) {
		for (int i = this.blasts.size - 1; i >= 0; i--) {
			float age = this.ages.get(i) + delta;
			if (age >= 0.5f) {
				this.blasts.removeIndex(i);
				this.ages.removeIndex(i);
				continue;
			}
			this.ages.set(i, age);
			this.blasts.get(i).setSpriteRegion(1f, 1f, 1f, 1f - age / 0.5f);
			this.blasts.get(i).draw(batch);
		}
		batch.setColor(1f, 1f, 1f, 1f);
	}
}
