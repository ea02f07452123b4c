// Stand-in for a utility library's character matcher of one character (CharMatcher.is(c)), the separator of a splitter.
package unnamed;

public class SingleCharMatcher {
    public final char match;

    public SingleCharMatcher(char match) {
        this.match = match;
    }

    public boolean matches(char c) {
        return c == match;
    }

    // The first index at or after start whose character matches, or -1.
    public int indexIn(CharSequence sequence, int start) {
        for (int i = start; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
