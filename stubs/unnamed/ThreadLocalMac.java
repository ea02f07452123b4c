// Stand-in for the crypto library's per-thread MAC of a PRF-HMAC: each thread gets its own Mac, set up with the
// owner's algorithm (callback) and key (host) the first time it asks.
package unnamed;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThreadLocalMac extends ThreadLocal<Mac> {
    public final DelegatingHandler owner;

    public ThreadLocalMac(DelegatingHandler owner) {
        this.owner = owner;
    }

    @Override
    protected Mac initialValue() {
        try {
            Mac mac = Mac.getInstance((String) owner.callback);
            mac.init((SecretKeySpec) owner.host);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
