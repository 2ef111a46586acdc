// Stand-in for Google Mobile Ads' OnAdInspectorClosedListener: told when the ad inspector closes (null error when all went well).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
