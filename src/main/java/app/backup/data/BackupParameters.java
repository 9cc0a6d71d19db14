package app.backup.data;

import app.util2.Preconditions;

/**
 * Holds the identity, owner, storage path and key for one backup. Every field is required to be
 * non-null.
 */
public final class BackupParameters {
    public final String uuid;
    public final String userName;
    public final String physicalPath;
    public final String encryptionKey;

    // A set bit takes the field from source; a clear bit keeps the given argument.
    public static BackupParameters copy(BackupParameters source, String uuid, String userName, String physicalPath, String encryptionKey, int mask) {
        // When bit 1 is clear, the uuid argument is kept rather than nulled. The other three
        // arguments are handled the same way.
        if ((mask & 1) != 0) uuid = source.uuid;
        if ((mask & 2) != 0) userName = source.userName;
        if ((mask & 4) != 0) physicalPath = source.physicalPath;
        if ((mask & 8) != 0) encryptionKey = source.encryptionKey;
        // The constructor rejects null for every field. So any clear bit needs a non-null argument
        // for that field. Mask 15 copies all four fields.
        return new BackupParameters(uuid, userName, physicalPath, encryptionKey);
    }

    public BackupParameters(String uuid, String userName, String physicalPath, String encryptionKey) {
        Preconditions.checkNotNull(uuid, "uuid");
        Preconditions.checkNotNull(userName, "userName");
        Preconditions.checkNotNull(physicalPath, "physicalPath");
        Preconditions.checkNotNull(encryptionKey, "encryptionKey");
        this.uuid = uuid;
        this.userName = userName;
        this.physicalPath = physicalPath;
        this.encryptionKey = encryptionKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupParameters)) return false;
        BackupParameters that = (BackupParameters) other;
        if (!Preconditions.areEqual(this.uuid, that.uuid)) return false;
        if (!Preconditions.areEqual(this.userName, that.userName)) return false;
        if (!Preconditions.areEqual(this.physicalPath, that.physicalPath)) return false;
        if (!Preconditions.areEqual(this.encryptionKey, that.encryptionKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Chains all four fields with 31. The non-null checks in the constructor make every
        // hashCode call safe.
        int result = this.uuid.hashCode();
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.physicalPath.hashCode();
        result = result * 31 + this.encryptionKey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BackupParameters(uuid=" + this.uuid + ", userName=" + this.userName + ", physicalPath=" + this.physicalPath + ", encryptionKey=" + this.encryptionKey + ")";
    }

}
