package dralavex;

/**
 * The central-management host that LogEvent is posted to. The system property backup.logEventHost
 * points it elsewhere (tests point it at the stand-in server on this machine).
 */
public final class LogEventHost {
    public static final String DEFAULT_HOST = "cm.vendor.example";

    private LogEventHost() {
    }

    public static String host() {
        // The property is read on every call, so it can change at run time. When unset,
        // DEFAULT_HOST is used.
        return System.getProperty("backup.logEventHost", DEFAULT_HOST);
    }
}
