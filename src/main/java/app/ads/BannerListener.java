package app.ads;

import a4.l_2;

public class BannerListener extends AdListenerBase 
{
	private final com.unity3d.scar.adapter.common.g_2 unityListener;
    private final BannerAdapter bannerAdapter;

	public a4.d_2 getListener() 
	{
		return listener;
	}

	/**
	 * Each override calls super first, then forwards the event to unityListener.
	 */
	private final a4.d_2 listener = new a4.d_2()
	{
		@Override
		public void onAdClicked() 
		{
			super.onAdClicked();
			unityListener.onAdClicked();
		}

		@Override
		public void m() 
		{
			super.m();
			unityListener.onAdOpened();
		}

		@Override
		public void h() 
		{
			super.h();
			unityListener.onAdImpression();
		}

		@Override
		public void d() 
		{
			super.d();
			unityListener.onAdClosed();
		}

		// The banner is taken out of its container before the failure is reported, so a later load
		// can add it again.
		@Override
		public void e(l_2 loadAdError) 
		{
			super.e(loadAdError);
			bannerAdapter.removeBanner();
			unityListener.onAdFailedToLoad(loadAdError.a(),loadAdError.c());
		}

		@Override
		public void i() 
		{
			super.i();
			unityListener.onAdLoaded();
		}
	};
	
    public BannerListener(com.unity3d.scar.adapter.common.g_2 unityListener, BannerAdapter bannerAdapter) 
	{
      this.unityListener = unityListener;
      this.bannerAdapter = bannerAdapter;
    }
}
