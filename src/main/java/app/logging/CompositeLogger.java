/*
 * Routes each logging call to one of two delegates with no state or formatting of its own. debug,
 * info and error go to the console logger, and every backup-event method, including logError and
 * logErrorWithArgs, goes to the file logger. No call is sent to both. When the file delegate is
 * FileLogger, it echoes its own entries to a console logger, so backup events can still reach the
 * console by that route.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.BackupLogger;
import app.logger.ConsoleLogger;
import app.logger.Logger;

/**
 * Composite logger that delegates console output to the logcat logger
 * and backup file logging to the file logger.
 */
public final class CompositeLogger implements Logger, ConsoleLogger, BackupLogger {

	/**
	 * Receives only the debug, info and error calls.
	 */
	public final ConsoleLogger logcatLogger;
	/**
	 * Receives every BackupLogger call unchanged, including a null infoSize or message.
	 */
	public final BackupLogger fileLogger;

	public CompositeLogger(
		@NonNull ConsoleLogger logcatLogger,
		@NonNull BackupLogger fileLogger
	) {
		this.logcatLogger = logcatLogger;
		this.fileLogger = fileLogger;
	}

	@Override
	public void uploading(@NonNull String name) {
		fileLogger.uploading(name);
	}

	@Override
	public void uploaded(@Nullable String infoSize) {
		fileLogger.uploaded(infoSize);
	}

	@Override
	public void appendSize(long size) {
		fileLogger.appendSize(size);
	}

	@Override
	public void alreadyProtected() {
		fileLogger.alreadyProtected();
	}

	@Override
	public void logMessage(@NonNull String message) {
		fileLogger.logMessage(message);
	}

	@Override
	public void backupStarted() {
		fileLogger.backupStarted();
	}

	@Override
	public void notValid() {
		fileLogger.notValid();
	}

	@Override
	public void debug(@Nullable String tag, @NonNull String message, Object... args) {
		logcatLogger.debug(tag, message, args);
	}

	@Override
	public void success() {
		fileLogger.success();
	}

	@Override
	public void error(@Nullable String tag, @Nullable Throwable tr, @Nullable String message, Object... args) {
		// Null tag, throwable and message are passed through as given; handling them is up to the
		// console logger.
		logcatLogger.error(tag, tr, message, args);
	}

	@Override
	public void protectByHash(@NonNull String name) {
		fileLogger.protectByHash(name);
	}

	/**
	 * The args are forwarded, but when the delegate is FileLogger they do not appear in either
	 * output.
	 */
	@Override
	public void logErrorWithArgs(@NonNull Throwable t, @Nullable String message, Object... args) {
		fileLogger.logErrorWithArgs(t, message, args);
	}

	@Override
	public void valid() {
		fileLogger.valid();
	}

	@Override
	public void info(@Nullable String tag, @NonNull String message, Object... args) {
		logcatLogger.info(tag, message, args);
	}

	@Override
	public void backupCompleted() {
		fileLogger.backupCompleted();
	}

	@Override
	public void logError(@NonNull Throwable t, @NonNull String message) {
		fileLogger.logError(t, message);
	}

	@Override
	public void chunkNotDelivered() {
		fileLogger.chunkNotDelivered();
	}

	@Override
	public void stopClicked() {
		fileLogger.stopClicked();
	}

	@Override
	public void protect(@NonNull String name) {
		fileLogger.protect(name);
	}
}
