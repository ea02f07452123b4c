/*
 * Quiz screen in which answer items are dragged and checked against a list of phrases, built on
 * TranslationQuizFragment. phrases holds the targets, and position counts how far through them the
 * round has gone. updateCounter shows how many remain, and checkAnswer compares a dragged item's
 * text with phrases[position]. The two animate methods either slide an item to its target or
 * shrink and fade it away, then hand off to end listeners. A StartGameEvent received while
 * waitingForStart ends the round: it shows the word, jumps position to the end and plays the
 * sound, which schedules the next game. Round state is saved to the bundle and restored from it,
 * so a recreated screen resumes at the same position.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class TranslatePhrasesFragment extends TranslationQuizFragment {

    /**
     * Target phrases in order. checkAnswer reads phrases[position], so position must stay below
     * the length whenever an answer is checked.
     */
    public String[] phrases;
    public PhraseHelper speechHelper;
    /**
     * hasWildcard makes checkAnswer strip asterisks from the dragged text. ready marks the round
     * as finished, and after a restore it puts position at the end. Both are boxed and unboxed
     * where read.
     */
    public Boolean hasWildcard = false, ready = false;
    public TextView counterView, titleView;
    public TextView feedbackView;
    public LinearLayout optionsContainer;
    public RelativeLayout dragRoot;
    public FlowLayout flowLayout;
    /**
     * displayMode is passed to reportResult and computeDelay, and the start event sets it to 0.
     * position is the index of the phrase currently being answered.
     */
    public int displayMode = 1, position = 0;
    public LayoutInflater layoutInflater;
    /**
     * Cleared when phrases are restored from saved state.
     */
    public boolean firstLoad = true;
    // Until the round is answered, a StartGameEvent (the answer asked for) may end it.
    public boolean waitingForStart = true;
    /**
     * Integer positions, saved with putIntegerArrayList. When the round is not ready,
     * solvedPositions.size() becomes position on restore.
     */
    public ArrayList shownPositions;
    public ArrayList solvedPositions;
    public ArrayList savedAnswers;

    /**
     * Needs a wpActivity host and a non-null currentWord. It marks playback, reports the result,
     * and plays the current word's sound. It then schedules the next game after a delay computed
     * from that sound's duration and displayMode.
     */
    public final void playbackCurrentSound() {
        // Nothing is reported, played or scheduled when there is no activity.
        if (activityRef == null || activityRef.get() == null)
            return;

        ((wpActivity) activityRef.get()).setPlaybackState(1);
        reportResult(gameType, topicId, currentWord.progressId, displayMode);

        long soundDuration = ((wpActivity) activityRef.get()).playSound(languageId, currentWord.soundId, 500, false).getDuration();

        scheduleNextGame(AppUtils.computeDelay(getContext(), soundDuration, null, displayMode));
    }

    public final void updateCounter() {
        if (counterView == null || phrases == null)
            return;

        // Shows the phrases left: with 5 phrases and position 2 it shows 3. After the start event
        // sets position to phrases.length, it shows 0.
        counterView.setText(String.valueOf(phrases.length - position));
    }

    public final void highlightCurrent() {
        // Game types 11 and 14 get no hint.
        if (gameType == 11 || gameType == 14)
            return;

        if (flowLayout != null) {
            // Phrase views are looked up by a tag equal to their Integer position, so this finds
            // the view for the current phrase.
            View currentView = flowLayout.findViewWithTag(position);

            if (currentView != null) {
                showAnswerHint(currentView, feedbackView, -1, true);
            }
        }
    }

    public final int[] getCenterPoint(View view, boolean center) {
        // Offsets are relative to dragRoot. With center set, half the view's size is added, so a
        // 100x40 view at (10, 20) yields (60, 40).
        int[] xy = GameFragment.getOffsetFrom(dragRoot, view);

        if (center) {
            xy[0] += view.getWidth() / 2;
            xy[1] += view.getHeight() / 2;
        }

        return xy;
    }

    public final boolean checkAnswer(View dragView) {
        TextView answerView = dragView.findViewById(R.id.drag_item_text);

        if (answerView != null) {
            String dragAnswer = answerView.getText().toString();
            String phraseAnswer = phrases[position];

            PhraseHelper helper = speechHelper;
            boolean hasWildcardFinal = hasWildcard;
            int languageId = helper.languageId;
            Context context = helper.context;

            // Both texts go through the same language normalization, then are trimmed and compared
            // ignoring case. With hasWildcard, asterisks are first removed from the dragged text,
            // so "Hel*lo" matches "Hello". Any exception during normalization counts as a wrong
            // answer.
            try {
                phraseAnswer = AppUtils.normalizeText(languageId, context, phraseAnswer);
                dragAnswer = AppUtils.normalizeText(languageId, context, hasWildcardFinal ? dragAnswer.replaceAll("\\*", "") : dragAnswer);

                return phraseAnswer.trim().equalsIgnoreCase(dragAnswer.trim());
            } catch (Exception ignored) {
            }
        }

        // A view without the drag text view also counts as wrong.
        return false;
    }

    public final void animateToTarget(View matchingText, View dragItem, float dragTX, float dragTY) {
        // The item gets the fill background, then slides to the given point over 250 ms.
        // DragEndListener takes over when the animation ends.
        dragItem.findViewById(R.id.drag_item_color_background).setBackground(getActivity().getDrawable(R.drawable.drag_item_fill));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(dragItem, "translationX", dragItem.getX(), dragTX),
                ObjectAnimator.ofFloat(dragItem, "translationY", dragItem.getY(), dragTY)
        );

        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(250);
        set.addListener(new DragEndListener(this, matchingText, dragItem, (byte) 3));
        set.start();
    }

    public final void animateDismiss(View matchingText, View dragItem, float dragTX, float dragTY, int convertedAnimation) {
        // Slides toward the given point while shrinking to 70% and fading out over 250 ms.
        // AlphaEndListener receives convertedAnimation when it ends.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(dragItem, "translationX", dragItem.getX(), dragTX),
                ObjectAnimator.ofFloat(dragItem, "translationY", dragItem.getY(), dragTY),
                ObjectAnimator.ofFloat(dragItem, "scaleX", 0.7f),
                ObjectAnimator.ofFloat(dragItem, "scaleY", 0.7f),
                ObjectAnimator.ofFloat(dragItem, "alpha", 0.0f)
        );

        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(250);
        set.addListener(new AlphaEndListener(this, matchingText, convertedAnimation, (byte) 4));
        set.start();
    }

    /**
     * Lifecycle Events
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translate_phrases_game, container, false);

        layoutInflater = inflater;
        shownPositions = new ArrayList<>();
        solvedPositions = new ArrayList<>();
        // The lists start empty here, and onViewCreated may replace them with restored ones.
        speechHelper = new PhraseHelper(getActivity());

        // The layout is right-to-left when AppUtils.isSpecialCourse accepts the native language
        // code.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return view;
    }

    /**
     * EventBus Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartGameEvent event) {
        if (event != null) {
            // The flag lets the event take effect only once per round.
            if (waitingForStart) {
                waitingForStart = false;
                titleView.setText(currentWord == null ? "" : currentWord.learnWord);
                ready = true;
                displayMode = 0;
                setAnswerState(0);
                // Moving position to the end makes the counter read 0 and keeps ready-state
                // restores at the end.
                position = phrases.length;
                updateCounter();
                // Runs last, so the reset state is in place before the result is reported and the
                // next game is scheduled.
                playbackCurrentSound();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final String screenName = "screen_phrases_translate";
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        View view = getView();
        if (view != null) {
            // The callback is registered only when the fragment has a view.
            FragmentHelper.registerCallback(this, new DebounceTaskAlt(this, (byte) 23));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys must match those read in onViewCreated. A key changed on only one side loses
        // that field on restore.
        outState.putStringArray("translate_phrases_arg_1", phrases);
        outState.putBoolean("translate_phrases_arg_2", hasWildcard);
        outState.putInt("translate_phrases_arg_3", displayMode);
        outState.putIntegerArrayList("translate_phrases_arg_4", shownPositions);
        outState.putIntegerArrayList("translate_phrases_arg_5", solvedPositions);
        outState.putBoolean("translate_phrases_arg_6", ready);
        outState.putStringArrayList("translate_phrases_arg_7", savedAnswers);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace spans the whole method and is stopped at its end.
        Trace mTrace = PerformanceTracer.startTrace("TranslatePhrasesFragment");
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("translate_phrases_arg_1")) {
                // A restored phrases array means this is not the first load.
                firstLoad = false;
                phrases = savedInstanceState.getStringArray("translate_phrases_arg_1");
            }

            if (savedInstanceState.containsKey("translate_phrases_arg_2"))
                hasWildcard = savedInstanceState.getBoolean("translate_phrases_arg_2");

            if (savedInstanceState.containsKey("translate_phrases_arg_3"))
                displayMode = savedInstanceState.getInt("translate_phrases_arg_3");

            if (savedInstanceState.containsKey("translate_phrases_arg_4"))
                shownPositions = savedInstanceState.getIntegerArrayList("translate_phrases_arg_4");

            if (savedInstanceState.containsKey("translate_phrases_arg_5"))
                solvedPositions = savedInstanceState.getIntegerArrayList("translate_phrases_arg_5");

            if (savedInstanceState.containsKey("translate_phrases_arg_6"))
                ready = savedInstanceState.getBoolean("translate_phrases_arg_6");

            if (savedInstanceState.containsKey("translate_phrases_arg_7"))
                savedAnswers = savedInstanceState.getStringArrayList("translate_phrases_arg_7");

            // Position comes back as the end when the round was ready, or otherwise as the number
            // solved: 2 solved out of 5 resumes at index 2. When ready is true, phrases must have
            // been restored.
            position = ready ? phrases.length : solvedPositions.size();
        }

        if (currentWord != null) {
            // The layout listener and the formal text are set only when a current word exists. A
            // formalInformalState of 0 selects the formal description, and any other value selects
            // the informal one.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 10));
            TextView formalView = view.findViewById(R.id.translate_phrase_formal_text);
            String descriptionString = getString(currentWord.formalInformalState == 0 ? R.string.vocabulary_phrase_description_formal : R.string.vocabulary_phrase_description_informal);
            formalView.setText("(" + descriptionString + ")");
        }

        mTrace.stop();
    }
}
