// Stand-in for a Google Mobile Ads internal (R8 name kept): the flags of the ad overlay's close button.
package com.google.android.gms.internal.ads;

public final class at {
    private at() {
    }

    /** Close button image: "default", "white" or "black". */
    public static final rs<String> a1 = new rs<>("default");
    /** Close button fade-in duration in milliseconds; 0 shows it at once. */
    public static final rs<Long> b1 = new rs<>(0L);
    /** Whether the fade-in gets its animation listener. */
    public static final rs<Boolean> c1 = new rs<>(false);
}
