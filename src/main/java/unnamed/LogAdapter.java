/*
 * Adapts integer log levels to java.util.logging. Each message goes to the ChannelTraceLog logger
 * when that Level is enabled. log and logFormat ask shouldLog whether the channel trace also wants
 * the message, and severities above info become warning or error trace events.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LogAdapter extends LoggerBase {
    public final ChannelTraceLog logger;
    public final TimeSource clock;

    public LogAdapter(ChannelTraceLog logger, TimeSource clock) {
        this.logger = logger;
        // A null clock fails here with the message "time" rather than later when logging.
        Preconditions4.checkNotNull(clock, "time");
        this.clock = clock;
    }

    /**
     * Maps the value from Analytics.ordinal: 1 gives FINER, 2 or 3 give FINE, and every other
     * value gives FINEST.
     */
    public static Level toLevel(int level) {
        int z = Analytics.ordinal(level);
        if (z != 1) {
            return (z == 2 || z == 3) ? Level.FINE : Level.FINEST;
        } else {
            return Level.FINER;
        }
    }

    @Override
    public final void log(int level, String message) {
        ChannelTraceLog logger = this.logger;
        LogId logId = logger.logId;
        Level level2 = toLevel(level);
        if (ChannelTraceLog.LOGGER.isLoggable(level2)) {
            ChannelTraceLog.log(logId, level2, message);
        }
        // Level 1 never reaches the trace-event steps below, whatever shouldLog returns.
        if (!shouldLog(level) || level == 1) {
            return;
        }
        TraceSeverity severity = TraceSeverity.CT_INFO;
        // Ordinal 2 raises the severity to warning and 3 to error; every other value keeps info.
        int z = Analytics.ordinal(level);
        if (z == 2) {
            severity = TraceSeverity.CT_WARNING;
        } else if (z == 3) {
            severity = TraceSeverity.CT_ERROR;
        }
        long time = this.clock.currentTimeNanos();
        Preconditions4.checkNotNull(message, "description");
        new TraceEvent(message, severity, time, null);
        synchronized (logger.lock) {
        }
    }

    @Override
    public final void logFormat(int i, String str, Object... objArr) {
        Level level = toLevel(i);
        // The format pattern is applied only when some output wants the message; otherwise log
        // receives null in its place.
        if (shouldLog(i) || ChannelTraceLog.LOGGER.isLoggable(level)) {
            str = MessageFormat.format(str, objArr);
        } else {
            str = null;
        }
        log(i, str);
    }

    /**
     * Returns false for every k; for any k other than 1, it first takes and releases logger.lock.
     */
    public final boolean shouldLog(int k) {
        if (k != 1) {
            synchronized (this.logger.lock) {
            }
        }
        return false;
    }
}
