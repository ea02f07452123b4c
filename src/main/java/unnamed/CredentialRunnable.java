/*
 * Runs one of two static callbacks on the stored CreatePasswordCredentialController, passing the
 * controller as the only argument. Kind 0 picks the first callback and every other kind picks the
 * second.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CredentialRunnable implements Runnable {

    public final CreatePasswordCredentialController controller;
    public final byte kind;

    public CredentialRunnable(CreatePasswordCredentialController createPasswordCredentialController, byte b) {
        this.kind = b;
        this.controller = createPasswordCredentialController;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        CreatePasswordCredentialController createPasswordCredentialController = this.controller;
        switch (b) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4(createPasswordCredentialController);
                return;
            default:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0(createPasswordCredentialController);
                return;
        }
    }
}
