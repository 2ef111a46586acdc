/*
 * Reports whether the app is running as an Android instant app, caching the answer for one
 * application context under the class lock.
 */
package app.packages;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantApps {

  private static Context appContext;
  private static Boolean cachedInstantApp;

  public static synchronized boolean isInstantApp2(Context context) {
    Context applicationContext = context.getApplicationContext();
    // The cache is reused only for the very same application context object; a different one, or a
    // first call, recomputes it.
    if (appContext == null || cachedInstantApp == null || appContext != applicationContext) {
      cachedInstantApp = null;

      if (PlatformVersion.isAtLeastO()) {
        cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
      } else {
        // When PlatformVersion.isAtLeastO() is false, the answer depends on whether the runtime class can be loaded.
        try {
          context
              .getClassLoader()
              .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
          cachedInstantApp = true;
        } catch (ClassNotFoundException ignore) {
          cachedInstantApp = false;
        }
      }

      appContext = applicationContext;
    }
    return cachedInstantApp;
  }
}
