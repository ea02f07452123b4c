/*
 * Runs one fill-in-the-blank round: a word is shown with one letter replaced by a highlighted
 * underscore, and the player picks the missing letter from a small shuffled set of chips. On first
 * creation, the word id, its translation and the choice list are loaded for
 * gameData.currentLetter. After recreation, the same word and choice order come back from the
 * saved bundle, so the round is not reshuffled. onViewCreated splits the word around the current
 * letter, fills the chip list and wires the hint and sound buttons. chooseLetter judges a picked
 * letter by its index and either finishes the round or marks the chip wrong.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class AlphabetFillBlankFragment extends AbcGameFragment {
    /**
     * Id of the word chosen for the current letter; saved under "wordID" and used to look up the
     * translation.
     */
    public int wordId;
    public String word;
    /**
     * Raw list of choices shown as chips. A fresh round holds whatever loadRandomMedia returned
     * plus the current letter.
     */
    public ArrayList letters;
    /**
     * Loaded from assets in onViewCreated on every view creation and applied to the word text.
     */
    public Typeface typeface;
    /**
     * Holds the chip list; its layout is suppressed once setup ends.
     */
    public RecyclerView lettersRecycler;

    public AlphabetFillBlankFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.alphabet_abc_game_fill_blank_layout, container, false);
    }


    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_alphabet_fill_blank");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);
        // These keys must match the reads at 76 to 79. The letter list is wrapped in
        // SerializableList so it can be put into the bundle as a Serializable.
        oldInstanceState.putInt("wordID", wordId);
        oldInstanceState.putString("Word", word);
        oldInstanceState.putSerializable("listLetters", new SerializableList(letters));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Started before any setup and stopped at 139 on every path, even when context or
        // arguments are missing and nothing is built.
        Trace myTrace = PerformanceTracer.startTrace("AbcFillBlank");
        super.onViewCreated(view, savedInstanceState);

        // Without a context or arguments the whole round is skipped and the inflated layout stays
        // unfilled.
        if (getContext() != null && getArguments() != null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoMono-Regular.ttf");

            if (savedInstanceState == null) {
                wordId = AlphabetDataHelper.getMediaInfoInt(getContext(), gameData.currentLetter.letterId);
                word = AlphabetDataHelper.loadWordTranslation(AppUtils.getCurrentCourseCode(getContext()), getContext(), wordId);
                // Two random entries are requested, then the right letter is added, giving three
                // choices when two come back. For example, [B, D] plus A, after shuffling, might
                // become [D, A, B].
                letters = AlphabetDataHelper.loadRandomMedia(getContext(), gameData.currentLetter, 2);
                letters.add(gameData.currentLetter);
                // Shuffling puts the right answer in a different chip position each round; the
                // shuffled order is what gets saved.
                Collections.shuffle(letters);
            } else {
                wordId = savedInstanceState.getInt("wordID");
                word = savedInstanceState.getString("Word");

                // If the bundle has no list, letters keeps its current field value, which is null
                // on a freshly created instance.
                SerializableList leLis = (SerializableList) savedInstanceState.getSerializable("listLetters");
                if (leLis != null) {
                    letters = leLis.items;
                }
            }

            // True only for a restored view; at 125 it stops the letter sound from replaying after
            // recreation.
            boolean danger_hint = savedInstanceState != null;

            if (getContext() != null) {
                ImageViewer alphabetImage = view.findViewById(R.id.imageView);
                TextViewCustom wordText = view.findViewById(R.id.wordTxt);
                View hintBtn = view.findViewById(R.id.hint_btn);
                lettersRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
                ImageView playSoundBtn = view.findViewById(R.id.soundBtn);
                // INVISIBLE hides the sound button in dark mode but keeps its space, so the layout
                // does not shift.
                playSoundBtn.setVisibility(darkMode ? View.INVISIBLE : View.VISIBLE);

                // The three parts are the text before the matched letter, the letter itself and
                // the text after it. The letter string and both case forms are passed so the match
                // can cover either case.
                String[] messages = AlphabetDataHelper.splitAroundDelimiter(word, gameData.currentLetter.letter, gameData.currentLetter.upperChar, gameData.currentLetter.lowerChar);
                String left = messages[0];
                String middle = messages[1];
                String right = messages[2];

                int logoid = gameData.currentLetter.letterId;

                Logger7.getInstance().log("eojbnrjdsfsgkvre", messages[0] + " " + messages[1] + " " + messages[2] + "letterID: " + gameData.currentLetter.letterId + ", wordID: " + wordId + ", word: " + word);
                // Only the outer parts are shown; the middle is replaced by a bold underscore in
                // the accent color. For a split of "c", "a", "t" the view reads c_t.
                wordText.setTextHtml(messages[0] + "<font color='" + AppUtils.getAccentColor(getContext()) + "'><b>" + '_' + "</b></font>" + messages[2]);
                wordText.setTypeface(typeface);
                alphabetImage.setImageResource(gameData.currentLetter.letterId);

                // The flag is true when the letter has no lower-case form (lowerChar is a space)
                // or when the blanked part is one upper-case character. For example, middle "A"
                // gives true, and middle "a" with lowerChar 'a' gives false.
                LetterChoiceAdapter adapter = new LetterChoiceAdapter(getContext(), letters, gameData.currentLetter.lowerChar == ' ' || (messages[1].length() == 1 && Character.isUpperCase(messages[1].charAt(0))));
                lettersRecycler.setAdapter(adapter);

                ChipsLayoutBuilder builder = ChipsLayoutManager.newBuilder(getContext());
                ChipsLayoutManager chipsManager = (ChipsLayoutManager) builder.manager;
                builder.mode = 1;
                chipsManager.v = true;
                builder.setRowMode(3);
                chipsManager.u = new ChipsGravityResolver((byte) 4);
                builder.enableLastRow();
                chipsManager.z = 6;
                ((ChipsLayoutManager) builder.target).A = true;
                // The builder settings above are all made before build(), whose result becomes the
                // chip list's layout manager.
                lettersRecycler.setLayoutManager(builder.build());

                // Chip taps go to this handler, which receives the fragment and the word view.
                adapter.clickListener = new MultiTypeHolder2(this, wordText, (byte) 2);

                // Stops further layout and scroll calls on the chip list once it has been set up.
                lettersRecycler.suppressLayout(true);

                if (!danger_hint) {
                    // On a fresh round the letter sound plays after 1000 ms.
                    activity.playSoundDelayed(gameData.currentLetter.letterId, 1000);
                }

                PressFeedbackListener pl = new PressFeedbackListener(hintBtn, true);
                // The hint button gets its own handler, which also receives the word view.
                pl.setReleaseHandler(new TaskHolder(this, wordText, (byte) 2));

                pl = new PressFeedbackListener(playSoundBtn, true);
                pl.setReleaseHandler(new ActionDispatcher2(this, (byte) 1)::onViewAction);

                Handler handler = new Handler();
                // new Handler() binds to the current thread's looper, which is the UI thread here.
                // The task runs after the same 1000 ms delay as the sound.
                handler.postDelayed(new ActionRunnable4(this, (byte) 1), 1000);
            }
        }
        myTrace.stop();
    }

    /** A letter was chosen for the blank: the right one fills the word and ends the round, a wrong one is marked. */
    public final void chooseLetter(View chip, LetterEntry letter, TextViewCustom wordText) {
        // clickEnabled is cleared on a right answer, so later taps in the same round are ignored.
        if (!clickEnabled) {
            return;
        }
        // Letters are matched by their index field, not by object identity.
        if (letter.index == gameData.currentLetter.index) {
            // Cleared before scoring, so a quick second tap cannot count the answer twice.
            clickEnabled = false;
            // Replaces the underscored text with the whole word.
            wordText.setText(word);
            transitionBackground(R.drawable.abtvg, R.drawable.correct, chip, false);
            onCorrectAnswer(gameData.currentLetter.letterId, 1);
            // The end of the game is delayed by the duration of the letter sound just started, so
            // the round closes after it has played.
            endGameWithDelay(111, soundPlayer.play(gameData.currentLetter.letterId, 500L).getDuration());
        } else {
            // A wrong chip only changes its background and reports the miss; clickEnabled stays
            // set, so the player can try again.
            transitionBackground(R.drawable.abtvg, R.drawable.errorabtvg, chip, false);
            onWrongAnswer(gameData.currentLetter.letterId);
        }
    }
}
