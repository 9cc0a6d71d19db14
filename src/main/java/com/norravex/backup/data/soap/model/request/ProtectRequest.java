/*
 * Wraps one ProtectInnerRequest as the single element of a Protect request and converts it to and
 * from kotlinx.serialization structures. Its $serializer describes one element, request, under the
 * serial name Protect pushed together with a namespace string. It delegates that element to
 * ProtectInnerRequest's serializer, which checks the inner fields itself. Decoding sets bit 1 when
 * the element is read, and the mask constructor requires that bit. The Companion, the static
 * serializer() method and $serializer.INSTANCE all return the same instance.
 */
package com.norravex.backup.data.soap.model.request;

import xmlnames.XmlNameHelper;
import app.util2.Preconditions;
import defaults.CoroutineDefaults;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import serializers.EmptySerializers;
import serializers.EventBus;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.xml.serial.AuthEvents;
import xml.XmlElement;

@Serializable
@AuthEvents
public final class ProtectRequest {
	public final ProtectInnerRequest request;

	/** Конструктор для десериализации: seenMask — битовая маска прочитанных полей */
	public ProtectRequest(final int seenMask, final ProtectInnerRequest request) {
		// A mask of 0 means the request element never appeared, so construction fails with the
		// missing-fields error.
		if (1 != (seenMask & 1)) {
			CoroutineDefaults.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
			// If the helper returns, throwing null raises a NullPointerException, so construction
			// never continues.
			throw null;
		}
		this.request = request;
	}

	/**
	 * This direct constructor performs no checks; if request is null, hashCode later fails because
	 * it calls request.hashCode().
	 */
	public ProtectRequest(final ProtectInnerRequest request) {
		this.request = request;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof ProtectRequest that)) return false;

		return Preconditions.areEqual(request, that.request);
	}

	@Override
	public int hashCode() {
		return request.hashCode();
	}

	@Override
	public String toString() {
		return "ProtectRequest(" +
			   "request=" + request +
			   ')';
	}

	public static final class $serializer implements GeneratedSerializer<ProtectRequest> {
		public final static $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;

		static {
			// One element is declared; its index 0 must match childSerializers, the decode switch
			// and the encode call.
			final var serialDesc = new EventBus("com.norravex.backup.data.soap.model.request.ProtectRequest", INSTANCE, 1);

			serialDesc.addElement("request", false);
			serialDesc.pushAnnotation(new XmlElement.Impl(true));
			serialDesc.pushAnnotation(new AuthEvents.Impl("request", "", ""));

			// Gives the whole structure the serialized name Protect together with a namespace
			// string.
			XmlNameHelper.pushSerialName(
					"Protect",
					"http://www.service.example/protect/",
					"",
					serialDesc
			);

			descriptor = serialDesc;
		}

		private $serializer() {}

		@Override
		public KSerializer<?>[] childSerializers() {
			return new KSerializer<?>[] {
					ProtectInnerRequest.$serializer.INSTANCE
			};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public ProtectRequest deserialize(final Decoder decoder) {
			Preconditions.requireNotNull(decoder, "decoder");

			final var desc = getDescriptor();
			final var dec = decoder.beginStructure(desc);

			ProtectInnerRequest request = null;
			int seen = 0;

			if(dec.decodeSequentially()) {
				// Index 0 is the only element, so the sequential path reads it once and marks the
				// mask complete.
				request = dec.decodeSerializableElement(
						desc,
						0,
						ProtectInnerRequest.$serializer.INSTANCE,
						request
				);
				seen = 1;
			}
			else {
				var done = false;

				while(!done) {
					// On the out-of-order path, the loop runs until the decoder returns -1, the
					// end marker in kotlinx.serialization.
					final var index = dec.decodeElementIndex(desc);
					switch(index) {
						case 0:
							request = dec.decodeSerializableElement(
									desc,
									0,
									ProtectInnerRequest.$serializer.INSTANCE,
									request
							);
							seen |= 1;
							break;

						case -1:
							done = true;
							break;

						default:
							// Any index other than 0 or -1 is rejected.
							throw new UnknownFieldException(index);
					}
				}
			}

			dec.endStructure(desc);
			// If the request element was absent, seen is still 0 and the mask constructor rejects
			// it.
			return new ProtectRequest(seen, request);
		}

		@Override
		public void serialize(final Encoder encoder, final ProtectRequest value) {
			Preconditions.requireNotNull(encoder, "encoder");
			Preconditions.requireNotNull(value, "value");

			final var desc = getDescriptor();
			final var enc = encoder.beginStructure(desc);

			Preconditions.requireNotNull(value, "self");
			Preconditions.requireNotNull(enc, "output");
			Preconditions.requireNotNull(desc, "serialDesc");

			// The inner serializer writes all five inner fields inside this one element.
			enc.encodeSerializableElement(
					desc,
					0,
					ProtectInnerRequest.$serializer.INSTANCE,
					value.request
			);

			enc.endStructure(desc);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// There are no type parameters, so an empty array is returned.
			GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			return EmptySerializers.EMPTY_ARRAY;
		}
	}

	public static final class Companion {
		public Companion(final DefaultConstructorMarker marker) {
		}

		public Companion() {
		}

		public final KSerializer<ProtectRequest> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final Companion Companion = new Companion(null);

	/** Lets Kotlin callers write ProtectRequest.serializer(). */
	public static KSerializer<ProtectRequest> serializer() {
		return $serializer.INSTANCE;
	}
}
