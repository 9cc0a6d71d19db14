/*
 * Builds Handlers for a Looper, optionally asynchronous, and at load makes a main-thread
 * dispatcher from an async main-looper handler. On API 28 and above the public createAsync is
 * used; below that the hidden three-argument constructor is reached by reflection.
 */
package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.util.HandlerBackedDispatcher as AsyncHandlerContext

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Main-thread context backed by an async handler, or null if it could not be created.
     */
    private val dispatcher = runCatching {
        AsyncHandlerContext(createHandler(Looper.getMainLooper(), async = true), null, false)
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {

        if (!async) {
            return Handler(looper)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper) // Only available on API 28+
        }
        // Only NoSuchMethodException falls back to a plain synchronous handler; other reflection
        // exceptions propagate.
        return try {
            val aClass = Handler::class.java
            val constructor = aClass.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
