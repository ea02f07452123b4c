/*
 * Base class for search pages that combine a shared search field with a slide-up filter fragment.
 * Filters live in a Hashtable from filter key to a list of selected Integer values. SelectionEvent
 * messages from the EventBus add, remove or clear those filters, mark the results stale and ask
 * the subclass to refresh. The search field belongs to the fragment tagged "fav_search_frag": this
 * class attaches its text watcher and editor listener to it and detaches them in onDestroy. Bus
 * events arrive only between onStart and onStop.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SearchFilterFragment extends BaseFragment3 {
    /**
     * Lets search work without an active subscription for the course; it is also passed to new
     * filter fragments.
     */
    public boolean searchAllowed;
    public CheckBox checkBox;
    public ArrayList itemList;
    public TextView infoText;
    /**
     * Maps a filter key to an ArrayList of Integers. A list whose first value is -1 is not counted
     * as an active filter.
     */
    public Hashtable filters;
    public String searchQuery;
    public Set selectedKeys;
    public Hashtable cachedResults;
    public AutoCompleteTextView searchInput;
    public MultiTextWatcher searchWatcher;
    public boolean pending;
    /**
     * Selection events for actions 1 to 3 change filters only when their filterType equals this;
     * it also selects which filter fragment onDestroyView closes.
     */
    public byte filterType;
    public BackgroundTask3 searchTask;
    public BackgroundTask3 suggestionTask;
    public LinearLayout filterLayout;
    public int mainOption = 0;
    /**
     * Cleared on every filter change so that subclasses know the results are stale.
     */
    public boolean upToDate = false;
    /**
     * Sort selection, set by action 5 and pushed into the filter fragment each time it is shown.
     */
    public int selectedOption = 0;
    public byte state = 0;
    /**
     * Turned on by action 4 with value 1; it changes how countActiveFilters treats keys 5 and 6.
     */
    public boolean extendedMode = false;
    public int count = 0;
    // The page id (2 words, 3 phrases) whose results PhraseLoadTask last delivered.
    public int mode;
    public BackgroundTask3 secondaryLoader;
    // Shared by the words and phrases pages: the select-all row shown in filter mode, the
    // selection handed in from the menu, and the state of the current search.
    public boolean filterActive;
    public LinearLayout filterContainer;
    public CheckBox filterCheckBox;
    public TextView emptyLabel;
    public ArrayList selectedItems;
    public boolean dirty;
    public int pendingRequests;
    // Set when the user touches the select-all box, so its change listener acts only on the user's changes.
    public boolean userToggled;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event3 event) {
        // Event type 100 closes the filter fragments of both the words (2) and phrases (3) pages.
        if (event != null && event.type == 100) {
            closeFilterFragment(2);
            closeFilterFragment(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterChangeEvent event) {
        if (event != null) {
            onFilterChanged(event);
        }
    }

    /**
     * Slides up the filter fragment for the given type. Its tag is built by StringUtils2.join from
     * the type and "filter_fragment_", the same tag that closeFilterFragment looks for. Nothing
     * happens when no activity is attached.
     */
    public final void showFilterFragment(int type) {
        if (getActivity() != null) {
            String tag = StringUtils2.join(type, "filter_fragment_");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            SearchFilterFragment2 fragment = (SearchFilterFragment2) fragmentManager.findFragmentByTag(tag);
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Enter and exit use the slide animations; 0 leaves the pop animations unset.
            transaction.setCustomAnimations(R.anim.slide_up_fragment, R.anim.slide_down_fragment, 0, 0);
            if (fragment != null) {
                // Reuse the filter fragment that is already attached
                int option = this.selectedOption;
                // An existing fragment is reused: an Event3(8) is posted, the current sort is
                // pushed in, a DelayedAction runs one second later, and then the transaction is
                // committed.
                EventBus.getDefault().post(new Event3(8));
                fragment.setSortSelection(option);
                new Handler().postDelayed(new DelayedAction(fragment, (byte) 2), 1000L);
                transaction.m(fragment);
                transaction.commitInternal(true);
                return;
            }
            int mainOption = this.mainOption;
            boolean allowed = this.searchAllowed;
            SearchFilterFragment2 newFragment = new SearchFilterFragment2();
            Bundle bundle = new Bundle();
            // A new fragment gets its type, mainOption and searchAllowed through arguments, and
            // the sort through setSortSelection.
            bundle.putInt("search_filter_main_fragment_1", type);
            bundle.putInt("search_filter_main_fragment_2", mainOption);
            bundle.putBoolean("search_filter_main_fragment_3", allowed);
            newFragment.setArguments(bundle);
            newFragment.setSortSelection(this.selectedOption);
            transaction.doAddOp(R.id.search_filter_container, newFragment, tag, 1);
            transaction.commitInternal(true);
        }
    }

    public abstract void onFilterChanged(FilterChangeEvent event);

    public abstract void onResultsUpdated();

    public abstract void onSearchTextChanged(String query);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is owned by another fragment and outlives this one, so the watcher and editor
        // listener are removed to stop it calling into this destroyed fragment.
        TextView view = this.searchInput;
        if (view != null) {
            view.removeTextChangedListener(this.searchWatcher);
            this.searchInput.setOnEditorActionListener(null);
            this.searchWatcher = null;
            this.searchInput = null;
        }
        // Both background tasks are cancelled so that neither delivers results after destruction.
        BackgroundTask3 firstTask = this.searchTask;
        if (firstTask != null) {
            firstTask.cancel();
        }
        BackgroundTask3 secondTask = this.suggestionTask;
        if (secondTask != null) {
            secondTask.cancel();
        }
        this.filters = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Closes only this page's own filter fragment.
        closeFilterFragment(this.filterType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectionEvent event) {
        if (event != null) {
            int type = event.filterType;
            int value = event.value;
            byte action = event.action;
            boolean enabled = true;
            // Action codes: 1 sets a filter to the event's items, 2 removes one filter key, 3
            // clears all filters, 4 sets extendedMode, and 5 sets the sort. Actions 1 to 3 apply
            // only when the event's filterType matches.
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action == 4) {
                            // extendedMode becomes true only for value 1.
                            this.extendedMode = value != 1 ? false : enabled;
                            return;
                        }
                        if (action == 5) {
                            this.selectedOption = value;
                            onResultsUpdated();
                            return;
                        }
                    } else if (this.filterType == type) {
                        Hashtable hashtable = this.filters;
                        if (hashtable != null) {
                            hashtable.clear();
                        }
                        this.upToDate = false;
                        onResultsUpdated();
                        return;
                    }
                } else if (this.filterType == type) {
                    Hashtable hashtable = this.filters;
                    if (hashtable != null) {
                        hashtable.remove(Integer.valueOf(value));
                    }
                    // Removing a single filter marks the results stale but does not call
                    // onResultsUpdated, unlike actions 1, 3 and 5.
                    this.upToDate = false;
                    return;
                }
            } else {
                ArrayList items = event.items;
                if (this.filterType == type) {
                    Hashtable hashtable = this.filters;
                    // The table is created lazily on the first set. An existing entry is removed
                    // before the put; for example, value 2 with items [7] leaves {2: [7]}.
                    if (hashtable == null) {
                        this.filters = new Hashtable<>();
                    } else {
                        hashtable.remove(Integer.valueOf(value));
                    }
                    this.filters.put(value, items);
                    this.upToDate = false;
                    onResultsUpdated();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // setupSearchInput runs from both onViewCreated and onResume. It removes any earlier
        // watcher first, so repeated calls do not stack watchers.
        setupSearchInput();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering an already registered subscriber throws in EventBus, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupSearchInput();
    }

    /**
     * Uses the window token of the focused view, so the keyboard stays up when nothing has focus.
     */
    public final void hideKeyboard() {
        if (getActivity() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getActivity().getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Counts the filters whose list is non-empty and does not start with -1, but only for a
     * matching type. Outside extended mode a present key 5 is subtracted; in extended mode a
     * present key 6 adds one. For example, {2:[4], 5:[1], 3:[-1]} outside extended mode counts
     * keys 2 and 5, then subtracts 1 for key 5, giving 1.
     */
    public final int countActiveFilters(int type) {
        byte filterType = this.filterType;
        int result = 0;
        if (filterType == type) {
            Hashtable hashtable = this.filters;
            if (hashtable != null && hashtable.size() > 0) {
                int active = 0;
                for (Integer key : (Set<Integer>) this.filters.keySet()) {
                    ArrayList list = (ArrayList) this.filters.get(key);
                    if (list != null && list.size() > 0 && ((Integer) list.get(0)).intValue() != -1) {
                        active++;
                    }
                }
                result = hasFilter(5) && !this.extendedMode ? active - 1 : active;
                if (this.extendedMode && hasFilter(6)) {
                    result++;
                }
            }
            // onFilterReset runs whenever the type matches, even when there are no filters.
            onFilterReset();
        }
        return result;
    }

    /**
     * Requires filters to be non-null; an absent key yields null.
     */
    public final ArrayList getFilter(int key) {
        return (ArrayList) this.filters.get(key);
    }

    public final void setupSearchInput() {
        if (getActivity() != null) {
            SearchMainFragment mainFragment;
            AutoCompleteTextView input;
            if (getActivity() != null
                    && (mainFragment = (SearchMainFragment) getActivity().getSupportFragmentManager().findFragmentByTag("fav_search_frag")) != null) {
                input = mainFragment.searchEditText;
            } else {
                input = null;
            }
            // Detaching from the previous field comes before reassignment, because the found field
            // may be a different view or null.
            if (this.searchInput != null && this.searchWatcher != null) {
                this.searchInput.removeTextChangedListener(this.searchWatcher);
            }
            this.searchInput = input;
            // Without an active subscription and without searchAllowed, the hint is cleared and no
            // listeners are attached, though the field is still remembered.
            boolean isActiveForCourse = SubscriptionManager.getInstance(getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(getContext()));
            AutoCompleteTextView view = this.searchInput;
            if (view != null) {
                if (!isActiveForCourse && !this.searchAllowed) {
                    view.setHint("");
                    return;
                }
                view.setFocusable(true);
                this.searchInput.setFocusableInTouchMode(true);
                MultiTextWatcher watcher = this.searchWatcher = new MultiTextWatcher(this, (byte) 6);
                this.searchInput.addTextChangedListener(watcher);
                this.searchInput.setOnEditorActionListener(new SearchActionListener(this));
                int currentCourseCode = AppUtils.getCurrentCourseCode(getActivity());
                int nativeLanguageCode = AppPreferences.getNativeLanguageCode(getActivity());
                String languageTitleForApp = AppUtils.getLanguageTitleForApp(getActivity(), currentCourseCode);
                // When the course language differs from the native language, the hint names both;
                // otherwise a single-language hint names only the course.
                if (currentCourseCode != nativeLanguageCode) {
                    Object[] args = {languageTitleForApp, AppUtils.getLanguageTitleForApp(getActivity(), nativeLanguageCode)};
                    this.searchInput.setHint(getResources().getString(R.string.search_edit_text_hint, args));
                    return;
                }
                this.searchInput.setHint(getResources().getString(R.string.search_edit_text_hint_2, languageTitleForApp));
            }
        }
    }

    public final boolean hasFilter(int key) {
        Hashtable hashtable = this.filters;
        // Hashtable never stores null values, so get is not null here. Unlike countActiveFilters,
        // a list starting with -1 still counts as present.
        return hashtable != null && hashtable.containsKey(key) && ((ArrayList) this.filters.get(key)).size() > 0;
    }

    /**
     * Applies to key 2 alone the per-key test used in countActiveFilters: the list must be
     * non-empty and its first value must not be -1.
     */
    public final boolean hasCategoryFilter() {
        Hashtable hashtable = this.filters;
        Integer key = 2;
        if (hashtable != null && hashtable.containsKey(key)) {
            ArrayList list = (ArrayList) this.filters.get(key);
            if (list != null && list.size() > 0 && ((Integer) list.get(0)).intValue() != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Commits transaction.i for the fragment tagged with this type; nothing happens when the
     * fragment or the activity is absent.
     */
    public final void closeFilterFragment(int type) {
        if (getActivity() != null) {
            String tag = StringUtils2.join(type, "filter_fragment_");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            SearchFilterFragment2 fragment = (SearchFilterFragment2) fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.i(fragment);
                transaction.commitInternal(true);
            }
        }
    }

    public abstract void onFilterReset();

    /**
     * True for any stored key, including lists that are empty or that start with -1.
     */
    public final boolean hasFilters() {
        Hashtable hashtable = this.filters;
        return hashtable != null && hashtable.size() > 0;
    }
}
