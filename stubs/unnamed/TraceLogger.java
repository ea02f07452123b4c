// Stand-in for the RPC library's performance trace task (PerfMark): tracing is off here, so a task records nothing.
package unnamed;

public final class TraceLogger implements AutoCloseable {
    public static TraceLogger begin() {
        return new TraceLogger();
    }

    @Override
    public void close() {
    }
}
