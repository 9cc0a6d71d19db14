/*
 * Holds the list of SoapProtectFileInfoResult values and converts it to and from
 * kotlinx.serialization structures. The $serializer declares a single element, files, under the
 * serial name Files. It reads and writes that element with a ListSerializer around
 * SoapProtectFileInfoResult's serializer, so each list entry is decoded by that serializer. A bit
 * mask records whether the element was read, and the mask constructor, the only constructor here,
 * fails when it was not. getFileInfoResults returns the stored list.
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
public final class FilesWrapper {
	public final List<SoapProtectFileInfoResult> files;

	/** Конструктор для десериализации: seenMask — битовая маска прочитанных полей */
	public FilesWrapper(final int seenMask, final List files) {
		// Bit 1 stands for the files element; a mask of 0, from a structure with no files element,
		// fails here with the missing-fields error. The list value itself is stored without a
		// check.
		if (1 != (seenMask & 1)) {
			CoroutineDefaults.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
			// If the helper returns, throwing null raises a NullPointerException, so construction
			// stops.
			throw null;
		}
		this.files = files;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof FilesWrapper that)) return false;

		return Preconditions.areEqual(files, that.files);
	}

	@Override
	public int hashCode() {
		// The list's own hashCode is used, which requires files to be non-null.
		return files.hashCode();
	}

	@Override
	public String toString() {
		return "FilesWrapper(" +
			   "files=" + files +
			   ')';
	}

	public static final class $serializer implements GeneratedSerializer<FilesWrapper> {
		public final static $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;

		static {
			// The single element gets index 0, the index used by childSerializers, both decode
			// paths and serialize.
			final var serialDesc = new EventBus("Files", INSTANCE, 1);

			serialDesc.addElement("files", false);
			serialDesc.pushAnnotation(new XmlElement.Impl(true));

			descriptor = serialDesc;
		}

		private $serializer() {}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Each use builds its own list serializer, all wrapping the same
			// SoapProtectFileInfoResult serializer.
			return new KSerializer<?>[] {
					new ListSerializer<>(SoapProtectFileInfoResult.$serializer.INSTANCE, 0)
			};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public FilesWrapper deserialize(final Decoder decoder) {
			Preconditions.requireNotNull(decoder, "decoder");

			final var desc = getDescriptor();
			final var dec = decoder.beginStructure(desc);

			List<SoapProtectFileInfoResult> files = null;
			int seen = 0;

			if(dec.decodeSequentially()) {
				files = dec.decodeSerializableElement(
						desc,
						0,
						new ListSerializer<>(SoapProtectFileInfoResult.$serializer.INSTANCE, 0),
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
							// The files value read so far is handed back to the decoder, in case
							// the element repeats.
							files = dec.decodeSerializableElement(
									desc,
									0,
									new ListSerializer<>(SoapProtectFileInfoResult.$serializer.INSTANCE, 0),
									files
							);
							seen |= 1;
							break;

						case -1:
							done = true;
							break;

						default:
							// Indices other than 0 and the -1 end marker abort decoding.
							throw new UnknownFieldException(index);
					}
				}
			}

			dec.endStructure(desc);
			// If the element was absent, seen is 0 and the constructor raises the missing-fields
			// error.
			return new FilesWrapper(seen, files);
		}

		@Override
		public void serialize(final Encoder encoder, final FilesWrapper value) {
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
					new ListSerializer<>(SoapProtectFileInfoResult.$serializer.INSTANCE, 0),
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

		public final KSerializer<FilesWrapper> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final Companion Companion = new Companion(null);

    /** The per-file results, as the repository reads them. */
    public List<SoapProtectFileInfoResult> getFileInfoResults() {
        // Returns the field itself rather than a copy, so callers see the decoded list directly.
        return files;
    }
}
