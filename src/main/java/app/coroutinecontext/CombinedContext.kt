/*
 * Holds a chain of context elements as nested nodes, where each node pairs one element with
 * everything added before it on its left. Lookup, removal and equality walk from the newest
 * element leftward. Fold walks the other way, reaching the leftmost context first. Adding another
 * context folds its elements onto this one through CombineOperation.
 */
package app.coroutinecontext

import backup.model.StringBuilderUtil
import java.io.Serializable
import app.coroutinecontext.CoroutineContext.ContextElement as Element
import app.coroutinecontext.CoroutineContext.ContextKey as Key
import app.functions.Function2

class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    /**
     * Recursing into left before applying the operation makes the oldest element meet the initial
     * value first.
     */
    override fun <R> fold(initial: R, operation: Function2<in R, in Element, out R>): R =
        operation(left.fold(initial, operation), element)

    /**
     * A loop instead of recursion keeps the stack flat for long chains. The first match from the
     * newest end wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            val element = current.element[key]
            if (element != null) {
                return element
            }
            val nextLeft = current.left
            // A non-combined left ends the chain, so the lookup is handed to it.
            if (nextLeft !is CombinedContext) {
                return nextLeft[key]
            }
            current = nextLeft
        }
    }

    /**
     * Each nested node adds one to a start of two. For example, three nested nodes loop twice and
     * return 4.
     */
    fun size(): Int {
        var count = 2
        var left = left
        while (left is CombinedContext) {
            count++
            left = left.left
        }
        return count
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When the key is found here, only this node's element is dropped, and left is returned
        // unchanged.
        if (element[key] != null) {
            return left
        }
        val minusKey = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so the same instance is returned rather
            // than a copy.
            minusKey === left -> this
            // A left that became empty collapses to the bare element, so no node wraps an empty
            // context.
            minusKey === EmptyContext.INSTANCE -> element
            else -> CombinedContext(minusKey, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes plus every element of this being found in other give a match in both
        // directions.
        if (other !is CombinedContext || other.size() != size()) return false

        var current: CombinedContext = this
        while (true) {
            if (other[current.element.key] != current.element) return false
            val next = current.left
            if (next !is CombinedContext) {
                // The end of the chain is treated as a single element and looked up by its own
                // key.
                return other[(next as Element).key] == next
            }
            current = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun plus(context: CoroutineContext): CoroutineContext = when (context) {
        EmptyContext.INSTANCE -> this
        else -> context.fold(this, CombineOperation.INSTANCE as Function2<CoroutineContext, Element, CoroutineContext>)
    }

    override fun toString(): String =
        StringBuilderUtil.appendWithSeparator(
            StringBuilder().apply { append('[') },
            fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" },
            ']'
        )
}
