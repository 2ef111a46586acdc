package jalmevex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link AdIdBinderBase} is the {@link IInterface} proxy implementation that is used to access the
 * remote Android Advertising Service.
 */
public class AdIdBinderBase implements IInterface {
  /** The underlying {@link IBinder} that is being proxied. */
  private final IBinder binder;

  /** The descriptor that is used as the binder interface is written. */
  private final String descriptor;

  /**
   * Creates a new {@link AdIdBinderBase}.
   *
   * @param binder the {@link IBinder} that is being proxied.
   * @param descriptor the {@link String} descriptor of the binder; the advertising ID service
   *     descriptor is always used instead.
   */
  protected AdIdBinderBase(IBinder binder, String descriptor) {
    this.binder = binder;
    // The descriptor argument is not stored; every request is tagged with this fixed service
    // descriptor.
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  /**
   * Transacts with the underlying binder and returns a {@link Parcel} that can be read or recycled.
   *
   * @param code the request code that is being transacted with the underlying binder.
   * @param parcel the {@link Parcel} to transact with the underlying binder.
   * @return a {@link Parcel} reply object.
   */
  protected final Parcel transactAndRead(int code, Parcel parcel)
      throws RemoteException {
    // The caller owns the returned reply and must recycle it. The request parcel is always
    // recycled here, so the caller must not touch it after this call.
    Parcel reply = Parcel.obtain();
    try {
      // Flags 0 makes this a two-way call that waits for the reply.
      this.binder.transact(code, parcel, reply, 0);
      // This rethrows any exception the remote side wrote into the reply before its result.
      reply.readException();
    } catch (RuntimeException e) {
      // On a runtime failure the reply is recycled before rethrowing, so nothing is returned to
      // the caller.
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }

    return reply;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  /**
   * Creates a new {@link Parcel} object for a request to the underlying binder.
   */
  protected final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The interface token must come first, before any arguments, so the remote side can check it.
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }
}
