package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * Derives key bytes from two byte array inputs.
 */
public interface KeyDeriver2 {

    /**
     * Derives key bytes from the given inputs.
     *
     * @param secret the secret input
     * @param salt   the salt input
     * @return the derived bytes
     */
    byte[] derive(byte[] secret, byte[] salt) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;
}
