package stacktrace;

/**
 * Shortens a stack trace; may return the same array when nothing needs cutting.
 */
public interface StackTraceFilter {
    /**
     * Callers must not assume a copy, because the result may be the input array itself.
     */
    StackTraceElement[] trim(StackTraceElement[] elements);
}
