/*
 * A spelling round: the word, taken from the level title unless restored, becomes one blank
 * LetterItem per character in allWords. showLetters offers the next two rows' worth of its
 * characters as shuffled chips in keyboardWords, and showKeyboard shows them in a chips grid. The
 * round opens with a countdown that shows the whole word (timeState true); changeTimeState(false)
 * then draws blanks and lets pressLetter fill them in order, taking the next batch of chips as
 * each runs out. When every blank is filled, completeWord reports the answer and finishes the
 * game. Every piece of round state is saved to the Bundle and read back in onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class RulesWriteWordFragment extends RulesGameFragment {

    public ImageView progressImg,
            smartHintBtn;
    public TextViewCustom writeTxt,
            progressNumb;
    public RelativeLayout timerContainer;


    public String wordText = "";
    public int indexWord = 0,
            findWordId = 0;
    public boolean timeState = false;

    public int timeWord = 0;
    public RecyclerView gridList;
    /**
     * keyboardWords holds the chips now offered; allWords holds one LetterItem per character of
     * wordText, whose isBlank marks what is still to be written.
     */
    public ArrayList keyboardWords = new ArrayList();
    public ArrayList allWords = new ArrayList();

    /**
     * The default of 5 is replaced from resources in onViewCreated, before any letters are
     * offered.
     */
    public int maxItemsPerRow = 5;

    /**
     * localAnswer starts at 1 and drops to 0 after a wrong letter; fromIndex is the position in
     * wordText of the next character not yet offered; keyboardIndex counts correct presses since
     * the keyboard was last rebuilt.
     */
    public int localAnswer = 1,
            keyboardIndex = 0,
            fromIndex = 0;
    public View rootView;

    public BaseActivity activity;


    public final void showLetters(int from) {
        keyboardIndex = 0;
        keyboardWords.clear();
        int insertLimit = (maxItemsPerRow * 2);

        // With 5 per row the limit is 10; for a 13-character word, from 0 gives positions 0 to 9
        // and from 10 gives 10 to 12. The from == 0 branch gives the same result as the min.
        int toReach = ((from == 0) && (wordText.length() < insertLimit)) ? wordText.length() : Math.min(from + insertLimit, wordText.length());

        for (int iGridIndex = from; iGridIndex < toReach; iGridIndex++) {
            wordText.charAt(iGridIndex);
            keyboardWords.add(new LetterItem(findWordId, String.valueOf(wordText.charAt(iGridIndex)), true));
            // fromIndex is advanced rather than set, so it only tracks the end of the offer when
            // callers pass fromIndex as from, as they do here.
            fromIndex++;
        }

        // Shuffled so the chip order does not give away the spelling; spaces are offered as chips
        // too.
        Collections.shuffle(keyboardWords);
    }

    public final void showKeyboard(boolean animate) {
        gridList = rootView.findViewById(R.id.grid_list);

        // row layout settings for the letter chips
        ChipsLayoutBuilder spanLayoutSize = ChipsLayoutManager.S0(activity);
        spanLayoutSize.setMaxViewsInRow(maxItemsPerRow);

        spanLayoutSize.orientation = 1;
        ChipsLayoutManager pendingManager = (ChipsLayoutManager) spanLayoutSize.layoutManager;
        pendingManager.v = true;
        pendingManager.u = new ChipsGravityResolver((byte) 18);
        spanLayoutSize.setHorizontalOrientation();
        pendingManager.z = 6;
        ((ChipsLayoutManager) spanLayoutSize.ownerManager).A = true;

        ChipsLayoutManager chipsLayoutManager = spanLayoutSize.build();

        gridList.setLayoutManager(chipsLayoutManager);
        // Layout stays suppressed while this keyboard is in use; pressLetter lifts it before
        // building the next one.
        gridList.suppressLayout(true);

        ChipHolder adapter = new ChipHolder(activity, keyboardWords, animate);
        gridList.setAdapter(adapter);
        // Presses are still ignored while timeState is true, since pressLetter checks both flags.
        clickEnabled = true;

        adapter.feedbackPressCallback = new ClickAndTouchHandler(this, (byte) 10);

        if (animate) {
            // Only the animated keyboard gets this runnable, which receives this fragment, one
            // second later.
            new Handler().postDelayed(new DelayedShowRunnable(this, (byte) 0), 1000);
        }
    }

    public final void changeTimeState(boolean state) {
        // The countdown phase (true) shows the keyboard unanimated, shows the timer and hides the
        // hint button; the input phase shows the keyboard animated and draws the word as blanks.
        showKeyboard(!state);

        // The timer and hint views are looked up in onViewCreated, so the null check guards any
        // call made before them.
        if (timerContainer != null && smartHintBtn != null) {
            timerContainer.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            smartHintBtn.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
        }
        // Set after showKeyboard, so the keyboard is built before presses start checking this
        // flag.
        timeState = state;
        if (!state) {
            updateWriteWord();
        }
    }

    /**
     * A letter chip was pressed: the right letter (the word's next blank) fills the blank and its
     * chip is used up; with the word complete the round is won (as a second try once a letter was
     * wrong); with the offered letters used up, the next ones are offered. A wrong letter counts as
     * a wrong answer and the chip shakes.
     */
    public final void pressLetter(View chip) {
        if (!clickEnabled || timeState) {
            return;
        }
        LetterItem pressed = (LetterItem) chip.getTag();
        // Presses are compared with the next blank only, so the word must be written left to
        // right, spaces skipped.
        int next = nextBlank();
        if (pressed == null || !pressed.available || next < 0) {
            return;
        }
        LetterItem expected = (LetterItem) allWords.get(next);
        // The comparison ignores case, so an "A" chip fills an "a" blank; any chip with the same
        // letter may be used.
        if (!pressed.letter.equalsIgnoreCase(expected.letter)) {
            // Once set to 0 it stays 0 for the rest of the round and is the answer completeWord
            // reports.
            localAnswer = 0;
            onWrongAnswer(findWordId);
            // The chip shakes 12 pixels right and back, 60 ms each way.
            chip.animate().translationX(12f).setDuration(60L).withEndAction(() -> chip.animate().translationX(0f).setDuration(60L).start()).start();
            return;
        }
        expected.isBlank = false;
        pressed.available = false;
        keyboardIndex++;
        // The grid's layout is suppressed while a keyboard is shown, so the used chip is hidden
        // in place.
        chip.setVisibility(View.INVISIBLE);
        if (nextBlank() < 0) {
            completeWord(localAnswer);
            return;
        }
        updateWriteWord();
        // Fires when only spaces or no chips are left in play; with a 13-character word and 5 per
        // row, the chips for positions 10 to 12 come next.
        if (!hasLettersLeft()) {
            // The next letters get a new keyboard, laid out anew.
            gridList.suppressLayout(false);
            showLetters(fromIndex);
            showKeyboard(true);
        }
    }

    // The word's next letter still blank, spaces filled on the way (a space is not typed); -1 once
    // the word is complete.
    public final int nextBlank() {
        for (int k = 0; k < allWords.size(); k++) {
            LetterItem letter = (LetterItem) allWords.get(k);
            if (!letter.isBlank) {
                continue;
            }
            if (letter.letter.charAt(0) == ' ') {
                letter.isBlank = false;
                continue;
            }
            return k;
        }
        return -1;
    }

    // Whether an offered chip other than a space is still in play.
    public final boolean hasLettersLeft() {
        for (Object item : keyboardWords) {
            LetterItem letter = (LetterItem) item;
            if (letter.available && letter.letter.trim().length() > 0) {
                return true;
            }
        }
        return false;
    }

    // The whole word is written: the round ends with the answer given (1 first try, 0 after a
    // wrong letter, 2 hinted).
    public final void completeWord(int answer) {
        // Every item is marked written so the full word is drawn even when the round ends by hint.
        for (Object item : allWords) {
            ((LetterItem) item).isBlank = false;
        }
        updateWriteWord();
        // Blocks further presses before the result is reported.
        clickEnabled = false;
        onCorrectAnswer(findWordId, answer);
        finishGame(102);
    }

    public final void updateWriteWord() {
        // Builds HTML: a space stays a space, a written letter is added as is, and a blank is a
        // bold " _".
        String wordTmp = "";
        String wordTmpColour = "<font color='" + AppUtils.getAccentColor(getContext()) + "'><b>";
        for (int k = 0; k < allWords.size(); k++) {
            if (((LetterItem) allWords.get(k)).letter.charAt(0) == ' ') {
                wordTmp = wordTmp.concat(" ");
            } else if (((LetterItem) allWords.get(k)).isBlank) {
                // Only the first blank of a run gets the accent colour; with "cat" and only "c"
                // written the result is c, then a coloured " _", then a plain bold " _".
                if ((k > 0) && ((LetterItem) allWords.get(k - 1)).isBlank)
                    wordTmp = wordTmp.concat("<b> _</b>");
                else
                    wordTmp = Analytics.concatAll(wordTmp, wordTmpColour, " _</b></font>");
            } else {
                wordTmp = new StringBuilder(wordTmp).append(((LetterItem) allWords.get(k)).letter).toString();
            }
        }

        writeTxt.setTextHtml(wordTmp);
        // The hint button is shown on each redraw, which happens only outside the countdown.
        if (smartHintBtn != null) smartHintBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.alphabet_rules_write_word, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_alpha_rules_write_word", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each value is read back in onViewCreated under the same key, so the two sets of keys
        // must stay equal.
        super.onSaveInstanceState(outState);
        //save data
        outState.putInt("index_word_write", indexWord);
        outState.putSerializable("wordsListWriteKeyboard", new WordListHolder(keyboardWords));
        outState.putSerializable("wordsListWriteAll", new WordListHolder(allWords));
        outState.putString("WordWrite", wordText);
        outState.putInt("timeWord", timeWord);
        outState.putBoolean("timestateWord", timeState);
        outState.putInt("findWordID", findWordId);
        outState.putInt("FromIndex", fromIndex);
        outState.putInt("KeyboardIndex", keyboardIndex);
        outState.putInt("localAnswer", localAnswer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace covers the whole view setup and is stopped at the end of this method.
        Trace perStart = PerformanceTracer.startTrace("RulesWriteWord");

        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        rootView = view;
        // Read before showLetters so the size of the first offer matches the layout.
        maxItemsPerRow = getResources().getInteger(R.integer.max_items_per_row);

        if (savedInstanceState != null) {
            indexWord = savedInstanceState.getInt("index_word_write");
            WordListHolder wdHolder = (WordListHolder) savedInstanceState.getSerializable("wordsListWriteKeyboard");
            // A holder missing from the Bundle leaves the list already in the field.
            if (wdHolder != null) keyboardWords = wdHolder.words;
            WordListHolder wdAllHolder = (WordListHolder) savedInstanceState.getSerializable("wordsListWriteAll");
            if (wdAllHolder != null) allWords = wdAllHolder.words;
            wordText = savedInstanceState.getString("WordWrite");
            timeWord = savedInstanceState.getInt("timeWord");
            timeState = savedInstanceState.getBoolean("timestateWord");
            findWordId = savedInstanceState.getInt("findWordID");
            fromIndex = savedInstanceState.getInt("FromIndex");
            keyboardIndex = savedInstanceState.getInt("KeyboardIndex");
            localAnswer = savedInstanceState.getInt("localAnswer");
        }

        writeTxt = view.findViewById(R.id.write_txt);
        progressNumb = view.findViewById(R.id.progres_numb);
        timerContainer = view.findViewById(R.id.timerContainer);
        smartHintBtn = view.findViewById(R.id.smart_hint_btn);
        progressImg = view.findViewById(R.id.progress_img);

        smartHintBtn.setVisibility(View.INVISIBLE);

        timerContainer.setOnClickListener(new ExpandOpenListener(this, (byte) 7));

        // A fresh round starts only when no chips exist, whether new or restored empty; findWordId
        // 0 means no word yet, so the level's id and title are used.
        if ((keyboardWords == null) || (keyboardWords.size() == 0)) {
            allWords = new ArrayList();

            if (findWordId == 0) {
                findWordId = levelInfo.levelId;
                wordText = levelInfo.title;
            }

            for (int index = 0; index < wordText.length(); index++) {
                allWords.add(new LetterItem(findWordId, Character.toString(wordText.charAt(index)), true));
            }

            showLetters(fromIndex);

            // The countdown lasts about a third of a second per character: 7 characters give
            // round(2.33) = 2, and the timer runs for (2 + 1) * 1000 = 3000 ms.
            timeWord = Math.round(allWords.size() / 3f);
            timeState = true;
        }

        if (timeState) {
            // The whole word is shown during the countdown; changeTimeState(true) does not redraw
            // it as blanks.
            writeTxt.setText(wordText);

            BaseActivity tmp = activity;
            changeTimeState(true);

            Animation myAnim = AnimationUtils.loadAnimation(tmp, R.anim.android_rotate_animation);
            progressImg.startAnimation(myAnim);

            timerContainer.setVisibility(View.VISIBLE);

            // A restored countdown starts again from the full timeWord.
            int timeStart = Math.round((timeWord + 1) * 1000);
            String s = Integer.toString(timeWord);
            progressNumb.setText(s);
            new MultiModeCountDownTimer(this, timeStart).start();
        } else {
            changeTimeState(false);
        }

        PressFeedbackListener smartHintListener = new PressFeedbackListener(smartHintBtn, true);
        // Releasing the hint button goes to a dispatcher that receives this fragment.
        smartHintListener.setReleaseHandler(new FragmentActionDispatcher(this, (byte) 5));

        perStart.stop();
    }
}
