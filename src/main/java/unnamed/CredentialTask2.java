/*
 * Runnable that hands a stored ResultCallback9 to one of twelve static handlers on the
 * credential-provider controller classes and response utilities, chosen by classId when run
 * executes. Each case makes exactly one call and returns, so a given instance always triggers the
 * same handler.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

public final class CredentialTask2 implements Runnable {
    /**
     * Selects the handler: 0 and 1 go to the create-public-key controller, 2 to 8 to the provider
     * implementation, 9 to the get-credential controller, and 10 to the response utilities.
     */
    public final byte classId;
    public final ResultCallback9 task;

    public CredentialTask2(ResultCallback9 task, byte classId) {
        this.classId = classId;
        this.task = task;
    }

    @Override
    public final void run() {
        byte classId = this.classId;
        ResultCallback9 resultCallback9 = task;

        switch (classId) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$H8m58jFF48xOVIW7wbb_qAohYTk(resultCallback9);
                return;

            case 1:
                CreatePublicKeyCredentialController.$r8$lambda$EktFgG8fKJBAiksRwFhMIhMprWQ(resultCallback9);
                return;

            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(resultCallback9);
                return;

            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(resultCallback9);
                return;

            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(resultCallback9);
                return;

            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(resultCallback9);
                return;

            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(resultCallback9);
                return;

            case 7:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(resultCallback9);
                return;

            case 8:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(resultCallback9);
                return;

            case 9:
                GetCredentialController.$r8$lambda$Pk2aOlFyA3EIck7KXp7BpFKY4Os(resultCallback9);
                return;

            case 10:
                ResponseUtils.Companion.$r8$lambda$A06gwChzcFuhXsKmyMy0CkBHQxI(resultCallback9);
                return;

            // Any other value, including negatives and anything above 10, goes to the
            // signal-credential-state controller.
            default:
                SignalCredentialStateController.$r8$lambda$b3puoOwGj3hPeeVU7q4sQGzSAjA(resultCallback9);
                return;
        }
    }
}
