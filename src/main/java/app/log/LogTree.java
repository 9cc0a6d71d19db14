/*
 * Logging contract for plain per-level messages and for log lifecycle operations such as opening,
 * flushing, rotating, pausing, resuming, shutting down and setting a buffer limit.
 */
package app.log;

public interface LogTree {
    void verbose(String msg);
    void debug(String msg);
    void setBufferLimit(long limit);
    void clear();
    void info(String msg);
    void flush();
    void rotate();
    void shutdown();
    void warn(String msg);
    void errorWithArgs(Throwable throwable, String msg, Object... args);
    void drain();
    void open();
    void exception(Throwable throwable, String msg);
    void pause();
    void resume();
    void fatal(String msg);
}
