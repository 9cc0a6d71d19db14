/*
 * One file's entry in a Protect request, with a hand-written kotlinx.serialization serializer. The
 * static descriptor lists the ten XML element names in index order. The deserialize method reads
 * elements in any order, records each index it sees in a bitmask and refuses input that lacks a
 * required element. The serialize method writes index always and each string only when it is not
 * null. Companion.serializer returns the single $serializer instance.
 */
package com.norravex.backup.data.soap.model.request;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import xml.XmlElement;

/**
 * One uploaded file that Protect registers: where it came from on the device, its hash, and where the
 * upload put it on the server. ClientFolderPath may be null.
 */
@Serializable
public final class ProtectFileInfo {
    public static final Companion Companion = new Companion();
    /**
     * An int, so it is never absent when serialized; the other nine fields are nullable strings.
     */
    public final int index;
    public final String fileName;
    public final String folderPath;
    /**
     * Sizes, byte counts and the checksum are held as text and written exactly as given.
     */
    public final String fileSize;
    public final String modifyDate;
    public final String fileHash;
    public final String serverFileName;
    public final String physicalPath;
    public final String transferredBytes;
    public final String crc32;

    /**
     * Performs no checks, so any string may be null; serialize shows which nulls can be read back.
     */
    public ProtectFileInfo(int index, String fileName, String folderPath, String fileSize, String modifyDate, String fileHash, String serverFileName, String physicalPath, String transferredBytes, String crc32) {
        this.index = index;
        this.fileName = fileName;
        this.folderPath = folderPath;
        this.fileSize = fileSize;
        this.modifyDate = modifyDate;
        this.fileHash = fileHash;
        this.serverFileName = serverFileName;
        this.physicalPath = physicalPath;
        this.transferredBytes = transferredBytes;
        this.crc32 = crc32;
    }

    public static final class Companion {
        /**
         * Returns the shared instance; the serializer keeps no per-call state, and all decoding
         * happens in locals.
         */
        public final KSerializer<ProtectFileInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProtectFileInfo> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below and shared by serialize and deserialize.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The element count of 10 has to match the ten addElement calls, the switch cases 0 to
            // 9 and the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ProtectFileInfo", INSTANCE, 10);
            // Elements get indexes in the order they are added: Index is 0, ClientFileName is 1,
            // and so on up to Crc32 at 9; these strings are the names written and read.
            generatedDescriptor.addElement("Index", false);
            // The pushAnnotation call attaches the XmlElement(true) marker to the element added
            // just before it.
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("ClientFileName", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // The true flag makes ClientFolderPath the only optional element, which is why the
            // required mask below leaves out its bit.
            generatedDescriptor.addElement("ClientFolderPath", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("ClientFileSize", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // Changing any name here changes both the element written and the one deserialize
            // accepts.
            generatedDescriptor.addElement("ClientFileMofifyDateUtc", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("ClientFileHash", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("ServerFileName", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("PhysicalPath", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("TotalTransferredBytes", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Crc32", false);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order follows the element indexes: an int serializer for index, then nullable
            // string serializers for the nine text fields.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ProtectFileInfo deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The locals start at 0 and null and keep those values for any element the input
            // lacks.
            int index = 0;
            String fileName = null;
            String folderPath = null;
            String fileSize = null;
            String modifyDate = null;
            String fileHash = null;
            String serverFileName = null;
            String physicalPath = null;
            String transferredBytes = null;
            String crc32 = null;
            // Bit n is set when element n is read; for example, ClientFileSize at index 3 sets 1
            // << 3 = 8.
            int seen = 0;
            // Takes elements in whatever order the decoder returns them, until DECODE_DONE.
            for (int elementIndex = input.decodeElementIndex(descriptor); elementIndex != CompositeDecoder.DECODE_DONE; elementIndex = input.decodeElementIndex(descriptor)) {
                switch (elementIndex) {
                    case 0:
                        index = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The previous value is passed in, and a repeated element replaces the
                        // earlier string.
                        fileName = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, fileName);
                        seen |= 2;
                        break;
                    case 2:
                        folderPath = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, folderPath);
                        seen |= 4;
                        break;
                    case 3:
                        fileSize = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, fileSize);
                        seen |= 8;
                        break;
                    case 4:
                        modifyDate = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, modifyDate);
                        seen |= 16;
                        break;
                    case 5:
                        fileHash = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, fileHash);
                        seen |= 32;
                        break;
                    case 6:
                        serverFileName = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, serverFileName);
                        seen |= 64;
                        break;
                    case 7:
                        physicalPath = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, physicalPath);
                        seen |= 128;
                        break;
                    case 8:
                        transferredBytes = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, transferredBytes);
                        seen |= 256;
                        break;
                    case 9:
                        crc32 = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, crc32);
                        seen |= 512;
                        break;
                    default:
                        // Any index outside 0 to 9 rejects the whole entry.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // The structure is closed before the check, so a missing field is reported only after
            // all of this entry's input is read.
            input.endStructure(descriptor);
            // 1019 is 1023 with bit 4 cleared, so every element except ClientFolderPath at index 2
            // is required. For example, input that lacks only Crc32 gives seen = 511, and 511 &
            // 1019 = 507, which is not 1019, so decoding fails.
            if ((seen & 1019) != 1019) {
                // Reports which required elements are absent by comparing seen against the mask.
                PluginExceptionsKt.throwMissingFieldException(seen, 1019, descriptor);
            }
            // When ClientFolderPath was absent, folderPath stays null.
            return new ProtectFileInfo(index, fileName, folderPath, fileSize, modifyDate, fileHash, serverFileName, physicalPath, transferredBytes, crc32);
        }

        @Override
        public void serialize(Encoder encoder, ProtectFileInfo value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Index is always written, and a value of 0 is written too, not left out.
            output.encodeIntElement(descriptor, 0, value.index);
            // A null string is left out of the output entirely; so only a null folderPath reads
            // back through deserialize, and any other null makes its mask check fail.
            if (value.fileName != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.fileName);
            }
            if (value.folderPath != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.folderPath);
            }
            if (value.fileSize != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.fileSize);
            }
            if (value.modifyDate != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.modifyDate);
            }
            if (value.fileHash != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.fileHash);
            }
            if (value.serverFileName != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.serverFileName);
            }
            if (value.physicalPath != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.physicalPath);
            }
            if (value.transferredBytes != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.transferredBytes);
            }
            if (value.crc32 != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.crc32);
            }
            // Closes the entry after the fields, which are written in index order from 0 to 9.
            output.endStructure(descriptor);
        }
    }
}
