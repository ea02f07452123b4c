package unnamed;

/** Base of the consent screens: whether it shows as an onboarding step, and who hears its outcome. */
public class ScreenConfig extends BaseFragment3 {
    /** True in onboarding (with the onboarding header); the settings copy turns it off. */
    public boolean isOnBoarding = true;
    /** Holds (as delegate) the listener told when the user has answered. */
    public ChallengeWords config;
    public ListenerHolder listenerHolder;

    /** Tells the screen's listener that the consent answer is stored. */
    public final void notifyAnswered(android.view.View view) {
        Object listener = config != null ? config.delegate : listenerHolder != null ? listenerHolder.listener : null;
        if (listener instanceof ListenerHolder) {
            ((ListenerHolder) listener).onDismiss(view);
        } else if (listener instanceof ConsentCallback) {
            ((ConsentCallback) listener).refresh();
        } else if (listener instanceof OnOptionClickListener) {
            ((OnOptionClickListener) listener).onOptionClick(view);
        }
    }
}
