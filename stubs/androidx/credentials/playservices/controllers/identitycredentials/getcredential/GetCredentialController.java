// Stand-in for the androidx.credentials Play services controller (GetCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.getcredential;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import unnamed.CredentialResult;
import unnamed.ResultCallback9;

public class GetCredentialController {

    // Hands the result to the callback on the executor unless the request was cancelled.
    public static Object $r8$lambda$GyDDE5ful1wYW65o8QGlZvX14Gk(CancellationSignal cancellationSignal, GetCredentialController controller, Executor executor, final ResultCallback9 callback, final CredentialResult result) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
        return null;
    }
}
