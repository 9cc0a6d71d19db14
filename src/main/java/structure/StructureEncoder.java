/*
 * Wraps a CompositeEncoder and forwards each call unchanged. encodeString and encodeStringElement,
 * encodeSerializable and encodeElement, and encodeNullable and encodeNullableElement are synonym
 * pairs. Callers write the elements by index and finish with endStructure.
 */
package structure;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * The composite encoder under the short member names the hand-written serializers call.
 */
public final class StructureEncoder {
    public final CompositeEncoder encoder;

    public StructureEncoder(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Must be the last call on this encoder for the structure.
     */
    public void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    /**
     * Asks the format whether an element still equal to its default must be written, which lets a
     * caller skip the write when the answer is false.
     */
    public boolean shouldEncodeDefault(SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public void encodeInt(SerialDescriptor descriptor, int index, int value) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public void encodeString(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    /**
     * Writes the value through the serializer, which is not meant to receive null.
     */
    public <T> void encodeSerializable(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public <T> void encodeElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * Accepts a null value and writes the format's null marker instead of calling the serializer.
     */
    public <T> void encodeNullable(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public <T> void encodeNullableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }
}
