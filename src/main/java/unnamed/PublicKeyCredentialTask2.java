/*
 * Runnable that calls one of two static lambda methods on the stored credential controller, chosen
 * by the byte given at construction.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final /* synthetic */ class PublicKeyCredentialTask2 implements Runnable {
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ CredentialProviderCreatePublicKeyCredentialController f$0;

    public PublicKeyCredentialTask2(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = credentialProviderCreatePublicKeyCredentialController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tag 0 runs the first lambda, and any other tag value falls through to the second.
        switch (this.$r8$classId) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$pPG6tl2TOCJ1aQHZ_L9_lkML7nc(this.f$0);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$h1ZWD_XzS4_A2cK0LC8hIyymuW0(this.f$0);
                return;
        }
    }
}
