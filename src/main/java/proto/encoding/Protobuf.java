package proto.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Protobuf field number and integer encoding of a field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    /**
     * The field number written on the wire; protobuf requires it to be unique within a message.
     */
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
