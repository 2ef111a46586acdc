// Stand-in for a Google Mobile Ads internal (R8 name kept): the flag store; with no server to override them, flags keep their defaults.
package com.google.android.gms.internal.ads;

public final class ys {
    public <T> T a(rs<T> flag) {
        return flag.defaultValue;
    }
}
