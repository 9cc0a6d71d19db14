/*
 * Wraps a list of ProtectByHashFileInfo entries as a serializable body whose single required
 * element is files. The nested $serializer describes that element under the serial name Files and
 * reads it with a list serializer built around ProtectByHashFileInfo's serializer. It then passes
 * a bit mask to the mask constructor, which fails when the list was not read. Equality, hashing
 * and toString depend only on the list.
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
public final class Files {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once by either constructor; the mask constructor accepts it only after bit 1
     * confirms it was read.
     */
    public final List<ProtectByHashFileInfo> files;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<Files> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class $serializer implements PluginSerializer<Files> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Descriptor with a single element, files, added with false, unlike LogEventSoap's
            // nullable elements, which are added with true; the mask constructor requires this
            // element.
            EventBus descriptorBuilder = new EventBus("Files", serializer, 1);
            descriptorBuilder.addElement("files", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The list serializer is built anew on each call and wraps ProtectByHashFileInfo's
            // serializer, so each entry is read and written with it.
            return new KSerializer[]{new ListElementSerializer<>(ProtectByHashFileInfo.$serializer.INSTANCE, 0)};
        }

        @Override
        public Files deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(serialDesc));
            boolean reading = true;
            int mask = 0;
            Object list = null;
            // Sequential input holds exactly the one element, so it is read directly and the mask
            // is set to 1.
            if (input.decodeSequentially()) {
                list = input.decodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectByHashFileInfo.$serializer.INSTANCE, 0), null);
                mask = 1;
            } else {
                while (reading) {
                    // The loop runs until -1. Index 0 decodes the list, passing the list read so
                    // far as the previous value, and any other index raises
                    // UnknownElementException.
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownElementException(decodeElementIndex);
                    } else {
                        list = input.decodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectByHashFileInfo.$serializer.INSTANCE, 0), list);
                        mask |= 1;
                    }
                }
            }
            input.endStructure(serialDesc);
            // If the input had no files element, the mask is still 0 and the mask constructor
            // rejects it.
            return new Files(mask, (List) list);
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
        public void serialize(Encoder encoder, Files value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDesc));
            Preconditions.checkNotNullParameter(value, "self");
            Preconditions.checkNotNullParameter(output, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");
            // Written unconditionally because the element is required, unlike LogEventSoap's
            // elements, which are skipped when null.
            output.encodeElement(serialDesc, 0, new ListElementSerializer<>(ProtectByHashFileInfo.$serializer.INSTANCE, 0), value.files);
            output.endStructure(serialDesc);
        }
    }

    public Files(int mask, List<ProtectByHashFileInfo> list) {
        // Example: mask 0 gives 0 & 1 = 0, not 1, so throwMissingFields runs with the descriptor.
        // If that call returns, throw null raises NullPointerException, so the object is never
        // built without its list.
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
        if (!(other instanceof Files)) {
            return false;
        }
        // Two Files are equal when their lists compare equal through Preconditions.areEqual;
        // hashCode uses the same list, so equal objects hash alike.
        return Preconditions.areEqual(this.files, ((Files) other).files);
    }

    public int hashCode() {
        return this.files.hashCode();
    }

    public String toString() {
        return "Files(files=" + this.files + ")";
    }

    /**
     * Direct constructor for callers building a request; it skips the mask check.
     */
    public Files(List<ProtectByHashFileInfo> files) {
        this.files = files;
    }
}
