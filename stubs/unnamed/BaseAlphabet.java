// Stand-in for the collections library's alphabet of a base-N encoding: its digits, and a digit's value.
package unnamed;

public final class BaseAlphabet {
    public final char[] chars;

    public BaseAlphabet(char[] chars) {
        this.chars = chars;
    }

    public int decodeChar(char c) throws DecodeException {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                return i;
            }
        }
        throw new DecodeException("Unrecognized character: " + c);
    }
}
