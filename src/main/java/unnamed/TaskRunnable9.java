/*
 * Runnable that does one of four jobs for a consent controller's owner frame, chosen by kind, with
 * an AtomicReference as the shared slot for the result. Kind 0 and the default case check the
 * frame's foreground tracker, build a request context and queue a task that is handed the
 * reference. Kinds 1 and 2 compute a flag value at once, store it in the reference and notify a
 * thread waiting on that object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable9 implements Runnable {

    public final byte kind;

    public final AtomicReference reference;

    public final ConsentController controller;

    public TaskRunnable9(ConsentController controller, AtomicReference reference, byte kind) {
        this.kind = kind;
        this.reference = reference;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppForegroundTracker tracker = ((ApiLayerFrame) this.controller.owner).foregroundTracker();
                AtomicReference atomicReference = this.reference;
                // Both checks run before a request context is made, so the tracker is validated
                // before anything is queued.
                tracker.checkThread();
                tracker.checkInitialized();
                RequestContext requestContext = tracker.createRequestContext(false);
                tracker.enqueue(new ReferenceRequestTask(tracker, atomicReference, requestContext, (byte) 0));
                return;
            }
            case 1: {
                AtomicReference atomicReference = this.reference;
                // Holding this monitor is required by notify, and a thread waiting for the value
                // must wait on this same reference object.
                synchronized (atomicReference) {
                    try {
                        ApiLayerFrame frame = (ApiLayerFrame) this.controller.owner;
                        atomicReference.set(frame.config.resolveFlag(frame.metadata().scopeId(), Settings2.PRIMARY_FLAG));
                    } finally {
                        // Wake the thread waiting for the value, even if the lookup failed.
                        this.reference.notify();
                    }
                }
                return;
            }
            case 2: {
                AtomicReference atomicReference = this.reference;
                synchronized (atomicReference) {
                    try {
                        ApiLayerFrame frame = (ApiLayerFrame) this.controller.owner;
                        // Same handshake as kind 1, but it evaluates the secondary flag instead of
                        // resolving the primary one.
                        atomicReference.set(frame.config.evaluateFlag(frame.metadata().scopeId(), Settings2.SECONDARY_FLAG));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            }
            default: {
                AppForegroundTracker tracker = ((ApiLayerFrame) this.controller.owner).foregroundTracker();
                // Unlike kind 0, the queued task also gets a scope for the SGTM client type.
                ClientScope clientScope = ClientScope.of(ClientType.SGTM_CLIENT);
                AtomicReference atomicReference = this.reference;
                tracker.checkThread();
                tracker.checkInitialized();
                RequestContext requestContext = tracker.createRequestContext(false);
                tracker.enqueue(new AppRemoteConfig5(tracker, atomicReference, requestContext, clientScope, (byte) 20, false));
                return;
            }
        }
    }
}
