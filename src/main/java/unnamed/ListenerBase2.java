/*
 * An abstract base that keeps an enabled flag, an owner and a thread-safe listener list.
 * Subclasses must supply onExecute and may override the attach, start and stop hooks, which do
 * nothing by default.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerBase2 {
    public ByteSource owner;
    /**
     * Starts from the constructor argument.
     */
    public boolean enabled;
    /**
     * Copy-on-write, so the list can be iterated while entries are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    /** The same list, under the name the lifecycle registration uses. */
    public final CopyOnWriteArrayList cancellables;

    public ListenerBase2(boolean b) {
        this.enabled = b;
        this.listeners = new CopyOnWriteArrayList();
        this.cancellables = this.listeners;
    }

    public void onAttach() {
    }

    public abstract void onExecute();

    public void onStart(BackGestureEvent event) {
    }

    public void onStop(BackGestureEvent event) {
    }
}
