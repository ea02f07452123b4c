// Stand-in for another shrunk name of the app's event bus handle: everything goes to the one
// default greenrobot EventBus.
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class EventHub {

    public static final EventHub instance = new EventHub();

    public static EventHub getDefault() {
        return instance;
    }

    public static EventHub getInstance() {
        return instance;
    }

    public static EventHub instance() {
        return instance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
}
