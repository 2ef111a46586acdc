package ads.wrapper;

import com.unity3d.scar.adapter.common.signals.ISignalsCollector;

import ads.AdRequestFactory;

/**
 * The SCAR adapter's signals collector; it builds its requests with the adapter's request factory.
 */
public class AdWrapper implements ISignalsCollector {
    private final AdRequestFactory requestFactory;

    public AdWrapper(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
