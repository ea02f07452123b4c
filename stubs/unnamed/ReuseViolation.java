// Stand-in for the fragment library's strict-mode violation of a fragment reused under a previous id.
package unnamed;

public final class ReuseViolation extends FragmentViolation {
    public ReuseViolation(BaseFragment3 fragment, String message) {
        super(fragment, message);
    }
}
