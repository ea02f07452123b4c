// Stand-in for the collection library's splitting iterator: walks the text and returns the
// pieces between separator characters, empty pieces included, the last piece running to the end.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TokenIterator implements Iterator {
    public final Splitter splitter;
    public final CharSequence text;
    public final SeparatorMatcher matcher;
    public final byte kind;
    public int offset = 0;

    public TokenIterator(Splitter splitter, CharSequence text, SeparatorMatcher matcher, byte kind) {
        this.splitter = splitter;
        this.text = text;
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return offset <= text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = offset;
        while (end < text.length() && !matcher.matches(text.charAt(end))) {
            end++;
        }
        String piece = text.subSequence(offset, end).toString();
        offset = end + 1;
        return piece;
    }
}
