/*
 * Pairs a result listener registered with a ListenerRegistry3 with the executor supplied alongside
 * it.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerHolder2 {
    public final ListenerRegistry3 owner;
    public final WeakReference listenerRef;
    public final Executor executor;
    // The listener told of an action (DispatchTask5 kind 24).
    public ActionHandlerListener listener;

    public ListenerHolder2(ListenerRegistry3 listenerRegistry3, ResultListener resultListener, Executor executor) {
        this.owner = listenerRegistry3;
        // Only a weak reference is kept, so this holder does not stop the listener from being
        // collected.
        this.listenerRef = new WeakReference<>(resultListener);
        this.executor = executor;
    }
}
