package ads.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.Utils;
import com.unity3d.scar.adapter.common.WebViewAdsError;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.requests.RequestExtras;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import ads.wrapper.AdWrapper;
import app.ads.BannerAdapter;
import app.ads.InterstitialAdapter;
import app.ads.RewardedAdapter;

public class ScarAdapter extends ScarAdapterBase {

    private AdRequestFactory sdkAdapter;

    public ScarAdapter(IAdsErrorHandler<WebViewAdsError> scarListener, String appID) {
        super(scarListener);
        // appID goes into the one RequestExtras behind sdkAdapter, and every adapter built here shares
        // it.
        sdkAdapter = new AdRequestFactory(new RequestExtras(appID));

        // The wrapper receives the same request factory as the banner, rewarded and interstitial
        // adapters.
        this._signalCollector = new AdWrapper(sdkAdapter);
    }

    @Override
    public void loadBannerAd(final Context cWrapper, final RelativeLayout bannerContainer, final ScarAdMetadata adUnitData, final int width, final int height,
                  final IScarBannerAdListenerWrapper bannerListener) {

        // Banners load with a null listener, so unlike rewarded and interstitial ads they are
        // never put into _loadedAds.
        final BannerAdapter adapter = new BannerAdapter(cWrapper, bannerContainer, sdkAdapter, adUnitData, width, height, _adsErrorHandler, bannerListener);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.load(null);
            }
        });
    }


    @Override
    public void loadRewardedAd(final Context cWrapper, final ScarAdMetadata adUnitData,final IScarRewardedAdListenerWrapper someListener) {

        // A new adapter is built per call. All of them share sdkAdapter and _adsErrorHandler.
        final RewardedAdapter adapter = new RewardedAdapter(cWrapper, sdkAdapter, adUnitData, _adsErrorHandler, someListener);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.load(new IScarLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The adapter is stored under the ad unit id only after onAdLoaded fires.
                        // A load that never completes leaves nothing in _loadedAds.
                        _loadedAds.put(adUnitData.getPlacementId(),adapter);
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitialAd(final Context cWrapper, final ScarAdMetadata adUnitData,final IScarInterstitialAdListenerWrapper someListener) {

        final InterstitialAdapter adapter = new InterstitialAdapter(cWrapper, sdkAdapter, adUnitData, _adsErrorHandler, someListener);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.load(new IScarLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        _loadedAds.put(adUnitData.getPlacementId(), adapter);
                    }
                });
            }
        });


    }
}
