package proto.encoding;

/**
 * An enum with its own protobuf number.
 */
public interface ProtoEnum {
    /**
     * The number written on the wire, not the enum's ordinal.
     */
    int getNumber();
}
