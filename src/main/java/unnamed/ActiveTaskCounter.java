/*
 * Holds an atomic counter that each onReset call lowers by one, plus two static shared instances
 * built with byte tags 1 and 16.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveTaskCounter extends EventSinkBase {

    public final AtomicInteger activeCount = new AtomicInteger();

    @Override
    public final void onReset() {
        activeCount.decrementAndGet();
    }

    public static final TypedFactory defaultExecutor = new TypedFactory((byte)1);
    public static final SharedPool sharedPool = new SharedPool((byte)16);
}
