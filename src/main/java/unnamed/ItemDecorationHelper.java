package unnamed;

import java.util.Comparator;

/** The words list's alphabetical order (kind 0): by word text, ignoring case. */
public final class ItemDecorationHelper implements Comparator {
    public final byte kind;

    public ItemDecorationHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        String s = ((WordItem) a).text == null ? "" : ((WordItem) a).text;
        String t = ((WordItem) b).text == null ? "" : ((WordItem) b).text;
        return String.CASE_INSENSITIVE_ORDER.compare(s, t);
    }
}
