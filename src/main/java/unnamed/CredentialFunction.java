/*
 * Captures a cancellation signal, a credential controller, an executor and a callback at
 * construction. When invoked with a CredentialResult, it passes all four plus that result to a
 * static helper on GetCredentialController and returns whatever that helper returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

public final class CredentialFunction implements Invokable {
    public final CancellationSignal cancellationSignal;
    public final GetCredentialController controller;
    public final Executor executor;
    public final ResultCallback9 callback;

    public CredentialFunction(CancellationSignal cancellationSignal, GetCredentialController controller, Executor executor, ResultCallback9 callback) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to CredentialResult, so an argument of any other type throws
        // ClassCastException here.
        return GetCredentialController.$r8$lambda$GyDDE5ful1wYW65o8QGlZvX14Gk(this.cancellationSignal, this.controller, this.executor, this.callback, (CredentialResult) obj);
    }
}
