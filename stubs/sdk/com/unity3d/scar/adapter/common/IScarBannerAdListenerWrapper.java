// Stand-in for Unity SCAR's IScarBannerAdListenerWrapper: banner events forwarded to Unity.
package com.unity3d.scar.adapter.common;

public interface IScarBannerAdListenerWrapper {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
