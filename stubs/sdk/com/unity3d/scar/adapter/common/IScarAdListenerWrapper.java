// Stand-in for Unity SCAR's IScarAdListenerWrapper: full-screen ad events forwarded to Unity.
package com.unity3d.scar.adapter.common;

public interface IScarAdListenerWrapper {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
