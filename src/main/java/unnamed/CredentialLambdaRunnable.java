/*
 * Wraps one of four credential controller callbacks so it can run as a Runnable. The type byte
 * picks which controller routine receives the stored target and callback, and both are passed
 * through unchanged.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

public final class CredentialLambdaRunnable implements Runnable {
    /**
     * Selector read by run: 0, 1 and 2 each name one controller, and any other value falls to the
     * default branch.
     */
    public final byte type;
    public final Completion callback;
    public final ResultCallback9 target;

    public CredentialLambdaRunnable(ResultCallback9 target, Completion callback, byte type) {
        this.type = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$eUq3UCbIYQWF59tCZiY4H25mYZU(this.target, this.callback);
                return;
            case 1:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$vw_ntyNwI101GixVLVll1_GMkj4(this.target, this.callback);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(this.target, this.callback);
                return;
            default:
                // Reached for type 3 and for every value outside 0 to 2, so an unexpected type
                // still signals credential state rather than failing.
                SignalCredentialStateController.$r8$lambda$a1iprMjAVocEOB93f2u_yyTumBs(this.target, this.callback);
                return;
        }
    }
}
