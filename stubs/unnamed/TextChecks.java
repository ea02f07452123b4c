// Stand-in for the small text checks the libraries carry (TextUtils-like): length and non-blank text.
package unnamed;

public final class TextChecks {
    public static boolean hasLength(CharSequence text) {
        return text != null && text.length() > 0;
    }

    // True when the text holds a character other than whitespace.
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
