/*
 * Turns a Codabar text into a row of modules, where true is bar and false is space. encodeContent
 * first settles the start and stop guards, adding A at both ends when the text has none. It then
 * sizes the array from the characters between the guards. Finally it writes each character's seven
 * elements from the CodabarTables patterns, with one narrow space between characters. Bad guards
 * go to ArgumentFailures.fail and return null, while an unencodable inner character throws
 * IllegalArgumentException.
 */
package unnamed;

/**
 * This class renders CodaBar as {@code boolean[]}.
 */
public final class CodabarEncoder extends MatrixBarcodeWriter {
    /**
     * The alternate guards T, N, * and E are mapped onto A, B, C and D, in that order, when the
     * modules are written.
     */
    public static final char[] GUARD_CHARS = {'A', 'B', 'C', 'D'};
    public static final char[] ALT_GUARD_CHARS = {'T', 'N', '*', 'E'};
    /**
     * These inner characters take 10 modules instead of 9.
     */
    public static final char[] EXTRA_CHARS = {'/', ':', '+', '.'};
    public static final char START_GUARD = GUARD_CHARS[0];

    @Override
    public final boolean[] encodeContent(String option) {
        String contents;
        // Texts of 0 or 1 character always get default guards, so "5" becomes "A5A".
        if (option.length() < 2) {
            contents = START_GUARD + option + START_GUARD;
        } else {
            // The guard checks are case-insensitive, so "a123b" already counts as guarded.
            char first = Character.toUpperCase(option.charAt(0));
            char last = Character.toUpperCase(option.charAt(option.length() - 1));
            boolean startsNormal = CodabarTables.contains(GUARD_CHARS, first);
            boolean endsNormal = CodabarTables.contains(GUARD_CHARS, last);
            boolean startsCompressed = CodabarTables.contains(ALT_GUARD_CHARS, first);
            boolean endsCompressed = CodabarTables.contains(ALT_GUARD_CHARS, last);
            // A start guard needs an end guard from the same set. A guard from the other set, or
            // no guard at the end, is rejected.
            if (startsNormal) {
                if (!endsNormal) {
                    ArgumentFailures.fail("Invalid start/end guards: " + option);
                    return null;
                }
                // else already has valid guards
                contents = option;
            } else if (startsCompressed) {
                if (!endsCompressed) {
                    ArgumentFailures.fail("Invalid start/end guards: " + option);
                    return null;
                }
                // else already has valid guards
                contents = option;
            } else { // no existing start/end guards
                if (endsNormal || endsCompressed) {
                    ArgumentFailures.fail("Invalid start/end guards: " + option);
                    return null;
                }
                // else doesn't end with guard either, so add a default
                contents = START_GUARD + option + START_GUARD;
            }
        }

        // The start and end characters take 10 modules each.
        int resultLength = 20;
        //we counts only what is between start and stop
        for (int i = 1; i < contents.length() - 1; i++) {
            // Digits, '-' and '$' are 9 modules wide and EXTRA_CHARS are 10. Any letter between
            // the guards is refused, including a guard letter.
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarTables.contains(EXTRA_CHARS, contents.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }
        }
        // One narrow space between adjacent characters
        resultLength += contents.length() - 1;

        // For "A12A" the guards give 20 modules, the digits 9 + 9, and the 3 gaps 3, for 41 in
        // all.
        boolean[] result = new boolean[resultLength];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            // Upper-casing lets lower-case guards match their table entry.
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // Alternate start/end characters map onto A-D.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                    default:
                }
            }
            // Linear lookup of the character's 7-bit element pattern in the first 20 table
            // entries.
            int code = 0;
            for (int i = 0; i < 20; i++) {
                if (c == CodabarTables.alphabet[i]) {
                    code = CodabarTables.encodings[i];
                    break;
                }
            }
            // The 7 bits are read from the top down as alternating elements, starting with a bar.
            // A 0 bit is one module wide. A 1 bit is two modules, because counter makes it write a
            // second module before the colour flips. A pattern with k one-bits therefore spans 7 +
            // k modules.
            boolean color = true;
            int counter = 0;
            int bit = 0;
            while (bit < 7) { // A character consists of 7 digit.
                result[position] = color;
                position++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // Every character but the last is followed by a narrow gap, matching the length - 1
            // gaps counted above.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
