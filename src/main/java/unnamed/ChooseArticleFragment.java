/*
 * Runs a quiz screen in which the user drags an article into a slot in a flow layout. It inflates
 * the layout, and it saves and restores its mode, selected and choice id lists, completion flag
 * and clickability across recreation. It highlights the target slot, checks the dragged item's
 * text against the current word's prefix, and animates items back or away. Revealing the answer
 * reports the result and schedules the next game after a delay based on the word's audio length.
 * State is restored in onViewCreated before a global layout listener is attached.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

public class ChooseArticleFragment extends TranslationQuizFragment {
    /**
     * Passed to reportResult and computeDelay, and saved under make_phrases_arg_3.
     */
    public int mode = 1;
    /**
     * Tag of the flow layout child to highlight; after a restore it is 1 when completed, otherwise
     * the size of choiceIds.
     */
    public int targetTag = 0;
    public Boolean completed = false;
    public boolean answerShown = false;
    public LayoutInflater layoutInflater;
    public TextView titleView;
    public LinearLayout answerLayout;
    public FlowLayout flowLayout;
    public RelativeLayout dragLayout;
    /**
     * Integer ids; this list and choiceIds are saved and restored as integer array lists.
     */
    public ArrayList selectedIds;
    public ArrayList choiceIds;


    /**
     * Turns clicks off and marks the answer shown before reporting, so later taps are ignored
     * while the next game is pending.
     */
    public final void revealAnswer() {
        clickable = false;
        answerShown = true;

        reportResult(gameType, levelId, currentWord.progressId, mode);
        // The word's audio duration, looked up through the hosting activity, becomes the minimum
        // delay; the activity reference must still be set here.
        long minTime = ((wpActivity) activityRef.get()).getAudioInfo(courseId, currentWord.soundId, 500L, false).getDuration();
        scheduleNextGame(AppUtils.computeDelay(getContext(), minTime, null, mode));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework adds it to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_choose_article_layout, container, false);
        layoutInflater = inflater;
        // These start empty; onViewCreated replaces them with the saved lists when state exists.
        selectedIds = new ArrayList<>();
        choiceIds = new ArrayList<>();
        return layout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_words_choose_article");
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        // The back action is set only while a view exists; otherwise nothing is set.
        if (getView() != null) {
            // DelayedClickTask in mode 6 is registered as this fragment's callback.
            FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 6));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onViewCreated reads these same keys back, so the names must change together on both
        // sides.
        outState.putInt("make_phrases_arg_3", mode);
        outState.putIntegerArrayList("make_phrases_arg_4", selectedIds);
        outState.putIntegerArrayList("make_phrases_arg_5", choiceIds);
        outState.putBoolean("make_phrases_arg_6", completed);

        outState.putBoolean("clickable", clickable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace spans the super call and the restore, and stops once the layout listener is
        // attached.
        Trace t = PerformanceTracer.startTrace("ChooseArticleFragment");
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("make_phrases_arg_3")) {
                mode = savedInstanceState.getInt("make_phrases_arg_3");
            }
            if (savedInstanceState.containsKey("make_phrases_arg_4")) {
                selectedIds = savedInstanceState.getIntegerArrayList("make_phrases_arg_4");
            }
            if (savedInstanceState.containsKey("make_phrases_arg_5")) {
                choiceIds = savedInstanceState.getIntegerArrayList("make_phrases_arg_5");
            }
            if (savedInstanceState.containsKey("make_phrases_arg_6")) {
                completed = savedInstanceState.getBoolean("make_phrases_arg_6");
            }
            // Example: not completed with two choice ids gives target tag 2; once completed, the
            // tag is always 1.
            targetTag = completed ? 1 : choiceIds.size();

            // getBoolean defaults to false when the key is absent, which leaves clicks off.
            clickable = savedInstanceState.getBoolean("clickable");
        }
        // Added on every view creation, after the fields above are restored.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) (1)));
        t.stop();
    }


    /** Marks the place the article belongs in while it is dragged (or clears the mark). */
    public final void setViewHighlighted(View view, boolean on) {
        view.setSelected(on);
        // Scales to 110% over 150 ms when on, and back to 100% when off.
        view.animate().scaleX(on ? 1.1f : 1f).scaleY(on ? 1.1f : 1f).setDuration(150L).start();
    }

    public final void highlightTarget() {
        // Does nothing when the flow layout is not set yet or no child carries the tag; tags are
        // compared against a boxed Integer, so slot tags must be Integer.
        View target = flowLayout != null ? flowLayout.findViewWithTag(targetTag) : null;
        if (target != null) {
            setViewHighlighted(target, true);
        }
    }

    public final int[] getViewCenter(View view, boolean center) {
        // The position is relative to dragLayout; with center set, half the size is added, e.g.
        // offset (40,100) on an 80×30 view gives (80,115).
        int[] pos = GameFragment.getOffsetFrom(dragLayout, view);
        if (center) {
            pos[0] += view.getWidth() / 2;
            pos[1] += view.getHeight() / 2;
        }
        return pos;
    }

    public final boolean isCorrectAnswer(View entry) {
        // Spaces are removed only from the expected prefix; both sides are then trimmed and
        // compared ignoring case, so "Der" matches "der".
        String correct = currentWord.learnPrefix.replace(" ", "");
        try {
            TextView entryText = entry.findViewById(R.id.drag_item_text);
            // With no text view, the string "2" is compared instead.
            String user = entryText != null ? entryText.getText().toString() : "2";
            return correct.trim().equalsIgnoreCase(user.trim());
        } catch (Exception e) {
            return false;
        }
    }

    public final void animateReturn(View origin, View dragged, float toX, float toY) {
        // Skipped entirely when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            dragged.findViewById(R.id.drag_item_color_background).setBackground(getActivity().getDrawable(2131230928));
            AnimatorSet set = new AnimatorSet();
            // Moves the item back to (toX,toY) over 250 ms; DragEndListener receives the origin
            // and the item when the animation ends.
            ObjectAnimator translateX = ObjectAnimator.ofFloat(dragged, "translationX", dragged.getX(), toX);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(dragged, "translationY", dragged.getY(), toY);
            set.playTogether(translateX, translateY);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(250L);
            set.addListener(new DragEndListener(this, origin, dragged, (byte) 0));
            set.start();
        }
    }

    public final void animateDismiss(View origin, View dragged, float toX, float toY, int tag) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(dragged, "translationX", dragged.getX(), toX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(dragged, "translationY", dragged.getY(), toY);
        // Unlike animateReturn, this also shrinks the item to 70% and fades it out while moving;
        // AlphaEndListener receives the origin and the tag.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(dragged, "scaleX", 0.7f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(dragged, "scaleY", 0.7f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dragged, "alpha", 0f);
        set.playTogether(translateX, translateY, scaleX, scaleY, alpha);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(250L);
        set.addListener(new AlphaEndListener(this, origin, tag, (byte) 0));
        set.start();
    }
}
