/*
 * Wraps a SoapProtectByHashInnerResponse as the single element of a response body and serializes
 * it with kotlinx.serialization. Deserializing goes through $serializer, which decodes the inner
 * value with that class's own serializer and passes a one-bit presence mask to the constructor.
 * The constructor rejects input that lacks the element. The descriptor carries annotations on the
 * element and, through ClassAnnotations, a class-level serial name, while equals, hashCode and
 * toString all delegate to the one field.
 */
package com.norravex.backup.data.soap.model.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.xml.serial.AuthEvents;
import xml.Optional;
import xmlsupport.ClassAnnotations;

import static kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException;

@Serializable
@AuthEvents
public final class SoapProtectByHashResponse {
    public static final Companion Companion = new Companion(null);
    public final SoapProtectByHashInnerResponse result;

    /**
     * Only bit 0 is checked: seen 1 stores the inner response, and seen 0 means no result element
     * was read, so construction throws.
     */
    public SoapProtectByHashResponse(int seen, SoapProtectByHashInnerResponse soapProtectByHashInnerResponse) {
        if (1 == (seen & 1)) {
            this.result = soapProtectByHashInnerResponse;
        } else {
            throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Never reached after the throwing call; it lets Java accept that result is assigned
            // on every path that completes.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapProtectByHashResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((SoapProtectByHashResponse) obj).result);
    }

    @Override
    public int hashCode() {
        // Equal to the inner response's own hash, since the wrapper adds nothing else.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "SoapProtectByHashResponse(result=" + this.result + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<SoapProtectByHashResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectByHashResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares one element whose serial name "result" is lower-case, while the inner
            // class's first element is "Result".
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapProtectByHashResponse", INSTANCE, 1);
            generatedDescriptor.addElement("result", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            // Both annotations attach to the result element, because it is the last one added.
            generatedDescriptor.pushAnnotation(new AuthEvents.Impl("ProtectByHashResult", "http://www.vault.example/protect/", ""));
            // Runs after all elements are added and hands the finished descriptor to
            // ClassAnnotations.pushSerialName together with the name ProtectByHashResponse.
            ClassAnnotations.pushSerialName("ProtectByHashResponse", "http://www.vault.example/protect/", "", generatedDescriptor);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectByHashResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Encoding of the nested value is left to the inner class's serializer, which in turn
            // writes Result and files.
            output.encodeSerializableElement(descriptor, 0, SoapProtectByHashInnerResponse.$serializer.INSTANCE, value.result);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{SoapProtectByHashInnerResponse.$serializer.INSTANCE};
        }

        @Override
        public SoapProtectByHashResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Preset to 1 for the sequential path, where the element is taken as present; the loop
            // path overwrites it with its own mask.
            int seen = 1;
            SoapProtectByHashInnerResponse result = null;
            if (input.decodeSequentially()) {
                result = input.decodeSerializableElement(descriptor, 0, SoapProtectByHashInnerResponse.$serializer.INSTANCE, null);
            } else {
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    int elementIndex = input.decodeElementIndex(descriptor);
                    if (elementIndex == -1) {
                        reading = false;
                    } else if (elementIndex == 0) {
                        // Any earlier result is passed as the previous value if the element
                        // appears more than once.
                        result = input.decodeSerializableElement(descriptor, 0, SoapProtectByHashInnerResponse.$serializer.INSTANCE, result);
                        mask |= 1;
                    } else {
                        throw new UnknownFieldException(elementIndex);
                    }
                }
                // An empty structure leaves mask 0, so the constructor below throws a
                // missing-field error for result.
                seen = mask;
            }
            input.endStructure(descriptor);
            return new SoapProtectByHashResponse(seen, result);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
