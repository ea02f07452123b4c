// Stand-in for the support library fragment manager (another name of FragmentStack with nothing of its own).
package unnamed;

public class FragmentManagerRef extends FragmentStack {
    public FragmentManagerRef(HostActivity activity, HostFragment parent) {
        super(activity, parent);
    }
}
