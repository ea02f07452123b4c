/*
 * Helpers for tokenizing CSS text held in a ByteReader: they skip whitespace and block comments,
 * and read identifier runs or single characters. Regexes match voice selectors and sizes.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssParser {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Accepts a number with an optional fraction and a px, em or % unit: "1.5em" gives groups
     * "1.5" and "em", ".5px" matches, and "1.em" does not.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ByteReader tokenizer = new ByteReader();
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Clears builder, consumes bytes while they are letters, digits, '#', '-', '.' or '_', and
     * advances the reader by exactly that count; a first byte outside the set yields "" and moves
     * nothing.
     */
    public static String readIdent(ByteReader input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.position;
        int limit = input.limit;

        boolean done = false;
        while (position < limit && !done) {
            char c = (char) input.data[position];
            if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_') {
                done = true;
            } else {
                position++;
                builder.append(c);
            }
        }

        input.skipBytes(position - input.position);
        return builder.toString();
    }

    public static String readToken(ByteReader input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String ident = readIdent(input, builder);
        if (!ident.isEmpty()) return ident;
        // A non-identifier byte becomes a one-character token, such as "{" or ":".
        return String.valueOf((char) input.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ByteReader input) {
        while (input.bytesLeft() > 0) {
            byte[] data = input.data;
            int pos = input.position;
            char c = (char) data[pos];

            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
                continue;
            }

            int end = input.limit;
            int i = pos + 2;
            if (i <= end && data[pos] == '/' && data[pos + 1] == '*') {
                // Skip past the closing "*/", or to the end of the data if the comment is not closed.
                while (i + 1 < end) {
                    if ((char) data[i] == '*' && (char) data[i + 1] == '/') {
                        i += 2;
                        end = i;
                    } else {
                        i++;
                    }
                }
                input.skipBytes(end - input.position);
                continue;
            }
            return;
        }
    }
}
