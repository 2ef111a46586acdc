package app.blocks;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;

import app.sprite.IndexedPhysicsActor;

/**
 * Bombs that are thrown in an arc (the player's bombs, the enemies' bombs): a ShotPool whose
 * sprites fall and go off after three seconds. The blast of the player's bombs (BOMBA) kills the
 * enemies near it; the blast of an enemy's bomb costs the player a life when near.
 */
public class BombPool extends ShotPool {
	private final BlockType type;
	private IndexedPhysicsActor thrower;

	public BombPool(GameScreen screen, GameLevelScreen level, BlockType type, int size) {
		super(screen, level, type, size, 1f, 3f);
		this.type = type;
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

	@Override
	public void update(float delta) {
		for (int i = 0; i < shots.size; i++) {
			if (age[i] < lifeTime && age[i] + delta >= lifeTime) explode(shots.get(i));
		}
		super.update(delta);
	}

	/**
	 * The blast reaches a tenth of the screen's width from the bomb's centre; it hits the bodies
	 * whose bounds it touches.
	 */
	private void explode(IndexedPhysicsActor bomb) {
		float x = bomb.getPositionX() + bomb.getRenderedX() / 2f, y = bomb.getPositionY() + bomb.getRenderedY() / 2f;
		Circle blast = new Circle(x, y, getScreenWidth() * 0.1f);
		GameLevelScreen level = game.getLevelScreen();
		game.getEffectPlayer().playSound(21);
		level.getBgEffect().placeAt(x - level.getBgEffect().getWidth() / 2f, y - level.getBgEffect().getHeight() / 2f);
		if (type != BlockType.BOMBA) {
			if (Intersector.overlaps(blast, level.getPlayer().getLayerBounds())) level.loseLife(1, true);
			return;
		}
		for (IndexedPhysicsActor body : level.getBodies()) {
			String tags = body.getText();
			if (!body.isHidden() && tags != null && (tags.contains("PATROL") || tags.contains("WALK") || tags.contains("FOLLOW"))
					&& Intersector.overlaps(blast, body.getLayerBounds())) {
				body.setHidden(true);
				level.getContactHandler().applyScore(body);
			}
		}
	}
}
