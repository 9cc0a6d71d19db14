/*
 * Describes a folder by an optional id, a name, a URI, a total size, a file count and a random
 * value. A caller can ask for default values through a bit mask instead of supplying them.
 * Equality and hashing cover all six fields, including the random value.
 */
package backup.model;

import java.util.Random;

import numbers.IntHashCombiner;
import hashing.HashCombiner;

import app.backup.data.HashUtilKt;
import app.util2.Preconditions;

// Folder model
public final class FolderInfo {
    public final Long folderId;
    public final String folderName;
    public final String folderUri;
    public final long totalSize;
    public final int fileCount;
    public final long randomUi;

    // Set bits of defaultsMask replace totalSize (8), fileCount (0x10) and randomUi (0x20) by their defaults
    public FolderInfo(Long folderId, String folderName, String folderUri, long totalSize, int fileCount,
            long randomUi, int defaultsMask) {
        // The value is drawn before the null checks, and only when bit 0x20 is set. Because
        // randomUi takes part in equals and hashCode, two objects built with that bit and
        // otherwise equal arguments will almost never be equal.
        long resolvedRandomUi = (defaultsMask & 0x20) != 0 ? new Random().nextLong() : randomUi;
        Preconditions.checkParameterNotNull(folderName, "folderName");
        Preconditions.checkParameterNotNull(folderUri, "folderUri");
        // With defaultsMask 0x18, totalSize and fileCount both become -1 whatever was passed, and
        // randomUi keeps its argument. Bits other than 8, 0x10 and 0x20 have no effect.
        long resolvedTotalSize = (defaultsMask & 8) != 0 ? -1L : totalSize;
        int resolvedFileCount = (defaultsMask & 0x10) != 0 ? -1 : fileCount;
        this.folderId = folderId;
        this.folderName = folderName;
        this.folderUri = folderUri;
        this.totalSize = resolvedTotalSize;
        this.fileCount = resolvedFileCount;
        this.randomUi = resolvedRandomUi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderInfo)) {
            return false;
        }
        FolderInfo other = (FolderInfo) o;
        if (!Preconditions.areEqual(folderId, other.folderId)) {
            return false;
        }
        if (!Preconditions.areEqual(folderName, other.folderName)) {
            return false;
        }
        if (!Preconditions.areEqual(folderUri, other.folderUri)) {
            return false;
        }
        if (totalSize != other.totalSize) {
            return false;
        }
        if (fileCount != other.fileCount) {
            return false;
        }
        return randomUi == other.randomUi;
    }

    @Override
    public int hashCode() {
        Long folderId = this.folderId;
        // folderId is the only reference field not null-checked in the constructor, so it hashes
        // as 0 when absent.
        int result = (folderId == null ? 0 : folderId.hashCode()) * 31;
        result = HashCombiner.combine(folderName, result, 31);
        result = HashCombiner.combine(folderUri, result, 31);
        result = HashUtilKt.combine(totalSize, result, 31);
        result = IntHashCombiner.combine(fileCount, result, 31);
        return Long.hashCode(randomUi) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("FolderModel(id=").append(folderId).append(", folderName=").append(folderName)
                .append(", folderUri=").append(folderUri).append(", totalSize=").append(totalSize)
                .append(", fileCount=").append(fileCount).append(", randomUi=").append(randomUi).append(')')
                .toString();
    }
}
