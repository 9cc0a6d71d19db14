/*
 * Describes the outcome for one file in a protect-by-hash exchange: an index, a
 * SoapProtectByHashFileStatus, three baseline strings and an error message. The $serializer maps
 * the six properties to the elements Index, status, BaselineId, InternalBaselineId, BaselineHash
 * and ErrorMessage. The descriptor, childSerializers, serialize and deserialize all share that
 * numbering from 0 to 5. Decoding fills locals and a six-bit seen-mask, then passes them to the
 * seven-argument constructor, which demands all six bits. The static block registers no
 * class-level name; the descriptor's serial name is ProtectByHashFileInfoResult.
 */
package com.norravex.backup.data.soap.model.response;

import hashing.HashHelper;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import xml.XmlDefault;
import xml.XmlElement;
import textutil.AppendHelper;

@Serializable
public final class SoapProtectByHashFileInfoResult {
    public static final Companion Companion = new Companion(null);
    /**
     * The fields are declared alphabetically, but serial order runs index, status, baselineId,
     * internalBaselineId, baselineHash, errorMessage, and the element indices 0 to 5 follow serial
     * order.
     */
    public final String baselineHash;
    public final String baselineId;
    public final String errorMessage;
    public final int index;
    public final String internalBaselineId;
    public final SoapProtectByHashFileStatus status;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoapProtectByHashFileInfoResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapProtectByHashFileInfoResult)) {
            return false;
        }
        SoapProtectByHashFileInfoResult soapProtectByHashFileInfoResult = (SoapProtectByHashFileInfoResult) obj;
        // Compares the int and the enum first, with == on status because each enum constant is a
        // single instance. The strings are then compared with the null-aware areEqual.
        return this.index == soapProtectByHashFileInfoResult.index && this.status == soapProtectByHashFileInfoResult.status && Intrinsics.areEqual(this.baselineId, soapProtectByHashFileInfoResult.baselineId) && Intrinsics.areEqual(this.internalBaselineId, soapProtectByHashFileInfoResult.internalBaselineId) && Intrinsics.areEqual(this.baselineHash, soapProtectByHashFileInfoResult.baselineHash) && Intrinsics.areEqual(this.errorMessage, soapProtectByHashFileInfoResult.errorMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Integer.hashCode returns the int itself, so for example index 3 gives 93. The status
        // hash is then added and the sum multiplied by 31.
        int indexHash = Integer.hashCode(this.index) * 31;
        int statusHash = (this.status.hashCode() + indexHash) * 31;
        // HashHelper.combine takes each string with the running value and 31, chaining baselineId,
        // internalBaselineId and baselineHash in that order. Reordering these steps changes every
        // hash, but equal objects still hash alike as long as all six fields are used.
        int baselineIdHash = HashHelper.combine(this.baselineId, statusHash, 31);
        int internalBaselineIdHash = HashHelper.combine(this.internalBaselineId, baselineIdHash, 31);
        int baselineHashHash = HashHelper.combine(this.baselineHash, internalBaselineIdHash, 31);
        // errorMessage's hash is added last with no further multiply.
        return this.errorMessage.hashCode() + baselineHashHash;
    }

    @Override // java.lang.Object
    public String toString() {
        int i = this.index;
        SoapProtectByHashFileStatus soapProtectByHashFileStatus = this.status;
        String baselineIdText = this.baselineId;
        String internalBaselineIdText = this.internalBaselineId;
        String baselineHashText = this.baselineHash;
        String errorMessageText = this.errorMessage;
        StringBuilder sb = new StringBuilder();
        sb.append("SoapProtectByHashFileInfoResult(index=");
        sb.append(i);
        sb.append(", status=");
        sb.append(soapProtectByHashFileStatus);
        sb.append(", baselineId=");
        // The baselineId value, the internalBaselineId label and value, and the baselineHash label
        // are passed to AppendHelper.appendAll in the order they appear in the text. The
        // baselineHash value follows on the next line.
        AppendHelper.appendAll(sb, baselineIdText, ", internalBaselineId=", internalBaselineIdText, ", baselineHash=");
        sb.append(baselineHashText);
        sb.append(", errorMessage=");
        sb.append(errorMessageText);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The mask must have all six bits 1, 2, 4, 8, 16 and 32, which sum to 63. If BaselineHash is
     * missing, the mask is 63 - 16 = 47, and 47 & 63 = 47 != 63, so this throws the missing-field
     * error.
     */
    public SoapProtectByHashFileInfoResult(int i, int index, SoapProtectByHashFileStatus soapProtectByHashFileStatus, String baselineId, String internalBaselineId, String baselineHash, String errorMessage) {
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.index = index;
        this.status = soapProtectByHashFileStatus;
        this.baselineId = baselineId;
        this.internalBaselineId = internalBaselineId;
        this.baselineHash = baselineHash;
        this.errorMessage = errorMessage;
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectByHashFileInfoResult> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array positions match element indices 0 to 5, and the one StringSerializer instance
            // serves all four string elements.
            return new KSerializer[]{IntSerializer.INSTANCE, SoapProtectByHashFileStatus.$serializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SoapProtectByHashFileInfoResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int index;
            Object status;
            String baselineId;
            String internalBaselineId;
            String baselineHash;
            String errorMessage;
            int mask;
            // A sequential decoder yields every element in index order, so all six are read and
            // the mask is set straight to 63.
            if (composite.decodeSequentially()) {
                index = composite.decodeIntElement(serialDesc, 0);
                status = composite.decodeSerializableElement(serialDesc, 1, SoapProtectByHashFileStatus.$serializer.INSTANCE, null);
                baselineId = composite.decodeStringElement(serialDesc, 2);
                internalBaselineId = composite.decodeStringElement(serialDesc, 3);
                baselineHash = composite.decodeStringElement(serialDesc, 4);
                errorMessage = composite.decodeStringElement(serialDesc, 5);
                mask = 63;
            } else {
                // Placeholders until each element is seen. Any element that never arrives leaves
                // its value unset and its bit clear, so the constructor rejects the result.
                status = null;
                baselineId = null;
                internalBaselineId = null;
                baselineHash = null;
                errorMessage = null;
                index = 0;
                mask = 0;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            index = composite.decodeIntElement(serialDesc, 0);
                            mask |= 1;
                        } else if (decodeElementIndex == 1) {
                            // The status decoded so far is passed as the previous value in case
                            // the element repeats.
                            status = composite.decodeSerializableElement(serialDesc, 1, SoapProtectByHashFileStatus.$serializer.INSTANCE, status);
                            mask |= 2;
                        } else if (decodeElementIndex == 2) {
                            baselineId = composite.decodeStringElement(serialDesc, 2);
                            mask |= 4;
                        } else if (decodeElementIndex == 3) {
                            internalBaselineId = composite.decodeStringElement(serialDesc, 3);
                            mask |= 8;
                        } else if (decodeElementIndex == 4) {
                            baselineHash = composite.decodeStringElement(serialDesc, 4);
                            mask |= 16;
                        } else if (decodeElementIndex == 5) {
                            errorMessage = composite.decodeStringElement(serialDesc, 5);
                            mask |= 32;
                        } else {
                            // Only indices 0 to 5 exist in the descriptor; anything else is
                            // rejected.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // status is either still null or came from the status serializer, so the cast matches
            // what was decoded.
            return new SoapProtectByHashFileInfoResult(mask, index, (SoapProtectByHashFileStatus) status, baselineId, internalBaselineId, baselineHash, errorMessage);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SoapProtectByHashFileInfoResult soapProtectByHashFileInfoResult) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(soapProtectByHashFileInfoResult, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Elements are written in index order 0 to 5, the same order a sequential decoder
            // reads them.
            output.encodeIntElement(serialDesc, 0, soapProtectByHashFileInfoResult.index);
            output.encodeSerializableElement(serialDesc, 1, SoapProtectByHashFileStatus.$serializer.INSTANCE, soapProtectByHashFileInfoResult.status);
            output.encodeStringElement(serialDesc, 2, soapProtectByHashFileInfoResult.baselineId);
            output.encodeStringElement(serialDesc, 3, soapProtectByHashFileInfoResult.internalBaselineId);
            output.encodeStringElement(serialDesc, 4, soapProtectByHashFileInfoResult.baselineHash);
            output.encodeStringElement(serialDesc, 5, soapProtectByHashFileInfoResult.errorMessage);
            output.endStructure(serialDesc);
        }

        static {
            // The serial name differs from the class name, and the count of 6 must equal the
            // number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ProtectByHashFileInfoResult", INSTANCE, 6);
            // Each addElement passes false, so every element is required. Annotations pushed after
            // an addElement attach to that element.
            generatedDescriptor.addElement("Index", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("status", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("BaselineId", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // BaselineId, and the three string elements after it, also carry an XmlDefault with an
            // empty value. Index and status carry only XmlElement.
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("InternalBaselineId", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("BaselineHash", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            generatedDescriptor.addElement("ErrorMessage", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlDefault.Impl(""));
            descriptor = generatedDescriptor;
        }
    }
}
