/*
 * Adapts the restore-credential flow to the Function interface. It captures the controller,
 * cancellation signal, executor and callback, then on invoke passes them with the argument to a
 * static method of the controller.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

public final class RestoreCredentialInvoker implements Function {
    public final CredentialProviderGetRestoreCredentialController controller;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final ResultCallback9 callback;

    public RestoreCredentialInvoker(CredentialProviderGetRestoreCredentialController controller, CancellationSignal cancellationSignal, Executor executor, ResultCallback9 callback) {
        this.controller = controller;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override // unnamed.Function
    public final Object invoke(Object obj) {
        // The argument must be a BundleParcelable2, or the cast throws ClassCastException.
        // Whatever the controller method returns is passed back.
        return CredentialProviderGetRestoreCredentialController.$r8$lambda$RzDSQNuMWPQN0LmT82FX7UtPaM8(this.controller, this.cancellationSignal, this.executor, this.callback, (BundleParcelable2) obj);
    }
}
