// Stand-in for the androidx.credentials Play services controller (CreatePasswordCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import unnamed.CallbackFunction;

public class CreatePasswordCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$mA34QPzQkqAxxlL7Ec_C_PwO0jA(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
