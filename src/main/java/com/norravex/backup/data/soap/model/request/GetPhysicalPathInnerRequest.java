/*
 * Models the inner payload of a physical-path request, which holds a user name, a password and an
 * integer required space, and converts it to and from a kotlinx.serialization structure. The
 * nested $serializer writes the three fields as elements 0 to 2. It reads them back either in one
 * sequential pass or by element index, recording each element it sees in a bit mask. That mask
 * goes to the four-argument constructor, which builds the object only when all three bits are set.
 * Companion.serializer() returns the single $serializer instance, whose static block builds the
 * descriptor that every serialize and deserialize call reuses.
 */
package com.norravex.backup.data.soap.model.request;

import descriptors.ElementHelper;

import kotlinx.serialization.UnknownFieldException;

import format.BuilderEnds;

import hashing.HashCodes;

import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import plugin.SerializerArrays;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import markers.ConstructorMarker;

import defaults.CoroutineDefaults;

import structure.StructureDecoder;
import structure.StructureEncoder;

import app.util2.Preconditions;

import xml.XmlElement;

@Serializable
public final class GetPhysicalPathInnerRequest {
    /**
     * Shared holder whose serializer() returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    public final String username;
    public final String password;
    public final int requiredSpace;

    /**
     * Used by deserialize: seenMask has bit 1 for UserName, 2 for Password and 4 for
     * RequiredSpace. For example, a read that saw only UserName and RequiredSpace gives 5, and 5 &
     * 7 = 5, not 7, so construction fails.
     */
    public GetPhysicalPathInnerRequest(int seenMask, String username, String password, int requiredSpace) {
        // all three elements must have been read
        if (7 != (seenMask & 7)) {
            // Reports which required elements are missing; the throw null after it makes
            // construction end with an exception even if this call returns.
            CoroutineDefaults.throwMissingFields(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
        this.requiredSpace = requiredSpace;
    }

    /**
     * Constructor for callers building a request directly; it makes no checks.
     */
    public GetPhysicalPathInnerRequest(String username, String password, int requiredSpace) {
        this.username = username;
        this.password = password;
        this.requiredSpace = requiredSpace;
    }

    /**
     * Two requests are equal when user name, password and required space all match, with the
     * strings compared through Preconditions.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetPhysicalPathInnerRequest)) {
            return false;
        }
        GetPhysicalPathInnerRequest request = (GetPhysicalPathInnerRequest) other;
        if (!Preconditions.areEqual(username, request.username)) {
            return false;
        }
        if (!Preconditions.areEqual(password, request.password)) {
            return false;
        }
        return requiredSpace == request.requiredSpace;
    }

    /**
     * Folds the three fields with multiplier 31, passing the running value through
     * HashCodes.combine for the password, so the hash depends on the same fields that equals
     * compares.
     */
    @Override
    public int hashCode() {
        int result = username.hashCode() * 31;
        int combined = HashCodes.combine(password, result, 31);
        return Integer.hashCode(requiredSpace) + combined;
    }

    /**
     * Prints all three fields, the password included, in constructor order.
     */
    @Override
    public String toString() {
        String username = this.username;
        String password = this.password;
        int requiredSpace = this.requiredSpace;
        return BuilderEnds.withInt(new StringBuilder().append("GetPhysicalPathInnerRequest(username=").append(username)
                .append(", password=").append(password).append(", requiredSpace="), requiredSpace, ")");
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<GetPhysicalPathInnerRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer singleton; serialize, deserialize and childSerializers all rely on the element
     * indices 0, 1 and 2 set up in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<GetPhysicalPathInnerRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares three elements under the class's full name. The order of the addElement
            // calls fixes the indices, so reordering them would change which value each index
            // carries.
            EventBus generated = new EventBus("com.norravex.backup.data.soap.model.request.GetPhysicalPathInnerRequest", INSTANCE, 3);
            // UserName and Password each take the flag false and then an XmlElement annotation set
            // to true. These strings are the element names on the wire, separate from the Java
            // field names.
            generated.addElement("UserName", false);
            generated.pushAnnotation(new XmlElement.Impl(true));
            generated.addElement("Password", false);
            generated.pushAnnotation(new XmlElement.Impl(true));
            // RequiredSpace is registered through ElementHelper.addXmlElement with the same false
            // and true values in a single call.
            ElementHelper.addXmlElement(generated, "RequiredSpace", false, true);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, GetPhysicalPathInnerRequest value) {
            SerialDescriptor descriptor = getDescriptor();
            // Writes in index order 0, 1, 2, matching the descriptor.
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            output.encodeString(descriptor, 0, value.username);
            output.encodeString(descriptor, 1, value.password);
            output.encodeInt(descriptor, 2, value.requiredSpace);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array order must match the element indices: two string serializers, then the int
            // serializer.
            KSerializer[] serializers = new KSerializer[3];
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public GetPhysicalPathInnerRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            String username;
            String password;
            int requiredSpace;
            int bitMask1;
            // In sequential mode the decoder guarantees the elements arrive in order, so all three
            // are read at once and the mask is set to 7 without checking.
            if (input.decodeSequentially()) {
                username = input.decodeString(descriptor, 0);
                password = input.decodeString(descriptor, 1);
                requiredSpace = input.decodeInt(descriptor, 2);
                bitMask1 = 7;
            } else {
                // Otherwise the fields start at null or 0 and each element read sets its bit; a
                // repeated element overwrites the earlier value and sets the same bit again.
                username = null;
                password = null;
                requiredSpace = 0;
                bitMask1 = 0;
                int loop = 1;
                while (loop != 0) {
                    // An index of -1 ends the loop, and any index other than 0, 1 or 2 throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                requiredSpace = input.decodeInt(descriptor, 2);
                                bitMask1 |= 4;
                                continue;
                            }
                            password = input.decodeString(descriptor, 1);
                            bitMask1 |= 2;
                            continue;
                        }
                        username = input.decodeString(descriptor, 0);
                        bitMask1 |= 1;
                        continue;
                    }
                    loop = 0;
                }
            }
            input.endStructure(descriptor);
            // The mask decides whether this succeeds. A missing element leaves its null or 0 here
            // but also leaves its bit clear, so the constructor rejects it.
            return new GetPhysicalPathInnerRequest(bitMask1, username, password, requiredSpace);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * There are no type parameters, so the empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return SerializerArrays.EMPTY;
        }
    }
}
