// Stand-in for the coroutine library's SupervisorJob() (renamed DispatcherProvider): the job a scope adds so that one
// failed child does not cancel the others. This build's coroutine stand-ins have no job type to add, so the context
// gains nothing (EmptyTaskContext); a scope's work stops with its executor.
package unnamed;

public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    public static TaskContext create() {
        return EmptyTaskContext.INSTANCE;
    }
}
