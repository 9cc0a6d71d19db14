/*
 * Turns backup events into short text fragments and appends them through BackupLogFile. Each
 * fragment is first echoed to the console logger under the tag FILE_LOGGER. Fragments carry their
 * own leading newlines and spaces, and many carry none, so one upload builds up on a line:
 * uploading opens a "chunks:" line, appendSize adds sizes, and calls such as protect, valid or
 * success extend it. Times are local HH:mm:ss, and only the start and completed markers add the
 * date.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import app.logger.BackupLogger;
import app.logger.ConsoleLogger;

/**
 * Backup logger that appends entries to the backup log file and echoes them to a console logger.
 */
public final class FileLogger implements BackupLogger {

	/**
	 * Receives the debug echo of each entry and the error reports.
	 */
	public final ConsoleLogger logger;
	public final BackupLogFile writer;

	public FileLogger(
		@NonNull ConsoleLogger logger,
		@NonNull BackupLogFile writer

	) {
		this.logger = logger;
		this.writer = writer;
	}

	@Override
	public void uploading(@NonNull String name) {
		// The name argument is not included in the text.
		final var message = "\n" + currentTime() + " " + "uploading";
		writeEntry(message + "\n" + "chunks:");
	}

	@Override
	public void uploaded(@Nullable String infoSize) {
		// A null infoSize is written as "(uploaded:null)" by string concatenation.
		writeEntry("(uploaded:" + infoSize + ")");
	}

	@Override
	public void appendSize(long size) {
		writeEntry(" " + size);
	}

	@Override
	public void alreadyProtected() {
		writeEntry(" - file is already protected");
	}

	@Override
	public void logMessage(@NonNull String message) {
		writeEntry("\n\n" + currentTime() + "  " + message);
	}

	@Override
	public void backupStarted() {
		final var message = "\n\n" + LocalDateTime.now().format(
			DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " " + currentTime() + "  " + "- BACKUP STARTED - ";
		writeEntry(message);
	}

	@Override
	public void backupCompleted() {
		final var message = "\n\n" + LocalDateTime.now().format(
			DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " " + currentTime() + " " + "BACKUP COMPLETED\n";
		writeEntry(message);
	}

	@Override
	public void notValid() {
		writeEntry("(NOT valid)");
	}

	@Override
	public void success() {
		writeEntry(" - success");
	}

	/**
	 * The console is written first, then the file. writeLog catches its own IOException, so a
	 * failed file write still leaves the console copy.
	 */
	public void writeEntry(@NonNull String text) {
		logger.debug("FILE_LOGGER", text);
		writer.writeLog(text);
	}

	@Override
	public void protectByHash(@NonNull String name) {
		final var message = "\n\n" + name + "\n" + currentTime() + " " + "protect by hash";
		writeEntry(message);
	}

	@Override
	public void logErrorWithArgs(@NonNull Throwable t, @Nullable String message, Object... args) {
		// Unlike writeEntry, the console gets an error call with the throwable. The args are not
		// used, and a null message appears as "null" in the file text.
		logger.error("FILE_LOGGER", t, message);
		writer.writeLog("\n\n" + message + ": " + t.getMessage());
	}

	@Override
	public void valid() {
		writeEntry("(valid)");
	}

	@Override
	public void logError(@NonNull Throwable t, @NonNull String message) {
		logger.error("FILE_LOGGER", t, message);
		// The file gets only the message and the throwable's message, with no stack trace; a
		// throwable without a message gives ": null".
		writer.writeLog("\n\n" + message + ": " + t.getMessage());
	}

	@Override
	public void chunkNotDelivered() {
		writeEntry("\nsome chunk maybe wasn't be delivered correctly");
	}

	@Override
	public void stopClicked() {
		writeEntry("\n\nstop backup was clicked");
	}

	@Override
	public void protect(@Nullable String name) {
		// The name is not written.
		writeEntry("\n" + currentTime() + " " + "protect");
	}

	@NonNull
	public String currentTime() {
		// A new formatter is built on each call, from the device clock at the moment of the call.
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
	}
}
