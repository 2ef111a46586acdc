package jalmevex;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * {@link AdIdService} is the interface exposed by the remote Android Advertising Service. This
 * interface may be used to retrieve limit-ad-tracking, and the Advertising ID.
 */
public interface AdIdService
    extends IInterface {

  /**
   * Gets the Advertising ID.
   *
   * @throws RemoteException when there is a problem communicating with underlying binder.
   * @return the Advertising ID.
   */
  public abstract String getId()
      throws RemoteException;

  /**
   * Sends the limit-ad-tracking request.
   *
   * @param optOut the user's opt-out preference.
   * @throws RemoteException when there is a problem communicating with underlying binder.
   * @return the boolean reply of the service.
   */
  public abstract boolean setAdTrackingLimited(boolean optOut)
      throws RemoteException;

  /**
   * Returns whether or not this user has limited ad tracking.
   *
   * @throws RemoteException when there is a problem communicating with underlying binder.
   * @return true if this user has limited ad tracking and false otherwise.
   */
  public abstract boolean isAdTrackingLimited()
      throws RemoteException;
}
