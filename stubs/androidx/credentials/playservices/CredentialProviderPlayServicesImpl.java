// Stand-in for the androidx.credentials Play services provider (CredentialProviderPlayServicesImpl); only the members the code calls.
package androidx.credentials.playservices;

import unnamed.Completion;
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

    public static Object $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(ResultCallback9 callback, Exception error) {
        callback.onError(error);
        return null;
    }

    public static Object $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(ResultCallback9 callback, Completion completion) {
        callback.onResult(completion);
        return null;
    }

    // Hands the error to the callback on the executor unless the request was cancelled.
    public static Object $r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ(CancellationSignal cancellationSignal, Executor executor, final ResultCallback9 callback, final Exception error) {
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
