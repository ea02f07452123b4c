// Stand-in for the HTTP client library's default call adapter factory: calls answer on the given executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ScopedModule extends CallAdapterFactoryBase {
    public final Executor callbackExecutor;

    public ScopedModule(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
