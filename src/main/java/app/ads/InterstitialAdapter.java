/*
 * Loads and shows a full-screen interstitial. performLoad passes the unit id, the request and the
 * InterstitialListener's load callback to InterstitialAd.load. That callback later stores the
 * loaded ad through setAd, which is what show depends on.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public class InterstitialAdapter extends AdapterBase<InterstitialAd> implements IScarFullScreenAd
{
	public InterstitialAdapter(Context context, AdRequestFactory requestFactory, ScarAdMetadata adConfig, com.unity3d.scar.adapter.common.IAdsErrorHandler errorReporter, com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);

		listener = new InterstitialListener(unityListener, this);
	}

	/**
	 * Works only after a successful load has set ad. Before that, it shows nothing and sends
	 * AdNotLoadedError for this metadata to the error handler.
	 */
	@Override
	public void show(Activity activity)
	{
		// Show the interstitial ad
		if (ad != null)
			ad.show(activity);
		else
			errorReporter.handleError(com.unity3d.scar.adapter.common.GMAAdsError.AdNotLoadedError(adConfig));
	}

	@Override
	protected void performLoad(AdRequest adRequest, IScarLoadListener loadListener)
	{
		// The result comes back asynchronously through the load callback, not through a return
		// value.
		InterstitialAd.load(context, adConfig.getAdUnitId(), adRequest, ((InterstitialListener)listener).getLoadCallback());
	}
}
