/*
 * Onboarding screen that collects an email and passes it to the hosting auth activity's
 * sendPasswordReset. The submit button is enabled and restyled only while the trimmed email text
 * is non-empty, and submitEmail applies the same rule. Loading runs in two steps: onStart calls
 * setLoading(true) once per instance, and onContentReady slides the screen in and calls
 * setLoading(false).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PasswordResetOnboardingFragment extends OnboardingFragment2
{
    public EditText emailEditText;
    public View registerButton;
    /**
     * Stays true for the life of the instance, so the loading setup and analytics in onStart run
     * on the first start only, not after returning from the background.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_30, container, false);
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        if (!started)
        {
            started = true;

            setLoading(true);

            // Analytics are skipped when the host is not a BaseAuthActivity; ensureAnalytics runs
            // before the analytics field is read.
            if(getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onb_type3_password_reset", null);
                Analytics.logEvent("screen_name", "screen_onb_type3_password_reset", FirebaseAnalytics.getInstance(activity), "screen_view");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        View backButton = view.findViewById(R.id.backButton);

        PressFeedbackListener feedbackListener = new PressFeedbackListener(backButton, true);
        feedbackListener.setReleaseHandler(new MultiActionHandler(this, (byte) 14));

        EmailTextWatcher emailTextWatcher = new EmailTextWatcher(this, view, (byte) 5);

        emailEditText = view.findViewById(R.id.register_email_edit_text);
        emailEditText.addTextChangedListener(emailTextWatcher);

        emailEditText.setOnEditorActionListener(new EditorActionListener(this, (byte) 12));

        registerButton = view.findViewById(R.id.register_button);

        // The label view is searched inside registerButton, not the whole layout.
        TextViewCustom header = registerButton.findViewById(R.id.on_boarding_footer_button_text);
        header.setText(R.string.n_on_s142);

        feedbackListener = new PressFeedbackListener(registerButton, true);
        feedbackListener.setReleaseHandler(new DayChangeListener(this, (byte) 15));

        // Runs after emailEditText is assigned, so the initial state reflects the field; an empty
        // field starts disabled.
        updateButtonState(view);
    }

    @Override
    public final void onContentReady() {
        slideIn();
        setLoading(false);
    }

    public final void updateButtonState(View rootView)
    {
        // Stays false when the field is missing; text of only spaces trims to empty and also
        // counts as disabled.
        boolean enabled = false;

        if (emailEditText != null)
        {
            String text = emailEditText.getText().toString().trim();
            enabled = text.length() > 0;
        }

        CardView button = rootView.findViewById(R.id.register_button);
        final View footerButton = rootView.findViewById(R.id.on_boarding_footer_button);
        TextView header = rootView.findViewById(R.id.on_boarding_footer_button_text);

        if (button != null)
        {
            // Colours need an attached activity, so a detached fragment leaves the button
            // unchanged; enabled gives 2dp elevation, disabled none.
            if (getActivity() != null)
            {
                footerButton.setEnabled(enabled);
                button.setCardElevation(enabled ? AppUtils.dpToPx(2.0f) : 0.0f);
                button.setCardBackgroundColor(getActivity().getColor(enabled ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
            }
        }

        if (header != null) {
            header.setTextColor(getActivity().getColor(enabled ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    public final void setLoading(boolean slideIn)
    {
        // Does nothing without a callback. The argument is only forwarded to animateOnboardingIn,
        // after the six visibility setters and the transition listener on the callback target are
        // set.
        if(callback != null)
        {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);
            ((OnBoardingFragment) callback.target).transitionListener = new TutorialHelper(this, (byte) 16);
            callback.animateOnboardingIn(slideIn);
        }
    }

    public final void submitEmail()
    {
        // Same non-empty rule as the button; no other check of the email format is made.
        if (getActivity() != null && emailEditText != null && emailEditText.getText().toString().trim().length() > 0) {
            AppUtils.hideKeyboard(getActivity(), emailEditText);
            // The keyboard is hidden first; the cast requires the host to be a BaseAuthActivity.
            String validEmail = emailEditText.getText().toString().trim();
            ((BaseAuthActivity)getActivity()).sendPasswordReset(validEmail);
        }
    }
}
