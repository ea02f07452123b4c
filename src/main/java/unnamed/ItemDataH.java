// The app's word row of the search words list as WordLoadTask loads it (the word kind of WordItem): the native and
// learned texts, their ASCII and search forms (stop signs taken out), the phoneme, transliteration, sound and picture
// ids, and the word's grammar ids. Its ids, level and topic are WordItem's.
package unnamed;

import java.util.Locale;

public class ItemDataH extends Word {
    public Object audioId;
    public Object imageId;
    public int learnGender;
    public Object learnSearchText;
    public Object learnText;
    public Object learnTextAscii;
    public int nativeGender;
    public Object nativeSearchText;
    public Object nativeText;
    public Object nativeTextAscii;
    public int numberId;
    public Object phoneme;
    public int posId;
    public Object subtopicId;
    public Object transliteration;
    public Object transliterationAscii;

    /**
     * Whether the search query finds this word in any of its texts (native or learned, as written, without accents or
     * in search form, or its transliteration), ignoring case; with splitsWords the query must start one of the words.
     */
    @Override
    public boolean matches(String query, boolean splitsWords) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return true;
        }
        Object[] texts = {nativeText, nativeTextAscii, nativeSearchText, learnText, learnTextAscii, learnSearchText,
                transliteration, transliterationAscii};
        for (Object value : texts) {
            if (value == null) {
                continue;
            }
            String hay = value.toString().toLowerCase(Locale.ROOT);
            int at = hay.indexOf(needle);
            while (at >= 0) {
                if (!splitsWords || at == 0 || hay.charAt(at - 1) == ' ') {
                    return true;
                }
                at = hay.indexOf(needle, at + 1);
            }
        }
        return super.matches(query, splitsWords);
    }
}
