// Stand-in for the renamed Unicode tables of the regular-expression library: ranges {lo, hi, stride} of the letter
// (I), mark (J), number (K), punctuation (E) and symbol (F) categories, built from the platform's character data, and
// a case-swap table for the first code points (0 where a character has no other case).
package unnamed;

import java.util.ArrayList;

public final class CaseTable {
    public static final int[][] I = ranges(Character.UPPERCASE_LETTER, Character.LOWERCASE_LETTER, Character.TITLECASE_LETTER,
            Character.MODIFIER_LETTER, Character.OTHER_LETTER);
    public static final int[][] J = ranges(Character.NON_SPACING_MARK, Character.ENCLOSING_MARK, Character.COMBINING_SPACING_MARK);
    public static final int[][] K = ranges(Character.DECIMAL_DIGIT_NUMBER, Character.LETTER_NUMBER, Character.OTHER_NUMBER);
    public static final int[][] E = ranges(Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
            Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
            Character.OTHER_PUNCTUATION);
    public static final int[][] F = ranges(Character.MATH_SYMBOL, Character.CURRENCY_SYMBOL, Character.MODIFIER_SYMBOL,
            Character.OTHER_SYMBOL);
    public static final char[] swapped = swapTable(0x500);

    private CaseTable() {
    }

    private static int[][] ranges(int... types) {
        ArrayList<int[]> out = new ArrayList<>();
        int start = -1;
        for (int cp = 0; cp <= Character.MAX_CODE_POINT; cp++) {
            int t = Character.getType(cp);
            boolean in = false;
            for (int type : types) {
                if (t == type) {
                    in = true;
                    break;
                }
            }
            if (in && start < 0) {
                start = cp;
            } else if (!in && start >= 0) {
                out.add(new int[] {start, cp - 1, 1});
                start = -1;
            }
        }
        if (start >= 0) {
            out.add(new int[] {start, Character.MAX_CODE_POINT, 1});
        }
        return out.toArray(new int[0][]);
    }

    private static char[] swapTable(int size) {
        char[] table = new char[size];
        for (int c = 0; c < size; c++) {
            int lower = Character.toLowerCase(c);
            int other = lower != c ? lower : Character.toUpperCase(c);
            table[c] = other != c && other <= Character.MAX_VALUE ? (char) other : 0;
        }
        return table;
    }
}
