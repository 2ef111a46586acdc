package app.ads;

import a4.AdRequest;

import android.content.Context;

import ads.AdRequestFactory;
import adapter.AdLoadListener;
import adapter.AdUnitConfig;

/**
 * Subclasses must assign listener in their constructor, because load dereferences it whenever a
 * load listener is given.
 */
public abstract class AdapterBase<T>
{
	protected Context context;
	protected AdUnitConfig adConfig;
	protected AdRequestFactory requestFactory;
	protected T ad;
	protected AdListenerBase listener;
	protected com.unity3d.scar.adapter.common.d_2 errorReporter;
	
	public AdapterBase(Context context, AdUnitConfig adConfig, AdRequestFactory requestFactory, com.unity3d.scar.adapter.common.d_2 errorReporter)
	{
		this.context = context;
		this.adConfig = adConfig;
		this.requestFactory = requestFactory;
		this.errorReporter = errorReporter;
	}

	public void load(AdLoadListener loadListener) 
	{	
		AdRequest adRequest = requestFactory.createTargetedRequest(adConfig.getRequestData());
		
		// A null loadListener skips this call, and performLoad still runs with null.
		if (loadListener != null) 
			listener.setLoadListener(loadListener);

		performLoad(adRequest, loadListener);
	}

	protected abstract void performLoad(AdRequest adRequest, AdLoadListener loadListener);

	public void setAd(T ad) 
	{
		this.ad = ad;
	}
}
