package app.overlay;

/**
 * The TopGradient band along the bottom edge of the level view: black at the edge, clear toward
 * the middle.
 */
public class BottomGradient extends TopGradient {

	public BottomGradient(int size, int screenWidth, int screenHeight) {
		super(size, screenHeight, false);
	}
}
