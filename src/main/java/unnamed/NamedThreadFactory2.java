/*
 * Builds threads from the default factory in one of two naming modes fixed by the constructor.
 * Kind 0 gives every thread the same given name and wraps its task in a PriorityRunnable, while
 * kind 1 names threads PlayBillingLibrary-1, -2 and so on from a shared counter. nameOrCounter
 * holds either the name or that AtomicInteger, and newThread casts it back according to kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte kind;
    public final ThreadFactory delegate;
    public final Serializable nameOrCounter;

    public NamedThreadFactory2(String name) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = name;
    }

    /**
     * The connection argument is ignored; only the counter, starting at 1, is created.
     */
    public NamedThreadFactory2(BillingConnection connection) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte kind = this.kind;
        ThreadFactory threadFactory = this.delegate;
        Serializable serializable = this.nameOrCounter;
        switch (kind) {
            case 0:
                Thread newThread = threadFactory.newThread(new PriorityRunnable(runnable, (byte) 4));
                newThread.setName((String) serializable);
                return newThread;
            default:
                AtomicInteger atomicInteger = (AtomicInteger) serializable;
                Thread newThread2 = threadFactory.newThread(runnable);
                StringBuilder sb = new StringBuilder("PlayBillingLibrary-");
                // getAndIncrement returns the value before adding one, so the first thread gets 1,
                // and concurrent calls never receive the same number.
                sb.append(atomicInteger.getAndIncrement());
                newThread2.setName(sb.toString());
                return newThread2;
        }
    }
}
