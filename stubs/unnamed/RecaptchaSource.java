// Stand-in for Firebase Auth's reCAPTCHA Enterprise helper. There is no reCAPTCHA service here, so a token
// request fails.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public class RecaptchaSource {
    public Task<String> refreshRecaptchaToken(String tenantId, boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new AuthException("ERROR_RECAPTCHA_NOT_ENABLED",
                "reCAPTCHA Enterprise is not available" + (tenantId != null ? " for tenant " + tenantId : "")));
    }
}
