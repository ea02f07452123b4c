// Stand-in for the fragment library's two transition implementations (renamed): the framework one, and the AndroidX
// one that handles androidx.transition.Transition objects.
package unnamed;

public final class TransitionProviders {
    private TransitionProviders() {
    }

    public static final FileOpenPlaceholderActivity framework = new FileOpenPlaceholderActivity();

    public static final TransitionImpl support = new TransitionImpl() {
        @Override
        public boolean canHandle(Object transition) {
            return transition instanceof androidx.transition.Transition;
        }
    };
}
