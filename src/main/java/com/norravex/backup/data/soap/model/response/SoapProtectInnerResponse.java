/*
 * Holds an inner response with a result string and a FilesWrapper, laid out like
 * SoapProtectByHashInnerResponse but with a different type for the second element. Its $serializer
 * writes and reads "Result" and then "files", and while decoding it collects a two-bit presence
 * mask. The constructor throws unless both bits are set. The Companion returns the shared
 * serializer, and equals, hashCode and toString work over both fields.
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
import kotlinx.serialization.internal.StringSerializer;
import xml.Optional;

import static kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException;

@Serializable
public final class SoapProtectInnerResponse {
    public static final Companion Companion = new Companion(null);
    public final FilesWrapper files;
    public final String result;

    /**
     * Bit 0 (1) marks result and bit 1 (2) marks the wrapper. For example, a body with only files
     * gives seen 2, and 2 & 3 = 2, so a missing-field error for Result is thrown.
     */
    public SoapProtectInnerResponse(int seen, String result, FilesWrapper filesWrapper) {
        // both fields are required
        if (3 != (seen & 3)) {
            throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.result = result;
        this.files = filesWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapProtectInnerResponse)) {
            return false;
        }
        SoapProtectInnerResponse soapProtectInnerResponse = (SoapProtectInnerResponse) obj;
        if (!Intrinsics.areEqual(this.result, soapProtectInnerResponse.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.files, soapProtectInnerResponse.files);
    }

    @Override
    public int hashCode() {
        // Combines result times 31 with the wrapper's hash; for example, 4 and 9 give 4 * 31 + 9 =
        // 133.
        return this.files.hashCode() + (this.result.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "SoapProtectInnerResponse(result=" + this.result + ", files=" + this.files + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<SoapProtectInnerResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectInnerResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once in the static block and shared by all callers.
         */
        public static final SerialDescriptor descriptor;

        static {
            // Declares two elements, "Result" at index 0 and "files" at index 1, and every method
            // below relies on those indexes.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapProtectInnerResponse", INSTANCE, 2);
            generatedDescriptor.addElement("Result", false);
            // Each Optional instance attaches to the element added directly before it.
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.addElement("files", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectInnerResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.result);
            // The wrapper is written by FilesWrapper's own serializer as a nested structure.
            output.encodeSerializableElement(descriptor, 1, FilesWrapper.$serializer.INSTANCE, value.files);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index-aligned with the descriptor elements.
            return new KSerializer[]{StringSerializer.INSTANCE, FilesWrapper.$serializer.INSTANCE};
        }

        @Override
        public SoapProtectInnerResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String result = null;
            FilesWrapper filesWrapper;
            int seen;
            // Sequential decoding reads both elements in order and marks both bits at once with 3.
            if (input.decodeSequentially()) {
                result = input.decodeStringElement(descriptor, 0);
                filesWrapper = input.decodeSerializableElement(descriptor, 1, FilesWrapper.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                filesWrapper = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Elements can arrive in any order, and -1 marks the end of the structure.
                    int elementIndex = input.decodeElementIndex(descriptor);
                    if (elementIndex == -1) {
                        reading = false;
                    } else if (elementIndex == 0) {
                        result = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (elementIndex == 1) {
                        // An earlier wrapper value is passed as the previous value if files
                        // appears again.
                        filesWrapper = input.decodeSerializableElement(descriptor, 1, FilesWrapper.$serializer.INSTANCE, filesWrapper);
                        seen |= 2;
                    } else {
                        // Any index above 1 is not defined by the descriptor.
                        throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            input.endStructure(descriptor);
            // The constructor validates the mask, so a missing element surfaces only there.
            return new SoapProtectInnerResponse(seen, result, filesWrapper);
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
