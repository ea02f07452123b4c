/*
 * Binds one AppLogger to a fixed level and two flags. Every method forwards to AppLogger.write
 * with the message and up to three arguments, and passes null in the slots it does not use. The
 * constructor narrows the level to a byte, so values outside -128 to 127 wrap around.
 */
package unnamed;

public final class LogWrapper {
    public final AppLogger logger;
    public final byte level;
    public final boolean isEnabled;
    public final boolean isVerbose;

    public LogWrapper(AppLogger logger, int level, boolean isEnabled, boolean isVerbose) {
        this.logger = logger;
        this.level = (byte) level;
        this.isEnabled = isEnabled;
        this.isVerbose = isVerbose;
    }

    // The database code's log calls: whether its debug messages are written, and one of them.
    public final boolean logsDebug() {
        // Only isEnabled is consulted here; isVerbose has no effect on the answer.
        return this.isEnabled;
    }

    /**
     * Makes the same write call as logWithObject; only the parameter order differs.
     */
    public final void debug(String message, Object arg) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, arg, null, null);
    }

    public final void log(String message) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, null, null, null);
    }

    public final void logWithObject(Object obj, String message) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, obj, null, null);
    }

    public final void logWithTwoObjects(Object obj, Object obj2, String message) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, obj, obj2, null);
    }

    /**
     * All three arguments are passed through in the order given.
     */
    public final void logFormatted(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, arg1, arg2, arg3);
    }

    // Added for the measurement code's calls: the value or values come before the message.
    public final void log(Object value, String message) {
        // A call with a single String argument binds to log(String), not to this overload.
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, value, null, null);
    }

    /**
     * The two values fill the first and second argument slots, and the third slot is null.
     */
    public final void logValues(Object value, Object value2, String message) {
        this.logger.write(this.level, this.isEnabled, this.isVerbose, message, value, value2, null);
    }
}
