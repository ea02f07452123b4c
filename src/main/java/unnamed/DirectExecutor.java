/*
 * Runs each submitted task synchronously on the calling thread; getClass() makes a null task throw
 * NullPointerException.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override 
    public final void execute(Runnable runnable) {
        runnable.getClass();
        runnable.run();
    }

    @Override 
    public final String toString() {
        return "DirectExecutor";
    }
}
