package interstitial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the close button's fade-in: a fade cut short leaves the button fully opaque, so it is
 * never stuck half visible once shown again.
 */
final class CloseAnimationListener extends AnimatorListenerAdapter {
  private final InterstitialCloseButton view;

  CloseAnimationListener(InterstitialCloseButton view) {
    this.view = view;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    InterstitialCloseButton.getCloseButton(view).setAlpha(1.0f);
  }
}
