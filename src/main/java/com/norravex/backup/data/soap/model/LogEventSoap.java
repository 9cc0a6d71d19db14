/*
 * Models a SOAP log request carrying an Event plus an authentication token and its type, all
 * nullable, and serializes it with a hand-written kotlinx serializer. The nested $serializer
 * builds one static descriptor listing event, authenticationToken and authenticationTokenType as
 * elements 0, 1 and 2. deserialize reads them into locals while recording each one seen in a bit
 * mask, and the mask constructor keeps only the fields whose bits are set. serialize writes a
 * field only when it is non-null or the format asks for defaults, so a null field round-trips by
 * being absent.
 */
package com.norravex.backup.data.soap.model;

import com.norravex.common.data.soap.model.log.Event;

import builtins.NullableSerializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.util2.Preconditions;

import serializers.UnknownElementException;

import defaults.CoroutineDefaults;

import structure.StructureDecoder;
import structure.StructureEncoder;

import serializers.EventBus;
import plugin.PluginSerializer;
import plugin.SerializerArrays;
import plugin.StringElementSerializer;

import app.xml.serial.AuthEvents;
import xml.ElementMarker;

import events.EventPoster;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
@AuthEvents
public final class LogEventSoap extends SoapRequest {
    public static final Companion Companion = new Companion(null);

    /** Lets Kotlin callers write LogEventSoap.serializer(). */
    public static KSerializer<LogEventSoap> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Public and mutable; null means the element is absent, and serialize then skips it unless the
     * encoder asks for defaults.
     */
    public String authenticationToken;

    public String authenticationTokenType;

    public Event event;

    /**
     * Leaves all three fields null; callers set them afterwards, which works because the fields
     * are not final.
     */
    public LogEventSoap() {
        super(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<LogEventSoap> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * One shared serializer instance; the descriptor is created once in the static block and
     * returned by getDescriptor.
     */
    public static final class $serializer implements PluginSerializer<LogEventSoap> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Builder for a descriptor named after the class with room for 3 elements; the order
            // of the addElement calls fixes the indices 0, 1 and 2 that deserialize and serialize
            // use.
            EventBus descriptorBuilder = new EventBus("com.norravex.backup.data.soap.model.LogEventSoap", serializer, 3);
            descriptorBuilder.addElement("event", true);
            descriptorBuilder.pushAnnotation(new ElementMarker.Instance(true));
            descriptorBuilder.addElement("authenticationToken", true);
            descriptorBuilder.pushAnnotation(new ElementMarker.Instance(true));
            descriptorBuilder.addElement("authenticationTokenType", true);
            descriptorBuilder.pushAnnotation(new ElementMarker.Instance(true));
            EventPoster.postEvent2("LogEvent", "http://www.vendor.example/2012/02/", "", descriptorBuilder);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order matches the descriptor: the Event serializer, then two string
            // serializers, each wrapped as nullable because the fields may be null.
            return new KSerializer[]{NullableSerializers.nullable(Event.$serializer.INSTANCE), NullableSerializers.nullable(StringElementSerializer.INSTANCE), NullableSerializers.nullable(StringElementSerializer.INSTANCE)};
        }

        @Override
        public LogEventSoap deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(serialDesc));
            Object event = null;
            boolean reading = true;
            int mask = 0;
            Object token = null;
            Object tokenType = null;
            // When the decoder reports sequential input, all three elements are read in index
            // order without looking up indices, so the mask becomes 7, with bits 1, 2 and 4 all
            // set.
            if (input.decodeSequentially()) {
                event = input.decodeNullableElement(serialDesc, 0, Event.$serializer.INSTANCE, null);
                StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
                token = input.decodeNullableElement(serialDesc, 1, stringSerializer, null);
                tokenType = input.decodeNullableElement(serialDesc, 2, stringSerializer, null);
                mask = 7;
            } else {
                // Otherwise indices arrive in whatever order the input has them; each read ORs its
                // bit into the mask and passes the value read so far as the previous value.
                while (reading) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    // -1 marks the end of the structure and stops the loop.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        event = input.decodeNullableElement(serialDesc, 0, Event.$serializer.INSTANCE, event);
                        mask |= 1;
                    } else if (decodeElementIndex == 1) {
                        token = input.decodeNullableElement(serialDesc, 1, StringElementSerializer.INSTANCE, token);
                        mask |= 2;
                    } else if (decodeElementIndex != 2) {
                        throw new UnknownElementException(decodeElementIndex);
                    } else {
                        tokenType = input.decodeNullableElement(serialDesc, 2, StringElementSerializer.INSTANCE, tokenType);
                        mask |= 4;
                    }
                }
            }
            // The structure is closed after the last read and before the object is built.
            input.endStructure(serialDesc);
            // Example: input with only event and authenticationTokenType gives mask 1 | 4 = 5, so
            // the constructor keeps those two fields and sets authenticationToken to null.
            return new LogEventSoap(mask, (Event) event, (String) token, (String) tokenType);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            PluginSerializer.Defaults.typeParameters(this);
            return SerializerArrays.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, LogEventSoap value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDesc));
            LogEventSoap.Companion companion = LogEventSoap.Companion;
            boolean encodeTokenType = true;
            Preconditions.checkNotNullParameter(value, "self");
            Preconditions.checkNotNullParameter(output, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");
            Preconditions.checkNotNullParameter(value, "self");
            Preconditions.checkNotNullParameter(output, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");
            // An element is written when the format asks for defaults at that index or the field
            // is non-null. With a null event and no request for defaults, element 0 is left out
            // and reads back as null.
            if (output.shouldEncodeDefault(serialDesc, 0) || value.event != null) {
                output.encodeNullableElement(serialDesc, 0, Event.$serializer.INSTANCE, value.event);
            }
            if (output.shouldEncodeDefault(serialDesc, 1) || value.authenticationToken != null) {
                output.encodeNullableElement(serialDesc, 1, StringElementSerializer.INSTANCE, value.authenticationToken);
            }
            // The same rule applies to element 2, expressed as a flag that is cleared when neither
            // condition holds.
            if (!output.shouldEncodeDefault(serialDesc, 2) && value.authenticationTokenType == null) {
                encodeTokenType = false;
            }
            if (encodeTokenType) {
                output.encodeNullableElement(serialDesc, 2, StringElementSerializer.INSTANCE, value.authenticationTokenType);
            }
            output.endStructure(serialDesc);
        }
    }

    // Bits of the mask tell which elements were present; absent ones stay null.
    public LogEventSoap(int mask, Event event, String authenticationToken, String authenticationTokenType) {
        // Passes the mask on to SoapRequest, whose mask constructor keeps no state.
        super(mask);
        if ((mask & 0) != 0) {
            CoroutineDefaults.throwMissingFields(mask, 0, LogEventSoap.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each bit guards one field: a clear bit stores null even if an argument was passed, so
        // the mask alone decides which values are kept.
        if ((mask & 1) == 0) {
            this.event = null;
        } else {
            this.event = event;
        }
        if ((mask & 2) == 0) {
            this.authenticationToken = null;
        } else {
            this.authenticationToken = authenticationToken;
        }
        if ((mask & 4) == 0) {
            this.authenticationTokenType = null;
        } else {
            this.authenticationTokenType = authenticationTokenType;
        }
    }
}
