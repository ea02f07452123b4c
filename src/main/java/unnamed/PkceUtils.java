/*
 * Checks a PKCE code verifier and turns it into its code challenge: the SHA-256 hash of its UTF-8
 * bytes, Base64url-encoded without padding or line breaks. It also builds a FactoryPool session
 * that is given the shared codeChallenge value.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public abstract class PkceUtils {

    public static final ByteValue2 codeChallenge = new ByteValue2((byte) 10);

    public static final String deriveCodeChallenge(String verifier) {
        if (!isValidVerifier(verifier)) {
            // An invalid verifier fails before any hashing is done.
            throw new ExerciseResult("Invalid Code Verifier.");
        } else {
            try {
                byte[] bytes = verifier.getBytes(TextCharsets.UTF_8);
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes, 0, bytes.length);
                bytes = digest.digest();
                // A 32-byte SHA-256 digest encodes to 43 characters with these flags, since there
                // is no padding.
                return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (Exception e) {
                // Any failure, such as the digest algorithm being unavailable, is rethrown wrapped
                // in ExerciseResult.
                throw new ExerciseResult(e);
            }
        }
    }

    public static final boolean isValidVerifier(String verifier) {
        if (verifier.length() != 0) {

            // The length must be 43 to 128 characters. For example, a 42-character verifier is
            // rejected here even if every character is allowed.
            if (verifier.length() >= 43 && verifier.length() <= 128) {

                // Only letters, digits and the characters - . _ ~ pass.
                return Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(verifier).matches();

            } else return false;
        } else return false;
    }

    /**
     * Builds a SynchronizedSimplePool from windowSizeMs and hands it, with pool and codeChallenge,
     * to a new FactoryPool.
     */
    public static FactoryPool createSession(int windowSizeMs, ValueProvider pool) {
        SynchronizedSimplePool window = new SynchronizedSimplePool(windowSizeMs);
        return new FactoryPool(window, pool, codeChallenge, (byte) 21);
    }
}
