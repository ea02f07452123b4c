// Stand-in for the androidx.credentials Play services controller (CredentialProviderGetRestoreCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.blockstore.getrestorecredential;

import unnamed.Completion;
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

    public static Object $r8$lambda$hHHRU_r8yQ6pC85WTLEcbfy_LJY(ResultCallback9 callback, Exception error) {
        callback.onError(error);
        return null;
    }

    public static Object $r8$lambda$vw_ntyNwI101GixVLVll1_GMkj4(ResultCallback9 callback, Completion completion) {
        callback.onResult(completion);
        return null;
    }

    // Hands the error to the callback on the executor unless the request was cancelled.
    public static Object $r8$lambda$tO6y8ElnBXVfZNoZjI_XJpiQLZI(CancellationSignal cancellationSignal, Executor executor, final ResultCallback9 callback, final Exception error) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        }
        return null;
    }
}
