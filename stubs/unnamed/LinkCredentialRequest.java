// Stand-in for Firebase Auth's link-with-email (kind 2) or phone (kind 1) credential request (renamed). The identity
// service is not reachable from this machine, so no reply arrives and the request fails.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class LinkCredentialRequest extends RequestTask {
    public final Object authCredential;

    public LinkCredentialRequest(Object authCredential, byte kind) {
        super(kind);
        this.authCredential = authCredential;
    }

    @Override
    public String getOperationName() {
        return kind == 1 ? "linkPhoneAuthCredential" : "linkEmailAuthCredential";
    }

    @Override
    public void completeSignIn() {
        fail(new Status(17499, "No auth server: sign-in is kept on this machine"));
    }
}
