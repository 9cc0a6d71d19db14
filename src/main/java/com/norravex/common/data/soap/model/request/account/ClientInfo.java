/*
 * Holds the client and operating-system details sent with an account request, and carries its own
 * kotlinx.serialization serializer for an XML format. Seven fields are required, and five more
 * (entity id, product build, OS type, operating system, OS bits) have fixed defaults that both
 * constructors fill in. The nested $serializer reads elements by index into locals and records
 * each one it sees as a bit in seenFields. It then hands that mask to the mask-taking constructor,
 * which rejects missing required fields and fills defaults for absent optional ones. Writing skips
 * optional fields that still hold their default, and equals, hashCode and toString look only at
 * the seven required fields.
 */
package com.norravex.common.data.soap.model.request.account;

import descriptorhelpers.ElementDescriptors;

import hashing.HashCodes;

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
import kotlinx.serialization.internal.StringSerializer;

import xml.XmlElement;

import text.StringBuilders;

@Serializable
public final class ClientInfo {
    /**
     * Gives callers that reach the class through this static field access to serializer().
     */
    public static final Companion Companion = new Companion(null);
    public final String applicationVersion;
    public final String entityId;
    public final String installationId;
    public final String operatingSystem;
    public final String osBits;
    /**
     * osVersion and userName are the only non-final fields, so they can change after construction;
     * both take part in equals and hashCode, so changing one changes how the object compares and
     * hashes.
     */
    public String osVersion;
    public final String osType;
    public final String productBuildForEntityId;
    public final String productName;
    public final String productVersion;
    public final String systemName;
    public String userName;

    /**
     * Used by deserialize: seenFields carries one bit per descriptor index, from bit 0 for
     * InstallationId to bit 11 (2048) for OsBits. The argument for an unset bit is ignored and
     * either replaced by a default or rejected.
     */
    public ClientInfo(int seenFields, String installationId, String userName, String systemName, String productName, String productVersion, String applicationVersion, String osVersion, String entityId, String productBuildForEntityId, String osType, String operatingSystem, String osBits) {
        // 127 is bits 0 to 6, the seven required elements. Example: a message without OsVersion
        // gives seenFields 63, and 63 & 127 is not 127, so throwMissingFieldException reports the
        // missing element against the descriptor.
        if (127 != (seenFields & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, ClientInfo.$serializer.INSTANCE.getDescriptor());
            // The library call declares it never returns, so this line is never reached; it ends
            // the branch so the final fields below are assigned on one path only.
            throw null;
        }
        this.installationId = installationId;
        this.userName = userName;
        this.systemName = systemName;
        this.productName = productName;
        this.productVersion = productVersion;
        this.applicationVersion = applicationVersion;
        this.osVersion = osVersion;
        // Bit 128 is index 7 (EntityID). When it is absent the field takes "0", the same default
        // the public constructor uses and the value serialize leaves out, so a round trip keeps
        // it.
        if ((seenFields & 128) == 0) {
            this.entityId = "0";
        } else {
            this.entityId = entityId;
        }
        if ((seenFields & 256) == 0) {
            this.productBuildForEntityId = "0";
        } else {
            this.productBuildForEntityId = productBuildForEntityId;
        }
        // Bit 512 is index 9 (OsType); an absent element becomes "Android", matching the value
        // serialize omits.
        if ((seenFields & 512) == 0) {
            this.osType = "Android";
        } else {
            this.osType = osType;
        }
        if ((seenFields & 1024) == 0) {
            this.operatingSystem = "Android";
        } else {
            this.operatingSystem = operatingSystem;
        }
        // Bit 2048 is index 11 (OsBits), the highest of the twelve bits; absent means "Undefined".
        if ((seenFields & 2048) == 0) {
            this.osBits = "Undefined";
        } else {
            this.osBits = osBits;
        }
    }

    /**
     * Builds a request in code from the seven required values and sets the five optional ones to
     * the defaults that serialize omits. Only installationId, userName, productName and osVersion
     * are checked for null here; systemName, productVersion and applicationVersion are stored as
     * given.
     */
    public ClientInfo(String installationId, String userName, String systemName, String productName, String productVersion, String applicationVersion, String osVersion) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.installationId = installationId;
        this.userName = userName;
        this.systemName = systemName;
        this.productName = productName;
        this.productVersion = productVersion;
        this.applicationVersion = applicationVersion;
        this.osVersion = osVersion;
        this.entityId = "0";
        this.productBuildForEntityId = "0";
        this.osType = "Android";
        this.operatingSystem = "Android";
        this.osBits = "Undefined";
    }

    /**
     * Compares the seven required fields one by one with the null-tolerant Intrinsics.areEqual and
     * stops at the first difference; the five defaulted fields are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        if (!Intrinsics.areEqual(this.installationId, clientInfo.installationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, clientInfo.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemName, clientInfo.systemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, clientInfo.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productVersion, clientInfo.productVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.applicationVersion, clientInfo.applicationVersion) && Intrinsics.areEqual(this.osVersion, clientInfo.osVersion);
    }

    /**
     * Chains installationId through applicationVersion with HashCodes.combine and 31, then adds
     * osVersion's hash. It uses the same seven fields as equals, so equal objects hash alike.
     * installationId and osVersion are dereferenced directly, so both must be non-null.
     */
    @Override
    public int hashCode() {
        return this.osVersion.hashCode() + HashCodes.combine(this.applicationVersion, HashCodes.combine(this.productVersion, HashCodes.combine(this.productName, HashCodes.combine(this.systemName, HashCodes.combine(this.userName, this.installationId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    /**
     * Produces ClientInfo(installationId=..., userName=..., ..., osVersion=...) from the same
     * seven fields as equals; the defaulted fields do not appear.
     */
    @Override
    public String toString() {
        String installationId = this.installationId;
        String userName = this.userName;
        String systemName = this.systemName;
        String productName = this.productName;
        String productVersion = this.productVersion;
        String applicationVersion = this.applicationVersion;
        String osVersion = this.osVersion;
        StringBuilder builder = new StringBuilder();
        builder.append("ClientInfo(installationId=");
        builder.append(installationId);
        builder.append(", userName=");
        builder.append(userName);
        builder.append(", systemName=");
        // StringBuilders.appendAll receives each value followed by the next label, so the output
        // keeps the field order shown in the labels.
        StringBuilders.appendAll(builder, systemName, ", productName=", productName, ", productVersion=");
        StringBuilders.appendAll(builder, productVersion, ", applicationVersion=", applicationVersion, ", osVersion=");
        return builder.append(osVersion).append(")").toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ClientInfo> serializer() {
            return ClientInfo.$serializer.INSTANCE;
        }
    }

    /**
     * Single shared serializer for ClientInfo. The element order in its descriptor is the index
     * used in childSerializers, deserialize, serialize and the seenFields bits, so adding or
     * moving an element means changing all of them together.
     */
    public static final class $serializer implements GeneratedSerializer<ClientInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // 12 is the element count and must equal the number of elements added below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.norravex.common.data.soap.model.request.account.ClientInfo", INSTANCE, 12);
            // pushAnnotation attaches to the element added last, so each XmlElement annotation
            // must come right after its addElement call.
            generatedDescriptor.addElement("InstallationId", false);
            XmlElement.Impl installationIdElement = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(installationIdElement);
            generatedDescriptor.addElement("UserName", false);
            XmlElement.Impl userNameElement = new XmlElement.Impl(true);
            generatedDescriptor.pushAnnotation(userNameElement);
            // The remaining elements go through ElementDescriptors.addXmlElement with name,
            // optional flag and one more flag; the optional flag is true exactly for the five
            // elements that have defaults.
            ElementDescriptors.addXmlElement(generatedDescriptor, "SystemName", false, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "ProductName", false, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "ProductVersion", false, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "ApplicationVersion", false, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "OsVersion", false, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "EntityID", true, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "ProductBuildForEntityId", true, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "OsType", true, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "OperatingSystem", true, true);
            ElementDescriptors.addXmlElement(generatedDescriptor, "OsBits", true, true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ClientInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format promises every element in order, all twelve are read straight
            // through and seenFields becomes 4095, with bits 0 to 11 all set.
            boolean sequential = input.decodeSequentially();
            int seenFields = 0;
            String installationId;
            String userName;
            String systemName;
            String productName;
            String productVersion;
            String applicationVersion;
            String osVersion;
            String entityId;
            String productBuildForEntityId;
            String osType;
            String operatingSystem;
            String osBits;
            if (sequential) {
                installationId = input.decodeStringElement(descriptor, 0);
                userName = input.decodeStringElement(descriptor, 1);
                systemName = input.decodeStringElement(descriptor, 2);
                productName = input.decodeStringElement(descriptor, 3);
                productVersion = input.decodeStringElement(descriptor, 4);
                applicationVersion = input.decodeStringElement(descriptor, 5);
                osVersion = input.decodeStringElement(descriptor, 6);
                entityId = input.decodeStringElement(descriptor, 7);
                productBuildForEntityId = input.decodeStringElement(descriptor, 8);
                osType = input.decodeStringElement(descriptor, 9);
                operatingSystem = input.decodeStringElement(descriptor, 10);
                osBits = input.decodeStringElement(descriptor, 11);
                seenFields = 4095;
            } else {
                installationId = null;
                userName = null;
                systemName = null;
                productName = null;
                productVersion = null;
                applicationVersion = null;
                osVersion = null;
                entityId = null;
                productBuildForEntityId = null;
                osType = null;
                operatingSystem = null;
                osBits = null;
                // Otherwise the decoder names elements one at a time, in any order, until it
                // returns -1. Each read sets its bit; for example, reading OsType (index 9) ORs in
                // 512.
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            installationId = input.decodeStringElement(descriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            userName = input.decodeStringElement(descriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            systemName = input.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            productName = input.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            productVersion = input.decodeStringElement(descriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            applicationVersion = input.decodeStringElement(descriptor, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            osVersion = input.decodeStringElement(descriptor, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            entityId = input.decodeStringElement(descriptor, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            productBuildForEntityId = input.decodeStringElement(descriptor, 8);
                            seenFields |= 256;
                            break;
                        case 9:
                            osType = input.decodeStringElement(descriptor, 9);
                            seenFields |= 512;
                            break;
                        case 10:
                            operatingSystem = input.decodeStringElement(descriptor, 10);
                            seenFields |= 1024;
                            break;
                        case 11:
                            osBits = input.decodeStringElement(descriptor, 11);
                            seenFields |= 2048;
                            break;
                        // An index outside 0 to 11 stops decoding with UnknownFieldException
                        // instead of being skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor checks seenFields, so a missing
            // required field is reported only after the whole element has been consumed.
            input.endStructure(descriptor);
            return new ClientInfo(seenFields, installationId, userName, systemName, productName, productVersion, applicationVersion, osVersion, entityId, productBuildForEntityId, osType, operatingSystem, osBits);
        }

        @Override
        public void serialize(Encoder encoder, ClientInfo clientInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(clientInfo, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The seven required elements are written every time, in index order, matching the 127
            // mask the reader insists on.
            output.encodeStringElement(descriptor, 0, clientInfo.installationId);
            output.encodeStringElement(descriptor, 1, clientInfo.userName);
            output.encodeStringElement(descriptor, 2, clientInfo.systemName);
            output.encodeStringElement(descriptor, 3, clientInfo.productName);
            output.encodeStringElement(descriptor, 4, clientInfo.productVersion);
            output.encodeStringElement(descriptor, 5, clientInfo.applicationVersion);
            output.encodeStringElement(descriptor, 6, clientInfo.osVersion);
            // Optional elements are written only when forced or different from their defaults
            if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(clientInfo.entityId, "0")) {
                output.encodeStringElement(descriptor, 7, clientInfo.entityId);
            }
            // Example: a productBuildForEntityId of "0" is skipped unless the format asks for
            // defaults, and deserialize restores "0" from the clear bit 256.
            if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(clientInfo.productBuildForEntityId, "0")) {
                output.encodeStringElement(descriptor, 8, clientInfo.productBuildForEntityId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(clientInfo.osType, "Android")) {
                output.encodeStringElement(descriptor, 9, clientInfo.osType);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(clientInfo.operatingSystem, "Android")) {
                output.encodeStringElement(descriptor, 10, clientInfo.operatingSystem);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(clientInfo.osBits, "Undefined")) {
                output.encodeStringElement(descriptor, 11, clientInfo.osBits);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
