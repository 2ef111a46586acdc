// Stand-in for Google Mobile Ads' ResponseInfo: wraps the IResponseInfo binder interface of an ad response.
package com.google.android.gms.ads;

import android.os.IInterface;

public final class ResponseInfo {
    private final IInterface info;

    private ResponseInfo(IInterface info) {
        this.info = info;
    }

    /** The SDK-internal factory (R8 name kept): null without an IResponseInfo. */
    public static ResponseInfo d(IInterface info) {
        return info == null ? null : new ResponseInfo(info);
    }

    @Override
    public String toString() {
        return "ResponseInfo{" + info.asBinder() + "}";
    }
}
