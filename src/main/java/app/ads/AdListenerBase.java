package app.ads;

import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

/**
 * Base of the SCAR ad listeners: holds the load listener that is told once an ad has loaded.
 */
public abstract class AdListenerBase
{
	protected IScarLoadListener loadListener;

	public void setLoadListener(IScarLoadListener loadListener)
	{
		this.loadListener = loadListener;
	}
}
