/*
 * Logger that ignores every call: log discards its arguments, and the other two methods return
 * this instance for chaining.
 */
package unnamed;

public final class NoOpLogger implements ScheduledCallback, DebugLogger {

    @Override
    public void log(String string, Object[] arr) { }

    @Override
    public DebugLogger recordException(Exception ignored) {
        return this;
    }

    @Override
    public DebugLogger enableLogging() {
        return this;
    }

}
