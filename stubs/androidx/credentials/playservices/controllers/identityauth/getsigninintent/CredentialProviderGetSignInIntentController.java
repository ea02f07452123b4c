// Stand-in for the androidx.credentials Play services controller (CredentialProviderGetSignInIntentController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import unnamed.CallbackFunction;

public class CredentialProviderGetSignInIntentController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
