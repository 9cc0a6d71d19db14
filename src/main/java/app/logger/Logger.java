package app.logger;

/** Console and backup-file logging in one. */
public interface Logger extends ConsoleLogger, BackupLogger {
}
