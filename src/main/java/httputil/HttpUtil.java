package httputil;

import java.util.concurrent.TimeUnit;

public final class HttpUtil {
    private HttpUtil() {
    }

    /** The duration in milliseconds, checked as OkHttp checks its timeouts. */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        // Throws for a negative duration, one too large for an int in milliseconds, or a nonzero
        // one that rounds to zero.
        return okhttp3.internal.Util.checkDuration(name, duration, unit);
    }
}
