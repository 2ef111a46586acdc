/*
 * Turns Google Mobile Ads interstitial callbacks into calls on the Unity wrapper listener. The
 * load callback reports success or failure, attaches the full-screen callback to the loaded ad,
 * gives the ad to the adapter and then notifies any load listener. The full-screen callback
 * reports showing as opened, dismissal as closed, and also forwards clicks, impressions and show
 * failures.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialListener extends AdListenerBase
{
	private final com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper unityListener;
	private final InterstitialAdapter adapter;
    
    public InterstitialListener(com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper unityListener, InterstitialAdapter adapter) 
	{
      this.unityListener = unityListener;
      this.adapter = adapter;
    }

	public InterstitialAdLoadCallback getLoadCallback()
	{
		return loadCallback;
	}

	private final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback()
	{
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError)
		{
			super.onAdFailedToLoad(loadAdError);
			// The wrapper receives the error code and the whole error's toString as its message
			// text.
			unityListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
		}

		@Override
		public void onAdLoaded(InterstitialAd ad)
		{
			super.onAdLoaded(ad);
			unityListener.onAdLoaded();

			// Set the fullscreen callback
			ad.setFullScreenContentCallback(fullScreenCallback);

			adapter.setAd(ad);

			// loadListener is inherited from AdListenerBase; the check matters because
			// AdapterBase.load registers one only when a listener is given.
			if (loadListener != null)
				loadListener.onAdLoaded();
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
