// Stand-in for a renamed Play services / Firebase internal (CreatePublicKeyCredentialController); only the members the code calls.
package unnamed;

public class CreatePublicKeyCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
}
