package transfer.events;

import java.util.Map;

import app.util2.Preconditions;

// Чанк файла: данные, числовые параметры, заголовки и контрольная сумма crc32
public final class FileChunk {
    public final byte[] data;
    public final int index;
    public final int size;
    public final Map<String, String> headers;
    public final String crc32;
    public final long timestamp;

    /**
     * Only crc32 is checked for null. The data array and headers map are stored as passed, not
     * copied.
     */
    public FileChunk(byte[] data, int index, int size, Map<String, String> headers, String crc32, long timestamp) {
        Preconditions.checkNotNull(crc32, "crc32");
        this.data = data;
        this.index = index;
        this.size = size;
        this.headers = headers;
        this.crc32 = crc32;
        this.timestamp = timestamp;
    }

    /** Where the chunk's bytes start in data. */
    public int getOffset() {
        return index;
    }

    /** How many bytes of data the chunk carries. */
    public int getCount() {
        return size;
    }

    /** The upload headers of the chunk. */
    public Map<String, String> getMap() {
        return headers;
    }

    /** The CRC32 of the bytes written so far. */
    public String getFileHash() {
        return crc32;
    }

    /** The bytes written so far, which the server's Size reply must equal. */
    public long getFileSize() {
        return timestamp;
    }
}
