/*
 * Lists the four statuses a protect-by-hash file result can carry and converts them by position.
 * The serializer encodes a constant as its ordinal and decodes an index from decodeEnum back
 * through values(). The declaration order of the constants and the order of addElement calls in
 * the static block must therefore agree. The descriptor's serial name is Status.
 */
package com.norravex.backup.data.soap.model.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum SoapProtectByHashFileStatus {
    /**
     * Declaration order fixes the ordinals Unchanged 0, Error 1, Protected 2, HashNotFound 3.
     * Reordering or inserting constants changes which name each ordinal maps to.
     */
    Unchanged,
    Error,
    Protected,
    HashNotFound;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoapProtectByHashFileStatus> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectByHashFileStatus> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so no child serializers are reported.
            return new KSerializer[0];
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SoapProtectByHashFileStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum returns a position in the descriptor's name list, which values() turns
            // back into a constant. For example, a decoder that resolves "Protected" returns 2,
            // and values()[2] is Protected.
            return SoapProtectByHashFileStatus.values()[decoder.decodeEnum(getDescriptor())];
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
        public void serialize(Encoder encoder, SoapProtectByHashFileStatus soapProtectByHashFileStatus) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(soapProtectByHashFileStatus, "value");
            // Writes the ordinal. For example, HashNotFound goes out as 3, the fourth name in the
            // descriptor.
            encoder.encodeEnum(getDescriptor(), soapProtectByHashFileStatus.ordinal());
        }

        static {
            // The count of 4 must equal both the number of addElement calls and the number of
            // constants.
            EnumDescriptor enumDescriptor = new EnumDescriptor("Status", 4);
            enumDescriptor.addElement("Unchanged", false);
            enumDescriptor.addElement("Error", false);
            enumDescriptor.addElement("Protected", false);
            enumDescriptor.addElement("HashNotFound", false);
            descriptor = enumDescriptor;
        }
    }
}
