package app.serialization.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Element data of a class descriptor being built; entry i of each list belongs to element i.
 */
class DescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    /**
     * Kept the same length as the other element lists; index i is element i.
     */
    val serialNames: MutableList<String> = ArrayList()
    val elements: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    /**
     * true when element i may be absent from the input.
     */
    val elementOptional: MutableList<Boolean> = ArrayList()
}
