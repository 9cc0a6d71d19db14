package headers;

import okhttp3.Headers;

import java.io.EOFException;
import java.io.IOException;

import okio.BufferedSource;

/**
 * Reads message headers line by line from the source until the empty line that ends them.
 */
public final class HeaderReader {
    public final BufferedSource source;

    /**
     * Byte budget shared across all header lines: 256 * 1024 = 262144; every line read lowers it.
     */
    public long remainingBytes = 256L * 1024L;


    public HeaderReader(BufferedSource source) {
        this.source = source;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // The first empty line ends the headers; a source that ends before one surfaces as
            // EOFException from readLine.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLenient$okhttp(line);
        }
    }

    // Reads one line, counting its length against the remaining byte budget.
    public final String readLine() throws IOException {
        // The remaining budget is passed as the read limit, so one long line cannot exceed what is
        // left.
        String s = this.source.readUtf8LineStrict(this.remainingBytes);
        // Deducts the returned character count; line terminators are not counted.
        this.remainingBytes -= (long) s.length();
        return s;
    }


}
