/*
 * A logging.Logger in which every method has an empty body, so code given this logger writes and
 * records nothing during tests.
 */
package run;

/** The run's log, dropped. */
final class TestLogger implements logging.Logger {
    @Override public void debug(String tag, String message, Object... args) { }
    @Override public void error(String tag, Throwable throwable, String message, Object... args) { }
    @Override public void info(String tag, String message, Object... args) { }
    /**
     * The upload progress calls (uploading, uploaded and appendSize) also keep nothing, so a test
     * cannot check names or sizes through this logger.
     */
    @Override public void uploading(String name) { }
    @Override public void uploaded(String infoSize) { }
    @Override public void appendSize(long size) { }
    @Override public void alreadyProtected() { }
    @Override public void logMessage(String message) { }
    @Override public void backupStarted() { }
    @Override public void backupCompleted() { }
    @Override public void notValid() { }
    @Override public void valid() { }
    @Override public void success() { }
    @Override public void protectByHash(String name) { }
    @Override public void protect(String name) { }
    @Override public void logErrorWithArgs(Throwable t, String message, Object... args) { }
    @Override public void logError(Throwable t, String message) { }
    @Override public void chunkNotDelivered() { }
    @Override public void stopClicked() { }
}
