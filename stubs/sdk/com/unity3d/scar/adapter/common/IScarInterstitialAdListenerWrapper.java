// Stand-in for Unity SCAR's IScarInterstitialAdListenerWrapper: interstitial events forwarded to Unity.
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper extends IScarAdListenerWrapper {
}
