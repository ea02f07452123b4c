/*
 * Runnable that defers one of three static sign-in controller steps, chosen by a mode byte, and
 * passes along the controller and callback captured at construction.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class SignInIntentTask implements Runnable {
    public final CredentialProviderGetSignInIntentController controller;
    public final ConfigException2 callback;
    /**
     * Modes 0 and 1 pick their own steps; any other value falls through to the third.
     */
    public final byte mode;

    public SignInIntentTask(CredentialProviderGetSignInIntentController controller, ConfigException2 callback, byte mode) {
        this.mode = mode;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        ConfigException2 callback = this.callback;
        CredentialProviderGetSignInIntentController controller = this.controller;
        switch (mode) {
            case 0:
                // Each branch returns right after its single call, so exactly one step runs per
                // run().
                CredentialProviderGetSignInIntentController.$r8$lambda$5RPyhB3CzKio_gnyjjM7_vSpksQ(controller, callback);
                return;
            case 1:
                CredentialProviderGetSignInIntentController.$r8$lambda$kfFPq8IdHBtQMcnAjIoYcEQP6oI(controller, callback);
                return;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$75cMnGZobBgp8TqBJX_EmYRaSjg(controller, callback);
                return;
        }
    }
}
