/*
 * Keeps a stack trace at or under 1024 frames: shorter traces pass through unchanged, longer ones
 * are tried against each filter in turn, and a head-and-tail trim is the last resort.
 */
package stacktrace;

public class CompositeTrimmer implements StackTraceFilter {

	public final StackTraceFilter[] limiters;
    public final StackTraceTrimmer fallback;

	public CompositeTrimmer(int capacity, StackTraceFilter... p_Filters) {
		this.limiters = p_Filters;
        this.fallback = new StackTraceTrimmer(capacity, 0);
	}

	@Override
    public StackTraceElement[] trim(final StackTraceElement[] p_Elements) {
        if (p_Elements.length <= 1024) {
            return p_Elements;
        }
        StackTraceElement[] stackTraceElements = p_Elements;
        // Each filter works on the original trace; the first result within the limit is kept.
        for (final StackTraceFilter p_Limiter : limiters) {
            if (stackTraceElements.length <= 1024) {
                break;
            }
            final StackTraceElement[] stack = p_Limiter.trim(p_Elements);
            stackTraceElements = stack;
        }
        if (stackTraceElements.length > 1024) {
            // fallback uses mode 0; with capacity 1000 and 3000 frames it keeps frames 0-499 and
            // 2500-2999, and a capacity above 1024 can leave the result over the limit.
            return fallback.trim(stackTraceElements);
        }
        return stackTraceElements;
    }
}
