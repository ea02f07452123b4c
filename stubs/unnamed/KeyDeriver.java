// Stand-in for the primitive constructor function of the crypto library: turns a key into the
// primitive (cipher, MAC, ...) that uses it.
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
    default Object deriveKey(KeyMaterial key) throws GeneralSecurityException {
        throw new GeneralSecurityException("No primitive can be made by " + getClass().getName());
    }
}
