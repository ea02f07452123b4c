// Stand-in for the support library fragment manager (another name of FragmentManager2 with nothing of its own).
package unnamed;

public class ScreenManager extends FragmentManager2 {
    public ScreenManager(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
