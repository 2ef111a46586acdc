// Stand-in for a Google Mobile Ads internal (R8 name kept): client utilities; B converts dp to pixels.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class yg0 {
    private yg0() {
    }

    public static int B(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
