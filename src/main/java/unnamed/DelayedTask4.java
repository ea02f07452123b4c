/*
 * A Runnable whose run method switches on kind to perform one of sixteen deferred actions on
 * target. Depending on the kind, index serves as a position, id, count or size. Three constructors
 * fix the kind: 5 and 7 start an onboarding auto-scroll with the page count, and 12 scrolls a
 * PositionTarget. Kinds 5 and 7 repost this same instance every 8000 ms on the fragment's handler,
 * so one task object drives the whole loop.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.norvotix.languages.R;

import java.util.ArrayList;

import zendesk.support.Support;

public final class DelayedTask4 implements Runnable {

    /**
     * The object the chosen action works on. Its expected type depends on kind, and it is cast
     * without checks, so a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Used as a list position, item id, notification id, page count or value to display, depending
     * on kind.
     */
    public final int index;
    public final byte kind;

    public DelayedTask4(Object animator, int type, byte kind) {
        this.kind = kind;
        this.target = animator;
        this.index = type;
    }

    /**
     * Captures the adapter's list size when the task is built, so the page count stays fixed even
     * if the list changes later.
     */
    public DelayedTask4(OnboardingSlideTwoFragment fragment, LearnPagerAdapter adapter) {
        this.kind = 7;
        this.target = fragment;
        this.index = adapter.list.size();
    }

    public DelayedTask4(int position, PositionTarget target) {
        this.kind = 12;
        this.index = position;
        this.target = target;
    }

    public DelayedTask4(OnboardingFragment6 fragment, LearnPagerAdapter adapter) {
        this.kind = 5;
        this.target = fragment;
        this.index = adapter.list.size();
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = this.index;
        Object self = this.target;
        switch (b) {
            // Kind 0 passes index to the session holder's owner as a result, and does nothing when
            // the owner is null.
            case 0:
                ResultCallback resultCallback = (ResultCallback) ((SessionHolder3) self).owner;
                if (resultCallback != null) {
                    resultCallback.onResult(i);
                }
                return;
            case 1:
                // Kind 1 posts the DashboardEvent only while the fragment is still attached to an
                // activity.
                if (((PanelFragment) self).getActivity() != null) {
                    EventBus.getDefault().post(new DashboardEvent(i, 101));
                }
                return;
            case 2:
                CourseListAdapter2 courseListAdapter2 = (CourseListAdapter2) self;
                // Kind 2 hides the delete button only if both recorded positions still equal
                // index. If either has moved to another row, nothing changes.
                if (courseListAdapter2.deleteButtonPosition == i && courseListAdapter2.swipePosition == i) {
                    courseListAdapter2.deleteButtonPosition = -1;
                    courseListAdapter2.notifyItemChanged(i, "payload_show_delete_button");
                    return;
                }
                return;
            case 3:
                RecyclerView recyclerView = ((MainCoursesFragment) ((TaggedDispatcher2) self).target).recyclerView;
                // Kind 3 ignores a missing list and any negative position.
                if (recyclerView != null && i > -1) {
                    recyclerView.smoothScrollToPosition(i);
                    return;
                }
                return;
            case 4:
                ((MenuItemView) self).setPosition(i);
                return;
            case 5:
                // Kind 5 runs while the fragment is resumed and index is the page count. It
                // advances one page with an animated fake drag unless the pager is on the last
                // page, in which case it jumps back to page 0 without animation. For example, with
                // 4 pages, items 0 to 2 advance and item 3 resets.
                OnboardingFragment6 onboardingFragment6 = (OnboardingFragment6) self;
                if (onboardingFragment6.resumed) {
                    if (onboardingFragment6.viewPager.getCurrentItem() < i - 1) {
                        onboardingFragment6.lastOffset = 0.0f;
                        ViewPager2 viewPager2 = onboardingFragment6.viewPager;
                        int currentItem = viewPager2.getCurrentItem();
                        // Animates from 0 to one full pager width over 500 ms at constant speed,
                        // and the update and end listeners receive these values.
                        float width = viewPager2.getWidth() * 1.0f;
                        // A fake drag already in progress is not started again, but the repost
                        // below still happens.
                        if (!viewPager2.isFakeDragging()) {
                            viewPager2.beginFakeDrag();
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, width);
                            ofFloat.setDuration(500L);
                            ofFloat.setInterpolator(new LinearInterpolator());
                            ofFloat.addUpdateListener(new SlideUpdateListener(onboardingFragment6, viewPager2, (byte) 2));
                            ofFloat.addListener(new SlideEndListener(viewPager2, currentItem, (byte) 0));
                            ofFloat.start();
                        }
                    } else {
                        onboardingFragment6.viewPager.setCurrentItem(0, false);
                    }
                    // Reposts this same task, so a new slide comes every 8 seconds while the
                    // fragment stays resumed.
                    onboardingFragment6.handler.postDelayed(this, 8000L);
                    return;
                }
                // When the fragment is no longer resumed, pending posts of this task are removed
                // and the loop ends.
                onboardingFragment6.handler.removeCallbacks(this);
                return;
            case 6:
                BatteryClickListener listener = (BatteryClickListener) self;
                ScrollTracker tracker = (ScrollTracker) listener.target;
                ExceptionsAdapter adapter = tracker.adapter;
                // Kind 6 clears the adapter's selection while lastIndex still falls inside the
                // items. Then, if the tracker is attached, it sets lastIndex to index + 1 and
                // schedules the next scroll 700 ms later. hasScrolled is set in either case.
                if (adapter != null && adapter.items.size() > tracker.lastIndex) {
                    tracker.adapter.setSelectedPosition(-1);
                }
                if (tracker.attached) {
                    tracker.lastIndex = i + 1;
                    tracker.scheduleScroll((BaseActivity) listener.payload, 700L);
                }
                tracker.hasScrolled = true;
                return;
            case 7:
                OnboardingSlideTwoFragment onboardingSlideTwoFragment = (OnboardingSlideTwoFragment) self;
                // Kind 7 follows the same steps as kind 5 using another fragment's fields. When
                // that fragment is not resumed, it simply returns.
                if (onboardingSlideTwoFragment.isOnResumeCall) {
                    if (onboardingSlideTwoFragment.viewPager.getCurrentItem() < i - 1) {
                        onboardingSlideTwoFragment.lastpos = 0.0f;
                        ViewPager2 viewPager22 = onboardingSlideTwoFragment.viewPager;
                        int currentItem2 = viewPager22.getCurrentItem();
                        float width2 = viewPager22.getWidth() * 1.0f;
                        if (!viewPager22.isFakeDragging()) {
                            viewPager22.beginFakeDrag();
                            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, width2);
                            ofFloat2.setDuration(500L);
                            ofFloat2.setInterpolator(new LinearInterpolator());
                            ofFloat2.addUpdateListener(new SlideUpdateListener(onboardingSlideTwoFragment, viewPager22, (byte) 3));
                            ofFloat2.addListener(new SlideEndListener(viewPager22, currentItem2, (byte) 1));
                            ofFloat2.start();
                        }
                    } else {
                        onboardingSlideTwoFragment.viewPager.setCurrentItem(0, false);
                    }
                    onboardingSlideTwoFragment.autoScrollHandler.postDelayed(this, 8000L);
                    return;
                }
                return;
            case 8:
                SearchPhraseFragment searchPhraseFragment = (SearchPhraseFragment) self;
                // Kind 8 reattaches the adapter and refreshes the empty view, then scrolls to
                // position index.
                searchPhraseFragment.recyclerView.setAdapter(searchPhraseFragment.adapter);
                searchPhraseFragment.updateEmptyView();
                searchPhraseFragment.recyclerView.scrollToPosition(i);
                return;
            // Kind 9 cancels the notification whose id is index.
            case 9:
                ((android.app.NotificationManager) ((SystemForegroundService) self).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(i);
                return;
            case 10:
                TransferProgressFragment transferProgressFragment = (TransferProgressFragment) self;
                if (transferProgressFragment.adapter != null) {
                    // Kind 10 walks a snapshot of the adapter items. The first item with id equal
                    // to index and type 1 gets state 3 and the sync description, the adapter is
                    // updated, and the same state is saved for that id. The method then returns.
                    ArrayList arrayList = new ArrayList(transferProgressFragment.adapter.items);

                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        TransferItem transferItem = (TransferItem) arrayList.get(i2);
                        if (transferItem.id == i && transferItem.type == 1) {
                            String string = transferProgressFragment.getResources().getString(R.string.transfer_item_description_sync);
                            transferItem.setState(3);
                            transferItem.description = string;
                            transferProgressFragment.adapter.updateItem(transferItem);
                            AchievementHelper prefsHelper = transferProgressFragment.transferHelper;
                            Context context = transferProgressFragment.getContext();
                            int i3 = transferItem.id;
                            // Dereferences the helper, so a null helper fails here before any
                            // state is saved.
                            prefsHelper.getClass();
                            prefsHelper.setCourseTransferState(i3, context, 3);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 11:
                AppHelper appHelper = (AppHelper) self;
                TransferProgressFragment transferProgressFragment2 = (TransferProgressFragment) appHelper.owner;
                // Kind 11 sets the first type-2 item to state 3, with "0" in its title and index
                // in its description. Then, unless the transfer is already complete, it finishes
                // the transfer and, when the helper's flag is set, posts a follow-up task 1000 ms
                // later.
                if (transferProgressFragment2.adapter != null) {
                    ArrayList arrayList2 = new ArrayList(transferProgressFragment2.adapter.items);

                    for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                        TransferItem transferItem2 = (TransferItem) arrayList2.get(i4);
                        if (transferItem2.type == 2) {
                            transferItem2.setState(3);
                            transferItem2.title = transferProgressFragment2.getResources().getString(R.string.transfer_item_flowers_name, "0");
                            transferItem2.description = transferProgressFragment2.getResources().getString(R.string.transfer_item_description_sync_flowers, String.valueOf(i));
                            transferProgressFragment2.adapter.updateItem(transferItem2);
                            break;
                        }
                    }
                }
                if (!transferProgressFragment2.transferState.isComplete) {
                    transferProgressFragment2.finishTransfer();
                    if (appHelper.flag) {
                        new Handler().postDelayed(new DebounceTaskAlt(this, (byte) 21), 1000L);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((PositionTarget) self).scrollTo(i);
                return;
            case 13:
                // Kind 13 treats target as a string and passes it with index to markRequestAsRead.
                // It is skipped when no provider is set.
                Support support = Support.INSTANCE;
                if (support.provider() != null) {
                    support.provider().requestProvider().markRequestAsRead((String) self, i);
                    return;
                }
                return;
            case 14:
                InfoDialog instance = new InfoDialog();
                BaseFragment3 baseFragment3 = ((StoreHintsFragment) ((ApiCallRunnable) self).fragment);
                // Kind 14 shows a success dialog whose message contains index formatted by
                // AppUtils.formatNumber.
                instance.show(baseFragment3.getActivity(), baseFragment3.getResources().getString(R.string.store_flowers_by_dialog_success_ti), baseFragment3.getResources().getString(R.string.store_flowers_by_dialog_success_me, AppUtils.formatNumber(i, true)));
                return;
            // Any kind not listed passes index to the callback manager's onResult.
            default:
                ((ApiCallbackManager) self).onResult(i);
                return;
        }
    }
}
