/*
 * Copies a collection's elements into arrays, letting the iterator rather than the reported size
 * decide how many elements are copied. Both functions grow the array by about half when more
 * elements appear, and stop early if fewer appear. The untyped version returns one shared empty
 * array for empty input and trims to the count. The typed version reuses the caller's array when
 * it is big enough; otherwise it allocates a new array with the same element type.
 */
@file:JvmName("e_2")

package ab

/**
 * One zero-length array is shared by every empty result, so callers must never expect a fresh
 * instance.
 */
@JvmField
val a = arrayOfNulls<Any>(0)

fun Collection<*>.a(): Array<Any?> {
		val size = size
		if (size == 0) {
				return a
		}
		val iter = iterator()
		if (!iter.hasNext()) {
				return a
		}
		var result = arrayOfNulls<Any>(size)
		var i = 0
		while (true) {
				result[i++] = iter.next()
				if (i >= result.size) {
						if (!iter.hasNext()) {
								return result
						}
						// the collection grew while iterating: enlarge by about half
						val newSize = (i * 3 + 1).ushr(1)
						// If the grown size is no larger than i, as after int overflow, the size
						// is capped at MAX_VALUE-2; at that cap an OutOfMemoryError is thrown.
						if (newSize <= i) {
								if (i >= Integer.MAX_VALUE - 2) {
										throw OutOfMemoryError()
								}
								result = java.util.Arrays.copyOf(result, Integer.MAX_VALUE - 2)
						} else {
								result = java.util.Arrays.copyOf(result, newSize)
						}
				} else if (!iter.hasNext()) {
						// Fewer elements than size were found, so the result is trimmed; e.g. size
						// 5 with 3 elements gives length 3.
						return java.util.Arrays.copyOf(result, i)
				}
		}
}

fun <T : Any> Collection<T>.b(array: Array<T?>): Array<T?> {
		val size = size
		if (size == 0) {
				if (array.size > 0) {
						// A null at index 0 marks that no elements were written into the caller's
						// array.
						array[0] = null
				}
				return array
		}
		val iter = iterator()
		if (!iter.hasNext()) {
				if (array.size > 0) {
						array[0] = null
				}
				return array
		}
		var result = if (size <= array.size) {
				array
		} else {
				// Reflection keeps the runtime component type of the passed array, e.g. String[].
				java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
		}
		var i = 0
		while (true) {
				result[i++] = iter.next()
				if (i >= result.size) {
						if (!iter.hasNext()) {
								return result
						}
						// the collection grew while iterating: enlarge by about half
						val newSize = (i * 3 + 1).ushr(1)
						if (newSize <= i) {
								if (i >= Integer.MAX_VALUE - 2) {
										throw OutOfMemoryError()
								}
								result = java.util.Arrays.copyOf(result, Integer.MAX_VALUE - 2)
						} else {
								result = java.util.Arrays.copyOf(result, newSize)
						}
				} else if (!iter.hasNext()) {
						break
				}
		}
		if (result !== array) {
				return java.util.Arrays.copyOf(result, i)
		} else {
				// Here i is always below array.size, because a full array returns earlier; the
				// null marks where the copied elements end.
				array[i] = null
				return array
		}
}
