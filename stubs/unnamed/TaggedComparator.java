// Stand-in for a merged comparator chosen by kind: kind 11 orders subtitle cues by their start time (the cues
// without a set line are stacked in that order); kind 16 orders the listen-and-write keyboard's letters
// alphabetically, ignoring case (and the fill-in-the-blank game's).
package unnamed;

import java.util.Comparator;

public class TaggedComparator implements Comparator {
    public final byte kind;

    public TaggedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 11) {
            return Long.compare(((TimeRange2) first).start, ((TimeRange2) second).start);
        }
        return ((String) first).compareToIgnoreCase((String) second);
    }
}
