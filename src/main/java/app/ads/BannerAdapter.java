package app.ads;

import a4.AdRequest;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdRequestFactory;
import adapter.AdLoadListener;
import adapter.AdUnitConfig;

public class BannerAdapter extends AdapterBase<a4.h_2>
{	
	private a4.h_2 bannerView;
	private RelativeLayout adContainer;
	private int adWidth;
	private int adHeight;
	
	public BannerAdapter(Context context, RelativeLayout adContainer, AdRequestFactory requestFactory, AdUnitConfig adConfig, int adWidth, int adHeight, com.unity3d.scar.adapter.common.d_2 errorReporter, com.unity3d.scar.adapter.common.g_2 unityListener)
	{
		super(context, adConfig, requestFactory, errorReporter);
		
		this.adContainer = adContainer;
		this.adWidth = adWidth;
		this.adHeight = adHeight;
		
		// One banner view is made per adapter and reused by every load.
		bannerView = new a4.h_2(context);
		listener = new BannerListener(unityListener, this);
	}
	
	public void removeBanner()
	{
		// This is also called on load failure. Missing container or view makes it a no-op.
		if (adContainer == null || bannerView == null)
			return;

		adContainer.removeView(bannerView);
	}

	@Override
	protected void performLoad(AdRequest adRequest, AdLoadListener loadListener)
	{
		// With no container or view, nothing is requested and no callback ever fires.
		if (adContainer == null || bannerView == null)
			return;

		// The same view is added on each load, and addView throws if that view still has a parent,
		// so removeBanner must run before a reload.
		adContainer.addView(bannerView);

		bannerView.setAdSize(new a4.g_2(adWidth, adHeight));
		bannerView.setAdUnitId(adConfig.getAdUnitId());
		bannerView.setAdListener(((BannerListener)listener).getListener());
		bannerView.c(adRequest);
	}
}
