// Stand-in for the support library fragment (another name of BaseFragment with nothing of its own).
package unnamed;

public class BaseFragment3 extends BaseFragment {
    public BaseFragment3() {
    }
}
