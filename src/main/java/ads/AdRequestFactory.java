package ads;

import a4.AdRequest;

import com.google.ads.mediation.admob.AdMobAdapter;

import adconfig.AdConfig;

public class AdRequestFactory {
    private AdConfig adConfig;

    public AdRequestFactory(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public AdRequest createRequest() {
        return newBuilder().c();
    }
    
    public AdRequest createTargetedRequest(String contentUrl) {
		return newBuilder().d(contentUrl).c();
	}

	/**
	 * Every call starts a fresh builder with the configured request option and AdMob network
	 * extras.
	 */
	public AdRequest.Builder newBuilder() {
        return new AdRequest.Builder()
                .e(adConfig.getRequestOption())
                .b((Class<Object>) (Class) AdMobAdapter.class, adConfig.getNetworkExtras());
    }
}
