// Stand-in for the support library fragment manager (another name of ScreenManager with nothing of its own).
package unnamed;

public class FragmentHost extends ScreenManager {
    public FragmentHost(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
