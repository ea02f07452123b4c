// Stand-in for the enum switch map of the CameraX instance's init state: the states are kept as their numbers
// (0 uninitialized, 1 initializing, 2 initialized, 3 failed and retrying, 4 failed, 5 shutdown), so the index is
// the number itself.
package unnamed;

public final class StateOrdinals {
    private StateOrdinals() {
    }

    public static int indexOf(int state) {
        return state;
    }
}
