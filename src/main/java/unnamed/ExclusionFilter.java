/*
 * Compares and filters phrase words while ignoring the language's middle and end punctuation
 * signs. normalizeText strips sign characters, containsIgnoringCase matches a word against a list
 * after stripping both sides, and removeExcluded drops blank or excluded entries. The sign lists
 * come from AppUtils for the inherited context and languageId, which must be set before any call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ExclusionFilter extends PhraseRootFragmentLogic {

    public String[] ignoredWords;

    // Drops every character that is one of the language's phrase signs
    public final String normalizeText(String sentence) {
        String normalized = "";
        for (int j = 0; j < sentence.length(); j++) {
            char character = sentence.charAt(j);
            Character mCharacter = character;
            // The sign list is rebuilt for every character, so its cost grows with text length
            // times sign count.
            ArrayList signs = new ArrayList();
            signs.addAll(AppUtils.getEndSignsForPhrases(context, languageId));
            signs.addAll(AppUtils.getMiddleSigns(context, languageId));
            boolean found = false;
            for (Object sign : signs) {
                // Blank signs are skipped so they never match.
                if (((String) sign).trim().length() <= 0)
                    continue;
                else if (String.valueOf(mCharacter).equals(sign)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                normalized += Character.toString(character);
            }
        }
        return normalized;
    }

    public ExclusionFilter(Context context) {
        super(context);
    }

    public final ArrayList localizeAll(String[] array) {
        // Works on a clone so the caller's array keeps its original casing.
        String[] localized = array.clone();
        for (int j = 0; j < localized.length; j++) {
            localized[j] = AppUtils.lowerCaseUnlessExcluded(languageId, localized[j]);
        }
        return new ArrayList(Arrays.asList(localized));
    }

    public final ArrayList getExcludedWords() {
        ArrayList<String> excludedWordsList = new ArrayList<>();
        excludedWordsList.addAll(AppUtils.getMiddleSigns(context, languageId));
        excludedWordsList.addAll(AppUtils.getEndSignsForPhrases(context, languageId));

        return excludedWordsList;
    }

    public final boolean containsIgnoringCase(String word, ArrayList wordList) {
        // An empty list, a null word or any exception during matching all give false.
        try {
            if (wordList.size() > 0) {
                String normalized = normalizeText(word.trim());
                Iterator it = wordList.iterator();
                while (it.hasNext()) {
                    if (normalized.equalsIgnoreCase(normalizeText(((String) it.next()).trim()))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    public final String[] removeExcluded(String[] array, ArrayList excluded) {
        ArrayList words = new ArrayList(Arrays.asList(array));
        Iterator iterator = words.iterator();
        while (iterator.hasNext()) {
            String word = ((String) iterator.next()).trim();
            // Trimming is only for the test; kept words are returned with their original spacing,
            // and the exclusion match is exact and case-sensitive.
            if (word.isEmpty() || word.equals(" ") || excluded.contains(word.trim())) {
                iterator.remove();
            }
        }
        return (String[]) words.toArray(new String[words.size()]);
    }
}
