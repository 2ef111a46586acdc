package interstitial;

/** Told when the user clicks an {@link InterstitialCloseButton}. */
public interface CloseListener {
  void onCloseClicked();
}
