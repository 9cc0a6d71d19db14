/*
 * Immutable record describing one file: its position, name, full path, original size, modified
 * date, content hash and URI, with field-wise equals, hashCode and toString. Its hashCode follows
 * the usual 31-multiplier chain but folds the long size in through HashUtilKt.hashLong.
 */
package app.backup.data;

import app.util2.Preconditions;

public final class FileInformation {
    public final int index;
    public final String fileNameWithExt;
    public final String fullFilePath;
    public final long originalFileSize;
    public final String modifiedFileDate;
    public final String fileHash;
    public final String uri;

    /**
     * The int index and long size are primitives and accept any value, including negatives. The
     * five strings are each checked for non-null before any field is assigned.
     */
    public FileInformation(int index, String fileNameWithExt, String fullFilePath, long originalFileSize, String modifiedFileDate, String fileHash, String uri) {
        Preconditions.checkNotNull(fileNameWithExt, "fileNameWithExt");
        Preconditions.checkNotNull(fullFilePath, "fullFilePath");
        Preconditions.checkNotNull(modifiedFileDate, "modifiedFileDate");
        Preconditions.checkNotNull(fileHash, "fileHash");
        Preconditions.checkNotNull(uri, "uri");
        this.index = index;
        this.fileNameWithExt = fileNameWithExt;
        this.fullFilePath = fullFilePath;
        this.originalFileSize = originalFileSize;
        this.modifiedFileDate = modifiedFileDate;
        this.fileHash = fileHash;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileInformation)) return false;
        FileInformation that = (FileInformation) other;
        // Primitive fields are compared with != and strings through Preconditions.areEqual, and
        // the first mismatch returns false.
        if (this.index != that.index) return false;
        if (!Preconditions.areEqual(this.fileNameWithExt, that.fileNameWithExt)) return false;
        if (!Preconditions.areEqual(this.fullFilePath, that.fullFilePath)) return false;
        if (this.originalFileSize != that.originalFileSize) return false;
        if (!Preconditions.areEqual(this.modifiedFileDate, that.modifiedFileDate)) return false;
        if (!Preconditions.areEqual(this.fileHash, that.fileHash)) return false;
        if (!Preconditions.areEqual(this.uri, that.uri)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.index);
        result = result * 31 + this.fileNameWithExt.hashCode();
        result = result * 31 + this.fullFilePath.hashCode();
        // hashLong returns (result*31 + Long.hashCode(size)) * 31, so the next line only has to
        // add the date hash, and the chain matches plain h*31 + x steps. Example: result 10 and
        // size 5 give (310 + 5) * 31 = 9765, then 9765 + the date hash.
        result = HashUtilKt.hashLong(this.originalFileSize, result * 31, 31);
        result = result + this.modifiedFileDate.hashCode();
        result = result * 31 + this.fileHash.hashCode();
        result = result * 31 + this.uri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FileInformation(index=" + this.index + ", fileNameWithExt=" + this.fileNameWithExt + ", fullFilePath=" + this.fullFilePath + ", originalFileSize=" + this.originalFileSize + ", modifiedFileDate=" + this.modifiedFileDate + ", fileHash=" + this.fileHash + ", uri=" + this.uri + ")";
    }

}
