// Stand-in for a Google Mobile Ads internal (R8 name kept): AIDL parcel helpers; c() checks a call's data was all read.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class yk {
    private yk() {
    }

    public static void c(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
