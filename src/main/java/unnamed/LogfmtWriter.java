/*
 * Appends key=value fields to a shared StringBuilder, opening a "[CONTEXT " block before the first
 * field. Boxed numbers and booleans are written raw; other values are quoted, with tab, newline,
 * carriage return, quote and backslash escaped and any other control character replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class LogfmtWriter {
    public static final HashSet PRIMITIVE_TYPES = new HashSet(Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));
    public final StringBuilder builder;
    public boolean firstField;

    public LogfmtWriter(StringBuilder builder) {
        this.builder = builder;
        this.firstField = false;
    }

    /**
     * Returns the first index at or after startOffset holding a control character, quote or
     * backslash, or -1 when none remain.
     */
    public static int findEscapeIndex(int startOffset, String s) {
        for(int offset = startOffset; offset < s.length(); ++offset) {
            char c = s.charAt(offset);
            if (c < ' ' || c == '"' || c == '\\') {
                return offset;
            }
        }

        return -1;
    }

    public final void appendField(Object value, String fieldName) {
        StringBuilder builder = this.builder;
        if (this.firstField) {
            builder.append(' ');
        } else {
            if (builder.length() > 0) {
                // When the block opens, existing text is separated by a newline if it is over 1000
                // characters or already spans lines, and by a space otherwise.
                builder.append(builder.length() > 1000 || builder.indexOf("\n") != -1 ? '\n' : ' ');
            }

            builder.append("[CONTEXT ");
            this.firstField = true;
        }

        builder.append(fieldName);
        builder.append('=');
        if (value == null) {
            builder.append(true);
            return;
        }
        if (PRIMITIVE_TYPES.contains(value.getClass())) {
            builder.append(value);
            return;
        }
        builder.append('"');
        String str = value.toString();
        // term marks where the not-yet-copied text starts: for the value a"b the loop copies a,
        // writes a backslash and the quote, and the final copy adds b and the closing quote.
        int term = 0;
        while (true) {
            int index = findEscapeIndex(term, str);
            if (index == -1) {
                break;
            }
            builder.append(str, term, index);
            term = index + 1;
            char esc;
            switch(str.charAt(index)) {
                case '\t':
                    esc = 't';
                    break;
                case '\n':
                    esc = 'n';
                    break;
                case '\r':
                    esc = 'r';
                    break;
                case '"':
                case '\\':
                    esc = str.charAt(index);
                    break;
                default:
                    // other control characters are replaced, not escaped
                    builder.append('\ufffd');
                    continue;
            }

            builder.append('\\');
            builder.append(esc);
        }
        builder.append(str, term, str.length()).append('"');
    }
}
