/*
 * Holds an authentication result paired with a path string and converts them to and from
 * kotlinx.serialization structures. The $serializer declares two elements. It decodes
 * authenticateResult through SoapAuthenticateResultSerializer and path as a plain string,
 * recording each element read as a bit in a mask. The class's only constructor checks that mask,
 * so an instance is built only after both elements were read. The Companion and
 * $serializer.INSTANCE return the same singleton serializer.
 */
package com.norravex.backup.data.soap.model.response;

import app.util2.Preconditions;
import com.norravex.common.data.soap.enum_.SoapAuthenticateResult;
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
import kotlinx.serialization.internal.StringSerializer;
import soapserializers.SoapAuthenticateResultSerializer;
import app.xml.serial.AuthEvents;
import xml.XmlElement;
import xml.XmlText;

@Serializable
public final class GetPhysicalPathResult {
	public final SoapAuthenticateResult authenticateResult;

	public final String path;

	/** Конструктор для десериализации: seenMask — битовая маска прочитанных полей */
	public GetPhysicalPathResult(final int seenMask, final SoapAuthenticateResult authenticateResult, final String path) {
		// Bits 1 and 2 stand for authenticateResult and path. For example, a structure with only
		// the result gives seen = 1; since 1 & 3 = 1, which is not 3, the missing-fields error is
		// raised.
		if (3 != (seenMask & 3)) {
			CoroutineDefaults.throwMissingFields(seenMask, 3, $serializer.INSTANCE.getDescriptor());
			// If the helper returns, throwing null raises a NullPointerException, so no object is
			// built.
			throw null;
		}
		this.authenticateResult = authenticateResult;
		this.path = path;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof GetPhysicalPathResult that)) return false;

		// authenticateResult is compared with ==, so equal results must be the same instance; path
		// uses value equality.
		return authenticateResult == that.authenticateResult
			   && Preconditions.areEqual(path, that.path);
	}

	@Override
	public int hashCode() {
		// The hash combines the two fields with a multiplier of 31: with an authenticateResult
		// hash of 5 and a path hash of 7, the result is 31 * 5 + 7 = 162. Both fields are
		// dereferenced, so neither may be null.
		int result = authenticateResult.hashCode();
		result = 31 * result + path.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "GetPhysicalPathResult(" +
			   "authenticateResult=" + authenticateResult +
			   ", path=" + path +
			   ')';
	}

	public static final class $serializer implements GeneratedSerializer<GetPhysicalPathResult> {
		public final static $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;

		static {
			// Two elements, indices 0 and 1, in the order used by childSerializers, the decode
			// switch and serialize.
			final var serialDesc = new EventBus("com.norravex.backup.data.soap.model.response.GetPhysicalPathResult", INSTANCE, 2);

			serialDesc.addElement("authenticateResult", false);
			// Pushed right after authenticateResult is added: an AuthEvents annotation with the
			// name Result and a namespace string, then an XmlElement flag.
			serialDesc.pushAnnotation(new AuthEvents.Impl("Result", "http://tempuri.org/", ""));
			serialDesc.pushAnnotation(new XmlElement.Impl(true));
			serialDesc.addElement("path", false);
			// Pushed right after path is added: an AuthEvents annotation with the name
			// PhysicalPath, an XmlElement flag and an XmlText annotation.
			serialDesc.pushAnnotation(new AuthEvents.Impl("PhysicalPath", "", ""));
			serialDesc.pushAnnotation(new XmlElement.Impl(true));
			serialDesc.pushAnnotation(new XmlText.Impl(""));

			descriptor = serialDesc;
		}

		private $serializer() {}

		@Override
		public KSerializer<?>[] childSerializers() {
			return new KSerializer<?>[] {
					SoapAuthenticateResultSerializer.INSTANCE,
					StringSerializer.INSTANCE
			};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public GetPhysicalPathResult deserialize(final Decoder decoder) {
			Preconditions.requireNotNull(decoder, "decoder");

			final var desc = getDescriptor();
			final var dec = decoder.beginStructure(desc);

			SoapAuthenticateResult authenticateResult = null;
			String path = null;
			int seen = 0;

			if(dec.decodeSequentially()) {
				// The sequential path reads the result first and the path second, then sets both
				// bits at once with 3.
				authenticateResult = dec.decodeSerializableElement(
						desc,
						0,
						SoapAuthenticateResultSerializer.INSTANCE,
						authenticateResult
				);

				path = dec.decodeStringElement(desc, 1);
				seen = 3;
			}
			else {
				var done = false;

				while(!done) {
					// Otherwise the loop reads elements in whatever order the decoder reports
					// them, until it returns -1.
					final var index = dec.decodeElementIndex(desc);
					switch(index) {
						case 0:
							authenticateResult = dec.decodeSerializableElement(
									desc,
									0,
									SoapAuthenticateResultSerializer.INSTANCE,
									authenticateResult
							);
							seen |= 1;
							break;

						case 1:
							path = dec.decodeStringElement(desc, 1);
							seen |= 2;
							break;

						case -1:
							done = true;
							break;

						default:
							// Any index other than 0, 1 or -1 aborts decoding.
							throw new UnknownFieldException(index);
					}
				}
			}

			dec.endStructure(desc);
			// Any element not seen leaves its bit clear, and the constructor rejects the result.
			return new GetPhysicalPathResult(seen, authenticateResult, path);
		}

		@Override
		public void serialize(final Encoder encoder, final GetPhysicalPathResult value) {
			Preconditions.requireNotNull(encoder, "encoder");
			Preconditions.requireNotNull(value, "value");

			final var desc = getDescriptor();
			final var enc = encoder.beginStructure(desc);

			Preconditions.requireNotNull(value, "self");
			Preconditions.requireNotNull(enc, "output");
			Preconditions.requireNotNull(desc, "serialDesc");

			// The result is written first and the path second, matching the sequential read order.
			enc.encodeSerializableElement(
					desc,
					0,
					SoapAuthenticateResultSerializer.INSTANCE,
					value.authenticateResult
			);

			enc.encodeStringElement(desc, 1, value.path);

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

		public final KSerializer<GetPhysicalPathResult> serializer() {
			// Returns the shared singleton rather than a new serializer.
			return $serializer.INSTANCE;
		}
	}

	public static final Companion Companion = new Companion(null);
}
