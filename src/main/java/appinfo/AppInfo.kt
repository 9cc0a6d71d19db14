package appinfo

import android.content.Context

/** The app's version name, as the backup statistics report it (ClientVersion). */
fun getAppInfo(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
