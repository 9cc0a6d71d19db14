/*
 * Declares the entries a backup run reports, from its start through each file's upload, hashing
 * and validation to completion, a stop click or an error.
 */
package app.logger;

/** The backup's progress entries, as the backup log file records them. */
public interface BackupLogger {
    void uploading(String name);

    void uploaded(String infoSize);

    void appendSize(long size);

    void alreadyProtected();

    void logMessage(String message);

    void backupStarted();

    void backupCompleted();

    void notValid();

    void valid();

    void success();

    void protectByHash(String name);

    void protect(String name);

    /**
     * Unlike logError, this one takes format arguments for the message.
     */
    void logErrorWithArgs(Throwable t, String message, Object... args);

    void logError(Throwable t, String message);

    void chunkNotDelivered();

    void stopClicked();
}
