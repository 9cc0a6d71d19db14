/*
 * Describes one file in a hash-based protect request as an immutable value: its position, name,
 * full path, size and modification date as text, its hash, and a folder path that may be null. The
 * constructor passes five strings to Preconditions.checkNotNullParameter but not folderPath.
 * ProtectByHashRequestModel carries a list of these, so their equals and hashCode feed that list's
 * equality and hash.
 */
package protection.model;

import app.util2.Preconditions;

public final class ProtectByHashRequestFileModel {
    /**
     * A plain int with no range check. Nothing here ties it to the entry's position in the
     * enclosing list.
     */
    public final int index;
    public final String fileNameWithExt;
    public final String fullFilePath;
    /**
     * Size and date are text, so equals compares them as strings: "10" and "010" count as
     * different sizes.
     */
    public final String originalFileSize;
    public final String modifiedFileDate;
    public final String fileHash;
    public final String folderPath;

    public ProtectByHashRequestFileModel(int index, String fileNameWithExt, String fullFilePath, String originalFileSize, String modifiedFileDate, String fileHash, String folderPath) {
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
        this.folderPath = folderPath;
    }

    /**
     * Returns false at the first differing field. The int index is compared with != before the six
     * strings go through areEqual, in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectByHashRequestFileModel)) return false;
        ProtectByHashRequestFileModel protectByHashRequestFileModel = (ProtectByHashRequestFileModel) obj;
        if (this.index != protectByHashRequestFileModel.index) return false;
        if (!Preconditions.areEqual(this.fileNameWithExt, protectByHashRequestFileModel.fileNameWithExt)) return false;
        if (!Preconditions.areEqual(this.fullFilePath, protectByHashRequestFileModel.fullFilePath)) return false;
        if (!Preconditions.areEqual(this.originalFileSize, protectByHashRequestFileModel.originalFileSize)) return false;
        if (!Preconditions.areEqual(this.modifiedFileDate, protectByHashRequestFileModel.modifiedFileDate)) return false;
        if (!Preconditions.areEqual(this.fileHash, protectByHashRequestFileModel.fileHash)) return false;
        return Preconditions.areEqual(this.folderPath, protectByHashRequestFileModel.folderPath);
    }

    /**
     * The hash folds the fields by 31 in declaration order. A null folderPath counts as 0 here,
     * matching equals, which handles null through areEqual.
     */
    public int hashCode() {
        // Integer.hashCode returns the int itself. With index 1 the fold therefore starts at 1 *
        // 31 = 31, then adds fileNameWithExt's hash and multiplies by 31 again for each later
        // field.
        return (((((((((((Integer.hashCode(this.index) * 31) + this.fileNameWithExt.hashCode()) * 31) + this.fullFilePath.hashCode()) * 31) + this.originalFileSize.hashCode()) * 31) + this.modifiedFileDate.hashCode()) * 31) + this.fileHash.hashCode()) * 31) + (this.folderPath == null ? 0 : this.folderPath.hashCode());
    }

    public String toString() {
        return "ProtectByHashRequestFileModel(index=" + this.index + ", fileNameWithExt=" + this.fileNameWithExt + ", fullFilePath=" + this.fullFilePath + ", originalFileSize=" + this.originalFileSize + ", modifiedFileDate=" + this.modifiedFileDate + ", fileHash=" + this.fileHash + ", folderPath=" + this.folderPath + ')';
    }
}
