/*
 * Carries one boolean, IsSupported, and converts it to and from the SOAP XML through the nested
 * $serializer, which Companion.serializer() hands out as a single shared instance. The descriptor
 * built in the static block fixes the element's name and its index 0. serialize always writes the
 * element, and deserialize requires it, so the flag is never left out on write or defaulted on
 * read.
 */
package com.norravex.common.data.soap.model.request.account;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import xml.XmlElement;

/**
 * Multi-factor sign-in data of the account request: whether the client can answer a second factor.
 * GetAccountInnerRequest leaves it out while it holds the default, MfaData(true).
 */
@Serializable
public final class MfaData {
    public static final Companion Companion = new Companion();
    /**
     * Read directly by the serializer; final, so an instance never changes after construction.
     */
    public final boolean isSupported;

    public MfaData(boolean isSupported) {
        this.isSupported = isSupported;
    }

    /**
     * Two instances are equal exactly when their flags match, so MfaData(true) equals any other
     * MfaData(true).
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MfaData)) {
            return false;
        }
        MfaData that = (MfaData) other;
        return isSupported == that.isSupported;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isSupported);
    }

    public static final class Companion {
        public final KSerializer<MfaData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MfaData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One element, IsSupported, at index 0; the false argument marks it required, which is
            // what makes deserialize throw when it is absent.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("MfaData", INSTANCE, 1);
            generatedDescriptor.addElement("IsSupported", false);
            // Attaches to the element added just before it, so the format reads IsSupported
            // together with this annotation.
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MfaData deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean isSupported = false;
            // Bit 0 is set once IsSupported has been decoded; a repeated element just overwrites
            // the flag.
            int seen = 0;
            for (int elementIndex = input.decodeElementIndex(descriptor); elementIndex != CompositeDecoder.DECODE_DONE; elementIndex = input.decodeElementIndex(descriptor)) {
                switch (elementIndex) {
                    case 0:
                        isSupported = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 ends decoding with this exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(descriptor);
            // Missing IsSupported leaves seen at 0, and 0 & 1 != 1, so the required-field
            // exception names the element from the descriptor instead of the flag quietly becoming
            // false.
            if ((seen & 1) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            }
            return new MfaData(isSupported);
        }

        @Override
        public void serialize(Encoder encoder, MfaData value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Written every time, whether true or false.
            output.encodeBooleanElement(descriptor, 0, value.isSupported);
            output.endStructure(descriptor);
        }
    }
}
