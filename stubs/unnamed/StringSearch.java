// Stand-in for Kotlin's string functions as the code calls them (the int before the last
// argument of some is Kotlin's default-argument mask, ignored here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringSearch {

    // The last index of key in text (lastIndexOf with its defaults), -1 when absent.
    public static int find(int mask, String text, String key) {
        return text.lastIndexOf(key);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static int indexOf(CharSequence text, char c, int start, int mask) {
        return text.toString().indexOf(c, start);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    // Splits at any of the delimiters; limit 0 means no limit, otherwise at most limit parts.
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int from = 0;
        while (limit == 0 || parts.size() < limit - 1) {
            int best = -1;
            String bestDelimiter = null;
            for (String d : delimiters) {
                int i = s.indexOf(d, from);
                if (i >= 0 && (best < 0 || i < best)) {
                    best = i;
                    bestDelimiter = d;
                }
            }
            if (best < 0) {
                break;
            }
            parts.add(s.substring(from, best));
            from = best + bestDelimiter.length();
        }
        parts.add(s.substring(from));
        return parts;
    }
}
