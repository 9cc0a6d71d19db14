/*
 * Holds a username and password for the encryption key request and serializes them as two required
 * string elements. The nested $serializer describes them as tem:username at index 0 and
 * tem:password at index 1, reads them into locals while setting mask bits 1 and 2, and the mask
 * constructor requires both bits. The public constructor checks both strings for null instead.
 * Equality and hashing use both fields.
 */
package com.norravex.backup.data.soap.model.request;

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
public final class GetEncryptionKeyRequest {
    public static final Companion Companion = new Companion(null);

    /** Lets Kotlin callers write GetEncryptionKeyRequest.serializer(). */
    public static KSerializer<GetEncryptionKeyRequest> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Declared before username, but the descriptor, the mask constructor and the public
     * constructor all put username first.
     */
    public final String password;
    public final String username;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<GetEncryptionKeyRequest> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class $serializer implements PluginSerializer<GetEncryptionKeyRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Descriptor for two elements. Username is added first, so it is index 0 and password
            // is index 1, the order that deserialize and serialize rely on.
            EventBus descriptorBuilder = new EventBus("com.norravex.backup.data.soap.model.request.GetEncryptionKeyRequest", serializer, 2);
            descriptorBuilder.addElement("tem:username", false);
            descriptorBuilder.pushAnnotation(new ElementMarker.Instance(true));
            descriptorBuilder.addElement("tem:password", false);
            descriptorBuilder.pushAnnotation(new ElementMarker.Instance(true));
            EventPoster.postEvent2("tem:getenckey", "", "", descriptorBuilder);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer for each element, in index order.
            StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public GetEncryptionKeyRequest deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(serialDesc));
            boolean reading = true;
            int mask = 0;
            String password = null;
            String username = null;
            // Sequential input supplies both strings in order, so the mask is set to 3, with both
            // bits.
            if (input.decodeSequentially()) {
                username = input.decodeStringElement(serialDesc, 0);
                password = input.decodeStringElement(serialDesc, 1);
                mask = 3;
            } else {
                while (reading) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        username = input.decodeStringElement(serialDesc, 0);
                        mask |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownElementException(decodeElementIndex);
                    } else {
                        password = input.decodeStringElement(serialDesc, 1);
                        mask |= 2;
                    }
                }
            }
            input.endStructure(serialDesc);
            // Example: input with only tem:username yields mask 1, which the mask constructor
            // rejects because 1 & 3 is not 3.
            return new GetEncryptionKeyRequest(mask, username, password);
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
        public void serialize(Encoder encoder, GetEncryptionKeyRequest value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDesc));
            Preconditions.checkNotNullParameter(value, "self");
            Preconditions.checkNotNullParameter(output, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");
            // Both strings are always written, username then password, since neither element can
            // be omitted.
            output.encodeStringElement(serialDesc, 0, value.username);
            output.encodeStringElement(serialDesc, 1, value.password);
            output.endStructure(serialDesc);
        }
    }

    /**
     * The null checks run before assignment, so a direct caller cannot build a request with a null
     * field.
     */
    public GetEncryptionKeyRequest(String username, String password) {
        Preconditions.checkNotNullParameter(username, "username");
        Preconditions.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetEncryptionKeyRequest)) {
            return false;
        }
        GetEncryptionKeyRequest request = (GetEncryptionKeyRequest) other;
        // Both fields must match for equality.
        return Preconditions.areEqual(this.username, request.username) && Preconditions.areEqual(this.password, request.password);
    }

    public int hashCode() {
        // Example: username "a" and password "b" give 98 + 97 * 31 = 3105.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    public String toString() {
        return "GetEncryptionKeyRequest(username=" + this.username + ", password=" + this.password + ")";
    }

    /**
     * Used by deserialize, whose strings come from decodeStringElement; the check below makes sure
     * both were read.
     */
    public GetEncryptionKeyRequest(int mask, String username, String password) {
        // 3 covers bits 1 and 2. If throwMissingFields returns, throw null stops construction with
        // NullPointerException.
        if (3 != (mask & 3)) {
            CoroutineDefaults.throwMissingFields(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
    }
}
