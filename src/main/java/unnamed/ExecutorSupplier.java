/*
 * Provider that returns one of three executors held by ComponentExecutors, chosen by kind: 0 gives
 * the background executor, 1 the UI executor and any other kind the default executor. Each one is
 * cast to Executor and passed through NullChecks.checkNotNull before it is returned.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSupplier implements Provider {

    public final ComponentExecutors call;
    public final byte kind;

    public ExecutorSupplier(ComponentExecutors call, byte kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        ComponentExecutors scheduledCall = this.call;
        switch (b) {
            case 0:
                Executor executor = (Executor) scheduledCall.backgroundExecutor;
                NullChecks.checkNotNull(executor);
                return executor;
            case 1:
                Executor executor2 = (Executor) scheduledCall.uiExecutor;
                NullChecks.checkNotNull(executor2);
                return executor2;
            default:
                Executor executor3 = (Executor) scheduledCall.defaultExecutor;
                NullChecks.checkNotNull(executor3);
                return executor3;
        }
    }
}
