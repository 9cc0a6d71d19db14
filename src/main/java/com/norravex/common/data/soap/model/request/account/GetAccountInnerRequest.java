/*
 * Holds the user name, password, client details and MFA data sent inside an account-info request,
 * with a kotlinx.serialization serializer for an XML format. User name, password and client info
 * are required elements. MfaData is optional and defaults to new MfaData(true), which both
 * constructors substitute when it is absent. deserialize collects elements into locals, tracks
 * them as bits in seenFields, and passes the mask to the mask-taking constructor for validation.
 * serialize writes the three required elements and omits MfaData while it equals that default.
 */
package com.norravex.common.data.soap.model.request.account;

import descriptorhelpers.ElementDescriptors;

import hashing.HashCodes;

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
public final class GetAccountInnerRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * May be null: its child serializer is nullable, and hashCode maps null to 0.
     */
    public final ClientInfo clientInfo;
    public final MfaData mfaData;
    public final String password;
    public final String userName;

    /**
     * Bit 8 of defaultsMask means "use the default MfaData" and overrides the argument;
     * withCredentials calls this with null and 8. With bit 8 clear, a null mfaData fails the check
     * below. The other three arguments are stored without checks.
     */
    public GetAccountInnerRequest(String userName, String password, ClientInfo clientInfo, MfaData mfaData, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            mfaData = new MfaData(true);
        }
        Intrinsics.checkNotNullParameter(mfaData, "mfaData");
        this.userName = userName;
        this.password = password;
        this.clientInfo = clientInfo;
        this.mfaData = mfaData;
    }

    /**
     * Used by deserialize. 7 covers bits 0 to 2 (UserName, Password, ClientInfo); for example, a
     * message without Password gives 5, 5 & 7 is not 7, and construction throws. Bit 8 (MfaData)
     * only chooses between the value read and the default.
     */
    public GetAccountInnerRequest(int seenFields, String userName, String password, ClientInfo clientInfo, MfaData mfaData) {
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, GetAccountInnerRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userName = userName;
        this.password = password;
        this.clientInfo = clientInfo;
        if ((seenFields & 8) == 0) {
            this.mfaData = new MfaData(true);
        } else {
            this.mfaData = mfaData;
        }
    }

    /**
     * Compares all four fields with null-tolerant areEqual, so the result for clientInfo follows
     * ClientInfo.equals, which looks only at its seven required fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAccountInnerRequest)) {
            return false;
        }
        GetAccountInnerRequest getAccountInnerRequest = (GetAccountInnerRequest) obj;
        if (!Intrinsics.areEqual(this.userName, getAccountInnerRequest.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, getAccountInnerRequest.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientInfo, getAccountInnerRequest.clientInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.mfaData, getAccountInnerRequest.mfaData);
    }

    /**
     * Chains userName and password through HashCodes.combine, adds clientInfo's hash (0 when
     * null), multiplies by 31 and adds mfaData's hash. userName and mfaData are dereferenced
     * directly and must be non-null.
     */
    @Override
    public int hashCode() {
        int hash = HashCodes.combine(this.password, this.userName.hashCode() * 31, 31);
        ClientInfo clientInfo = this.clientInfo;
        return this.mfaData.hashCode() + ((hash + (clientInfo == null ? 0 : clientInfo.hashCode())) * 31);
    }

    /**
     * Lists all four fields in declaration order, with ClientInfo's own toString nested inside.
     */
    @Override
    public String toString() {
        String userName = this.userName;
        String password = this.password;
        ClientInfo clientInfo = this.clientInfo;
        MfaData mfaData = this.mfaData;
        return "GetAccountInnerRequest(userName=" + userName + ", password=" + password + ", clientInfo=" + clientInfo + ", mfaData=" + mfaData + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<GetAccountInnerRequest> serializer() {
            return GetAccountInnerRequest.$serializer.INSTANCE;
        }
    }

    /**
     * The descriptor order UserName, Password, ClientInfo, MfaData gives the indices 0 to 3 used
     * below and the seenFields bits 1, 2, 4 and 8.
     */
    public static final class $serializer implements GeneratedSerializer<GetAccountInnerRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.common.data.soap.model.request.account.GetAccountInnerRequest", INSTANCE, 4);
            generatedDescriptor.addElement("UserName", false);
            XmlElement.Impl userNameElement = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(userNameElement);
            // pushAnnotation attaches to the element added last, so each XmlElement marks the
            // element added just before it.
            generatedDescriptor.addElement("Password", false);
            XmlElement.Impl passwordElement = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(passwordElement);
            ElementDescriptors.addXmlElement(generatedDescriptor, "ClientInfo", false, true);
            // Only MfaData is added with the optional flag true, matching the one field that has a
            // default.
            ElementDescriptors.addXmlElement(generatedDescriptor, "MfaData", true, true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // ClientInfo's serializer is made nullable to match the field, while MfaData's is used
            // as is.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(ClientInfo.$serializer.INSTANCE), MfaData.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GetAccountInnerRequest deserialize(Decoder decoder) {
            String userName;
            String password;
            ClientInfo clientInfo;
            MfaData mfaData;
            int seenFields;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads all four elements in order and sets seenFields to 15, with
            // every bit set.
            if (input.decodeSequentially()) {
                userName = input.decodeStringElement(descriptor, 0);
                password = input.decodeStringElement(descriptor, 1);
                clientInfo = input.decodeNullableSerializableElement(descriptor, 2, ClientInfo.$serializer.INSTANCE, null);
                mfaData = input.decodeSerializableElement(descriptor, 3, MfaData.$serializer.INSTANCE, null);
                seenFields = 15;
            } else {
                userName = null;
                password = null;
                clientInfo = null;
                mfaData = null;
                seenFields = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        userName = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        password = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        // Passing the current clientInfo as the previous value hands a repeated
                        // ClientInfo element the earlier result.
                        clientInfo = input.decodeNullableSerializableElement(descriptor, 2, ClientInfo.$serializer.INSTANCE, clientInfo);
                        seenFields |= 4;
                    } else if (index == 3) {
                        mfaData = input.decodeSerializableElement(descriptor, 3, MfaData.$serializer.INSTANCE, mfaData);
                        seenFields |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new GetAccountInnerRequest(seenFields, userName, password, clientInfo, mfaData);
        }

        @Override
        public void serialize(Encoder encoder, GetAccountInnerRequest getAccountInnerRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(getAccountInnerRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, getAccountInnerRequest.userName);
            output.encodeStringElement(descriptor, 1, getAccountInnerRequest.password);
            // ClientInfo is always written through the nullable element call, even when null; how
            // a null shows up depends on the format.
            output.encodeNullableSerializableElement(descriptor, 2, ClientInfo.$serializer.INSTANCE, getAccountInnerRequest.clientInfo);
            // MfaData is written only when forced or different from its default
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(getAccountInnerRequest.mfaData, new MfaData(true))) {
                output.encodeSerializableElement(descriptor, 3, MfaData.$serializer.INSTANCE, getAccountInnerRequest.mfaData);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
