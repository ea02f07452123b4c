/*
 * Password reset screen that inflates its layout, right-to-left for special courses, pre-fills the
 * email field from hiddenEmail, and wires the keyboard action, the back button and the reset
 * button. submitEmail trims the field text, hides the keyboard and passes the text to the host
 * activity. The host must be a BaseAuthActivity, or the cast fails.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

public class PasswordResetFragment extends BaseFragment4 {
    public EditText userName;
    public String hiddenEmail;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.performace_password_reset_layout, container, false);
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return view;
    }

    /**
     * Description: init all fragment's objects
     *
     * @param view           The view returned by the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} method.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userName = view.findViewById(R.id.password_reset_email);
        // hiddenEmail must be set before the view is created to pre-fill the field; a null or
        // empty value leaves the field blank.
        if (hiddenEmail != null && !hiddenEmail.isEmpty()) {
            userName.setText(hiddenEmail);
        }
        // The editor-action, click and release handlers each hold this fragment and are told apart
        // by a byte variant.
        userName.setOnEditorActionListener(new EditorActionListener(this, (byte) 6));

        View resetPassword = view.findViewById(R.id.password_reset);

        RelativeLayout backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new ClickDispatcher(this, (byte) 27));

        PressFeedbackListener press = new PressFeedbackListener(resetPassword, true);
        press.setReleaseHandler(new MultiListener(this, (byte) 29));

        TextView buttonTitle = view.findViewById(R.id.on_boarding_footer_button_text);
        buttonTitle.setText(R.string.password_reset_page_button);
    }

    public final void submitEmail() {
        // Does nothing when the fragment is detached, or before onViewCreated has set userName.
        if (getActivity() != null && userName != null) {
            // Surrounding whitespace is removed, so "  name " is sent as "name".
            String userNameText = userName.getText().toString().trim();
            if (getActivity() != null) {
                AppUtils.hideKeyboard(getActivity(), userName);
                ((BaseAuthActivity) getActivity()).sendPasswordReset(userNameText);
            }
        }
    }
}
