package app.packages;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;

import androidx.core.util.Pair;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Wraps common {@link PackageManager} queries for the given context.
 */
public class PackageHelper {

  /**
   * All queries go through this context's PackageManager, so answers are limited to what this
   * context may see.
   */
  protected final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }


  /**
   * During an IPC this checks the calling process; otherwise it checks this process.
   */
  public int checkSelfPermission(String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * Determines if a package has the given permission.
   *
   * @param perm The name of the permission.
   * @param packageName The application package name to check.
   * @return {@link android.content.pm.PackageManager#PERMISSION_GRANTED} if the permission is
   *     granted, or {@link android.content.pm.PackageManager#PERMISSION_DENIED} if it is not.
   */
  @ResultIgnorabilityUnspecified
  public int checkPackagePermission(String perm, String packageName) {
    return context.getPackageManager().checkPermission(perm, packageName);
  }

  /**
   * Retrieves general application level information for a given application.
   *
   * @param packageName The full name of the desired application.
   * @param flags Additional option flags to modify the data returned.
   * @throws android.content.pm.PackageManager.NameNotFoundException if no such package is available
   *     to the caller.
   */
  @ResultIgnorabilityUnspecified
  public ApplicationInfo getApplicationInfo2(String packageName, int flags)
          throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Retrieves the application's human-readable label for a given application.
   *
   * @param packageName The full name of the desired application.
   * @throws android.content.pm.PackageManager.NameNotFoundException if no such package is available
   *     to the caller.
   */

  public CharSequence getApplicationLabel2(String packageName)
          throws PackageManager.NameNotFoundException {
    return context.getPackageManager()
            .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * Retrieves the application's human-readable label and icon for a given application.
   *
   * @param packageName The full name of the desired application.
   * @throws android.content.pm.PackageManager.NameNotFoundException if no such package is available
   *     to the caller.
   */
  @ResultIgnorabilityUnspecified
  public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(String packageName)
          throws PackageManager.NameNotFoundException {
    // Fetches the ApplicationInfo once and reuses it for both the label and the icon.
    ApplicationInfo applicationInfo =
            context.getPackageManager().getApplicationInfo(packageName, 0);
    CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
    Drawable icon = context.getPackageManager().getApplicationIcon(applicationInfo);
    return Pair.create(label, icon);
  }

  /**
   * Retrieves general information about a package given a package name.
   *
   * @param packageName The full name of the desired package.
   * @param flags Additional option flags to modify the data returned.
   * @throws android.content.pm.PackageManager.NameNotFoundException if no such package is available
   *     to the caller.
   */
  @ResultIgnorabilityUnspecified
  public PackageInfo getPackageInfo2(String packageName, int flags)
          throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /** Checks whether the calling app is an instant app. */
  public boolean isCallerInstantApp() {
    // Calls from this process, or calls made outside an IPC, report this process's own uid and use
    // the cached local check.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantApps.isInstantApp2(context);
    }
    // For another caller, a real answer comes only when PlatformVersion.isAtLeastO() holds. An unknown uid gives a null
    // name, and both cases return false.
    if (PlatformVersion.isAtLeastO()) {
      final String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return context.getPackageManager().isInstantApp(packageName);
      }
    }
    return false;
  }

  /**
   * Returns true only if packageName belongs to uid.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public final boolean isPackageOfUid(int uid, String packageName) {
    // When PlatformVersion.isAtLeastKitKat() holds, checkPackage throws SecurityException on a mismatch, which becomes
    // false. A missing AppOpsManager throws NullPointerException, which is not caught.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
          throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
        appOps.checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      // Otherwise an exact name match is made against the uid's packages. A null name or no
      // packages for the uid gives false.
      String[] uidPackageNames = context.getPackageManager().getPackagesForUid(uid);
      if (packageName == null || uidPackageNames == null) {
        return false;
      }
      for (int i = 0; i < uidPackageNames.length; i++) {
        if (packageName.equals(uidPackageNames[i])) {
          return true;
        }
      }
      return false;
    }
  }
}
