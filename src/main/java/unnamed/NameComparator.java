package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders search results by kind: 3 phrases by match score, best first, then by course title; 4
 * words with the shortest text first (closest to the query), then alphabetically; 5 map entries by
 * value with the owner's comparator.
 */
public final class NameComparator implements Comparator {
    public final Object owner;
    public final byte kind;

    public NameComparator(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 3: {
                Phrase p = (Phrase) a, q = (Phrase) b;
                int byScore = Float.compare(q.score, p.score);
                if (byScore != 0) return byScore;
                return String.CASE_INSENSITIVE_ORDER.compare(p.courseTitle, q.courseTitle);
            }
            case 5:
                return ((Comparator) owner).compare(((Map.Entry) a).getValue(), ((Map.Entry) b).getValue());
            default: {
                String s = ((WordItem) a).text == null ? "" : ((WordItem) a).text;
                String t = ((WordItem) b).text == null ? "" : ((WordItem) b).text;
                if (s.length() != t.length()) return Integer.compare(s.length(), t.length());
                return String.CASE_INSENSITIVE_ORDER.compare(s, t);
            }
        }
    }
}
