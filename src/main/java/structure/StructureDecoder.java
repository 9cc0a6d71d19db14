/*
 * Wraps a CompositeDecoder and forwards each call to it unchanged. Several methods are synonym
 * pairs: decodeString and decodeStringElement, decodeSerializable and decodeElement,
 * decodeNullable and decodeNullableElement. The wrapper keeps no state of its own, so the
 * library's usual order applies: decodeSequentially or a loop of decodeElementIndex, then the
 * element reads, then endStructure.
 */
package structure;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * The composite decoder under the short member names the hand-written serializers call.
 */
public final class StructureDecoder {
    public final CompositeDecoder decoder;

    public StructureDecoder(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * When true, the caller may read the elements in index order without calling
     * decodeElementIndex.
     */
    public boolean decodeSequentially() {
        return decoder.decodeSequentially();
    }

    /**
     * Returns the next element index, or the library's DECODE_DONE or UNKNOWN_NAME markers, which
     * the caller must check for.
     */
    public int decodeElementIndex(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public void endStructure(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }

    public int decodeInt(SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public String decodeString(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    /**
     * previousValue goes to the deserializer so that a repeated element can merge with what was
     * read before, as collection serializers do.
     */
    public <T> T decodeSerializable(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public <T> T decodeElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public <T> T decodeNullable(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public <T> T decodeNullableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }
}
