/*
 * Describes one file in a full protect request as an immutable value. It carries the same
 * position, name, path, size, date and hash as the hash-based entry, plus a server file name,
 * physical path, transferred byte count, crc32 string and folder path. The constructor passes the
 * first five strings to Preconditions.checkNotNullParameter and stores the other five as given.
 * equals compares all eleven fields and hashCode folds all eleven, so both feed
 * ProtectRequestModel's list equality and hash.
 */
package protection.model;

import app.util2.Preconditions;

public final class ProtectRequestFileModel {
    public final int index;
    public final String fileNameWithExt;
    public final String fullFilePath;
    public final String originalFileSize;
    public final String modifiedFileDate;
    public final String fileHash;
    public final String serverFileName;
    public final String physicalPath;
    /**
     * Transferred bytes and crc32 are kept as text. Nothing here parses them or checks them
     * against originalFileSize or the file's contents.
     */
    public final String totalTransferredBytes;
    public final String crc32;
    public final String folderPath;

    public ProtectRequestFileModel(int index, String fileNameWithExt, String fullFilePath, String originalFileSize, String modifiedFileDate, String fileHash, String serverFileName, String physicalPath, String totalTransferredBytes, String crc32, String folderPath) {
        Preconditions.checkNotNullParameter(fileNameWithExt, "fileNameWithExt");
        Preconditions.checkNotNullParameter(fullFilePath, "fullFilePath");
        Preconditions.checkNotNullParameter(originalFileSize, "originalFileSize");
        Preconditions.checkNotNullParameter(modifiedFileDate, "modifiedFileDate");
        Preconditions.checkNotNullParameter(fileHash, "fileHash");
        this.index = index;
        this.fileNameWithExt = fileNameWithExt;
        this.fullFilePath = fullFilePath;
        this.originalFileSize = originalFileSize;
        this.modifiedFileDate = modifiedFileDate;
        this.fileHash = fileHash;
        this.serverFileName = serverFileName;
        this.physicalPath = physicalPath;
        this.totalTransferredBytes = totalTransferredBytes;
        this.crc32 = crc32;
        this.folderPath = folderPath;
    }

    /**
     * Returns false at the first differing field, checked in declaration order. A new field has to
     * be added here and in hashCode together, or equal entries could hash differently.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectRequestFileModel)) return false;
        ProtectRequestFileModel protectRequestFileModel = (ProtectRequestFileModel) obj;
        if (this.index != protectRequestFileModel.index) return false;
        if (!Preconditions.areEqual(this.fileNameWithExt, protectRequestFileModel.fileNameWithExt)) return false;
        if (!Preconditions.areEqual(this.fullFilePath, protectRequestFileModel.fullFilePath)) return false;
        if (!Preconditions.areEqual(this.originalFileSize, protectRequestFileModel.originalFileSize)) return false;
        if (!Preconditions.areEqual(this.modifiedFileDate, protectRequestFileModel.modifiedFileDate)) return false;
        if (!Preconditions.areEqual(this.fileHash, protectRequestFileModel.fileHash)) return false;
        if (!Preconditions.areEqual(this.serverFileName, protectRequestFileModel.serverFileName)) return false;
        if (!Preconditions.areEqual(this.physicalPath, protectRequestFileModel.physicalPath)) return false;
        if (!Preconditions.areEqual(this.totalTransferredBytes, protectRequestFileModel.totalTransferredBytes)) return false;
        if (!Preconditions.areEqual(this.crc32, protectRequestFileModel.crc32)) return false;
        return Preconditions.areEqual(this.folderPath, protectRequestFileModel.folderPath);
    }

    /**
     * Folds the eleven fields in declaration order as h * 31 + next hash, wrapping on int
     * overflow. With index 0 the first term is 0 * 31 = 0, so the hash effectively starts from
     * fileNameWithExt.
     */
    public int hashCode() {
        return (((((((((((((((((((Integer.hashCode(this.index) * 31) + this.fileNameWithExt.hashCode()) * 31) + this.fullFilePath.hashCode()) * 31) + this.originalFileSize.hashCode()) * 31) + this.modifiedFileDate.hashCode()) * 31) + this.fileHash.hashCode()) * 31) + this.serverFileName.hashCode()) * 31) + this.physicalPath.hashCode()) * 31) + this.totalTransferredBytes.hashCode()) * 31) + this.crc32.hashCode()) * 31) + this.folderPath.hashCode();
    }

    /**
     * Prints every field by name in declaration order, with null ones shown as null.
     */
    public String toString() {
        return "ProtectRequestFileModel(index=" + this.index + ", fileNameWithExt=" + this.fileNameWithExt + ", fullFilePath=" + this.fullFilePath + ", originalFileSize=" + this.originalFileSize + ", modifiedFileDate=" + this.modifiedFileDate + ", fileHash=" + this.fileHash + ", serverFileName=" + this.serverFileName + ", physicalPath=" + this.physicalPath + ", totalTransferredBytes=" + this.totalTransferredBytes + ", crc32=" + this.crc32 + ", folderPath=" + this.folderPath + ')';
    }
}
