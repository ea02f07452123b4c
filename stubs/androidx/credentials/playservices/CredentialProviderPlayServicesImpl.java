// Stand-in for the androidx.credentials Play services provider (CredentialProviderPlayServicesImpl); only the members the code calls.
package androidx.credentials.playservices;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import unnamed.AppParcelable;
import unnamed.ResultCallback9;

public class CredentialProviderPlayServicesImpl {

    // Hands the value to the callback on the executor unless the request was cancelled.
    static void deliver(CancellationSignal cancellationSignal, Executor executor, final ResultCallback9 callback, final Object value) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value);
            }
        });
    }

    public static Object $r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(CancellationSignal cancellationSignal, Executor executor, ResultCallback9 callback, Boolean value) {
        deliver(cancellationSignal, executor, callback, value);
        return null;
    }

    public static Object $r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(CancellationSignal cancellationSignal, Executor executor, ResultCallback9 callback, AppParcelable value) {
        deliver(cancellationSignal, executor, callback, value);
        return null;
    }
}
