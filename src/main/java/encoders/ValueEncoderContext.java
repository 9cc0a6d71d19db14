package encoders;

import java.io.IOException;

/**
 * Takes the single value a ValueEncoder writes.
 */
public interface ValueEncoderContext {
    /**
     * Only strings and booleans are accepted; convert other values first.
     */
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
