// Stand-in for a Google Mobile Ads internal (R8 name kept): the SDK logger; b logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class fh0 {
    private fh0() {
    }

    public static void b(String message) {
        Log.e("Ads", message);
    }
}
