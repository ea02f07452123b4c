// Stand-in for a renamed Play services / Firebase internal (CredentialProviderBeginSignInController); only the members the code calls.
package unnamed;

public class CredentialProviderBeginSignInController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
