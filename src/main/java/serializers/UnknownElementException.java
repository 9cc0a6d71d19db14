package serializers;

import kotlinx.serialization.SerializationException;

/** Thrown by a hand-written serializer for an element index its descriptor does not have. */
public final class UnknownElementException extends SerializationException {
    /**
     * The message carries only the index, not the descriptor's name.
     */
    public UnknownElementException(int index) {
        super("An unknown field for index " + index);
    }
}
