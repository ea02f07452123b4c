// Stand-in for the fragment library's framework transition implementation (FragmentTransitionCompat21) under the
// name the shrinker gave it: it handles the platform's android.transition.Transition objects.
package unnamed;

public class FileOpenPlaceholderActivity extends TransitionImpl {
    @Override
    public boolean canHandle(Object transition) {
        return transition instanceof android.transition.Transition;
    }
}
