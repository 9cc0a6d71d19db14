/*
 * Holds one saved image's numeric id, name, size, path, date, backup status, SHA-256 string and
 * URI as an immutable value. It has the same shape as FileModel but is keyed by a long id, and it
 * also null-checks backupStatus. equals, hashCode and toString each cover all eight fields in
 * declaration order.
 */
package backup.model;

import hashing.HashCombiner;

import app.backup.data.HashUtilKt;
import app.util2.Preconditions;

// Image model
public final class SavedImage {
    public final long id;
    public final String name;
    public final long size;
    public final String path;
    public final String date;
    public final ProtectionMode backupStatus;
    public final String sha256;
    public final String uri;

    /**
     * All six reference arguments, backupStatus included, go through
     * Preconditions.checkParameterNotNull before any assignment. id and size are primitives and
     * are accepted unchecked, so zero or negative values pass.
     */
    public SavedImage(long id, String name, long size, String path, String date, ProtectionMode backupStatus,
            String sha256, String uri) {
        Preconditions.checkParameterNotNull(name, "name");
        Preconditions.checkParameterNotNull(path, "path");
        Preconditions.checkParameterNotNull(date, "date");
        Preconditions.checkParameterNotNull(backupStatus, "backupStatus");
        Preconditions.checkParameterNotNull(sha256, "sha256");
        Preconditions.checkParameterNotNull(uri, "uri");
        this.id = id;
        this.name = name;
        this.size = size;
        this.path = path;
        this.date = date;
        this.backupStatus = backupStatus;
        this.sha256 = sha256;
        this.uri = uri;
    }

    /**
     * Compares the primitive id first, then the remaining fields in declaration order, returning
     * false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedImage)) {
            return false;
        }
        SavedImage other = (SavedImage) o;
        if (id != other.id) {
            return false;
        }
        if (!Preconditions.areEqual(name, other.name)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Preconditions.areEqual(path, other.path)) {
            return false;
        }
        if (!Preconditions.areEqual(date, other.date)) {
            return false;
        }
        if (backupStatus != other.backupStatus) {
            return false;
        }
        if (!Preconditions.areEqual(sha256, other.sha256)) {
            return false;
        }
        if (!Preconditions.areEqual(uri, other.uri)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with Long.hashCode(id), which XORs the id's high and low 32 bits, times 31. Each later
     * field is then folded in with multiplier 31, and uri is added last without a multiply.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = HashCombiner.combine(name, result, 31);
        result = HashUtilKt.combine(size, result, 31);
        result = HashCombiner.combine(path, result, 31);
        result = HashCombiner.combine(date, result, 31);
        result = (backupStatus.hashCode() + result) * 31;
        result = HashCombiner.combine(sha256, result, 31);
        return uri.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendWithSeparator(new StringBuilder("ImageModel(id=").append(id)
                .append(", name=").append(name).append(", size=").append(size).append(", path=").append(path)
                .append(", date=").append(date).append(", backupStatus=").append(backupStatus)
                .append(", sha256=").append(sha256).append(", uri="), uri, ')');
    }
}
