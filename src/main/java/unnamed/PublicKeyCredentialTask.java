/*
 * Runnable that calls one of two static methods of CreatePublicKeyCredentialController with the
 * stored controller, chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class PublicKeyCredentialTask implements Runnable {

    public final byte kind;
    public final CreatePublicKeyCredentialController controller;

    public PublicKeyCredentialTask(CreatePublicKeyCredentialController createPublicKeyCredentialController, byte kind) {
        this.kind = kind;
        this.controller = createPublicKeyCredentialController;
    }

    @Override
    public final void run() {
        // Kind 0 takes the first method, and every other kind value takes the second.
        switch (this.kind) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$RI_yp9D8O45MTQNTh9uwcvGFNWk(this.controller);
                break;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w(this.controller);
                break;
        }
    }
}
