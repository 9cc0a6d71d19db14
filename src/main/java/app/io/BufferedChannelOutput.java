/*
 * Gathers bytes into fixed-size chunks and hands the channel only whole chunks. The channel is
 * either a file's own channel or an adapter around any other stream. Byte, array and ByteBuffer
 * writes all fill the one shared buffer and call flushBuffer when it becomes full, while large
 * ByteBuffer writes send whole chunks straight to the channel. close pads the last partial chunk
 * with zeros through padAndFlush, so it too goes out at full size, and then closes the channel.
 * The closed flag is shared by isOpen, every write method and close.
 */
package app.io;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public class BufferedChannelOutput extends OutputStream implements WritableByteChannel {
    public final WritableByteChannel channel;
    /**
     * Holds exactly chunkSize bytes. It is direct for file channels and heap-backed otherwise,
     * because StreamChannelAdapter rejects buffers without an accessible array.
     */
    public final ByteBuffer buffer;
    public final int chunkSize;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * A FileOutputStream is written through its channel and any other stream through
     * StreamChannelAdapter. A negative chunkSize makes allocation throw IllegalArgumentException.
     */
    public BufferedChannelOutput(final OutputStream fileOutputStream, final int chunkSize) {
        if (fileOutputStream instanceof FileOutputStream) {
            channel = ((FileOutputStream) fileOutputStream).getChannel();
            buffer = ByteBuffer.allocateDirect(chunkSize);
        } else {
            channel = new StreamChannelAdapter(fileOutputStream);
            buffer = ByteBuffer.allocate(chunkSize);
        }
        this.chunkSize = chunkSize;
    }

    @Override
    public boolean isOpen() {
        // If the channel is closed elsewhere, for example by the adapter after a failed write,
        // this stream is latched closed as well.
        if (!channel.isOpen()) {
            closed.set(true);
        }
        return !closed.get();
    }

    @Override
    public int write(final ByteBuffer byteBuffer) throws IOException {
        if (!isOpen()) throw new ClosedChannelException();
        final int remaining = byteBuffer.remaining();
        // This path runs only when the incoming data can fill the buffer. Example with chunkSize
        // 8, 3 bytes buffered and 20 incoming: 5 bytes fill the buffer and it is flushed, one
        // 8-byte chunk goes straight to the channel, and 7 bytes are left to buffer.
        if (remaining >= buffer.remaining()) {
            int available = remaining;
            final int previousLimit = byteBuffer.limit();

            // Should we flush what we already have in buffer?
            if (buffer.position() != 0) {
                final int fillBuffer = buffer.remaining();
                // Narrowing the source limit makes put copy exactly the free space; a larger
                // source would throw BufferOverflowException.
                byteBuffer.limit(byteBuffer.position() + fillBuffer);
                buffer.put(byteBuffer);
                flushBuffer();
                available -= fillBuffer;
            }
            while (available >= chunkSize) {
                byteBuffer.limit(byteBuffer.position() + chunkSize);
                channel.write(byteBuffer);
                available -= chunkSize;
            }

            // Restore limit before buffering.
            byteBuffer.limit(previousLimit);
        }
        // What is left here is always smaller than the buffer's free space, so this put cannot
        // overflow. The original count is returned because every byte was either written or
        // buffered.
        buffer.put(byteBuffer);
        return remaining;
    }

    @Override
    public void write(final int b) throws IOException {
        if (!isOpen()) throw new ClosedChannelException();
        buffer.put((byte) b);
        // Flushing as soon as the last slot fills means no write method leaves the buffer full
        // between calls.
        if (!buffer.hasRemaining()) flushBuffer();
    }

    @Override
    public void close() throws IOException {
        // compareAndSet makes the padding and closing run once, even when threads race. The
        // finally closes the channel even if padding or the final flush throws.
        if (closed.compareAndSet(false, true)) {
            try {
                padAndFlush();
            } finally {
                channel.close();
            }
        }
    }

    @Override
    public void write(final byte[] b, int offset, int length) throws IOException {
        if (!isOpen()) throw new ClosedChannelException();
        // Copies slices no larger than the free space and flushes each time the buffer fills.
        // Example with chunkSize 8, 5 bytes buffered and 10 written: 3 bytes fill and flush the
        // buffer, then 7 stay buffered. A zero or negative length copies nothing.
        while (length > 0) {
            final int availableSlots = buffer.remaining();
            final int required = Math.min(length, availableSlots);
            buffer.put(b, offset, required);
            if (!buffer.hasRemaining()) {
                flushBuffer();
            }
            length -= required;
            offset += required;
        }
    }

    /**
     * Zero-fills the rest of a partly filled buffer and flushes it as one full chunk; an empty
     * buffer writes nothing. Example with chunkSize 32 and position 5: three single zeros reach
     * position 8, then three putLong calls fill the remaining 24 bytes.
     */
    public void padAndFlush() throws IOException {
        if (buffer.position() != 0) {
            // putLong(0L) writes eight zero bytes in either byte order.
            buffer.order(ByteOrder.nativeOrder());
            int bytesNeeded = buffer.remaining();

            // When eight or fewer bytes are needed, the byte-at-a-time loop below fills them all.
            if (bytesNeeded > 8) {
                // Figure out how many bytes we need to write to get to an 8-byte aligned position.
                int misaligned = buffer.position() & 7;
                if (misaligned != 0) {
                    int alignedPosition = 8 - misaligned;
                    for (int i = 0; i < alignedPosition; i++) {
                        buffer.put((byte) 0);
                    }
                    bytesNeeded -= alignedPosition;
                }

                // Fill with zeros eight bytes at a time.
                while (bytesNeeded >= 8) {
                    buffer.putLong(0L);
                    bytesNeeded -= 8;
                }
            }

            // Fill in any bytes that are left.
            while (buffer.hasRemaining()) {
                buffer.put((byte) 0);
            }

            flushBuffer();
        }
    }

    /**
     * Requires one channel write to take the whole buffer and to equal chunkSize; anything less
     * throws IOException naming both counts, so a partial write is reported rather than dropped.
     * clear runs only after a write succeeds.
     */
    public final void flushBuffer() throws IOException {
        buffer.flip();
        int written = channel.write(buffer);
        boolean remainingData = buffer.hasRemaining();
        if (written != chunkSize || remainingData) {
            final String message = String.format("Failed to write %,d bytes atomically. Only wrote  %,d", chunkSize, written);
            throw new IOException(message);
        }
        buffer.clear();
    }

    /**
     * Presents an OutputStream as a WritableByteChannel and writes each buffer's remaining bytes
     * from its backing array in a single stream call.
     */
    public static class StreamChannelAdapter implements WritableByteChannel {
        public final OutputStream stream;
        public final AtomicBoolean closed = new AtomicBoolean(false);

        public StreamChannelAdapter(OutputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean isOpen() {
            return !closed.get();
        }

        @Override
        public void close() throws IOException {
            if (closed.compareAndSet(false, true)) {
                stream.close();
            }
        }

        @Override
        public int write(ByteBuffer byteBuffer) throws IOException {
            if (!isOpen()) throw new ClosedChannelException();
            // Bytes are read from the backing array, so buffers without one cannot be handled.
            if (!byteBuffer.hasArray()) {
                throw new IOException("Direct buffer somehow written to BufferAtATimeOutputChannel");
            }
            try {
                // arrayOffset plus position locates the first unread byte, and the position then
                // moves to the limit to mark every byte as consumed.
                final int position = byteBuffer.position();
                final int remaining = byteBuffer.limit() - position;
                final byte[] array = byteBuffer.array();
                stream.write(array, byteBuffer.arrayOffset() + position, remaining);
                byteBuffer.position(byteBuffer.limit());
                return remaining;
            } catch (IOException e) {
                // A failed stream write closes the adapter, which the outer isOpen then detects,
                // before the error is rethrown. An error from closing is dropped so that the
                // original write error is the one that propagates.
                try {
                    close();
                } catch (IOException ignore) {
                }
                throw e;
            }
        }
    }
}
