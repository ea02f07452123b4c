// Stand-in for the logging library's log record (renamed): when it was made (ns) and where it was logged from.
package unnamed;

public class LogRecord {
    public final long timestampNanos;
    public final LogSite logSite;

    public LogRecord(long timestampNanos, LogSite logSite) {
        this.timestampNanos = timestampNanos;
        this.logSite = logSite;
    }
}
