// Stand-in for the libraries' string helpers: locale-independent lower case, and a message built
// in a builder from its parts.
package unnamed;

import java.util.Locale;

public final class Strings {

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    public static String concat(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }
}
