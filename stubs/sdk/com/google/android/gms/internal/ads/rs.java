// Stand-in for a Google Mobile Ads internal (R8 name kept): one SDK flag and its default value.
package com.google.android.gms.internal.ads;

public final class rs<T> {
    final T defaultValue;

    public rs(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
