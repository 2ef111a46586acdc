package ads.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.scar.adapter.common.m_2;

import ads.AdRequestFactory;
import ads.config.AdConfig;
import ads.unit.AdLoadListener;
import ads.unit.AdUnitConfig;
import ads.wrapper.AdWrapper;
import app.ads.BannerAdapter;
import app.ads.InterstitialAdapter;
import app.ads.RewardedAdapter;

public class ScarAdapter extends k_2 {

    private AdRequestFactory sdkAdapter;

    public ScarAdapter(d_2<m_2> scarListener, String appID) {
        super(scarListener);
        // appID goes into the one AdConfig behind sdkAdapter, and every adapter built here shares
        // it.
        sdkAdapter = new AdRequestFactory(new AdConfig(appID));

        // The wrapper receives the same request factory as the banner, rewarded and interstitial
        // adapters.
        this.a = new AdWrapper(sdkAdapter);
    }

    @Override
    public void c(final Context cWrapper, final RelativeLayout bannerContainer, final AdUnitConfig adUnitData, final int width, final int height,
                  final g_2 bannerListener) {

        // Banners load with a null listener, so unlike rewarded and interstitial ads they are
        // never put into b.
        final BannerAdapter adapter = new BannerAdapter(cWrapper, bannerContainer, sdkAdapter, adUnitData, width, height, d, bannerListener);
        l_2.a(new Runnable() {
            @Override
            public void run() {
                adapter.load(null);
            }
        });
    }


    @Override
    public void d(final Context cWrapper, final AdUnitConfig adUnitData,final i_2 someListener) {

        // A new adapter is built per call. All of them share sdkAdapter and d.
        final RewardedAdapter adapter = new RewardedAdapter(cWrapper, sdkAdapter, adUnitData, d, someListener);
        l_2.a(new Runnable() {
            @Override
            public void run() {
                adapter.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The adapter is stored under the ad unit id only after onAdLoaded fires.
                        // A load that never completes leaves nothing in b.
                        b.put(adUnitData.getId(),adapter);
                    }
                });
            }
        });
    }

    @Override
    public void e(final Context cWrapper, final AdUnitConfig adUnitData,final h_2 someListener) {

        final InterstitialAdapter adapter = new InterstitialAdapter(cWrapper, sdkAdapter, adUnitData, d, someListener);
        l_2.a(new Runnable() {
            @Override
            public void run() {
                adapter.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        b.put(adUnitData.getId(), adapter);
                    }
                });
            }
        });


    }
}
