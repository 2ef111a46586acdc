/*
 * Satisfies the mw contract with empty bodies, so callers can hold a non-null instance that
 * ignores every call. The only value it ever produces is the null returned from w.
 */
package ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.mw;

/**
 * A no-op {@link mw} implementation.
 */
public final class NoOpCallbacks extends mw {

    @Override
    public final void c() {

    }

    /**
     * The method is synchronized even though its body is empty, so each call still takes this
     * object's monitor.
     */
    @Override
    public final synchronized void v4(IObjectWrapper wrapper) {

    }

    @Override
    public final IObjectWrapper w(String str) {
        return null;
    }

    @Override
    public final void J0(IObjectWrapper objectWrapper) {

    }

    @Override
    public final void L5(IObjectWrapper objectWrapper) {

    }

    @Override
    public final void V4(gw callback) {

    }

    @Override
    public final void o1(String str, IObjectWrapper objectWrapper) {

    }

    @Override
    public final void m2(IObjectWrapper objectWrapper) {

    }

    @Override
    public final void q4(IObjectWrapper objectWrapper, int dur) {

    }

}
