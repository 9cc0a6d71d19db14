/*
 * Serializes SoapAuthenticateResult as a primitive string holding the constant's name. It is used
 * through the singleton INSTANCE, and all uses share one descriptor.
 */
package soapserializers;

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a SoapAuthenticateResult as its name; reads any text the enum does not know (a newer
 * server code, say) as Unknown.
 */
public final class SoapAuthenticateResultSerializer implements KSerializer<SoapAuthenticateResult> {
    public static final SoapAuthenticateResultSerializer INSTANCE = new SoapAuthenticateResultSerializer();

    /**
     * The serial name is the enum's fully qualified class name, and the STRING kind makes formats
     * treat the value as text.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "com.norravex.common.data.soap.enum_.SoapAuthenticateResult", PrimitiveKind.STRING.INSTANCE);

    private SoapAuthenticateResultSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public SoapAuthenticateResult deserialize(Decoder decoder) {
        // Whitespace is trimmed first, so a value padded with spaces or newlines in the input
        // still matches its constant.
        String name = decoder.decodeString().trim();
        // Linear scan over the constants; the first whose name equals the text exactly, case
        // included, wins.
        for (SoapAuthenticateResult result : SoapAuthenticateResult.values()) {
            if (result.name().equals(name)) {
                return result;
            }
        }
        // Any text with no match, an empty string among them, yields Unknown instead of an
        // exception.
        return SoapAuthenticateResult.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, SoapAuthenticateResult value) {
        // Writes the bare name with no trimming or case change, so deserialize reads it back to
        // the same constant.
        encoder.encodeString(value.name());
    }
}
