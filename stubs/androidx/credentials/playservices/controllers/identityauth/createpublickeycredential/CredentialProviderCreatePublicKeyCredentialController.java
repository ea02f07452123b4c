// Stand-in for the androidx.credentials Play services controller (CredentialProviderCreatePublicKeyCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import unnamed.CallbackFunction;

public class CredentialProviderCreatePublicKeyCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$99zoIljkziZQzqdKcgsI2u3UXZA(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
