/*
 * Runnable that carries a credential controller and an exception. When run, it hands both to one
 * of three static helpers on the controller, chosen by the action byte.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CreateKeyRunnable implements Runnable {
    /**
     * Fixed at construction, so each instance always calls the same helper.
     */
    public final byte action;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    public final BaseMessageException result;

    public CreateKeyRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, BaseMessageException exception, byte b) {
        this.action = b;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.result = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.action;
        final BaseMessageException exception = this.result;
        final CredentialProviderCreatePublicKeyCredentialController createPublicKeyCredentialController = this.controller;
        // Actions 0 and 1 pick the first two helpers. Any other value, including negative bytes,
        // falls to the third, so a new action needs its own case before default.
        switch (b) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hifV1KO6O5d6x10tHqihqNqiriQ(createPublicKeyCredentialController, exception);
                return;
            case 1:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$V34xah0kXeEspVi57vwVreq9Wjw(createPublicKeyCredentialController, exception);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$bCd5Jy2AYJhGXNLDNqzJGx__OPo(createPublicKeyCredentialController, exception);
                return;
        }
    }
}
