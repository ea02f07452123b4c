// Stand-in for the renamed ASCII lower-casing helper of the media library.
package unnamed;

import java.util.Locale;

public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
