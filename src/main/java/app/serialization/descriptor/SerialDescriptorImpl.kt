/*
 * An immutable serial descriptor built from a DescriptorBuilder. Construction copies the builder's
 * per-element lists into parallel arrays indexed by element position, and also builds a lookup map
 * from name to index. Index-based getters read these arrays directly, so an index outside 0 until
 * elementsCount throws. The hash is computed once, on first use. Equality compares serialName, the
 * type parameters, the element count and each element's serial name and kind, but not annotations
 * or optional flags.
 */
package app.serialization.descriptor

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import serialsupport.SerialNamesProvider
import support.DescriptorHashing

@OptIn(SealedSerializationApi::class)
class SerialDescriptorImpl internal constructor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameterList: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, SerialNamesProvider {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * Being a set, duplicate names collapse to one entry here, while elementNames keeps them all.
     */
    private val names: Set<String> = builder.serialNames.toSet()
    private val elementNames: Array<String> = builder.serialNames.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = builder.elements.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * If a name repeats, the later index wins, because associate overwrites earlier keys.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { (index, name) -> name to index }
    private val typeParameters: Array<SerialDescriptor> = typeParameterList.toTypedArray()
    /**
     * Lazy because hashing walks the descriptor, and the result cannot change after construction.
     */
    private val hashCodeLazy: Int by lazy<Int> { DescriptorHashing.hashCodeOf(this, typeParameters) }

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    // -3 marks a name that is not an element of this descriptor.
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementNames(): Set<String> = names

    override fun hashCode(): Int = hashCodeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        // contentEquals compares the type parameters pairwise with their own equals, in order.
        if (!typeParameters.contentEquals(other.typeParameters)) return false
        if (elementsCount != other.elementsCount) return false

        for (i in 0 until elementsCount) {
            // Only the name and kind of each child are compared, so a deep comparison of nested
            // descriptors never happens here.
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun toString(): String {
        // For serialName "User" with one element "id" whose descriptor is named "kotlin.Int", this
        // yields "User(id: kotlin.Int)".
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { index ->
            "${elementNames[index]}: ${elementDescriptors[index].serialName}"
        }
    }
}
