/*
 * Logging contract that takes a tag and a format string with arguments, plus an error variant that
 * also carries a throwable.
 */
package app.log;

public interface FormattedLog {
    void infoWithArgs(String tag, String format, Object... args);

    void errorWithTag(String tag, Throwable throwable, String format, Object... args);

    void warnWithArgs(String tag, String format, Object... args);
}
