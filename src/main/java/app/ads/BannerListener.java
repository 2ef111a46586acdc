/*
 * Relays each Google Mobile Ads banner event to the same-named method on the Unity wrapper
 * listener. getListener hands out the single AdListener instance, which BannerAdapter installs on
 * its AdView.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerListener extends AdListenerBase 
{
	private final com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper unityListener;
    private final BannerAdapter bannerAdapter;

	public AdListener getListener() 
	{
		return listener;
	}

	/**
	 * The anonymous class reads unityListener and bannerAdapter only when an event fires, after
	 * the constructor has set them.
	 */
	private final AdListener listener = new AdListener()
	{
		@Override
		public void onAdClicked() 
		{
			super.onAdClicked();
			unityListener.onAdClicked();
		}

		@Override
		public void onAdOpened() 
		{
			super.onAdOpened();
			unityListener.onAdOpened();
		}

		@Override
		public void onAdImpression() 
		{
			super.onAdImpression();
			unityListener.onAdImpression();
		}

		@Override
		public void onAdClosed() 
		{
			super.onAdClosed();
			unityListener.onAdClosed();
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) 
		{
			// The banner view is pulled out of its container first, then the wrapper gets the
			// error code and message.
			super.onAdFailedToLoad(loadAdError);
			bannerAdapter.removeBanner();
			unityListener.onAdFailedToLoad(loadAdError.getCode(),loadAdError.getMessage());
		}

		@Override
		public void onAdLoaded() 
		{
			super.onAdLoaded();
			unityListener.onAdLoaded();
		}
	};
	
    public BannerListener(com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper unityListener, BannerAdapter bannerAdapter) 
	{
      this.unityListener = unityListener;
      this.bannerAdapter = bannerAdapter;
    }
}
