/*
 * Wraps a serializable GetPhysicalPathResult value as the only child of a GetPhysicalPathResponse
 * SOAP element. Both directions hand that child to GetPhysicalPathResult.$serializer, so this
 * class frames the outer element and tracks whether the child was present. Decoding produces a
 * seen-mask that the (int, GetPhysicalPathResult) constructor checks, throwing a missing-field
 * error when the child is absent. The descriptor built in the static block serves both directions,
 * and it must list the child at index 0 to match childSerializers.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import xml.XmlElement;
import xml.XmlSerialName;
import xmlnames.XmlNameHelper;

@XmlSerialName(value = "GetPhysicalPathResponse", namespace = "http://tempuri.org/", prefix = "")
@Serializable
public final class SoapPhysicalPathResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Required nested result, set once in the constructor.
     */
    public final GetPhysicalPathResult physicalPathResult;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoapPhysicalPathResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapPhysicalPathResponse)) {
            return false;
        }
        // Equality is delegated to GetPhysicalPathResult's own equals, with null handled by
        // areEqual.
        return Intrinsics.areEqual(this.physicalPathResult, ((SoapPhysicalPathResponse) obj).physicalPathResult);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.physicalPathResult.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SoapPhysicalPathResponse(physicalPathResult=" + this.physicalPathResult + ")";
    }

    /**
     * Bit 0 of the mask stands for physicalPathResult. Any mask without it, such as 0, throws
     * before the field is assigned.
     */
    public SoapPhysicalPathResponse(int i, GetPhysicalPathResult getPhysicalPathResult) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.physicalPathResult = getPhysicalPathResult;
    }

    public static final class $serializer implements GeneratedSerializer<SoapPhysicalPathResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Position 0 in this array lines up with element index 0 in the descriptor.
            return new KSerializer[]{GetPhysicalPathResult.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SoapPhysicalPathResponse deserialize(Decoder decoder) {
            // Held as Object because decodeSerializableElement is generic, and cast to the result
            // type when the object is built.
            Object obj;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int mask = 1;
            Object partialResult = null;
            if (composite.decodeSequentially()) {
                // The sequential path reads the one element in order. It passes a null previous
                // value because nothing was decoded before it, and mask stays 1.
                obj = composite.decodeSerializableElement(serialDesc, 0, GetPhysicalPathResult.$serializer.INSTANCE, null);
            } else {
                int seen = 0;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // Passes partialResult as the previous value, so if the child element
                        // repeats, the nested serializer receives what was decoded so far.
                        partialResult = composite.decodeSerializableElement(serialDesc, 0, GetPhysicalPathResult.$serializer.INSTANCE, partialResult);
                        seen |= 1;
                    } else {
                        // Only index 0 exists in the descriptor, so any other index is rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                obj = partialResult;
                // The mask reflects what actually appeared. A response with no child leaves it at
                // 0, and the constructor then throws.
                mask = seen;
            }
            composite.endStructure(serialDesc);
            return new SoapPhysicalPathResponse(mask, (GetPhysicalPathResult) obj);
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
        public void serialize(Encoder encoder, SoapPhysicalPathResponse soapPhysicalPathResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(soapPhysicalPathResponse, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The nested value is written by its own serializer as element 0.
            output.encodeSerializableElement(serialDesc, 0, GetPhysicalPathResult.$serializer.INSTANCE, soapPhysicalPathResponse.physicalPathResult);
            output.endStructure(serialDesc);
        }

        static {
            // The element count of 1 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapPhysicalPathResponse", INSTANCE, 1);
            generatedDescriptor.addElement("physicalPathResult", false);
            // Both annotations follow addElement, so they apply to physicalPathResult. The element
            // is written as GetPhysicalPathResult rather than under the property name.
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.pushAnnotation(new XmlSerialName.Impl("GetPhysicalPathResult", "http://tempuri.org/", ""));
            // XML element name of the whole class
            XmlNameHelper.addClassName("GetPhysicalPathResponse", "http://tempuri.org/", "", generatedDescriptor);
            descriptor = generatedDescriptor;
        }
    }
}
