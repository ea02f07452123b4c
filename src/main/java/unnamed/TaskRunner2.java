/*
 * A Runnable that passes its target and listener to one of three credential helper methods when
 * run. kind, fixed at construction, chooses which one.
 */
package unnamed;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

public final class TaskRunner2 implements Runnable {
    public final byte kind;
    public final ResultCallback9 target;
    public final ConfigException2 listener;

    public TaskRunner2(ResultCallback9 target, ConfigException2 listener, byte kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ConfigException2 listener = this.listener;
        ResultCallback9 target = this.target;
        // Kind 0 goes to the digital-credential controller helper. Kind 1 and any other value go
        // to two different ResponseUtils.Companion helpers.
        switch (kind) {
            case 0:
                CredentialProviderGetDigitalCredentialController.$r8$lambda$dEhfUFOIs3S_6RwWyT9DxgprdBU(target, listener);
                return;
            case 1:
                ((ResponseUtils.Companion) null).$r8$lambda$u7ojyQKDmKKfz1_tCnTZEKMpmR8(target, listener);
                return;
            default:
                ((ResponseUtils.Companion) null).$r8$lambda$dCdZlrjuJxGw6qcci___6ElYZ7U(target, listener);
                return;
        }
    }
}
