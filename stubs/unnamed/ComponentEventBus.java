// Stand-in for the Firebase components' event bus: keeps the registered listeners.
package unnamed;

import java.util.ArrayList;

public class ComponentEventBus implements EventSubscriber {
    public final ArrayList<CollectionEventHandler> handlers = new ArrayList<>();

    @Override
    public synchronized void unsubscribe(CollectionEventHandler handler) {
        handlers.remove(handler);
    }
}
