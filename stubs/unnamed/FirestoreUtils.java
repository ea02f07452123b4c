// Stand-in for a renamed Play services / Firebase internal (FirestoreUtils); only the members the code calls.
package unnamed;

import java.security.SecureRandom;

public class FirestoreUtils {
    public static SecureRandom random;
    public static Object voidContinuation;
}
