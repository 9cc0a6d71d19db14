/*
 * Reads several Readers one after another as if they were one stream. The index field marks the
 * reader now being read. read() moves it forward and closes each reader as it runs dry, while
 * reset() moves it back.
 */
package fragment;

import java.io.IOException;
import java.io.Reader;

import app.util2.Preconditions;

public final class ConcatenatedReader extends Reader {
    public int index;
    public final Reader[] readers;

    public ConcatenatedReader(Reader... readers) {
        this.readers = readers;
    }

    @Override
    public void close() throws IOException {
        for (Reader reader : this.readers) {
            reader.close();
        }
    }

    @Override
    public void mark(int readAheadLimit) throws IOException {
        throw new IOException("Mark not supported");
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        Preconditions.checkParameterNotNull(cbuf, "cbuf");
        int current = this.index;
        Reader[] readers = this.readers;
        if (current >= readers.length) {
            // With no readers left, or none given, end of stream is reported.
            return -1;
        }
        Reader reader = readers[current];
        int read = reader.read(cbuf, off, len);
        if (read >= 0) {
            return read;
        }
        // the current reader is exhausted: close it and continue with the next one
        reader.close();
        this.index++;
        // Recursion goes one level deeper per exhausted reader, so it ends once a reader returns
        // data or the array runs out.
        return read(cbuf, off, len);
    }

    @Override
    public boolean ready() throws IOException {
        int current = this.index;
        Reader[] readers = this.readers;
        if (current >= readers.length) {
            return false;
        }
        return readers[current].ready();
    }

    @Override
    public void reset() throws IOException {
        for (int i = this.index; -1 < i; i--) {
            this.readers[i].reset();
            // Walks from the current reader back to the first, resetting each, so index ends at 0.
            this.index = i;
        }
    }
}
