/*
 * Bridges Google Mobile Ads rewarded-ad callbacks to the Unity wrapper listener through three
 * callback objects, each created once per listener. The load callback is passed to
 * RewardedAd.load, the reward callback to show, and the full-screen callback is attached to each
 * loaded ad. On success, loading reports to the wrapper, wires the full-screen callback, hands the
 * ad to the adapter and then tells any registered load listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

public class RewardedListener extends AdListenerBase
{
	private final IScarRewardedAdListenerWrapper unityListener;
	private final RewardedAdapter adapter;

    public RewardedListener(IScarRewardedAdListenerWrapper unityListener, RewardedAdapter rewardedAdapter)
	{
      this.unityListener = unityListener;
      adapter = rewardedAdapter;
    }

	public RewardedAdLoadCallback getLoadCallback()
	{
		return loadCallback;
	}

	public OnUserEarnedRewardListener getRewardCallback()
	{
		return rewardCallback;
	}

	private final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback()
	{
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError)
		{
			super.onAdFailedToLoad(loadAdError);
			// The code goes to the wrapper together with the whole error's toString, not only its
			// message.
			unityListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
		}

		@Override
		public void onAdLoaded(RewardedAd rewardedAd)
		{
			super.onAdLoaded(rewardedAd);
			unityListener.onAdLoaded();

			// Attached before setAd, so an ad handed to the adapter here already forwards its show
			// events.
			rewardedAd.setFullScreenContentCallback(fullScreenCallback);
			adapter.setAd(rewardedAd);

			// Null when AdapterBase.load was called without a load listener, since it registers
			// one only when given.
			if (loadListener != null)
				loadListener.onAdLoaded();
		}
	};

	private final OnUserEarnedRewardListener rewardCallback = new OnUserEarnedRewardListener()
	{
		@Override
		public void onUserEarnedReward(RewardItem item)
		{
			// The RewardItem's type and amount are dropped; the wrapper learns only that a reward
			// was earned.
			unityListener.onUserEarnedReward();
		}
	};

	private final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback()
	{
		@Override
		public void onAdClicked()
		{
			super.onAdClicked();
			unityListener.onAdClicked();
		}

		@Override
		public void onAdDismissedFullScreenContent()
		{
			// Dismissal maps to onAdClosed, and showing the content maps to onAdOpened below.
			super.onAdDismissedFullScreenContent();
			unityListener.onAdClosed();
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError)
		{
			super.onAdFailedToShowFullScreenContent(adError);
			unityListener.onAdFailedToShow(adError.getCode(), adError.toString());
		}

		@Override
		public void onAdImpression()
		{
			super.onAdImpression();
			unityListener.onAdImpression();
		}

		@Override
		public void onAdShowedFullScreenContent()
		{
			super.onAdShowedFullScreenContent();
			unityListener.onAdOpened();
		}
	};
}
