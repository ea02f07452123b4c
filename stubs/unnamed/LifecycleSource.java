// Stand-in for the lifecycle library's Lifecycle (renamed) over androidx's Lifecycle: its events go to the handlers
// added here.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleSource {
    public final Lifecycle lifecycle;
    public final Map<LifecycleEventHandler, LifecycleEventObserver> observers = new HashMap<>();

    public LifecycleSource(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void addObserver(LifecycleEventHandler handler) {
        // Unlike androidx, which hands each observer its lifecycle owner as the source, this stub
        // always passes null.
        LifecycleEventObserver observer = (owner, event) -> handler.handle(null, LifecycleEvent.values()[event.ordinal()]);
        observers.put(handler, observer);
        lifecycle.addObserver(observer);
    }

    public void removeObserver(LifecycleEventHandler handler) {
        LifecycleEventObserver observer = observers.remove(handler);
        if (observer != null) {
            lifecycle.removeObserver(observer);
        }
    }
}
