// Stand-in for the support library fragment manager (another name of FragmentManagerRef with nothing of its own).
package unnamed;

public class SupportFragmentManager extends FragmentManagerRef {
    public SupportFragmentManager(HostActivity activity, h13 parent) {
        super(activity, parent);
    }
}
