/*
 * Turns a Java object into protocol buffer bytes by looking up the encoder registered for its
 * class. On each encode call it wraps the output stream in a fresh ProtobufWriter, which does the
 * field-level work. Builder collects the encoder maps.
 */
package proto.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoderconfig.EncoderConfig;
import fallback.FallbackEncoders;

/**
 * Encodes Java objects to byte streams in the protocol buffer wire format.
 *
 * @see Protobuf
 */
public class ProtobufEncoder {
  public static final class Builder implements EncoderConfig {
    public static final ObjectEncoder<Object> defaultFallbackEncoder = FallbackEncoders.DEFAULT;

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public ObjectEncoder<Object> fallbackEncoder = defaultFallbackEncoder;

    @Override
    public <T> EncoderConfig registerEncoder(Class<T> clazz, ObjectEncoder<? super T> encoder) {
      objectEncoders.put(clazz, encoder);
      valueEncoders.remove(clazz);
      return this;
    }
  }

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtobufEncoder(Map<Class<?>, ObjectEncoder<?>> objectEncoders,
    Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Encode the data object to generate a protobuf byte sequence.
   */
  public void encode(Object obj, OutputStream out) throws IOException {
    // The top-level object is written without any tag or length prefix, only its fields.
    ProtobufWriter writer = new ProtobufWriter(out, objectEncoders, valueEncoders, fallbackEncoder);
    if (obj != null) {
      // Lookup is by exact runtime class, so a subclass of a registered class is rejected, and
      // unlike nested values no fallback encoder is tried. A null obj writes nothing.
      ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        objectEncoder.encode(obj, writer);
      } else {
        throw new EncodingException("No encoder for " + obj.getClass());
      }
    }
  }
}
