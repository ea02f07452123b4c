/*
 * Continues email verification once an earlier task finishes. On success it queues a verification
 * request built from the task result; on failure it logs the promo code and the verified and
 * resend flags to the crash reporter, hides progress and shows an error dialog.
 */
package unnamed;

import android.content.Context;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public final class EmailVerificationListener implements OnCompleteListener {
    public final BaseAuthActivity activity;
    public final WeakReference contextRef;
    public final boolean fromResend;
    public final String emailAddress;
    public final String promoCode;
    public final boolean verified;

    public EmailVerificationListener(BaseAuthActivity baseauthactivity, WeakReference weakReference, boolean flag, String email, String promo, boolean verified) {
        this.activity = baseauthactivity;
        this.contextRef = weakReference;
        this.fromResend = flag;
        this.emailAddress = email;
        this.promoCode = promo;
        this.verified = verified;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The completed task goes into the request along with two response handlers built
            // around this listener.
            EmailVerifyRequest postRequest = new EmailVerifyRequest(this, new ChallengeWords(this, (byte) 6), new ListenerHolder(this, (byte) 6), task);
            // The context is held weakly; if it has been collected, the request is dropped and
            // nothing is shown.
            if (this.contextRef.get() != null) {
                RequestQueue requestQueue = RequestQueues.getInstance((Context) this.contextRef.get());
                // The retry policy is set before queuing, so it governs this request from its
                // first send.
                postRequest.retryPolicy = new RequestRetryPolicy(0);
                requestQueue.add(postRequest);
                return;
            }
            return;
        }

        // The log line joins promo code, verified flag and resend flag with dashes, e.g. promo
        // "ABC", verified true and not a resend give "verifyEmail-fail:ABC-true-false".
        CrashReporter.getInstance().log("verifyEmail-fail:" + this.promoCode + "-" + this.verified + "-" + this.fromResend);
        this.activity.hideProgress();
        AppUtils.showWrongDialog((Context) this.contextRef.get(), this.activity.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }
}
