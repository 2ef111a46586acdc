package app.blocks;

import app.sprite.IndexedPhysicsActor;

/**
 * Bombs that are thrown in an arc (the player's bombs, the enemies' bombs): a ShotPool whose
 * sprites fall and live three seconds.
 */
public class BombPool extends ShotPool {
	private IndexedPhysicsActor thrower;

	public BombPool(GameScreen screen, GameLevelScreen level, BlockType type, int size) {
		super(screen, level, type, size, 1f, 3f);
	}

	/**
	 * The actor the next bombs come from; they take its draw order.
	 */
	public void attachActor(IndexedPhysicsActor actor) {
		this.thrower = actor;
	}

	/**
	 * Throws a bomb from (x, y) towards dir (1 right, -1 left), speedX pixels a second sideways
	 * and speedY up.
	 */
	public void launch(float x, float y, int dir, float speedX, float speedY) {
		IndexedPhysicsActor bomb = fire(x, y, dir * speedX, speedY);
		if (bomb != null && thrower != null) {
			bomb.setDrawIndex(thrower.getDrawIndex());
		}
	}
}
