/*
 * Holds the five values of an inner protect request (user name, password, device name, a time
 * string and a FilesWrapper) and converts them to and from kotlinx.serialization structures. The
 * nested $serializer builds one static descriptor whose element indices 0 to 4 follow the field
 * order. The childSerializers array, the decode switch and the encode calls use the same indices,
 * so these must change together. Decoding records each element it reads as a bit in a mask and
 * passes that mask to the mask constructor, which rejects the object unless all five bits are set.
 * The Companion and $serializer.INSTANCE both give access to the same singleton serializer.
 */
package com.norravex.backup.data.soap.model.request;

import app.util2.Preconditions;
import defaults.CoroutineDefaults;
import descriptorhelpers.SerialDescriptorHelper;
import kotlinx.serialization.UnknownFieldException;
import hashing.HashUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import serializers.EmptySerializers;
import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import text.StringBuilders;
import xml.XmlElement;

@Serializable
public final class ProtectInnerRequest {
	public final String userName;

	public final String password;

	public final String deviceName;

	public final String currentTime;

	public final FilesWrapper files;

	/** Конструктор для десериализации: seenMask — битовая маска прочитанных полей */
	public ProtectInnerRequest(
			final int seenMask,
			final String userName,
			final String password,
			final String deviceName,
			final String currentTime,
			final FilesWrapper files) {
		// The low five bits, one per field in index order, must all be set. For example, a mask of
		// 15 (bits 1, 2, 4 and 8) means files was never read; since 15 is not 31, construction
		// fails with the missing-fields error.
		if (31 != (seenMask & 0x1f)) {
			CoroutineDefaults.throwMissingFields(seenMask, 31, $serializer.INSTANCE.getDescriptor());
			// This line runs only if the helper returns instead of throwing; throwing null raises
			// a NullPointerException, so a partly read object is never built.
			throw null;
		}
		this.userName = userName;
		this.password = password;
		this.deviceName = deviceName;
		this.currentTime = currentTime;
		this.files = files;
	}

	/**
	 * This plain constructor builds a request directly with no mask check; it checks only
	 * deviceName and currentTime, so userName, password and files are stored as given.
	 */
	public ProtectInnerRequest(
			final String userName,
			final String password,
			final String deviceName,
			final String currentTime,
			final FilesWrapper files) {
		Preconditions.requireNotNull(deviceName, "deviceName");
		Preconditions.requireNotNull(currentTime, "currentTime");
		this.userName = userName;
		this.password = password;
		this.deviceName = deviceName;
		this.currentTime = currentTime;
		this.files = files;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof ProtectInnerRequest that)) return false;

		return Preconditions.areEqual(userName, that.userName)
			   && Preconditions.areEqual(password, that.password)
			   && Preconditions.areEqual(deviceName, that.deviceName)
			   && Preconditions.areEqual(currentTime, that.currentTime)
			   && Preconditions.areEqual(files, that.files);
	}

	@Override
	public int hashCode() {
		// userName is dereferenced here and files on the last line, so hashCode needs both to be
		// non-null even though the plain constructor does not check them.
		int result = userName.hashCode() * 31;
		result = HashUtils.combine(password, result, 31);
		result = HashUtils.combine(deviceName, result, 31);
		result = HashUtils.combine(currentTime, result, 31);
		return files.hashCode() + result;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ProtectInnerRequest(userName=");
		builder.append(userName);
		builder.append(", password=");
		builder.append(password);
		builder.append(", deviceName=");
		StringBuilders.appendAll(builder, deviceName, ", currentTime=", currentTime, ", files=");
		return builder.append(files).append(")").toString();
	}

	public static final class $serializer implements GeneratedSerializer<ProtectInnerRequest> {
		public final static $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;

		static {
			// Five elements are declared, and the call order fixes indices 0 to 4. The wire names
			// differ from the field names: deviceName is written as SystemName and currentTime as
			// ClientProtectDate.
			final var serialDesc = new EventBus("com.norravex.backup.data.soap.model.request.ProtectInnerRequest", INSTANCE, 5);

			serialDesc.addElement("UserName", false);
			serialDesc.pushAnnotation(new XmlElement.Impl(true));
			serialDesc.addElement("Password", false);
			serialDesc.pushAnnotation(new XmlElement.Impl(true));
			SerialDescriptorHelper.addXmlElement(serialDesc, "SystemName", false, true);
			SerialDescriptorHelper.addXmlElement(serialDesc, "ClientProtectDate", false, true);
			SerialDescriptorHelper.addXmlElement(serialDesc, "files", false, true);

			descriptor = serialDesc;
		}

		private $serializer() {}

		@Override
		public KSerializer<?>[] childSerializers() {
			// The array order must match the element indices: four string serializers for indices
			// 0 to 3, then the FilesWrapper serializer for index 4.
			return new KSerializer<?>[] {
					StringSerializer.INSTANCE,
					StringSerializer.INSTANCE,
					StringSerializer.INSTANCE,
					StringSerializer.INSTANCE,

					FilesWrapper.$serializer.INSTANCE
			};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public ProtectInnerRequest deserialize(final Decoder decoder) {
			Preconditions.requireNotNull(decoder, "decoder");

			final var desc = getDescriptor();
			final var dec = decoder.beginStructure(desc);

			String userName = null;
			String password = null;
			String deviceName = null;
			String currentTime = null;
			FilesWrapper files = null;
			int seen = 0;

			// When the format delivers elements in declaration order, all five are read in one
			// pass and the mask is set to 31 at once.
			if(dec.decodeSequentially()) {
				userName = dec.decodeStringElement(desc, 0);
				password = dec.decodeStringElement(desc, 1);
				deviceName = dec.decodeStringElement(desc, 2);
				currentTime = dec.decodeStringElement(desc, 3);
				// null is passed as the previous value because nothing has been read yet.
				files = dec.decodeSerializableElement(desc, 4, FilesWrapper.$serializer.INSTANCE, null);
				seen = 31;
			}
			else {
				var done = false;

				// Otherwise the decoder reports each element's index as it appears, in any order,
				// until it returns -1, the end-of-structure marker in kotlinx.serialization.
				while(!done) {
					final var index = dec.decodeElementIndex(desc);
					switch(index) {
						case 0:
							userName = dec.decodeStringElement(desc, 0);
							seen |= 1;
							break;

						case 1:
							password = dec.decodeStringElement(desc, 1);
							seen |= 2;
							break;

						case 2:
							deviceName = dec.decodeStringElement(desc, 2);
							seen |= 4;
							break;

						case 3:
							currentTime = dec.decodeStringElement(desc, 3);
							seen |= 8;
							break;

						case 4:
							// Passing the current files value gives the decoder any value already
							// read, in case the element repeats.
							files = dec.decodeSerializableElement(desc, 4, FilesWrapper.$serializer.INSTANCE, files);
							seen |= 16;
							break;

						case -1:
							done = true;
							break;

						default:
							// Any index other than 0 to 4 or -1 aborts decoding.
							throw new UnknownFieldException(index);
					}
				}
			}

			dec.endStructure(desc);
			// Elements that never appeared leave their bits clear, and the mask constructor turns
			// that into the missing-fields error.
			return new ProtectInnerRequest(seen, userName, password, deviceName, currentTime, files);
		}

		@Override
		public void serialize(final Encoder encoder, final ProtectInnerRequest value) {
			Preconditions.requireNotNull(encoder, "encoder");
			Preconditions.requireNotNull(value, "value");

			final var desc = getDescriptor();
			final var enc = encoder.beginStructure(desc);

			final var self = value;
			Preconditions.requireNotNull(self, "self");
			Preconditions.requireNotNull(enc, "output");
			Preconditions.requireNotNull(desc, "serialDesc");

			// The five elements are written in index order, the same order the sequential decode
			// path reads them.
			enc.encodeStringElement(desc, 0, value.userName);
			enc.encodeStringElement(desc, 1, value.password);
			enc.encodeStringElement(desc, 2, value.deviceName);
			enc.encodeStringElement(desc, 3, value.currentTime);
			enc.encodeSerializableElement(desc, 4, FilesWrapper.$serializer.INSTANCE, value.files);

			enc.endStructure(desc);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// The class has no type parameters, so an empty array is returned.
			GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			return EmptySerializers.EMPTY_ARRAY;
		}
	}

	public static final class Companion {
		public Companion(final DefaultConstructorMarker marker) {
		}

		public Companion() {
		}

		/**
		 * Returns the shared singleton rather than a new serializer.
		 */
		public final KSerializer<ProtectInnerRequest> serializer() {
			return $serializer.INSTANCE;
		}
	}

	/**
	 * Built through the constructor that ignores its marker argument, so passing null is enough.
	 */
	public static final Companion Companion = new Companion(null);
}
