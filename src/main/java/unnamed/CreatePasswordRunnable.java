/*
 * Defers a call on a password-creation controller to a Runnable. When run, it passes the stored
 * controller and request to one of two static controller helpers, chosen by kind.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;

public final class CreatePasswordRunnable implements Runnable {

    public final byte kind;
    public final CredentialProviderCreatePasswordController controller;
    public final BaseMessageException request;

    public CreatePasswordRunnable(CredentialProviderCreatePasswordController controller, BaseMessageException request, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void run() {
        // Kind 0 picks the first helper; every other byte value, including negative ones, falls to
        // the default helper.
        switch (kind) {
            case 0: {
                CredentialProviderCreatePasswordController.$r8$lambda$rsryYGHbfBdkL822r4J2ES3qDUs(controller, request);
                break;
            }
            default: {
                CredentialProviderCreatePasswordController.$r8$lambda$F4yvEbzzLNxHmolTubPunqP988U(controller, request);
                break;
            }
        }
    }
}
