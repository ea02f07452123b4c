/*
 * Defers one of two begin-sign-in steps: the stored controller and config are handed to a static
 * helper on CredentialProviderBeginSignInController when invoke runs, and the kind byte chosen at
 * construction picks which helper.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInCallable implements ByteSource {
    public final byte kind;
    public final CredentialProviderBeginSignInController controller;
    public final ConfigException2 config;

    public BeginSignInCallable(CredentialProviderBeginSignInController credentialProviderBeginSignInController, ConfigException2 configException2, byte b) {
        this.kind = b;
        this.controller = credentialProviderBeginSignInController;
        this.config = configException2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ConfigException2 configException2 = this.config;
        CredentialProviderBeginSignInController credentialProviderBeginSignInController = this.controller;
        // Kind 0 selects the first helper; every other byte value, not only 1, falls through to
        // the second.
        switch (b) {
            case 0:
                return CredentialProviderBeginSignInController.$r8$lambda$44MsiZlR_CUjGNnZfLkOd0Hys3k(credentialProviderBeginSignInController, configException2);
            default:
                return CredentialProviderBeginSignInController.$r8$lambda$eTZAmLqkj1qZUxDjGlpLTelvv2c(credentialProviderBeginSignInController, configException2);
        }
    }
}
