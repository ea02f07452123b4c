/*
 * Function adapter that captures a cancellation signal, an executor and a ResultCallback9. On
 * invoke it passes them, together with its argument, to a static method of
 * CredentialProviderPlayServicesImpl and returns that method's result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class PlayServicesHandlerB implements Function {
    public final CancellationSignal signal;
    public final Executor executor;
    public final ResultCallback9 callback;

    public PlayServicesHandlerB(CancellationSignal cancellationSignal, Executor executor, ResultCallback9 resultCallback9) {
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = resultCallback9;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultCallback9 resultCallback9 = this.callback;
        // The argument must be an AppParcelable, or the cast throws ClassCastException.
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(this.signal, this.executor, resultCallback9, (AppParcelable) obj);
    }
}
