// Stand-in for the androidx.credentials Play services controller (CreatePublicKeyCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential;

import unnamed.CallbackFunction;

public class CreatePublicKeyCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
