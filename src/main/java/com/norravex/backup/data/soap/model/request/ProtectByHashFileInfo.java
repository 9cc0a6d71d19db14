/*
 * Describes one file for a hash-based protection request. It holds a position index, a file name,
 * a folder path, the size, modification date and hash as strings, and a backup type that defaults
 * to FileAndFoldersBackup. The nested $serializer writes and reads seven elements; the folder path
 * is the only nullable one and BackupType the only optional one. Each constructor can fill in the
 * default backup type: the defaultsMask one when bit 0x40 is set, the seenMask one when bit 0x40
 * is clear. serialize leaves out a default BackupType unless the encoder asks for defaults, and
 * deserialize's mask then restores it.
 */
package com.norravex.backup.data.soap.model.request;

import builtins.Serializers;

import descriptors.ElementHelper;

import kotlinx.serialization.UnknownFieldException;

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

import text.BuilderPairs;

import app.util2.Preconditions;

import xml.XmlElement;

@Serializable
public final class ProtectByHashFileInfo {
    /**
     * Holder whose serializer() returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    public final int index;
    public final String fileName;
    public final String folderPath;
    /**
     * Size and date are strings in both directions; nothing here parses or checks them.
     */
    public final String originalFileSize;
    public final String modifiedFileDate;
    public final String fileHash;
    /**
     * Set to FileAndFoldersBackup when the relevant mask bit calls for the default; otherwise it
     * holds the given or decoded value.
     */
    public final String backupType;

    /**
     * Constructor for callers: defaultsMask 0x40 with any backupType yields FileAndFoldersBackup,
     * while defaultsMask 0 keeps the argument as given. No other bit of defaultsMask is checked.
     */
    public ProtectByHashFileInfo(int index, String fileName, String folderPath, String originalFileSize, String modifiedFileDate, String fileHash, String backupType, int defaultsMask) {
        String type;
        // bit 0x40 asks for the default backup type
        if ((defaultsMask & 0x40) != 0) {
            type = "FileAndFoldersBackup";
        } else {
            type = backupType;
        }
        this.index = index;
        this.fileName = fileName;
        this.folderPath = folderPath;
        this.originalFileSize = originalFileSize;
        this.modifiedFileDate = modifiedFileDate;
        this.fileHash = fileHash;
        this.backupType = type;
    }

    /**
     * Deserialization constructor where a set bit means the element was read. Bits 0x01 to 0x20
     * cover Index through ClientFileHash, and 0x40 covers BackupType.
     */
    public ProtectByHashFileInfo(int seenMask, int index, String fileName, String folderPath, String originalFileSize, String modifiedFileDate, String fileHash, String backupType) {
        // the first six elements are required, BackupType is optional
        if (63 != (seenMask & 0x3f)) {
            // For example, mask 0x3e lacks bit 0x01 for Index, so 0x3e & 0x3f = 62, not 63, and
            // construction fails; the throw null after the call ensures an exception even if the
            // call returns.
            CoroutineDefaults.throwMissingFields(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.index = index;
        this.fileName = fileName;
        this.folderPath = folderPath;
        this.originalFileSize = originalFileSize;
        this.modifiedFileDate = modifiedFileDate;
        this.fileHash = fileHash;
        // This is the opposite sense to the other constructor: a clear 0x40 bit means BackupType
        // was absent. So mask 63 gives FileAndFoldersBackup, while mask 127 keeps the decoded
        // string.
        if ((seenMask & 0x40) == 0) {
            this.backupType = "FileAndFoldersBackup";
        } else {
            this.backupType = backupType;
        }
    }

    /**
     * Compares all seven fields: index as an int, and the strings, the nullable folderPath
     * included, through Preconditions.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtectByHashFileInfo)) {
            return false;
        }
        ProtectByHashFileInfo info = (ProtectByHashFileInfo) other;
        if (index != info.index) {
            return false;
        }
        if (!Preconditions.areEqual(fileName, info.fileName)) {
            return false;
        }
        if (!Preconditions.areEqual(folderPath, info.folderPath)) {
            return false;
        }
        if (!Preconditions.areEqual(originalFileSize, info.originalFileSize)) {
            return false;
        }
        if (!Preconditions.areEqual(modifiedFileDate, info.modifiedFileDate)) {
            return false;
        }
        if (!Preconditions.areEqual(fileHash, info.fileHash)) {
            return false;
        }
        if (!Preconditions.areEqual(backupType, info.backupType)) {
            return false;
        }
        return true;
    }

    /**
     * Chains all seven fields with multiplier 31, covering the same fields that equals compares.
     * Most strings go through HashCodes.combine, while folderPath is folded inline with a null
     * path counting as 0.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(index) * 31;
        int withName = HashCodes.combine(fileName, result, 31);
        String folderPath = this.folderPath;
        int withFolder = (withName + (folderPath == null ? 0 : folderPath.hashCode())) * 31;
        int withSize = HashCodes.combine(originalFileSize, withFolder, 31);
        int withDate = HashCodes.combine(modifiedFileDate, withSize, 31);
        int withHash = HashCodes.combine(fileHash, withDate, 31);
        // backupType is added last, without another multiply.
        return backupType.hashCode() + withHash;
    }

    /**
     * Labels fileName as fileNameWithExt in the output; every other label matches its field name.
     */
    @Override
    public String toString() {
        int index = this.index;
        String fileName = this.fileName;
        String folderPath = this.folderPath;
        String originalFileSize = this.originalFileSize;
        String modifiedFileDate = this.modifiedFileDate;
        String fileHash = this.fileHash;
        String backupType = this.backupType;
        StringBuilder builder = new StringBuilder();
        builder.append("ProtectByHashFileInfo(index=");
        builder.append(index);
        builder.append(", fileNameWithExt=");
        builder.append(fileName);
        builder.append(", folderPath=");
        // The folder path, size, date and hash are passed to BuilderPairs.append together with the
        // labels that follow them, keeping constructor order.
        BuilderPairs.append(builder, folderPath, ", originalFileSize=", originalFileSize, ", modifiedFileDate=");
        BuilderPairs.append(builder, modifiedFileDate, ", fileHash=", fileHash, ", backupType=");
        return builder.append(backupType).append(")").toString();
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<ProtectByHashFileInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProtectByHashFileInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor is named by the bare class name and has seven elements, whose order
            // fixes the indices 0 to 6 used throughout this serializer.
            EventBus generated = new EventBus("ProtectByHashFileInfo", INSTANCE, 7);
            // The element names here are the wire names, distinct from the Java field names; they
            // must stay exactly as written for both directions.
            generated.addElement("Index", false);
            generated.pushAnnotation(new XmlElement.Impl(true));
            generated.addElement("ClientFileName", false);
            generated.pushAnnotation(new XmlElement.Impl(true));
            ElementHelper.addXmlElement(generated, "ClientFolderPath", false, true);
            ElementHelper.addXmlElement(generated, "ClientFileSize", false, true);
            ElementHelper.addXmlElement(generated, "ClientFileMofifyDateUtc", false, true);
            ElementHelper.addXmlElement(generated, "ClientFileHash", false, true);
            // BackupType is the only element registered with the first flag true, and it is the
            // same element the seen-mask constructor treats as optional.
            ElementHelper.addXmlElement(generated, "BackupType", true, true);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, ProtectByHashFileInfo value) {
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            output.encodeInt(descriptor, 0, value.index);
            output.encodeString(descriptor, 1, value.fileName);
            // folderPath goes through encodeNullable so that a null path can be written; every
            // other string uses encodeString.
            output.encodeNullable(descriptor, 2, StringSerializer.INSTANCE, value.folderPath);
            output.encodeString(descriptor, 3, value.originalFileSize);
            output.encodeString(descriptor, 4, value.modifiedFileDate);
            output.encodeString(descriptor, 5, value.fileHash);
            // Skips the default value. For example, backupType FileAndFoldersBackup with an
            // encoder that does not ask for defaults is omitted. Reading it back then leaves bit
            // 0x40 clear, so the constructor restores the same value.
            if (output.shouldEncodeDefault(descriptor, 6) || !Preconditions.areEqual(value.backupType, "FileAndFoldersBackup")) {
                output.encodeString(descriptor, 6, value.backupType);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices; only index 2 is wrapped as nullable, matching
            // folderPath.
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = IntSerializer.INSTANCE;
            StringSerializer string = StringSerializer.INSTANCE;
            serializers[1] = string;
            serializers[2] = Serializers.nullable(string);
            serializers[3] = string;
            serializers[4] = string;
            serializers[5] = string;
            serializers[6] = string;
            return serializers;
        }

        @Override
        public ProtectByHashFileInfo deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            Object folderPath;
            int index;
            String backupType;
            String fileHash;
            String originalFileSize;
            String modifiedFileDate;
            String fileName;
            int bitMask1;
            // Sequential mode reads all seven elements in order, BackupType included, and sets the
            // mask to 127 so that the constructor keeps the decoded type.
            if (input.decodeSequentially()) {
                index = input.decodeInt(descriptor, 0);
                fileName = input.decodeString(descriptor, 1);
                folderPath = input.decodeNullable(descriptor, 2, StringSerializer.INSTANCE, null);
                originalFileSize = input.decodeString(descriptor, 3);
                modifiedFileDate = input.decodeString(descriptor, 4);
                fileHash = input.decodeString(descriptor, 5);
                backupType = input.decodeString(descriptor, 6);
                bitMask1 = 127;
            } else {
                // Otherwise every field starts at 0 or null and each decoded element sets its bit;
                // a repeated element overwrites the earlier value.
                int loop = 1;
                index = 0;
                fileName = null;
                folderPath = null;
                originalFileSize = null;
                modifiedFileDate = null;
                fileHash = null;
                backupType = null;
                bitMask1 = 0;
                while (loop != 0) {
                    int elementIndex = input.decodeElementIndex(descriptor);
                    switch (elementIndex) {
                        case -1:
                            loop = 0;
                            continue;
                        case 0:
                            index = input.decodeInt(descriptor, 0);
                            bitMask1 |= 1;
                            continue;
                        case 1:
                            fileName = input.decodeString(descriptor, 1);
                            bitMask1 |= 2;
                            continue;
                        case 2:
                            // The current folderPath is passed in as the previous value for the
                            // nullable decode.
                            folderPath = input.decodeNullable(descriptor, 2, StringSerializer.INSTANCE, folderPath);
                            bitMask1 |= 4;
                            continue;
                        case 3:
                            originalFileSize = input.decodeString(descriptor, 3);
                            bitMask1 |= 8;
                            continue;
                        case 4:
                            modifiedFileDate = input.decodeString(descriptor, 4);
                            bitMask1 |= 0x10;
                            continue;
                        case 5:
                            fileHash = input.decodeString(descriptor, 5);
                            bitMask1 |= 0x20;
                            continue;
                        case 6:
                            backupType = input.decodeString(descriptor, 6);
                            bitMask1 |= 0x40;
                            continue;
                        // An index outside 0 to 6 throws UnknownFieldException.
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            input.endStructure(descriptor);
            // The mask enforces the six required elements and also decides whether the default
            // backup type replaces the null left by a missing BackupType.
            return new ProtectByHashFileInfo(bitMask1, index, fileName, (String) folderPath, originalFileSize, modifiedFileDate, fileHash, backupType);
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
