package app.logger;

/** Tagged console logging with format arguments. */
public interface ConsoleLogger {
    /**
     * args fill the format placeholders in message; tag names the source.
     */
    void debug(String tag, String message, Object... args);

    void error(String tag, Throwable throwable, String message, Object... args);

    void info(String tag, String message, Object... args);
}
