/*
 * Holds the account fields of a GetAccountInfo reply and maps them to and from XML through the
 * nested $serializer, which Companion.serializer() returns. The descriptor lists ten optional
 * elements, from FirstName at index 0 to UsedSpace at index 9. deserialize fills each field whose
 * element appears and leaves every other field null, and serialize writes only the non-null
 * fields. Usage comes as three separate values: sizeText and sizeMb as strings, and usedSpace as a
 * boxed Long, so a missing UsedSpace is null rather than 0.
 */
package com.norravex.common.data.soap.model.response.account;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import xml.XmlElement;

/**
 * The account that GetAccountInfo signs in to: owner, plan, usage, the backup host the backup calls go to
 * (host[:port]) and the token LogEvent sends. Every element is optional.
 */
@Serializable
public final class AccountInfo {
    public static final Companion Companion = new Companion();
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String planName;
    /**
     * Kept as the text of the reply; no splitting into host and port happens here.
     */
    public final String backupServerUrl;
    public final String authToken;
    /**
     * Both size values stay strings, so any number formatting or unit conversion happens wherever
     * they are read.
     */
    public final String sizeText;
    public final String sizeMb;
    /**
     * Boxed, so a reply without UsedSpace can be told apart from one that reports 0.
     */
    public final Long usedSpace;

    /**
     * Accepts null for every argument; the constructor does no checks.
     */
    public AccountInfo(String firstName, String lastName, String email, String phone, String planName, String backupServerUrl, String authToken, String sizeText, String sizeMb, Long usedSpace) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.planName = planName;
        this.backupServerUrl = backupServerUrl;
        this.authToken = authToken;
        this.sizeText = sizeText;
        this.sizeMb = sizeMb;
        this.usedSpace = usedSpace;
    }

    public static final class Companion {
        public final KSerializer<AccountInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AccountInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Ten elements; the true argument on each marks it optional, so a reply missing any of
            // them still decodes.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("AccountInfo", INSTANCE, 10);
            generatedDescriptor.addElement("FirstName", true);
            // Each pushAnnotation attaches to the element added on the line before it.
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("LastName", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Email", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("Phone", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("PlanName", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("BackupServerUrl", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("AuthToken", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("SizeText", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("SizeMb", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            generatedDescriptor.addElement("UsedSpace", true);
            generatedDescriptor.pushAnnotation(new XmlElement.Impl(true));
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index-aligned with the descriptor: nine nullable strings followed by a nullable long
            // for UsedSpace.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AccountInfo deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // All ten start as null, which is the value a field keeps when its element does not
            // arrive.
            String firstName = null;
            String lastName = null;
            String email = null;
            String phone = null;
            String planName = null;
            String backupServerUrl = null;
            String authToken = null;
            String sizeText = null;
            String sizeMb = null;
            Long usedSpace = null;
            // Gathers one bit per decoded element, from 1 for FirstName to 512 for UsedSpace; a
            // reply carrying only Email and UsedSpace gives 4 | 512 = 516.
            int seen = 0;
            // Elements are handled in whatever order the decoder reports them, so the reply need
            // not follow the descriptor's order.
            for (int elementIndex = input.decodeElementIndex(descriptor); elementIndex != CompositeDecoder.DECODE_DONE; elementIndex = input.decodeElementIndex(descriptor)) {
                switch (elementIndex) {
                    case 0:
                        // If an element appears twice, the later occurrence replaces the earlier
                        // value.
                        firstName = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, firstName);
                        seen |= 1;
                        break;
                    case 1:
                        lastName = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, lastName);
                        seen |= 2;
                        break;
                    case 2:
                        email = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, email);
                        seen |= 4;
                        break;
                    case 3:
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, phone);
                        seen |= 8;
                        break;
                    case 4:
                        planName = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, planName);
                        seen |= 16;
                        break;
                    case 5:
                        backupServerUrl = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, backupServerUrl);
                        seen |= 32;
                        break;
                    case 6:
                        authToken = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, authToken);
                        seen |= 64;
                        break;
                    case 7:
                        sizeText = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, sizeText);
                        seen |= 128;
                        break;
                    case 8:
                        sizeMb = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, sizeMb);
                        seen |= 256;
                        break;
                    case 9:
                        // Unlike sizeText and sizeMb, this element is read as a number through
                        // LongSerializer rather than kept as text.
                        usedSpace = (Long) input.decodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, usedSpace);
                        seen |= 512;
                        break;
                    default:
                        // An index outside 0..9 stops decoding with this exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(descriptor);
            // Arguments go in the same order as the descriptor indices and the constructor
            // parameters.
            return new AccountInfo(firstName, lastName, email, phone, planName, backupServerUrl, authToken, sizeText, sizeMb, usedSpace);
        }

        @Override
        public void serialize(Encoder encoder, AccountInfo value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each null field is skipped, so the written XML holds only the elements that have
            // values, and decoding that output gives back the same nulls.
            if (value.firstName != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.firstName);
            }
            if (value.lastName != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.lastName);
            }
            if (value.email != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.email);
            }
            if (value.phone != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.phone);
            }
            if (value.planName != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.planName);
            }
            if (value.backupServerUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.backupServerUrl);
            }
            if (value.authToken != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.authToken);
            }
            if (value.sizeText != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.sizeText);
            }
            if (value.sizeMb != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.sizeMb);
            }
            if (value.usedSpace != null) {
                // Written with LongSerializer, matching how deserialize reads index 9.
                output.encodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, value.usedSpace);
            }
            output.endStructure(descriptor);
        }
    }
}
