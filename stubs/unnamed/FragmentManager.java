// Stand-in for the support library fragment manager (another name of j23 with nothing of its own).
package unnamed;

public class FragmentManager extends j23 {
    public FragmentManager(HostActivity activity, h13 parent) {
        super(activity, parent);
    }
}
