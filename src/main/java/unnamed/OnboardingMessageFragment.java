package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;

/**
 * An onboarding step that only says something: the bee tells the message (messageRes), the footer
 * button goes on to nextScreen (0: the onboarding is over and the splash screen goes on), and the
 * header icon goes back. The screens that OnBoardingFragment names but that carry nothing else are
 * this with their message and their next step.
 */
public class OnboardingMessageFragment extends OnboardingFragment2 implements TransitionListener2 {
    public final int messageRes;
    public final int nextScreen;
    public boolean started = false;

    public OnboardingMessageFragment(int messageRes, int nextScreen) {
        this.messageRes = messageRes;
        this.nextScreen = nextScreen;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_message_screen, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView message = view.findViewById(R.id.onboarding_message_text);
        message.setText(messageRes);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set up once; a return to this step is onContentReady's.
        if (!started) {
            started = true;
            configureScreen(true);
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureScreen(false);
    }

    public final void configureScreen(boolean animate) {
        if (callback == null) {
            return;
        }
        String message = getString(messageRes);
        callback.setIconVisibility(1);
        callback.resetIcon();
        callback.setSpinnerVisibility(3);
        callback.setLoadingVisibility(1);
        callback.showResultMessage(message, message);
        if (animate) {
            revealAfterDelay(message);
        }
        callback.setCardVisibility(1);
        callback.setHeaderVisibility(1);
        callback.setSecondaryVisibility(1);
        callback.setButtonText(getString(R.string.n_on_s6));
        callback.setButtonEnabled(true);
        ((OnBoardingFragment) callback.target).transitionListener = transitionListener();
        callback.animateOnboardingIn(animate);
    }

    // What the host's header icon and footer button tell; the step itself unless a screen has its own.
    public TransitionListener2 transitionListener() {
        return this;
    }

    @Override
    public void onHeaderIconClicked() {
        if (callback != null) {
            callback.hideContent();
        }
    }

    @Override
    public void onFooterButtonClicked() {
        if (nextScreen == 0) {
            if (getActivity() instanceof SplashActivity) {
                ((SplashActivity) getActivity()).navigateNext(true);
            }
            return;
        }
        if (callback != null) {
            callback.navigateBack(nextScreen);
        }
    }
}
