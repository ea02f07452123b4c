/*
 * Function adapter that captures a cancellation signal, an executor and a result callback. invoke
 * casts its argument to Boolean and hands it, with the three captured values, to a static method
 * of CredentialProviderPlayServicesImpl; an argument that is not a Boolean throws
 * ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallbackAdapter implements Function {
    public final Executor executor;
    public final CancellationSignal signal;

    public CredentialCallbackAdapter(CancellationSignal cancellationSignal, Executor executor, ResultCallback9 resultCallback9) {
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = resultCallback9;
    }

    @Override
    public final Object invoke(Object obj) {
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(this.signal, this.executor, this.callback, (Boolean) obj);
    }

    public final ResultCallback9 callback;
}
