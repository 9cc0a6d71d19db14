/*
 * Wraps a GetPhysicalPathInnerRequest as the single element of an outer structure that carries the
 * GetPhysicalPath name and namespace, and serializes it with kotlinx.serialization. The outer
 * $serializer hands the element's contents to the inner class's $serializer. The outer descriptor
 * therefore supplies only the wrapper name, its namespace and the one element called request.
 * deserialize tracks whether that element was seen in a one-bit mask and passes the mask to the
 * checking constructor, which fails when the element is absent.
 */
package com.norravex.backup.data.soap.model.request;

import kotlinx.serialization.UnknownFieldException;

import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import plugin.SerializerArrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import markers.ConstructorMarker;

import serialnames.SerialNames;

import defaults.CoroutineDefaults;

import structure.StructureDecoder;
import structure.StructureEncoder;

import app.util2.Preconditions;

import events.EventPoster;
import xml.XmlElement;
import xml.XmlSerialName;

@Serializable
@XmlSerialName(value = "GetPhysicalPath", namespace = "http://tempuri.org/", prefix = "")
public final class GetPhysicalPathRequest {
    /**
     * Holder whose serializer() returns the same $serializer singleton as the static serializer()
     * method.
     */
    public static final Companion Companion = new Companion(null);

    /** Lets Kotlin callers write GetPhysicalPathRequest.serializer(). */
    public static KSerializer<GetPhysicalPathRequest> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * The nested payload; equals, hashCode and toString all defer to it.
     */
    public final GetPhysicalPathInnerRequest request;

    /**
     * Deserialization constructor. Bit 1 of seenMask marks the request element, so a mask of 0
     * from a structure without that element fails here.
     */
    public GetPhysicalPathRequest(int seenMask, GetPhysicalPathInnerRequest request) {
        if (1 != (seenMask & 1)) {
            CoroutineDefaults.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.request = request;
    }

    /**
     * Constructor for callers, with no checks.
     */
    public GetPhysicalPathRequest(GetPhysicalPathInnerRequest request) {
        this.request = request;
    }

    /**
     * Equal when the wrapped requests are equal by Preconditions.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetPhysicalPathRequest)) {
            return false;
        }
        GetPhysicalPathRequest that = (GetPhysicalPathRequest) other;
        if (!Preconditions.areEqual(request, that.request)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the wrapped request's hash so that it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return request.hashCode();
    }

    /**
     * Shows the inner request through its own toString.
     */
    @Override
    public String toString() {
        return "GetPhysicalPathRequest(request=" + request + ")";
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<GetPhysicalPathRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer singleton whose descriptor carries the wrapper's serial name and namespace.
     */
    public static final class $serializer implements GeneratedSerializer<GetPhysicalPathRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares one element. The descriptor's own name is the full class name, while the
            // wrapper name and namespace come from the addSerialName call below.
            EventBus generated = new EventBus("com.norravex.backup.data.soap.model.request.GetPhysicalPathRequest", INSTANCE, 1);
            generated.addElement("request", false);
            // Element 0 gets an XmlElement annotation set to true, followed by an EventPoster
            // annotation built with the name request.
            generated.pushAnnotation(new XmlElement.Impl(true));
            generated.pushAnnotation(new EventPoster.Impl("request", "", ""));
            // Attaches the same name, namespace and prefix that the class's XmlSerialName
            // annotation gives.
            SerialNames.addSerialName("GetPhysicalPath", "http://tempuri.org/", "", generated);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, GetPhysicalPathRequest value) {
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            // Passes the inner value to GetPhysicalPathInnerRequest's serializer, which writes
            // UserName, Password and RequiredSpace inside this element.
            output.encodeSerializable(descriptor, 0, GetPhysicalPathInnerRequest.$serializer.INSTANCE, value.request);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry, the inner serializer, matching element 0.
            return new KSerializer[]{GetPhysicalPathInnerRequest.$serializer.INSTANCE};
        }

        @Override
        public GetPhysicalPathRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            // The mask starts at 1 because sequential mode reads element 0 unconditionally.
            boolean sequential = input.decodeSequentially();
            int bitMask1 = 1;
            Object request = null;
            if (sequential) {
                // null is passed as the previous value, since nothing has been read yet.
                request = input.decodeSerializable(descriptor, 0, GetPhysicalPathInnerRequest.$serializer.INSTANCE, null);
            } else {
                int seen = 0;
                boolean loop = true;
                while (loop) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The value read so far is passed back in as the previous value, so a
                        // repeated request element is decoded with the earlier result at hand. -1
                        // ends the loop, and any index other than 0 throws.
                        request = input.decodeSerializable(descriptor, 0, GetPhysicalPathInnerRequest.$serializer.INSTANCE, request);
                        seen |= 1;
                        continue;
                    }
                    loop = false;
                }
                // If the element never appeared, seen stays 0 and the constructor below rejects
                // it.
                bitMask1 = seen;
            }
            input.endStructure(descriptor);
            return new GetPhysicalPathRequest(bitMask1, (GetPhysicalPathInnerRequest) request);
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
