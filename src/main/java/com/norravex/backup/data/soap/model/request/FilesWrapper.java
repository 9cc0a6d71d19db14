/*
 * Wraps a list of ProtectFileInfo entries as a serializable body with one required element, files,
 * handled the same way as in Files but with ProtectFileInfo's serializer for the entries. The
 * nested $serializer describes the element under the serial name Files. It records in a mask
 * whether the list was read, and the mask constructor fails when that bit is missing. Equality,
 * hashing and toString use only the list.
 */
package com.norravex.backup.data.soap.model.request;

import java.util.List;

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
import plugin.ListElementSerializer;
import plugin.PluginSerializer;
import plugin.SerializerArrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class FilesWrapper {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once by either constructor; after deserialization it is present only when bit 1 of the
     * mask was set.
     */
    public final List<ProtectFileInfo> files;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<FilesWrapper> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Singleton serializer whose descriptor is fixed in the static block and shared by every call
     * to getDescriptor.
     */
    public static final class $serializer implements PluginSerializer<FilesWrapper> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // One-element descriptor under the serial name Files; the single element files is
            // added with false and must be present for the mask constructor to succeed.
            EventBus descriptorBuilder = new EventBus("Files", serializer, 1);
            descriptorBuilder.addElement("files", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each call creates a list serializer around ProtectFileInfo's serializer, which
            // handles every entry of the list.
            return new KSerializer[]{new ListElementSerializer<>(ProtectFileInfo.$serializer.INSTANCE, 0)};
        }

        @Override
        public FilesWrapper deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(serialDesc));
            boolean reading = true;
            int mask = 0;
            Object list = null;
            // With sequential input, the only element is read at index 0 and the mask becomes 1
            // without an index lookup.
            if (input.decodeSequentially()) {
                list = input.decodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectFileInfo.$serializer.INSTANCE, 0), null);
                mask = 1;
            } else {
                // Otherwise the decoder names each index: -1 ends the loop, 0 reads the list with
                // the previous list as the old value and sets bit 1, and anything else raises
                // UnknownElementException.
                while (reading) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownElementException(decodeElementIndex);
                    } else {
                        list = input.decodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectFileInfo.$serializer.INSTANCE, 0), list);
                        mask |= 1;
                    }
                }
            }
            input.endStructure(serialDesc);
            // A missing element leaves the mask at 0, which the constructor turns into a
            // missing-field failure.
            return new FilesWrapper(mask, (List) list);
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
        public void serialize(Encoder encoder, FilesWrapper value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDesc));
            Preconditions.checkNotNullParameter(value, "self");
            Preconditions.checkNotNullParameter(output, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");
            // The list is always written, since the element has no default to fall back on.
            output.encodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectFileInfo.$serializer.INSTANCE, 0), value.files);
            output.endStructure(serialDesc);
        }
    }

    public FilesWrapper(int mask, List<ProtectFileInfo> list) {
        // Example: mask 1 passes because 1 & 1 = 1, while mask 0 calls throwMissingFields. If that
        // call returns, throw null raises NullPointerException, so no object is built without a
        // list.
        if (1 != (mask & 1)) {
            CoroutineDefaults.throwMissingFields(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.files = list;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesWrapper)) {
            return false;
        }
        // Equality compares only the lists, through Preconditions.areEqual, matching hashCode,
        // which is derived from the same list.
        return Preconditions.areEqual(this.files, ((FilesWrapper) other).files);
    }

    public int hashCode() {
        return this.files.hashCode();
    }

    public String toString() {
        return "FilesWrapper(files=" + this.files + ")";
    }

    /**
     * Constructor for direct callers; it performs no mask or null check.
     */
    public FilesWrapper(List<ProtectFileInfo> files) {
        this.files = files;
    }
}
