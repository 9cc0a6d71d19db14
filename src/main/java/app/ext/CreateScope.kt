/*
 * Wraps the given coroutine context in a new CoroutineScope.
 */
package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
