package unnamed;

import java.util.Comparator;

/**
 * Orders the letter keys of the writing games: kind 25 by the letters' natural order, kind 27
 * ignoring case (lower and upper case of one letter side by side).
 */
public final class LetterComparator implements Comparator {
    public final byte kind;

    public LetterComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        char x = (Character) a;
        char y = (Character) b;
        if (kind == 27) {
            int c = Character.compare(Character.toLowerCase(x), Character.toLowerCase(y));
            if (c != 0) {
                return c;
            }
        }
        return Character.compare(x, y);
    }
}
