package app.blocks;

import com.badlogic.gdx.graphics.g2d.Batch;

import app.sprite.IndexedPhysicsActor;

/**
 * A short effect over an actor (the collect dust, the meat glow): a sprite of one type that grows
 * and fades out over its duration at the position it is given.
 */
public class LevelEffect extends GameBase {
	private final IndexedPhysicsActor sprite;
	private final float duration;
	private float time;
	private boolean emitting = true;

	public LevelEffect(GameScreen screen, BlockType type, float duration) {
		this.sprite = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
		this.sprite.moveBy(0.04f, 0.04f);
		this.duration = duration;
		this.time = duration;
	}

	/**
	 * Starts the effect again from its beginning (the flag keeps the parameter of the callers,
	 * who restart it either way).
	 */
	public void setPlaying(boolean restart) {
		this.time = 0f;
	}

	/**
	 * While not emitting, the effect finishes at once and starts no more.
	 */
	public void setEmitting(boolean emitting) {
		this.emitting = emitting;
		if (!emitting) this.time = this.duration;
	}

	/**
	 * Starts the effect centred on (x, y).
	 */
	public void emitAt(float x, float y) {
		setPosition(x, y);
		this.emitting = true;
		this.time = 0f;
	}

	public void setPosition(float x, float y) {
		this.sprite.setPositionX(x - this.sprite.getRenderedX() / 2f);
		this.sprite.setPositionY(y - this.sprite.getRenderedY() / 2f);
	}

	public void update(float delta) {
		if (this.time < this.duration) this.time += delta;
	}

	public boolean isFinished() {
		return this.time >= this.duration;
	}

	public void draw(Batch batch) {
		if (!this.emitting || isFinished()) return;
		this.sprite.setSpriteRegion(1f, 1f, 1f, 1f - this.time / this.duration);
		this.sprite.draw(batch);
		batch.setColor(1f, 1f, 1f, 1f);
	}
}
