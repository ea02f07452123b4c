package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Alphabet rules exceptions quiz (TaggedDispatcher3 kind 13 answers its taps): it walks through its rule items one
 * by one. An item of kind 14 is a right answer: it is marked (rule group, word, result) and joins the answers list,
 * and the next item comes. Any other marks the answer view wrong and counts the word as a mistake; the caller keeps
 * it in alphabetWrongExceptions for the subtopic.
 */
public class AlphabetQuizFragment extends BaseFragment3 {
    public boolean interactive;
    public int currentIndex;
    public final ArrayList items = new ArrayList();
    public View answerView;
    public int subtopicId;
    public Context context;
    // Each marked answer: {rule group, word id, result}, in answer order.
    public final ArrayList<int[]> marked = new ArrayList<>();
    // The word ids answered wrong, in answer order.
    public final ArrayList<Integer> wrongWordIds = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public final void markAnswer(int groupId, int wordId, int result) {
        marked.add(new int[]{groupId, wordId, result});
    }

    /** A right tap on the rule button: the rule's sound plays and the answer is marked right (result 1). */
    public final void playRule(int audioId, int ruleId, int result) {
        if (context != null && audioId != 0) {
            new AudioPlayer(context).play(2, 1.0f, audioId);
        }
        markAnswer(((AlphabetRuleItem) items.get(currentIndex)).groupId, ruleId, result);
    }

    /** The current item joins the answers list; the quiz stops taking taps after the last item. */
    public final void showNextItem(View answerView, AlphabetAdapter adapter) {
        if (currentIndex >= items.size()) {
            return;
        }
        if (adapter != null) {
            adapter.items.add(items.get(currentIndex));
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
        if (answerView != null) {
            answerView.setSelected(false);
        }
        currentIndex++;
        if (currentIndex >= items.size()) {
            interactive = false;
        }
    }

    /** Shows the answer view with the given background and icon; wrong marks it as the wrong choice. */
    public final void showWrongState(int backgroundRes, int iconRes, View view, boolean wrong) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(backgroundRes);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconRes);
        }
        view.setSelected(wrong);
    }

    public final void onWrongAnswer(int wordId) {
        wrongWordIds.add(wordId);
    }
}
