/*
 * Loads and shows a rewarded ad. performLoad starts RewardedAd.load with the RewardedListener's
 * load callback, which stores the ad through setAd. show passes the listener's reward callback
 * along with the activity, so the wrapper learns when the user earns the reward.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public class RewardedAdapter extends AdapterBase<RewardedAd> implements IScarFullScreenAd
{
	public RewardedAdapter(Context context, AdRequestFactory requestFactory, ScarAdMetadata adConfig, com.unity3d.scar.adapter.common.IAdsErrorHandler errorReporter, IScarRewardedAdListenerWrapper unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);

		listener = new RewardedListener(unityListener, this);
	}

	@Override
	public void show(Activity activity)
	{
		// Without a loaded ad, AdNotLoadedError for this metadata goes to the error handler and
		// nothing is shown.
		if (ad != null)
			ad.show(activity, ((RewardedListener)listener).getRewardCallback());
		else
			this.errorReporter.handleError(com.unity3d.scar.adapter.common.GMAAdsError.AdNotLoadedError(adConfig));
	}

	@Override
	protected void performLoad(AdRequest adRequest, IScarLoadListener loadListener)
	{
		// The outcome arrives asynchronously through the load callback.
		RewardedAd.load(context, adConfig.getAdUnitId(), adRequest, ((RewardedListener)listener).getLoadCallback());
	}
}
