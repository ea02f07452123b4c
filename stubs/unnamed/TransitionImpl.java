// Stand-in for the fragment library's transition implementation (FragmentTransitionImpl, renamed) as a fragment's
// transitions are checked against it: whether it handles a given transition object.
package unnamed;

public abstract class TransitionImpl {
    public abstract boolean canHandle(Object transition);
}
