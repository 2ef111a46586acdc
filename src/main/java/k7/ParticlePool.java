package k7;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import app.blocks.BlockType;
import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;

/**
 * A pool of small effect sprites (sparks, dust, stars, hearts, coins...). Each spawn throws one
 * free particle from a point: it flies sideways at its speed, rises, falls back and fades out over
 * its time. The level draws the pool every frame. The pools of pickups (coins, hearts, keys, meat,
 * magnets) also drop loot: a pickup of their type that becomes a level body.
 */
public class ParticlePool extends GameBase {
	private final GameScreen screen;
	private final BlockType type;
	private final Array<IndexedPhysicsActor> particles = new Array<IndexedPhysicsActor>();
	private final Array<float[]> drops = new Array<float[]>();
	private final float[] velocityX, velocityY, life, age;
	private final boolean[] alive;

	public ParticlePool(GameScreen screen, BlockType type, int size) {
		this.screen = screen;
		this.type = type;
		velocityX = new float[size];
		velocityY = new float[size];
		life = new float[size];
		age = new float[size];
		alive = new boolean[size];
		for (int i = 0; i < size; i++) {
			IndexedPhysicsActor particle = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
			particle.moveBy(0.02f, 0.02f);
			particles.add(particle);
		}
	}

	/**
	 * Throws one particle from (x, y): speed is the sideways speed in pixels a frame (its sign is
	 * the direction), time its life in frames (oneShot: an effect). Without oneShot it is a drop:
	 * a pickup of the pool's type whose lower left corner is (x, y), thrown once speed * 10 pixels
	 * a second sideways and time * 10 up; it falls and lies until the contact rules collect it.
	 */
	public void spawnEffect(float x, float y, int speed, float time, boolean oneShot) {
		if (!oneShot) {
			// Drops come from contacts, while the world steps and no body can be made: the pickup
			// is made on the pool's next draw.
			drops.add(new float[] {x, y, speed, time});
			return;
		}
		for (int i = 0; i < particles.size; i++) {
			if (!alive[i]) {
				alive[i] = true;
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
	 * Makes the pickups dropped since the last frame, moves the living particles by one step of
	 * delta (0 while the level stands still) and draws them.
	 */
	public void draw(Batch batch, float delta) {
		for (float[] drop : drops) {
			throwPickup(drop[0], drop[1], drop[2], drop[3]);
		}
		drops.clear();
		float frames = delta * 60f;
		for (int i = 0; i < particles.size; i++) {
			if (!alive[i]) continue;
			IndexedPhysicsActor particle = particles.get(i);
			age[i] += frames;
			if (age[i] >= life[i]) {
				alive[i] = false;
				continue;
			}
			velocityY[i] -= 0.5f * frames;
			particle.setPositionX(particle.getPositionX() + velocityX[i] * frames);
			particle.setPositionY(particle.getPositionY() + velocityY[i] * frames);
			particle.setSpriteRegion(1f, 1f, 1f, 1f - age[i] / life[i]);
			particle.draw(batch);
		}
		batch.setColor(1f, 1f, 1f, 1f);
	}

	/**
	 * A pickup of the pool's type as the maps have them (the loader's sprite, the maps' pickup
	 * size, a box body that falls, does not turn and does not bounce), thrown from (x, y) at
	 * (speedX, speedY) * 10 pixels a second and added to the level's bodies, which draw it and
	 * whose contact rules collect it.
	 */
	private void throwPickup(float x, float y, float speedX, float speedY) {
		GameLevelScreen level = screen.getLevelScreen();
		IndexedPhysicsActor pickup = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
		pickup.moveBy(0.03f, 0.05f);
		pickup.setLabel("BOX");
		pickup.setCollidable(true);
		pickup.setScaleY(1f);
		pickup.setTintScale(0f);
		pickup.setPositionX(x);
		pickup.setPositionY(y);
		screen.getAssets().getMelriBex().attachBody(level.getPhysicsWorld(), pickup);
		pickup.getPhysicsBody().setLinearVelocity(speedX / 10f, speedY / 10f);
		level.getBodies().add(pickup);
	}
}
