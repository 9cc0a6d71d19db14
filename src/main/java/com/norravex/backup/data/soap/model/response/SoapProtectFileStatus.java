/*
 * Lists four per-file statuses and serializes each constant as its position in an enum descriptor
 * named "Status". Serializing writes ordinal(), and deserializing reads an index and picks that
 * entry from values(). The descriptor's element order and the constant order therefore have to
 * stay the same.
 */
package com.norravex.backup.data.soap.model.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum SoapProtectFileStatus {
    Success,
    Error,
    FileNotProperlyUploaded,
    BaselineNotFound;
    
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<SoapProtectFileStatus> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoapProtectFileStatus> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Element names and order follow the constants: Success is 0, Error 1,
            // FileNotProperlyUploaded 2 and BaselineNotFound 3. Reordering only one of the two
            // lists would map decoded indexes to the wrong constant.
            PluginGeneratedSerialDescriptor generatedDescriptor = new EnumDescriptor("Status", 4);
            generatedDescriptor.addElement("Success", false);
            generatedDescriptor.addElement("Error", false);
            generatedDescriptor.addElement("FileNotProperlyUploaded", false);
            generatedDescriptor.addElement("BaselineNotFound", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Enum constants have no child elements, so the array is empty.
            return new KSerializer[0];
        }

        // constants are encoded by their ordinal
        @Override
        public SoapProtectFileStatus deserialize(Decoder decoder) {
            // decodeEnum returns an element index from the descriptor; for a format that reads
            // names, "FileNotProperlyUploaded" resolves to 2, which gives values()[2].
            return SoapProtectFileStatus.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SoapProtectFileStatus value) {
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The enum has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
