// Stand-in for a Google Mobile Ads internal (R8 name kept): the media content binder handed to a native ad view delegate.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface gw extends IInterface {
}
