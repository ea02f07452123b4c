// Stand-in for Guava's Strings.emptyToNull (renamed): an empty string counts as absent.
package unnamed;

public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
