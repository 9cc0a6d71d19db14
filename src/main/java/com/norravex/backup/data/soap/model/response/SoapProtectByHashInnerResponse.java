/*
 * Holds an inner SOAP response with a result string and a Files value, and carries its own
 * kotlinx.serialization serializer. Decoding runs through $serializer.deserialize, which reads the
 * two elements and records in a bit mask which of them arrived. It passes that mask and the values
 * to the public constructor, which throws unless both bits are set. Serializing writes result and
 * then files in element order, and the Companion hands out the single serializer instance.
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
public final class SoapProtectByHashInnerResponse {
    public static final Companion Companion = new Companion(null);
    public final Files files;
    public final String result;

    /**
     * Seen is a mask of decoded elements: value 1 for result and value 2 for files. For example,
     * seen 1 gives 1 & 3 = 1, which is not 3, so construction fails and the descriptor lets the
     * error name the element that is missing.
     */
    public SoapProtectByHashInnerResponse(int seen, String result, Files files) {
        // both fields are required
        if (3 != (seen & 3)) {
            throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, because throwMissingFieldException always throws; the statement only
            // ends the branch for Java's flow checks.
            throw null;
        }
        this.result = result;
        this.files = files;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapProtectByHashInnerResponse)) {
            return false;
        }
        SoapProtectByHashInnerResponse soapProtectByHashInnerResponse = (SoapProtectByHashInnerResponse) obj;
        if (!Intrinsics.areEqual(this.result, soapProtectByHashInnerResponse.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.files, soapProtectByHashInnerResponse.files);
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals, with result first times 31 plus files; for example,
        // hashes 2 and 5 give 2 * 31 + 5 = 67.
        return this.files.hashCode() + (this.result.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "SoapProtectByHashInnerResponse(result=" + this.result + ", files=" + this.files + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<SoapProtectByHashInnerResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectByHashInnerResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by every getDescriptor call.
         */
        public static final SerialDescriptor descriptor;

        static {
            // Declares two elements with serial names "Result" and "files"; indexes 0 and 1 here
            // must match the ones used in serialize, deserialize and childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapProtectByHashInnerResponse", INSTANCE, 2);
            generatedDescriptor.addElement("Result", false);
            // pushAnnotation attaches to the element added just before it, so each Optional
            // instance belongs to the preceding addElement.
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.addElement("files", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectByHashInnerResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.result);
            // Files are encoded through their own serializer, which opens a nested structure
            // inside this one.
            output.encodeSerializableElement(descriptor, 1, Files.$serializer.INSTANCE, value.files);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index-aligned with the descriptor: slot 0 is for Result and slot 1 is for files.
            return new KSerializer[]{StringSerializer.INSTANCE, Files.$serializer.INSTANCE};
        }

        @Override
        public SoapProtectByHashInnerResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String result = null;
            Files files;
            int seen;
            // When the decoder reports sequential decoding, both elements are read in index order
            // without the index loop, and the mask is set to 3 outright.
            if (input.decodeSequentially()) {
                result = input.decodeStringElement(descriptor, 0);
                files = input.decodeSerializableElement(descriptor, 1, Files.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                files = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may come in any order; -1 signals that the structure has no more
                    // elements and ends the loop.
                    int elementIndex = input.decodeElementIndex(descriptor);
                    if (elementIndex == -1) {
                        reading = false;
                    } else if (elementIndex == 0) {
                        result = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (elementIndex == 1) {
                        // Any files value read earlier is passed as the previous value, so a
                        // repeated element reaches the nested serializer along with what was
                        // already read.
                        files = input.decodeSerializableElement(descriptor, 1, Files.$serializer.INSTANCE, files);
                        seen |= 2;
                    } else {
                        // Any index other than 0 or 1 means the input has an element this
                        // descriptor does not define.
                        throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            input.endStructure(descriptor);
            // The completeness check happens in the constructor, using the mask built above.
            return new SoapProtectByHashInnerResponse(seen, result, files);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
