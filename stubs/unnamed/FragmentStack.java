// Stand-in for the support library fragment manager (another name of FragmentManager with nothing of its own).
package unnamed;

public class FragmentStack extends FragmentManager {
    public FragmentStack(HostActivity activity, h13 parent) {
        super(activity, parent);
    }
}
