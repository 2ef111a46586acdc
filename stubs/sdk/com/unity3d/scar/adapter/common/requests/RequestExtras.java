// Stand-in for Unity SCAR's RequestExtras: the version name and network extras sent with each ad request.
package com.unity3d.scar.adapter.common.requests;

import android.os.Bundle;

public class RequestExtras {
    private final String versionName;
    private final Bundle extras = new Bundle();

    public RequestExtras(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public Bundle getExtras() {
        return extras;
    }
}
