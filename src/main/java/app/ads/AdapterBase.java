/*
 * Holds the shared state of one ad placement and drives its loading. load builds a targeted
 * request from the metadata's ad string, registers the caller's load listener on the subclass's
 * listener, then hands off to performLoad. The loaded ad arrives later through setAd.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;

import ads.AdRequestFactory;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public abstract class AdapterBase<T>
{
	protected Context context;
	protected ScarAdMetadata adConfig;
	protected AdRequestFactory requestFactory;
	protected T ad;
	/**
	 * Null here; each subclass sets it in its constructor, and load dereferences it whenever a
	 * load listener is given.
	 */
	protected AdListenerBase listener;
	protected com.unity3d.scar.adapter.common.IAdsErrorHandler errorReporter;
	
	public AdapterBase(Context context, ScarAdMetadata adConfig, AdRequestFactory requestFactory, com.unity3d.scar.adapter.common.IAdsErrorHandler errorReporter)
	{
		this.context = context;
		this.adConfig = adConfig;
		this.requestFactory = requestFactory;
		this.errorReporter = errorReporter;
	}

	public void load(IScarLoadListener loadListener) 
	{	
		AdRequest adRequest = requestFactory.createTargetedRequest(adConfig.getAdString());
		
		// A null argument skips registration, so this call leaves the listener's load listener as
		// it was.
		if (loadListener != null) 
			listener.setLoadListener(loadListener);

		performLoad(adRequest, loadListener);
	}

	protected abstract void performLoad(AdRequest adRequest, IScarLoadListener loadListener);

	public void setAd(T ad) 
	{
		this.ad = ad;
	}
}
