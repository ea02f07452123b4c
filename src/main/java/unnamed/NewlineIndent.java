/*
 * Holds a validated newline string, a validated indent string and a trailing-newline flag; EMPTY
 * uses empty strings and no trailing newline.
 */
package unnamed;

public final class NewlineIndent {
    public static final NewlineIndent EMPTY = new NewlineIndent("", "", false);
    public final String indent;
    public final String newline;
    public final boolean trailingNewline;

    public NewlineIndent(String newline, String indent, boolean trailingNewline) {
        // Newline may contain only \r and \n, and indent only spaces and tabs. Empty strings pass
        // both checks, and a bad value goes to Preconditions.illegalArgument.
        if (newline.matches("[\r\n]*")) {
            this.newline = newline;
            if (indent.matches("[ \t]*")) {
                this.indent = indent;
                this.trailingNewline = trailingNewline;
                return;
            }
            Preconditions.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        Preconditions.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
        throw null;
    }

    static {
        new NewlineIndent("\n", "  ", true);
    }
}
