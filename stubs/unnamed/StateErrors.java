// Stand-in for the shrunk libraries' outlined "throw new IllegalStateException(...)" helpers (callers follow each
// call with an unreachable return).
package unnamed;

public class StateErrors {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void reportUnsupported(Object state, String message) {
        throw new UnsupportedOperationException(message + state);
    }
}
