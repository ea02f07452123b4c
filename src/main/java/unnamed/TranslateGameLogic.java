package unnamed;

import android.content.Context;

import com.norvotix.activities.baseGames.wpActivity;

import java.util.ArrayList;

/**
 * The translate-listen game's three answer slots: the word ids they hold (variantIds, the right
 * one among them) and their states (variantStates: 0 not chosen, 1 the right one found, 2 a wrong
 * one chosen). The wrong variants come from the same topic and subtopic as the right word.
 */
public final class TranslateGameLogic {
    public final Context context;
    public ArrayList<Integer> variantIds = new ArrayList<>();
    public ArrayList<Integer> variantStates = new ArrayList<>();

    public TranslateGameLogic(Context context) {
        this.context = context;
    }

    /** Up to count other words or phrases of the same topic and subtopic as progressId. */
    public final ArrayList<Integer> getWrongVariants(int progressId, int count) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (context == null) {
            return ids;
        }
        int appId = context instanceof wpActivity ? ((wpActivity) context).appId : 2;
        PresentationChooser chooser = new PresentationChooser(context, appId,
                AppUtils.getCurrentCourseCode(context), AppPreferences.getNativeLanguageCode(context));
        int[] topic = chooser.getTopicAndSubtopic(progressId);
        if (topic == null) {
            return ids;
        }
        ArrayList<WordChoice> choices = chooser.buildPresentationChoices(0, topic[0], topic[1], 0,
                AppUtils.getFormattedScore(context, appId), progressId, 0, 0, count);
        if (choices != null) {
            for (WordChoice choice : choices) {
                if (choice.wordId != progressId && !ids.contains(choice.wordId) && ids.size() < count) {
                    ids.add(choice.wordId);
                }
            }
        }
        return ids;
    }

    /** The slot that holds the right word, or -1. */
    public static int getRightAnswerIndex(WordPhraseDescription word, ArrayList ids) {
        if (word == null || ids == null) {
            return -1;
        }
        for (int i = 0; i < ids.size(); i++) {
            if (((Integer) ids.get(i)) == word.progressId) {
                return i;
            }
        }
        return -1;
    }

    public static int e(WordPhraseDescription word, ArrayList ids) {
        return getRightAnswerIndex(word, ids);
    }

    /** Whether the right slot is still to be found (no state is 1), so a hint can show it. */
    public static boolean f(ArrayList states) {
        return states != null && !states.contains(1);
    }

    public static boolean canSelect(ArrayList states) {
        return f(states);
    }
}
