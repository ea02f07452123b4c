package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders by kind: 21 map entries by key, 23 comparable values in their natural order, 27 phrases by
 * course title (ignoring case), 28 phrases and 29 words by id (course order). Any other kind uses
 * the natural order.
 */
public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 21:
                return String.valueOf(((Map.Entry) a).getKey()).compareTo(String.valueOf(((Map.Entry) b).getKey()));
            case 27:
                return String.CASE_INSENSITIVE_ORDER.compare(((Phrase) a).courseTitle, ((Phrase) b).courseTitle);
            case 28:
            case 29:
                return Integer.compare(((ListItem) a).id, ((ListItem) b).id);
            default:
                return ((Comparable) a).compareTo(b);
        }
    }
}
