// Stand-in for the support library fragment manager (another name of SupportFragmentManager with nothing of its own).
package unnamed;

public class FragmentStack extends SupportFragmentManager {
    public FragmentStack(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
