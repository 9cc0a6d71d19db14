package support

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * Hash code of a descriptor from its serial name, type parameters and the serial names and kinds
 * of its elements, as kotlinx.serialization computes it.
 */
object DescriptorHashing {
    fun hashCodeOf(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        // typeParams is hashed by content, so two arrays holding equal descriptors give equal
        // hashes.
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        // Names and kinds are folded separately, each starting from 1. A descriptor with no
        // elements adds 31 * result + 1 at both steps.
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
