/*
 * Passes text on to another Appendable and writes two spaces before the first character and before
 * any character that follows a newline. atLineStart records whether the last character of the
 * previous append was '\n'. The indent is written lazily on the next append, so a trailing newline
 * leaves no dangling spaces.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            csq = "";
        }
        return append(csq, 0, csq.length());
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        // An empty range still writes any pending indent, then clears the flag.
        atLineStart = end > start && csq.charAt(end - 1) == '\n';
        delegate.append(csq, start, end);
        return this;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        atLineStart = c == '\n';
        delegate.append(c);
        return this;
    }
}
