// Stand-in for a renamed library callback (ViewActionHandler's setEnabled reads it): it holds the fragment whose
// context a shared value is attached to.
package unnamed;

public class PracticeCallback {
    public BaseFragment3 fragment;

    public PracticeCallback(BaseFragment3 fragment) {
        this.fragment = fragment;
    }
}
