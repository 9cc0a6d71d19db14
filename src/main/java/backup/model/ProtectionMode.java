/*
 * Backup states carried as backupStatus by FileModel and SavedImage.
 */
package backup.model;

public enum ProtectionMode {
    NOT_PROTECTED,
    PROTECTED,
    FAILED,
    NOT_SUPPORTED
}
