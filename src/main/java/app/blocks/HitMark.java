package app.blocks;

import com.badlogic.gdx.graphics.g2d.Batch;

import app.sprite.IndexedPhysicsActor;

/**
 * The mark shown where a hit lands: one sprite, placed by its lower left corner, shown for a short
 * time and fading out.
 */
public class HitMark extends GameBase {
	private final IndexedPhysicsActor sprite;
	private final float duration;
	private float time;

	public HitMark(GameScreen screen, BlockType type, float duration) {
		this.sprite = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
		this.sprite.moveBy(0.05f, 0.05f);
		this.duration = duration;
		this.time = duration;
	}

	public void placeAt(float x, float y) {
		this.sprite.setPositionX(x);
		this.sprite.setPositionY(y);
		this.time = 0f;
	}

	public float getWidth() {
		return this.sprite.getRenderedX();
	}

	public float getHeight() {
		return this.sprite.getRenderedY();
	}

	/**
	 * Draws the mark while it lasts, advancing it by delta.
	 */
	public void draw(Batch batch, float delta) {
		if (this.time >= this.duration) return;
		this.time += delta;
		this.sprite.setSpriteRegion(1f, 1f, 1f, Math.max(0f, 1f - this.time / this.duration));
		this.sprite.draw(batch);
		batch.setColor(1f, 1f, 1f, 1f);
	}
}
