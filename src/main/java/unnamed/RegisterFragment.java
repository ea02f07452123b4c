/*
 * Shows an account registration screen with e-mail, name and password fields, a terms and privacy
 * text with links, and a register button that is enabled only when all three fields hold non-blank
 * text. Submitting hands the trimmed e-mail and the password to the hosting auth activity. The
 * outcome arrives later as an event-bus message that either stores the user's details or records
 * that the e-mail is in use, and then asks the host callback to navigate. The fragment registers
 * for those messages in onResume, unregisters in onStop, and shows the onboarding sheet only on
 * the first start.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.norvotix.widgets.textview.TextViewCustom;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RegisterFragment extends OnboardingFragment2 {

    public TextView headerText;
    public View registerButton;

    public ExpandableRelativeLayout expandableLayout;

    public EditText emailField;
    public EditText nameField;
    public EditText passwordField;

    /**
     * Set by the first onStart, so the sheet animation and the register-account log run once per
     * fragment instance rather than on every return to the foreground.
     */
    public boolean started = false;
    public boolean formLocked = false;
    public boolean submitting = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_22, container, false);
    }

    /**
     * Delivered on the main thread. Only types 2 and 7 are handled; any other type, or a null
     * event, does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null && event.type == 2) {
            if (getActivity() instanceof BaseAuthActivity)
                ((BaseAuthActivity) getActivity()).logRegisteredNewAccount();

            // The mail and nickname are read from the fields when the event arrives, trimmed the
            // same way submitRegistration trims the e-mail.
            AppPreferences.setUserMail(getActivity(), emailField.getText().toString().trim());
            AppPreferences.setUserNickName(getActivity(), nameField.getText().toString().trim());

            callback.navigateBack(23);
        }

        if (event != null && event.type == 7) {
            // Remember the e-mail that is already in use before moving on.
            String email = event.value;
            // Both the preferences and the editor are null-checked. If either is missing, the
            // e-mail is not saved but navigation still happens.
            SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
            if (preferences != null) {
                SharedPreferences.Editor myEdit = preferences.edit();
                if (myEdit != null) {
                    myEdit.putString("pref_onboarding_email_in_use", email);
                    myEdit.apply();
                }
            }
            if (callback != null)
                callback.navigateBack(30);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The isRegistered check stops a second registration when onResume runs again without an
        // onStop in between, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            started = true;

            setSheetVisible(true);

            if (getActivity() instanceof BaseAuthActivity)
                ((BaseAuthActivity) getActivity()).logRegisterAccount();
        }
    }

    /**
     * Slides the content in, then runs the sheet sequence with visible set to false, the
     * counterpart of the true call made on first start.
     */
    @Override
    public final void onContentReady() {
        slideIn();
        setSheetVisible(false);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Paired with the registration in onResume, this means no registration outcome is handled
        // while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerText = view.findViewById(R.id.on_boarding_header_text_1);

        PressFeedbackListener backListener = new PressFeedbackListener(view.findViewById(R.id.backButton), true);
        // The back press navigates with the shared onboarding timeout value from Constants.
        backListener.setClickHandler(v -> callback.navigateBack(Constants.onboardingTimeoutValue));

        expandableLayout = view.findViewById(R.id.register_top_expandable);

        TextView textViewWithLink = view.findViewById(R.id.terms_policy_login_text);
        // The anchor labels are swapped for localized strings. "&amp;" is passed as an argument so
        // that Html.fromHtml renders it as "&".
        String TERMS_POLICY_TEXT = getString(R.string.terms_and_policy_text,
                "<a href=\"https://www.lingo.example/termsapp/\">Terms</a>".replace("Terms", getString(R.string.n_on_s124)),
                "<a href=\"https://www.lingo.example/privacyapp/\">Privacy Policy.</a>".replace("Privacy Policy.", getString(R.string.n_on_s125)),
                "&amp;");

        // Legacy mode turns the anchors into link spans. The LinkMovementMethod set next is what
        // makes taps on them follow the links.
        Spanned htmlText = Html.fromHtml(TERMS_POLICY_TEXT, Html.FROM_HTML_MODE_LEGACY);

        textViewWithLink.setMovementMethod(LinkMovementMethod.getInstance());
        textViewWithLink.setLinkTextColor(ColorUtils2.getColor(getActivity(), R.color.hands_free_highlight_color));
        textViewWithLink.setText(htmlText);

        //für die textwatcher in den EditTexts
        FormTextWatcher loginTextWatcher = new FormTextWatcher(this, view, (byte) 3);

        // One watcher instance is attached to all three fields.
        emailField = view.findViewById(R.id.register_email_edit_text);
        nameField = view.findViewById(R.id.register_name_edit_text);
        passwordField = view.findViewById(R.id.register_password_edit_text);

        emailField.addTextChangedListener(loginTextWatcher);
        nameField.addTextChangedListener(loginTextWatcher);
        passwordField.addTextChangedListener(loginTextWatcher);

        // Masks the typed password characters.
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());

        passwordField.setOnEditorActionListener(new EditorActionListener(this, (byte) 10));

        passwordField.setOnTouchListener(new TouchListener(this, (byte) 5));

        registerButton = view.findViewById(R.id.register_button);
        TextViewCustom buttonText = registerButton.findViewById(R.id.on_boarding_footer_button_text);
        buttonText.setText(R.string.n_on_s138);

        // Registration starts when the press is released, and the handler returns false.
        new PressFeedbackListener(registerButton, true).setReleaseHandler(v -> { submitRegistration(); return false; });

        // Sets the button's initial look from whatever text the fields already hold, before any
        // typing.
        updateButtonState(view);

        if (getActivity() != null) {
            View contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView != null) {
                // Layout changes of the activity's whole content view are reported to a listener
                // bound to this fragment and that view.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this, contentView, (byte) 1));
            }
        }
    }

    /**
     * Does nothing without a host callback. Otherwise it sets six host elements to visibility code
     * 3, installs a transition listener on the host's target fragment, and then starts the
     * onboarding animation with the given flag.
     */
    public final void setSheetVisible(boolean visible) {
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);

            ViewActionHandler2 navigator = callback;
            ViewActionHandler handler = new ViewActionHandler(this, (byte) 11);
            ((OnBoardingFragment) navigator.target).transitionListener = handler;
            navigator.animateOnboardingIn(visible);
        }
    }

    public final boolean isFormValid() {
        if ((emailField != null && emailField.getText().toString().trim().length() > 0)
                && (passwordField != null && passwordField.getText().toString().trim().length() > 0)
                && (nameField != null && nameField.getText().toString().trim().length() > 0)) {
            return true;
        } else
            return false;
    }

    /**
     * When enabled, the button gets a 2 dp elevation and the normal colors; when disabled, zero
     * elevation and the disabled colors. The card changes only when both the card and the activity
     * exist.
     */
    public final void updateButtonState(View v) {
        boolean loginEnabled = isFormValid();
        CardView cardButton = v.findViewById(R.id.register_button);

        View buttonLayout = v.findViewById(R.id.on_boarding_footer_button);
        TextView buttonText = v.findViewById(R.id.on_boarding_footer_button_text);

        if (cardButton != null && getActivity() != null) {
            buttonLayout.setEnabled(loginEnabled);
            cardButton.setCardElevation(loginEnabled ? AppUtils.dpToPx(2f) : 0.0f);
            cardButton.setCardBackgroundColor(getActivity().getColor((loginEnabled) ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
        }

        if (buttonText != null) {
            buttonText.setTextColor(getActivity().getColor((loginEnabled) ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    /**
     * Does nothing when the fragment is detached or the form is invalid. The keyboard is hidden
     * first. The e-mail is trimmed but the password is sent exactly as typed, so leading or
     * trailing spaces stay part of it.
     */
    public final void submitRegistration() {
        if ((getActivity() != null) && isFormValid()) {
            AppUtils.hideKeyboard(getActivity(), emailField);
            String email = emailField.getText().toString().trim();
            String password = passwordField.getText().toString();
            ((BaseAuthActivity) getActivity()).signInWithEmailValidated(email, password);
        }
    }

}
