// Stand-in for the androidx.credentials Play services controller (CreateDigitalCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import unnamed.CallbackFunction;

public class CreateDigitalCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
