// Stand-in for a renamed Play services / Firebase internal (LogSessionIds); only the members the code calls.
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

public class LogSessionIds {
    public static final SecureRandom RANDOM = new SecureRandom();

    // A new random id for one sign-in's log session (16 random bytes, URL-safe Base64).
    public static String generate() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
