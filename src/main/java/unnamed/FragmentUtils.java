/*
 * Reports fragment misuse: logFragmentReuse builds a ReuseViolation message and hands it to
 * logFragmentEvent, which touches the fragment only when logging level 3 is enabled.
 * findFragmentManager walks the parent chain but always returns FragmentPolicy.DEFAULT.
 */
package unnamed;

public abstract class FragmentUtils {
    public static final FragmentPolicy DEFAULT_MANAGER;

    static {
        DEFAULT_MANAGER = FragmentPolicy.DEFAULT;
    }

    public static FragmentPolicy findFragmentManager(BaseFragment3 fragment) {
        BaseFragment3 current;
        for(current = fragment; current != null; current = current.getParentFragment()) {
            if(current.isAdded()) {
                current.getParentFragmentManager().getClass();
            }
        }

        return FragmentUtils.DEFAULT_MANAGER;
    }

    public static void logFragmentEvent(FragmentViolation violation) {
        if(FragmentRegistry.isLoggingEnabled(3)) {
            violation.fragment.getClass();
        }
    }

    public static final void logFragmentReuse(BaseFragment3 fragment, String previousId) {
        fragment.getClass();
        previousId.getClass();
        // For example, a fragment that prints as F with previous ID "a1" yields "Attempting to
        // reuse fragment F with previous ID a1".
        FragmentUtils.logFragmentEvent(new ReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        FragmentUtils.findFragmentManager(fragment).getClass();
    }
}
