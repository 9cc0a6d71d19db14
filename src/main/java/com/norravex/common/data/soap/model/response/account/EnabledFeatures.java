/*
 * Holds eight optional string values from an account response and converts them to and from
 * kotlinx.serialization formats, each value becoming an element named like Exchange or
 * LocalBackup. The nested $serializer builds one static descriptor listing the eight elements in a
 * fixed index order, and serialize, deserialize and childSerializers all depend on that same order
 * 0 to 7. Decoding collects the values plus a bitmask of which elements were present, then passes
 * both to the bitmask constructor, which keeps only the present values and leaves the rest null.
 * The Companion hands out the single shared serializer.
 */
package com.norravex.common.data.soap.model.response.account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import xml.XmlElement;

@Serializable
public final class EnabledFeatures {
    /**
     * Gives callers the serializer through Companion.serializer() without touching the nested
     * $serializer class directly.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each field starts null and stays null when its element is absent from the input; on output a
     * null field is skipped unless the format asks for defaults.
     */
    public String exchange = null;
    public String localBackup = null;
    public String advancedFolder = null;
    public String bareMetal = null;
    public String bandwidthThrottling = null;
    public String congratulationsStep = null;
    public String sql = null;
    public String upgradeStep = null;

    /**
     * Leaves all eight fields null, the same state that deserializing an input with no elements
     * produces.
     */
    public EnabledFeatures() {
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this overload only lets the static field build the
         * Companion by passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<EnabledFeatures> serializer() {
            // Every caller gets the same serializer object and therefore the same descriptor.
            return $serializer.INSTANCE;
        }
    }

    // seen0 has one bit per property that was present in the input
    public EnabledFeatures(int seen0, String exchange, String localBackup, String advancedFolder, String bareMetal, String bandwidthThrottling, String congratulationsStep, String sql, String upgradeStep) {
        // The required-field mask is 0, matching every element being added as optional in the
        // descriptor, so this branch never throws and missing elements are accepted.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, EnabledFeatures.$serializer.INSTANCE.getDescriptor());
        } else {
            // Bit 1 stands for element 0 (Exchange); a clear bit means the element was absent, so
            // the field is set to null whatever argument was passed. Example: seen0 = 66 (2 + 64)
            // keeps only localBackup and sql and nulls the other six.
            if ((seen0 & 1) == 0) {
                this.exchange = null;
            } else {
                this.exchange = exchange;
            }
        }

        if ((seen0 & 2) == 0) {
            this.localBackup = null;
        } else {
            this.localBackup = localBackup;
        }

        if ((seen0 & 4) == 0) {
            this.advancedFolder = null;
        } else {
            this.advancedFolder = advancedFolder;
        }

        if ((seen0 & 8) == 0) {
            this.bareMetal = null;
        } else {
            this.bareMetal = bareMetal;
        }

        if ((seen0 & 16) == 0) {
            this.bandwidthThrottling = null;
        } else {
            this.bandwidthThrottling = bandwidthThrottling;
        }

        if ((seen0 & 32) == 0) {
            this.congratulationsStep = null;
        } else {
            this.congratulationsStep = congratulationsStep;
        }

        if ((seen0 & 64) == 0) {
            this.sql = null;
        } else {
            this.sql = sql;
        }

        // Bit 128 is the highest bit and belongs to element 7 (UpgradeStep); bits 1 to 128 map in
        // order to descriptor indices 0 to 7.
        if ((seen0 & 128) == 0) {
            this.upgradeStep = null;
        } else {
            this.upgradeStep = upgradeStep;
        }

    }

    @Override
    public boolean equals(Object other) {
        // Compares all eight fields in declaration order with null-tolerant equality, returning at
        // the first difference, so two instances holding the same strings and the same nulls are
        // equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof EnabledFeatures)) {
            return false;
        } else {
            EnabledFeatures it = (EnabledFeatures)other;
            if (!Intrinsics.areEqual(this.exchange, it.exchange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.localBackup, it.localBackup)) {
                return false;
            } else if (!Intrinsics.areEqual(this.advancedFolder, it.advancedFolder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bareMetal, it.bareMetal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bandwidthThrottling, it.bandwidthThrottling)) {
                return false;
            } else if (!Intrinsics.areEqual(this.congratulationsStep, it.congratulationsStep)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sql, it.sql)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.upgradeStep, it.upgradeStep);
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from exchange and folds in each later field with the factor 31, a null field
        // counting as 0; it covers exactly the fields equals compares, so equal objects hash
        // alike.
        int result = this.exchange == null ? 0 : this.exchange.hashCode();
        result = result * 31 + (this.localBackup == null ? 0 : this.localBackup.hashCode());
	    result =  result * 31 + (this.advancedFolder == null ? 0 : this.advancedFolder.hashCode());
	    result = result * 31 + (this.bareMetal == null ? 0 : this.bareMetal.hashCode());
	    result = result * 31 + (this.bandwidthThrottling == null ? 0 : this.bandwidthThrottling.hashCode());
	    result = result * 31 + (this.congratulationsStep == null ? 0 : this.congratulationsStep.hashCode());
	    result = result * 31 + (this.sql == null ? 0 : this.sql.hashCode());
	    result = result * 31 + (this.upgradeStep == null ? 0 : this.upgradeStep.hashCode());
        return result;
    }

    @Override
    public String toString() {
	    // Prints every field in declaration order, with absent values shown as null.
	    return "EnabledFeatures(exchange=" + this.exchange + ", localBackup=" + this.localBackup + ", advancedFolder=" + this.advancedFolder + ", bareMetal=" + this.bareMetal + ", bandwidthThrottling=" + this.bandwidthThrottling + ", congratulationsStep=" + this.congratulationsStep + ", sql=" + this.sql + ", upgradeStep=" + this.upgradeStep + ")";
    }

    /**
     * Implements the GeneratedSerializer contract with a static INSTANCE and a static descriptor;
     * the static block at the end fills the descriptor that every method here reads.
     */
    public static final class $serializer implements GeneratedSerializer<EnabledFeatures> {
        /**
         * Declared before the static block, so Java's textual initialization order makes INSTANCE
         * non-null when the descriptor is built with it as owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, EnabledFeatures value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // An element is written only when the format asks to encode defaults or the field is
            // non-null, so a null field is normally left out rather than written as an empty
            // element.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.exchange != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.exchange);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.localBackup != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.localBackup);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.advancedFolder != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.advancedFolder);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.bareMetal != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.bareMetal);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.bandwidthThrottling != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.bandwidthThrottling);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || value.congratulationsStep != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.congratulationsStep);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || value.sql != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.sql);
            }

            if (output.shouldEncodeElementDefault(descriptor, 7) || value.upgradeStep != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.upgradeStep);
            }

            // Closes the structure opened by beginStructure; all element writes have to happen
            // between these two calls.
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One nullable String serializer per element, indexed 0 to 7 to match the descriptor,
            // telling the format every element may be absent or null.
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
	        return serializers;
        }

        @Override
        public EnabledFeatures deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // True only when the format guarantees all elements arrive in index order, which lets
            // the code read them one after another without asking for indices.
            boolean sequential = input.decodeSequentially();
            String exchange = null;
            String localBackup;
            String advancedFolder;
            String bareMetal;
            String bandwidthThrottling;
            String congratulationsStep;
            String sql;
            String upgradeStep;
            int seen;
            if (sequential) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                exchange = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                localBackup = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                advancedFolder = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                bareMetal = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                bandwidthThrottling = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                congratulationsStep = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                sql = input.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
                upgradeStep = input.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
                // In sequential mode all eight elements are read, so all eight bits are set (255 =
                // 1 + 2 + ... + 128) and the constructor keeps every decoded value.
                seen = 255;
            } else {
                // In indexed mode seen starts at 0 and each element read sets its bit; the locals
                // start null so an element that never appears stays null.
                seen = 0;
                boolean reading = true;
                upgradeStep = null;
                congratulationsStep = null;
                sql = null;
                localBackup = null;
                advancedFolder = null;
                bareMetal = null;
                bandwidthThrottling = null;
                while (reading) {
                    // Returns the descriptor index of the next element in the input, or -1 when
                    // the structure has no more elements, which ends the loop.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one; if the same element
                            // appears twice, the later read replaces the earlier and its bit is
                            // simply set again.
                            exchange = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, exchange);
                            seen |= 1;
                            break;
                        case 1:
                            localBackup = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, localBackup);
                            seen |= 2;
                            break;
                        case 2:
                            advancedFolder = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, advancedFolder);
                            seen |= 4;
                            break;
                        case 3:
                            bareMetal = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, bareMetal);
                            seen |= 8;
                            break;
                        case 4:
                            bandwidthThrottling = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, bandwidthThrottling);
                            seen |= 16;
                            break;
                        case 5:
                            congratulationsStep = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, congratulationsStep);
                            seen |= 32;
                            break;
                        case 6:
                            sql = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, sql);
                            seen |= 64;
                            break;
                        case 7:
                            upgradeStep = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, upgradeStep);
                            seen |= 128;
                            break;
                        default:
                            // An index outside 0 to 7 maps to no field, so decoding stops with
                            // UnknownFieldException instead of dropping the data silently.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
				// The bitmask constructor is used rather than the no-arg one so that seen decides
				// which decoded values are kept.
				return new EnabledFeatures(seen, exchange, localBackup, advancedFolder, bareMetal, bandwidthThrottling, congratulationsStep, sql, upgradeStep);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // The descriptor is named with the fully qualified class name, owned by INSTANCE and
            // sized for exactly eight elements.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.common.data.soap.model.response.account.EnabledFeatures", INSTANCE, 8);
            // Each element is added with true, marking it optional; pushAnnotation attaches to the
            // element added just before it, so the add-then-push order must hold for every
            // element.
            generatedDescriptor.addElement("Exchange", true);

            XmlElement annotations = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(annotations);

            generatedDescriptor.addElement("LocalBackup", true);
            annotations = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(annotations);

            generatedDescriptor.addElement("AdvancedFolder", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("BareMetal", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("BandwidthThrottling", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("CongratulationsStep", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Sql", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("UpgradeStep", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // The descriptor is published only after all eight elements and annotations are in
            // place, and getDescriptor returns this same object on every call.
            descriptor = generatedDescriptor;
        }
    }
}
