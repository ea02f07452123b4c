package unnamed;

public interface DebugLogger {
    void log(String str, Object[] objArr);

    /**
     * Both methods return a DebugLogger, so calls can be chained.
     */
    DebugLogger recordException(Exception exc);

    DebugLogger enableLogging();
}
