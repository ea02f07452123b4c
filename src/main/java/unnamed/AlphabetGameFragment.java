package unnamed;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Alphabet rules game: walks through its rule items one by one, shows each answer in the prompt and
 * adds the played letters and words to their lists.
 */
public class AlphabetGameFragment extends BaseFragment3 {
    public boolean active;
    public int currentIndex;
    public final ArrayList items = new ArrayList();
    public final ArrayList letterGroup = new ArrayList();
    public final ArrayList wordGroup = new ArrayList();
    public TextView promptView;

    public final boolean canAdvance() {
        return active && isAdded() && currentIndex < items.size();
    }

    public final void showAnswer(Object first, Object second, int mode) {
        if (promptView != null) promptView.setText(first + (mode == 2 && second != null ? " " + second : ""));
    }

    public final void addLetterItem(ArrayList group, AlphabetAdapter adapter) {
        addPlayed(group, adapter);
    }

    public final void addWordItem(ArrayList group, AlphabetAdapter adapter) {
        addPlayed(group, adapter);
    }

    // The current item joins the group and the list that shows it.
    private void addPlayed(ArrayList group, AlphabetAdapter adapter) {
        Object item = items.get(currentIndex);
        group.add(item);
        if (adapter != null) {
            adapter.items.add(item);
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }

    public final void advance() {
        currentIndex++;
        if (currentIndex >= items.size()) active = false;
    }
}
