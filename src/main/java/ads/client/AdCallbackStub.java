package ads.client;

import com.google.android.gms.internal.ads.xk;

/**
 * Binder stub of the full-screen ad callback; the subclass handles each callback.
 */
public abstract class AdCallbackStub extends xk {
    public AdCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    public abstract void onAdLoaded(ResponseInfoParcel response);

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdOpened();

    public abstract void onAdImpression();
}
