/*
 * Deferred call bound to a CreatePublicKeyCredentialController, letting one class stand for two of
 * the controller's static callbacks, chosen by the kind byte.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialLambda implements Function0 {
    public final byte kind;
    public final CreatePublicKeyCredentialController controller;

    public CredentialLambda(CreatePublicKeyCredentialController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        CreatePublicKeyCredentialController controller = this.controller;
        // Kind 0 runs the first callback; every other value, not only 1, runs the second, and each
        // receives the stored controller.
        switch (kind) {
            case 0:
                return CreatePublicKeyCredentialController.$r8$lambda$a_6C8FvoS0_mJrJ_QxqiYGSfhnQ(controller);
            default:
                return CreatePublicKeyCredentialController.$r8$lambda$Wk2wV1qTJBl56nji4Ebk_U1kGKY(controller);
        }
    }
}
