/*
 * Passes every write to the wrapped stream and adds the number of bytes written to a running
 * public total.
 */
package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    public long bytesWritten;

    public CountingOutputStream(final OutputStream out) {
        super(out);
    }

    @Override
    public void write(final int b) throws IOException {
        out.write(b);
        bytesWritten += 1;
    }

    @Override
    public void write(final byte[] b) throws IOException {
        // Sent through the three-argument write so array bytes are counted in exactly one place.
        write(b, 0, b.length);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        // The count is added after the delegate write, so a write that throws adds nothing.
        out.write(b, off, len);
        if(len != -1) bytesWritten += len;
    }
}
