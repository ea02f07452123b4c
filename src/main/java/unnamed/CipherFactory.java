package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** What the games' dispatchers answer as a CipherFactory. */
public interface CipherFactory {
    Object getCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
