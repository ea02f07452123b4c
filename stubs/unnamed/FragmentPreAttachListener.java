// Stand-in for the fragment library's pre-attach listener (Fragment.OnPreAttachedListener): run before a fragment
// attaches, e.g. to restore its saved state registry.
package unnamed;

public abstract class FragmentPreAttachListener {
    public abstract void restoreSavedState();
}
