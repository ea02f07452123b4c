// Stand-in for the support library fragment manager (another name of FragmentManagerRef with nothing of its own).
package unnamed;

public class AppFragmentManager extends FragmentManagerRef {
    public AppFragmentManager(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
