/*
 * Onboarding screen with a single ok button. onViewCreated attaches press feedback and a click
 * handler to the button; the first onStart sets every host control to state 3 with animation, and
 * onContentReady slides the screen in and applies the same states without it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public class OnboardingOkFragment extends OnboardingFragment2 {
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.onboarding_type3_screen_layout_31,
                container,
                false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag keeps the animated setup to the first onStart of this instance.
        if (!started) {
            started = true;
            applyButtonState(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View okButton = view.findViewById(R.id.ok_button);

        PressFeedbackListener okButtonListener = new PressFeedbackListener(okButton, true);
        okButtonListener.setClickHandler(new TaggedListener(this, (byte) 3));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        applyButtonState(false);
    }

    // Sets up the host's onboarding controls for this screen.
    public final void applyButtonState(boolean animate) {
        // With no host callback none of the controls change.
        if (callback == null) {
            return;
        }

        callback.setHeaderVisibility(3);
        callback.setIconVisibility(3);
        callback.setSpinnerVisibility(3);
        callback.setLoadingVisibility(3);
        callback.setSecondaryVisibility(3);
        callback.setCardVisibility(3);

        // animate is true only on the first-start path and false after the slide-in.
        callback.animateOnboardingIn(animate);
    }
}
