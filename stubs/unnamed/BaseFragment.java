// Stand-in for the support library fragment (another name of h13 with nothing of its own).
package unnamed;

public class BaseFragment extends h13 {
    public BaseFragment() {
    }
}
