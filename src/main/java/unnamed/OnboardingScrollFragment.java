/*
 * Shows a scrollable onboarding screen with an OK button. View setup attaches a scroll hint and
 * click feedback. The onboarding callback is told which controls to hide before the screen
 * animates in. onStart runs the entrance and the paywall logging once per instance, and
 * onContentReady repeats the entrance with the other flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.languages.R;

public class OnboardingScrollFragment extends OnboardingFragment2 {
    /**
     * Set on the first onStart so later restarts skip both the entrance and the paywall log.
     */
    public boolean started = false;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_34, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View line = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);

        // A layout that lacks either view gets no hint line and no scroll listener.
        if (line != null && scrollView != null) {
            line.setVisibility(View.VISIBLE);
            scrollView.setOnScrollChangeListener(new ScrollHintListener(scrollView, line, (byte)1));
        }

        PressFeedbackListener pressFeedbackListener = new PressFeedbackListener(view.findViewById(R.id.ok_button), true);
        pressFeedbackListener.setClickHandler(new TaggedListener(this, (byte)4));
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            started = true;
            updateNavigation(true);

            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).logOnboardingPaywall();
            }
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        updateNavigation(false);
    }

    /**
     * Does nothing while callback is null. Otherwise it sets six visibilities to 3 and then passes
     * the flag to animateOnboardingIn.
     */
    public final void updateNavigation(boolean will) {
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);
            callback.animateOnboardingIn(will);
        }
    }
}
