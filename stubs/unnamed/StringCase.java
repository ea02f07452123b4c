// Stand-in for a renamed library helper: upper case independent of the device's locale.
package unnamed;

import java.util.Locale;

public class StringCase {
    public static String toUpperInvariant(String s) {
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }
}
