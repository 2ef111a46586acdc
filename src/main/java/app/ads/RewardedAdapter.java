package app.ads;

import a4.AdRequest;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.i_2;
import adapter.AdLoadListener;
import adapter.AdShowable;
import adapter.AdUnitConfig;

public class RewardedAdapter extends AdapterBase<r4.c_2> implements AdShowable
{
	public RewardedAdapter(Context context, AdRequestFactory requestFactory, AdUnitConfig adConfig, com.unity3d.scar.adapter.common.d_2 errorReporter, i_2 unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);

		listener = new RewardedListener(unityListener, this);
	}

	@Override
	public void show(Activity activity)
	{
		// The reward callback is passed on every show. A null ad, meaning none loaded yet, goes to
		// errorReporter.
		if (ad != null)
			ad.d(activity, ((RewardedListener)listener).getRewardCallback());
		else
			this.errorReporter.handleError(com.unity3d.scar.adapter.common.b_2.a(adConfig));
	}

	@Override
	protected void performLoad(AdRequest adRequest, AdLoadListener loadListener)
	{
		// The result arrives through RewardedListener's load callback, which stores the ad with
		// setAd.
		r4.c_2.b(context, adConfig.getAdUnitId(), adRequest, ((RewardedListener)listener).getLoadCallback());
	}
}
