// Stand-in for the cloud database's SQL helper (Firestore Util.repeatSequence) under its shrunk name.
package unnamed;

public final class SqlStrings {
    // "?", ", " three times gives "?, ?, ?".
    public static String repeat(int count, String text, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) out.append(separator);
            out.append(text);
        }
        return out.toString();
    }
}
