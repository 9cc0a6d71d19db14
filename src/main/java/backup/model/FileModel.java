/*
 * Holds one file's path, name, size, URI, modification date, backup status, SHA-256 string and
 * top-folder URI as an immutable value. Equality and hashing are field by field, and toString
 * gives a readable dump. The hash folds all eight fields in declaration order. Fields are final
 * and public, so callers read them directly once the constructor has returned.
 */
package backup.model;

import hashing.HashCombiner;

import app.backup.data.HashUtilKt;
import app.util2.Preconditions;

public final class FileModel {
    public final String path;
    public final String name;
    public final long size;
    public final String uri;
    public final String dateModified;
    public final ProtectionMode backupStatus;
    public final String sha256;
    public final String topFolderUri;

    /**
     * Every reference argument except backupStatus is passed to
     * Preconditions.checkParameterNotNull before any field is assigned, so if a check throws, no
     * field has been set. size is taken as given, including zero or negative values.
     */
    public FileModel(String path, String name, long size, String uri, String dateModified,
            ProtectionMode backupStatus, String sha256, String topFolderUri) {
        Preconditions.checkParameterNotNull(path, "path");
        Preconditions.checkParameterNotNull(name, "name");
        Preconditions.checkParameterNotNull(uri, "uri");
        Preconditions.checkParameterNotNull(dateModified, "dateModified");
        Preconditions.checkParameterNotNull(sha256, "sha256");
        Preconditions.checkParameterNotNull(topFolderUri, "topFolderUri");
        this.path = path;
        this.name = name;
        this.size = size;
        this.uri = uri;
        this.dateModified = dateModified;
        this.backupStatus = backupStatus;
        this.sha256 = sha256;
        this.topFolderUri = topFolderUri;
    }

    /**
     * Compares all eight fields in declaration order and returns false at the first mismatch. size
     * and backupStatus use == because one is a primitive and the other an enum constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileModel)) {
            return false;
        }
        FileModel other = (FileModel) o;
        if (!Preconditions.areEqual(path, other.path)) {
            return false;
        }
        if (!Preconditions.areEqual(name, other.name)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Preconditions.areEqual(uri, other.uri)) {
            return false;
        }
        if (!Preconditions.areEqual(dateModified, other.dateModified)) {
            return false;
        }
        if (backupStatus != other.backupStatus) {
            return false;
        }
        if (!Preconditions.areEqual(sha256, other.sha256)) {
            return false;
        }
        if (!Preconditions.areEqual(topFolderUri, other.topFolderUri)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from path's hash times 31 and folds in each later field with multiplier 31.
     * topFolderUri is added last without a final multiply. Every field that equals compares also
     * feeds the hash, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = path.hashCode() * 31;
        result = HashCombiner.combine(name, result, 31);
        result = HashUtilKt.combine(size, result, 31);
        result = HashCombiner.combine(uri, result, 31);
        result = HashCombiner.combine(dateModified, result, 31);
        result = (backupStatus.hashCode() + result) * 31;
        result = HashCombiner.combine(sha256, result, 31);
        return topFolderUri.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendWithSeparator(new StringBuilder("FileModel(path=").append(path)
                .append(", name=").append(name).append(", size=").append(size).append(", uri=").append(uri)
                .append(", dateModified=").append(dateModified).append(", backupStatus=").append(backupStatus)
                .append(", sha256=").append(sha256).append(", topFolderUri="), topFolderUri, ')');
    }
}
