package ads.client;

/**
 * Forwards binder ad callbacks to the listener; each method does nothing when the listener is
 * null.
 */
public final class AdListenerBridge extends AdCallbackStub {
    private final a4.k_2 listener;

    public AdListenerBridge(a4.k_2 adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onAdLoaded(ResponseInfoParcel response) {
        a4.k_2 adListener = this.listener;
        if (adListener != null) {
            // The listener receives converted response info holding at most one nested adapter
            // response.
            adListener.c(response.toAdapterResponseInfo());
        }
    }

    @Override
    public final void onAdClicked() {
        a4.k_2 adListener = this.listener;
        if (adListener != null) {
            adListener.a();
        }
    }

    @Override
    public final void onAdClosed() {
        a4.k_2 adListener = this.listener;
        if (adListener != null) {
            adListener.b();
        }
    }

    @Override
    public final void onAdOpened() {
        a4.k_2 adListener = this.listener;
        if (adListener != null) {
            adListener.d();
        }
    }

    @Override
    public final void onAdImpression() {
        a4.k_2 adListener = this.listener;
        if (adListener != null) {
            adListener.e();
        }
    }
}
