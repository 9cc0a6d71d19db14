package app.util2

import android.os.Build

/** The platform level checks of CoreUtilsKt. */
object SdkProfile {
    @JvmStatic
    fun sdkAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
