/*
 * Lists the four backup states a file or image entity can carry.
 */
package app.backup.model;

public enum BackupStatus {
  NOT_PROTECTED, PROTECTED, FAILED, NOT_SUPPORTED
}
