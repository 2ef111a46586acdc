package app.overlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A black band along the top edge of the level view that fades to clear toward the middle. The
 * level renderer (RewardAdScreen) draws it outside its batch, over the level.
 */
public class TopGradient {
	private final ShapeRenderer shapes = new ShapeRenderer();
	private final Color edge = new Color(0, 0, 0, 1);
	private final Color clear = new Color(0, 0, 0, 0);
	private final float heightRatio;
	private final boolean top;

	/**
	 * size is the band height in screen pixels at the given screen size.
	 */
	public TopGradient(int size, int screenWidth, int screenHeight) {
		this(size, screenHeight, true);
	}

	protected TopGradient(int size, int screenHeight, boolean top) {
		this.heightRatio = screenHeight > 0 ? (float) size / screenHeight : 0f;
		this.top = top;
	}

	/**
	 * Draws the band in the camera's view, so it follows the camera and its zoom.
	 */
	public void draw(Camera camera) {
		float zoom = camera instanceof OrthographicCamera ? ((OrthographicCamera) camera).zoom : 1f;
		float width = camera.viewportWidth * zoom;
		float height = camera.viewportHeight * zoom;
		float left = camera.position.x - width / 2f;
		float bandHeight = height * heightRatio;
		float bottom = top ? camera.position.y + height / 2f - bandHeight : camera.position.y - height / 2f;
		Color lower = top ? clear : edge;
		Color upper = top ? edge : clear;
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapes.setProjectionMatrix(camera.combined);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.rect(left, bottom, width, bandHeight, lower, lower, upper, upper);
		shapes.end();
	}
}
