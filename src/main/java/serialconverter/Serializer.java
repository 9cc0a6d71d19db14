/*
 * Defines what the converter factory needs: decode a response body, encode a request body, and
 * find a KSerializer for a reflected Type. FromString implements it with a kotlinx StringFormat,
 * going through the whole body as text both ways.
 */
package serialconverter;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Bodies to and from objects through a kotlinx-serialization format. */
public abstract class Serializer {
    public abstract <T> T fromResponseBody(DeserializationStrategy<T> loader, ResponseBody body) throws IOException;

    public abstract <T> RequestBody toRequestBody(MediaType contentType, SerializationStrategy<T> saver, T value);

    /**
     * The default searches only the built-in serializers, so classes registered only in a format's
     * module are not found; FromString overrides this to search its module.
     */
    public KSerializer<Object> serializer(Type type) {
        return SerializersKt.serializer(type);
    }

    /** A string format, such as the XML of the SOAP calls. */
    public static final class FromString extends Serializer {
        private final StringFormat format;

        public FromString(StringFormat format) {
            this.format = format;
        }

        @Override
        public <T> T fromResponseBody(DeserializationStrategy<T> loader, ResponseBody body) throws IOException {
            // string() reads the whole body into memory; closing it is left to the caller.
            return format.decodeFromString(loader, body.string());
        }

        @Override
        public <T> RequestBody toRequestBody(MediaType contentType, SerializationStrategy<T> saver, T value) {
            return RequestBody.create(format.encodeToString(saver, value), contentType);
        }

        @Override
        public KSerializer<Object> serializer(Type type) {
            return SerializersKt.serializer(format.getSerializersModule(), type);
        }
    }
}
