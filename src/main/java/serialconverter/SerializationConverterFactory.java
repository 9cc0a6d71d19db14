/*
 * Adapts a Serializer to Retrofit: for each body type the KSerializer is found once, when Retrofit
 * asks for the converter, and reused by every call through it.
 */
package serialconverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlinx.serialization.KSerializer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit converters that read and write bodies through a Serializer. */
public final class SerializationConverterFactory extends Converter.Factory {
    private final MediaType contentType;
    private final Serializer serializer;

    public SerializationConverterFactory(MediaType contentType, Serializer serializer) {
        this.contentType = contentType;
        this.serializer = serializer;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A type with no serializer makes this lookup throw, before any body is read.
        KSerializer<Object> loader = serializer.serializer(type);
        return body -> {
            // try-with-resources closes the body even when decoding throws.
            try (ResponseBody value = body) {
                return serializer.fromResponseBody(loader, value);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        KSerializer<Object> saver = serializer.serializer(type);
        // Every request uses the constructor's content type, whatever its declared type.
        return value -> serializer.toRequestBody(contentType, saver, value);
    }
}
