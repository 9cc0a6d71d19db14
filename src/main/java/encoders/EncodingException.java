package encoders;

/**
 * Thrown when a value cannot be encoded.
 */
public final class EncodingException extends RuntimeException {
    /**
     * This exception is unchecked, unlike the IOException the encoders declare.
     */
    public EncodingException(String message) {
        super(message);
    }
}
