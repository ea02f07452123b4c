package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.svg.CustomSvgView;

/**
 * Letter tracing round of the alphabet games (rounds 2 to 5): the letter is traced on a
 * CustomSvgView with its "c" or "s" strokes (the round's mode). A finished trace is answered
 * through AnswerClickListener; the next button then moves the lesson on.
 */
public class AnswerFragment extends AbcGameFragment {

    /** The traced letter and how the round shows it: type 2 animates the strokes first, 3 plays the sound. */
    public static final class Round {
        public int type;
        public LetterEntry word;

        public Round(int type, LetterEntry word) {
            this.type = type;
            this.word = word;
        }
    }

    /** The letter sounds of the round, played through the activity's player. */
    public static final class LetterSounds {
        public final AbstractActivity activity;
        public int currentId;

        public LetterSounds(AbstractActivity activity) {
            this.activity = activity;
        }

        /** Plays a letter's sound after delayMs and returns the player that knows its duration. */
        public final AudioPlayer findAudio(int letterId, long delayMs) {
            currentId = letterId;
            return activity.playLetterSound(letterId, delayMs);
        }

        /** Plays the letter again (index -1: the current one) after positionMs. */
        public final void seekTo(int index, long positionMs) {
            activity.playLetterSound(index < 0 ? currentId : index, positionMs);
        }
    }

    public View rootView;
    public CustomSvgView svgView;
    public Round item;
    public LetterSounds player, controller;
    public int languageId;
    public int answerState;
    public boolean active = true;
    public boolean finished, hintShown, pending, tapHandled, answered, playFeedback = true;
    // the drawing view, whose mode is the round's kind
    public CustomSvgView config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alphabet_answer, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null || gameData == null) {
            return;
        }
        languageId = AppUtils.getCurrentCourseCode(getContext());
        LetterEntry letter = gameData.currentLetter != null ? gameData.currentLetter : gameData.payload;
        // Round 2 animates the strokes before the trace; rounds 3 to 5 play the letter first.
        item = new Round(gameId == 2 ? 2 : 3, letter);
        player = controller = new LetterSounds(activity);
        if (savedInstanceState != null) {
            answered = savedInstanceState.getBoolean("answered");
            answerState = savedInstanceState.getInt("answerState");
        }

        svgView = (CustomSvgView) view.findViewById(R.id.svgView);
        TextView label = (TextView) view.findViewById(R.id.ruleTxt);
        LinearLayout leftPanel = (LinearLayout) view.findViewById(R.id.leftPanel);
        LinearLayout rightPanel = (LinearLayout) view.findViewById(R.id.rightPanel);
        View nextButton = view.findViewById(R.id.nextBtn);
        config = svgView;
        if (letter != null) {
            label.setText(letter.letter);
            // "c" traces the capital's strokes and "s" the small letter's; their filled direction marks ("c1", "s1")
            // are the guide. The round's kind is the view's mode: 2 animates the strokes, 3 to 5 take the trace.
            String strokeSet = "s".equals(gameData.mode) ? "s" : "c";
            svgView.mode = (byte) gameId;
            svgView.strokes = TypeTag.loadStrokeItems(letter.index, getContext(), strokeSet);
            svgView.backgroundStrokes = TypeTag.loadFillItems(letter.index, getContext(), strokeSet + "1");
            svgView.redraw();
        }
        svgView.listenerWork = new PaintListenerHolder();
        svgView.listenerWork.settings = new AnswerClickListener(this, label, leftPanel, rightPanel, nextButton);
        nextButton.setVisibility(answered ? View.VISIBLE : View.INVISIBLE);
        nextButton.setOnClickListener(v -> proceed(v));
        view.findViewById(R.id.soundBtn).setOnClickListener(v -> {
            if (item != null && item.word != null) {
                controller.seekTo(item.word.id, 0L);
            }
        });

        // The stroke animation or the letter's sound starts once the screen has settled.
        if (letter != null && !answered) {
            new Handler().postDelayed(new DispatchTask5(view, this, (byte) 2), 500L);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("answered", answered);
        outState.putInt("answerState", answerState);
    }

    @Override
    public void onDestroyView() {
        finished = true;
        if (svgView != null) {
            svgView.release();
            svgView = null;
        }
        super.onDestroyView();
    }

    /** Stops the stroke animation and the sound of the round (before skipping on). */
    public final void clearSelection(int index) {
        active = false;
        if (svgView != null) {
            svgView.reset();
        }
        if (activity != null) {
            activity.stopSounds();
        }
    }

    /** Ends the round once the letter was traced; the next button shows until then. */
    public final void proceed(View actionView) {
        if (!answered || finished) {
            return;
        }
        finished = true;
        actionView.setVisibility(View.VISIBLE);
        if (item != null && item.word != null) {
            onCorrectAnswer(item.word.id, 1);
        }
        endGameWithDelay(answerGameEnd, 0);
    }
}
