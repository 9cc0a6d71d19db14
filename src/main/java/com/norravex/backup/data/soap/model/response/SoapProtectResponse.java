/*
 * Models the XML body of a protect SOAP response, which wraps exactly one required inner result
 * element. The nested serializer describes that single element with XML naming annotations. It
 * decodes the element either sequentially or by looping over element indices, recording in a bit
 * mask which elements arrived, and the constructor rejects the value when the result bit is
 * missing. Serialization writes the one result element back out. The Companion hands out the
 * shared serializer instance, and equality, hashing and text form depend only on the result.
 */
package com.norravex.backup.data.soap.model.response;

import serialnames.SerialNames;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import serializers.EmptySerializers;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import xml.XmlElement;
import xml.XmlSerialName;

@Serializable
@XmlSerialName(
    value = "ProtectResponse",
    namespace = "http://www.safeoffsite.com.au/protect/",
    prefix = ""
)
public final class SoapProtectResponse
{
    /**
     * Static entry point through which callers obtain the serializer for this class.
     */
    public static final Companion Companion = new Companion(null);

    // Inner <ProtectResult>
    public final SoapProtectInnerResponse result;

    /**
     * The seen argument is a bit mask of decoded elements: seen 1 stores the result, while seen 0
     * raises a missing-field exception naming element 0 of the descriptor.
     */
    public SoapProtectResponse(int seen, SoapProtectInnerResponse result)
    {
        // bit 0 is set when the required "result" element was read
        if (1 != (seen & 1))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = result;
    }
    public static final class $serializer implements GeneratedSerializer<SoapProtectResponse>
    {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer()
        {
        }

        /**
         * Builds the shared descriptor once: one element named "result" that is not optional. The
         * two annotations pushed after it attach to that element, so it is written as a child
         * element named ProtectResult rather than as an attribute. The class's own XML name is
         * registered last.
         */
        static
        {
            SoapProtectResponse.$serializer instance;
            instance = new SoapProtectResponse.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapProtectResponse", instance, 1);
            desc.addElement("result", false);
            desc.pushAnnotation(new XmlElement.Impl(true));
            desc.pushAnnotation(new XmlSerialName.Impl(
                "ProtectResult", "http://www.safeoffsite.com.au/protect/", ""
                                                      ));
            SerialNames.pushClassName(
                "ProtectResponse", "http://www.safeoffsite.com.au/protect/", "", desc);
            descriptor = desc;
        }

        @Override
        public SoapProtectResponse deserialize(Decoder decoder)
        {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // In sequential mode the decoder promises every element in order, so index 0 is read
            // directly and seen keeps its initial value of 1.
            boolean sequential = compositeDecoder.decodeSequentially();
            int seen = 1;
            SoapProtectInnerResponse result = null;

            if (sequential)
            {
                result = (SoapProtectInnerResponse)compositeDecoder.decodeSerializableElement(descriptor, 0, SoapProtectInnerResponse.$serializer.INSTANCE, null);
            }
            else
            {
                // Here seen only keeps the loop running, while mask collects one bit per element
                // actually read.
                int mask = 0;
                while (seen != 0)
                {
                    // An index of -1 means the structure has no more elements, which ends the
                    // loop.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index != -1)
                    {
                        if (index != 0)
                        {
                            // Only index 0 exists, so any other index is an element this class
                            // cannot hold.
                            throw new UnknownFieldException(index);
                        }

                        // The previous result is passed as the old value, so a repeated
                        // ProtectResult element is decoded against the earlier one rather than
                        // ignored.
                        result = (SoapProtectInnerResponse)compositeDecoder.decodeSerializableElement(descriptor, 0, SoapProtectInnerResponse.$serializer.INSTANCE, result);
                        mask |= 1;
                        continue;
                    }
                    seen = 0;
                }
                // For example, a body with no ProtectResult leaves mask at 0, so the constructor
                // call below throws.
                seen = mask;
            }

            // The structure is closed before the object is built, so a missing field is reported
            // only after the whole body has been consumed.
            compositeDecoder.endStructure(descriptor);
            return new SoapProtectResponse(seen, result);
        }

        @Override
        public KSerializer<?>[] childSerializers()
        {
            // One entry, in the same order as the descriptor's single element.
            return new KSerializer[]{SoapProtectInnerResponse.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers()
        {
            // The default implementation is called but its result is not used; the class has no
            // type parameters, so an empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectResponse soapProtectResponse)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(soapProtectResponse, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(soapProtectResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Writes the result at index 0, where the descriptor supplies the ProtectResult
            // element name.
            output.encodeSerializableElement(descriptor, 0, SoapProtectInnerResponse.$serializer.INSTANCE, soapProtectResponse.result);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
        }

        public final KSerializer<SoapProtectResponse> serializer()
        {
            return SoapProtectResponse.$serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof SoapProtectResponse)) return false;
        SoapProtectResponse that = (SoapProtectResponse) other;
        if (!Intrinsics.areEqual(result, that.result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only result, matching equals.
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "SoapProtectResponse(result=" + result + ")";
    }
}
