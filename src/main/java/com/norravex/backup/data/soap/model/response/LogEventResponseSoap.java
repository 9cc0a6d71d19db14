/*
 * Models an empty LogEventResponse SOAP element: the type has no fields, so its serializer only
 * opens and closes a structure. The Companion hands out the single $serializer instance. That
 * instance's static block builds a descriptor with zero elements and records the element name and
 * namespace on it, before any serialize or deserialize call reads it. Decoding still goes through
 * the int constructor, which takes a bit mask of the fields that were seen.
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
import xml.XmlSerialName;
import xmlnames.XmlNameHelper;

@XmlSerialName(value = "LogEventResponse", namespace = "http://www.sosonlinebackup.com/2012/02/", prefix = "")
@Serializable
public final class LogEventResponseSoap {
    /**
     * Singleton whose serializer() returns the shared $serializer, so callers reach the serializer
     * through this field rather than by building one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<LogEventResponseSoap> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public LogEventResponseSoap() {
    }

    /**
     * The int is the mask of fields seen while decoding. With no fields the required mask is 0, so
     * the test below is false for any value, and deserialize always passes 0.
     */
    public LogEventResponseSoap(int i) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LogEventResponseSoap> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // No elements are declared, so there are no child serializers to report.
            return new KSerializer[0];
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public LogEventResponseSoap deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean reading = true;
            // A sequential decoder has nothing to read here. Otherwise the loop asks for the next
            // element index until the structure ends.
            if (!composite.decodeSequentially()) {
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                    // -1 marks the end of the structure. Because the descriptor declares no
                    // elements, any other index is unknown and makes decoding throw
                    // UnknownFieldException.
                    if (decodeElementIndex != -1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    reading = false;
                }
            }
            // endStructure must pair with beginStructure so the decoder consumes the close of the
            // element before the object is returned.
            composite.endStructure(serialDesc);
            return new LogEventResponseSoap(0);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, LogEventResponseSoap logEventResponseSoap) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(logEventResponseSoap, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // Opening and then at once ending the structure writes an element with no content.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(logEventResponseSoap, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.endStructure(serialDesc);
        }

        static {
            // The descriptor is named by the fully qualified class name, and its element count of
            // 0 matches childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.LogEventResponseSoap", INSTANCE, 0);
            // XML element name of the whole class
            XmlNameHelper.addClassName("LogEventResponse", "http://www.sosonlinebackup.com/2012/02/", "", generatedDescriptor);
            descriptor = generatedDescriptor;
        }
    }
}
