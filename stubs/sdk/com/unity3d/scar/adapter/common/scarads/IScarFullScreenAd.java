// Stand-in for Unity SCAR's IScarFullScreenAd: a loaded full-screen ad that can be shown.
package com.unity3d.scar.adapter.common.scarads;

import android.app.Activity;

public interface IScarFullScreenAd {
    void show(Activity activity);
}
