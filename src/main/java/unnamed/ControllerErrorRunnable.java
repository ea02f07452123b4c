/*
 * Captures a controller and a Throwable so both can be run later as a Runnable. When run, it hands
 * them to one of two static handlers on the controller class, chosen by kind.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class ControllerErrorRunnable implements Runnable {
    public final Throwable error;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    /**
     * Kind 0 selects the first handler in run; 1 and every other value fall to default and select
     * the second.
     */
    public final byte kind;

    public ControllerErrorRunnable(CredentialProviderCreatePublicKeyCredentialController createPublicKeyCredentialController, Throwable th, byte kind) {
        this.kind = kind;
        this.controller = createPublicKeyCredentialController;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both handlers receive the same pair, so kind alone decides which path the error
                // takes.
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$VUqNJAznfCJ24r3aYgFf05ZDxj0(this.controller, this.error);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$AeGo3nOtF54WcYicQlEAv_rOAcg(this.controller, this.error);
                return;
        }
    }
}
