/*
 * Email-and-password sign-in screen of the onboarding flow. onViewCreated wires the fields and
 * buttons, prefills a stored email and adds a layout listener, and updateButtonState styles the
 * sign-in button by isFormValid. attemptSignIn passes the credentials to the hosting
 * BaseAuthActivity. RefreshEvent messages from the MessageBus arrive only between onResume and
 * onStop. setSheetHidden and onContentReady drive the surrounding onboarding sheet through
 * callback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnboardingSignInFragment3 extends OnboardingFragment2 {
    public EditText emailField;
    public View registerButton;
    public EditText passwordField;
    /**
     * The first onStart sets this flag, so the sheet setup and screen analytics run once per
     * fragment instance, not on each return to the foreground.
     */
    public boolean started = false;
    public ExpandableRelativeLayout expandableLayout;

    public boolean keyboardVisible = false;
    public boolean wasStopped = false;
    private View layoutRootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_29, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only type 2 acts: it saves the trimmed email, then asks the host, cast to
        // SplashActivity, to navigate on. Null and other types are ignored.
        if (event != null) {
            if (event.type == 2) {
                AppPreferences.setUserMail(getActivity(), this.emailField.getText().toString().trim());
                if (getActivity() != null) ((SplashActivity) getActivity()).navigateNext(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception. onStop unregisters again.
        if (!MessageBus.getInstance().isRegistered(this)) MessageBus.getInstance().register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            this.setSheetHidden(true);
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                // The screen is logged twice: as a custom event through the activity's analytics
                // object after ensureAnalytics, and as a screen_view through FirebaseAnalytics.
                activity.analytics.logEvent("onb_type3_sign_in_email_account", null);

                Analytics.logEvent("screen_name", "screen_onb_type3_sign_in_email_account", FirebaseAnalytics.getInstance(activity), "screen_view");
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View backButton = view.findViewById(R.id.backButton);
        new PressFeedbackListener(backButton, true).setReleaseHandler(new ViewActionHandler2(this, (byte) 18));

        this.expandableLayout = view.findViewById(R.id.register_top_expandable);

        // A single watcher instance serves both the email and password fields.
        FieldWatcher listener = new FieldWatcher(this, view, (byte) 4);

        this.emailField = view.findViewById(R.id.register_email_edit_text);
        SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
        String onboardingEmail = "";
        if (preferences != null) onboardingEmail = preferences.getString("pref_onboarding_email_in_use", "");
        // The stored email is set before the watcher is attached, so the prefill does not trigger
        // it, and the explicit updateButtonState call below shows it instead. Null preferences or
        // an empty value leave the field blank.
        if (!onboardingEmail.isEmpty()) this.emailField.setText(onboardingEmail);

        this.passwordField = view.findViewById(R.id.register_password_edit_text);

        this.emailField.addTextChangedListener(listener);
        this.passwordField.addTextChangedListener(listener);

        this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());

        this.passwordField.setOnEditorActionListener(new EditorActionListener(this, (byte) 11));
        this.passwordField.setOnTouchListener(new TouchListener(this, (byte) 7));

        this.registerButton = view.findViewById(R.id.register_button);
        TextViewCustom customTextView = this.registerButton.findViewById(R.id.on_boarding_footer_button_text);
        customTextView.setText(R.string.sign_in_button_text);

        new PressFeedbackListener(this.registerButton, true).setReleaseHandler(new ActionHandler4(this, (byte) 16));

        this.updateButtonState(view);

        final View forgotButton = view.findViewById(R.id.forgot_password_button);
        new PressFeedbackListener(forgotButton, true).setReleaseHandler(new TaggedListener(this, (byte) 2));

        if (getActivity() != null) {
            final View activityRootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            if (activityRootView != null) {
                this.layoutRootView = activityRootView;
                // The content root and listener are kept in fields so onDestroyView can remove
                // this exact listener from the same observer. Otherwise it would stay on the
                // activity window after the view is gone.
                this.layoutListener = new LayoutWatcher(this, activityRootView, (byte) 2);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removal happens before super.onDestroyView. Both fields are cleared so the next view
        // starts with a fresh pair.
        if (this.layoutRootView != null && this.layoutListener != null) this.layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.layoutRootView = null;
        this.layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public final void onContentReady() {
        this.slideIn();
        this.setSheetHidden(false);
    }

    /**
     * Both fields must exist and be non-blank after trimming, so an email of only spaces fails
     * with any password.
     */
    public final boolean isFormValid() {
        if (this.emailField != null && this.emailField.getText().toString().trim().length() > 0 && this.passwordField != null && this.passwordField.getText().toString().trim().length() > 0) return true;
        return false;
    }

    /**
     * Views are looked up under the given view, so callers pass the fragment root. A valid form
     * enables the footer, gives 2 dp elevation and uses the enabled colours. An invalid one
     * disables it and drops elevation. Card styling is skipped without a card or activity.
     */
    public final void updateButtonState(View view) {
        boolean isValid = isFormValid();
        CardView buttonCardView = view.findViewById(R.id.register_button);
        View footerView = view.findViewById(R.id.on_boarding_footer_button);
        TextView textView = view.findViewById(R.id.on_boarding_footer_button_text);
        if (buttonCardView != null && this.getActivity() != null) {
            footerView.setEnabled(isValid);
            buttonCardView.setCardElevation(isValid ? Global.dpToPx((float) 2) : 0);
            buttonCardView.setCardBackgroundColor(getActivity().getColor(isValid ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
        }
        if (textView != null) textView.setTextColor(getActivity().getColor(isValid ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
    }

    /**
     * Does nothing without callback. Sets six parts to visibility value 3, installs a Counter as
     * the onboarding fragment's transition listener, then animates. isHidden reaches only the
     * animation call.
     */
    public final void setSheetHidden(boolean isHidden) {
        if (this.callback != null) {
            this.callback.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(3);
            this.callback.setCardVisibility(3);
            ((OnBoardingFragment) this.callback.target).transitionListener = new Counter(this, (byte) 13);
            this.callback.animateOnboardingIn(isHidden);
        }
    }

    /**
     * Does nothing when detached or invalid. The email is trimmed, but the password is sent as
     * typed, so its surrounding spaces are kept even though isFormValid trimmed them for its
     * check.
     */
    public final void attemptSignIn() {
        if (this.getActivity() != null && this.isFormValid()) {
            Global.hideKeyboard(getActivity(), this.emailField);
            ((BaseAuthActivity) this.getActivity()).signInWithEmailAndPassword(1, this.emailField.getText().toString().trim(), this.passwordField.getText().toString());
        }
    }
}
