// Stand-in for the surface processor node's state names, for its log lines.
package unnamed;

public final class StateNames {
    private StateNames() {
    }

    public static String describe(byte state) {
        switch (state) {
            case 0: return "NOT_STARTED";
            case 1: return "STARTED";
            case 2: return "CLOSING";
            case 3: return "CLOSED";
            default: return "UNKNOWN(" + state + ")";
        }
    }
}
