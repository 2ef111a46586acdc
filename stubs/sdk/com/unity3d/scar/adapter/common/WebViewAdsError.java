// Stand-in for Unity SCAR's WebViewAdsError: an ads error reported back to the Unity side.
package com.unity3d.scar.adapter.common;

public class WebViewAdsError {
    private final String description;

    public WebViewAdsError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
