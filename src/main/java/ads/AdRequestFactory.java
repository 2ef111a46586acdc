/*
 * Builds Google Mobile Ads requests from a held RequestExtras. Each request comes from newBuilder,
 * so all carry the same request agent and AdMob extras; the targeted variant also sets an ad
 * string.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

import com.google.ads.mediation.admob.AdMobAdapter;

import com.unity3d.scar.adapter.common.requests.RequestExtras;

public class AdRequestFactory {
    private RequestExtras adConfig;

    public AdRequestFactory(RequestExtras adConfig) {
        this.adConfig = adConfig;
    }

    public AdRequest createRequest() {
        return newBuilder().build();
    }
    
    public AdRequest createTargetedRequest(String adString) {
		return newBuilder().setAdString(adString).build();
	}

	/**
	 * Request agent is the config's version name; the extras bundle is keyed to AdMobAdapter so
	 * that adapter receives it.
	 */
	public AdRequest.Builder newBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(adConfig.getVersionName())
                .addNetworkExtrasBundle(AdMobAdapter.class, adConfig.getExtras());
    }
}
