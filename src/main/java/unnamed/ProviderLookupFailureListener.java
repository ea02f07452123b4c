package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.norvotix.languages.R;

/**
 * Kind 0: the "EMAIL_get_provider" lookup failed; the user still learns that the email is in use
 * by another account.
 */
public final class ProviderLookupFailureListener implements OnFailureListener {
    public final BaseAuthActivity owner;
    public final String email;
    public final byte kind;

    public ProviderLookupFailureListener(BaseAuthActivity owner, String email, byte kind) {
        this.owner = owner;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        owner.showErrorDialog(owner.getString(R.string.email_already_in_use_title), owner.getString(R.string.email_already_in_use_message_2));
    }
}
