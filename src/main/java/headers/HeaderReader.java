package headers;

import dc.x_2;

import java.io.EOFException;

import rc.h_2;

/**
 * Reads message headers line by line from the source until the empty line that ends them.
 */
public final class HeaderReader {
    public final h_2 source;

    /**
     * Byte budget shared across all header lines: 256 * 1024 = 262144; every line read lowers it.
     */
    public long remainingBytes = 256L * 1024L;


    public HeaderReader(h_2 source) {
        this.source = source;
    }

    public final x_2 readHeaders() throws EOFException {
        x_2.a_2 builder = new x_2.a_2();
        while (true) {
            String line = readLine();
            // The first empty line ends the headers; a source that ends before one surfaces as
            // EOFException from readLine.
            if (line.length() == 0) {
                return builder.d();
            }
            builder.b(line);
        }
    }

    // Reads one line, counting its length against the remaining byte budget.
    public final String readLine() throws EOFException {
        // The remaining budget is passed as the read limit, so one long line cannot exceed what is
        // left.
        String s = this.source.s0(this.remainingBytes);
        // Deducts the returned character count; line terminators are not counted.
        this.remainingBytes -= (long) s.length();
        return s;
    }


}
