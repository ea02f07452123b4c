// Stand-in for a renamed Play services / Firebase internal (CredentialProviderGetSignInIntentController); only the members the code calls.
package unnamed;

public class CredentialProviderGetSignInIntentController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
