// Stand-in for the sign-in library's nonce maker: a random string of letters and/or digits that marks one sign-in
// session (guards against replayed answers).
package unnamed;

import java.util.Random;

public final class NonceGenerator {
    private static final int LENGTH = 32;

    /** chars, when given, are the only characters used; otherwise letters and/or digits as asked. */
    public static String generate(boolean letters, boolean digits, char[] chars, Random random) {
        String pool;
        if (chars != null && chars.length > 0) {
            pool = new String(chars);
        } else {
            StringBuilder sb = new StringBuilder();
            if (letters) {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
            }
            if (digits) {
                sb.append("0123456789");
            }
            pool = sb.length() > 0 ? sb.toString() : "0123456789";
        }
        StringBuilder nonce = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            nonce.append(pool.charAt(random.nextInt(pool.length())));
        }
        return nonce.toString();
    }
}
