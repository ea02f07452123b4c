// Stand-in for the support library fragment (another name of BaseFragment3 with nothing of its own).
package unnamed;

public class AppFragment extends BaseFragment3 {
    public AppFragment() {
    }
}
