/*
 * Header set for one chunked upload. The map is preset with the fixed upload headers and is then
 * updated in place by ChunkOutputStream for each chunk. fileOffset and portionSize mirror the
 * FileOffset and PortionSize headers written there.
 */
package upload;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util2.Preconditions;

/** Header map for a chunked upload; updated in place for every chunk. */
public final class ChunkHeader {
    public final Map<String, String> headers;
    public int fileOffset = 0;
    public int portionSize = 0;

    public ChunkHeader(String userName, String fileName, String uuid, String dirPath) {
        // Only uuid is checked for null. A null user name, file name or path is stored as a null
        // map value.
        Preconditions.checkNotNullParameter(uuid, "uuid");
        // A LinkedHashMap keeps the headers in the order they were inserted.
        headers = new LinkedHashMap<>();
        headers.put("Content-Type", "binary/octet-stream");
        headers.put("Upload", "1");
        headers.put("GUID", uuid);
        headers.put("UserName", userName);
        headers.put("FileName", fileName);
        headers.put("ServerDirPath", dirPath);
    }
}
