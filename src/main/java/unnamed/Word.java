package unnamed;

import java.util.Locale;

/** A word of the course's word list (the word kind of WordItem). */
public class Word extends WordItem {

    /**
     * Whether the word search's query (stop symbols already taken out) finds this word: in its
     * text, name or translation, ignoring case. With splitsWords (a language written with spaces)
     * the query must start one of the text's words; otherwise it may stand anywhere in it.
     */
    public boolean matches(String query, boolean splitsWords) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return true;
        }
        String[] texts = {text, name, altText, translation};
        for (String value : texts) {
            if (value == null || value.isEmpty()) {
                continue;
            }
            String hay = value.toLowerCase(Locale.ROOT);
            if (!splitsWords) {
                if (hay.contains(needle)) {
                    return true;
                }
                continue;
            }
            int at = hay.indexOf(needle);
            while (at >= 0) {
                if (at == 0 || hay.charAt(at - 1) == ' ') {
                    return true;
                }
                at = hay.indexOf(needle, at + 1);
            }
        }
        return false;
    }
}
