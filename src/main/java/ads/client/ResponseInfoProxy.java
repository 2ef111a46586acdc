package ads.client;

import android.os.IBinder;

/**
 * A {@link ResponseInfoInterface} in another process, reached through its binder.
 */
final class ResponseInfoProxy implements ResponseInfoInterface {
    private final IBinder binder;

    ResponseInfoProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
