/*
 * The shared ChunkHeader is changed before every callback and then copied, so each FileChunk keeps
 * its own snapshot of the headers.
 */
package upload;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.CRC32;

import kotlin.Unit;

import collections.MapsUtil;

import kotlin.jvm.functions.Function1;

import transfer.events.FileChunk;

/**
 * OutputStream that hands every write to a callback as a FileChunk. Each write
 * advances the FileOffset / PortionSize headers, adds to the running byte total
 * and updates a CRC32 over the written data.
 */
public final class ChunkOutputStream extends OutputStream {


    public final ChunkHeader params;
    public final Function1<FileChunk, Unit> onChunk;
    public final CRC32 crc = new CRC32();
    public long totalBytes = 0L;
    public boolean first = true;

    public ChunkOutputStream(ChunkHeader params, Function1<? super FileChunk, Unit> onChunk) {
        this.params = params;
        this.onChunk = (Function1<FileChunk, Unit>) onChunk;
    }

    @Override
    public void write(int b) {
        // A single byte becomes a one-byte chunk.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b) {
        // A null array is ignored without an error.
        if (b==null) {return;}
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (b==null)                  return;
        if (off<0||off>b.length||len<0||off + len>b.length||off + len<0) throw new IndexOutOfBoundsException();
        // Zero-length writes produce no chunk and leave the CRC and totals unchanged.
        if (len==0)                   return;
        crc.update(b, off, len);
        if (first) {
            params.headers.put("FileOffset", String.valueOf(0));
            params.fileOffset = 0;
            first= false;
        } else {
            // The offset is the byte total before this write. For example, writes of 100 and then
            // 50 bytes get offsets 0 and 100.
            long newOffset = totalBytes;
            params.headers.put("FileOffset", String.valueOf(newOffset));
            params.fileOffset = (int) newOffset;
        }
        params.headers.put("PortionSize",           String.valueOf(len));
        params.headers.put("Content-Length",        String.valueOf(len));
        params.portionSize = len;
        totalBytes                           += len;
        // The whole array is copied, not just the written range, so off and len are passed along
        // with it. Later changes to the caller's buffer do not reach the chunk.
        byte[] data = Arrays.copyOf(b, b.length);
        Map<String, String> headersCopy = MapsUtil.toMap(params.headers);
        onChunk.invoke(new FileChunk(
                data,
                off,
                len,
                headersCopy,
                String.valueOf((int) crc.getValue()),
                totalBytes
        ));
    }
}
