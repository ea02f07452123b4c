// Stand-in for the fragment library's strict-mode violation: the fragment that broke a rule, and what it did.
package unnamed;

public class FragmentViolation extends RuntimeException {
    public final BaseFragment3 fragment;

    public FragmentViolation(BaseFragment3 fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
