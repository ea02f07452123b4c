/*
 * Screen that shows how many items a review will cover for one app and subtopic, and starts the
 * review. onViewCreated reads the AppID and subtopicID arguments, restores abcItems and loads the
 * item limit totalCount. The count methods total the current selection from topicItems,
 * levelGroups or levelItems and hand it to updateCountText. That method renders the count and
 * fades the review button. After a review returns it also rechecks the stored count and may
 * refresh the host ReviewTabFragment and close this screen. startReview sets reviewPending and
 * reviewIndex, then launches the game activity either directly or after a LessonLoadTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReviewCountFragment extends HostFragment {
    public Context context = null;
    public View rootView;

    public TextViewCustom countText;
    public LinearLayout reviewButtonLayout;

    public ReviewCountTask loadTask;
    public LessonLoadTask batchTask;
    /**
     * Link back to the host list: host is the ReviewTabFragment, helper its root view, callback
     * the topic item view, and kind the value passed back as its app id.
     */
    public DelegatingHandler viewHolder;
    public StateHolder3 delayHelper;

    /**
     * Saved across recreation in onSaveInstanceState; subtopic 1 needs at least three of these
     * before review is enabled.
     */
    public ArrayList abcItems = new ArrayList<>();
    public ArrayList<SelectionEntry> levelItems = new ArrayList<>();
    public ArrayList<CachedListing> levelGroups = new ArrayList<>();
    public ArrayList topicItems = new ArrayList<>();
    /**
     * Value 2 selects the "words" strings and any other value the "phrase" strings; 2 and 3 allow
     * the post-review recheck in updateCountText.
     */
    public int appId = 2;
    public int subtopicId;
    public int totalCount;
    public int screenType;
    /**
     * Set by startReview and cleared by updateCountText once the returning count has been handled.
     */
    public boolean reviewPending = false;
    /**
     * The stored review count, or the number of ids passed in, captured when the review started.
     */
    public int reviewIndex = 0;

    //------------------------ system callbacks ------------------------------
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        context = getContext();
        rootView = root;
        screenType = AppUtils.getCurrentCourseCode(context);
        delayHelper = new StateHolder3((byte) 14);

        // subtopicID falls back to 0 when absent, which takes the non-3/7, non-1 branches below.
        if (getArguments() != null) {
            appId = getArguments().getInt("AppID", 2);
            subtopicId = getArguments().getInt("subtopicID");
        }

        // Restores abcItems written by onSaveInstanceState; a missing or empty wrapper keeps the
        // fresh list.
        if (savedInstanceState != null) {
            SerializedItems wrapper = (SerializedItems) savedInstanceState.getSerializable("abcItems");
            if (wrapper != null && wrapper.items != null) {
                abcItems = wrapper.items;
            }
        }

        // The last argument is 1 for subtopic 3 and 2 otherwise.
        totalCount = AppPreferences.getReviewItemLimit(context, screenType, appId, subtopicId == 3 ? 1 : 2);

        TextView titleTxt = root.findViewById(R.id.titleTxt);
        titleTxt.setText(getResources().getString(R.string.review_words_time_title));

        updateTopMessage(root);

        RelativeLayout backBtn = root.findViewById(R.id.backBtn);
        RelativeLayout infoBtn = root.findViewById(R.id.infoBtn);
        ImageView infoIcon = root.findViewById(R.id.infoIcon);

        new PressFeedbackListener(backBtn, true).setReleaseHandler(new CallbackAdapter2(this, (byte) 2));
        // Subtopics 3 and 7 get a different info icon from the others.
        infoIcon.setImageResource(subtopicId == 3 || subtopicId == 7 ? 2131232012 : 2131231671);
        new PressFeedbackListener(infoBtn, true).setReleaseHandler(new MultiTaskHandler2(this, (byte) 2));
        reviewButtonLayout = root.findViewById(R.id.reviewBtn);
        // Every subtopic except 1 starts with a dimmed button; updateCountText later animates it
        // to full alpha when review becomes possible.
        if (subtopicId != 1) {
            reviewButtonLayout.setAlpha(0.6F);
        }
        countText = root.findViewById(R.id.countTxt);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("abcItems", new SerializedItems(abcItems));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing true lets a running task be interrupted so it does not report back to a
        // destroyed view.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        if (batchTask != null) {
            batchTask.cancel(true);
        }

        if (viewHolder != null) {
            DelegatingHandler scope = viewHolder;
            if (scope != null) {
                boolean apply = reviewPending;
                View scopeRoot = (View) scope.helper;
                ReviewTabFragment topics = (ReviewTabFragment) scope.host;
                // The tab fragment is refreshed only if it is still added and still shows the same
                // root view that was captured, with reviewPending passed as its apply flag.
                if (topics.isAdded() && scopeRoot != null && topics.getView() == scopeRoot) {
                    View itemView = (View) scope.callback;
                    if (itemView != null) {
                        topics.refreshSubtopicCounts(itemView, scope.kind, apply, -1, false, 0);
                    }
                }
            }
        }
    }

    public final void updateTopMessage(View root) {
        if (root == null || context == null) {
            return;
        }

        TextView topMsgTxt = root.findViewById(R.id.msgTopTxt);
        if (topMsgTxt == null) {
            return;
        }

        // Hidden by default; only subtopics 3 and 7 can show the message.
        topMsgTxt.setVisibility(View.GONE);

        if (subtopicId == 3 || subtopicId == 7) {
            Resources res = context.getResources();
            int msgId = appId == 2 ? R.string.rev_msg_top_w : R.string.rev_msg_top_p;
            topMsgTxt.setText(res.getString(msgId, AppUtils.formatNumber(totalCount, true)));
            // Visible for subtopic 3 with level items, or for either subtopic when topic items
            // exist; subtopic 7 with only level items stays hidden.
            topMsgTxt.setVisibility((subtopicId == 3 && !levelItems.isEmpty()) || !topicItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    //----------------------count words----------------------------------------
    public final void countWordsInTopics() {
        // Adds the item counts of selected topics only: selected topics with 5 and 7 items and one
        // unselected topic give 12.
        int count = 0;
        ArrayList<BatteryGroup> list = topicItems;
        if (list != null && !list.isEmpty()) {
            for (BatteryGroup topic : list) {
                if (topic.selected) {
                    count += topic.items.size();
                }
            }
        }
        updateCountText(count, appId == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item);
    }

    public final void countWordsInLevels() {
        int count = 0;
        ArrayList<CachedListing> groups = levelGroups;
        if (groups != null && !groups.isEmpty()) {
            for (CachedListing group : groups) {
                ArrayList<CachedListing> items = group.queuedItems;
                // A group with position 1 counts its whole total and skips its children; otherwise
                // only children with a non-zero position are added. For example, group A at
                // position 1 with total 10, plus group B at position 0 with children of totals 4
                // (position 2) and 6 (position 0), gives 14.
                if (group.position == 1) {
                    count += group.total;
                    continue;
                }

                if (items != null && !items.isEmpty()) {
                    for (CachedListing levelEntry : items) {
                        if (levelEntry.position != 0) {
                            count += levelEntry.total;
                        }
                    }
                }
            }
        }
        updateCountText(count, appId == 2 ? R.string.review_level_words_item : R.string.review_level_phrase_item);
    }

    public final void countWordsInSubtopics() {
        int count = 0;
        ArrayList<SelectionEntry> items = levelItems;
        if (items != null && !items.isEmpty()) {
            for (SelectionEntry item : items) {
                if (item.selected) {
                    // Takes the size of the first selected entry only, not a sum over all selected
                    // entries.
                    count = item.items.size();
                    break;
                }
            }
        }
        updateCountText(count, appId == 2 ? R.string.review_level_words_item : R.string.review_level_phrase_item);
    }

    public final boolean isReviewFlowActive() {
        return reviewPending && (appId == 2 || appId == 3);
    }

    public final void updateCountText(int checkCount, int stringId) {
        int level;
        if (countText != null) {
            if (subtopicId == 3 || subtopicId == 7) {
                String html;
                // For subtopics 3 and 7 a count above the limit shows both numbers: totalCount 20
                // with checkCount 35 renders "20/35", while 12 renders "12".
                if (checkCount > totalCount) {
                    String min = AppUtils.formatNumber(totalCount, true);
                    String max = AppUtils.formatNumber(checkCount, true);
                    html = min + "/" + max;
                } else {
                    html = AppUtils.formatNumber(checkCount, true);
                }
                countText.setTextHtml(context.getResources().getString(stringId, html));
            } else {
                countText.setTextHtml(context.getResources().getString(stringId, AppUtils.formatNumber(checkCount, true)));
            }
        }

        // Subtopic 1 needs at least three abc items and a count of at least three; any other
        // subtopic needs a count above zero.
        boolean reviewIsEnabled = subtopicId == 1 ? (abcItems.size() >= 3 && checkCount >= 3) : checkCount > 0;
        level = reviewIsEnabled ? 1 : -1;

        if (reviewButtonLayout != null) {
            float targetAlpha = level == 1 ? 1.0F : 0.6F;
            // The 260 ms fade starts only when the alpha really changes, so repeated counts do not
            // restart it.
            if (reviewButtonLayout.getAlpha() != targetAlpha) {
                reviewButtonLayout.animate().alpha(targetAlpha).setDuration(260L).start();
            }
        }

        // Runs only after startReview has set reviewPending, and the stored count replaces
        // checkCount whenever one exists, so it is not -1.
        if (isReviewFlowActive()) {
            new ReviewCountTask(context, false);
            int hasCount = ReviewCountTask.getReviewCount(context, screenType, appId, subtopicId);

            if (hasCount > -1) {
                checkCount = hasCount;
            }

            // Nothing left for this scope after the review, so the matching topic item is
            // refreshed, scrolled into view, and this screen is closed.
            if (checkCount == 0) {
                // no items left for the current scope: refresh its topic item in the list
                if (viewHolder != null) {
                    DelegatingHandler scope = viewHolder;
                    if (scope != null) {
                        ReviewTabFragment topics = (ReviewTabFragment) scope.host;
                        int scopeAppId = appId;
                        int scopeSubtopicId = subtopicId;
                        int scopeIndex = reviewIndex;
                        View scopeRoot = (View) scope.helper;
                        if (topics.isAdded() && scopeRoot != null && topics.getView() == scopeRoot) {
                            View listView = topics.scrollContainer;
                            if (listView != null) {
                                View itemView = (View) scope.callback;
                                // Without a stored item view, the topic is looked up by its tag,
                                // e.g. "review_topic_app_2" for app 2.
                                View topicView = itemView == null ? listView.findViewWithTag("review_topic_app_" + scopeAppId) : itemView;
                                if (topicView != null) {
                                    topics.refreshSubtopicCounts(topicView, scopeAppId, true, scopeSubtopicId, true, scopeIndex);
                                    topics.animateScrollTo(topics.scrollTop = topicView.getTop());
                                }
                            }
                        }
                    }
                }

                // Review flow finished; notify listeners and close this screen
                reviewPending = false;
                EventBus.getDefault().post(new Event3(7));
                AppUtils.replaceFragmentSafely(getActivity(), this);
            } else {
                // Items remain, so the screen is kept, and its root is made visible if it had been
                // hidden.
                if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
                    rootView.setVisibility(View.VISIBLE);
                }
                // items available, wait for user action
                reviewPending = false;
            }
        }
    }

    public final void startReview(HostActivity activity, int appIdValue, int scopeValue, int modeValue, String[] pairs) {
        Intent i;
        Bundle extras = new Bundle();
        reviewPending = true; // mark that next return should populate current scope

        ReviewCountTask countTask = new ReviewCountTask(activity, false);
        int max = ReviewCountTask.getReviewCount(activity, screenType, appIdValue, scopeValue);

        // Falls back to the number of ids when no count is stored: a stored -1 with four pairs
        // gives 4.
        reviewIndex = max > -1 ? max : pairs.length;

        // App 1 with scope 2 opens RulesActivity, app 1 with any other scope opens AbcActivity,
        // and every other app opens wpActivity.
        if (appIdValue == 1) {
            if (scopeValue == 2) {
                i = new Intent(activity, RulesActivity.class);
            } else {
                i = new Intent(activity, AbcActivity.class);
            }
        } else {
            i = new Intent(activity, wpActivity.class);
        }
        extras.putInt("reviewAppID", appIdValue);
        extras.putInt("gameTypeFlag", modeValue);

        // App 1 starts at once with request code 777; scope 1 sends the ids as SubtopicsID, scope
        // 2 as TopicsID, and any other scope sends neither.
        if (appIdValue == 1) {
            if (scopeValue == 1) {
                extras.putStringArray("SubtopicsID", pairs);
            } else if (scopeValue == 2) {
                extras.putStringArray("TopicsID", pairs);
            }
            i.putExtras(extras);
            startActivityForResult(i, 777);
            // From TIRAMISU on, the three-argument overload also passes the background color for
            // the transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.overridePendingTransition(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), activity.getColor(R.color.app_background));
            } else {
                activity.overridePendingTransition(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity));
            }
            return;
        }

        // Other apps parse the ids into int pairs and load lessons first; gate is posted to show
        // after 500 ms, and the MutationQueue callback receives it along with the intent and
        // extras.
        ArrayList<int[]> words = AppUtils.parseIdPairs(pairs, appId);
        StateHolder3 gate = new StateHolder3((byte) 14);
        gate.postShow(activity, 500L);

        batchTask = new LessonLoadTask(activity, 9, AppUtils.getCurrentCourseCode(activity), AppPreferences.getNativeLanguageCode(activity));
        batchTask.setCallback(new MutationQueue(this, gate, extras, scopeValue, i, activity));
        batchTask.execute(new LoadParams(appIdValue, words));
    }

    public final void showProgress(View root, int visible, int contentVisible) {
        if (root == null || context == null) {
            return;
        }

        View contentContainer = root.findViewById(R.id.noContentContainer);
        LottieAnimationView progressLottie = root.findViewById(R.id.progressLottie);

        // Without the Lottie view nothing changes, not even the content container.
        if (progressLottie != null) {
            progressLottie.setVisibility(visible);
            if (visible == View.VISIBLE) {
                progressLottie.setAnimation(AppUtils.getLoadingAnimationFile(context));
                progressLottie.playAnimation();
            } else {
                progressLottie.cancelAnimation();
            }

            // Fades the progress view in or out over 650 ms, matching the visibility just set.
            progressLottie.animate().alpha(visible == View.VISIBLE ? 1.0F : 0.0F).setDuration(650).start();
            contentContainer.setVisibility(contentVisible);
        }
    }

    //-------------------------- actions ------------------------------------------------
    public final void showItemsPerReviewPopup() {
        // No context means the fragment is detached, so no popup is added.
        if (getContext() == null) return;

        ItemsPerReviewFragment popup = new ItemsPerReviewFragment();
        Bundle args = new Bundle();
        args.putInt("AppID", appId);
        args.putInt("subtopicID", subtopicId);
        popup.setArguments(args);

        // The context must be a MainActivity for this cast to succeed.
        FragmentHost fm = ((MainActivity) getContext()).getSupportFragmentManager();
        BackStackRecord ft = FragmentTransactionFactory.create(fm, fm);

        ft.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
        // The "ItemsPerReview" tag is the one handleBackPress searches for to close this popup
        // first.
        ft.f(R.id.popup_menu_container, popup, "ItemsPerReview", 1);
        ft.e(false);

        // hand this screen's listener to the popup, creating its holder on first use
        ReviewListener countListener = new ReviewListener(this, (byte) 4);
        ReviewListener holder = popup.listener;
        if (holder == null) {
            holder = new ReviewListener((byte) 8);
            popup.listener = holder;
        }
        holder.delegate = countListener;
    }

    public final void handleBackPress() {
        // Scans the fragment manager's list for an open review popup before closing this screen.
        List fragments = ((HostActivity) context).getSupportFragmentManager().c.q();
        HostFragment popup = null;
        if (!fragments.isEmpty()) {
            // newest fragments first
            Collections.reverse(fragments);
            for (HostFragment fragment : (List<HostFragment>) fragments) {
                if (fragment == null || fragment.getTag() == null) {
                    continue;
                }
                // Tags are matched without regard to case; the first match in newest-first order
                // wins.
                if (fragment.getTag().equalsIgnoreCase("ItemsPerReview") || fragment.getTag().equalsIgnoreCase("InfoReview")
                        || fragment.getTag().equalsIgnoreCase("OptionsReview")) {
                    popup = fragment;
                    break;
                }
            }
        }

        if (popup != null) {
            // An ItemsPerReviewFragment closes itself, and a ReviewCountFragment is removed
            // through replaceFragmentSafely; any other matching popup just consumes the back
            // press.
            if (popup instanceof ItemsPerReviewFragment) {
                ((ItemsPerReviewFragment) popup).closeFragment();
                return;
            }
            if (popup instanceof ReviewCountFragment) {
                AppUtils.replaceFragmentSafely(popup.getActivity(), popup);
            }
            return;
        }

        // With no popup open, the same Event3(7) sent at the end of a review is posted and this
        // screen is removed.
        EventBus.getDefault().post(new Event3(7));
        AppUtils.replaceFragmentSafely(getActivity(), this);
    }
}
