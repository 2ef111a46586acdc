package interstitial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.yg0;

import ads.client.ClientSetup;
import ads.client.ServiceLocator;
import drawables.CloseDrawables;
import com.google.android.gms.common.util.PlatformVersion;
import services.AdServices;

/**
 * The {@link InterstitialCloseButton} is an {@link View} that can be used to show a close button
 * with a specified set of {@link CloseButtonParams} used to size the button and a
 * {@link CloseListener} used to notify of button clicks.
 */
public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
  /** Listener used to notify when the user clicks the close button. */
  private final CloseListener listener;

  /** Button that user clicks to close ad */
  private final ImageButton closeButton;

  /**
   * Creates a new {@link InterstitialCloseButton}.
   *
   * @param context The context that will be used to turn the close button into an {@link ImageButton}.
   * @param params The set of close button params to use to style buttons. @See CloseButtonParams
   * @param listener the listener to call when the close button is clicked. @See CloseListener
   */
  public InterstitialCloseButton(Context context, CloseButtonParams params, CloseListener listener) {
    // Both this frame and the inner button send clicks to onClick, so a tap on the padding outside
    // the button also closes.
    super(context);
    this.listener = listener;

    setOnClickListener(this);

    // Create and set up the close button.
    closeButton = new ImageButton(context);
    // This must run after closeButton is assigned, because updateButtonImage sets the image on
    // that field.
    updateButtonImage();
    closeButton.setBackgroundColor(Color.TRANSPARENT);
    closeButton.setOnClickListener(this);
    ClientSetup.ensureInitialized();
    int paddingLeft = yg0.B(context, params.leftPadding);
    ClientSetup.ensureInitialized();
    // Top padding is always 0, so the height below adds only the bottom padding.
    int paddingTop = yg0.B(context, 0);
    ClientSetup.ensureInitialized();
    int paddingRight = yg0.B(context, params.rightPadding);
    ClientSetup.ensureInitialized();
    int paddingBottom = yg0.B(context, params.bottomPadding);
    closeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    closeButton.setContentDescription("Interstitial close button");

    // Add the close button to the screen.
    ClientSetup.ensureInitialized();
    // Width covers the icon plus the padding on both sides. For example, size 32 with left 4 and
    // right 4 gives 40 before yg0.B.
    int width = yg0.B(context, params.size + params.leftPadding + params.rightPadding);
    ClientSetup.ensureInitialized();
    // Height covers the icon plus only the bottom padding. For example, size 32 with bottom 4
    // gives 36.
    int height = yg0.B(context, params.size + params.bottomPadding);
    addView(closeButton, new LayoutParams(width, height, Gravity.CENTER));
    rs rs = at.b1;
    long showAfter = (Long) ServiceLocator.getYsStore().a(rs);
    // With no positive delay the button keeps full alpha and is usable at once.
    if (showAfter <= 0) return;
    rs rd = at.c1;
    boolean ahowWithAnim = (Boolean) ServiceLocator.getYsStore().a(rd);
    // The animation listener is attached only when the at.c1 flag is true; otherwise the fade runs
    // with no listener.
    CloseAnimationListener animationListener = ahowWithAnim ? new CloseAnimationListener(this): null;
    // Start fully transparent and fade to opaque over showAfter milliseconds.
    closeButton.setAlpha(0.0f);
    closeButton.animate().alpha(1.0f).setDuration(showAfter).setListener(animationListener);
  }

  /**
   * Returns the close button of the given view.
   */
  static ImageButton getCloseButton(InterstitialCloseButton closeButton) {
    return closeButton.closeButton;
  }

  /**
   * Gets the Android drawable that should be used for the close button and updates the image.
   */
  private final void updateButtonImage() {
    // Any case not covered below falls back to the system btn_dialog icon: an unsupported API
    // level, an empty or "default" name, null resources, an unknown name, or a missing resource.
    rs cbim = at.a1;
    String closeButtonImage = (String) ServiceLocator.getYsStore().a(cbim);
    if (!PlatformVersion.isAtLeastLollipop() || TextUtils.isEmpty(closeButtonImage) || "default".equals(closeButtonImage)) {
      closeButton.setImageResource(android.R.drawable.btn_dialog);
      return;
    }

    Resources resources = AdServices.getResourceSource().getResources();
    if (resources == null) {
      closeButton.setImageResource(android.R.drawable.btn_dialog);
      return;
    }

    Drawable image = null;
    try {
      if ("white".equals(closeButtonImage)) {
        image = resources.getDrawable(CloseDrawables.white);
      } else if ("black".equals(closeButtonImage)) {
        image = resources.getDrawable(CloseDrawables.black);
      }
    } catch (Resources.NotFoundException e) {
      // The exception is swallowed. image stays null, so the default icon is used below.
      fh0.b("Close button resource not found, falling back to default.");
    }

    if (image == null) {
      closeButton.setImageResource(android.R.drawable.btn_dialog);
    } else {
      closeButton.setImageDrawable(image);
      // CENTER scaling is applied only to the custom drawable. The system icon keeps the button's
      // existing scale type.
      closeButton.setScaleType(ImageView.ScaleType.CENTER);
    }
  }

  /**
   * Sets whether or not the close button is hidden or shown.
   * 
   * @param hidden true if button should be hidden and false otherwise.
   */
  public final void setHidden(boolean hidden) {
    if (hidden) {
      closeButton.setVisibility(View.GONE);
      rs rs = at.b1;
      long showAfter = (Long) ServiceLocator.getYsStore().a(rs);
      // The animation is cancelled only when a fade was configured. Showing the button again does
      // not restart the fade, so alpha stays where the cancel left it.
      if (showAfter <= 0) return;
      closeButton.animate().cancel();
      closeButton.clearAnimation();
    } else {
      closeButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs code that should execute if the user clicks the button.
   */
  @Override
  public final void onClick(View v) {
    // With a null listener, clicks are ignored.
    if (listener != null) {
      listener.onCloseClicked();
    }
  }
}
