// Stand-in for Google Mobile Ads' close button drawable ids (named as the first commit names them): no such drawables ship here, so both are 0, no resource.
package drawables;

public final class CloseDrawables {
    public static final int white = 0;
    public static final int black = 0;

    private CloseDrawables() {
    }
}
