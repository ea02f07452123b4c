// Stand-in for renamed library helpers: the error a missing encoder or handler throws for a value, list access from
// the end, and string joining.
package unnamed;

import java.util.List;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    // No encoder or handler is registered for the value's type.
    public static RuntimeException create(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    public static RuntimeException createException(Object value) {
        return create(value);
    }

    public static RuntimeException forValue(Object value) {
        return create(value);
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }

    // The value is the error itself: a runtime exception or error goes out as it is, any other is wrapped.
    public static RuntimeException asThrowable(Object error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        if (error instanceof Throwable) {
            return new RuntimeException((Throwable) error);
        }
        return create(error);
    }

    public static RuntimeException wrap(Object error) {
        return asThrowable(error);
    }

    // The n-th element from the end (1 is the last one).
    @SuppressWarnings("unchecked")
    public static <T> T getFromEnd(int n, List list) {
        return (T) list.get(list.size() - n);
    }

    // The n-th element from the end, or null when the list is shorter.
    @SuppressWarnings("unchecked")
    public static <T> T getOrNull(int n, List list) {
        int index = list.size() - n;
        return index >= 0 && index < list.size() ? (T) list.get(index) : null;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    // Posts the flag as a RefreshEvent (as ExceptionFactory.postEvent does; its readers, the search screen and the
    // profile page, take RefreshEvent's type), on the app's bus or the library's.
    public static void report(int flag, EventBus bus) {
        bus.post(new RefreshEvent(flag));
    }

    // The same on the event hub (the default greenrobot bus).
    public static void report(int flag, EventHub hub) {
        hub.post(new RefreshEvent(flag));
    }

    public static void post(int flag, org.greenrobot.eventbus.EventBus bus) {
        bus.post(new RefreshEvent(flag));
    }
}
