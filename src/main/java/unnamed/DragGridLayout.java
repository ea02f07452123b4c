/*
 * Runs a phrase-pairing exercise in which the top halves and bottom halves of each pair are laid
 * out as tiles in two FlowLayouts, with top tiles clickable and bottom tiles draggable. addTopItem
 * and addBottomItem tag every tile view with its pair id, and the selection, lookup, hint and
 * matching methods all find views and pairs through that tag. topSelected and bottomSelected carry
 * the current choice into checkMatch. A correct pairing goes through animateCorrectDrop, which
 * reports the result and advances the host activity's progress, while animateMatched counts
 * attempts and marks the phrase as no longer correct. Orders, visible tiles, attempt tags and
 * unmatched phrase ids are saved and restored under the complete_phrases_arg keys.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;

public class DragGridLayout extends TranslationQuizFragment
{
    public PhraseHelper phraseHelper;
    public BaseActivity activity;

    public LayoutInflater inflater;
    public RelativeLayout dragContainer;
    public FlowLayout topFlowLayout;
    public FlowLayout bottomFlowLayout;

    /**
     * Lists of indexes into phrases; topOrder stays in identity order, while bottomOrder is
     * permuted in onViewCreated when the state is not restored.
     */
    public ArrayList topOrder;
    public ArrayList bottomOrder;

    public ArrayList phrases;
    /**
     * Tags of the tiles per row, rebuilt just before saving state; hidden tiles are recorded as
     * -1.
     */
    public ArrayList topVisibleTags;
    public ArrayList bottomVisibleTags;
    /**
     * Tags that went through animateMatched; animateCorrectDrop uses it to report those phrases as
     * not correct.
     */
    public ArrayList placedTags;
    /**
     * phraseId values of pairs not yet matched by text; checkMatch removes one each time it
     * accepts a pair through the text comparison.
     */
    public ArrayList phraseIds;

    public int progress = 0;
    /**
     * 1 while the current phrase still counts as correct; animateMatched clears it and
     * animateCorrectDrop restores it to 1 after each report.
     */
    public byte correctFlag = 1;
    /** Wrong drops and taps on the current phrase; from the second one it no longer counts as correct. */
    public int attemptCount = 0;

    public int topItemWidth = 0;
    public int bottomItemWidth = 0;
    public int itemHeight = 0;

    /**
     * Tag of the selected tile in each row, or -1 when nothing is selected.
     */
    public int topSelected = -1;
    public int bottomSelected = -1;

    public boolean restoredState = false;
    public boolean isAnimating = false;
    public boolean rtl;

    /**
     * Layout and background resources chosen in onCreateView; the top and bottom background sets
     * swap when rtl is true.
     */
    public int topLayoutRes;
    public int bottomLayoutRes;
    public int topDefaultBgRes;
    public int bottomDefaultBgRes;
    public int topSelectedBgRes;
    public int bottomSelectedBgRes;
    public int dropBgRes;
    public int dropBgResAlt;
    public String textPrefix = "";

    /**
     * Counts only VISIBLE children, so placeholder and hidden tiles are left out; returns 0 for a
     * null or empty layout.
     */
    public static int countVisibleChildren(FlowLayout layout)
    {
        if (layout == null || layout.getChildCount() <= 0)
            return 0;

        int count = 0;

        for (int i = 0; i < layout.getChildCount(); i++)
        {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE)
                count++;
        }

        return count;
    }

    /**
     * Accepts identical ids at once. Otherwise the selected texts are compared against every pair
     * still listed in phraseIds, ignoring case, so two pairs with the same wording are
     * interchangeable. A null lookup throws inside the try and the method returns false.
     */
    public final boolean checkMatch()
    {
        if (topSelected == bottomSelected)
            return true;

        try
        {
            String topText = findPhraseById(topSelected).topText.trim();
            String bottomText = findPhraseById(bottomSelected).bottomText.trim();

            // When only one tile is left visible in either row, any remaining pairing is accepted
            // without comparing texts.
            if (countVisibleChildren(topFlowLayout) == 1 || countVisibleChildren(bottomFlowLayout) == 1)
                return true;

            for (Object phrase : phrases)
            {
                PairItem item = (PairItem) phrase;

                if (!phraseIds.contains(item.phraseId))
                    continue;

                if (item.topText.equalsIgnoreCase(topText) && item.bottomText.equalsIgnoreCase(bottomText))
                {
                    // Consuming the phraseId stops a second pair with the same texts from matching
                    // against an entry that is already used.
                    phraseIds.remove(item.phraseId);
                    return true;
                }
            }
        }
        catch (Exception ignored) {}

        return false;
    }

    /**
     * Inflates one bottom tile sized to bottomItemWidth by itemHeight and tags both the view (with
     * the int id) and its text ("bottom_" plus id).
     */
    public final void addBottomItem(PairItem item)
    {
        View view = inflater.inflate(bottomLayoutRes, null);
        view.setTag(item.id);

        TextView text = view.findViewById(R.id.item_drag_text);
        text.setTag("bottom_" + item.id);
        text.setText(phraseHelper.format(textPrefix + item.bottomText, true), TextView.BufferType.SPANNABLE);

        view.setLayoutParams(new ViewGroup.LayoutParams(bottomItemWidth, itemHeight));

        // Id -1 marks a placeholder; it is added but stays INVISIBLE, so it takes up a slot in the
        // row and gets no touch listener.
        if (item.id != -1)
            view.setOnTouchListener(new DragTouchListener2(this, (byte) 1));
        else
            view.setVisibility(View.INVISIBLE);

        bottomFlowLayout.addView(view);
    }

    /**
     * Builds a top tile the same way as addBottomItem, but it answers clicks instead of touches,
     * and its text tag uses the "top_" prefix.
     */
    public final void addTopItem(PairItem item)
    {
        View view = inflater.inflate(topLayoutRes, null);
        view.setTag(item.id);

        TextView text = view.findViewById(R.id.item_drag_text);
        text.setText(phraseHelper.format(textPrefix + item.topText, false), TextView.BufferType.SPANNABLE);
        text.setTag("top_" + item.id);

        view.setLayoutParams(new ViewGroup.LayoutParams(topItemWidth, itemHeight));

        if (item.id != -1)
            view.setOnClickListener(new ClickDispatcher(this, (byte) 8));
        else
            view.setVisibility(View.INVISIBLE);

        topFlowLayout.addView(view);
    }

    /**
     * Finds the first visible top tile whose tag equals the tag of a visible bottom tile and
     * passes both to showAnswerHint. It does nothing if either row is missing or empty.
     */
    public final void matchFirstPair()
    {
        if (topFlowLayout == null || topFlowLayout.getChildCount() <= 0 || bottomFlowLayout == null || bottomFlowLayout.getChildCount() <= 0)
            return;

        View topChild = null;
        View bottomChild = null;

        for (int i = 0; i < topFlowLayout.getChildCount(); i++)
        {
            topChild = topFlowLayout.getChildAt(i);

            if (topChild.getVisibility() != View.VISIBLE)
                continue;

            int topId = (int) topChild.getTag();

            for (int j = 0; j < bottomFlowLayout.getChildCount(); j++)
            {
                bottomChild = bottomFlowLayout.getChildAt(j);

                if (bottomChild.getVisibility() != View.VISIBLE)
                    continue;

                if (topId == (int) bottomChild.getTag())
                    break;

                // Clearing both on a mismatch means a non-null pair after the inner loop signals
                // that a match was found.
                topChild = null;
                bottomChild = null;
            }

            if (bottomChild != null && topChild != null)
                break;
        }

        if (bottomChild != null && topChild != null)
            showAnswerHint(bottomChild, topChild, -1, true);
    }

    /**
     * Rebuilds bottomVisibleTags from scratch; the helper's return value becomes the next child
     * index.
     */
    public final void collectBottomVisible()
    {
        if (bottomFlowLayout == null || bottomFlowLayout.getChildCount() <= 0)
            return;

        bottomVisibleTags = new ArrayList<>();

        for (int i = 0; i < bottomFlowLayout.getChildCount(); )
        {
            View child = bottomFlowLayout.getChildAt(i);
            int tag = -1;

            if (child.getVisibility() == View.VISIBLE)
                tag = (int) child.getTag();

            i = StringUtils.addAndAdvance(tag, i, 1, bottomVisibleTags);
        }
    }

    /**
     * Same as collectBottomVisible, applied to the top row.
     */
    public final void collectTopVisible()
    {
        if (topFlowLayout == null || topFlowLayout.getChildCount() <= 0)
            return;

        topVisibleTags = new ArrayList<>();

        for (int i = 0; i < topFlowLayout.getChildCount(); )
        {
            View child = topFlowLayout.getChildAt(i);
            int tag = -1;

            if (child.getVisibility() == View.VISIBLE)
                tag = (int) child.getTag();

            i = StringUtils.addAndAdvance(tag, i, 1, topVisibleTags);
        }
    }

    /**
     * Id -1 yields a fresh pair with empty texts, so a cleared selection still gives strings to
     * compare. An id with no matching entry gives null.
     */
    public final PairItem findPhraseById(int id)
    {
        if (id == -1)
            return new PairItem(-1, "", "", "", false);

        if (phrases == null || phrases.size() <= 0)
            return null;

        for (int i = 0; i < phrases.size(); i++)
        {
            if (((PairItem) phrases.get(i)).id == id)
                return (PairItem) phrases.get(i);
        }

        return null;
    }

    /**
     * Linear search by int tag in the chosen row; it returns the first child with that tag, or
     * null.
     */
    public final View findViewByTag(int tag, boolean isTop)
    {
        FlowLayout layout = isTop ? topFlowLayout : bottomFlowLayout;

        if (layout == null || layout.getChildCount() <= 0)
            return null;

        for (int j = 0; j < layout.getChildCount(); j++)
        {
            View child = layout.getChildAt(j);

            if ((int) child.getTag() == tag)
                return child;
        }

        return null;
    }

    /**
     * Gives the top tile's offset inside dragContainer, moved right by bottomItemWidth. An unknown
     * tag or an empty row returns {0, 0}.
     */
    public final int[] getItemLocation(int tag)
    {
        int[] location = new int[2];

        if (topFlowLayout == null || topFlowLayout.getChildCount() <= 0)
            return location;

        for (int i = 0; i < topFlowLayout.getChildCount(); i++)
        {
            View child = topFlowLayout.getChildAt(i);

            if ((int) child.getTag() != tag)
                continue;

            location = GameFragment.getOffsetFrom(dragContainer, child);
            location[0] += bottomItemWidth;

            return location;
        }

        return location;
    }

    /**
     * Handles a drop on the wrong tile. From the second call, or when the word being learned has a
     * single character, the phrase stops counting as correct. The target's tag is recorded once,
     * and the tile fades back in on the drop background.
     */
    public final void animateMatched(View targetView, boolean isTop)
    {
        if (targetView == null)
            return;

        if (++attemptCount > 1 || currentWord.learnWord.length() == 1)
            correctFlag = 0;

        ((wpActivity) activityRef.get()).setAnswerState(0);

        if (targetView.getTag() != null)
        {
            int tagValue = (int) targetView.getTag();

            if (placedTags == null)
                placedTags = new ArrayList();

            if (!placedTags.contains(tagValue))
                placedTags.add(tagValue);
        }

        targetView.setVisibility(View.VISIBLE);

        final int endBg = isTop ? topDefaultBgRes : bottomDefaultBgRes;
        int midBg = isTop ? dropBgRes : dropBgResAlt;

        // The listener on the first fade receives endBg, the row's default background, while the
        // tile shows the drop background during the fade.
        targetView.setBackground(activity.getDrawable(midBg));

        Animator fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", new float[] { 0.0F, 2.0F });
        fadeIn.addListener(new AlphaEndListener(this, targetView, endBg, (byte) 1));

        Animator fadeFull = ObjectAnimator.ofFloat(targetView, "alpha", new float[] { 1.0F });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeIn, fadeFull);
        animatorSet.setInterpolator(new LinearInterpolator());
        // AnimatorSet.setDuration applies to each child animator, so the two sequential fades take
        // 500 ms apiece.
        animatorSet.setDuration(500L);
        animatorSet.start();
    }

    /**
     * Returns the bottom text of the pair with this id, or "" when the id is not found or the list
     * is empty.
     */
    public final String getPhraseText(int id)
    {
        if (phrases == null || phrases.size() <= 0)
            return "";

        for (int i = 0; i < phrases.size(); i++)
        {
            if (((PairItem) phrases.get(i)).id == id)
                return ((PairItem) phrases.get(i)).bottomText;
        }

        return "";
    }

    /**
     * Toggles the bottom selection: tapping the selected tag again resets bottomSelected to -1,
     * and because tag also becomes -1 no tile matches and every tile gets the default background.
     * For example, with bottomSelected 3, a tap on 3 clears it, while a tap on 5 highlights only
     * tile 5.
     */
    public final void selectBottom(int tag)
    {
        if (bottomFlowLayout == null || bottomFlowLayout.getChildCount() <= 0)
            return;

        if (tag == bottomSelected)
        {
            bottomSelected = -1;
            tag = -1;
        }
        else
            bottomSelected = tag;

        for (int i = 0; i < bottomFlowLayout.getChildCount(); i++)
        {
            View layout = bottomFlowLayout.getChildAt(i);

            int childTag = (int) layout.getTag();
            // Both rows look up the background holder by the same view id, so both tile layouts
            // must contain it.
            LinearLayout bg = layout.findViewById(R.id.complete_phrase_top_layout_2);

            if (tag == childTag)
                bg.setBackground(activity.getDrawable(bottomSelectedBgRes));
            else
                bg.setBackground(activity.getDrawable(bottomDefaultBgRes));
        }
    }

    /**
     * Top-row counterpart of selectBottom, using topSelected and the top background resources.
     */
    public final void selectTop(int tag)
    {
        if (topFlowLayout == null || topFlowLayout.getChildCount() <= 0)
            return;

        if (tag == topSelected)
        {
            topSelected = -1;
            tag = -1;
        }
        else
            topSelected = tag;

        for (int i = 0; i < topFlowLayout.getChildCount(); i++)
        {
            View child = topFlowLayout.getChildAt(i);

            int thisTag = (int) child.getTag();
            LinearLayout backgroundHolder = child.findViewById(R.id.complete_phrase_top_layout_2);

            if (tag == thisTag)
                backgroundHolder.setBackground(activity.getDrawable(topSelectedBgRes));
            else
                backgroundHolder.setBackground(activity.getDrawable(topDefaultBgRes));
        }
    }

    /**
     * Moves the matched tile to (endX, endY), reports the answer and advances the host's progress.
     * Both selections are copied before they are reset, so the end listener still receives the
     * pair.
     */
    public final void animateCorrectDrop(View draggedView, View targetView, float endX, float endY)
    {
        int tag = (int) targetView.getTag();
        final int topId = topSelected;
        final int bottomId = bottomSelected;

        int targetX = (int) endX;
        int startX = (int) targetView.getX();
        // In rtl the tile's right edge lands on endX. For example, endX 400 and width 100 give
        // finalX 300.
        int finalX = rtl ? targetX - targetView.getWidth() : targetX;

        // For the special native-language course in orientation 1, the start shifts left by 1.1
        // widths and the end by one width. With rtl as well, the end becomes endX minus two
        // widths; in the example above that is 200.
        if (AppUtils.isSpecialCourse(activity, AppPreferences.getNativeLanguageCode(activity)) && AppUtils.getOrientation(activity) == 1)
        {
            startX = (int) ((int) targetView.getX() - targetView.getWidth() * 1.1F);
            finalX = targetX - targetView.getWidth();
        }

        if (rtl && AppUtils.isSpecialCourse(activity, AppPreferences.getNativeLanguageCode(activity)) && AppUtils.getOrientation(activity) == 1)
            finalX = (int) (targetX - targetView.getWidth() * 2.0F);

        topSelected = -1;
        bottomSelected = -1;

        byte flag = correctFlag;

        // tags already marked in animateMatched no longer count as correct
        if (flag == 1 && placedTags != null && (placedTags.contains(tag) || placedTags.contains(topId) || placedTags.contains(bottomId)))
            flag = 0;

        // attemptCount is passed as it stands; it is not reset here.
        reportResult(lessonId, attemptCount, tag, flag);

        correctFlag = 1;

        wpActivity gameActivity = (wpActivity) activityRef.get();
        gameActivity.answeredCount++;

        int totalCount = 0;

        for (Object group : gameActivity.groups)
            totalCount += ((WordGroup) group).words.size();

        // Both counts are offset by one, so progress never reaches exactly 0. For example,
        // answeredCount 3 after the increment and 9 words across all groups give 4 / 10 = 0.4.
        gameActivity.updateProgress((float) (gameActivity.answeredCount + 1) / (totalCount + 1), true);

        AnimatorSet animatorSet = new AnimatorSet();
        Animator moveX = ObjectAnimator.ofFloat(targetView, "translationX", new float[] { (float) startX, (float) finalX });
        Animator moveY = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getY(), endY);
        animatorSet.playTogether(moveX, moveY);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(250L);
        animatorSet.addListener(new PhraseAnimEndListener(this, targetView, topId, bottomId, endX, endY, draggedView));
        animatorSet.start();
    }

    /**
     * Slides the dragged tile back to (endX, endY) over 250 ms and then hands both views to
     * DragEndListener.
     */
    public final void animateReturn(View targetView, View draggedView, float endX, float endY)
    {
        // Any view Animation still running is cancelled first, so that it does not fight the
        // property animators over the position.
        if (draggedView.getAnimation() != null)
        {
            draggedView.getAnimation().cancel();
            draggedView.clearAnimation();
        }

        int draggedX = (int) draggedView.getX();

        // For the special course in orientation 1, the start and end both move left by the tile
        // width, so the slide keeps the same length.
        if (AppUtils.isSpecialCourse(activity, AppPreferences.getNativeLanguageCode(activity)) && AppUtils.getOrientation(activity) == 1)
        {
            draggedX = (int) (draggedView.getX() - draggedView.getWidth());
            endX -= draggedView.getWidth();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        Animator moveX = ObjectAnimator.ofFloat(draggedView, "translationX", new float[] { (float) draggedX, endX });
        Animator moveY = ObjectAnimator.ofFloat(draggedView, "translationY", draggedView.getY(), endY);
        animatorSet.playTogether(moveX, moveY);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(250L);
        animatorSet.addListener(new DragEndListener(this, targetView, draggedView, (byte) 1));
        animatorSet.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_complete_phrases, container, false);

        activity = getActivity();
        this.inflater = inflater;

        // rtl follows whether the current course is the special course, not whether the device is
        // set to a right-to-left locale.
        rtl = AppUtils.isSpecialCourse(activity, AppUtils.getCurrentCourseCode(activity));

        if (rtl)
        {
            textPrefix = "";
            topLayoutRes = R.layout.item_drag_top_phrases_rtl;
        }
        else
            topLayoutRes = R.layout.item_drag_top_phrases;

        // Each background pair is swapped between the rows when rtl is true, so the top and bottom
        // rows trade their styles.
        topDefaultBgRes = rtl ? 2131230924 : 2131230920;
        bottomLayoutRes = rtl ? R.layout.item_drag_bottom_phrases_rtl : R.layout.item_drag_bottom_phrases;
        bottomDefaultBgRes = rtl ? 2131230920 : 2131230924;
        topSelectedBgRes = rtl ? 2131230926 : 2131230922;
        bottomSelectedBgRes = rtl ? 2131230922 : 2131230926;
        dropBgRes = rtl ? 2131230925 : 2131230921;
        dropBgResAlt = rtl ? 2131230921 : 2131230925;

        // With the special native-language course in orientation 2, the whole screen is forced to
        // left-to-right.
        if (AppUtils.isSpecialCourse(activity, AppPreferences.getNativeLanguageCode(activity)) && AppUtils.getOrientation(activity) == 2)
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Logs a screen_view analytics event with a fixed screen name each time the fragment
        // resumes.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_phrases_complete");
        analytics.logEvent("screen_view", bundle);

        // The callback is registered only once a view exists, since the task refers back to this
        // fragment.
        if (getView() != null)
            FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 11));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putIntegerArrayList("complete_phrases_arg_1", topOrder);
        outState.putIntegerArrayList("complete_phrases_arg_2", bottomOrder);
        outState.putParcelable("complete_phrases_arg_3", new PhrasesDragItem(phrases));

        // The visible-tag lists are rebuilt just before writing, so they match the tiles shown at
        // save time rather than an older snapshot.
        collectTopVisible();
        outState.putIntegerArrayList("complete_phrases_arg_4", topVisibleTags);
        collectBottomVisible();
        outState.putIntegerArrayList("complete_phrases_arg_5", bottomVisibleTags);

        outState.putInt("complete_phrases_arg_6", progress);
        outState.putIntegerArrayList("complete_phrases_arg_7", placedTags);
        outState.putStringArrayList("complete_phrases_arg_8", phraseIds);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Everything up to trace.stop() is timed under the trace name "CompletePhraseFragment".
        Trace trace = PerformanceTracer.startTrace("CompletePhraseFragment");

        super.onViewCreated(view, savedInstanceState);

        // Starts empty for each new view; a saved list under key 7 replaces it below.
        placedTags = new ArrayList();

        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey("complete_phrases_arg_1"))
            {
                // Only the presence of key 1 marks the state as restored; without it the orders
                // and phraseIds are rebuilt below even if other keys were read.
                restoredState = true;
                topOrder = savedInstanceState.getIntegerArrayList("complete_phrases_arg_1");
            }

            if (savedInstanceState.containsKey("complete_phrases_arg_2"))
                bottomOrder = savedInstanceState.getIntegerArrayList("complete_phrases_arg_2");

            if (savedInstanceState.containsKey("complete_phrases_arg_3"))
            {
                PhrasesDragItem phrasesDragItem = savedInstanceState.getParcelable("complete_phrases_arg_3");

                if (phrasesDragItem != null)
                    phrases = phrasesDragItem.items;
            }

            if (savedInstanceState.containsKey("complete_phrases_arg_4"))
                topVisibleTags = savedInstanceState.getIntegerArrayList("complete_phrases_arg_4");

            if (savedInstanceState.containsKey("complete_phrases_arg_5"))
                bottomVisibleTags = savedInstanceState.getIntegerArrayList("complete_phrases_arg_5");

            if (savedInstanceState.containsKey("complete_phrases_arg_6"))
                progress = savedInstanceState.getInt("complete_phrases_arg_6");

            if (savedInstanceState.containsKey("complete_phrases_arg_7"))
                placedTags = savedInstanceState.getIntegerArrayList("complete_phrases_arg_7");

            if (savedInstanceState.containsKey("complete_phrases_arg_8"))
                phraseIds = savedInstanceState.getStringArrayList("complete_phrases_arg_8");
        }
        else
        {
            if (getArguments() != null)
            {
                PhrasesDragItem phrasesDragItem = getArguments().getParcelable("dataList");

                if (phrasesDragItem != null)
                    phrases = phrasesDragItem.items;
            }
        }

        // Built after phrases is known, because the tiles format their text through this helper.
        phraseHelper = new PhraseHelper(topicId, getActivity(), subtopicId);

        if (!restoredState)
        {
            phraseIds = new ArrayList<String>();

            // An empty phrase list leaves topOrder and bottomOrder untouched.
            if (!phrases.isEmpty())
            {
                topOrder = new ArrayList();
                bottomOrder = new ArrayList();

                for (int i = 0; i < phrases.size(); i++)
                {
                    topOrder.add(i);
                    bottomOrder.add(i);
                    phraseIds.add(((PairItem) phrases.get(i)).phraseId);
                }

                int topCount = topOrder.size();
                // Largest multiple of ten not above the item count. For example, 9 items give 0,
                // 10 give 10, and 25 give 20.
                int blockCount = topCount / 10 * 10;

                ArrayList generatedIndexes = new ArrayList();

                // fewer than ten items: shuffle the identity order in two overlapping parts
                if (blockCount == 0)
                {
                    for (int j = 0; j < topCount; )
                        j = StringUtils.addAndAdvance(j, j, 1, generatedIndexes);

                    // For 8 or 9 items, positions 0-6 are shuffled first and then 5 to the end.
                    // The two ranges overlap at positions 5 and 6, so items can cross between the
                    // halves. For 7 or fewer items, the whole list is shuffled once.
                    if (topCount > 7)
                    {
                        Collections.shuffle(generatedIndexes.subList(0, 7));
                        Collections.shuffle(generatedIndexes.subList(5, topCount));
                    }
                    else
                        Collections.shuffle(generatedIndexes);
                }

                // whole blocks of ten: fixed index pairs, each pair in random order
                for (int j = 0; j < blockCount - 1; j++)
                {
                    // j counts upward from 0 and each even step inserts two entries at j and j+1,
                    // so the list grows in order. For ten items, j = 0, 2, 4, 6, 8 fill positions
                    // 0 to 9 with the pairs {2,9}, {6,7}, {1,0}, {8,5}, {3,4}.
                    int base = j / 10 * 10;

                    switch (j % 10)
                    {
                        case 0:
                            if (PhraseHelper.randomBoolean())
                            {
                                generatedIndexes.add(j, base + 2);
                                generatedIndexes.add(j + 1, base + 9);
                            }
                            else
                            {
                                generatedIndexes.add(j, base + 9);
                                generatedIndexes.add(j + 1, base + 2);
                            }
                            break;

                        case 2:
                            if (PhraseHelper.randomBoolean())
                            {
                                generatedIndexes.add(j, base + 6);
                                generatedIndexes.add(j + 1, base + 7);
                            }
                            else
                            {
                                generatedIndexes.add(j, base + 7);
                                generatedIndexes.add(j + 1, base + 6);
                            }
                            break;

                        case 4:
                            if (PhraseHelper.randomBoolean())
                            {
                                generatedIndexes.add(j, base + 1);
                                generatedIndexes.add(j + 1, base);
                            }
                            else
                            {
                                generatedIndexes.add(j, base);
                                generatedIndexes.add(j + 1, base + 1);
                            }
                            break;

                        case 6:
                            if (PhraseHelper.randomBoolean())
                            {
                                generatedIndexes.add(j, base + 8);
                                generatedIndexes.add(j + 1, base + 5);
                            }
                            else
                            {
                                generatedIndexes.add(j, base + 5);
                                generatedIndexes.add(j + 1, base + 8);
                            }
                            break;

                        case 8:
                            if (PhraseHelper.randomBoolean())
                            {
                                generatedIndexes.add(j, base + 3);
                                generatedIndexes.add(j + 1, base + 4);
                            }
                            else
                            {
                                generatedIndexes.add(j, base + 4);
                                generatedIndexes.add(j + 1, base + 3);
                            }
                            break;
                    }
                }

                // Only the first shuffledCount positions of bottomOrder are replaced. With 25
                // items, 20 are generated and positions 20-24 keep their identity order.
                int shuffledCount = generatedIndexes.size();

                for (int j = 0; j < bottomOrder.size(); j++)
                {
                    if (shuffledCount > j)
                        bottomOrder.set(j, (Integer) generatedIndexes.get(j));
                }
            }
        }

        dragContainer = view.findViewById(R.id.dragContainer);

        ImageView hint = view.findViewById(R.id.hint_btn);
        // The hint button's release action goes to a handler holding this fragment and the button.
        new PressFeedbackListener(hint, true).setReleaseHandler(new MultiRoleHolder((byte) 12, this, hint, false));

        (topFlowLayout = view.findViewById(R.id.flowContainerTop)).getViewTreeObserver().addOnGlobalLayoutListener(new PhraseLayoutListener(this, (byte) 0));
        (bottomFlowLayout = view.findViewById(R.id.flowContainerBottom)).getViewTreeObserver().addOnGlobalLayoutListener(new PhraseLayoutListener(this, (byte) 1));

        trace.stop();
    }

}
