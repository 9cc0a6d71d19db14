/*
 * Describes one device entry and converts it between objects and XML through the nested
 * $serializer, reached via Companion.serializer(). The descriptor registers six optional elements
 * in the order Id, Name, Path, IsFolder, Size, ModifyDate. That order is the index that each
 * deserialize case and each serialize call uses. Reading fills only the elements present and
 * leaves the rest at null, false or 0. Writing drops null strings but always writes IsFolder and
 * Size, so a null field round-trips as a missing element.
 */
package com.norravex.common.data.soap.model.request.files;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import xml.XmlElement;

/**
 * One backed-up file or folder of a device, as GetDevicesFiles lists them; a file also carries its
 * size in bytes and its modify date.
 */
@Serializable
public final class FileInfo {
    public static final Companion Companion = new Companion();
    /**
     * Nullable like name, path and modifyDate; each is left null when its element is missing from
     * the reply.
     */
    public final String id;
    public final String name;
    public final String path;
    public final boolean isFolder;
    /**
     * Primitive, so a missing Size reads as 0 rather than null, and an absent size looks the same
     * as an empty file.
     */
    public final long size;
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    public final String modifyDate;

    public FileInfo(String id, String name, String path, boolean isFolder, long size, String modifyDate) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isFolder = isFolder;
        this.size = size;
        this.modifyDate = modifyDate;
    }

    public static final class Companion {
        public final KSerializer<FileInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FileInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Six elements; each true argument marks the element optional, so none of them is
            // required on read.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("FileInfo", INSTANCE, 6);
            generatedDescriptor.addElement("Id", true);
            // Each pushAnnotation applies to the element added on the line before it.
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Name", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Path", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("IsFolder", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Size", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("ModifyDate", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the descriptor indices: the four strings are nullable, while IsFolder
            // and Size are plain boolean and long.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FileInfo deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String id = null;
            String name = null;
            String path = null;
            // Defaults kept when the element never appears: a missing IsFolder means a file, and a
            // missing Size means 0 bytes.
            boolean isFolder = false;
            long size = 0;
            String modifyDate = null;
            // Collects one bit per decoded element, from 1 for Id up to 32 for ModifyDate; for
            // example, a folder entry with only Name and IsFolder gives 2 | 8 = 10.
            int seen = 0;
            for (int elementIndex = input.decodeElementIndex(descriptor); elementIndex != CompositeDecoder.DECODE_DONE; elementIndex = input.decodeElementIndex(descriptor)) {
                switch (elementIndex) {
                    case 0:
                        // If Id appears twice, the later occurrence is the one kept.
                        id = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                        seen |= 1;
                        break;
                    case 1:
                        name = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
                        seen |= 2;
                        break;
                    case 2:
                        path = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, path);
                        seen |= 4;
                        break;
                    case 3:
                        isFolder = input.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        size = input.decodeLongElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        modifyDate = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, modifyDate);
                        seen |= 32;
                        break;
                    default:
                        // An index outside 0..5 ends decoding with this exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(descriptor);
            return new FileInfo(id, name, path, isFolder, size, modifyDate);
        }

        @Override
        public void serialize(Encoder encoder, FileInfo value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Null strings are skipped rather than written as empty elements; for example, a
            // folder with null id, path and modifyDate encodes as Name, IsFolder true and Size
            // only.
            if (value.id != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.id);
            }
            if (value.name != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.name);
            }
            if (value.path != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.path);
            }
            // IsFolder and Size are always written, because a primitive has no null to stand for
            // absence.
            output.encodeBooleanElement(descriptor, 3, value.isFolder);
            output.encodeLongElement(descriptor, 4, value.size);
            if (value.modifyDate != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.modifyDate);
            }
            output.endStructure(descriptor);
        }
    }
}
