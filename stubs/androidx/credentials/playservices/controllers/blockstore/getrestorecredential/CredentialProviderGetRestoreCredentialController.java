// Stand-in for the androidx.credentials Play services controller (CredentialProviderGetRestoreCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.blockstore.getrestorecredential;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import unnamed.BundleParcelable2;
import unnamed.ResultCallback9;

public class CredentialProviderGetRestoreCredentialController {

    // Hands the restored data to the callback on the executor unless the request was cancelled.
    public static Object $r8$lambda$RzDSQNuMWPQN0LmT82FX7UtPaM8(CredentialProviderGetRestoreCredentialController controller, CancellationSignal cancellationSignal, Executor executor, final ResultCallback9 callback, final BundleParcelable2 data) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(data);
                }
            });
        }
        return null;
    }
}
