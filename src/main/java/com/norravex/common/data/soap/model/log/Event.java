/*
 * Holds 23 immutable values describing a backup event (two namespace strings, account and backup
 * text, counts, byte sizes and a scheduling flag) and converts it to and from XML through
 * kotlinx.serialization. Reading goes through $serializer.deserialize, which gathers each element
 * into locals and sets one bit per element in a seen mask. It then passes both to the
 * mask-checking constructor, which fills in the two namespace defaults and rejects input that
 * lacks any other element. Writing goes through $serializer.serialize, which emits elements by
 * index and may skip the namespaces when they hold their defaults. Both directions depend on the
 * element indices 0 to 22 fixed by the descriptor built in the static block.
 */
package com.norravex.common.data.soap.model.log;

import b1.StringHashKt;

import f1.IntHashKt;

import app.backup.data.HashUtilKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.util2.Preconditions;

import kotlinx.serialization.UnknownFieldException;

import defaults.CoroutineDefaults;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import ub.EmptyTypeSerializers;
import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import events.EventPoster;

import w6.XmlElements;

import markers.ConstructorMarker;

import app.xml.serial.AuthEvents;
import app.xml.serial.XmlSerialOptions;

@Serializable
@AuthEvents
public final class Event {

    /**
     * d4p1 and i are serialized as namespace declarations (element indices 0 and 1), not as data.
     * Every other field is one required d4p1-prefixed XML element, at indices 2 to 22 in
     * declaration order.
     */
    public final String d4p1;
    public final String i;
    public final String accountName;
    public final String accountType;
    /**
     * The long fields hold sizes and a duration, and the int fields hold file counts. All are
     * copied as given, with no range check, so negative values pass through unchanged.
     */
    public final long backupDuration;
    public final String backupId;
    public final String backupSummary;
    public final String clientDate;
    public final String clientVersion;
    public final int errorFilesCount;
    public final long errorFilesSize;
    public final String eventBackupType;
    public final String eventType;
    public final boolean isScheduled;
    public final String progress;
    public final String serverDate;
    public final String systemName;
    public final int totalFilesCount;
    public final long totalFilesSize;
    public final int unchangedFilesCount;
    public final long unchangedFilesSize;
    public final int uploadedCount;
    public final long uploadedSize;

    /**
     * Direct-construction path. Bit 0 of defaultsMask supplies the d4p1 namespace and bit 1
     * supplies the i namespace. With either bit clear, that value stays null and goes to the
     * not-null check below, so callers pass a mask with both bits set, for example 3.
     */
    public Event(String d4p1, String i, String accountName, String accountType, long backupDuration,
                 String backupId, String backupSummary, String clientDate, String clientVersion,
                 int errorFilesCount, long errorFilesSize, String eventBackupType, String eventType,
                 boolean isScheduled, String progress, String serverDate, String systemName, int totalFilesCount,
                 long totalFilesSize, int unchangedFilesCount, long unchangedFilesSize, int uploadedCount, long uploadedSize,
                 int defaultsMask) {
        // d4p1 and i only ever take their default namespaces; the passed values are not used
        String d4p1Value = (defaultsMask & 1) != 0
                ? "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts" : null;
        String iValue = (defaultsMask & 2) != 0 ? "http://www.w3.org/2001/XMLSchema-instance" : null;
        // The checks cover the two namespace values and every String field. Primitive fields need
        // no check.
        Preconditions.checkNotNullParameter(d4p1Value, "d4p1");
        Preconditions.checkNotNullParameter(iValue, "i");
        Preconditions.checkNotNullParameter(accountName, "accountName");
        Preconditions.checkNotNullParameter(accountType, "accountType");
        Preconditions.checkNotNullParameter(backupId, "backupId");
        Preconditions.checkNotNullParameter(backupSummary, "backupSummary");
        Preconditions.checkNotNullParameter(clientDate, "clientDate");
        Preconditions.checkNotNullParameter(clientVersion, "clientVersion");
        Preconditions.checkNotNullParameter(eventBackupType, "eventBackupType");
        Preconditions.checkNotNullParameter(eventType, "eventType");
        Preconditions.checkNotNullParameter(progress, "progress");
        Preconditions.checkNotNullParameter(serverDate, "serverDate");
        Preconditions.checkNotNullParameter(systemName, "systemName");

        this.d4p1 = d4p1Value;
        this.i = iValue;
        this.accountName = accountName;
        this.accountType = accountType;
        this.backupDuration = backupDuration;
        this.backupId = backupId;
        this.backupSummary = backupSummary;
        this.clientDate = clientDate;
        this.clientVersion = clientVersion;
        this.errorFilesCount = errorFilesCount;
        this.errorFilesSize = errorFilesSize;
        this.eventBackupType = eventBackupType;
        this.eventType = eventType;
        this.isScheduled = isScheduled;
        this.progress = progress;
        this.serverDate = serverDate;
        this.systemName = systemName;
        this.totalFilesCount = totalFilesCount;
        this.totalFilesSize = totalFilesSize;
        this.unchangedFilesCount = unchangedFilesCount;
        this.unchangedFilesSize = unchangedFilesSize;
        this.uploadedCount = uploadedCount;
        this.uploadedSize = uploadedSize;
    }

    /**
     * Deserialization path called from $serializer.deserialize. Bit n of seen is set when element
     * n was read, so seen covers bits 0 to 22. Here d4p1 and i fall back to their namespace
     * defaults when absent, while a given value is kept as is.
     */
    public Event(int seen, String d4p1, String i, String accountName, String accountType, long backupDuration,
                 String backupId, String backupSummary, String clientDate, String clientVersion,
                 int errorFilesCount, long errorFilesSize, String eventBackupType, String eventType,
                 boolean isScheduled, String progress, String serverDate, String systemName, int totalFilesCount,
                 long totalFilesSize, int unchangedFilesCount, long unchangedFilesSize, int uploadedCount, long uploadedSize) {
        // every element except d4p1 and i is required
        if (8388604 != (seen & 0x7ffffc)) {
            // Given the seen mask, the required mask and the descriptor, so the missing element
            // names can be reported. The following throw ends the branch for Java's
            // definite-assignment rules, which lets the final fields go unassigned on this path.
            CoroutineDefaults.throwMissingFields(seen, 8388604, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Tests the bit for index 0 and then index 1. A namespace the input did provide is kept
        // even if it differs from the default.
        this.d4p1 = (seen & 1) == 0
                ? "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts" : d4p1;
        this.i = (seen & 2) == 0 ? "http://www.w3.org/2001/XMLSchema-instance" : i;
        this.accountName = accountName;
        this.accountType = accountType;
        this.backupDuration = backupDuration;
        this.backupId = backupId;
        this.backupSummary = backupSummary;
        this.clientDate = clientDate;
        this.clientVersion = clientVersion;
        this.errorFilesCount = errorFilesCount;
        this.errorFilesSize = errorFilesSize;
        this.eventBackupType = eventBackupType;
        this.eventType = eventType;
        this.isScheduled = isScheduled;
        this.progress = progress;
        this.serverDate = serverDate;
        this.systemName = systemName;
        this.totalFilesCount = totalFilesCount;
        this.totalFilesSize = totalFilesSize;
        this.unchangedFilesCount = unchangedFilesCount;
        this.unchangedFilesSize = unchangedFilesSize;
        this.uploadedCount = uploadedCount;
        this.uploadedSize = uploadedSize;
    }

    /**
     * Compares all 23 fields in declaration order and stops at the first difference. Strings go
     * through Preconditions.areEqual and primitives through ==, so this agrees with hashCode,
     * which folds in the same fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Event)) return false;
        Event event = (Event) obj;
        if (!Preconditions.areEqual(this.d4p1, event.d4p1)) return false;
        if (!Preconditions.areEqual(this.i, event.i)) return false;
        if (!Preconditions.areEqual(this.accountName, event.accountName)) return false;
        if (!Preconditions.areEqual(this.accountType, event.accountType)) return false;
        if (this.backupDuration != event.backupDuration) return false;
        if (!Preconditions.areEqual(this.backupId, event.backupId)) return false;
        if (!Preconditions.areEqual(this.backupSummary, event.backupSummary)) return false;
        if (!Preconditions.areEqual(this.clientDate, event.clientDate)) return false;
        if (!Preconditions.areEqual(this.clientVersion, event.clientVersion)) return false;
        if (this.errorFilesCount != event.errorFilesCount) return false;
        if (this.errorFilesSize != event.errorFilesSize) return false;
        if (!Preconditions.areEqual(this.eventBackupType, event.eventBackupType)) return false;
        if (!Preconditions.areEqual(this.eventType, event.eventType)) return false;
        if (this.isScheduled != event.isScheduled) return false;
        if (!Preconditions.areEqual(this.progress, event.progress)) return false;
        if (!Preconditions.areEqual(this.serverDate, event.serverDate)) return false;
        if (!Preconditions.areEqual(this.systemName, event.systemName)) return false;
        if (this.totalFilesCount != event.totalFilesCount) return false;
        if (this.totalFilesSize != event.totalFilesSize) return false;
        if (this.unchangedFilesCount != event.unchangedFilesCount) return false;
        if (this.unchangedFilesSize != event.unchangedFilesSize) return false;
        if (this.uploadedCount != event.uploadedCount) return false;
        return this.uploadedSize == event.uploadedSize;
    }

    @Override
    public int hashCode() {
        // d4p1 is dereferenced directly, which relies on the constructors never leaving it null.
        // The hash is built in declaration order, with the helper calls given the running hash and
        // the multiplier 31.
        int hash = this.d4p1.hashCode() * 31;
        hash = StringHashKt.combine(this.i, hash, 31);
        hash = StringHashKt.combine(this.accountName, hash, 31);
        hash = StringHashKt.combine(this.accountType, hash, 31);
        hash = HashUtilKt.hashLong(this.backupDuration, hash, 31);
        hash = StringHashKt.combine(this.backupId, hash, 31);
        hash = StringHashKt.combine(this.backupSummary, hash, 31);
        hash = StringHashKt.combine(this.clientDate, hash, 31);
        hash = StringHashKt.combine(this.clientVersion, hash, 31);
        hash = IntHashKt.combine(this.errorFilesCount, hash, 31);
        hash = HashUtilKt.hashLong(this.errorFilesSize, hash, 31);
        hash = StringHashKt.combine(this.eventBackupType, hash, 31);
        hash = StringHashKt.combine(this.eventType, hash, 31);
        // The flag adds 1 when true and 0 when false before the usual multiplication by 31.
        hash = (hash + (this.isScheduled ? 1 : 0)) * 31;
        hash = StringHashKt.combine(this.progress, hash, 31);
        hash = StringHashKt.combine(this.serverDate, hash, 31);
        hash = StringHashKt.combine(this.systemName, hash, 31);
        hash = IntHashKt.combine(this.totalFilesCount, hash, 31);
        hash = HashUtilKt.hashLong(this.totalFilesSize, hash, 31);
        hash = IntHashKt.combine(this.unchangedFilesCount, hash, 31);
        hash = HashUtilKt.hashLong(this.unchangedFilesSize, hash, 31);
        hash = IntHashKt.combine(this.uploadedCount, hash, 31);
        // The last field is added without a further multiplication, which ends the chain.
        return Long.hashCode(this.uploadedSize) + hash;
    }

    @Override
    public String toString() {
        // Lists every field, the two namespace values included, in declaration order.
        return "Event(d4p1=" + this.d4p1 + ", i=" + this.i + ", accountName=" + this.accountName + ", accountType=" + this.accountType +
                ", backupDuration=" + this.backupDuration + ", backupId=" + this.backupId + ", backupSummary=" + this.backupSummary + ", clientDate=" + this.clientDate +
                ", clientVersion=" + this.clientVersion + ", errorFilesCount=" + this.errorFilesCount + ", errorFilesSize=" + this.errorFilesSize + ", eventBackupType=" + this.eventBackupType +
                ", eventType=" + this.eventType + ", isScheduled=" + this.isScheduled + ", progress=" + this.progress + ", serverDate=" + this.serverDate +
                ", systemName=" + this.systemName + ", totalFilesCount=" + this.totalFilesCount + ", totalFilesSize=" + this.totalFilesSize + ", unchangedFilesCount=" +
                this.unchangedFilesCount + ", unchangedFilesSize=" + this.unchangedFilesSize + ", uploadedCount=" + this.uploadedCount + ", uploadedSize=" + this.uploadedSize + ")";
    }

    /**
     * Created with the marker constructor when the class loads. It gives static access to the
     * generated serializer.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(ConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the single $serializer instance. That same instance is stored in the descriptor
         * built below.
         */
        public final KSerializer<Event> serializer() {
            return Event.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE. Its element indices, child serializers and
     * encode/decode order all follow the descriptor built in its static block, so any field added
     * or moved must change all four together.
     */
    public static final class $serializer implements GeneratedSerializer<Event> {
        /**
         * Declared before the static block, so INSTANCE already exists when the block passes it
         * into the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once at the end of the static block, after every element and annotation has
         * been added.
         */
        public static final SerialDescriptor descriptor;

        /**
         * One serializer per element index, in descriptor order. For example, index 4
         * (backupDuration) is Long, index 9 (errorFilesCount) is Int, and index 13 (isScheduled)
         * is Boolean.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE,
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE,
                    LongSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        /**
         * Event has no type parameters, so an empty array is returned after the default
         * implementation is called.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return EmptyTypeSerializers.EMPTY_ARRAY;
        }

        /**
         * Picks one of two reading modes. Either way it ends with a seen mask and 23 locals, and
         * the constructor decides whether the result is complete.
         */
        @Override
        public Event deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            // Every element read below must come before endStructure on this same composite
            // decoder.
            CompositeDecoder compositeInput = decoder.beginStructure(serialDesc);
            String d4p1;
            String i;
            String accountName;
            String accountType;
            long backupDuration;
            String backupId;
            String backupSummary;
            String clientDate;
            String clientVersion;
            int errorFilesCount;
            long errorFilesSize;
            String eventBackupType;
            String eventType;
            boolean isScheduled;
            String progress;
            String serverDate;
            String systemName;
            int totalFilesCount;
            long totalFilesSize;
            int unchangedFilesCount;
            long unchangedFilesSize;
            int uploadedCount;
            long uploadedSize;
            int seen;
            // When the format guarantees all elements in index order, each one is read once at its
            // fixed index with no index lookup.
            if (compositeInput.decodeSequentially()) {
                d4p1 = compositeInput.decodeStringElement(serialDesc, 0);
                i = compositeInput.decodeStringElement(serialDesc, 1);
                accountName = compositeInput.decodeStringElement(serialDesc, 2);
                accountType = compositeInput.decodeStringElement(serialDesc, 3);
                backupDuration = compositeInput.decodeLongElement(serialDesc, 4);
                backupId = compositeInput.decodeStringElement(serialDesc, 5);
                backupSummary = compositeInput.decodeStringElement(serialDesc, 6);
                clientDate = compositeInput.decodeStringElement(serialDesc, 7);
                clientVersion = compositeInput.decodeStringElement(serialDesc, 8);
                errorFilesCount = compositeInput.decodeIntElement(serialDesc, 9);
                errorFilesSize = compositeInput.decodeLongElement(serialDesc, 10);
                eventBackupType = compositeInput.decodeStringElement(serialDesc, 11);
                eventType = compositeInput.decodeStringElement(serialDesc, 12);
                isScheduled = compositeInput.decodeBooleanElement(serialDesc, 13);
                progress = compositeInput.decodeStringElement(serialDesc, 14);
                serverDate = compositeInput.decodeStringElement(serialDesc, 15);
                systemName = compositeInput.decodeStringElement(serialDesc, 16);
                totalFilesCount = compositeInput.decodeIntElement(serialDesc, 17);
                totalFilesSize = compositeInput.decodeLongElement(serialDesc, 18);
                unchangedFilesCount = compositeInput.decodeIntElement(serialDesc, 19);
                unchangedFilesSize = compositeInput.decodeLongElement(serialDesc, 20);
                uploadedCount = compositeInput.decodeIntElement(serialDesc, 21);
                uploadedSize = compositeInput.decodeLongElement(serialDesc, 22);
                // 8388607 is 0x7fffff, all 23 bits, so the constructor keeps the decoded namespace
                // values rather than the defaults.
                seen = 8388607;
            } else {
                // Locals start at null or zero only so that they are assigned on this path. Any
                // element left unread keeps this value, and the constructor rejects a missing
                // required element before it can be stored.
                d4p1 = null;
                i = null;
                accountName = null;
                accountType = null;
                backupDuration = 0L;
                backupId = null;
                backupSummary = null;
                clientDate = null;
                clientVersion = null;
                errorFilesCount = 0;
                errorFilesSize = 0L;
                eventBackupType = null;
                eventType = null;
                isScheduled = false;
                progress = null;
                serverDate = null;
                systemName = null;
                totalFilesCount = 0;
                totalFilesSize = 0L;
                unchangedFilesCount = 0;
                unchangedFilesSize = 0L;
                uploadedCount = 0;
                uploadedSize = 0L;
                seen = 0;
                // The loop ends only when the decoder reports that no elements remain, or when it
                // throws.
                boolean stillReading = true;

                while(stillReading) {
                    // The decoder may return indices in any order and may return one twice. A
                    // repeated index overwrites the earlier value, and its bit is already set.
                    int index = compositeInput.decodeElementIndex(serialDesc);
                    switch (index) {
                        // Index -1 means the structure has no more elements.
                        case -1:
                            stillReading = false;
                            break;
                        // Each case stores the value and sets bit 1 << index. For example, index 5
                        // (backupId) sets 32, and index 22 (uploadedSize) sets 4194304.
                        case 0:
                            d4p1 = compositeInput.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            i = compositeInput.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            accountName = compositeInput.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            accountType = compositeInput.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            backupDuration = compositeInput.decodeLongElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            backupId = compositeInput.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            backupSummary = compositeInput.decodeStringElement(serialDesc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            clientDate = compositeInput.decodeStringElement(serialDesc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            clientVersion = compositeInput.decodeStringElement(serialDesc, 8);
                            seen |= 256;
                            break;
                        case 9:
                            errorFilesCount = compositeInput.decodeIntElement(serialDesc, 9);
                            seen |= 512;
                            break;
                        case 10:
                            errorFilesSize = compositeInput.decodeLongElement(serialDesc, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            eventBackupType = compositeInput.decodeStringElement(serialDesc, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            eventType = compositeInput.decodeStringElement(serialDesc, 12);
                            seen |= 4096;
                            break;
                        case 13:
                            isScheduled = compositeInput.decodeBooleanElement(serialDesc, 13);
                            seen |= 8192;
                            break;
                        case 14:
                            progress = compositeInput.decodeStringElement(serialDesc, 14);
                            seen |= 16384;
                            break;
                        case 15:
                            serverDate = compositeInput.decodeStringElement(serialDesc, 15);
                            seen |= 32768;
                            break;
                        case 16:
                            systemName = compositeInput.decodeStringElement(serialDesc, 16);
                            seen |= 65536;
                            break;
                        case 17:
                            totalFilesCount = compositeInput.decodeIntElement(serialDesc, 17);
                            seen |= 131072;
                            break;
                        case 18:
                            totalFilesSize = compositeInput.decodeLongElement(serialDesc, 18);
                            seen |= 262144;
                            break;
                        case 19:
                            unchangedFilesCount = compositeInput.decodeIntElement(serialDesc, 19);
                            seen |= 524288;
                            break;
                        case 20:
                            unchangedFilesSize = compositeInput.decodeLongElement(serialDesc, 20);
                            seen |= 1048576;
                            break;
                        case 21:
                            uploadedCount = compositeInput.decodeIntElement(serialDesc, 21);
                            seen |= 2097152;
                            break;
                        case 22:
                            uploadedSize = compositeInput.decodeLongElement(serialDesc, 22);
                            seen |= 4194304;
                            break;
                        // An index outside 0 to 22 ends decoding with an exception carrying that
                        // index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure before the object is built, so a missing-field exception from
            // the constructor comes after the input structure has been fully consumed.
            compositeInput.endStructure(serialDesc);
            // Argument order must match the mask constructor exactly, with seen first and then the
            // fields in declaration order.
            return new Event(seen, d4p1, i, accountName, accountType, backupDuration, backupId, backupSummary, clientDate,
                    clientVersion, errorFilesCount, errorFilesSize, eventBackupType, eventType, isScheduled, progress,
                    serverDate, systemName, totalFilesCount, totalFilesSize, unchangedFilesCount, unchangedFilesSize,
                    uploadedCount, uploadedSize);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order between beginStructure and endStructure on the same
         * composite encoder.
         */
        @Override
        public void serialize(Encoder encoder, Event obj) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(obj, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder compositeOutput = encoder.beginStructure(serialDesc);
            Preconditions.checkNotNullParameter(obj, "self");
            Preconditions.checkNotNullParameter(compositeOutput, "output");
            Preconditions.checkNotNullParameter(serialDesc, "serialDesc");

            // The namespace is written when the format asks to encode defaults or when the value
            // differs from the default. A default namespace in a format that skips defaults is
            // simply omitted, and the reader restores it from the missing seen bit.
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 0) ||
                    !Preconditions.areEqual(obj.d4p1, "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts")) {
                compositeOutput.encodeStringElement(serialDesc, 0, obj.d4p1);
            }

            // Same rule as index 0, applied to the i namespace.
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 1) || !Preconditions.areEqual(obj.i, "http://www.w3.org/2001/XMLSchema-instance")) {
                compositeOutput.encodeStringElement(serialDesc, 1, obj.i);
            }

            // Indices 2 to 22 are always written, matching their required status in the descriptor
            // and in the mask constructor.
            compositeOutput.encodeStringElement(serialDesc, 2, obj.accountName);
            compositeOutput.encodeStringElement(serialDesc, 3, obj.accountType);
            compositeOutput.encodeLongElement(serialDesc, 4, obj.backupDuration);
            compositeOutput.encodeStringElement(serialDesc, 5, obj.backupId);
            compositeOutput.encodeStringElement(serialDesc, 6, obj.backupSummary);
            compositeOutput.encodeStringElement(serialDesc, 7, obj.clientDate);
            compositeOutput.encodeStringElement(serialDesc, 8, obj.clientVersion);
            compositeOutput.encodeIntElement(serialDesc, 9, obj.errorFilesCount);
            compositeOutput.encodeLongElement(serialDesc, 10, obj.errorFilesSize);
            compositeOutput.encodeStringElement(serialDesc, 11, obj.eventBackupType);
            compositeOutput.encodeStringElement(serialDesc, 12, obj.eventType);
            compositeOutput.encodeBooleanElement(serialDesc, 13, obj.isScheduled);
            compositeOutput.encodeStringElement(serialDesc, 14, obj.progress);
            compositeOutput.encodeStringElement(serialDesc, 15, obj.serverDate);
            compositeOutput.encodeStringElement(serialDesc, 16, obj.systemName);
            compositeOutput.encodeIntElement(serialDesc, 17, obj.totalFilesCount);
            compositeOutput.encodeLongElement(serialDesc, 18, obj.totalFilesSize);
            compositeOutput.encodeIntElement(serialDesc, 19, obj.unchangedFilesCount);
            compositeOutput.encodeLongElement(serialDesc, 20, obj.unchangedFilesSize);
            compositeOutput.encodeIntElement(serialDesc, 21, obj.uploadedCount);
            compositeOutput.encodeLongElement(serialDesc, 22, obj.uploadedSize);
            compositeOutput.endStructure(serialDesc);
        }

        private $serializer() {
        }

        static {
            // Builds the descriptor for 23 elements with INSTANCE as the generated serializer.
            // Each addAnnotation call applies to the element added just before it.
            EventBus serialDesc = new EventBus("com.norravex.common.data.soap.model.log.Event", INSTANCE, 23);
            // The true argument marks d4p1 as optional, matching the constructor default. The
            // namespace annotation gives it the d4p1 prefix that the later element names use.
            serialDesc.addElement("d4p1", true);
            serialDesc.addAnnotation(new XmlSerialOptions.Flag(false));
            serialDesc.addAnnotation(new AuthEvents.Namespace("d4p1", "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts", "d4p1"));
            // Optional like d4p1, and also annotated with its own namespace and prefix.
            serialDesc.addElement("i", true);
            serialDesc.addAnnotation(new XmlSerialOptions.Flag(false));
            serialDesc.addAnnotation(new AuthEvents.Namespace("i", "http://www.w3.org/2001/XMLSchema-instance", "i"));
            // Indices 2 to 21 are added through this helper in field order. Their names carry the
            // d4p1 prefix declared for index 0.
            XmlElements.addXmlElement(serialDesc, "d4p1:AccountName", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:AccountType", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:BackupDuration", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:BackupId", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:BackupSummary", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:ClientDate", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:ClientVersion", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:ErrorFilesCount", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:ErrorFilesSize", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:EventBackupType", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:EventType", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:IsScheduled", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:Progress", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:ServerDate", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:SystemName", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:TotalFilesCount", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:TotalFilesSize", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:UnchangedFilesCount", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:UnchangedFilesSize", false, true);
            XmlElements.addXmlElement(serialDesc, "d4p1:UploadedCount", false, true);
            // The last element, index 22, is added directly as required (false) and then given its
            // own flag annotation, with true rather than the false used on the namespaces.
            serialDesc.addElement("d4p1:UploadedSize", false);
            serialDesc.addAnnotation(new XmlSerialOptions.Flag(true));
            // Called with the finished descriptor before the descriptor is published in the static
            // field.
            EventPoster.postEvent("event", "", "", serialDesc);
            // Published last, so getDescriptor never returns a half-built descriptor after class
            // initialization.
            descriptor = serialDesc;
        }
    }
}
