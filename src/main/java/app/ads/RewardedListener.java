package app.ads;

import a4.k_2;
import a4.l_2;
import a4.q_2;

import com.unity3d.scar.adapter.common.i_2;

public class RewardedListener extends AdListenerBase
{
	private final i_2 unityListener;
	private final RewardedAdapter adapter;

    public RewardedListener(i_2 unityListener, RewardedAdapter rewardedAdapter)
	{
      this.unityListener = unityListener;
      adapter = rewardedAdapter;
    }

	public r4.d_2 getLoadCallback()
	{
		return loadCallback;
	}

	public q_2 getRewardCallback()
	{
		return rewardCallback;
	}

	private final r4.d_2 loadCallback = new r4.d_2()
	{
		// A failed load leaves any previously stored rewarded ad in the adapter.
		@Override
		public void a(l_2 loadAdError)
		{
			super.a(loadAdError);
			unityListener.onAdFailedToLoad(loadAdError.a(), loadAdError.toString());
		}

		@Override
		public void b(r4.c_2 rewardedAd)
		{
			// The full-screen callback is set before setAd, so show never sees an ad without it;
			// loadListener is told last.
			super.b(rewardedAd);
			unityListener.onAdLoaded();

			rewardedAd.c(fullScreenCallback);
			adapter.setAd(rewardedAd);

			if (loadListener != null)
				loadListener.onAdLoaded();
		}
	};

	/**
	 * The reward item is not read; only the earned-reward event is forwarded.
	 */
	private final q_2 rewardCallback = new q_2()
	{
		@Override
		public void d(r4.b_2 item)
		{
			unityListener.onUserEarnedReward();
		}
	};

	/**
	 * One callback instance is shared across all rewarded ads this listener loads.
	 */
	private final k_2 fullScreenCallback = new k_2()
	{
		@Override
		public void a()
		{
			super.a();
			unityListener.onAdClicked();
		}

		@Override
		public void b()
		{
			super.b();
			unityListener.onAdClosed();
		}

		@Override
		public void c(a4.a_2 adError)
		{
			super.c(adError);
			unityListener.onAdFailedToShow(adError.a(), adError.toString());
		}

		@Override
		public void d()
		{
			super.d();
			unityListener.onAdImpression();
		}

		@Override
		public void e()
		{
			super.e();
			unityListener.onAdOpened();
		}
	};
}
