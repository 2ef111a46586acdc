// Stand-in for Google Mobile Ads' LoadAdError: an AdError that also carries the failed request's ResponseInfo.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " responseInfo=" + responseInfo;
    }
}
