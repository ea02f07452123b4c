/*
 * Packs an executor, a callback and a request with a byte tag, so that one ByteSource object can
 * stand for different credential calls. invoke reads the tag each time and hands all three values
 * to the call it picks.
 */
package unnamed;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.concurrent.Executor;

public final class CredentialTask implements ByteSource {
    public final byte id;
    public final Executor executor;
    public final ResultCallback9 callback;
    public final ConfigException2 request;

    public CredentialTask(Executor executor, ResultCallback9 callback, ConfigException2 request, byte id) {
        this.id = id;
        this.executor = executor;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        ConfigException2 request3 = this.request;
        ResultCallback9 responder2 = this.callback;
        Executor executor = this.executor;
        // Tag 0 goes to the digital-credential controller's helper. Any other byte goes to the
        // ResponseUtils companion helper with the same three arguments.
        switch (id) {
            case 0:
                return CredentialProviderGetDigitalCredentialController.$r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q(executor, responder2, request3);
            default:
                return ((ResponseUtils.Companion) null).$r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc(executor, responder2, request3);
        }
    }
}
