/*
 * Single-method contract that transforms input bytes bound to associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] transform(byte[] input, byte[] associatedData) throws GeneralSecurityException;
}
