package logging;

/**
 * Log calls of the scan and of the backup start and stop, by tag.
 */
public interface Logger {
    void log(String message);

    void log(String tag, String message);

    void debug(String tag, String message);

    void error(Throwable throwable, String message);
}
