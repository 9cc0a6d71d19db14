package encoderconfig;

import encoders.ObjectEncoder;

/**
 * Registers the encoder for a class.
 */
public interface EncoderConfig {
    <T> EncoderConfig registerEncoder(Class<T> type, ObjectEncoder<? super T> encoder);
}
