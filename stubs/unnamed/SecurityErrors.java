// Stand-in for the crypto library's key checks (Tink's GeneralSecurityException throws) under its shrunk name.
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message, new GeneralSecurityException(message));
    }
}
