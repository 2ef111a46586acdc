package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends app events to an {@link AppEventListener} in another process.
 */
final class AppEventListenerProxy implements AppEventListener {
    private final IBinder binder;

    AppEventListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onAppEvent(String name, String info) {
        // Code 1 with the two strings in this order is what AppEventListenerStub reads.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAppEventListener");
            data.writeString(name);
            data.writeString(info);
            binder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
