package jalmevex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link AdIdProxy} is the {@link AdIdService} proxy implementation that is used to access the
 * remote Android Advertising Service.
 */
public final class AdIdProxy extends AdIdBinderBase
    implements AdIdService {
  /**
   * Creates a new {@link AdIdProxy}.
   *
   * @param binder the {@link IBinder} that is being proxied.
   */
  AdIdProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean setAdTrackingLimited(boolean optOut) throws RemoteException {
    // Transaction codes 1, 2 and 6 must match the remote service's numbering.
    int code = 2;
    Parcel requestParcel = obtainRequestParcel();
    ParcelBooleans.write(requestParcel, true);
    Parcel replyParcel = transactAndRead(code, requestParcel);
    boolean adTrackingLimited = ParcelBooleans.read(replyParcel);
    // The reply is recycled only after its value has been read out.
    replyParcel.recycle();
    return adTrackingLimited;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getId()
      throws RemoteException {
    int code = 1;
    Parcel requestParcel = obtainRequestParcel();
    Parcel replyParcel = transactAndRead(code, requestParcel);
    // The service may write a null string, and it is returned as is.
    String id = replyParcel.readString();
    replyParcel.recycle();
    return id;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean isAdTrackingLimited()
      throws RemoteException {
    int code = 6;
    Parcel requestParcel = obtainRequestParcel();
    Parcel replyParcel = transactAndRead(code, requestParcel);
    boolean adTrackingLimited = ParcelBooleans.read(replyParcel);
    replyParcel.recycle();
    return adTrackingLimited;
  }
}
