/*
 * Stores a tag and int encoding and answers the Protobuf methods with them, usable wherever a
 * reflected Protobuf is read.
 */
package proto.encoding;

import java.lang.annotation.Annotation;

/**
 * A Protobuf annotation value built in code.
 */
public final class ProtobufImpl implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufImpl(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    /**
     * Reports Protobuf rather than this class, so annotation-type checks match.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }
}
