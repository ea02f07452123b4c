// Stand-in for the renamed library class Transition2, with the members that its callers use.
package unnamed;

public class Transition2 {
    /** Animators of this transition still running. */
    public int runningAnimators;

    // end(): one of its animators has ended.
    public void n() {
        if (runningAnimators > 0) {
            runningAnimators--;
        }
    }

    /** Listeners told of this transition's start, end and pauses. */
    public final java.util.ArrayList<SelectionListener> listeners = new java.util.ArrayList<>();

    public Transition2 addListener(SelectionListener listener) {
        listeners.add(listener);
        return this;
    }
}
