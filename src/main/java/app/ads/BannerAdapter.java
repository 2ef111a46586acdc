/*
 * Shows a banner ad inside a caller-supplied layout. The constructor creates the AdView and a
 * BannerListener pointing back to this adapter. performLoad attaches the view, sizes it, sets the
 * unit id and listener, and starts the request. removeBanner detaches the view again, which the
 * listener does when loading fails.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public class BannerAdapter extends AdapterBase<AdView>
{	
	private AdView bannerView;
	private RelativeLayout adContainer;
	private int adWidth;
	private int adHeight;
	
	public BannerAdapter(Context context, RelativeLayout adContainer, AdRequestFactory requestFactory, ScarAdMetadata adConfig, int adWidth, int adHeight, com.unity3d.scar.adapter.common.IAdsErrorHandler errorReporter, com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);
		
		this.adContainer = adContainer;
		this.adWidth = adWidth;
		this.adHeight = adHeight;
		
		bannerView = new AdView(context);
		listener = new BannerListener(unityListener, this);
	}
	
	public void removeBanner()
	{
		if (adContainer == null || bannerView == null)
			return;

		adContainer.removeView(bannerView);
	}

	@Override
	protected void performLoad(AdRequest adRequest, IScarLoadListener loadListener)
	{
		// Without a container, load does nothing: no view is added and no request is made.
		if (adContainer == null || bannerView == null)
			return;

		// The view is added before the request, so a failed load leaves it in the layout until
		// removeBanner runs.
		adContainer.addView(bannerView);

		bannerView.setAdSize(new AdSize(adWidth, adHeight));
		bannerView.setAdUnitId(adConfig.getAdUnitId());
		bannerView.setAdListener(((BannerListener)listener).getListener());
		bannerView.loadAd(adRequest);
	}
}
