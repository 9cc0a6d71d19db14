/*
 * Holds six values for one file entry: an int index, a SoapProtectFileStatus, and four strings for
 * baseline id, internal baseline id, baseline hash and error message. $serializer decodes the six
 * elements either in sequence or by element index, and each one sets its own bit in a mask. The
 * constructor refuses the object unless all six bits are present. The descriptor uses the short
 * serial name "ProtectFileInfoResult", and the four string elements carry an XmlDefault annotation
 * as well as Optional. equals, hashCode and toString cover all six fields.
 */
package com.norravex.backup.data.soap.model.response;

import hashing.Hashing;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import strings.ToStringHelper;
import xml.Optional;
import xml.XmlDefault;

import static kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException;

@Serializable
public final class SoapProtectFileInfoResult {
    public static final Companion Companion = new Companion(null);
    public final String baselineHash;
    public final String baselineId;
    public final String errorMessage;
    public final int index;
    public final String internalBaselineId;
    public final SoapProtectFileStatus status;

    /**
     * Mask bits follow element indexes: 1 for index, 2 for status, 4 for baselineId, 8 for
     * internalBaselineId, 16 for baselineHash and 32 for errorMessage, so 63 means all six. For
     * example, a body without ErrorMessage yields 31, and 31 & 63 = 31, so construction throws.
     */
    public SoapProtectFileInfoResult(int seen, int index, SoapProtectFileStatus status, String baselineId, String internalBaselineId, String baselineHash, String errorMessage) {
        // all six fields are required
        if (63 == (seen & 63)) {
            this.index = index;
            this.status = status;
            this.baselineId = baselineId;
            this.internalBaselineId = internalBaselineId;
            this.baselineHash = baselineHash;
            this.errorMessage = errorMessage;
            // Returning here is the only way out with the fields assigned; the path below always
            // throws.
            return;
        }
        throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        // Never reached; it ends the constructor so Java's definite-assignment check on the final
        // fields is satisfied.
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapProtectFileInfoResult)) {
            return false;
        }
        SoapProtectFileInfoResult soapProtectFileInfoResult = (SoapProtectFileInfoResult) obj;
        // status is compared with != because enum constants are singletons; the strings use
        // Intrinsics.areEqual, which also accepts nulls.
        if (this.index != soapProtectFileInfoResult.index || this.status != soapProtectFileInfoResult.status || !Intrinsics.areEqual(this.baselineId, soapProtectFileInfoResult.baselineId) || !Intrinsics.areEqual(this.internalBaselineId, soapProtectFileInfoResult.internalBaselineId) || !Intrinsics.areEqual(this.baselineHash, soapProtectFileInfoResult.baselineHash) || !Intrinsics.areEqual(this.errorMessage, soapProtectFileInfoResult.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from (index hash * 31 + status hash) * 31, threads baselineId, internalBaselineId
        // and baselineHash through nested Hashing.combine calls that each take 31 as the last
        // argument, and adds errorMessage's hash at the end.
        return this.errorMessage.hashCode() + Hashing.combine(this.baselineHash, Hashing.combine(this.internalBaselineId, Hashing.combine(this.baselineId, (this.status.hashCode() + (Integer.hashCode(this.index) * 31)) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Reads each field into a local before building, in the same order as the output.
        int index = this.index;
        SoapProtectFileStatus status = this.status;
        String baselineId = this.baselineId;
        String internalBaselineId = this.internalBaselineId;
        String baselineHash = this.baselineHash;
        String errorMessage = this.errorMessage;
        StringBuilder builder = new StringBuilder("SoapProtectFileInfoResult(index=");
        builder.append(index);
        builder.append(", status=");
        builder.append(status);
        builder.append(", baselineId=");
        // The part from baselineId's value up to the ", baselineHash=" label goes through
        // ToStringHelper.appendParts; the remaining parts are appended here directly.
        ToStringHelper.appendParts(builder, baselineId, ", internalBaselineId=", internalBaselineId, ", baselineHash=");
        builder.append(baselineHash);
        builder.append(", errorMessage=");
        builder.append(errorMessage);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<SoapProtectFileInfoResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectFileInfoResult> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Unlike the wrappers in this package, the serial name is short rather than fully
            // qualified; the six elements take indexes 0 to 5 in the order they are added.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ProtectFileInfoResult", INSTANCE, 6);
            generatedDescriptor.addElement("Index", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.addElement("status", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.addElement("BaselineId", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            // Each string element gets an XmlDefault annotation after its Optional one, and both
            // attach to the element just added; Index and status get Optional only.
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("InternalBaselineId", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("BaselineHash", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("ErrorMessage", false);
            generatedDescriptor.pushAnnotation(new Optional.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectFileInfoResult value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.index);
            // status goes through the enum serializer, which writes the constant's ordinal.
            output.encodeSerializableElement(descriptor, 1, SoapProtectFileStatus.$serializer.INSTANCE, value.status);
            output.encodeStringElement(descriptor, 2, value.baselineId);
            output.encodeStringElement(descriptor, 3, value.internalBaselineId);
            output.encodeStringElement(descriptor, 4, value.baselineHash);
            output.encodeStringElement(descriptor, 5, value.errorMessage);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot order matches the element indexes, and slots 2 to 5 share one StringSerializer
            // instance.
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = IntSerializer.INSTANCE;
            serializers[1] = SoapProtectFileStatus.$serializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            return serializers;
        }

        @Override
        public SoapProtectFileInfoResult deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            SoapProtectFileStatus status;
            String baselineHash;
            String baselineId;
            String internalBaselineId;
            int index;
            int seen;
            String errorMessage;
            // On the sequential path the decoder supplies elements in order, so all six are read
            // by index and the mask is set to 63 outright.
            if (input.decodeSequentially()) {
                index = input.decodeIntElement(descriptor, 0);
                status = input.decodeSerializableElement(descriptor, 1, SoapProtectFileStatus.$serializer.INSTANCE, null);
                baselineId = input.decodeStringElement(descriptor, 2);
                internalBaselineId = input.decodeStringElement(descriptor, 3);
                baselineHash = input.decodeStringElement(descriptor, 4);
                errorMessage = input.decodeStringElement(descriptor, 5);
                seen = 63;
            } else {
                // On the loop path every holder starts at null or 0, so any element that is not
                // sent stays unset until the constructor's mask check rejects it.
                boolean reading = true;
                status = null;
                baselineId = null;
                internalBaselineId = null;
                baselineHash = null;
                errorMessage = null;
                index = 0;
                seen = 0;
                while (reading) {
                    int elementIndex = input.decodeElementIndex(descriptor);
                    switch (elementIndex) {
                        case -1:
                            reading = false;
                            // continue returns to the while test, which now ends the loop because
                            // reading is false.
                            continue;
                        case 0:
                            index = input.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            // Any status already read is passed on as the previous value if the
                            // element repeats.
                            status = input.decodeSerializableElement(descriptor, 1, SoapProtectFileStatus.$serializer.INSTANCE, status);
                            seen |= 2;
                            continue;
                        case 2:
                            baselineId = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            internalBaselineId = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            baselineHash = input.decodeStringElement(descriptor, 4);
                            // 0x10 and 0x20 are bits 4 and 5 (16 and 32), which mark BaselineHash
                            // and ErrorMessage.
                            seen |= 0x10;
                            continue;
                        case 5:
                            errorMessage = input.decodeStringElement(descriptor, 5);
                            seen |= 0x20;
                            continue;
                        default:
                            // Indexes outside 0 to 5 are not in the descriptor, so decoding stops
                            // with an exception.
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            input.endStructure(descriptor);
            // The constructor decides from the mask whether all six elements were present.
            return new SoapProtectFileInfoResult(seen, index, status, baselineId, internalBaselineId, baselineHash, errorMessage);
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
