/*
 * Deferred call that hands its function and completion callback to one of two helpers on
 * CredentialProviderController.Companion and returns that helper's result. The kind, fixed at
 * construction, picks the helper.
 */
package unnamed;

import androidx.credentials.playservices.controllers.CredentialProviderController;

public final class CredentialInvoker implements ByteSource {
    public final byte kind;
    public final Function function;
    public final Completion callback;

    public CredentialInvoker(Function function, Completion callback, byte kind) {
        this.kind = kind;
        this.function = function;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks the first helper, and every other value, not only 1, picks the second.
        switch (this.kind) {
            case 0 -> {
                Function function = this.function;
                Completion callback = this.callback;
                return CredentialProviderController.Companion.$r8$lambda$gJXSR3NACyPlTRlP79kwjKj4Ji4(function, callback);
            }
            default -> {
                Function function = this.function;
                Completion callback = this.callback;
                return CredentialProviderController.Companion.$r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg(function, callback);
            }
        }
    }
}
