// Stand-in for the androidx.credentials Play services controller (CredentialProviderCreatePasswordController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import unnamed.CallbackFunction;

public class CredentialProviderCreatePasswordController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$DM2uT7CPAdg4UQqSfNuODAhystY(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
