/*
 * A ThreadFactory whose kind, fixed by the constructor used, picks the behavior. Kinds 0 and 2 use
 * the default factory and give the thread a fixed name; kind 1 wraps the runnable in a
 * PriorityRunnable and delegates to the supplied factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ServiceThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final byte kind;

    public ServiceThreadFactory(ThreadFactory threadFactory) {
        this.kind = 1;
        this.delegate = threadFactory;
    }

    public ServiceThreadFactory(ConsentController consentController) {
        this.kind = 2;
        // The ConsentController argument only selects kind 2; it is not stored.
        this.delegate = Executors.defaultThreadFactory();
    }

    public ServiceThreadFactory(FrontendApi frontendApi) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread;
        switch (this.kind) {
            case 0:
                newThread = this.delegate.newThread(runnable);
                newThread.setName("ScionFrontendApi");
                return newThread;
            case 1:
                // Kind 1 leaves thread naming to the delegate.
                return this.delegate.newThread(new PriorityRunnable(runnable, (byte) 6));
            default:
                newThread = this.delegate.newThread(runnable);
                newThread.setName("ScionClientUpload");
                return newThread;
        }
    }
}
