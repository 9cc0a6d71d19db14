/*
 * Wraps one optional GetAccountInnerRequest as the body of a SOAP account-info request, extending
 * SoapRequest, and provides its own kotlinx.serialization serializer. A caller creates it empty
 * and attaches credentials with withCredentials, which returns the same object for chaining. The
 * nested $serializer writes authRequest only when it is set or the format asks for defaults. On
 * reading, it leaves the field null when the element is absent.
 */
package com.norravex.common.data.soap.model.request.account;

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

import xml.XmlElement;
import xml.XmlSerialName;

import serialnames.SerialNames;

import com.norravex.backup.data.soap.model.SoapRequest;

@Serializable
@XmlSerialName
public final class GetAccountInfoRequest extends SoapRequest {
    public static final Companion Companion = new Companion(null);

    /** Lets Kotlin callers write GetAccountInfoRequest.serializer(). */
    public static KSerializer<GetAccountInfoRequest> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Stays null until withCredentials or deserialization sets it; it is public and can be
     * reassigned.
     */
    public GetAccountInnerRequest authRequest;

    public GetAccountInfoRequest() {
        super(null);
        this.authRequest = null;
    }

    /**
     * Used by deserialize: bit 0 of seenFields marks that authRequest was read, and without it the
     * field stays null. The same mask is also passed on to the SoapRequest constructor.
     */
    public GetAccountInfoRequest(int seenFields, GetAccountInnerRequest authRequest) {
        super(seenFields);
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, GetAccountInfoRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((seenFields & 1) == 0) {
            this.authRequest = null;
        } else {
            this.authRequest = authRequest;
        }
    }

    /**
     * Replaces any earlier authRequest with one holding these credentials and clientInfo. mfaData
     * is passed as null together with mask 8, so GetAccountInnerRequest substitutes new
     * MfaData(true). The method returns this, so it can follow the constructor in one expression.
     */
    public final GetAccountInfoRequest withCredentials(String userName, String password, ClientInfo clientInfo) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(clientInfo, "clientInfo");
        this.authRequest = new GetAccountInnerRequest(userName, password, clientInfo, null, 8);
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<GetAccountInfoRequest> serializer() {
            return GetAccountInfoRequest.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<GetAccountInfoRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.common.data.soap.model.request.account.GetAccountInfoRequest", INSTANCE, 1);
            // authRequest is the only element, index 0, and is marked optional so that reading
            // tolerates its absence.
            generatedDescriptor.addElement("authRequest", true);
            XmlElement.Impl authRequestElement = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(authRequestElement);
            // pushAnnotation attaches to the element added last, so this XmlSerialName, like the
            // XmlElement above, belongs to authRequest; the class-level name is set separately
            // through SerialNames.pushClassSerialName.
            generatedDescriptor.pushAnnotation(new XmlSerialName.Impl("request", "", ""));
            SerialNames.pushClassSerialName("GetAccountInfo", "accounts.example", "", generatedDescriptor);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Wrapped with getNullable because authRequest may be null in both directions.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(GetAccountInnerRequest.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GetAccountInfoRequest deserialize(Decoder decoder) {
            GetAccountInnerRequest authRequest;
            int seenFields;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // In sequential mode the single element is read once and bit 0 is set. Otherwise the
            // loop reads by index until -1, and any index other than 0 is rejected.
            if (input.decodeSequentially()) {
                authRequest = input.decodeNullableSerializableElement(descriptor, 0, GetAccountInnerRequest.$serializer.INSTANCE, null);
                seenFields = 1;
            } else {
                authRequest = null;
                seenFields = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value read so far is passed as the previous value, so a repeated
                        // element is handed the earlier result.
                        authRequest = input.decodeNullableSerializableElement(descriptor, 0, GetAccountInnerRequest.$serializer.INSTANCE, authRequest);
                        seenFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new GetAccountInfoRequest(seenFields, authRequest);
        }

        @Override
        public void serialize(Encoder encoder, GetAccountInfoRequest getAccountInfoRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(getAccountInfoRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // With authRequest null and defaults not forced, the element is left out entirely;
            // reading then rebuilds null from the clear bit 0.
            if (output.shouldEncodeElementDefault(descriptor, 0) || getAccountInfoRequest.authRequest != null) {
                output.encodeNullableSerializableElement(descriptor, 0, GetAccountInnerRequest.$serializer.INSTANCE, getAccountInfoRequest.authRequest);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
