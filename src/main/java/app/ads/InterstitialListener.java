package app.ads;

import a4.k_2;
import a4.l_2;

public class InterstitialListener extends AdListenerBase
{
	private final com.unity3d.scar.adapter.common.h_2 unityListener;
	private final InterstitialAdapter adapter;
    
    public InterstitialListener(com.unity3d.scar.adapter.common.h_2 unityListener, InterstitialAdapter adapter) 
	{
      this.unityListener = unityListener;
      this.adapter = adapter;
    }

	public k4.b_2 getLoadCallback()
	{
		return loadCallback;
	}

	private final k4.b_2 loadCallback = new k4.b_2()
	{
		// On failure setAd is not called, so any earlier ad stays in the adapter.
		@Override
		public void a(l_2 loadAdError)
		{
			super.a(loadAdError);
			unityListener.onAdFailedToLoad(loadAdError.a(), loadAdError.toString());
		}

		// Order: report loaded, attach the full-screen callback, store the ad, then notify
		// loadListener.
		@Override
		public void b(k4.a_2 ad)
		{
			super.b(ad);
			unityListener.onAdLoaded();

			// Set the fullscreen callback
			ad.c(fullScreenCallback);

			adapter.setAd(ad);

			if (loadListener != null)
				loadListener.onAdLoaded();
		}
	};

	/**
	 * One callback instance is shared by every ad this listener loads.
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
