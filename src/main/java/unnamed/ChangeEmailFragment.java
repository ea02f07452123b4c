/*
 * Shows a single address field, filled in with the signed-in user's current address when there is
 * one, and wires the send button and the back button. updateEmail trims the text, hides the
 * keyboard and checks the address format before asking FirebaseAuth to change it. Its completion
 * handler runs only while the page is still attached: on success it shows a confirmation and runs
 * DispatchTask4 kind 15; on failure it hands the error text to the host BaseAuthActivity.
 */
package unnamed;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.languages.R;

/**
 * The profile's change-email page (tag "performance_change_email_fragment_tag", opened by
 * YouProfileFragment): the new address goes to the signed-in local account. Back closes the page
 * (ActionDispatcher4's default kind), the button sends the field (ClickDispatcher kind 26).
 */
public class ChangeEmailFragment extends BaseFragment4 {
    /**
     * Set in onViewCreated; updateEmail uses it to hide the keyboard.
     */
    public EditText emailInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the password reset layout: its email field and reset button serve as the address
        // field and the send button.
        return inflater.inflate(R.layout.performace_password_reset_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailInput = view.findViewById(R.id.password_reset_email);
        // With no user, or no info, the field stays empty.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().info != null) {
            emailInput.setText(FirebaseAuth.getInstance().getCurrentUser().info.email);
        }
        view.findViewById(R.id.password_reset).setOnClickListener(new ClickDispatcher(this, (byte) 26));
        // The feedback sits on the back button itself, and the close runs on release, not on
        // press.
        new PressFeedbackListener(view.findViewById(R.id.backButton), true).setReleaseHandler(new ActionDispatcher4(this, (byte) 0));
        TextView buttonTitle = view.findViewById(R.id.on_boarding_footer_button_text);
        buttonTitle.setText(R.string.change_email_button);
    }

    /** Checks the address, then moves the local account to it; the page closes once it is done. */
    public final void updateEmail(final String email) {
        // With no activity there is nothing to hide the keyboard from or to show dialogs on, so no
        // work is done.
        if (getActivity() == null) {
            return;
        }
        final String newEmail = email.trim();
        AppUtils.hideKeyboard(getActivity(), emailInput);
        // A malformed address only shows the dialog; no request is made.
        if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            new InfoDialog().show(getActivity(), getString(R.string.wrong_email_title), getString(R.string.wrong_email_message));
            return;
        }
        FirebaseAuth.getInstance().updateEmail(newEmail).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                // The request can finish after the page has gone; its answer is then dropped.
                if (getActivity() == null) {
                    return;
                }
                if (task.isSuccessful()) {
                    new InfoDialog().show(getActivity(), getString(R.string.change_email_done_title), getString(R.string.change_email_done_message));
                    // The confirmation dialog is shown first, then task kind 15 runs at once on
                    // the callback's thread.
                    new DispatchTask4(ChangeEmailFragment.this, (byte) 15).run();
                } else if (getActivity() instanceof BaseAuthActivity) {
                    // A failure with no exception passes a null message; hosts that are not a
                    // BaseAuthActivity show nothing.
                    Exception e = task.getException();
                    ((BaseAuthActivity) getActivity()).handleAuthErrorMessage(e == null ? null : e.getMessage(), newEmail, null);
                }
            }
        });
    }
}
