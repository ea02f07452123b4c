/*
 * Runs one round of a find-the-mistake phrase game, where one part of a phrase (the part at
 * mistakeIndex) is shown as the wrong mistakePhrase. showResult rebuilds the sentence, striking
 * through the wrong text in the wrong color and placing the correct part after it in the correct
 * color. Depending on mode, a hint either passes the first tagged answer slot to showAnswerHint or
 * taps the first tagged option. Round state lives in public fields: onSaveInstanceState writes it
 * and onViewCreated reads it back under the same keys.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class FindMistakePhrasesFragment extends TranslationQuizFragment {
    /**
     * Bundle keys for the saved round state; each key written in onSaveInstanceState is read back
     * in onViewCreated.
     */
    private static final String phrasArg1 = "find_mistake_phrases_arg_1";
    private static final String phrasArg3 = "find_mistake_phrases_arg_3";
    public FlowLayout answerLayout;
    public ExclusionFilter phraseHelper;
    public String[] phraseParts;
    public TextView resultView;
    public FlowLayout optionLayout;
    public LayoutInflater inflater;
    public TextView promptView;
    public String mistakePhrase;
    /**
     * Index into phraseParts of the part replaced by mistakePhrase; -1 matches no part, so
     * showResult then shows nothing.
     */
    public int mistakeIndex = -1;
    public int lastIndex = -1;
    /**
     * 0 makes showHint work on answerLayout; any other value makes it work on optionLayout.
     */
    public int mode = 0;
    /**
     * Read by onRoundStart: any value but 2 calls applyLevel, and the value also goes to
     * reportResult and computeDelay.
     */
    public int level = 1;
    private static final String phrasArg5 ="find_mistake_phrases_arg_5";
    private static final String phrasArg6 ="find_mistake_phrases_arg_6";
    private static final String phrasArg7 ="find_mistake_phrases_arg_7";
    private static final String phrasArg8 ="find_mistake_phrases_arg_8";

    public final void showResult() {
        Context context = getContext();
        if (context != null) {
            FlowLayout flowLayout = answerLayout;
            if (flowLayout != null && flowLayout.getChildCount() > 0) {
                // Non-TextView children are collected first and removed afterwards, because
                // removing them inside the index loop would shift later children down and skip
                // some.
                final ArrayList<View> views = new ArrayList<>();
                int removeCount = 0;
                while (removeCount < answerLayout.getChildCount()) {
                    final View child = answerLayout.getChildAt(removeCount);
                    if (!(child instanceof TextView)) {
                        views.add(child);
                    }
                    ++removeCount;
                }
                if (views.size() > 0) {
                    for (final View view : views) {
                        answerLayout.removeView(view);
                    }
                    views.clear();
                }
            }
            final ExclusionFilter filter = phraseHelper;
            final WordPhraseDescription currentWord = this.currentWord;
            // Copy of the language's middle signs, used below both to split learnWord and as the
            // list given to removeExcluded.
            final ArrayList<String> list = new ArrayList<>(AppUtils.getMiddleSigns(filter.context, filter.languageId));
            final String noPhraseSpaceWord = currentWord.noPhraseSpaceWord;
            String[] ignoredWords;
            String s;
            // A noPhraseSpaceWord that is set, not blank and not the text NULL in any letter case
            // is split on single spaces into the parts.
            if (noPhraseSpaceWord != null && !noPhraseSpaceWord.trim().isEmpty() && !noPhraseSpaceWord.equalsIgnoreCase("NULL")) {
                ignoredWords = noPhraseSpaceWord.split(" ");
                filter.ignoredWords = ignoredWords;
            }
            else {
                // Otherwise each sign in learnWord gets a # after it, all spaces are dropped and
                // the text is split on #. With the sign ',' the word 'Hi, there' becomes 'Hi,#
                // there', then 'Hi,#there', then the parts 'Hi,' and 'there'. A sign at the very
                // end leaves a trailing empty piece, which split drops.
                s = currentWord.learnWord;
                final Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    final String str = iterator.next();
                    final StringBuilder marked = new StringBuilder();
                    marked.append(str);
                    marked.append("#");
                    s = s.replace(str, marked.toString());
                }
                ignoredWords = s.replaceAll(" +", "").split("#");
                filter.ignoredWords = ignoredWords;
            }
            // The filtered parts become both phraseParts and the filter's ignoredWords, replacing
            // the unfiltered array set in the branches above.
            ignoredWords = filter.removeExcluded(ignoredWords, list);
            this.phraseParts = ignoredWords;
            filter.ignoredWords = ignoredWords;
            // Languages without spaces between phrase parts join them with an empty separator,
            // others with one space; the span offsets below follow the same choice.
            final boolean noPhraseSpaces = AppUtils.hasNoPhraseSpaces(getActivity(), learnLanguageId);
            s = "";
            // span bounds: the struck-out mistake, then the correct part right after it
            int startIndex = -1;
            int wrongEnd = 0;
            int correctStart = 0;
            int correctEnd = 0;
            // Builds the display text in part order; at mistakeIndex the mistake phrase and a
            // separator go in before the correct part.
            for (int index = 0; index < this.phraseParts.length; index++) {
                if (index != mistakeIndex) {
                    s = StringUtils.finish(new StringBuilder(s), phraseParts[index], (String) (noPhraseSpaces ? "" : " "));
                }
                else {
                    // The mistake starts where the text built so far ends.
                    startIndex = s.length();
                    // Lengths count only chars that Character.isIdentifierIgnorable rejects.
                    int letterCount = 0;
                    for (final char letter : mistakePhrase.toCharArray()) {
                        if (!Character.isIdentifierIgnorable(letter)) {
                            letterCount++;
                        }
                    }
                    // Example: with startIndex 2, mistake 'is', correct part 'am' and spaces on,
                    // wrongEnd is 4, correctStart is 5 (skipping the space) and correctEnd is 7.
                    wrongEnd = letterCount + startIndex;
                    correctStart = (noPhraseSpaces ? 0 : 1) + wrongEnd;
                    int letterCount2 = 0;
                    for (final char letter : phraseParts[index].toCharArray()) {
                        if (!Character.isIdentifierIgnorable(letter)) {
                            letterCount2++;
                        }
                    }
                    correctEnd = letterCount2 + correctStart;
                    s = StringUtils.finish(new StringBuilder(s).append(mistakePhrase).append((String) (noPhraseSpaces ? "" : " ")), phraseParts[index], (String) (noPhraseSpaces ? "" : " "));
                }
            }
            // startIndex stays -1 when mistakeIndex matches no part, such as the default -1, so
            // the result view is left as it was.
            if (startIndex != -1) {
                final SpannableString spannableString = new SpannableString(s);
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // styled.
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.wrong_text_color)), startIndex, wrongEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StrikethroughSpan(), startIndex, wrongEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.correct_text_color)), correctStart, correctEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultView.setText(spannableString, TextView.BufferType.SPANNABLE);
                resultView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Taps every option whose tag is 65536, not just the first. Each option's tag must be an
     * Integer, since the cast unboxes it.
     */
    public final void clickCorrectOptions() {
        if (optionLayout == null || optionLayout.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < optionLayout.getChildCount(); ++i) {
            final View child = optionLayout.getChildAt(i);
            if ((int)child.getTag() == 65536) {
                child.callOnClick();
            }
        }
    }

    public final void showHint() {
        // The local mode is 0 and shadows the field, so the test is whether the field's mode is 0.
        final int mode = 0;
        final int first = 0;
        int i = 0;
        if (this.mode == mode) {
            final FlowLayout flowLayout = this.answerLayout;
            if (flowLayout != null && flowLayout.getChildCount() > 0) {
                // Only the first non-TextView child tagged 32768 is passed to showAnswerHint along
                // with the prompt view; the && keeps TextView tags from being read.
                while (i < this.answerLayout.getChildCount()) {
                    final View child = this.answerLayout.getChildAt(i);
                    if (!(child instanceof TextView) && (int)child.getTag() == 32768) {
                        showAnswerHint(child, this.promptView, -1, true);
                        return;
                    }
                    ++i;
                }
            }
        }
        else {
            final FlowLayout flowLayout2 = this.optionLayout;
            if (flowLayout2 != null) {
                if (flowLayout2.getChildCount() > 0) {
                    int j = first;
                    // Otherwise the first option tagged 65536 is selected as a hint use, and later
                    // matches are left alone.
                    while (j < this.optionLayout.getChildCount()) {
                        final View child2 = this.optionLayout.getChildAt(j);
                        if (child2 != null && (int)child2.getTag() == 65536) {
                            selectOption(child2, true);
                            return;
                        }
                        ++j;
                    }
                }
            }
        }
    }

    /** The hint's choice among the options: the right option is tapped for the player; a hint use counts as seen. */
    public final void selectOption(View option, boolean fromHint) {
        option.callOnClick();
        if (fromHint) {
            notifyProgress(1);
        }
    }

    /**
     * The round's answer level (1 found at once; 2 is the answer shown by the second button, which has shown the
     * result already): the corrected phrase is shown.
     */
    public final void applyLevel(int level) {
        this.level = level;
        showResult();
    }

    /**
     * Gives the item's color background the drop drawable and fades it from alpha 0.35 up to 1
     * over 300 ms at a steady rate. With only one target value, ObjectAnimator starts from the
     * view's current alpha, which is why the alpha is set to 0.35 first.
     */
    public final void animateBackground(final View view) {
        final View viewById = view.findViewById(R.id.drag_item_color_background);
        viewById.setBackground(getActivity().getDrawable(R.drawable.translation_drop_background));
        viewById.setAlpha(0.35f);
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewById, "alpha", new float[] { 1.0f });
        final AnimatorSet set = new AnimatorSet();
        set.play(ofFloat);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(300L);
        set.start();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment's container adds the returned view itself; an
        // RTL layout is forced when the native language is a special course.
        final View inflate = inflater.inflate(R.layout.fragment_find_mistake_phrases_game, viewGroup, false);
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            inflate.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        this.inflater = inflater;
        return inflate;
    }

    /**
     * Level 2 skips applyLevel, so showResult is not called here for that level. Every level is
     * still reported, and the next game waits for a delay computed from the sound's duration and
     * the level.
     */
    public final void onRoundStart() {
        if (level != 2) {
            applyLevel(level);
        }
        final wpActivity activity = (wpActivity) activityRef.get();
        activity.updateAudioVolume(1);
        reportResult(gameType, topicId, currentWord.progressId, level);
        // The sound's duration is read at once from the object that playTimedSound returns.
        final long delay = ((wpActivity) activityRef.get()).playTimedSound(topicId, currentWord.soundId, 500L, false).getDuration();
        scheduleNextGame(AppUtils.computeDelay(getContext(), delay, null, level));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen_view event naming this screen on every resume, not just the first.
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(getActivity());
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_phrases_find_mistake");
        instance.logEvent("screen_view", bundle);
        // The back action is set only once the view exists.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new FindMistakePhrasesAction(this, (byte) 1));
        }
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putStringArray(phrasArg1, phraseParts);
        bundle.putString(phrasArg3, mistakePhrase);
        bundle.putInt(phrasArg5, level);
        bundle.putInt(phrasArg6, mistakeIndex);
        bundle.putInt(phrasArg7, lastIndex);
        bundle.putInt(phrasArg8, mode);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // The trace starts before super.onViewCreated and stops at the end, so it also times
        // restoring state and adding the layout listener.
        final Trace trace = PerformanceTracer.startTrace("FindMistakePhrasesFragment");
        super.onViewCreated(view, bundle);
        // Fields are restored only for keys that are present, so missing keys leave the defaults
        // (-1 for both indexes, mode 0, level 1).
        if (bundle != null) {
            if (bundle.containsKey(phrasArg1)) {
                this.phraseParts = bundle.getStringArray(phrasArg1);
            }
            if (bundle.containsKey(phrasArg3)) {
                this.mistakePhrase = bundle.getString(phrasArg3);
            }
            if (bundle.containsKey(phrasArg5)) {
                this.level = bundle.getInt(phrasArg5);
            }
            if (bundle.containsKey(phrasArg6)) {
                this.mistakeIndex = bundle.getInt(phrasArg6);
            }
            if (bundle.containsKey(phrasArg7)) {
                this.lastIndex = bundle.getInt(phrasArg7);
            }
            if (bundle.containsKey(phrasArg8)) {
                this.mode = bundle.getInt(phrasArg8);
            }
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 5));
        trace.stop();
    }
}
