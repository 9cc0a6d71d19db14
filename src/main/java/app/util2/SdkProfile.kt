package app.util2

import android.os.Build

/** The platform level checks that the collection helpers branch on. */
internal object SdkProfile {
    /**
     * R is API level 30, so this is true on Android 11 and later.
     */
    fun sdkAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
