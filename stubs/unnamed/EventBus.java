// Stand-in for the shrunk handle of the greenrobot EventBus: every call goes to the one default
// org.greenrobot.eventbus.EventBus, so code that uses the real class shares the same bus.
package unnamed;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus b() {
        return INSTANCE;
    }

    public static EventBus instance() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getBus() {
        return INSTANCE;
    }

    public static EventBus get() {
        return INSTANCE;
    }

    public static EventBus current() {
        return INSTANCE;
    }

    private static org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public final void post(Object event) {
        bus().post(event);
    }

    public final void postSticky(Object event) {
        bus().postSticky(event);
    }

    public final void register(Object subscriber) {
        bus().register(subscriber);
    }

    public final void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public final boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    /** post under its shrunk name. */
    public final void f(Object event) {
        post(event);
    }

    /** isRegistered under its shrunk name. */
    public final boolean e(Object subscriber) {
        return isRegistered(subscriber);
    }

    /** register under its shrunk name. */
    public final void k(Object subscriber) {
        register(subscriber);
    }

    /** unregister under its shrunk name. */
    public final void m(Object subscriber) {
        unregister(subscriber);
    }

    /** Delivers a queued event to its subscriber (the main-thread queue's drain), and puts the message back in the pool. */
    public final void c(PooledMessage msg) {
        Object event = msg.payload;
        PairKey subscription = msg.target;
        msg.payload = null;
        msg.target = null;
        msg.next = null;
        synchronized (PooledMessage.pool) {
            if (PooledMessage.pool.size() < 10000) {
                PooledMessage.pool.add(msg);
            }
        }
        if (subscription.valid) {
            try {
                subscription.target.method.invoke(subscription.key, event);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
