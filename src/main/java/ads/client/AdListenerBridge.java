/*
 * Adapts binder-side ad callbacks to a FullScreenContentCallback supplied by the client. Each
 * override reads the listener once and forwards to one of its methods. When the listener is null
 * nothing happens, so a bridge built with null drops every event.
 */
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdListenerBridge extends AdCallbackStub {
    private final FullScreenContentCallback listener;

    public AdListenerBridge(FullScreenContentCallback adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onAdLoaded(ResponseInfoParcel response) {
        FullScreenContentCallback adListener = this.listener;
        if (adListener != null) {
            // The response parcel becomes an AdError, with at most one nested cause, before it is
            // forwarded. A null response throws a NullPointerException here.
            adListener.onAdFailedToShowFullScreenContent(response.toAdapterResponseInfo());
        }
    }

    @Override
    public final void onAdClicked() {
        FullScreenContentCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        FullScreenContentCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdOpened() {
        FullScreenContentCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShowedFullScreenContent();
        }
    }
}
