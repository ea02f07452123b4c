// Stand-in for a renamed library internal (StateErrors); only the members the code calls.
package unnamed;

public class StateErrors {
    public static void raise(String a0) {
    }
    public static void reportUnsupported(ConnectivityState a0, String a1) {
    }
    public static void fail(String a0) {
    }
}
