/*
 * Lets a ValueEncoder write at most one value, using the field and skip-default setting the
 * ProtobufWriter stored on it beforehand. The writer keeps one context and resets valueSet,
 * fieldDescriptor and skipDefault before each value-encoder call. A second add in the same call
 * throws EncodingException.
 */
package proto.encoding;

import java.io.IOException;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

public class FieldValueContext implements ValueEncoderContext {

    public final ProtobufWriter writer;
    public boolean valueSet = false;
    public FieldDescriptor fieldDescriptor;
    public boolean skipDefault = false;

    public FieldValueContext(ProtobufWriter writer) {
      this.writer = writer;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
      if (valueSet) {
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
      valueSet = true;
      writer.encodeValue(fieldDescriptor, value, skipDefault);
      return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
      if (valueSet) {
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
      valueSet = true;
      // A boolean becomes varint 1 or 0, so false is omitted when skipDefault is set.
      writer.encodeInt(fieldDescriptor, value ? 1 : 0, skipDefault);
      return this;
    }
  }
