package unnamed;

import android.view.ViewGroup;

/**
 * Subclasses must supply onEnter and onExit; the attach and detach hooks may stay empty.
 */
public abstract class ViewTransition {
    public boolean attached;
    public boolean visible;

    /**
     * Called when a child is attached to the container; does nothing by default.
     * @param child child to be attached
     * @param parent parent container
     */
    public void onAttach(SeekParams child, ViewGroup parent) {
    }

    /**
     * Called when a child is detached from the container; does nothing by default.
     * @param parent parent container
     */
    public void onDetach(ViewGroup parent) {
    }

    public abstract void onExit(ViewGroup parent);

    public abstract void onEnter(ViewGroup parent);

    /**
     * @return whether this transition is an {@link AnimatorEffect}
     */
    public boolean isSpecial() {
        return this instanceof AnimatorEffect;
    }
}
