package unnamed;

import android.content.Context;
import android.text.SpannableString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/** Helps the phrase games: formats phrase text and filters, lists and compares a phrase's words. */
public class PhraseHelper {
    public int packId;
    public int levelId;

    public PhraseHelper(int packId, Context context, int levelId) {
        this.packId = packId;
        this.context = context;
        this.levelId = levelId;
    }

    public Iterable getExtraPhraseIds(int p0, int p1) {
        return null;
    }

    /** The phrase as text for a view: spannable when asked, so that parts of it can be marked later. */
    public CharSequence format(String text, boolean spannable) {
        return spannable ? new SpannableString(text) : text;
    }

    public CharSequence formatText(String text, boolean spannable) {
        return format(text, spannable);
    }

    public static boolean randomBoolean() {
        return new Random().nextBoolean();
    }

    public ArrayList getIgnoredWords() {
        return null;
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

    public Object languageId;

    public Context context;

    public String getRandomPhrases() {
        return null;
    }

    public Object getAlternatives(String p0) {
        return null;
    }

    public boolean containsWord(String word, ArrayList words) {
        if (word == null || words == null) return false;
        for (Object other : words) {
            if (other != null && word.equalsIgnoreCase(other.toString())) return true;
        }
        return false;
    }

    public PhraseHelper(HostActivity activity) {
        this.context = activity;
    }
}
