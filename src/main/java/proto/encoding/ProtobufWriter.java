/*
 * Writes field values in the protocol buffer wire format to a swappable output stream. encodeValue
 * picks an encoding by runtime type. Integers go through encodeInt and encodeLong as varints.
 * Nested objects and map entries go through encodeEmbedded, which encodes them once into a
 * counting stream to learn the length prefix, then again for real. Because output is replaced
 * during that first pass, one writer serves one encoding at a time.
 */
package proto.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

public final class ProtobufWriter implements DataEncoder {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final FieldDescriptor keyDescriptor;

  public static final FieldDescriptor valueDescriptor;

  public static final ObjectEncoder<Map.Entry<Object, Object>> mapEntryEncoder;

  static {
    // Builds the map-entry descriptors, tag 1 for the key and tag 2 for the value, each with a
    // properties map keyed by the config's annotationType(). mapEntryEncoder writes an entry as a
    // small message of those two fields.
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    Annotation keyConfig = new ProtobufImpl(1, intEncoding);
    Map<Class<?>, Object> keyProperties = new HashMap<>();
    keyProperties.put(keyConfig.annotationType(), keyConfig);
    keyDescriptor = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)), null);
    Annotation valueConfig = new ProtobufImpl(2, intEncoding);
    Map<Class<?>, Object> valueProperties = new HashMap<>();
    valueProperties.put(valueConfig.annotationType(), valueConfig);
    valueDescriptor = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)), null);
    mapEntryEncoder =
      (entry, w) -> w.add(keyDescriptor, entry.getKey()).add(valueDescriptor, entry.getValue());
  }

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final FieldValueContext valueContext = new FieldValueContext(this);
  public OutputStream output;

  public ProtobufWriter(OutputStream output,
    Map<Class<?>, ObjectEncoder<?>> objectEncoders,
    Map<Class<?>, ValueEncoder<?>> valueEncoders,
    ObjectEncoder<Object> fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Encodes the object in the protobuf wire format.
   */
  public DataEncoder encodeValue(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
    // Null writes nothing. The type checks run in a fixed order and the first match wins, so any
    // Number is encoded as a varint before the registered encoder maps are consulted.
    if (obj == null) {
      return this;
    } else if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (!skipDefault || charSequence.length() != 0) {
        // wire type 2: length-delimited
        writeVarInt32(getFieldNumber(field) << 3 | 2);
        // For field 3 and the string "hi", the output is tag 26 ((3 << 3) | 2), then length 2,
        // then the two UTF-8 bytes. The length counts bytes, not characters.
        byte[] bytes = charSequence.toString().getBytes(UTF_8);
        writeVarInt32(bytes.length);
        output.write(bytes);
      }
      return this;
    } else if (obj instanceof Collection) {
      // Each element gets its own tag and is written with skipDefault false, so zeros and empty
      // strings inside a collection are kept.
      for (Object element : (Collection<?>) obj) {
        // Always write (even if skipDefault==true) because this is a Collection
        encodeValue(field, element, false);
      }
      return this;
    } else if (obj instanceof Map) {
      // Always write when writing a Map.Entry
      for (Map.Entry<?, ?> entry : ((Map<?,?>) obj).entrySet()) {
        // Each entry becomes one embedded key/value message under the map's field number, repeated
        // once per entry in the map's iteration order.
        encodeEmbedded((ObjectEncoder<Object>) (ObjectEncoder<?>) mapEntryEncoder, field, entry, false);
      }
      return this;
    } else if (obj instanceof Double) {
      double d = (double) obj;
      if (!skipDefault || d != 0.0d) {
        // wire type 1: 64-bit
        writeVarInt32(getFieldNumber(field) << 3 | 1);
        output.write(allocateLittleEndian(8).putDouble(d).array());
      }
      return this;
    } else if (obj instanceof Float) {
      float f = (float) obj;
      if (!skipDefault || f != 0.0f) {
        // wire type 5: 32-bit
        writeVarInt32(getFieldNumber(field) << 3 | 5);
        output.write(allocateLittleEndian(4).putFloat(f).array());
      }
      return this;
    } else if (obj instanceof Number) {
      // Any other Number, including Integer, Short and Byte, is widened to long and written as a
      // varint. Number types other than Double and Float lose any fraction through longValue.
      return encodeLong(field, ((Number) obj).longValue(), skipDefault);
    } else if (obj instanceof Boolean) {
      return encodeInt(field, (Boolean) obj ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (!skipDefault || bytes.length != 0) {
        writeVarInt32(getFieldNumber(field) << 3 | 2);
        writeVarInt32(bytes.length);
        output.write(bytes);
      }
      return this;
    } else {
      ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        return encodeEmbedded(objectEncoder, field, obj, skipDefault);
      }

      ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
      if (valueEncoder != null) {
        valueContext.valueSet = false;
        valueContext.fieldDescriptor = field;
        valueContext.skipDefault = skipDefault;
        valueEncoder.encode(obj, valueContext);
        return this;
      } else if (obj instanceof ProtoEnum) {
        // Enums always pass skipDefault true, so a constant numbered 0 is omitted even inside a
        // collection.
        return encodeInt(field, ((ProtoEnum) obj).getNumber(), true);
      } else if (obj instanceof Enum) {
        return encodeInt(field, ((Enum<?>) obj).ordinal(), true);
      } else {
        return encodeEmbedded(fallbackEncoder, field, obj, skipDefault);
      }
    }
  }

  @Override
  public DataEncoder add(FieldDescriptor field, Object value) throws IOException {
    return encodeValue(field, value, true);
  }

  @Override
  public DataEncoder add(FieldDescriptor field, boolean value) throws IOException {
    return encodeInt(field, (value ? 1 : 0), true);
  }

  @Override
  public DataEncoder add(FieldDescriptor field, int value) throws IOException {
    return encodeInt(field, value, true);
  }

  @Override
  public DataEncoder add(FieldDescriptor field, long value) throws IOException {
    return encodeLong(field, value, true);
  }

  /**
   * The tag is the field number shifted left 3 with wire type 0, so field 1 gives tag byte 8. A
   * negative value takes five bytes from writeVarInt32.
   */
  public ProtobufWriter encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
    if (!skipDefault || value != 0) {
      writeVarInt32(((ProtobufImpl) getProtobufConfig(field)).tag << 3);
      writeVarInt32(value);
    }
    return this;
  }

  public ProtobufWriter encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
    if (!skipDefault || value != 0L) {
      writeVarInt32(((ProtobufImpl) getProtobufConfig(field)).tag << 3);
      writeVarInt64(value);
    }
    return this;
  }

  /**
   * objectEncoder must write the same bytes on both passes, or the length prefix will not match
   * the body. Each nesting level repeats the two passes, so a value nested d levels deep is
   * encoded 2^d times.
   */
  public final <T> ProtobufWriter encodeEmbedded(
    ObjectEncoder<T> objectEncoder, FieldDescriptor field, T value, boolean skipDefault) throws IOException {
    long totalSize;
    // First pass only measures the encoded size for the length prefix
    try (CountingOutputStream cs = new CountingOutputStream()) {
      OutputStream outputTemp = output;
      output = cs;
      try {
        objectEncoder.encode(value, this);
      } finally {
        // Restores the real stream even if the measuring pass throws, so later writes do not go to
        // the counter.
        output = outputTemp;
      }
      totalSize = cs.byteCount;
    }
    if (!skipDefault || totalSize != 0) {
      writeVarInt32(getFieldNumber(field) << 3 | 2);
      writeVarInt64(totalSize);
      objectEncoder.encode(value, this);
    }
    return this;
  }

  public final void writeVarInt32(int value) throws IOException {
    // Emits 7 bits per byte, low bits first, and sets 0x80 on every byte but the last, so 300
    // gives 0xAC then 0x02. The unsigned shift makes a negative value end after five bytes.
    while (true) {
      if ((value & ~0x7F) == 0) {
        output.write(value);
        return;
      } else {
        output.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  public final void writeVarInt64(long value) throws IOException {
    // Same scheme for long. A negative value takes ten bytes, because 64 bits in 7-bit groups fill
    // ten.
    while (true) {
      if ((value & ~0x7FL) == 0) {
        output.write((int) value);
        return;
      } else {
        output.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
    return ((ProtobufImpl) getProtobufConfig(fieldDescriptor)).tag;
  }

  public static Protobuf getProtobufConfig(FieldDescriptor fieldDescriptor) {
    // Throws EncodingException when the descriptor has no Protobuf entry, so every field written
    // here needs one.
    Protobuf annotation = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return annotation;
  }

  public static ByteBuffer allocateLittleEndian(int capacity) {
    return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
  }
}
