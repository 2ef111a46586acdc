/*
 * Binder interface through which one ad response parcel is delivered to a listener.
 */
package ads.client;

import android.os.IInterface;

public interface ResponseInfoCallback extends IInterface {
    void onAdResponse(ResponseInfoParcel adResponse);
}
