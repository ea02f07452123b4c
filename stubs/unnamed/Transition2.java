// Stand-in for the renamed library class Transition2, with the members that its callers use.
package unnamed;

public class Transition2 implements Cloneable {
    /** Animators of this transition still running. */
    public int runningAnimators;

    // end(): one of its animators has ended.
    public void n() {
        if (runningAnimators > 0) {
            runningAnimators--;
        }
    }

    // The listeners told of the transition's start, end and pauses (Transition.addListener / removeListener).
    public java.util.ArrayList<SelectionListener> listeners = new java.util.ArrayList<>();

    public Transition2 addListener(SelectionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition2 removeListener(SelectionListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** The views whose start and end values were captured, and whether this transition is paused on a root. */
    public java.util.ArrayList<android.view.View> startViews = new java.util.ArrayList<>();
    public java.util.ArrayList<android.view.View> endViews = new java.util.ArrayList<>();
    public boolean paused;

    @Override
    public Transition2 clone() {
        try {
            // A clone keeps the listeners and captures its own values.
            Transition2 copy = (Transition2) super.clone();
            copy.listeners = new java.util.ArrayList<>(listeners);
            copy.startViews = new java.util.ArrayList<>();
            copy.endViews = new java.util.ArrayList<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void pause(android.view.ViewGroup sceneRoot) {
        paused = true;
    }

    // Records the root's views as the start (start true) or end values of this transition.
    public void captureValues(android.view.ViewGroup sceneRoot, boolean start) {
        java.util.ArrayList<android.view.View> views = start ? startViews : endViews;
        views.clear();
        for (int i = 0; i < sceneRoot.getChildCount(); i++) {
            views.add(sceneRoot.getChildAt(i));
        }
    }
}
