package encoders;

import java.io.IOException;

/**
 * Receives the fields of an object being encoded; each add returns this encoder for chaining.
 */
public interface DataEncoder {
    /**
     * Java picks an overload by the static type, so a boxed Integer goes to the Object version.
     */
    DataEncoder add(FieldDescriptor field, Object value) throws IOException;

    DataEncoder add(FieldDescriptor field, boolean value) throws IOException;

    DataEncoder add(FieldDescriptor field, int value) throws IOException;

    DataEncoder add(FieldDescriptor field, long value) throws IOException;
}
