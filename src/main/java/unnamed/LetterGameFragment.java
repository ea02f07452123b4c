package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Alphabet round 116: the round's letter is heard, and the player taps its tile among a few other
 * letters. The right tile fills the letter slot and ends the round; a wrong one is counted and
 * the letter is heard again.
 */
public class LetterGameFragment extends AbcGameFragment {

    /** Plays a letter and keeps how long until it has been heard. */
    public static final class LetterSound {
        public final AbstractActivity activity;
        public long delay;

        public LetterSound(AbstractActivity activity) {
            this.activity = activity;
        }

        public final LetterSound playLetter(int letterId, long delayMs, boolean fixedVolume) {
            AudioPlayer player = activity.playLetterSound(letterId, delayMs);
            delay = delayMs + (player != null ? player.getDuration() : 0L);
            return this;
        }

        public final long getDelay() {
            return delay;
        }
    }

    public View rootView;
    public ArrayList letters = new ArrayList();
    public int selectedLetterId, soundId, wordSoundId;
    public String selectedLetter = "";
    public TextViewCustom letterView;
    public LetterSound audio;
    public AbcActivity audioPlayer;
    public RecyclerView recyclerView;
    // the letters answered right in this round
    public ArrayList markedLetters = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alphabet_letter_game, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null || gameData == null) {
            return;
        }
        audioPlayer = activity;
        audio = new LetterSound(activity);
        LetterEntry letter = gameData.currentLetter != null ? gameData.currentLetter : gameData.payload;
        letterView = (TextViewCustom) view.findViewById(R.id.letterTxt);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (letter == null) {
            return;
        }
        selectedLetterId = soundId = wordSoundId = letter.id;
        selectedLetter = letter.letter;
        letterView.setText("_");

        if (savedInstanceState != null && savedInstanceState.getSerializable("letters") != null) {
            letters = (ArrayList) savedInstanceState.getSerializable("letters");
        } else {
            letters = new ArrayList();
            letters.add(new LetterItem2(letter.id, letter.letter));
            // three other letters of the course to choose from
            for (Object other : TypeTag.loadRandomMedia(getContext(), letter, 3)) {
                LetterEntry entry = (LetterEntry) other;
                letters.add(new LetterItem2(entry.id, entry.letter));
            }
            Collections.shuffle(letters);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new MultiTypeAdapter2(getContext(), letters, (byte) 0));
        new PressFeedbackListener(view.findViewById(R.id.soundBtn), true).setReleaseHandler(new ActionDispatcher2(this, (byte) 3)::onViewAction);
        audio.playLetter(selectedLetterId, 500L, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("letters", letters);
    }

    /** A new try: tiles take taps again and show their plain background. */
    public final void resetState() {
        clickEnabled = true;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows the answer's colour on a tile; animated, it goes back to its own background after 600 ms. */
    public final void setCellBackground(int backgroundRes, int answerRes, View cell, boolean animate) {
        if (cell == null) {
            return;
        }
        cell.setBackgroundResource(answerRes);
        if (animate) {
            new Handler().postDelayed(() -> cell.setBackgroundResource(backgroundRes), 600L);
        }
    }

    /** The right letter was tapped: it counts once, and no more taps are taken. */
    public final void markLetter(int letterId, int answerId) {
        if (markedLetters.contains(letterId)) {
            return;
        }
        markedLetters.add(letterId);
        clickEnabled = false;
        onCorrectAnswer(letterId, answerId);
    }

    /** A wrong letter: counted, and the round's letter is heard again. */
    public final void resetLetter(int letterId) {
        onWrongAnswer(letterId);
        stopAudio();
        audio.playLetter(letterId, 300L, false);
    }

    /** The filled slot grows and settles while the letter plays, then the round ends. */
    public final void animateLetter(View view, long delayMs) {
        if (view != null) {
            view.setScaleX(1.3f);
            view.setScaleY(1.3f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(400L).start();
        }
        endGameWithDelay(answerGameEnd, delayMs);
    }
}
