// Stand-in for Unity SCAR's GMAAdsError: the Google Mobile Ads errors of the SCAR adapter.
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public class GMAAdsError extends WebViewAdsError {
    public GMAAdsError(String description) {
        super(description);
    }

    public static GMAAdsError AdNotLoadedError(ScarAdMetadata metadata) {
        return new GMAAdsError("Cannot show ad that is not loaded for placement " + metadata.getPlacementId());
    }
}
