// Stand-in for the support library fragment manager (another name of AppFragmentManager with nothing of its own).
package unnamed;

public class FragmentRegistry extends AppFragmentManager {
    public FragmentRegistry(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
