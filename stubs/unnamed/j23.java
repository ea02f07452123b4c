// Stand-in for the support library fragment manager (another name of FragmentHost with nothing of its own).
package unnamed;

public class j23 extends FragmentHost {
    public j23(HostActivity activity, h13 parent) {
        super(activity, parent);
    }
}
