package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Rules round 108: the rule's word (title, media wordItem) is heard and spelled from letter tiles.
 * The word shows its letters written so far and a blank for each letter still to write; the tiles
 * offer the next letters (up to six a round, shuffled). A tap on the right letter writes it (the
 * taps are judged by ClickAndTouchHandler.onLetterClick); once a round's tiles are used up, the
 * next round's tiles come after a short pause (VocabularyRunnable). A wrong tap costs the word its
 * first-try mark. The spelled word is played and the game ends (finishRound).
 */
public class RulesFillFragment extends RulesGameFragment {

    public View rootView;
    public Context context;
    public TextViewCustom wordView;
    public RecyclerView lettersView;

    public ArrayList wordLetters = new ArrayList();
    public ArrayList letterOptions = new ArrayList();
    public int wordItem;
    public int letterIndex;
    public int usedOptionCount;
    public int roundIndex;
    public int firstTryFlag = 1;
    public int correctLetters;
    public boolean inputEnabled;
    public EndSound scoreHelper;

    /** Plays the spelled word at the end; build gives how long it plays, the wait before the next game. */
    public static final class EndSound {
        public final RulesActivity activity;
        public AudioPlayer player;

        public EndSound(RulesActivity activity) {
            this.activity = activity;
        }

        public EndSound buildResult(int wordId, long delay, boolean fullScreen) {
            player = activity.playRecordingSound(wordId, delay, fullScreen);
            return this;
        }

        public long build() {
            return player == null ? 0L : player.getDuration();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rules_fill, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        if (rulesActivity == null || title == null || title.isEmpty()) {
            finishGame(108);
            return;
        }
        scoreHelper = new EndSound(rulesActivity);
        wordItem = mediaId;
        wordView = view.findViewById(R.id.rules_fill_word_txt);
        lettersView = view.findViewById(R.id.rules_fill_letters);
        lettersView.setLayoutManager(new GridLayoutManager(context, 6));
        lettersView.setAdapter(new FillLetterAdapter(this));

        wordLetters.clear();
        for (int i = 0; i < title.length(); i++) {
            wordLetters.add(new LetterItem(i, String.valueOf(title.charAt(i)), title.charAt(i) != ' '));
        }
        if (savedInstanceState != null) {
            letterIndex = savedInstanceState.getInt("fill_letter_index", 0);
            firstTryFlag = savedInstanceState.getInt("fill_first_try", 1);
            correctLetters = savedInstanceState.getInt("fill_correct_letters", 0);
        }
        skipSpaces();
        loadRound(roundIndex);
        inputEnabled = true;
        updateViews();
        if (savedInstanceState == null) {
            openNextActivity(wordItem, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fill_letter_index", letterIndex);
        outState.putInt("fill_first_try", firstTryFlag);
        outState.putInt("fill_correct_letters", correctLetters);
    }

    // Spaces are not written; the word moves on past them.
    public final void skipSpaces() {
        while (letterIndex < wordLetters.size() && ((LetterItem) wordLetters.get(letterIndex)).text.charAt(0) == ' ') {
            letterIndex++;
        }
    }

    /** The tiles of the next round: the next letters to write (up to six), shuffled. */
    public final void loadRound(int round) {
        roundIndex = round + 1;
        usedOptionCount = 0;
        letterOptions = new ArrayList();
        for (int i = letterIndex; i < wordLetters.size() && letterOptions.size() < 6; i++) {
            String letter = ((LetterItem) wordLetters.get(i)).text;
            if (letter.charAt(0) != ' ') {
                letterOptions.add(new LetterItem(letterOptions.size(), letter));
            }
        }
        Collections.shuffle(letterOptions);
        if (lettersView != null && lettersView.getAdapter() != null) {
            lettersView.getAdapter().notifyDataSetChanged();
        }
    }

    // Counts the letters written right (kept with the state).
    public final void updateScore(int points) {
        correctLetters += points;
    }

    /** The word as written so far: its letters up to letterIndex, a blank for each one still to write. */
    public final void updateViews() {
        skipSpaces();
        if (wordView == null) {
            return;
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < wordLetters.size(); i++) {
            LetterItem letter = (LetterItem) wordLetters.get(i);
            // A written letter (and a space) is no longer open: the tap marks it before the index moves on.
            shown.append(i < letterIndex || !letter.available ? letter.text : "_");
        }
        wordView.setText(shown.toString());
    }

    /** A used tile turns green (state 1) and fades, as it can't be picked again. */
    public final void animateLetter(LinearLayout tile, TextViewCustom text, int state) {
        View box = tile.findViewById(R.id.letter_container);
        AppUtils.crossfadeBackground(context, box != null ? box : tile, 2131230928, state == 1 ? 2131230932 : 2131230930, 0);
        tile.animate().alpha(0.3f).setDuration(300L).start();
    }

    /** The word was spelled without a wrong tap: it counts as a right answer of this game. */
    public final void markLearned(int wordId, int firstTry) {
        recordCorrectAnswer(levelId, wordId, firstTry);
    }

    public final void finishRound(int gameId, long soundDuration) {
        inputEnabled = false;
        saveGameResult(gameId, soundDuration);
    }

    /** The letter tiles of the round; a tap goes to ClickAndTouchHandler.onLetterClick. */
    public static final class FillLetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final RulesFillFragment fragment;
        public final ClickAndTouchHandler handler;

        public FillLetterAdapter(RulesFillFragment fragment) {
            this.fragment = fragment;
            this.handler = new ClickAndTouchHandler(fragment, (byte) 108);
        }

        @Override
        public int getItemCount() {
            return fragment.letterOptions.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_write_word, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LetterItem item = (LetterItem) fragment.letterOptions.get(position);
            TextViewCustom text = holder.itemView.findViewById(R.id.letter_text);
            text.setText(item.text);
            holder.itemView.setAlpha(item.available ? 1f : 0.3f);
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    handler.onLetterClick(v, index);
                }
            });
        }
    }
}
