/*
 * Passes every KSerializer call to the library's built-in String serializer, so values encode and
 * decode exactly as a plain String field.
 */
package plugin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** The string serializer, as the hand-written serializers name it. */
public final class StringElementSerializer implements KSerializer<String> {
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final StringElementSerializer INSTANCE = new StringElementSerializer();

    private StringElementSerializer() {
    }

    /**
     * Reusing the built-in descriptor makes formats treat this as a primitive string.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }
}
