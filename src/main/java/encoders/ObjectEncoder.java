package encoders;

import java.io.IOException;

/**
 * Writes the fields of one object to a DataEncoder.
 */
public interface ObjectEncoder<T> {
    /**
     * Any add on encoder may throw IOException, which passes through here.
     */
    void encode(T value, DataEncoder encoder) throws IOException;
}
