package ads.client;

import android.os.IInterface;

/**
 * Binder interface of an ad response's details.
 */
public interface ResponseInfoInterface extends IInterface {
}
