// Stand-in for Firebase Remote Config's fetch handler: only the default fetch interval is used.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L;
}
