package ads.client;

import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.mw;

/**
 * A no-op {@link mw} implementation.
 */
public final class NoOpCallbacks extends mw {

    @Override
    public final void c() {

    }

    @Override
    public final synchronized void v4(g5.a_2 wrapper) {

    }

    /**
     * Returns null instead of a wrapper, so callers must handle a null result; the other overrides
     * ignore their arguments.
     */
    @Override
    public final g5.a_2 w(String str) {
        return null;
    }

    @Override
    public final void J0(g5.a_2 objectWrapper) {

    }

    @Override
    public final void L5(g5.a_2 objectWrapper) {

    }

    @Override
    public final void V4(gw callback) {

    }

    @Override
    public final void o1(String str, g5.a_2 objectWrapper) {

    }

    @Override
    public final void m2(g5.a_2 objectWrapper) {

    }

    @Override
    public final void q4(g5.a_2 objectWrapper, int dur) {

    }

}
