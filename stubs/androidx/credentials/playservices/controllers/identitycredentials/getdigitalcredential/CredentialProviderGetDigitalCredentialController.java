// Stand-in for the androidx.credentials Play services controller (CredentialProviderGetDigitalCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import unnamed.ConfigException2;
import unnamed.CredentialResult;
import unnamed.ResultCallback9;

public class CredentialProviderGetDigitalCredentialController {
    // The executor and result callback of the request in progress.
    public Executor executor;
    public ResultCallback9 callback;

    // Hands the result to the callback on the controller's executor unless the request was cancelled.
    public static Object $r8$lambda$42KrmWHVmTbDLoSyLGZlQ0lLk_g(CancellationSignal cancellationSignal, CredentialProviderGetDigitalCredentialController controller, final CredentialResult result) {
        if ((cancellationSignal == null || !cancellationSignal.isCanceled()) && controller.executor != null && controller.callback != null) {
            final ResultCallback9 callback = controller.callback;
            controller.executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
        return null;
    }

    // Hands the error to the callback on the executor.
    public static Object $r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q(Executor executor, final ResultCallback9 callback, final ConfigException2 error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
        return null;
    }

    public static void $r8$lambda$dEhfUFOIs3S_6RwWyT9DxgprdBU(ResultCallback9 callback, ConfigException2 error) {
        callback.onError(error);
    }
}
