/*
 * Interface for an authenticated cipher whose encrypt takes associated data, a nonce, a tag size
 * and a destination buffer.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadPrimitive {
    byte[] encrypt(byte[] plaintext, byte[] aad, byte[] nonce, int tagSize, byte[] destination) throws GeneralSecurityException;

    int getVersion();

    byte[] getIdentifier();
}
