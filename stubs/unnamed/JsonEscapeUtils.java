// Stand-in for the message library's renamed text escaper: the escape of each ASCII character that needs one (quotes,
// backslash, control characters), and bytes escaped as C-style text with octal for what is not printable.
package unnamed;

public final class JsonEscapeUtils {
    public static final String[] ESCAPES = new String[128];

    static {
        for (int ch = 0; ch < 32; ch++) {
            ESCAPES[ch] = String.format("\\%03o", ch);
        }
        ESCAPES[7] = "\\a";
        ESCAPES['\b'] = "\\b";
        ESCAPES['\f'] = "\\f";
        ESCAPES['\n'] = "\\n";
        ESCAPES['\r'] = "\\r";
        ESCAPES['\t'] = "\\t";
        ESCAPES[11] = "\\v";
        ESCAPES['\\'] = "\\\\";
        ESCAPES['\''] = "\\'";
        ESCAPES['"'] = "\\\"";
        ESCAPES[127] = "\\177";
    }

    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            int ch = b & 0xff;
            String escape = ch < 128 ? ESCAPES[ch] : null;
            if (escape != null) {
                sb.append(escape);
            } else if (ch >= 128) {
                sb.append('\\').append((char) ('0' + ((ch >>> 6) & 3))).append((char) ('0' + ((ch >>> 3) & 7))).append((char) ('0' + (ch & 7)));
            } else {
                sb.append((char) ch);
            }
        }
        return sb.toString();
    }
}
