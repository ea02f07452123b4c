// Stand-in for the support library fragment manager (another name of FragmentRegistry with nothing of its own).
package unnamed;

public class FragmentManager2 extends FragmentRegistry {
    public FragmentManager2(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
