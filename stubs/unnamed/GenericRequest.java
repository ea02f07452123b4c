// Stand-in for Firebase Auth's link-with-credential request (renamed). The identity service is not reachable from
// this machine, so no reply arrives and the request fails.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class GenericRequest extends RequestTask {
    public final Object authCredential;

    public GenericRequest(Object authCredential) {
        super(2);
        this.authCredential = authCredential;
    }

    @Override
    public String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public void completeSignIn() {
        fail(new Status(17499, "No auth server: sign-in is kept on this machine"));
    }
}
