package widgets;

/**
 * A mutable layout box: a position and a size, with a scale applied to the size. getWidth and
 * getHeight return the scaled size, and the centre follows it.
 */
public class Rectangle {
	private float x;
	private float y;
	private float width;
	private float height;
	private float scale = 1f;

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width * scale;
	}

	public float getHeight() {
		return height * scale;
	}

	public float getCenterX() {
		return x + getWidth() * 0.5f;
	}

	public float getCenterY() {
		return y + getHeight() * 0.5f;
	}
}
