// Stand-in for a Dagger-generated provider of one of Firebase's component executors: kind 0 the background,
// 1 the UI, 2 the default executor.
package unnamed;

import java.util.function.Supplier;

public final class ServiceProvider2 implements Supplier<Object> {
    public final ComponentExecutors executors;
    public final byte kind;

    public ServiceProvider2(ComponentExecutors executors, byte kind) {
        this.executors = executors;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return executors.backgroundExecutor;
            case 1:
                return executors.uiExecutor;
            default:
                return executors.defaultExecutor;
        }
    }
}
