/*
 * Picks the fragment for the pager's current page and, in one transaction, passes it to
 * transaction.l with RESUMED and every other added fragment with STARTED, making only its menu
 * visible. updateFragmentMaxLifecycle reaches the adapter, its fragment array, back-stack helper
 * and fragment manager through untyped fields, which must hold those types. lastItemId remembers
 * the page last handled, so repeat calls for the same page do nothing unless forced. getViewPager
 * finds the ViewPager2 hosting a RecyclerView.
 */
package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MaxLifecycleEnforcer {
    public Object viewPager;
    public Object observer;
    public Object callback;
    /**
     * Item id of the page last passed with RESUMED; compared with the current page's id to skip
     * repeat work.
     */
    public long lastItemId;
    public Object adapter;
    public Object lifecycleObserver;

    /**
     * Returns the direct parent only when it is a ViewPager2; any other parent, null included,
     * goes to Assert.failWithValue, and null is returned if that call comes back.
     */
    public static ViewPager2 getViewPager(RecyclerView view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewPager2)) {
            Assert.failWithValue(parent, "Expected ViewPager2 instance. Got: ");
            return null;
        }
        return (ViewPager2) parent;
    }

    /**
     * prioritizeTransactionReorder forces a new transaction even when the current page's id equals
     * lastItemId.
     */
    public final void updateFragmentMaxLifecycle(boolean prioritizeTransactionReorder) {
        BaseFragmentPagerAdapter adapter = (BaseFragmentPagerAdapter) this.adapter;
        BackStackHelper backStackHelper = adapter.backStackHelper;
        LongKeyedArray fragmentArray = adapter.fragments;
        FragmentManager fragmentManager = adapter.fragmentManager;

        if (!fragmentManager.P()) {
            // Does nothing until the pager is idle, so pages are not
            // re-stated mid-swipe.
            if (((ViewPager2) this.viewPager).getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
                return;
            }

            if (fragmentArray.size() == 0) return;
            if (adapter.getItemCount() == 0) return;

            int currentItem = ((ViewPager2) this.viewPager).getCurrentItem();
            if (currentItem >= adapter.getItemCount()) return;

            long itemId = adapter.getItemId(currentItem);
            // Example: with lastItemId 7, current id 7 and the flag false, nothing happens;
            // current id 9 goes on.
            if (itemId != this.lastItemId || prioritizeTransactionReorder) {
                BaseFragment3 currentFragment = (BaseFragment3) fragmentArray.get(itemId);

                // Both returns come before lastItemId changes, so a later call retries the same
                // page.
                if (currentFragment == null) return;
                if (!currentFragment.isAdded()) return;

                // Set before the loop because the loop compares each key with it to find the page
                // to resume.
                this.lastItemId = itemId;

                FragmentTransaction transaction = FragmentTransactionFactory.newTransaction(fragmentManager, fragmentManager);
                ArrayList fragmentToAdd = new ArrayList<>();

                BaseFragment3 fragmentToResume = null;
                for (int i = 0; i < fragmentArray.size(); i++) {
                    long fragmentItemId = fragmentArray.keyAt(i);
                    BaseFragment3 fragment = (BaseFragment3) fragmentArray.valueAt(i);
                    if (!fragment.isAdded()) continue;

                    // Other fragments are queued at STARTED as they are met; the current one is
                    // held and queued at RESUMED after the loop, so it comes last.
                    if (fragmentItemId != this.lastItemId) {
                        transaction.l(fragment, LifecycleState.STARTED);

                        backStackHelper.getClass();
                        ArrayList interceptors = new ArrayList<>();
                        Iterator iterator = backStackHelper.callbacks.iterator();
                        if (iterator.hasNext()) {
                            throw IteratorErrors.unexpectedElement(iterator);
                        }
                        fragmentToAdd.add(interceptors);
                    }
                    else {
                        fragmentToResume = fragment;
                    }

                    boolean isResumed = fragmentItemId == this.lastItemId;
                    fragment.setMenuVisibility(isResumed);
                }

                if (fragmentToResume != null) {
                    transaction.l(fragmentToResume, LifecycleState.RESUMED);

                    backStackHelper.getClass();
                    ArrayList interceptors = new ArrayList<>();
                    Iterator iterator = backStackHelper.callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw IteratorErrors.unexpectedElement(iterator);
                    }
                    fragmentToAdd.add(interceptors);
                }

                // A transaction is submitted only if it holds operations; when transaction.g is
                // set, Logger2.fail is called instead.
                if (!transaction.a.isEmpty()) {
                    if (!transaction.g) {
                        transaction.h = false;
                        transaction.r.A(transaction, false);

                        // The collected lists are dispatched in the reverse of the order they were
                        // added, after transaction.r.A has received the transaction.
                        Collections.reverse(fragmentToAdd);
                        for (int i = 0, size = fragmentToAdd.size(); i < size; i++) {
                            Object interceptors = fragmentToAdd.get(i);
                            backStackHelper.getClass();
                            BackStackHelper.dispatchAll((List) interceptors);
                        }
                    }
                    else {
                        Logger2.fail("This transaction is already being added to the back stack");
                    }
                }
            }
        }
    }
}
