/*
 * A game screen where the player rebuilds a phrase word by word. phraseWords holds the phrase in
 * order, wordIndex points at the word expected next, and pickedIndexes and placedIndexes track the
 * tiles already used. onCreateView builds the lists and the phrase logic. onViewCreated restores
 * saved progress and leaves the rest of setup to a global-layout listener, and onSaveInstanceState
 * writes the same seven keys back. A dragged tile is checked against phraseWords[wordIndex], then
 * sent back or faded out by an animation whose end listener takes over. advanceScreen reports the
 * round and schedules the next game after a sound-based delay.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.nex3z.flowlayout.FlowLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

public class MakePhrasesFragment extends BaseWriteFragment {

    public String[] phraseWords;
    public Boolean ignoreStars, allPlaced;
    /**
     * round starts at 1 and is passed to reportResult and computeDelay. wordIndex reaches
     * phraseWords.length once every word is placed.
     */
    public int round, wordIndex;
    public ArrayList shuffledWords, pickedIndexes, placedIndexes;
    public RelativeLayout rootLayout;
    public LinearLayout wordsContainer;
    public FlowLayout flowContainer;
    public TextView hintText;
    public LayoutInflater inflater;
    public MakePhrasesLogic phraseManager;
    /**
     * isNewGame turns false once a saved phrase is restored. restoredState turns true for any
     * saved bundle. transitioning is set by advanceScreen.
     */
    public boolean isNewGame, transitioning, restoredState;

    public MakePhrasesFragment() {
        round = 1;
        wordIndex = 0;
        allPlaced = false;
        ignoreStars = false;
        isNewGame = true;
        transitioning = false;
        restoredState = false;
    }

    @Override
    public final View onCreateView(LayoutInflater input_layout_inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = input_layout_inflater.inflate(R.layout.fragment_make_phrases_game, container, false);

        inflater = input_layout_inflater;

        // These lists are fresh on each view creation; onViewCreated, which runs afterwards,
        // replaces them when the saved bundle has them.
        pickedIndexes = new ArrayList<>();
        placedIndexes = new ArrayList<>();
        phraseManager = new MakePhrasesLogic(getActivity());

        // The whole screen is laid out right to left when AppUtils counts the native language's
        // course as special.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString("screen_name", "screen_phrases_make");
        firebaseAnalytics.logEvent("screen_view", bundleAnalytics);

        if (getView() != null) {
            // The back action is only set while the fragment has a view.
            FragmentHelper.registerCallback(this, new DispatchTask4(this, (byte) 0));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putStringArray("make_phrases_arg_1", phraseWords);
        // putBoolean unboxes ignoreStars and allPlaced, so both must be non-null here; the
        // constructor sets them to false.
        outState.putBoolean("make_phrases_arg_2", ignoreStars);
        outState.putInt("make_phrases_arg_3", round);
        outState.putIntegerArrayList("make_phrases_arg_4", pickedIndexes);
        outState.putIntegerArrayList("make_phrases_arg_5", placedIndexes);
        outState.putBoolean("make_phrases_arg_6", allPlaced);
        outState.putStringArrayList("make_phrases_arg_7", shuffledWords);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace perf_phrases_make = PerformanceTracer.startTrace("MakePhrasesFragment");

        super.onViewCreated(view, savedInstanceState);

        // Each key is read only if present, so an absent key keeps the default from the
        // constructor or onCreateView.
        if (savedInstanceState != null) {
            restoredState = true;

            if (savedInstanceState.containsKey("make_phrases_arg_1")) {
                isNewGame = false;
                phraseWords = savedInstanceState.getStringArray("make_phrases_arg_1");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_2")) {
                ignoreStars = savedInstanceState.getBoolean("make_phrases_arg_2");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_3")) {
                round = savedInstanceState.getInt("make_phrases_arg_3");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_4")) {
                pickedIndexes = savedInstanceState.getIntegerArrayList("make_phrases_arg_4");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_5")) {
                placedIndexes = savedInstanceState.getIntegerArrayList("make_phrases_arg_5");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_6")) {
                allPlaced = savedInstanceState.getBoolean("make_phrases_arg_6");
            }

            if (savedInstanceState.containsKey("make_phrases_arg_7")) {
                shuffledWords = savedInstanceState.getStringArrayList("make_phrases_arg_7");
            }

            // Example: with 4 phrase words and 2 placed indexes, wordIndex becomes 2, pointing at
            // the third word. With allPlaced it becomes 4, one past the last word.
            wordIndex = allPlaced ? phraseWords.length : placedIndexes.size();
        }

        // The layout listener (kind 8) runs the remaining setup once the view has been measured.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 8));

        // The trace covers only restoring and registering the listener, not the deferred layout
        // work.
        perf_phrases_make.stop();
    }

    public final void advanceScreen() {
        // transitioning is set before reporting, so it is already true while the next game is
        // scheduled.
        transitioning = true;
        reportResult(gameType, topicId, currentWord.progressId, round);
        Reference activityRef = this.activityRef;
        // The wait is the length of the word's sound, played through the activity with a 500 ms
        // argument. If the activity is gone it is 1000 ms, and computeDelay then adjusts it for
        // the round.
        long delay = activityRef != null && activityRef.get() != null
                ? ((wpActivity) activityRef.get()).playSound(courseId, currentWord.soundId, 500L, false).getDuration()
                : 1000L;
        scheduleNextGame(AppUtils.computeDelay(getContext(), delay, null, round));
    }

    public final void selectCurrentWord() {
        // auto-select the next word
        if (flowContainer != null) {
            // Tiles carry their word index as an Integer tag; findViewWithTag compares with
            // equals, so the boxed wordIndex matches.
            View selectedWord = flowContainer.findViewWithTag(wordIndex);
            if (selectedWord != null) {
                selectWord(selectedWord, true);
            }
        }
    }

    /**
     * The step posted on resume (DispatchTask4 kind 0): as the other game screens do on resume, the
     * window's bars go back to the app background.
     */
    public final void onDelayElapsed() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            EdgeToEdgeHelper.setBarColor(getActivity().getWindow(), getActivity().getColor(R.color.app_background));
        }
    }

    /** Marks the tile of the word expected next (or clears the mark), as the article game does. */
    public final void selectWord(View view, boolean selected) {
        view.setSelected(selected);
        view.animate().scaleX(selected ? 1.1f : 1f).scaleY(selected ? 1.1f : 1f).setDuration(150L).start();
    }

    /**
     * Returns the view's offset inside rootLayout, or its centre when forceCenter is set. Example:
     * an offset of (40, 100) on an 80×30 view gives (80, 115).
     */
    public final int[] getViewCenter(View view, boolean forceCenter) {
        int[] xy = GameFragment.getOffsetFrom(rootLayout, view);

        if (forceCenter) {
            xy[0] += view.getWidth() / 2;
            xy[1] += view.getHeight() / 2;
        }

        return xy;
    }

    /**
     * Reads the tile's text and compares it with the expected word. Both are normalized with the
     * phrase logic's language and context, trimmed and compared ignoring case. A missing text view
     * or any exception during normalizing gives false.
     */
    public final boolean isAnswerCorrect(View view) {
        TextView answer = view.findViewById(R.id.drag_item_text);

        if (answer != null) {
            String selectedAnswer = answer.getText().toString();
            // This lookup sits outside the try, so wordIndex must be below phraseWords.length when
            // this is called.
            String correctAnswer = phraseWords[wordIndex];
            boolean removeStars = ignoreStars;
            int phraseLanguage = phraseManager.languageId;
            Context context = phraseManager.context;

            try {
                String expected = AppUtils.normalizeText(phraseLanguage, context, correctAnswer);
                // stars are stripped from the chosen word before comparing when requested
                String given = AppUtils.normalizeText(phraseLanguage, context,
                        removeStars ? selectedAnswer.replaceAll("\\*", "") : selectedAnswer);
                return expected.trim().equalsIgnoreCase(given.trim());
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Swaps the tile's background, then moves end_view to translation (x, y) over 250 ms.
     * DragEndListener (kind 2) gets both views when it ends.
     */
    public final void animateReturn(View start_view, View end_view, float x, float y) {
        View dragItemBackground = end_view.findViewById(R.id.drag_item_color_background);

        dragItemBackground.setBackground(getActivity().getDrawable(2131230928));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(end_view, "translationX", end_view.getX(), x),
                ObjectAnimator.ofFloat(end_view, "translationY", end_view.getY(), y)
        );

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(250);
        animatorSet.addListener(new DragEndListener(this, start_view, end_view, (byte) 2));
        animatorSet.start();
    }

    /**
     * Moves end_view while shrinking it to 70% and fading it out, all over 250 ms.
     * AlphaEndListener (kind 2) then receives start_view and the word index.
     */
    public final void animateDismiss(View start_view, View end_view, float x, float y, int word_index) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(end_view, "translationX", end_view.getX(), x),
                ObjectAnimator.ofFloat(end_view, "translationY", end_view.getY(), y),
                ObjectAnimator.ofFloat(end_view, "scaleX", 0.7f),
                ObjectAnimator.ofFloat(end_view, "scaleY", 0.7f),
                ObjectAnimator.ofFloat(end_view, "alpha", 0.0f)
        );

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(250);
        animatorSet.addListener(new AlphaEndListener(this, start_view, word_index, (byte) 2));
        animatorSet.start();
    }
}
