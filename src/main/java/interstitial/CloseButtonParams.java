package interstitial;

/**
 * The size of the close icon and the padding around it, in dp, used by an
 * {@link InterstitialCloseButton}.
 */
public final class CloseButtonParams {
  public final int size;
  public final int leftPadding;
  public final int rightPadding;
  public final int bottomPadding;

  public CloseButtonParams(int size, int leftPadding, int rightPadding, int bottomPadding) {
    this.size = size;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
    this.bottomPadding = bottomPadding;
  }
}
