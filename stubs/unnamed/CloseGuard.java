// Stand-in for ML Kit's close guard: registered while its owner is open; closing runs the cleanup once, on the given
// executor, and unregisters it.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CloseGuard {
    public final Object owner;
    public final CloseGuardRegistry registry;
    public final Runnable cleanup;
    public final Executor executor;
    public final AtomicBoolean closed = new AtomicBoolean();

    public CloseGuard(Object owner, CloseGuardRegistry registry, Runnable cleanup, Executor executor) {
        this.owner = owner;
        this.registry = registry;
        this.cleanup = cleanup;
        this.executor = executor;
        registry.open.add(this);
    }

    public void close() {
        if (closed.compareAndSet(false, true)) {
            registry.open.remove(this);
            executor.execute(cleanup);
        }
    }
}
