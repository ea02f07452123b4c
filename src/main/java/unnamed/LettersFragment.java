// The app's rules letters game screen base under its shrunk name, which ActionDispatcher5 kind 5 (its "show the
// answer" step, which nothing constructs) acts on; the screen's own class is not in the sources (as ListHost for the
// tap-the-letters game). Only the state that step reads and the screen steps it calls.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class LettersFragment extends RulesGameFragment {
    // Whether the round is running, and the letters offered (SelectableItem) in lettersRecycler's order.
    public boolean active;
    public final ArrayList letterItems = new ArrayList();
    public RecyclerView lettersRecycler;
    // The word's rows, the offered letters the word does not use, how many are left, and the selected letter.
    public final ArrayList rowItems = new ArrayList();
    public final ArrayList unusedItems = new ArrayList();
    public int remainingCount;
    public int selectedIndex;
    // The word's sound and what plays it.
    public int soundWordId;
    public LetterSoundSource soundHelper;

    // Whether taps are taken now (not while a step animates).
    public abstract boolean isInteractive();

    // Shows the rows in a state (2: answered).
    public abstract void updateList(ArrayList rows, int state);

    public abstract void resetSelection();

    // Ends the game with a result code once the delay (the word sound's length) has passed.
    public abstract void scheduleFinish(int resultCode, long delayMs);
}
