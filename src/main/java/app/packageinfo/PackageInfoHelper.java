package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.wrappers.InstantApps;

/**
 * A class for {@link PackageManager} API access
 */
public class PackageInfoHelper {

  public final Context context;

  /**
   * Initialise with a context
   *
   * @param context Context
   */
  public PackageInfoHelper(Context context) {
    this.context = context;
  }

  /**
   * Return the value from {@link PackageManager#getApplicationInfo(String, int)}
   *
   * @param packageName packageName
   * @param flags       flags
   * @return the value from {@link PackageManager#getApplicationInfo(String, int)}
   * @throws PackageManager.NameNotFoundException if the package is not found
   */
  public ApplicationInfo getApplicationInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Return the value from {@link PackageManager#getPackageInfo(String, int)}
   *
   * @param packageName packageName
   * @param flags       flags
   * @return the value from {@link PackageManager#getPackageInfo(String, int)}
   * @throws PackageManager.NameNotFoundException if the package is not found
   */
  public PackageInfo getPackageInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * @return Whether the app invoking the binder calling this method is an instant app
   */
  public boolean isCallerInstantApp() {
    // A call made within this process reports this process's uid, so the app checks itself without
    // a package lookup.
    if (Binder.getCallingUid() == Process.myUid()) {
      // The caller is this process: check this app
      return InstantApps.isInstantApp(context);
    } else {
      // Use the public API when we have to check a different process
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid returns null for a uid with no package, and such a caller is treated as not
      // instant.
      if (packageName != null) {
        // Only the package that getNameForUid names for the uid is checked, even when that uid is
        // shared by several packages.
        return context.getPackageManager().isInstantApp(packageName);
      } else {
        return false;
      }
    }
  }
}
