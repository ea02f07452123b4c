/*
 * Defers one credential-library call until invoke, picking the target by the kind byte and passing
 * it the stored executor and CredentialTarget. Kinds 0 and 1 reach the public-key creation
 * controller, 2 to 7 reach the Play Services provider implementation, 8 reaches the get-credential
 * controller, and any other value reaches a ResponseUtils companion member. The result is whatever
 * that call returns, handed back as Object for the caller to cast.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

public final class CredentialCallSupplier implements Function0 {
    public final Executor executor;
    /**
     * Chooses the branch in invoke; it is fixed at construction, so one instance always makes the
     * same call.
     */
    public final byte kind;
    public final CredentialTarget argument;

    /**
     * Parameters come as executor, target, kind; the field assignments do not depend on each
     * other, so their order has no effect.
     */
    public CredentialCallSupplier(Executor executor, CredentialTarget argument, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Executor executor = this.executor;
        CredentialTarget argument = this.argument;
        switch (this.kind) {
            case 0:
                return CreatePublicKeyCredentialController.$r8$lambda$zkGnpDDNsVFwHCJOiX_5XJVtI70(executor, argument);
            case 1:
                return CreatePublicKeyCredentialController.$r8$lambda$yvnKpwglMNiBQxT4pAHzT8tD_Fs(executor, argument);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(executor, argument);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(executor, argument);
            case 4:
                return CredentialProviderPlayServicesImpl.$r8$lambda$deaEx7cFJz8WB4dww9fPUSax2YE(executor, argument);
            case 5:
                return CredentialProviderPlayServicesImpl.$r8$lambda$VsxIaY9CMEklHrOXk5cdkiRsqcE(executor, argument);
            case 6:
                return CredentialProviderPlayServicesImpl.$r8$lambda$mCecmz7sSDa7vQZdPoDQHAX0H3U(executor, argument);
            case 7:
                return CredentialProviderPlayServicesImpl.$r8$lambda$NFvwqGaQl8vK3ul8X_0RI454oIM(executor, argument);
            case 8:
                return GetCredentialController.$r8$lambda$egT11jQPPywk25a7Okkh__7Vf4U(executor, argument);
            default:
                return ((ResponseUtils.Companion) null).$r8$lambda$Rj_QcAAEo31zdXJsqOqntcts71A(executor, argument);
        }
    }
}
