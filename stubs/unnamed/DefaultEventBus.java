// Stand-in for the renamed greenrobot EventBus handle: b() is the default bus, and the renamed
// members reach the real default EventBus (e isRegistered, k register, m unregister, f post,
// i postSticky). It is an EventBus itself, so it can be handed to code that takes a bus; its
// posts and registrations all go to the default bus.
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class DefaultEventBus extends EventBus {
    private static final DefaultEventBus DEFAULT = new DefaultEventBus();

    public static DefaultEventBus b() {
        return DEFAULT;
    }

    public boolean e(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void k(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void m(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }

    public void i(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public boolean isRegistered(Object subscriber) {
        return e(subscriber);
    }

    @Override
    public void register(Object subscriber) {
        k(subscriber);
    }

    @Override
    public synchronized void unregister(Object subscriber) {
        m(subscriber);
    }

    @Override
    public void post(Object event) {
        f(event);
    }

    @Override
    public void postSticky(Object event) {
        i(event);
    }
}
