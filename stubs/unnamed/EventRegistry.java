// Stand-in for the lifecycle library's LifecycleRegistry (renamed): moves its owner's lifecycle with each event.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class EventRegistry {
    public final LifecycleRegistry registry;

    public EventRegistry(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
    }

    public void dispatchEvent(LifecycleEvent event) {
        registry.handleLifecycleEvent(event.toAndroidx());
    }
}
