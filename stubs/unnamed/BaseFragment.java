// Stand-in for the support library fragment (another name of HostFragment with nothing of its own).
package unnamed;

public class BaseFragment extends HostFragment {
    public BaseFragment() {
    }
}
