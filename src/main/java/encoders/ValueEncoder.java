package encoders;

import java.io.IOException;

/**
 * Writes one object as a single value to a ValueEncoderContext.
 */
public interface ValueEncoder<T> {
    /**
     * This writes a single value to context, not a set of named fields.
     */
    void encode(T value, ValueEncoderContext context) throws IOException;
}
