package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Helps the phrase games: formats phrase text, and lists, filters and compares the words of the
 * learned language's phrases. A helper made for a lesson knows its topic (packId) and subtopic
 * (levelId); one made for a game screen works on the current course's language.
 */
public class PhraseHelper {
    public int packId;
    public int levelId;
    // The learned language (the current course).
    public int languageId;
    public Context context;

    public PhraseHelper(int packId, Context context, int levelId) {
        this.packId = packId;
        this.context = context;
        this.levelId = levelId;
        this.languageId = AppUtils.getCurrentCourseCode(context);
    }

    public PhraseHelper(Context context) {
        this.context = context;
        this.languageId = AppUtils.getCurrentCourseCode(context);
    }

    /** Up to count other phrases of the same topic and subtopic, in random order. */
    public Iterable getExtraPhraseIds(int phraseId, int count) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (count <= 0 || context == null) {
            return ids;
        }
        PhraseDatabase database = PhraseDatabase.getInstance(context);
        database.ensureOpen();
        if (database.database == null) {
            return ids;
        }
        Cursor cursor = null;
        try {
            cursor = database.database.rawQuery("Select distinct PhraseID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where TopicID = ? and SubtopicID = ?)) and PhraseID != ? order by Random() limit ?",
                    new String[]{String.valueOf(packId), String.valueOf(levelId), String.valueOf(phraseId), String.valueOf(count)});
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /** The phrase as text for a view: spannable when asked, so that parts of it can be marked later. */
    public CharSequence format(String text, boolean spannable) {
        return spannable ? new SpannableString(text) : text;
    }

    public static boolean randomBoolean() {
        return new Random().nextBoolean();
    }

    /** The signs that are no words of the language (its middle and end signs). */
    public ArrayList getIgnoredWords() {
        return AppUtils.getStopSymbols(context, languageId);
    }

    /** The words that are not in the ignored list (compared without case). */
    public String[] filterWords(String[] words, ArrayList ignored) {
        ArrayList<String> kept = new ArrayList<>();
        for (String word : words) {
            if (!containsWord(word, ignored)) kept.add(word);
        }
        return kept.toArray(new String[0]);
    }

    public ArrayList toWordList(String[] words) {
        return new ArrayList<>(Arrays.asList(words));
    }

    /**
     * Ten random phrases of the language, joined by spaces: the pool the phrase games draw their
     * extra words from. Languages written without spaces give their spaced copy (PhraseSpace).
     */
    public String getRandomPhrases() {
        if (context == null) {
            return "";
        }
        String databaseName = KeyFormatter2.format(languageId, "Phrases_");
        PhraseDatabase database = PhraseDatabase.getInstance(context);
        database.attachDatabase(context, databaseName);
        if (database.database == null) {
            return "";
        }
        String column = AppUtils.hasNoPhraseSpaces(context, languageId) ? "PhraseSpace" : "LanguageTranslation";
        StringBuilder phrases = new StringBuilder();
        Cursor cursor = null;
        try {
            cursor = database.database.rawQuery("Select " + column + " from " + databaseName + ".PhraseTranslations where LanguageID = ? order by Random() limit 10",
                    new String[]{String.valueOf(languageId)});
            while (cursor.moveToNext()) {
                String phrase = cursor.getString(0);
                if (phrase != null) {
                    phrases.append(' ').append(phrase);
                }
            }
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return phrases.toString();
    }

    /** Other words of the language to offer instead of the word: those of random phrases. */
    public ArrayList getAlternatives(String word) {
        ArrayList ignored = getIgnoredWords();
        String phrases = getRandomPhrases();
        for (Object sign : ignored) {
            phrases = phrases.replace((String) sign, " ");
        }
        ArrayList<String> alternatives = new ArrayList<>();
        for (String other : filterWords(phrases.trim().split(" +"), ignored)) {
            if (!other.isEmpty() && !other.equalsIgnoreCase(word) && !containsWord(other, alternatives)) {
                alternatives.add(other);
            }
        }
        return alternatives;
    }

    public boolean containsWord(String word, ArrayList words) {
        if (word == null || words == null) return false;
        for (Object other : words) {
            if (other != null && word.equalsIgnoreCase(other.toString())) return true;
        }
        return false;
    }
}
