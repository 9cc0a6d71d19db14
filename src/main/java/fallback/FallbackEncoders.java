package fallback;

import encoders.EncodingException;
import encoders.ObjectEncoder;

/**
 * Encoder used for classes that have no registered encoder: it fails.
 */
public final class FallbackEncoders {
    public static final ObjectEncoder<Object> DEFAULT = (value, encoder) -> {
        // Always throws, naming the value's class; getCanonicalName is null for anonymous and
        // local classes.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
}
