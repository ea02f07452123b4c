// Stand-in for the support library fragment manager (another name of FragmentHost with nothing of its own).
package unnamed;

public class FragmentManager extends FragmentHost {
    public FragmentManager(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
