/*
 * Holds the single string returned in a getenckeyResponse SOAP element and converts it to and from
 * that element. The serializer's descriptor declares one required element, key, renamed
 * getenckeyResult in the class's namespace and marked as a child element. deserialize gathers the
 * string and a seen-mask, then hands both to the (int, String) constructor, which throws a
 * missing-field error unless bit 0 is set. equals, hashCode and toString all work on key alone.
 */
package com.norravex.backup.data.soap.model.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import xml.XmlElement;
import xml.XmlSerialName;
import xmlnames.XmlNameHelper;

@XmlSerialName(value = "getenckeyResponse", namespace = "http://tempuri.org/", prefix = "")
@Serializable
public final class SoapEncryptionKeyResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Text of the getenckeyResult element, set once in the constructor and never changed.
     */
    public final String key;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoapEncryptionKeyResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapEncryptionKeyResponse)) {
            return false;
        }
        // Intrinsics.areEqual handles a null on either side, so two instances are equal exactly
        // when their key strings are equal.
        return Intrinsics.areEqual(this.key, ((SoapEncryptionKeyResponse) obj).key);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses only key, which keeps it consistent with equals.
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SoapEncryptionKeyResponse(key=" + this.key + ")";
    }

    /**
     * i is the seen-field mask, and bit 0 stands for key. A mask of 0 gives 1 != 0 and throws the
     * missing-field error, while a mask of 1 passes and stores str.
     */
    public SoapEncryptionKeyResponse(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = str;
    }

    public static final class $serializer implements GeneratedSerializer<SoapEncryptionKeyResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SoapEncryptionKeyResponse deserialize(Decoder decoder) {
            String str;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // i does double duty. It is the loop flag in the indexed path and is then overwritten
            // with the mask; in the sequential path it stays 1, because that path reads every
            // field.
            int i = 1;
            if (composite.decodeSequentially()) {
                // A sequential decoder delivers elements in descriptor order without indices, so
                // element 0 is read directly.
                str = composite.decodeStringElement(serialDesc, 0);
            } else {
                String decodedKey = null;
                int seen = 0;
                while (i != 0) {
                    int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                    // -1 ends the structure; setting i to 0 stops the loop.
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex == 0) {
                        decodedKey = composite.decodeStringElement(serialDesc, 0);
                        // Marks key as read. If the element repeats, the later string replaces the
                        // earlier one.
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // If getenckeyResult never appeared, str stays null and i becomes 0, so the
                // constructor throws rather than building an object.
                str = decodedKey;
                i = seen;
            }
            composite.endStructure(serialDesc);
            return new SoapEncryptionKeyResponse(i, str);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SoapEncryptionKeyResponse soapEncryptionKeyResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(soapEncryptionKeyResponse, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writes key as element 0, under the name and flags the descriptor attaches to that
            // index.
            output.encodeStringElement(serialDesc, 0, soapEncryptionKeyResponse.key);
            output.endStructure(serialDesc);
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.backup.data.soap.model.response.SoapEncryptionKeyResponse", INSTANCE, 1);
            // false marks the element as not optional, which is why the constructor demands bit 0.
            generatedDescriptor.addElement("key", false);
            // pushAnnotation applies to the element added last, so this renaming and the
            // child-element flag belong to key.
            generatedDescriptor.pushAnnotation(new XmlSerialName.Impl("getenckeyResult", "http://tempuri.org/", ""));
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            // XML element name of the whole class
            XmlNameHelper.addClassName("getenckeyResponse", "http://tempuri.org/", "", generatedDescriptor);
            descriptor = generatedDescriptor;
        }
    }
}
