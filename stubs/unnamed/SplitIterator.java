// Stand-in for the splitting iterator of a utility library's string splitter: yields the parts of a string, empty parts
// included, split at each separator: kind 0 a separator character (SingleCharMatcher), kind 1 a pattern (MatchState).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SplitIterator implements Iterator<Object> {
    public final byte kind;
    public final Object separator;
    public final String text;
    private int offset;
    private String next;
    private boolean done;

    public SplitIterator(byte kind, Object separator, String text) {
        this.kind = kind;
        this.separator = separator;
        this.text = text;
    }

    // Start of the next separator at or after start, or -1; sets separatorEnd.
    private int separatorEnd;

    private int findSeparator(int start) {
        if (kind == 0) {
            int index = ((SingleCharMatcher) separator).indexIn(text, start);
            separatorEnd = index + 1;
            return index;
        }
        MatchState state = (MatchState) separator;
        if (!state.matcher.find(start)) {
            return -1;
        }
        separatorEnd = state.matcher.end();
        return state.matcher.start();
    }

    @Override
    public boolean hasNext() {
        if (next != null) {
            return true;
        }
        if (done) {
            return false;
        }
        int start = offset;
        int end = findSeparator(start);
        if (end == -1) {
            next = text.substring(start);
            done = true;
        } else {
            next = text.substring(start, end);
            // an empty match moves on by one character so the split always advances
            offset = separatorEnd > end ? separatorEnd : end + 1;
            if (offset > text.length()) {
                done = true;
            }
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }
}
