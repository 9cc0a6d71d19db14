package utils

import android.content.Context
import app.di.ComponentProvider

/**
 * The app component, as the caller types it. The Application provides it (as in
 * AppUtils.getCoreComponentFromContext).
 */
@Suppress("UNCHECKED_CAST")
fun <T> getCoreComponentFromContext(context: Context): T =
    (context.applicationContext as? ComponentProvider)?.appComponent as T?
        ?: throw IllegalStateException("CoreComponentProvider are not implemented by: ApplicationContext")

val Any?.notNull: Boolean get() = this != null
