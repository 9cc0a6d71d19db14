package host;

/** A screen that can send the backup log files (the Settings sheet's "send logs" row). */
public interface SendLogsHost {
    /**
     * Takes and returns nothing; the implementer decides what is sent and how.
     */
    void sendLogs();
}
