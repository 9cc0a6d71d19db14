/*
 * Holds the list of SoapProtectByHashFileInfoResult values from a response and converts it to and
 * from kotlinx.serialization structures. The $serializer declares one element, files, under the
 * serial name Files. It encodes that element with a ListSerializer wrapped around the item
 * serializer, so each entry is handled by SoapProtectByHashFileInfoResult's serializer. Decoding
 * sets bit 1 when the list is read, and the class's only constructor rejects the result otherwise.
 * getFileInfoResults hands the stored list to callers.
 */
package com.norravex.backup.data.soap.model.response;

import app.util2.Preconditions;
import defaults.CoroutineDefaults;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import serializers.EmptySerializers;
import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import serializers.ListSerializer;
import xml.XmlElement;

@Serializable
public final class Files {
	public final List<SoapProtectByHashFileInfoResult> files;

	/** Конструктор для десериализации: seenMask — битовая маска прочитанных полей */
	public Files(final int seenMask, final List files) {
		// A mask without bit 1 means no files element was read; for example, seen = 0 fails here
		// with the missing-fields error. The list value itself is not checked.
		if (1 != (seenMask & 1)) {
			CoroutineDefaults.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
			// If the helper returns, throwing null raises a NullPointerException, so no object is
			// built.
			throw null;
		}
		this.files = files;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof Files files1)) return false;

		return Preconditions.areEqual(files, files1.files);
	}

	@Override
	public int hashCode() {
		// hashCode is called on the list directly, so files must be non-null.
		return files.hashCode();
	}

	@Override
	public String toString() {
		return "Files(" +
			   "files=" + files +
			   ')';
	}

	public static final class $serializer implements GeneratedSerializer<Files> {
		public final static $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;

		static {
			// One element sits at index 0; that index must match childSerializers and both decode
			// paths.
			final var serialDesc = new EventBus("Files", INSTANCE, 1);

			serialDesc.addElement("files", false);
			serialDesc.pushAnnotation(new XmlElement.Impl(true));

			descriptor = serialDesc;
		}

		private $serializer() {}

		@Override
		public KSerializer<?>[] childSerializers() {
			return new KSerializer<?>[] {
					new ListSerializer<>(SoapProtectByHashFileInfoResult.$serializer.INSTANCE, 0)
			};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public Files deserialize(final Decoder decoder) {
			Preconditions.requireNotNull(decoder, "decoder");

			final var desc = getDescriptor();
			final var dec = decoder.beginStructure(desc);

			List<SoapProtectByHashFileInfoResult> files = null;
			int seen = 0;

			if(dec.decodeSequentially()) {
				files = dec.decodeSerializableElement(
						desc,
						0,
						new ListSerializer<>(SoapProtectByHashFileInfoResult.$serializer.INSTANCE, 0),
						files
				);
				seen = 1;
			}
			else {
				var done = false;

				while(!done) {
					final var index = dec.decodeElementIndex(desc);
					switch(index) {
						case 0:
							// Passing the current files value gives the decoder the list already
							// read, in case the element repeats.
							files = dec.decodeSerializableElement(
									desc,
									0,
									new ListSerializer<>(SoapProtectByHashFileInfoResult.$serializer.INSTANCE, 0),
									files
							);
							seen |= 1;
							break;

						case -1:
							done = true;
							break;

						default:
							// Any index other than 0 or -1 (end of structure) is rejected.
							throw new UnknownFieldException(index);
					}
				}
			}

			dec.endStructure(desc);
			// If the element never appeared, seen is 0, which the constructor rejects.
			return new Files(seen, files);
		}

		@Override
		public void serialize(final Encoder encoder, final Files value) {
			Preconditions.requireNotNull(encoder, "encoder");
			Preconditions.requireNotNull(value, "value");

			final var desc = getDescriptor();
			final var enc = encoder.beginStructure(desc);

			Preconditions.requireNotNull(value, "self");
			Preconditions.requireNotNull(enc, "output");
			Preconditions.requireNotNull(desc, "serialDesc");

			enc.encodeSerializableElement(
					desc,
					0,
					new ListSerializer<>(SoapProtectByHashFileInfoResult.$serializer.INSTANCE, 0),
					value.files
			);

			enc.endStructure(desc);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			return EmptySerializers.EMPTY_ARRAY;
		}
	}

	public static final class Companion {
		public Companion(final DefaultConstructorMarker marker) {
		}

		public Companion() {
		}

		public final KSerializer<Files> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final Companion Companion = new Companion(null);

    /** The per-file results, as the repository reads them. */
    public List<SoapProtectByHashFileInfoResult> getFileInfoResults() {
        // Returns the field itself, not a copy, so callers share the decoded list.
        return files;
    }
}
