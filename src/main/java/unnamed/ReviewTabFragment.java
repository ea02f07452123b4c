/*
 * Builds the review tab, a scrolling list of topic rows: Alphabet when the course language is
 * available, then Words and Phrases. Each row is inflated through reviewLoader and filled with
 * subtopic cards that show a cached count or a loading animation until a ReviewCountTask callback
 * delivers fresh counts. onViewCreated wires the views, runs a one-shot deep-link action from the
 * arguments, then calls rebuildTopics, and a sticky refresh event of type 17 rebuilds again.
 * onDestroyView clears pending handler work, tracked animators and view references, so later
 * rebuild or scroll calls return early.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.NestedScrollView.OnScrollChangeListener;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewTabFragment extends BaseFragment3 {

    /**
     * Resets scale and alpha, then scales the card up to 106% over 140 ms, so an interrupted pulse
     * always restarts from rest. The end action is a ReferrerServiceCallback given the card and
     * onComplete. If the item has no card, onComplete runs at once so the caller's continuation
     * still happens.
     */
    public static void pulseCard(View itemRoot, ViewAnimationTask onComplete) {
        View card = itemRoot.findViewById(R.id.cardContainer);
        if (card == null) {
            if (onComplete != null) onComplete.run();
            return;
        }
        card.animate().cancel();
        card.setScaleX(1f);
        card.setScaleY(1f);
        card.setAlpha(1f);
        card.animate()
                .scaleX(1.06f)
                .scaleY(1.06f)
                .setDuration(140L)
                .withEndAction(new ReferrerServiceCallback((byte) 3, card, onComplete, false))
                .start();
    }

    /**
     * Depth-first over the whole subtree: stops each view's property animation, and also stops
     * Lottie playback on any LottieAnimationView.
     */
    public static void cancelAnimations(View view) {
        view.animate().cancel();
        if (view instanceof LottieAnimationView) ((LottieAnimationView) view).cancelAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) cancelAnimations(g.getChildAt(i));
        }
    }

    /**
     * Deep-link action read from the arguments; openPopupFragment resets it to -1.
     */
    public int actionId;
    public int languageId;

    public Context context;
    public LinearLayout scrollContainer;
    public NestedScrollView scrollView;
    /**
     * Scroll offset that rebuildTopics restores after re-adding rows; defaults to 0.
     */
    public int scrollTop;
    public AsyncInflater reviewLoader;
    public LayoutInflater inflater;
    /**
     * Topic records for the current course, cleared and refilled by every rebuildTopics call.
     */
    public final ArrayList topics = new ArrayList();
    /**
     * Main-thread handler for the delayed count reveal in refreshSubtopicCounts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList runningAnimators = new ArrayList();//track data row animators for cancellation

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_tab_review, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Drops pending delayed tasks first, so none runs against views that are being torn down.
        handler.removeCallbacksAndMessages(null);
        // cancel() notifies animator listeners synchronously, so looping over a copy keeps the
        // indexes valid even if a listener changes runningAnimators.
        ArrayList animators = new ArrayList(runningAnimators);// iterate over a copy
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = (ValueAnimator) animators.get(i);
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        runningAnimators.clear();
        if (getView() != null) {
            cancelAnimations(getView());
        }
        // The scroll listener was built with this fragment, so it is detached before the view goes
        // away.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener((OnScrollChangeListener) null);
        }
        // With these null, rebuildTopics and animateScrollTo return immediately if called after
        // teardown.
        scrollView = null;
        scrollContainer = null;
        reviewLoader = null;
        inflater = null;
        context = null;
        EventBus.b().m(this);
        super.onDestroyView();
    }

    /**
     * The trace spans view setup through the first rebuild and is stopped on both the early-return
     * path and the normal path.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("tabFavorite");
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) {
            myTrace.stop();
            return;
        }
        context = getContext();
        // Inflater that rebuildTopics uses for every topic row.
        reviewLoader = new AsyncInflater(getContext(), (byte) 8);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // Create inflater for later use
        scrollContainer = view.findViewById(R.id.scrollContainer);// Initialize view references
        scrollView = view.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener(new DismissCallback(this, (byte) 9));
        scrollView.setTag("scrollViewReview");

        Bundle bundle = getArguments(); // Check for deep-link actions
        // The key is removed once read, so the same arguments bundle cannot fire the deep link
        // again when the view is recreated.
        if (bundle != null && bundle.containsKey("action")) {
            actionId = bundle.getInt("action");
            bundle.remove("action");
            // Each case stores the topic as the last used review (1 Alphabet, 2 Words, 3 Phrases)
            // and opens that topic and subtopic. For example, action 7 stores 2 and opens topic 2,
            // subtopic 5. Unknown ids do nothing.
            switch (actionId) {
                case 1: // Alphabet - ABC
                    AppPreferences.setReviewLastApp(context, 1);
                    openPopupFragment(null, 1, 1);
                    break;
                case 2: // Alphabet - Rules
                    AppPreferences.setReviewLastApp(context, 1);
                    openPopupFragment(null, 1, 2);
                    break;
                case 3: // Words - Time
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 3);
                    break;
                case 4: // Phrases - Time
                    AppPreferences.setReviewLastApp(context, 3);
                    openPopupFragment(null, 3, 3);
                    break;
                case 5: // Words - Learning
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 4);
                    break;
                case 6: // Phrases - Learning
                    AppPreferences.setReviewLastApp(context, 3);
                    openPopupFragment(null, 3, 4);
                    break;
                case 7: // Words - Mistakes
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 5);
                    break;
                case 8: // Phrases - Mistakes
                    AppPreferences.setReviewLastApp(context, 3);
                    openPopupFragment(null, 3, 5);
                    break;
                case 9: // Words - Learned
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 6);
                    break;
                case 10: // Phrases - Learned
                    AppPreferences.setReviewLastApp(context, 3);
                    openPopupFragment(null, 3, 6);
                    break;
                case 11: // Words - Forgotten
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 7);
                    break;
                case 12: // Phrases - Forgotten
                    AppPreferences.setReviewLastApp(context, 3);
                    openPopupFragment(null, 3, 7);
                    break;
                case 13: // Words - Articles
                    AppPreferences.setReviewLastApp(context, 2);
                    openPopupFragment(null, 2, 8);
                    break;
                default:
                    break;
            }
        }

        // Read here and read again inside rebuildTopics, so the rebuild always uses the current
        // course.
        languageId = AppUtils.getCurrentCourseCode(context);
        if (context.getTheme() != null)
            context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize}).recycle();
        rebuildTopics();
        myTrace.stop();
    }

    /**
     * Sticky subscription on the main thread. Only type 17 triggers a rebuild, and a null event or
     * any other type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event == null || event.type != 17) return;
        rebuildTopics();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.b().e(this)) {
            EventBus.b().k(this);
        }
    }

    /**
     * Animates from the current offset to targetY through an AnimatorUpdateHandler. With a
     * duration of 0 the value reaches targetY on the first frame. Does nothing once scrollView has
     * been cleared.
     */
    public final void animateScrollTo(int targetY) {
        if (scrollView == null) {
            return;
        }
        int startY = scrollView.getScrollY();//current scroll position

        ValueAnimator animator = ValueAnimator.ofInt(startY, targetY);
        animator.setDuration(0);//milliseconds
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        //animate the scrollView scroll
        animator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 22));
        animator.start();
    }

    /**
     * Fills one topic row. It reuses the row's expandable layout and subtopic container when both
     * exist and otherwise builds them. It then adds one card per subtopic in list order, each
     * showing a cached count or a loader and carrying a release handler with the topic and
     * subtopic. Finally it requests fresh counts, expands the row and marks the topic selected.
     */
    public final void bindTopic(View view, ItemRecord topicData, boolean shouldExpand) {
        ViewGroup topicContainer = view.findViewById(R.id.subtopicsExpandContainer);// Get or create expandable layout for subtopics
        ExpandableLayout2 expandableLayout = view.findViewById(R.id.expendableRelative);// Existing expandable layout
        LinearLayout subtopicsContainer = view.findViewById(R.id.subitems_container); // Existing subtopics container

        // If either piece is missing, the whole container is emptied and both are rebuilt, so a
        // half-built row never keeps a stale child.
        if (expandableLayout == null || subtopicsContainer == null) { // Create new expandable layout if needed
            topicContainer.removeAllViews();
            expandableLayout = new ExpandableLayout2(getContext());
            expandableLayout.setId(R.id.expendableRelative);
            // 92 matches the dp height given to each subtopic card below.
            expandableLayout.setItemHeight(92);

            subtopicsContainer = new LinearLayout(getContext());
            subtopicsContainer.setId(R.id.subitems_container);
            subtopicsContainer.setOrientation(LinearLayout.VERTICAL);

            topicContainer.addView(expandableLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            expandableLayout.addView(subtopicsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        subtopicsContainer.removeAllViews();// Clear existing subtopics

        // Add subtopics with deferred counts (counts will load later)
        final int cacheLanguageId = languageId;
        final byte topicType = topicData.type;
        new ReviewCountTask(getContext(), SubscriptionManager.getInstance(context).isActiveForCourse(cacheLanguageId));

        for (int i = 0; i < topicData.items.size(); i++) {
            SubtopicItem subtopicItems = (SubtopicItem) topicData.items.get(i);
            View subView = inflater.inflate(R.layout.dashboard_review_subtopic_layout, null, false);

            // Index i keeps the cards in the same order as topicData.items. The height is 92 dp
            // converted to pixels.
            subtopicsContainer.addView(subView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(92.0F)));
            final byte subtopicType = subtopicItems.id;
            // refreshSubtopicCounts matches this tag to find the card to animate; for example,
            // subtopic 5 is tagged "subtopic_5".
            subView.setTag("subtopic_" + subtopicType);

            View card = subView.findViewById(R.id.cardContainer);
            TextViewCustom tvTitle = subView.findViewById(R.id.subtopicTitleTxt);
            TextViewCustom tvCount = subView.findViewById(R.id.subtopicCountTxt);

            LottieAnimationView loadingLottie = subView.findViewById(R.id.loadingLottie);
            tvTitle.setText(subtopicItems.text);//set text title

            // Any value of 0 or more is shown straight away. Anything below 0 shows the loader
            // until the count callback arrives.
            int cachedCount = ReviewCountTask.getReviewCount(context, cacheLanguageId, topicType, subtopicType);

            if (cachedCount > -1) showSubtopicCount(subView, topicType, subtopicType, cachedCount);
            else {//-1 is never loaded
                tvCount.setVisibility(View.INVISIBLE);
                loadingLottie.setVisibility(View.VISIBLE);
                loadingLottie.playAnimation();
            }

            // Release on the card opens the subtopic
            PressFeedbackListener sendClickHandler = new PressFeedbackListener(card, true);
            KeyParts clickAction = new KeyParts();
            clickAction.fragment = this;
            clickAction.topicView = view;
            clickAction.topic = topicData;
            clickAction.subtopic = subtopicItems;
            sendClickHandler.setReleaseHandler(clickAction);
        }

        // Fresh counts for the whole topic, with no pulse and no suffix. The -1 target and the 0
        // old count are not used on this path.
        refreshSubtopicCounts(view, topicType, false, -1, false, 0);
        if (shouldExpand) {
            expandableLayout.expand();
        } else {
            expandableLayout.expandImmediately(); // Set initial state based on selection
        }
        // Set only after the row is fully built and expanded.
        topicData.selected = true;
    }

    /**
     * Recomputes the topics for the current course and re-adds every row. Alphabet (id 1) is added
     * only if the language is available, and its Rules subtopic only if media exists. Words (id 2)
     * always gets subtopics 3 to 7, plus 8 when the level id is special. Phrases (id 3) always
     * gets 3 to 7. These ids are the subIds that openPopupFragment maps to screens.
     */
    public final void rebuildTopics() {
        // Both are null before onViewCreated and after onDestroyView, so the rebuild is skipped
        // then.
        if (scrollContainer == null || reviewLoader == null) return;
        // Cleared first so that repeated rebuilds, such as those from refresh events, never
        // duplicate topics.
        topics.clear();
        languageId = AppUtils.getCurrentCourseCode(context);
        if (AppUtils.isLanguageAvailable(context, languageId)) {
            ArrayList abcRules = new ArrayList();
            abcRules.add(new SubtopicItem(1, getResources().getString(R.string.review_subtopic_abc)));
            if (AppUtils.hasMediaForLanguage(context, languageId))
                abcRules.add(new SubtopicItem(2, getResources().getString(R.string.review_subtopic_rules)));
            topics.add(new ItemRecord(1, R.drawable.ic_review_alphabet, getResources().getString(R.string.review_topic_alphabet), abcRules));
        }
        // Define subtopics for Words modules
        ArrayList subtopicsWords = new ArrayList();
        subtopicsWords.add(new SubtopicItem(3, getResources().getString(R.string.review_words_subtopic_time)));
        subtopicsWords.add(new SubtopicItem(4, getResources().getString(R.string.review_words_subtopic_learning)));
        subtopicsWords.add(new SubtopicItem(5, getResources().getString(R.string.review_words_subtopic_mistakes)));
        subtopicsWords.add(new SubtopicItem(6, getResources().getString(R.string.review_words_subtopic_learned)));
        subtopicsWords.add(new SubtopicItem(7, getResources().getString(R.string.review_words_subtopic_forgotten)));
        if (AppUtils.isSpecialLevelId(languageId))
            subtopicsWords.add(new SubtopicItem(8, getResources().getString(R.string.review_words_subtopic_articles)));
        topics.add(new ItemRecord(2, R.drawable.ic_review_words, getResources().getString(R.string.review_topic_words), subtopicsWords));

        ArrayList subtopicsPhrases = new ArrayList();
        subtopicsPhrases.add(new SubtopicItem(3, getResources().getString(R.string.review_words_subtopic_time)));
        subtopicsPhrases.add(new SubtopicItem(4, getResources().getString(R.string.review_words_subtopic_learning)));
        subtopicsPhrases.add(new SubtopicItem(5, getResources().getString(R.string.review_words_subtopic_mistakes)));
        subtopicsPhrases.add(new SubtopicItem(6, getResources().getString(R.string.review_words_subtopic_learned)));
        subtopicsPhrases.add(new SubtopicItem(7, getResources().getString(R.string.review_words_subtopic_forgotten)));
        topics.add(new ItemRecord(3, R.drawable.ic_review_phrases, getResources().getString(R.string.review_topic_phrases), subtopicsPhrases));

        View parent = getView();
        // Old rows are removed without requesting a layout pass. Each new row is produced by
        // reviewLoader and handed to a ReportCallback together with its topic.
        scrollContainer.removeAllViewsInLayout();
        for (int t = 0; t < topics.size(); t++) {
            ItemRecord topicItem = (ItemRecord) topics.get(t);
            reviewLoader.inflate(R.layout.dashboard_review_topic_layout, new ReportCallback(this, parent, topicItem));
        }

        scrollView.scrollTo(0, scrollTop);
    }

    /**
     * Starts a ReviewCountTask for one topic and routes its result to a SubtopicCountsCallback
     * bound to this row. With animatePulse set, every card switches to its loader. The exception
     * is when addSuffix is also set: the card tagged with animateSubtopicType then shows oldCount
     * at once, and 150 ms later a ViewAnimationTask continues with that card and count.
     */
    public final void refreshSubtopicCounts(final View parentView, final int topicType, final boolean animatePulse, final int animateSubtopicType, final boolean addSuffix, final int oldCount) {
        if (!isAdded() || getView() == null) {// Fragment is not safe anymore to run...
            return;
        }
        final View captureView = getView();
        final int cacheLanguageId = languageId;
        // A row whose subtopics have not been built has no container, so no task is started for
        // it.
        LinearLayout subs = parentView.findViewById(R.id.subitems_container);
        if (subs == null) return;

        if (animatePulse) {
            // First, show 'loading' state for all subtopic icons (excluding the one to animate)
            for (int j = 0; j < subs.getChildCount(); j++) {
                final View subView = subs.getChildAt(j);
                // Without addSuffix the target card gets no special treatment and shows the loader
                // like the rest.
                if (addSuffix && subView.getTag() != null && subView.getTag().equals("subtopic_" + animateSubtopicType)) {
                    showSubtopicCount(subView, topicType, animateSubtopicType, oldCount);// Show old count with suffix
                    ViewAnimationTask afterDelayTask = new ViewAnimationTask(this, subView, topicType, animateSubtopicType, oldCount, (byte) 0);
                    handler.postDelayed(afterDelayTask, 150);
                    continue;
                }
                // Others: show loading state and hide count
                LottieAnimationView loading = subView.findViewById(R.id.loadingLottie);
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                    loading.playAnimation();
                }
                View count = subView.findViewById(R.id.subtopicCountTxt);
                if (count != null) count.setVisibility(View.INVISIBLE);
            }
        }
        ReviewCountTask countTask = new ReviewCountTask(getContext(), SubscriptionManager.getInstance(context).isActiveForCourse(cacheLanguageId));
        SubtopicCountsCallback countsCallback = new SubtopicCountsCallback(this, captureView, parentView, addSuffix, animateSubtopicType, topicType);
        // The task's callback holder is created on demand, and its secondary slot is set to this
        // callback, replacing any earlier one.
        ActionHolder2 callbackHolder = countTask.holder;
        if (callbackHolder == null) {
            callbackHolder = new ActionHolder2((byte) 11, false);
            countTask.holder = callbackHolder;
        }
        callbackHolder.secondary = countsCallback;
        // The task parameters are the language id, the topic type and a fixed 9, in that order.
        countTask.execute(new Integer[]{cacheLanguageId, topicType, 9});
    }

    /**
     * Alphabet uses the ABC string for subtopic 1 and the rules string for every other subtopic,
     * Words uses o_s_2_1, and any other topic uses o_s_2_2. The count is formatted by
     * AppUtils.formatNumber and filled into that string; for example, topic 2 with count 15 uses
     * o_s_2_1. The loader is always hidden, even when the card has no count view.
     */
    public final void showSubtopicCount(View subView, int topicType, int subtopicType, int count) {
        if (!isAdded() || getView() == null) {// Fragment is not safe anymore to run...
            return;
        }
        TextViewCustom tvCount = subView.findViewById(R.id.subtopicCountTxt);
        if (tvCount != null) {
            tvCount.setVisibility(View.VISIBLE);
            int formatRule;
            if (topicType == 1) {
                formatRule = (subtopicType == 1) ? R.string.review_alphabet_abc_item
                        : R.string.review_alphabet_rules_item;
            } else if (topicType == 2) {
                formatRule = R.string.o_s_2_1;
            } else {
                formatRule = R.string.o_s_2_2;
            }
            String date = AppUtils.formatNumber(count, true);
            tvCount.setText(getResources().getString(formatRule, date));
        }
        //Remove the loader!
        LottieAnimationView loading = subView.findViewById(R.id.loadingLottie);
        if (loading != null) {
            loading.cancelAnimation();
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a review screen in the activity's popup container. For Alphabet, subId 1 gives
     * AlphabetReviewFragment and any other subId gives ReviewRulesFragment. For Words and Phrases,
     * subId 3 gives ReviewTimeFragment, subIds 4, 5, 6 and 8 give ReviewLevelFragment, and
     * anything else, such as 7, gives ReviewOtherFragment. Both ids are passed as the AppID and
     * subtopicID arguments.
     */
    public final void openPopupFragment(View view, int appId, int subId) {
        View nativeView = getView();
        actionId = -1;//clear last on deep action!
        ReviewCountFragment fragmentReview;
        Bundle bundle = new Bundle();
        if (appId == 1) { // Alphabet
            if (subId == 1) fragmentReview = new AlphabetReviewFragment();
            else fragmentReview = new ReviewRulesFragment();
        } else {  // Words / Phrases layout
            if (subId == 3) fragmentReview = new ReviewTimeFragment();
            else if (subId == 4 || subId == 5 || subId == 6 || subId == 8)
                fragmentReview = new ReviewLevelFragment();
            else fragmentReview = new ReviewOtherFragment();
        }
        bundle.putInt("AppID", appId);
        bundle.putInt("subtopicID", subId);
        fragmentReview.setArguments(bundle);
        // Precondition: context must be set and be the hosting MainActivity, which holds between
        // onViewCreated and onDestroyView.
        MainActivity mainActivity = ((MainActivity) context);
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        BackStackRecord transaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
        transaction.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);// Popup animations
        transaction.j(R.id.popup_menu_container, fragmentReview, null);// Show popup fragment in the activity container
        transaction.e(false);
        // The listener carries the topic id, this fragment, the root view and the tapped view,
        // which is null for deep links. It is stored as the new fragment's viewHolder.
        DelegatingHandler reviewEventListener = new DelegatingHandler(appId, this, nativeView, view);
        fragmentReview.viewHolder = reviewEventListener;
    }
}
