package app.blocks;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import app.sprite.IndexedPhysicsActor;

/**
 * Shots that fly straight (the player's shots, the shooters' shots): a few sprites of one type
 * with bodies in the level's world, parked out of the level until spawned. A shot lives two
 * seconds; the contact rules mark it hidden once it has hit.
 */
public class ShotPool extends GameBase {
	protected final Array<IndexedPhysicsActor> shots = new Array<IndexedPhysicsActor>();
	protected final float[] age;
	protected final float lifeTime;

	public ShotPool(GameScreen screen, GameLevelScreen level, BlockType type, int size) {
		this(screen, level, type, size, 0f, 2f);
	}

	protected ShotPool(GameScreen screen, GameLevelScreen level, BlockType type, int size, float gravityScale, float lifeTime) {
		this.age = new float[size];
		this.lifeTime = lifeTime;
		for (int i = 0; i < size; i++) {
			IndexedPhysicsActor shot = (IndexedPhysicsActor) screen.getAssets().getMelriBex().create(type);
			shot.moveBy(0.025f, 0.025f);
			shot.setLabel("BOX");
			shot.setCollidable(true);
			shot.setSpeedMultiplier(1f);
			shot.setScaleY(gravityScale);
			shot.setPosition(-10f, -10f);
			screen.getAssets().getMelriBex().attachBody(level.getPhysicsWorld(), shot);
			if (shot.getPhysicsBody() != null) {
				shot.getPhysicsBody().setBullet(true);
				shot.getPhysicsBody().setActive(false);
			}
			shot.setHidden(true);
			age[i] = lifeTime;
			shots.add(shot);
		}
	}

	/**
	 * Fires a shot from (x, y) in direction dir (1 right, -1 left) at speed, a fraction of the
	 * screen width a frame.
	 */
	public void spawn(float x, float y, int dir, float speed) {
		fire(x, y, dir * speed * getScreenWidth() * 60f, 0f);
	}

	/**
	 * True while a shot is in flight (the callers throw one at a time: the throw waits for it).
	 */
	public boolean isAvailable() {
		for (int i = 0; i < shots.size; i++) {
			if (age[i] < lifeTime) return true;
		}
		return false;
	}

	/**
	 * Puts a free shot at (x, y) moving at (velocityX, velocityY) pixels a second.
	 */
	protected IndexedPhysicsActor fire(float x, float y, float velocityX, float velocityY) {
		for (int i = 0; i < shots.size; i++) {
			IndexedPhysicsActor shot = shots.get(i);
			if (age[i] >= lifeTime && shot.getPhysicsBody() != null) {
				age[i] = 0f;
				shot.setHidden(false);
				shot.setActive(true);
				shot.setFlippedX(velocityX > 0);
				shot.setPositionX(x - shot.getRenderedX() / 2f);
				shot.setPositionY(y - shot.getRenderedY() / 2f);
				shot.getPhysicsBody().setActive(true);
				shot.getPhysicsBody().setTransform(x / 100f, y / 100f, 0f);
				shot.getPhysicsBody().setLinearVelocity(velocityX / 100f, velocityY / 100f);
				shot.getPhysicsBody().setAwake(true);
				return shot;
			}
		}
		return null;
	}

	/**
	 * Ages the shots in flight, which follow their bodies; a spent or used shot is parked again.
	 * The shots are not level bodies: the player's own bombs and eggs are no pickups.
	 */
	public void update(float delta) {
		for (int i = 0; i < shots.size; i++) {
			if (age[i] >= lifeTime) continue;
			age[i] += delta;
			IndexedPhysicsActor shot = shots.get(i);
			shot.setTargetFrame(100f, 0f, 0f, getSpeedFactor(), enableSmoothMotion);
			if (age[i] >= lifeTime || shot.isHidden()) {
				age[i] = lifeTime;
				shot.setHidden(true);
				shot.getPhysicsBody().setLinearVelocity(0f, 0f);
				shot.getPhysicsBody().setTransform(-10f, -10f, 0f);
				shot.getPhysicsBody().setActive(false);
				shot.setPositionX(-1000f);
				shot.setPositionY(-1000f);
			}
		}
	}

	/**
	 * Draws the shots in flight.
	 */
	public void draw(Batch batch) {
		for (int i = 0; i < shots.size; i++) {
			if (age[i] < lifeTime) shots.get(i).draw(batch);
		}
	}
}
