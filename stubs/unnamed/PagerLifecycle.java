// Stand-in for the lifecycle library's Lifecycle under the name the pager adapters take (another name of the
// androidx LifecycleRegistry with nothing of its own; LifecycleRegistry extends it).
package unnamed;

public class PagerLifecycle extends androidx.lifecycle.LifecycleRegistry {
    public PagerLifecycle(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }
}
