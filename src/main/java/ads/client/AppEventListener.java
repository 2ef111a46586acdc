package ads.client;

import android.os.IInterface;

/**
 * Binder interface that receives app events (a name and its data) sent by an ad.
 */
public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String info);
}
