// Stand-in for Unity SCAR's ScarAdapterBase: the base of a SCAR adapter, holding its signals collector, loaded ads and error handler.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;

import java.util.HashMap;
import java.util.Map;

public abstract class ScarAdapterBase {
    protected ISignalsCollector _signalCollector;
    protected Map<String, IScarFullScreenAd> _loadedAds = new HashMap<>();
    protected IAdsErrorHandler<WebViewAdsError> _adsErrorHandler;

    public ScarAdapterBase(IAdsErrorHandler<WebViewAdsError> adsErrorHandler) {
        _adsErrorHandler = adsErrorHandler;
    }

    public abstract void loadBannerAd(Context context, RelativeLayout bannerView, ScarAdMetadata scarAdMetadata, int width, int height, IScarBannerAdListenerWrapper adListenerWrapper);

    public abstract void loadRewardedAd(Context context, ScarAdMetadata scarAdMetadata, IScarRewardedAdListenerWrapper adListenerWrapper);

    public abstract void loadInterstitialAd(Context context, ScarAdMetadata scarAdMetadata, IScarInterstitialAdListenerWrapper adListenerWrapper);
}
