/*
 * Receives app events over a binder. asInterface gives callers the local listener when one lives
 * in the same process, and wraps the binder in a proxy otherwise. T5 unpacks incoming transaction
 * 1 into an onAppEvent call on the subclass.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.yk;

public abstract class AppEventListenerStub extends xk implements AppEventListener {
    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    public static AppEventListener asInterface(IBinder binder) {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        return queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(binder);
    }

    @Override
    protected final boolean T5(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled. The two strings are read in the order they were written, and any
        // other code returns false so the transaction is reported as not consumed here.
        if (code == 1) {
            String readString = data.readString();
            String readString2 = data.readString();
            yk.c(data);
            onAppEvent(readString, readString2);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
