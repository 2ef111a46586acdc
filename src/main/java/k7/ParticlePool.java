package k7;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;

/**
 * A pool of small effect sprites (sparks, dust, stars, hearts, coins...). Each spawn throws one
 * free particle from a point: it flies sideways at its speed, rises, falls back and fades out over
 * its time. The level draws the pool every frame.
 */
public class ParticlePool extends GameBase {
	private final Array<IndexedPhysicsActor> particles = new Array<IndexedPhysicsActor>();
	private final float[] velocityX, velocityY, life, age;
	private final boolean[] alive, once;

	public ParticlePool(GameScreen screen, BlockType type, int size) {
		velocityX = new float[size];
		velocityY = new float[size];
		life = new float[size];
		age = new float[size];
		alive = new boolean[size];
		once = new boolean[size];
		for (int i = 0; i < size; i++) {
			IndexedPhysicsActor particle = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
			particle.moveBy(0.02f, 0.02f);
			particles.add(particle);
		}
	}

	/**
	 * Throws one particle from (x, y): speed is the sideways speed in pixels a frame (its sign is
	 * the direction), time its life in frames; oneShot frees it when its life ends, otherwise it
	 * is thrown again from the same point.
	 */
	public void spawnEffect(float x, float y, int speed, float time, boolean oneShot) {
		for (int i = 0; i < particles.size; i++) {
			if (!alive[i]) {
				alive[i] = true;
				once[i] = oneShot;
				age[i] = 0f;
				life[i] = Math.max(time, 1f);
				velocityX[i] = speed * 0.3f;
				velocityY[i] = Math.abs(speed) * 0.6f + 4f;
				particles.get(i).setPositionX(x);
				particles.get(i).setPositionY(y);
				return;
			}
		}
	}

	/**
	 * Moves the living particles by one step of delta (0 while the level stands still) and draws
	 * them.
	 */
	public void draw(Batch batch, float delta) {
		float frames = delta * 60f;
		for (int i = 0; i < particles.size; i++) {
			if (!alive[i]) continue;
			IndexedPhysicsActor particle = particles.get(i);
			age[i] += frames;
			if (age[i] >= life[i]) {
				if (once[i]) {
					alive[i] = false;
					continue;
				}
				age[i] = 0f;
			}
			velocityY[i] -= 0.5f * frames;
			particle.setPositionX(particle.getPositionX() + velocityX[i] * frames);
			particle.setPositionY(particle.getPositionY() + velocityY[i] * frames);
			particle.setSpriteRegion(1f, 1f, 1f, 1f - age[i] / life[i]);
			particle.draw(batch);
		}
		batch.setColor(1f, 1f, 1f, 1f);
	}
}
