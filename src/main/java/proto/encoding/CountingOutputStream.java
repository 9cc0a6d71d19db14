package proto.encoding;

import java.io.OutputStream;

/**
 * An OutputStream which emulates writing to a fake OutputStream by counting the bytes that would be written. Useful
 * when a length prefix needs to be written, but the length isn't known until the contents are written.
 */
public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0L;

    @Override
    public void write(int i) {
        byteCount++;
    }

    @Override
    public void write(byte[] b) {
        byteCount += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Mirrors OutputStream's own range check; off + len < 0 catches int overflow, so a bad
        // range throws instead of being counted.
        if (off < 0 || off > b.length || len < 0 ||
          off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }

        byteCount += len;
    }
}
