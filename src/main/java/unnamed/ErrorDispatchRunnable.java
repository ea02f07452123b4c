/*
 * Defers the report of an error to a credential controller. When run, it passes the stored
 * callback and exception to one static handler chosen by the kind byte: the digital credential
 * controller, the create restore credential controller, the get restore credential controller or
 * the Play Services provider.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class ErrorDispatchRunnable implements Runnable {
    public final byte kind;
    public final ResultCallback9 callback;
    public final Exception error;


    public ErrorDispatchRunnable(ResultCallback9 callback, Exception error, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Kinds 0, 1 and 2 are matched exactly; any other value, not only 3, goes to the provider
        // implementation.
        switch (kind) {
            case 0:
                CreateDigitalCredentialController.$r8$lambda$6AHM4Ecq_jSoj6uE8tvEtNKfUB4(callback, error);
                return;

            case 1:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$_grL4I3hEFlp7E_aiVKZRHqZH9s(callback, error);
                return;

            case 2:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$hHHRU_r8yQ6pC85WTLEcbfy_LJY(callback, error);
                return;

            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(callback, error);
        }
    }
}
