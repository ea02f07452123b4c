// Stand-in for Tink's Conscrypt lookup (ConscryptUtil.providerOrNull): the installed Conscrypt security provider,
// or null when the platform has none.
package unnamed;

import java.security.Provider;
import java.security.Security;

public final class ConscryptProvider {
    private ConscryptProvider() {
    }

    public static Provider get() {
        Provider provider = Security.getProvider("Conscrypt");
        return provider != null ? provider : Security.getProvider("AndroidOpenSSL");
    }
}
