/*
 * Models an account information result: an authentication outcome, nested account details, two
 * boolean flags, two optional strings and a nested EnabledFeatures block, all convertible with
 * kotlinx.serialization. The nested $serializer defines a seven-element descriptor whose index
 * order 0 to 6 is shared by serialize, deserialize and childSerializers, and hands the nested
 * objects to AccountInfo's and EnabledFeatures' own serializers and the outcome to
 * SoapAuthenticateResultSerializer. Deserializing records which elements appeared in a bitmask and
 * passes it to the bitmask constructor, which falls back to null or false for anything missing.
 * The Companion returns the single shared serializer.
 */
package com.norravex.common.data.soap.model.response.account;

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult;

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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import xml.XmlElement;
import xml.XmlSerialName;

import soapserializers.SoapAuthenticateResultSerializer;

@Serializable()
public final class GetAccountInfoResult {
    public static final Companion Companion = new Companion(null);

    /**
     * Null when the result element is absent; it is read and written through
     * SoapAuthenticateResultSerializer rather than a built-in serializer.
     */
    public SoapAuthenticateResult result = null;

    public AccountInfo accountInfo = null;

    /**
     * A primitive boolean cannot be null, so false is both the default and the value used when the
     * element is absent, and false is not written unless the format encodes defaults.
     */
    public boolean needPin = false;

    public String mfaResult = null;

    public boolean isEasyBackupAvailable = false;

    public String easybackupState = null;

    public EnabledFeatures enabledFeatures = null;

    /**
     * Leaves every reference field null and both flags false, the same state as decoding an input
     * with no elements.
     */
    public GetAccountInfoResult() {}

    // seen0 has one bit per property that was present in the input
    public GetAccountInfoResult(int seen0, SoapAuthenticateResult result, AccountInfo accountInfo, boolean needPin, String mfaResult, boolean isEasyBackupAvailable, String easybackupState, EnabledFeatures enabledFeatures) {
        // The required-field mask is 0, matching all seven elements being optional in the
        // descriptor, so this branch never throws.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, GetAccountInfoResult.$serializer.INSTANCE.getDescriptor());
        } else {
            if ((seen0 & 1) == 0) {
                this.result = null;
            } else {
                this.result = result;
            }

            if ((seen0 & 2) == 0) {
                this.accountInfo = null;
            } else {
                this.accountInfo = accountInfo;
            }

            // Bit 4 belongs to element 2 (NeedPin); a clear bit resets the flag to false. Example:
            // seen0 = 5 (1 + 4) keeps result and needPin and resets the other five to null or
            // false.
            if ((seen0 & 4) == 0) {
                this.needPin = false;
            } else {
                this.needPin = needPin;
            }

            if ((seen0 & 8) == 0) {
                this.mfaResult = null;
            } else {
                this.mfaResult = mfaResult;
            }

            if ((seen0 & 16) == 0) {
                this.isEasyBackupAvailable = false;
            } else {
                this.isEasyBackupAvailable = isEasyBackupAvailable;
            }

            if ((seen0 & 32) == 0) {
                this.easybackupState = null;
            } else {
                this.easybackupState = easybackupState;
            }

            // Bit 64 is element 6, the highest of the seven bits that match the descriptor's seven
            // indices.
            if ((seen0 & 64) == 0) {
                this.enabledFeatures = null;
            } else {
                this.enabledFeatures = enabledFeatures;
            }

        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetAccountInfoResult)) {
            return false;
        } else {
            GetAccountInfoResult it = (GetAccountInfoResult)other;
            // The result field is compared by reference with != rather than through equals, unlike
            // the object and string fields after it.
            if (this.result != ((GetAccountInfoResult)other).result) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountInfo, it.accountInfo)) {
                return false;
            } else if (this.needPin != it.needPin) {
                return false;
            } else if (!Intrinsics.areEqual(this.mfaResult, it.mfaResult)) {
                return false;
            } else if (this.isEasyBackupAvailable != it.isEasyBackupAvailable) {
                return false;
            } else if (!Intrinsics.areEqual(this.easybackupState, it.easybackupState)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.enabledFeatures, it.enabledFeatures);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.result == null ? 0 : this.result.hashCode();
        result = result * 31 + (this.accountInfo == null ? 0 : this.accountInfo.hashCode());
        // A flag adds 1 when true and 0 when false; every field that equals compares is folded in
        // with the factor 31, so equal objects hash alike.
        result = result * 31 + (this.needPin ? 1 : 0);
        result = result * 31 + (this.mfaResult == null ? 0 : this.mfaResult.hashCode());
        result = result * 31 + (this.isEasyBackupAvailable ? 1 : 0);
        result = result * 31 + (this.easybackupState == null ? 0 : this.easybackupState.hashCode());
        result = result * 31 + (this.enabledFeatures == null ? 0 : this.enabledFeatures.hashCode());
        return result;
    }

    @Override
    public String toString() {
	    return "GetAccountInfoResult(result=" + this.result + ", accountInfo=" + this.accountInfo + ", needPin=" + this.needPin + ", mfaResult=" + this.mfaResult + ", isEasyBackupAvailable=" + this.isEasyBackupAvailable + ", easybackupState=" + this.easybackupState + ", enabledFeatures=" + this.enabledFeatures + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GetAccountInfoResult> {
        /**
         * Assigned inside the static block before the descriptor is created there, because the
         * descriptor constructor takes this instance as its owner.
         */
        public static final com.norravex.common.data.soap.model.response.account.GetAccountInfoResult.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, GetAccountInfoResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each element is written only when the format asks for defaults or the value differs
            // from its default, meaning non-null for references and true for the two flags.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.result != null) {
                output.encodeNullableSerializableElement(descriptor, 0, SoapAuthenticateResultSerializer.INSTANCE, value.result);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.accountInfo != null) {
                output.encodeNullableSerializableElement(descriptor, 1, AccountInfo.$serializer.INSTANCE, value.accountInfo);
            }

            // The flag itself is the test because it has no null state, so a false needPin is left
            // out by default.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.needPin) {
                output.encodeBooleanElement(descriptor, 2, value.needPin);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.mfaResult != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.mfaResult);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.isEasyBackupAvailable) {
                output.encodeBooleanElement(descriptor, 4, value.isEasyBackupAvailable);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || value.easybackupState != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.easybackupState);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || value.enabledFeatures != null) {
                // The nested block goes through EnabledFeatures' own serializer, which opens and
                // closes its own structure inside this one.
                output.encodeNullableSerializableElement(descriptor, 6, EnabledFeatures.$serializer.INSTANCE, value.enabledFeatures);
            }

            output.endStructure(descriptor);
        }

        @Override
        public GetAccountInfoResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // True only when the format guarantees every element arrives in index order, allowing
            // direct reads without decodeElementIndex.
            boolean sequential = input.decodeSequentially();
            SoapAuthenticateResult result;
            AccountInfo accountInfo;
            String mfaResult;
            String easybackupState;
            EnabledFeatures enabledFeatures;
            boolean isEasyBackupAvailable;
            boolean needPin;
            int seen;
            if (sequential) {
                // Sequential mode reads all seven elements in index order; the flags use
                // decodeBooleanElement because they can never be null.
                result = input.decodeNullableSerializableElement(descriptor, 0, SoapAuthenticateResultSerializer.INSTANCE, null);
                accountInfo = input.decodeNullableSerializableElement(descriptor, 1, AccountInfo.$serializer.INSTANCE, null);
                needPin = input.decodeBooleanElement(descriptor, 2);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                mfaResult = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                isEasyBackupAvailable = input.decodeBooleanElement(descriptor, 4);
                easybackupState = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                enabledFeatures = input.decodeNullableSerializableElement(descriptor, 6, EnabledFeatures.$serializer.INSTANCE, null);
                // 127 = 1 + 2 + 4 + 8 + 16 + 32 + 64, all seven bits set, so the constructor keeps
                // every decoded value.
                seen = 127;
            } else {
                // Indexed mode starts every local at null or false and seen at 0, so an element
                // that never appears keeps its default and its bit stays clear.
                boolean reading = true;
                result = null;
                accountInfo = null;
                mfaResult = null;
                easybackupState = null;
                isEasyBackupAvailable = false;
                seen = 0;
                needPin = false;
                enabledFeatures = null;

                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one; when an element
                            // repeats, the later read replaces the earlier and the bit is just set
                            // again.
                            result = input.decodeNullableSerializableElement(descriptor, 0, SoapAuthenticateResultSerializer.INSTANCE, result);
                            seen |= 1;
                            break;
                        case 1:
                            accountInfo = input.decodeNullableSerializableElement(descriptor, 1, AccountInfo.$serializer.INSTANCE, accountInfo);
                            seen |= 2;
                            break;
                        case 2:
                            // A repeated NeedPin element simply overwrites the earlier flag; no
                            // previous value is involved for booleans.
                            needPin = input.decodeBooleanElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            mfaResult = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, mfaResult);
                            seen |= 8;
                            break;
                        case 4:
                            isEasyBackupAvailable = input.decodeBooleanElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            easybackupState = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, easybackupState);
                            seen |= 32;
                            break;
                        case 6:
                            enabledFeatures = input.decodeNullableSerializableElement(descriptor, 6, EnabledFeatures.$serializer.INSTANCE, enabledFeatures);
                            seen |= 64;
                            break;
                        default:
                            // An index outside 0 to 6 matches no field, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
	        // Using the bitmask constructor lets seen decide which decoded values are kept and
	        // which fall back to null or false.
	        GetAccountInfoResult decoded = new GetAccountInfoResult(seen, result, accountInfo, needPin, mfaResult, isEasyBackupAvailable, easybackupState, enabledFeatures);
            return decoded;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
	        // One serializer per element in index order; reference types are wrapped as nullable,
	        // while the two flags use the plain BooleanSerializer since those fields cannot be
	        // null.
	        return new KSerializer[]{BuiltinSerializersKt.getNullable(SoapAuthenticateResultSerializer.INSTANCE), BuiltinSerializersKt.getNullable(AccountInfo.$serializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(EnabledFeatures.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            com.norravex.common.data.soap.model.response.account.GetAccountInfoResult.$serializer instance = new com.norravex.common.data.soap.model.response.account.GetAccountInfoResult.$serializer();
            INSTANCE = instance;
            // Seven elements, named with the fully qualified class name and owned by the instance
            // created just above.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.common.data.soap.model.response.account.GetAccountInfoResult", instance, 7);
            // The first two elements are named result and accountInfo and also get an
            // XmlSerialName annotation giving Result and AccountInfo with a namespace; each pushed
            // annotation applies to the element added just before it.
            generatedDescriptor.addElement("result", true);

            XmlElement annotations;
            XmlSerialName serialName;
            annotations = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(annotations);

            serialName = new XmlSerialName.Impl("Result", "sosonlinebackup.com", "");
            generatedDescriptor.pushAnnotation(serialName);


            generatedDescriptor.addElement("accountInfo", true);
            annotations = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(annotations);

            serialName = new XmlSerialName.Impl("AccountInfo", "sosonlinebackup.com", "");
            generatedDescriptor.pushAnnotation(serialName);

            // The remaining five elements carry only the XmlElement annotation and use their
            // capitalized names as given.
            generatedDescriptor.addElement("NeedPin", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("MfaResult", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("IsEasyBackupAvailable", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("EasybackupState", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("EnabledFeatures", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // Published only after all seven elements and their annotations are added;
            // getDescriptor returns this same object every time.
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<GetAccountInfoResult> serializer() {
            // Every caller receives the same serializer and so the same descriptor.
            return GetAccountInfoResult.$serializer.INSTANCE;
        }

        /**
         * The marker is ignored; this overload just delegates to the no-arg constructor so the
         * static field can pass null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
