// Stand-in for Tink's random byte source: fresh key material of the given length.
package unnamed;

import java.security.SecureRandom;

public final class DataProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] forId(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
