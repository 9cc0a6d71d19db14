/*
 * Encodes a string as US-ASCII bytes, and any character outside ASCII becomes the charset's
 * replacement byte.
 */
package app.io;

import java.nio.charset.StandardCharsets;

public class AsciiCodec {
    public static byte[] toAsciiBytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
