package utils

import android.content.Context
import app.measurement.AppUtils

/** The app component (AppUtils.getCoreComponentFromContext), as the caller types it. */
@Suppress("UNCHECKED_CAST")
fun <T> getCoreComponentFromContext(context: Context): T = AppUtils.getCoreComponentFromContext(context) as T

/**
 * This works on any receiver, nullable or not, and only null gives false.
 */
val Any?.notNull: Boolean get() = this != null
