/*
 * Function that forwards a credential result, together with the captured cancellation signal and
 * controller, to a static handler on CredentialProviderGetDigitalCredentialController.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

public final class DigitalCredentialCallback implements Function {
  public final CancellationSignal cancellationSignal;
  public final CredentialProviderGetDigitalCredentialController controller;

  public DigitalCredentialCallback(CancellationSignal cancellationSignal, CredentialProviderGetDigitalCredentialController credentialProviderGetDigitalCredentialController) {
    this.cancellationSignal = cancellationSignal;
    this.controller = credentialProviderGetDigitalCredentialController;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument is cast to CredentialResult, so passing any other type throws
    // ClassCastException before the handler runs.
    return CredentialProviderGetDigitalCredentialController.$r8$lambda$42KrmWHVmTbDLoSyLGZlQ0lLk_g(this.cancellationSignal, this.controller, (CredentialResult) obj);
  }
}
