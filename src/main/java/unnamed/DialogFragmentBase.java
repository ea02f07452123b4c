package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.norvotix.languages.R;

/**
 * The profile's email registration form (tag "performance_register_fragment_tag", opened from
 * the register page by PerformanceClickHandler): an email (messageView, which YouProfileFragment
 * may fill in) and a password. The register card (SqliteSchemaHelper kind 6) submits the form and
 * stays disabled for a second; back closes the form (ClickDispatcher kind 28).
 */
public class DialogFragmentBase extends BaseFragment4 {
    public EditText messageView;
    public EditText passwordView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_email_register_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.email_register_email);
        passwordView = view.findViewById(R.id.email_register_password);
        CardView registerButton = view.findViewById(R.id.email_register_button);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SqliteSchemaHelper(DialogFragmentBase.this, registerButton, (byte) 6).onClick(v);
            }
        });
        view.findViewById(R.id.backButton).setOnClickListener(new ClickDispatcher(this, (byte) 28));
    }

    /** Submits the form: the host activity validates the fields and creates the local account. */
    public final void closeDialog() {
        if (getActivity() == null || messageView == null) {
            return;
        }
        AppUtils.hideKeyboard(getActivity(), messageView);
        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).signInWithEmailValidated(messageView.getText().toString().trim(), passwordView.getText().toString());
        }
    }
}
