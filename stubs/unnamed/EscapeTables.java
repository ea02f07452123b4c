// Stand-in for the JSON string escape tables of the serialization library: for each character below 128, flags
// says 0 none, 1 write escapes[c] (the \\u00XX form of a control character), or the character to write after a
// backslash (b, t, n, f, r, ", \\).
package unnamed;

public final class EscapeTables {
    public static final byte[] flags = new byte[128];
    public static final String[] escapes = new String[128];

    static {
        for (int c = 0; c < 32; c++) {
            flags[c] = 1;
            escapes[c] = String.format("\\u%04x", c);
        }
        flags['\b'] = 'b';
        flags['\t'] = 't';
        flags['\n'] = 'n';
        flags['\f'] = 'f';
        flags['\r'] = 'r';
        flags['"'] = '"';
        flags['\\'] = '\\';
    }
}
