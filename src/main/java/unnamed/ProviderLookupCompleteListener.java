/*
 * Turns a finished provider lookup into the "email already in use" dialog, hiding the activity's
 * progress first. onComplete reads "provider" from the task's result when the result is a Map, and
 * otherwise uses the result itself. providerName maps that text, by substring, to a localized
 * provider name, which is appended to the message on its own line.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvotix.languages.R;

import java.util.Map;

/**
 * Kind 1: the answer of the "EMAIL_get_provider" lookup that BaseAuthActivity makes when an email
 * is already in use: tells the user which sign-in provider the email's account uses. A failed
 * lookup is left to ProviderLookupFailureListener.
 */
public final class ProviderLookupCompleteListener implements OnCompleteListener {
    public final BaseAuthActivity owner;
    public final String email;
    public final byte kind;

    public ProviderLookupCompleteListener(BaseAuthActivity owner, String email, byte kind) {
        this.owner = owner;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The progress is hidden before the success check, so an unsuccessful task still clears it
        // and then shows nothing.
        owner.hideProgress();
        if (!task.isSuccessful()) {
            return;
        }
        Object data = task.getResult();
        // For example, a result of {provider: "google.com"} gives "google.com", while a plain
        // string result is used as it is.
        Object provider = data instanceof Map ? ((Map) data).get("provider") : data;
        String title = owner.getString(R.string.email_already_in_use_title);
        String message = owner.getString(R.string.email_already_in_use_message);
        // A null provider becomes the empty string, which matches no name, so the message then has
        // no provider line.
        String providerName = providerName(provider == null ? "" : provider.toString());
        if (providerName != null) {
            message = message + "\n" + providerName;
        }
        owner.showErrorDialog(title, message);
    }

    /**
     * The checks run in order and the first match wins, so "google-github" yields Google; the
     * matching is case-sensitive, so "Google" matches nothing.
     */
    private String providerName(String provider) {
        if (provider.contains("google")) {
            return owner.getString(R.string.sign_in_provider_google);
        }
        if (provider.contains("facebook")) {
            return owner.getString(R.string.sign_in_provider_facebook);
        }
        if (provider.contains("apple")) {
            return owner.getString(R.string.sign_in_provider_apple);
        }
        if (provider.contains("microsoft")) {
            return owner.getString(R.string.sign_in_provider_microsoft);
        }
        if (provider.contains("twitter")) {
            return owner.getString(R.string.sign_in_provider_twitter);
        }
        if (provider.contains("github")) {
            return owner.getString(R.string.sign_in_provider_github);
        }
        return null;
    }
}
