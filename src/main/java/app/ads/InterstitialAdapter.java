package app.ads;

import a4.AdRequest;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestFactory;
import adapter.AdLoadListener;
import adapter.AdShowable;
import adapter.AdUnitConfig;

public class InterstitialAdapter extends AdapterBase<k4.a_2> implements AdShowable
{
	public InterstitialAdapter(Context context, AdRequestFactory requestFactory, AdUnitConfig adConfig, com.unity3d.scar.adapter.common.d_2 errorReporter, com.unity3d.scar.adapter.common.h_2 unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);

		listener = new InterstitialListener(unityListener, this);
	}

	/**
	 * Until the load callback stores an ad through setAd, ad is null and show reports an error
	 * instead.
	 */
	@Override
	public void show(Activity activity)
	{
		// Show the interstitial ad
		if (ad != null)
			ad.e(activity);
		else
			errorReporter.handleError(com.unity3d.scar.adapter.common.b_2.a(adConfig));
	}

	@Override
	protected void performLoad(AdRequest adRequest, AdLoadListener loadListener)
	{
		// The outcome comes back through InterstitialListener's load callback, which calls setAd.
		k4.a_2.b(context, adConfig.getAdUnitId(), adRequest, ((InterstitialListener)listener).getLoadCallback());
	}
}
