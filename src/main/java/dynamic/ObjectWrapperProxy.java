package dynamic;

import android.os.IBinder;

/**
 * An {@link ObjectWrapper} in another process, reached through its binder.
 */
final class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder binder;

    ObjectWrapperProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
