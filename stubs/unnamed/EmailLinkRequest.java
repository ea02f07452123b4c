// Stand-in for Firebase Auth's email-link sign-in request (renamed). The identity service is not reachable from this
// machine, so no reply arrives and the request fails.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class EmailLinkRequest extends RequestTask {
    public final EmailCredential emailCredential;
    public final String argument;

    public EmailLinkRequest(EmailCredential emailCredential, String argument) {
        super(2);
        this.emailCredential = emailCredential;
        this.argument = argument;
    }

    @Override
    public String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public void completeSignIn() {
        fail(new Status(17499, "No auth server: sign-in is kept on this machine"));
    }
}
