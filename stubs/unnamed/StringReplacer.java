// Stand-in for the renamed string replace helper of the Kotlin runtime.
package unnamed;

public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
