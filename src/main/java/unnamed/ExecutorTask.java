/*
 * Wraps a deferred call that passes a stored executor, callback and credential request to one of
 * two static helpers, picked by the kind byte.
 */
package unnamed;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Function0 {
    public final byte kind;
    /**
     * The executor, callback and request are passed on unchanged, in this order, to whichever
     * helper runs.
     */
    public final Executor executor;
    public final ResultCallback controller;
    public final CredentialRequest request;

    public ExecutorTask(Executor executor, ResultCallback controller, CredentialRequest request, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke() {

        // Kind 0 goes to the restore-credential controller's helper; every other kind goes to the
        // helper on the response utilities companion type.
        switch (this.kind) {
            case 0: return CredentialProviderGetRestoreCredentialController.$r8$lambda$YCaZPEfABwcobKMf_mdYs5IJGpc(this.executor, this.controller, this.request);
            default: return ((ResponseUtils.Companion) null).$r8$lambda$oiqC25vkrJEjP1b7huHgFi11C9A(this.executor, this.controller, this.request);
        }
    }
}
