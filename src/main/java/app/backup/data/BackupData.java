/*
 * Immutable value holding one BackupParameters and one FileInformation, with field-by-field
 * equals, hashCode and a readable toString. Its constructor stores both values without the null
 * checks the other data classes here perform.
 */
package app.backup.data;

import app.util2.Preconditions;

public final class BackupData {
    public final BackupParameters backupParameters;
    public final FileInformation fileInfo;

    public BackupData(BackupParameters backupParameters, FileInformation fileInfo) {
        this.backupParameters = backupParameters;
        this.fileInfo = fileInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupData)) return false;
        BackupData that = (BackupData) other;
        if (!Preconditions.areEqual(this.backupParameters, that.backupParameters)) return false;
        if (!Preconditions.areEqual(this.fileInfo, that.fileInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a parameters hash of 7 and a file hash of 2 give 7*31 + 2 = 219. Because of the
        // multiplier, swapping the two parts changes the result.
        int result = this.backupParameters.hashCode();
        result = result * 31 + this.fileInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BackupData(backupParameters=" + this.backupParameters + ", fileInfo=" + this.fileInfo + ")";
    }

}
