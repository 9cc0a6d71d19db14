/*
 * Reads and writes integers of up to eight bytes in little-endian order inside byte arrays.
 */
package app.io;

public final class LittleEndianBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static long readLongLE(byte[] content, int offset, int length) {
        if (length > 8) {
            throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        }
        long output = 0;
        for (int i = 0; i < length; i++) {
            // The 0xFF mask stops sign extension. Example: bytes 0x34 and 0x12 with length 2 read
            // as 0x1234.
            output |= (content[offset + i] & 0xFFL) << (8 * i);
        }
        return output;
    }

    /**
     * With a length above eight, the extra bytes are 0x00, or 0xFF for negative values, because
     * the arithmetic shift repeats the sign bit.
     */
    public static void writeLongLE(byte[] output, long content, int offset, int length) {
        for (int i = 0; i < length; i++) {
            output[offset + i] = (byte) (content & 0xFF);
            content >>= 8;
        }
    }
}
