// Stand-in for a Google Mobile Ads internal (R8 name kept): the native ad view delegate's binder stub.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class mw extends xk {
    protected mw() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public abstract void c();

    public abstract void v4(IObjectWrapper wrapper);

    public abstract IObjectWrapper w(String assetName);

    public abstract void J0(IObjectWrapper wrapper);

    public abstract void L5(IObjectWrapper wrapper);

    public abstract void V4(gw mediaContent);

    public abstract void o1(String assetName, IObjectWrapper wrapper);

    public abstract void m2(IObjectWrapper wrapper);

    public abstract void q4(IObjectWrapper wrapper, int value);
}
