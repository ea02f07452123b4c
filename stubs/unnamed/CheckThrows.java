// Stand-in for the shrinker's outlined throw helpers (argument and state checks): each throws at once,
// except j, which only logs.
package unnamed;

public final class CheckThrows {
    private CheckThrows() {
    }

    // A bad argument, with its message.
    public static void s(String message) {
        throw new IllegalArgumentException(message);
    }

    // A bad argument, without a message.
    public static void r() {
        throw new IllegalArgumentException();
    }

    // A bad input that the caller answers itself: only logged.
    public static void j(String message) {
        android.util.Log.w("CheckThrows", message);
    }

    // A call the running platform cannot serve.
    public static void h(String message) {
        throw new UnsupportedOperationException(message);
    }
}
