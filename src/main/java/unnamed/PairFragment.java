/*
 * onViewCreated builds the pairs from the game data, adds one numbered dot per pair, and opens the
 * first unanswered pair through PairPager. answer then moves to the next unanswered pair or ends
 * the game. The answered array is the state shared by these steps: onSaveInstanceState saves it,
 * onViewCreated restores it, and showPair reads it to dim the dots.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Alphabet round 127: each letter of the round is shown as a capital, and the player picks its
 * small letter from two. Pairs are answered one page after another; once all are answered the
 * dots move between them and the round ends.
 */
public class PairFragment extends AbcGameFragment {

    /** Shows one pair at a time: moveTo turns to a page after a delay. */
    public static final class PairPager {
        public final PairFragment fragment;
        public int page;

        public PairPager(PairFragment fragment) {
            this.fragment = fragment;
        }

        public final void moveTo(int page, long delayMs) {
            this.page = page;
            // page is recorded at once, but showPair runs only after the delay on the calling
            // thread's Handler. With a delay of 0 the post still defers showPair until
            // onViewCreated has returned.
            new Handler().postDelayed(() -> fragment.showPair(page), delayMs);
        }
    }

    public View rootView;
    public PairPager pager;
    // true once every pair is answered: the dots then turn the pages
    public boolean scrollEnabled;
    public ArrayList pairs = new ArrayList();
    public boolean[] answered = new boolean[0];
    public TextView capitalText, optionOne, optionTwo;
    public LinearLayout dotsContainer;
    public View selectedView;
    public final Random random = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alphabet_pair, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null || gameData == null) {
            return;
        }
        capitalText = (TextView) view.findViewById(R.id.letterTxt);
        optionOne = (TextView) view.findViewById(R.id.textButtonOne);
        optionTwo = (TextView) view.findViewById(R.id.textButtonTwo);
        dotsContainer = (LinearLayout) view.findViewById(R.id.dotsContainer);
        pairs = new ArrayList();
        if (gameData.items != null) {
            for (Object item : gameData.items) {
                if (item instanceof LetterEntry) {
                    pairs.add(item);
                }
            }
        }
        // If the items hold no LetterEntry, the round falls back to a single pair made from
        // currentLetter.
        if (pairs.isEmpty() && gameData.currentLetter != null) {
            pairs.add(gameData.currentLetter);
        }
        // The saved array is used only when the bundle has one; otherwise the new array holds one
        // false per pair.
        answered = savedInstanceState != null && savedInstanceState.getBooleanArray("answered") != null
                ? savedInstanceState.getBooleanArray("answered") : new boolean[pairs.size()];
        pager = new PairPager(this);
        for (int i = 0; i < pairs.size(); i++) {
            TextView dot = new TextView(getContext());
            dot.setText(String.valueOf(i + 1));
            dot.setPadding(16, 8, 16, 8);
            final int page = i;
            // Each dot captures its own index and hands its click to MultiTypeHolder kind 0.
            dot.setOnClickListener(v -> new MultiTypeHolder(this, page, (byte) 0).onClick(v));
            dotsContainer.addView(dot);
        }
        int first = 0;
        // The scan stops at the last index. For example, answered [true,false,true] gives first 1,
        // all true over three pairs gives 2, and an empty array skips the loop and gives 0.
        while (first < answered.length - 1 && answered[first]) {
            first++;
        }
        // When there are no pairs, no page is shown.
        if (!pairs.isEmpty()) {
            pager.moveTo(first, 0L);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBooleanArray("answered", answered);
    }

    /** Clears the marked option of the page shown. */
    public final void clearSelection() {
        if (selectedView != null) {
            selectedView.setBackgroundResource(R.drawable.alphabet_rectangle_buttons_bg);
            selectedView = null;
        }
    }

    /** Shows pair number page: its capital and the small letter among two, in random order. */
    public final void showPair(int page) {
        if (getContext() == null || page < 0 || page >= pairs.size()) {
            return;
        }
        LetterEntry letter = (LetterEntry) pairs.get(page);
        capitalText.setText(letter.letter.toUpperCase());
        String right = letter.letter.toLowerCase();
        // Asks for one other random letter. If none comes back, the wrong option shows the right
        // letter.
        ArrayList others = TypeTag.loadRandomMedia(getContext(), letter, 1);
        String wrong = others.isEmpty() ? right : ((LetterEntry) others.get(0)).letter.toLowerCase();
        boolean rightFirst = random.nextBoolean();
        optionOne.setText(rightFirst ? right : wrong);
        optionTwo.setText(rightFirst ? wrong : right);
        // Both lambdas capture page and letter, so a tap always answers the pair it was shown
        // with.
        optionOne.setOnClickListener(v -> answer(page, letter, rightFirst, v));
        optionTwo.setOnClickListener(v -> answer(page, letter, !rightFirst, v));
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            // The current page's dot is fully opaque, answered pairs' dots are at 0.8, and the
            // rest are at 0.4.
            dotsContainer.getChildAt(i).setAlpha(i == page ? 1f : answered[i] ? 0.8f : 0.4f);
        }
    }

    public final void answer(int page, LetterEntry letter, boolean right, View option) {
        // Taps are ignored while clicks are disabled or once the pair is answered, so each pair
        // counts as correct only once.
        if (!clickEnabled || answered[page]) {
            return;
        }
        clearSelection();
        selectedView = option;
        // A wrong tap leaves the pair unanswered, so the player can try again on the same page.
        if (!right) {
            option.setBackgroundResource(R.drawable.bg_fading_gradient_wrong);
            onWrongAnswer(letter.id);
            return;
        }
        option.setBackgroundResource(R.drawable.bg_fading_gradient_end);
        answered[page] = true;
        onCorrectAnswer(letter.id, 1);
        // The search for the next pair starts from index 0, not after page. For example, with
        // [false,true,false], answering page 2 moves to page 0.
        for (int i = 0; i < answered.length; i++) {
            if (!answered[i]) {
                pager.moveTo(i, 600L);
                return;
            }
        }
        // This is reached only when no pair remains unanswered.
        scrollEnabled = true;
        endGameWithDelay(answerGameEnd, 600L);
    }
}
