// Stand-in for the renamed library class TaskHost, with the members that its callers use.
package unnamed;

public class TaskHost {
    // Tasks queued on the host and not yet finished; a finished task removes itself (DeferredAction kind 11).
    public final java.util.Set tasks = java.util.Collections.synchronizedSet(new java.util.HashSet());
    // As CameraX's take-picture manager: the image pipeline its capture failures go to, and the capture
    // control told when a request is done.
    public KeyParts keyParts;
    public CaptureControl owner;

    // As the Facebook SDK's app event queue (ActionRunnable3): the flush that its timer scheduled, the events
    // waiting, and the flush itself: nothing uploads them here, so they are persisted with those kept before.
    public Object pending;
    public final EventCollection waiting = new EventCollection((byte) 0);

    public void flush() {
        synchronized (waiting) {
            EventStore.persist(waiting);
            waiting.events.clear();
        }
    }
}
