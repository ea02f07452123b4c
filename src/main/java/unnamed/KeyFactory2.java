/*
 * Contract for deriving a key object from a Primitive, which may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    Object deriveKey(Primitive primitive) throws GeneralSecurityException;
}
