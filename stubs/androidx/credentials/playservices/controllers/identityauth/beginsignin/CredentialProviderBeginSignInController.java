// Stand-in for the androidx.credentials Play services controller (CredentialProviderBeginSignInController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import unnamed.CallbackFunction;

public class CredentialProviderBeginSignInController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
