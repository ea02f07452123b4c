/*
 * Holds three shared static helper instances and a routine that checks two string lengths, then
 * alternates their characters.
 */
package unnamed;

public abstract class StringInterleaver {
    public static final RegistryKeyManagerWrapper helper = new RegistryKeyManagerWrapper();
    public static final FallbackCallback fallback = new FallbackCallback((byte) 24);
    // The shared service that ClickAction's service locator hands out for r39.
    public static final r39 a = new r39();

    public static String interleave(String fragment, String combination) {
        // fragment must be as long as combination or one longer: "ace" with "bd" gives "abcde";
        // other lengths go to Checks.fail, with null returned if it returns.
        if (fragment.length() - combination.length() >= 0 && fragment.length() - combination.length() <= 1) {
            StringBuilder stringBuilder = new StringBuilder(fragment.length() + combination.length());
            for (int i = 0; i < fragment.length(); ++i) {
                stringBuilder.append(fragment.charAt(i));
                if (combination.length() > i)
                    stringBuilder.append(combination.charAt(i));
            }
            return stringBuilder.toString();
        }
        Checks.fail("Invalid input received");
        return null;
    }
}
