// Stand-in for the activity library's back gesture callbacks (OnBackPressedDispatcher's back-started (kind 0) and
// back-progressed (kind 1) handlers, shrunk): the dispatcher they report to.
package unnamed;

public final class BackProgressCallback {
    public final Object owner;
    public final byte kind;

    public BackProgressCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
