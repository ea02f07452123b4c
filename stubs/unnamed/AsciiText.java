// Stand-in for Guava's Ascii (renamed): case changes of ASCII letters only.
package unnamed;

public final class AsciiText {
    private AsciiText() {
    }

    public static String toLowerCase(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 'A' && c <= 'Z') {
                chars[i] = (char) (c ^ 0x20);
            }
        }
        return new String(chars);
    }
}
