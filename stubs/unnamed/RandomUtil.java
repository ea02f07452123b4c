// Stand-in for the shared secure random of the Firestore client.
package unnamed;

import java.security.SecureRandom;

public final class RandomUtil {
    public static final SecureRandom random = new SecureRandom();
}
