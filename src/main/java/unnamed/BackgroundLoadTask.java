/*
 * Runs one of six background jobs for the language-learning screens, chosen by the kind byte each
 * constructor sets, and hands its result to the UI step for the same kind. Kind 0 loads the
 * hands-free dashboard: progress, favourites, topic and subtopic trees, and learned ids. Kinds 1
 * and 3 run the phrase and word searches. Kinds 2 and 4 count, for each filter entry, how many
 * items would match. Kind 5 runs the splash start-up bookkeeping. Each branch reaches its screen
 * only through a weak reference and stops when that screen is gone or being removed.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.utils.NotificationPublisher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves exactly one owner type. doInBackground, onPreExecute and onPostExecute all
 * switch on the same kind value, so the cast they apply to owner.get() must match the constructor
 * that set the kind.
 */
public final class BackgroundLoadTask extends BackgroundTask3 {
    /**
     * Holds the fragment or activity weakly, so a pending task does not keep a closed screen
     * alive. Every branch re-reads get() and checks for null before using it, because the referent
     * can be cleared between any two calls.
     */
    public final WeakReference owner;
    /**
     * Selects the job. 0 is the hands-free load, 1 and 2 are phrase search and phrase filter
     * counts, 3 and 4 are word search and word filter counts. Any other value, including the 5 set
     * for the splash screen, takes the default branches.
     */
    public final byte kind;

    /**
     * Always kind 0, so this owner only ever reaches the hands-free load in doInBackground and the
     * dialog handling in onPreExecute and onPostExecute.
     */
    public BackgroundLoadTask(HandsFreeMainFragment fragment) {
        super();
        kind = 0;
        owner = new WeakReference(fragment);
    }

    /**
     * The caller picks the kind. Only 1 (search) or 2 (filter counts) fit this owner, because any
     * other value falls into the default branch, which casts the owner to SplashActivity.
     */
    public BackgroundLoadTask(SearchPhraseFragment fragment, byte taskKind) {
        super();
        kind = taskKind;
        owner = new WeakReference(fragment);
    }

    /**
     * The caller picks the kind, and only 3 (search) or 4 (filter counts) fit this owner. As with
     * the phrase constructor, any other value lands in the default branch and its SplashActivity
     * cast.
     */
    public BackgroundLoadTask(SearchWordsFragment fragment, byte taskKind) {
        super();
        kind = taskKind;
        owner = new WeakReference(fragment);
    }

    /**
     * Kind 5 has no case label of its own, so the splash work runs in the default branches, and
     * onPostExecute does nothing for it.
     */
    public BackgroundLoadTask(SplashActivity splashActivity) {
        super();
        kind = 5;
        owner = new WeakReference(splashActivity);
    }

    // Builds the result counts of every filter entry for the phrase search screen
    private final Object countPhraseFilters(Object[] params) {
        // params must be a FilterChangeEvent array with at least one element; only the first is read.
        // The result is null when the owner is gone, and otherwise a FilterTextEvent with id 3.
        FilterChangeEvent[] requests = (FilterChangeEvent[]) params;
        Reference ownerRef = this.owner;
        // If the fragment is gone or being removed, the method skips all work and returns null.
        // onPostExecute for kind 2 then posts nothing, because it repeats the same check.
        if (ownerRef.get() != null && !((SearchPhraseFragment) ownerRef.get()).isRemoving()) {
            SearchPhraseFragment fragment = (SearchPhraseFragment) ownerRef.get();
            FilterChangeEvent request = requests[0];
            ArrayList results = new ArrayList<>();
            ArrayList kindItems = new ArrayList<>();
            ArrayList levelFilter;
            // Read once before the loop. When the level filter (5) is active, level entries whose
            // code it does not contain are counted against their own list further below rather
            // than against the shared per-kind list.
            if (fragment.hasFilter(5)) {
                levelFilter = fragment.getFilter(5);
            } else {
                levelFilter = null;
            }
            int index = 0;
            // Starting at -1 forces a rebuild on the first entry. After that the per-kind list is
            // rebuilt only when the kind changes from one entry to the next, so entries of the
            // same kind should be adjacent. Entries of one kind split by another kind would
            // trigger a second, identical rebuild.
            byte currentKind = -1;
            while (true) {
                ArrayList entries = request.items;
                if (index >= entries.size()) {
                    return new FilterTextEvent(3, results);
                }
                // Rebuilds the candidate list for a new kind by applying every active filter
                // except the one of this kind. The counts shown for one filter group then reflect
                // the other groups' selections but not its own. For example, topic entries (kind
                // 4) are counted without the topic filter but with the level filter.
                if (currentKind != ((SerializedEntry) entries.get(index)).kind) {
                    currentKind = ((SerializedEntry) entries.get(index)).kind;
                    kindItems = new ArrayList<>();
                    // Copies the fragment's search result, so the filter steps below can replace
                    // or clear the list without touching the list the fragment returned.
                    ArrayList items = new ArrayList<>(fragment.search(fragment.searchQuery));
                    if (fragment.hasFilters()) {
                        // One matched list is created per rebuild and keeps growing across all the
                        // filter steps below. Each CoursePrefs.filterList call receives the
                        // accumulated list, not only the items the current step added.
                        ArrayList matched = new ArrayList<>();
                        // Known-state filter. Mode 0 keeps items whose key is not in selectedKeys,
                        // mode 1 keeps those whose key is in it, and any other mode adds nothing
                        // to matched.
                        if (fragment.hasFilter(2) && currentKind != 2) {
                            // get(0) is read without a size check, so an active filter 2 must hold
                            // at least one Integer. An empty list throws
                            // IndexOutOfBoundsException.
                            int knownMode = (Integer) fragment.getFilter(2).get(0);
                            if (fragment.selectedKeys != null) {
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Phrase) items.get(k);
                                    if (knownMode != 0) {
                                        if (knownMode == 1 && fragment.selectedKeys.contains(item.key)) {
                                            matched.add(item);
                                        }
                                    } else if (!fragment.selectedKeys.contains(item.key)) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            } else if (knownMode == 1) {
                                items.clear();
                            }
                        }
                        // Filter 3 compares a value looked up per item key in cachedResults. Items
                        // without a cached entry, or any item when the table is null, never match.
                        if (fragment.hasFilter(3) && currentKind != 3) {
                            ArrayList values = fragment.getFilter(3);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                Hashtable categories = fragment.cachedResults;
                                if (categories != null && categories.containsKey(item.key) && values.contains(fragment.cachedResults.get(item.key))) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        // Topic, level and group filters (4, 5, 6) each keep items whose topicId,
                        // levelId or groupId appears in the filter's values. contains uses equals,
                        // so the boxed types must agree.
                        if (fragment.hasFilter(4) && currentKind != 4) {
                            ArrayList values = fragment.getFilter(4);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                if (values.contains(item.topicId)) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        if (fragment.hasFilter(5) && currentKind != 5) {
                            ArrayList values = fragment.getFilter(5);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                if (values.contains(item.levelId)) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        if (fragment.hasFilter(6) && currentKind != 6) {
                            ArrayList values = fragment.getFilter(6);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                if (values.contains(item.groupId)) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        // Only the first value of filter 8 counts, and it is compared with
                        // categoryId. A null or empty list, or a first value of -1, skips the step
                        // entirely.
                        if (fragment.hasFilter(8) && currentKind != 8) {
                            ArrayList values = fragment.getFilter(8);
                            int selectedType;
                            if (values != null && values.size() > 0) {
                                selectedType = (Integer) values.get(0);
                            } else {
                                selectedType = -1;
                            }
                            if (selectedType != -1) {
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    Phrase phrase = (Phrase) items.get(k);
                                    if (phrase.categoryId == selectedType) {
                                        matched.add(phrase);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                        }
                        // Works on a copy, so the clear() below empties only the copy and never
                        // the fragment's stored filter. A first value of 1 selects categories 3,
                        // 4, 5 and 7, a value of 2 selects 1, 2, 6 and 8, and -1 or any other
                        // value leaves the items unfiltered. For example, value 2 keeps a phrase
                        // whose category is 6 and drops one whose category is 3.
                        if (fragment.hasFilter(9) && currentKind != 9) {
                            ArrayList values = new ArrayList<>(fragment.getFilter(9));
                            if (values.size() > 0 && ((Integer) values.get(0)).intValue() != -1) {
                                int selectedGroup = (Integer) values.get(0);
                                values.clear();
                                ArrayList categories = new ArrayList<>();
                                if (selectedGroup != 1) {
                                    if (selectedGroup == 2) {
                                        categories.add(1);
                                        categories.add(2);
                                        categories.add(6);
                                        categories.add(8);
                                    }
                                } else {
                                    categories.add(3);
                                    categories.add(4);
                                    categories.add(5);
                                    categories.add(7);
                                }
                                if (!categories.isEmpty()) {
                                    int size = items.size();
                                    for (int k = 0; k < size; k++) {
                                        Phrase phrase = (Phrase) items.get(k);
                                        if (categories.contains(phrase.category)) {
                                            matched.add(phrase);
                                        }
                                    }
                                    items = CoursePrefs.filterList(items, matched);
                                }
                            }
                        }
                    }
                    // Only a non-empty result is stored. Storing it also clears the fragment's
                    // primaryList. An empty result leaves kindItems as the fresh empty list made
                    // above.
                    if (items.size() > 0) {
                        kindItems.addAll(items);
                        fragment.primaryList = null;
                    }
                }
                // A level entry the active level filter does not include gets its own count.
                // Filters 2, 3, 4, 8 and 9 are applied, but not the level or group filters, so the
                // entry shows what selecting it would add.
                if (((SerializedEntry) entries.get(index)).kind == 5 && (levelFilter != null && !levelFilter.contains(((SerializedEntry) entries.get(index)).code))) {
                    ArrayList levelItems = new ArrayList<>();
                    // Searches again for each such entry instead of reusing the per-kind list,
                    // because that list already has the level filter applied and would exclude
                    // this entry's level.
                    ArrayList items = new ArrayList<>(fragment.search(fragment.searchQuery));
                    if (fragment.hasFilters()) {
                        ArrayList matched = new ArrayList<>();
                        if (fragment.hasFilter(2)) {
                            int knownMode = (Integer) fragment.getFilter(2).get(0);
                            if (fragment.selectedKeys != null) {
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Phrase) items.get(k);
                                    if (knownMode != 0) {
                                        if (knownMode == 1 && fragment.selectedKeys.contains(item.key)) {
                                            matched.add(item);
                                        }
                                    } else if (!fragment.selectedKeys.contains(item.key)) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            } else if (knownMode == 1) {
                                items.clear();
                            }
                        }
                        if (fragment.hasFilter(3)) {
                            ArrayList values = fragment.getFilter(3);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                Hashtable categories = fragment.cachedResults;
                                if (categories != null && categories.containsKey(item.key) && values.contains(fragment.cachedResults.get(item.key))) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        if (fragment.hasFilter(4)) {
                            ArrayList values = fragment.getFilter(4);
                            int size = items.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Phrase) items.get(k);
                                if (values.contains(item.topicId)) {
                                    matched.add(item);
                                }
                            }
                            items = CoursePrefs.filterList(items, matched);
                        }
                        if (fragment.hasFilter(8)) {
                            ArrayList values = fragment.getFilter(8);
                            int selectedType;
                            if (values != null && values.size() > 0) {
                                selectedType = (Integer) values.get(0);
                            } else {
                                selectedType = -1;
                            }
                            if (selectedType != -1) {
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    Phrase phrase = (Phrase) items.get(k);
                                    if (phrase.categoryId == selectedType) {
                                        matched.add(phrase);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                        }
                        if (fragment.hasFilter(9)) {
                            ArrayList values = new ArrayList<>(fragment.getFilter(9));
                            if (values.size() > 0 && ((Integer) values.get(0)).intValue() != -1) {
                                int selectedGroup = (Integer) values.get(0);
                                values.clear();
                                ArrayList categories = new ArrayList<>();
                                if (selectedGroup != 1) {
                                    if (selectedGroup == 2) {
                                        categories.add(1);
                                        categories.add(2);
                                        categories.add(6);
                                        categories.add(8);
                                    }
                                } else {
                                    categories.add(3);
                                    categories.add(4);
                                    categories.add(5);
                                    categories.add(7);
                                }
                                if (!categories.isEmpty()) {
                                    int size = items.size();
                                    for (int k = 0; k < size; k++) {
                                        Phrase phrase = (Phrase) items.get(k);
                                        if (categories.contains(phrase.category)) {
                                            matched.add(phrase);
                                        }
                                    }
                                    items = CoursePrefs.filterList(items, matched);
                                }
                            }
                        }
                    }
                    if (items.size() > 0) {
                        levelItems.addAll(items);
                        fragment.primaryList = null;
                    }
                    // applyFilter receives the entry and the list built for it. Its return value
                    // becomes this entry's slot in results, so results stays index-aligned with
                    // request.items.
                    results.add(fragment.applyFilter((SerializedEntry) entries.get(index), levelItems));
                } else {
                    // Every other entry is counted against the list shared by all entries of the
                    // current kind.
                    results.add(fragment.applyFilter((SerializedEntry) entries.get(index), kindItems));
                }
                index++;
            }
        }
        return null;
    }

    // Builds the result counts of every filter entry for the word search screen
    private final Object countWordFilters(Object[] params) {
        // Follows the same per-entry counting as the phrase version, but starts from the
        // fragment's word lists instead of a fresh search. It returns a FilterTextEvent with id 2,
        // or null when the owner is gone. Only the first element of params is read.
        FilterChangeEvent[] requests = (FilterChangeEvent[]) params;
        Reference ownerRef = this.owner;
        if (ownerRef.get() != null && !((SearchWordsFragment) ownerRef.get()).isRemoving()) {
            SearchWordsFragment fragment = (SearchWordsFragment) ownerRef.get();
            int index = 0;
            FilterChangeEvent request = requests[0];
            ArrayList results = new ArrayList<>();
            ArrayList kindItems = new ArrayList<>();
            ArrayList filteredItems = new ArrayList<>();
            ArrayList selected;
            ArrayList source;
            // The selected words are used only when the dirty flag is set and the list is
            // non-empty. Otherwise pendingWords is used, and it must be non-null, because the
            // ArrayList copy constructor throws on null.
            if (fragment.dirty && (selected = fragment.selectedWords) != null && selected.size() > 0) {
                source = fragment.selectedWords;
            } else {
                source = fragment.pendingWords;
            }
            // Builds the list that level entries outside the active level filter will be counted
            // against. It applies filters 2, 3, 4 and 7 but not the level or group filters, and it
            // is computed once, before any entry is handled.
            ArrayList items = new ArrayList<>(source);
            if (fragment.hasFilters()) {
                ArrayList matched = new ArrayList<>();
                if (fragment.hasFilter(2)) {
                    int knownMode = (Integer) fragment.getFilter(2).get(0);
                    if (fragment.selectedKeys != null) {
                        int size = items.size();
                        // The index is advanced before the continue below, so mode-1 items still
                        // move the loop forward. This index is not used again, because entries are
                        // walked with entryIndex.
                        while (index < size) {
                            Object element = items.get(index);
                            index++;
                            WordItem item = (Word) element;
                            if (knownMode != 0) {
                                if (knownMode == 1 && fragment.selectedKeys.contains(item.key)) {
                                    matched.add(item);
                                }
                                continue;
                            }
                            if (!fragment.selectedKeys.contains(item.key)) {
                                matched.add(item);
                            }
                        }
                        items = CoursePrefs.filterList(items, matched);
                    } else if (knownMode == 1) {
                        items.clear();
                    }
                }
                if (fragment.hasFilter(3)) {
                    ArrayList values = fragment.getFilter(3);
                    int size = items.size();
                    for (int k = 0; k < size; k++) {
                        WordItem item = (Word) items.get(k);
                        Hashtable categories = fragment.cachedResults;
                        if (categories != null && categories.containsKey(item.key) && values.contains(fragment.cachedResults.get(item.key))) {
                            matched.add(item);
                        }
                    }
                    items = CoursePrefs.filterList(items, matched);
                }
                if (fragment.hasFilter(4)) {
                    ArrayList values = fragment.getFilter(4);
                    int size = items.size();
                    for (int k = 0; k < size; k++) {
                        WordItem item = (Word) items.get(k);
                        if (values.contains(item.topicId)) {
                            matched.add(item);
                        }
                    }
                    items = CoursePrefs.filterList(items, matched);
                }
                if (fragment.hasFilter(7)) {
                    ArrayList values = fragment.getFilter(7);
                    int size = items.size();
                    for (int k = 0; k < size; k++) {
                        Word word = (Word) items.get(k);
                        if (values.contains(word.category)) {
                            matched.add(word);
                        }
                    }
                    items = CoursePrefs.filterList(items, matched);
                }
            }
            if (items.size() > 0) {
                filteredItems.addAll(items);
            }
            // As in the phrase version, the level filter is captured once and decides which level
            // entries bypass the per-kind list.
            ArrayList levelFilter;
            if (fragment.hasFilter(5)) {
                levelFilter = fragment.getFilter(5);
            } else {
                levelFilter = null;
            }
            // Begins at -1 so the first entry always triggers a rebuild. The rebuild happens again
            // on each change of kind, so entries grouped by kind are rebuilt once per group.
            byte currentKind = -1;
            int entryIndex = 0;
            while (true) {
                ArrayList entries = request.items;
                if (entryIndex >= entries.size()) {
                    return new FilterTextEvent(2, results);
                }
                // The per-kind rebuild here covers filters 2 through 7 and skips the filter whose
                // number equals the current kind. Unlike the phrase version, it has no 8 or 9
                // steps and uses word.category for filter 7.
                if (currentKind != ((SerializedEntry) entries.get(entryIndex)).kind) {
                    currentKind = ((SerializedEntry) entries.get(entryIndex)).kind;
                    kindItems = new ArrayList<>();
                    ArrayList kindSelected;
                    ArrayList kindSource;
                    // This repeats the source choice for each kind.
                    if (fragment.dirty && (kindSelected = fragment.selectedWords) != null && kindSelected.size() > 0) {
                        kindSource = fragment.selectedWords;
                    } else {
                        kindSource = fragment.pendingWords;
                    }
                    ArrayList candidates = new ArrayList<>(kindSource);
                    if (fragment.hasFilters()) {
                        ArrayList matched = new ArrayList<>();
                        if (fragment.hasFilter(2) && currentKind != 2) {
                            int knownMode = (Integer) fragment.getFilter(2).get(0);
                            if (fragment.selectedKeys != null) {
                                int size = candidates.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Word) candidates.get(k);
                                    if (knownMode != 0) {
                                        if (knownMode == 1 && fragment.selectedKeys.contains(item.key)) {
                                            matched.add(item);
                                        }
                                    } else if (!fragment.selectedKeys.contains(item.key)) {
                                        matched.add(item);
                                    }
                                }
                                candidates = CoursePrefs.filterList(candidates, matched);
                            } else if (knownMode == 1) {
                                candidates.clear();
                            }
                        }
                        if (fragment.hasFilter(3) && currentKind != 3) {
                            ArrayList values = fragment.getFilter(3);
                            int size = candidates.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Word) candidates.get(k);
                                Hashtable categories = fragment.cachedResults;
                                if (categories != null && categories.containsKey(item.key) && values.contains(fragment.cachedResults.get(item.key))) {
                                    matched.add(item);
                                }
                            }
                            candidates = CoursePrefs.filterList(candidates, matched);
                        }
                        if (fragment.hasFilter(4) && currentKind != 4) {
                            ArrayList values = fragment.getFilter(4);
                            int size = candidates.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Word) candidates.get(k);
                                if (values.contains(item.topicId)) {
                                    matched.add(item);
                                }
                            }
                            candidates = CoursePrefs.filterList(candidates, matched);
                        }
                        // For level entries (kind 5) this step is skipped, so their counts ignore
                        // the current level selection.
                        if (fragment.hasFilter(5) && currentKind != 5) {
                            ArrayList values = fragment.getFilter(5);
                            int size = candidates.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Word) candidates.get(k);
                                if (values.contains(item.levelId)) {
                                    matched.add(item);
                                }
                            }
                            candidates = CoursePrefs.filterList(candidates, matched);
                        }
                        if (fragment.hasFilter(6) && currentKind != 6) {
                            ArrayList values = fragment.getFilter(6);
                            int size = candidates.size();
                            for (int k = 0; k < size; k++) {
                                WordItem item = (Word) candidates.get(k);
                                if (values.contains(item.groupId)) {
                                    matched.add(item);
                                }
                            }
                            candidates = CoursePrefs.filterList(candidates, matched);
                        }
                        if (fragment.hasFilter(7) && currentKind != 7) {
                            ArrayList values = fragment.getFilter(7);
                            int size = candidates.size();
                            for (int k = 0; k < size; k++) {
                                Word word = (Word) candidates.get(k);
                                if (values.contains(word.category)) {
                                    matched.add(word);
                                }
                            }
                            candidates = CoursePrefs.filterList(candidates, matched);
                        }
                    }
                    if (candidates.size() > 0) {
                        kindItems.addAll(candidates);
                    }
                }
                // Level entries outside the active level filter reuse the single filteredItems
                // list computed before the loop, instead of running a fresh search for each entry
                // as the phrase version does.
                if (((SerializedEntry) entries.get(entryIndex)).kind == 5 && levelFilter != null && !levelFilter.contains(((SerializedEntry) entries.get(entryIndex)).code)) {
                    results.add(fragment.filterWords((SerializedEntry) entries.get(entryIndex), filteredItems));
                } else {
                    results.add(fragment.filterWords((SerializedEntry) entries.get(entryIndex), kindItems));
                }
                entryIndex++;
            }
        }
        return null;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // found stays null for kind 1 when the owner is gone. splitsWords starts true and is
        // turned off in kind 3 only for languages whose phrases have no spaces.
        ArrayList found = null;
        boolean splitsWords = true;
        // Each case returns what onPostExecute for the same kind expects: null for 0 and 5, a list
        // for 1 and 3, and a FilterTextEvent, or null, for 2 and 4.
        switch (this.kind) {
            case 0: {
                Reference ownerRef = this.owner;
                // The hands-free load fills several fragment fields in a fixed order. The progress
                // lists come first because the topic walk below reads them to sort each item into
                // completed, in-progress and favourite groups.
                if (ownerRef.get() != null && !((HandsFreeMainFragment) ownerRef.get()).isRemoving()) {
                    HandsFreeMainFragment fragment = (HandsFreeMainFragment) ownerRef.get();
                    int languageId = AppUtils.getCurrentCourseCode(fragment.getActivity());
                    ArrayList progressIds = new ArrayList<>();
                    // appId 2 reads the word progress table and any other value reads the phrase
                    // table. The query returns each item id with progress in the current course
                    // language once.
                    Cursor cursor = ProgressDatabaseHelper.getInstance(fragment.getActivity())
                            .rawQuery("Select Distinct p_WP_ID from " + (fragment.appId == 2 ? "progressWords" : "progressPhrases")
                            + " where languageID = " + languageId);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                progressIds.add(Integer.valueOf(cursor.getInt(0)));
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                    // The in-progress and completed lists are recreated only when progress rows
                    // exist. With no rows they keep whatever an earlier run left in them.
                    if (!progressIds.isEmpty()) {
                        fragment.dashInProgressIds = new ArrayList<>();
                        fragment.dashCompletedIds = new ArrayList<>();
                        ArrayList progressList = new ProgressStatsTask(fragment.getActivity(), languageId).buildStatsForIds(fragment.appId, progressIds);
                        if (!progressList.isEmpty()) {
                            int size = progressList.size();
                            for (int k = 0; k < size; k++) {
                                ItemStats entry = (ItemStats) progressList.get(k);
                                float progress = entry.progress;
                                int id = entry.itemId;
                                // Progress below 1 counts as in progress and exactly 1 as
                                // completed. A value above 1 lands in neither list. For example,
                                // 0.4 goes to dashInProgressIds and 1.0 goes to dashCompletedIds.
                                if (progress < 1.0F) {
                                    fragment.dashInProgressIds.add(Integer.valueOf(id));
                                    continue;
                                }
                                if (progress == 1.0F) {
                                    fragment.dashCompletedIds.add(Integer.valueOf(id));
                                }
                            }
                        }
                    }
                    // Favourites are read from the course store using the fragment's activityRef
                    // rather than getActivity(). They must be loaded before the topic walk
                    // compares item ids against them.
                    HandsFreeMainFragment favoritesOwner = (HandsFreeMainFragment) ownerRef.get();
                    favoritesOwner.dashFavoriteIds = new CourseProgressStore((Context) favoritesOwner.activityRef.get(),
                            AppUtils.getCurrentCourseCode((Context) favoritesOwner.activityRef.get())).loadFavIds(favoritesOwner.appId);
                    HandsFreeMainFragment topicsOwner = (HandsFreeMainFragment) ownerRef.get();
                    if (topicsOwner.activityRef.get() != null) {
                        // The topic tree is built only when the activity reference is live and a
                        // course database exists for the app id. Otherwise the four group lists
                        // keep their previous contents.
                        AbstractDatabaseHelper courseDb = AppUtils.getDatabaseForApp((Context) topicsOwner.activityRef.get(), topicsOwner.appId);
                        if (courseDb != null) {
                            // Returns each topic id with its title translated into the user's
                            // native language. The outer cursor drives one subtopic query per
                            // topic.
                            Cursor topicCursor = courseDb.rawQuery("Select top.TopicID, tr.LanguageTranslation from (Select TopicID, OrderID from Topics where TopicID in (Select TopicID from Topics order by OrderID) ) as top Join TopicTranslations as tr on tr.LanguageID = "
                                    + AppPreferences.getNativeLanguageCode((Context) topicsOwner.activityRef.get()) + " and top.TopicID = tr.TopicID");
                            if (topicCursor != null) {
                                if (topicCursor.getCount() > 0) {
                                    int nativeLanguageId = AppPreferences.getNativeLanguageCode((Context) topicsOwner.activityRef.get());
                                    int targetLanguageId = AppUtils.getCurrentCourseCode((Context) topicsOwner.activityRef.get());
                                    String adultClause;
                                    // A settings value of 1 adds a clause that drops adult
                                    // subtopics. A matching clause is added to the item query
                                    // below, so the same setting hides adult entries at both
                                    // levels.
                                    if (topicsOwner.settings.ch == 1) {
                                        adultClause = "and c.Adult != 1";
                                    } else {
                                        adultClause = " ";
                                    }
                                    String dbPrefix;
                                    String idColumn;
                                    String translationsTable;
                                    // appId 2 selects the word tables and any other value selects
                                    // the phrase tables. The prefix, id column and translations
                                    // table name are spliced into every query below.
                                    if (topicsOwner.appId == 2) {
                                        dbPrefix = "Words_";
                                        idColumn = "WordID";
                                        translationsTable = ".WordTranslations";
                                    } else {
                                        dbPrefix = "Phrases_";
                                        idColumn = "PhraseID";
                                        translationsTable = ".PhraseTranslations";
                                    }
                                    String nativeDb = CoursePrefs.joinName(nativeLanguageId, dbPrefix);
                                    String targetDb = CoursePrefs.joinName(targetLanguageId, dbPrefix);
                                    int type = topicsOwner.appId;
                                    String itemTable = type == 2 ? "Words" : "Phrases";
                                    // The level id string becomes part of the IN (...) clauses of
                                    // both nested queries. It is also stored on the fragment as
                                    // lastSubtopicKey.
                                    String levelIds = topicsOwner.getLanguageKey(type);
                                    topicsOwner.lastSubtopicKey = levelIds;
                                    // The native and target course databases are attached under
                                    // names built from the language ids. This must happen before
                                    // the loop, because the subtopic and item queries refer to
                                    // their translation tables by those names.
                                    courseDb.attachDatabase((Context) topicsOwner.activityRef.get(), nativeDb);
                                    courseDb.attachDatabase((Context) topicsOwner.activityRef.get(), targetDb);
                                    // The four lists are rebuilt from empty on each load.
                                    // defaultGroups receives every topic, sentenceGroups completed
                                    // ones, wordGroups in-progress ones and letterGroups
                                    // favourites.
                                    topicsOwner.defaultGroups = new ArrayList<>();
                                    topicsOwner.sentenceGroups = new ArrayList<>();
                                    topicsOwner.wordGroups = new ArrayList<>();
                                    topicsOwner.letterGroups = new ArrayList<>();
                                    topicCursor.moveToFirst();
                                    while (!topicCursor.isAfterLast()) {
                                        int topicId = topicCursor.getInt(0);
                                        String topicName = topicCursor.getString(1);
                                        // One topic yields four entries sharing an id and title.
                                        // Each is filled only with the subtopics that have items
                                        // in its category, and only non-empty ones are published,
                                        // apart from the all-items entry.
                                        TopicEntry allTopic = new TopicEntry(topicId, topicName);
                                        TopicEntry completedTopic = new TopicEntry(topicId, topicName);
                                        TopicEntry inProgressTopic = new TopicEntry(topicId, topicName);
                                        TopicEntry favoriteTopic = new TopicEntry(topicId, topicName);
                                        // Selects the topic's subtopics at the chosen levels,
                                        // provided the nested presentation select, limited to
                                        // items with translations in both attached databases,
                                        // yields a non-zero value. The query then joins subtopic
                                        // titles in the native language and orders them by the
                                        // subtopics' OrderID.
                                        StringBuilder builder = new StringBuilder("Select sub.SubtopicID, tr.LanguageTranslation from (Select SubtopicID from Groups where TopicID = ");
                                        builder.append(topicId);
                                        builder.append(" and LevelID in (");
                                        builder.append(levelIds);
                                        builder.append(") and (Select ");
                                        TextHelper.appendAll(builder, idColumn,
                                                " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (",
                                                levelIds, ") and TopicID = ");
                                        StringFormatter.appendWith(topicId, ")) and ", idColumn, " in (Select ", builder);
                                        TextHelper.appendAll(builder, idColumn, " from ", nativeDb, translationsTable);
                                        TextHelper.appendAll(builder, ") and ", idColumn, " in (Select ", idColumn);
                                        TextHelper.appendAll(builder, " from ", targetDb, translationsTable,
                                                ")) != 0 group by SubtopicID) as sub Join SubtopicTranslations as tr on LanguageID = ");
                                        Cursor subtopicCursor = courseDb.rawQuery(builder.append(nativeLanguageId)
                                                .append(" and sub.SubtopicID = tr.SubtopicID Join Subtopics as c on c.SubtopicID = sub.SubtopicID ")
                                                .append(adultClause).append(" order by c.OrderID").toString());
                                        if (subtopicCursor != null) {
                                            if (subtopicCursor.getCount() > 0) {
                                                ArrayList allSubtopics = new ArrayList<>();
                                                ArrayList completedSubtopics = new ArrayList<>();
                                                ArrayList inProgressSubtopics = new ArrayList<>();
                                                ArrayList favoriteSubtopics = new ArrayList<>();
                                                // Only word lists join the Images table, so a word
                                                // item without a matching image row is dropped from
                                                // the result. Phrases skip this join.
                                                String imageJoin = topicsOwner.appId == 2
                                                        ? " Join Images as b on b.ImageID = a.ImageID " : " ";
                                                String adultWordClause = topicsOwner.settings.ch == 1 ? " and w.Adult = 0 " : " ";
                                                subtopicCursor.moveToFirst();
                                                while (!subtopicCursor.isAfterLast()) {
                                                    int subtopicId = subtopicCursor.getInt(0);
                                                    String subtopicName = subtopicCursor.getString(1);
                                                    ArrayList allIds = new ArrayList<>();
                                                    ArrayList completedIds = new ArrayList<>();
                                                    ArrayList inProgressIds = new ArrayList<>();
                                                    ArrayList favoriteIds = new ArrayList<>();
                                                    // Lists the items of one subtopic at the chosen
                                                    // levels that have rows in the item table and in
                                                    // both translation tables, ordered by their group
                                                    // relation's OrderID. Only column 0, the item id, is
                                                    // read back.
                                                    StringBuilder itemQuery = SqlBuilder.newBuilder("Select a.", idColumn,
                                                            ", a.ImageID, a.PresentationID from (Select ", idColumn,
                                                            ", ImageID, PresentationID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
                                                    QueryText.appendParts(topicId, levelIds, ") and TopicID =  ", " and SubtopicID = ",
                                                            itemQuery);
                                                    StringFormatter.appendWith(subtopicId, "))) as a ", imageJoin,
                                                            "Join GroupRelations as c on a.PresentationID = c.PresentationID Join ",
                                                            itemQuery);
                                                    TextHelper.appendAll(itemQuery, itemTable, " as w Join ", nativeDb, translationsTable);
                                                    TextHelper.appendAll(itemQuery, " as q Join ", targetDb, translationsTable, " as z on a.");
                                                    TextHelper.appendAll(itemQuery, idColumn, " = w.", idColumn, " and a.");
                                                    TextHelper.appendAll(itemQuery, idColumn, " = q.", idColumn, " and a.");
                                                    TextHelper.appendAll(itemQuery, idColumn, " = z.", idColumn, adultWordClause);
                                                    Cursor itemCursor = courseDb.rawQuery(itemQuery.append(" order by c.OrderID")
                                                            .toString());
                                                    if (itemCursor != null) {
                                                        if (itemCursor.getCount() > 0) {
                                                            itemCursor.moveToFirst();
                                                            // Each item id always goes into allIds, and also
                                                            // into completedIds, inProgressIds or favoriteIds
                                                            // when the matching dashboard list contains it. One
                                                            // id can therefore appear in several of these lists.
                                                            while (!itemCursor.isAfterLast()) {
                                                                int itemId = itemCursor.getInt(0);
                                                                allIds.add(Integer.valueOf(itemId));
                                                                ArrayList completed = topicsOwner.dashCompletedIds;
                                                                if (completed != null && completed.contains(itemId)) {
                                                                    completedIds.add(Integer.valueOf(itemId));
                                                                }
                                                                ArrayList inProgress = topicsOwner.dashInProgressIds;
                                                                if (inProgress != null && inProgress.contains(itemId)) {
                                                                    inProgressIds.add(Integer.valueOf(itemId));
                                                                }
                                                                ArrayList favorites = topicsOwner.dashFavoriteIds;
                                                                if (favorites != null && favorites.contains(itemId)) {
                                                                    favoriteIds.add(Integer.valueOf(itemId));
                                                                }
                                                                itemCursor.moveToNext();
                                                            }
                                                        }
                                                        itemCursor.close();
                                                    }
                                                    // Every subtopic is added to the all-items list,
                                                    // even when no items came back. It is added to the
                                                    // other three lists only when they have at least one
                                                    // id.
                                                    allSubtopics.add(new PhraseData(subtopicId, subtopicName, allIds));
                                                    if (completedIds.size() > 0) {
                                                        completedSubtopics.add(new PhraseData(subtopicId, subtopicName, completedIds));
                                                    }
                                                    if (inProgressIds.size() > 0) {
                                                        inProgressSubtopics.add(new PhraseData(subtopicId, subtopicName, inProgressIds));
                                                    }
                                                    if (favoriteIds.size() > 0) {
                                                        favoriteSubtopics.add(new PhraseData(subtopicId, subtopicName, favoriteIds));
                                                    }
                                                    subtopicCursor.moveToNext();
                                                }
                                                allTopic.phrases = allSubtopics;
                                                if (completedSubtopics.size() > 0) {
                                                    completedTopic.phrases = completedSubtopics;
                                                }
                                                if (inProgressSubtopics.size() > 0) {
                                                    inProgressTopic.phrases = inProgressSubtopics;
                                                }
                                                if (favoriteSubtopics.size() > 0) {
                                                    favoriteTopic.phrases = favoriteSubtopics;
                                                }
                                            }
                                            subtopicCursor.close();
                                        }
                                        // For example, a topic with subtopic A holding ids 10 and
                                        // 11 and subtopic B holding 12, where only 11 is
                                        // completed, goes into defaultGroups with A and B. It goes
                                        // into sentenceGroups with A limited to [11], and into
                                        // neither wordGroups nor letterGroups. A topic whose
                                        // subtopic query fails still enters defaultGroups, with
                                        // its phrases left unset.
                                        topicsOwner.defaultGroups.add(allTopic);
                                        ArrayList completedList = completedTopic.phrases;
                                        if (completedList != null && completedList.size() > 0) {
                                            topicsOwner.sentenceGroups.add(completedTopic);
                                        }
                                        ArrayList inProgressList = inProgressTopic.phrases;
                                        if (inProgressList != null && inProgressList.size() > 0) {
                                            topicsOwner.wordGroups.add(inProgressTopic);
                                        }
                                        ArrayList favoriteList = favoriteTopic.phrases;
                                        if (favoriteList != null && favoriteList.size() > 0) {
                                            topicsOwner.letterGroups.add(favoriteTopic);
                                        }
                                        topicCursor.moveToNext();
                                    }
                                }
                                topicCursor.close();
                            }
                        }
                    }
                    // learnedIds is replaced on every load and then filled with the ids whose
                    // progress rows are marked as known for the current course language.
                    HandsFreeMainFragment learnedOwner = (HandsFreeMainFragment) ownerRef.get();
                    int learnedLanguageId = AppUtils.getCurrentCourseCode(learnedOwner.getActivity());
                    learnedOwner.learnedIds = new ArrayList<>();
                    Cursor learnedCursor = ProgressDatabaseHelper.getInstance(learnedOwner.getActivity())
                            .rawQuery(QueryText.concatWithInt(learnedLanguageId, "Select Distinct p_WP_ID from ",
                            learnedOwner.appId == 2 ? "progressWords" : "progressPhrases", " where languageID = ",
                            " and isKnow = 1"));
                    if (learnedCursor != null) {
                        if (learnedCursor.getCount() > 0) {
                            learnedCursor.moveToFirst();
                            while (!learnedCursor.isAfterLast()) {
                                learnedOwner.learnedIds.add(Integer.valueOf(learnedCursor.getInt(0)));
                                learnedCursor.moveToNext();
                            }
                        }
                        learnedCursor.close();
                    }
                }
                // Kind 0 only writes to the fragment's fields and returns nothing. onPostExecute
                // then rebuilds the groups from those fields.
                return null;
            }
            case 1: {
                Reference ownerRef = this.owner;
                // When the fragment is gone this returns found, which is still null at this point.
                // onPostExecute skips a null list.
                return ownerRef.get() != null && !((SearchPhraseFragment) ownerRef.get()).isRemoving()
                        ? ((SearchPhraseFragment) ownerRef.get()).search(((SearchPhraseFragment) ownerRef.get()).searchQuery)
                        : found;
            }
            case 2:
                // Delegates the per-entry counting and returns the FilterTextEvent, or null, for
                // onPostExecute to post.
                return this.countPhraseFilters(params);
            case 3: {
                Reference ownerRef = this.owner;
                // The word search returns an empty list rather than null when there is nothing to
                // search. It returns null only when the owner is gone.
                if (ownerRef.get() != null && !((SearchWordsFragment) ownerRef.get()).isRemoving()) {
                    SearchWordsFragment fragment = (SearchWordsFragment) ownerRef.get();
                    String query = ((SearchWordsFragment) ownerRef.get()).searchQuery;
                    found = new ArrayList<>();
                    ArrayList items;
                    ArrayList selected;
                    // The selected words are used only when the dirty flag is set and the list is
                    // non-empty. Otherwise pendingWords is used when non-empty. With neither,
                    // items is null and the search is skipped.
                    if (fragment.dirty && (selected = fragment.selectedWords) != null && !selected.isEmpty()) {
                        items = new ArrayList<>(fragment.selectedWords);
                    } else {
                        ArrayList all = fragment.pendingWords;
                        if (all != null && !all.isEmpty()) {
                            items = new ArrayList<>(fragment.pendingWords);
                        } else {
                            items = null;
                        }
                    }
                    if (items != null && !items.isEmpty()) {
                        if (fragment.hasFilters()) {
                            ArrayList matched = new ArrayList<>();
                            // All of filters 2 through 7 are applied here, none of them excluded,
                            // with the same rules and the same shared matched list as in the
                            // counting methods.
                            if (fragment.hasFilter(2)) {
                                int knownMode = (Integer) fragment.getFilter(2).get(0);
                                if (fragment.selectedKeys != null) {
                                    int size = items.size();
                                    int k = 0;
                                    while (k < size) {
                                        Object element = items.get(k);
                                        k++;
                                        WordItem item = (Word) element;
                                        if (knownMode != 0) {
                                            if (knownMode == 1 && fragment.selectedKeys.contains(item.key)) {
                                                matched.add(item);
                                            }
                                            continue;
                                        }
                                        if (!fragment.selectedKeys.contains(item.key)) {
                                            matched.add(item);
                                        }
                                    }
                                    items = CoursePrefs.filterList(items, matched);
                                } else if (knownMode == 1) {
                                    items.clear();
                                }
                            }
                            if (fragment.hasFilter(3)) {
                                ArrayList values = fragment.getFilter(3);
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Word) items.get(k);
                                    Hashtable categories = fragment.cachedResults;
                                    if (categories != null && categories.containsKey(item.key)
                                            && values.contains(fragment.cachedResults.get(item.key))) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                            if (fragment.hasFilter(4)) {
                                ArrayList values = fragment.getFilter(4);
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Word) items.get(k);
                                    if (values.contains(item.topicId)) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                            if (fragment.hasFilter(5)) {
                                ArrayList values = fragment.getFilter(5);
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Word) items.get(k);
                                    if (values.contains(item.levelId)) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                            if (fragment.hasFilter(6)) {
                                ArrayList values = fragment.getFilter(6);
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    WordItem item = (Word) items.get(k);
                                    if (values.contains(item.groupId)) {
                                        matched.add(item);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                            if (fragment.hasFilter(7)) {
                                ArrayList values = fragment.getFilter(7);
                                int size = items.size();
                                for (int k = 0; k < size; k++) {
                                    Word word = (Word) items.get(k);
                                    if (values.contains(word.category)) {
                                        matched.add(word);
                                    }
                                }
                                items = CoursePrefs.filterList(items, matched);
                            }
                        }
                        // Any exception in the search or sort is swallowed. found is returned as
                        // it stood at that moment, so it may be partly filled or unsorted.
                        try {
                            if (query != null && !query.isEmpty()) {
                                // Languages flagged as having no spaces in phrases switch matches
                                // into its non-splitting mode. The flag is evaluated only for a
                                // non-empty query.
                                if (AppUtils.hasNoPhraseSpaces(fragment.activity, AppUtils.getCurrentCourseCode(fragment.activity))) {
                                    splitsWords = false;
                                }
                                if (items.size() > 0) {
                                    ArrayList tokens = fragment.languageWords;
                                    int tokenCount = tokens.size();
                                    for (int k = 0; k < tokenCount; k++) {
                                        // replace treats each token, and each symbol below, as
                                        // literal text. Entries such as "." or "+" are removed
                                        // only where they occur.
                                        query = query.replace((String) tokens.get(k), " ");
                                    }
                                    ArrayList symbols = fragment.translationWords;
                                    int symbolCount = symbols.size();
                                    for (int k = 0; k < symbolCount; k++) {
                                        query = query.replace((String) symbols.get(k), " ");
                                    }
                                    // Runs of spaces left by the replacements collapse to a single
                                    // space, but the ends are not trimmed. With token "the" and
                                    // symbol ".", "the cat." becomes " cat. " after the first
                                    // loop, " cat  " after the second, and " cat " here.
                                    String normalized = query.replaceAll(" +", " ");
                                    int size = items.size();
                                    for (int k = 0; k < size; k++) {
                                        Word word = (Word) items.get(k);
                                        // Each word decides for itself whether it matches the
                                        // cleaned query. Kept words stay in list order until the
                                        // sort below.
                                        if (word.matches(normalized, splitsWords)) {
                                            found.add(word);
                                        }
                                    }
                                }
                                // The sort runs even when items was empty, which is harmless on an
                                // empty list.
                                Collections.sort(found, fragment.searchComparator);
                            } else {
                                // With no query every filtered item is returned. selectedWords is
                                // cleared here, and onPostExecute later sets it to the returned
                                // list.
                                if (items.size() > 0) {
                                    found.addAll(items);
                                    fragment.selectedWords = null;
                                }
                                // Mode 0 sorts with the default comparator and mode 1 with the
                                // alternate one. Any other mode returns the items in their
                                // filtered order.
                                int sortMode = fragment.selectedOption;
                                if (sortMode != 0) {
                                    if (sortMode == 1) {
                                        Collections.sort(found, fragment.alternateComparator);
                                    }
                                } else {
                                    Collections.sort(found, fragment.defaultComparator);
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
                // onPostExecute stores this list as selectedWords. With dirty set, a later search
                // then starts from these results instead of pendingWords.
                return found;
            }
            case 4:
                // The word counts have no owner check in onPostExecute, so a null from this call
                // is posted as is.
                return this.countWordFilters(params);
            default: {
                // The splash work runs only while the activity is not finishing. Most steps also
                // need its contextRef, and the session counter at the end runs whenever the
                // activity is live.
                if (this.owner.get() != null && !((SplashActivity) this.owner.get()).isFinishing()) {
                    SplashActivity activity = (SplashActivity) this.owner.get();
                    int splashState = SplashActivity.defaultState;
                    if (activity.contextRef.get() != null) {
                        FirebaseMessaging messaging;
                        // Fetching the messaging instance under the class lock keeps it from
                        // racing with another thread that takes the same lock.
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance(FirebaseAppProvider.getInstance());
                        }
                        AutoInitState autoInit = messaging.autoInit;
                        // Under the auto-init object's lock this detaches any registered event
                        // handler, persists auto_init as true in the messaging preferences, starts
                        // a sync if one is needed and caches the enabled state. The handler is
                        // cleared, so later events no longer reach it.
                        synchronized (autoInit) {
                            autoInit.initialize();
                            CollectionEventHandler handler = (CollectionEventHandler) autoInit.eventHandler;
                            if (handler != null) {
                                ((ComponentEventBus) (EventSubscriber) autoInit.subscriber).unsubscribe(handler);
                                autoInit.eventHandler = null;
                            }
                            FirebaseAppProvider app = ((FirebaseMessaging) autoInit.messaging).firebaseApp;
                            app.checkNotDeleted();
                            SharedPreferences.Editor editor = app.context.getSharedPreferences("com.google.firebase.messaging",
                                    0).edit();
                            editor.putBoolean("auto_init", true);
                            editor.apply();
                            ((FirebaseMessaging) autoInit.messaging).startSyncIfNecessary();
                            autoInit.autoInitEnabled = Boolean.TRUE;
                        }
                        // Clearing the stopped flag re-enables the tracking component before the
                        // config task starts in the next step.
                        TrackingComponent tracking = (TrackingComponent) FirebaseAppProvider.getInstance().get(TrackingComponent.class);
                        tracking.stopped = false;
                        new ConfigTask((byte) 1).execute(new Void[0]);
                        AppPreferences.resetSessionState((Context) activity.contextRef.get());
                        Context context = (Context) activity.contextRef.get();
                        SharedPreferences sharedPreferences;
                        // All entries of the languages_fireBase preferences are removed on every
                        // start, not only on the first.
                        if (context != null) {
                            sharedPreferences = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE);
                        } else {
                            sharedPreferences = null;
                        }
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (editor != null) {
                                editor.clear();
                                editor.apply();
                            }
                        }
                        // The last open time is refreshed on every start. The two timestamps below
                        // are written only while they still hold the default 0, so they keep their
                        // first value.
                        AppPreferences.setLastOpenTime((Context) activity.contextRef.get(), AppUtils.currentTimeMillis());
                        SharedPreferences trialPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                        if (trialPreferences != null && trialPreferences.getLong("pref_trial_dialog_showed_time", 0L) == 0L) {
                            SharedPreferences.Editor editor = trialPreferences.edit();
                            if (editor != null) {
                                editor.putLong("pref_trial_dialog_showed_time", AppUtils.currentTimeMillis());
                                editor.apply();
                            }
                        }
                        SharedPreferences firstRunPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                        if (firstRunPreferences != null && firstRunPreferences.getLong("first_run_app_time", 0L) == 0L) {
                            SharedPreferences.Editor editor = firstRunPreferences.edit();
                            if (editor != null) {
                                editor.putLong("first_run_app_time", AppUtils.currentTimeMillis());
                                editor.apply();
                            }
                        }
                        // Both invite flags are set to true on every start, whatever value they
                        // had before.
                        SharedPreferences invitePreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                        if (invitePreferences != null) {
                            SharedPreferences.Editor editor = invitePreferences.edit();
                            if (editor != null) {
                                editor.putBoolean("end_game_invite", true);
                                editor.apply();
                            }
                        }
                        SharedPreferences sessionPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                        if (sessionPreferences != null) {
                            SharedPreferences.Editor editor = sessionPreferences.edit();
                            if (editor != null) {
                                editor.putBoolean("end_game_invite_session", true);
                                editor.apply();
                            }
                        }
                        Context dayContext = (Context) activity.contextRef.get();
                        SharedPreferences dayPreferences = AppPreferences.getPreferences(dayContext);
                        if (dayPreferences != null) {
                            String userKey = AppPreferences.getCurrentUserId(dayContext);
                            int today = AppUtils.getTodayEpochDay();
                            // Counts distinct active days per user key. If the stored day is 19000
                            // and today is 19001, the count goes from 4 to 5 and the day becomes
                            // 19001. A second start on 19001 changes nothing, and the -1 default
                            // makes the first start count as day 1.
                            if (dayPreferences.getInt("end_game_invite_last_active_day_" + userKey, -1) != today) {
                                int activeDays = dayPreferences.getInt("end_game_invite_active_days_" + userKey, 0) + 1;
                                SharedPreferences.Editor editor = dayPreferences.edit();
                                if (editor != null) {
                                    editor.putInt("end_game_invite_last_active_day_" + userKey, today);
                                    editor.putInt("end_game_invite_active_days_" + userKey, activeDays);
                                    editor.apply();
                                }
                            }
                        }
                        // Tutorials and a sync are started on every launch, before the
                        // first-launch and returning-launch paths split.
                        new TutorialHelper((byte) 29).loadTutorialsFromServer((Context) activity.contextRef.get());
                        new SyncHelper((byte) 19).sync((Context) activity.contextRef.get(), false, true, null);
                        // On first launch the trial offer time is recorded, the 24-hour offer
                        // start is set only when the remote config enables it, and screen 3 opens.
                        // Cleanup, push scheduling and rating set-up are skipped.
                        if (activity.firstLaunch) {
                            long now = AppUtils.currentTimeMillis();
                            SharedPreferences offerPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                            if (offerPreferences != null) {
                                SharedPreferences.Editor editor = offerPreferences.edit();
                                if (editor != null) {
                                    editor.putLong("trial_offer", now);
                                    editor.apply();
                                }
                            }
                            // A missing key, or a value that getBoolean cannot read as true or
                            // false, raises JSONException and counts as false. An empty string
                            // also counts as false. A missing Onboarding entry gives false as
                            // well.
                            String onboarding = AppPreferences.getRemoteConfigJson((Context) activity.contextRef.get(), "Onboarding");
                            boolean dayOffer;
                            if (onboarding != null) {
                                try {
                                    JSONObject object = new JSONObject(onboarding);
                                    if (!object.getString("24houroffer").isEmpty()) {
                                        dayOffer = object.getBoolean("24houroffer");
                                    } else {
                                        dayOffer = false;
                                    }
                                } catch (JSONException e) {
                                    e.getMessage();
                                    dayOffer = false;
                                }
                            } else {
                                dayOffer = false;
                            }
                            if (dayOffer) {
                                AppPreferences.setOfferStartTime((Context) activity.contextRef.get(), now);
                            }
                            activity.openScreen(3);
                        } else {
                            // Returning launches parse the same flag. When it is off the offer
                            // start is reset to 0, and when it is on any stored start time is
                            // kept.
                            String onboarding = AppPreferences.getRemoteConfigJson((Context) activity.contextRef.get(), "Onboarding");
                            boolean dayOffer;
                            if (onboarding != null) {
                                try {
                                    JSONObject object = new JSONObject(onboarding);
                                    if (!object.getString("24houroffer").isEmpty()) {
                                        dayOffer = object.getBoolean("24houroffer");
                                    } else {
                                        dayOffer = false;
                                    }
                                } catch (JSONException e) {
                                    e.getMessage();
                                    dayOffer = false;
                                }
                            } else {
                                dayOffer = false;
                            }
                            if (!dayOffer) {
                                AppPreferences.setOfferStartTime((Context) activity.contextRef.get(), 0L);
                            }
                            activity.proceed();
                            // Deletes cached .png images and .mp3 sounds from their subfolders of
                            // the app's files directory on every returning launch.
                            StorageCleaner.deleteFiles(activity.getFilesDir().getAbsolutePath() + "/ImagesDirectory", ".png");
                            StorageCleaner.deleteFiles(activity.getFilesDir().getAbsolutePath() + "/SoundsDirectory", ".mp3");
                            Context notifyContext = (Context) activity.contextRef.get();
                            NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                            // The trial reminder is built only when notifications are enabled, the
                            // user lacks premium for the current course, the named plan is
                            // available and the reminder flag is not already set.
                            if (notificationManager != null && notificationManager.areNotificationsEnabled()) {
                                boolean premium = SubscriptionManager.getInstance(notifyContext).hasPremiumAccess(AppUtils.getCurrentCourseCode(notifyContext));
                                boolean trialPushEnabled = SubscriptionManager.getInstance(activity).getSubscriptionPlan("m12t7", false).isAvailable();
                                SharedPreferences pushPreferences = AppPreferences.getPreferences(notifyContext);
                                if ((pushPreferences == null
                                        || !pushPreferences.getBoolean("pref_show_push_notification_about_trial",
                                        false)) && !premium && trialPushEnabled) {
                                    String title = notifyContext.getString(R.string.push_notification_free_trial_title);
                                    String message = TextHelper.join(notifyContext.getString(R.string.push_notification_free_trial_message),
                                            "\ud83d\udd25");
                                    // The notification uses the Promotions channel, auto-cancels,
                                    // and shows the same message as both the short text and the
                                    // expanded text.
                                    NotificationBuilder builder = new ChannelNotificationBuilder(notifyContext, "Promotions", null, null);
                                    builder.setAutoCancel(true);
                                    builder.contentTitle = NotificationBuilder.formatText(title);
                                    builder.contentText = NotificationBuilder.formatText(message);
                                    ExpandedTextStyle style = new ExpandedTextStyle((byte) 0);
                                    style.bigText = NotificationBuilder.formatText(message);
                                    builder.setStyle(style);
                                    // Tapping the notification opens the splash screen with action
                                    // open_store. Request code 111 and the notification-id extra
                                    // of 111 match the alarm intent below.
                                    Intent intent = new Intent(notifyContext, SplashActivity.class);
                                    intent.setAction("open_store");
                                    int publisherId = NotificationPublisher.DEFAULT_REQUEST_CODE;
                                    intent.putExtra("notification-id", 111);
                                    intent.setFlags(268468224);
                                    builder.contentIntent = PendingIntent.getActivity(notifyContext, 111, intent, 335544320);
                                    Notification notification = builder.build();
                                    // The alarm time is computed from the current time on the
                                    // app's calendar, moved forward by the calendar add below.
                                    Calendar calendar = AppUtils.getCalendar();
                                    calendar.setTimeInMillis(AppUtils.currentTimeMillis());
                                    calendar.add(5, 4);
                                    long timeInMillis = calendar.getTimeInMillis();
                                    try {
                                        Intent publishIntent = new Intent(notifyContext, NotificationPublisher.class);
                                        publishIntent.putExtra("notification-id", 111);
                                        publishIntent.putExtra("notification", notification);
                                        PendingIntent broadcast = PendingIntent.getBroadcast(notifyContext, 111, publishIntent,
                                                335544320);
                                        AlarmManager alarmManager = (AlarmManager) notifyContext.getSystemService("alarm");
                                        // The alarm is set only when exact alarms are allowed. Any
                                        // exception while scheduling is swallowed.
                                        boolean canSchedule = AppUtils.canScheduleExactAlarms(notifyContext);
                                        if (alarmManager != null && canSchedule) {
                                            alarmManager.setExactAndAllowWhileIdle(1, timeInMillis, broadcast);
                                        }
                                    } catch (Exception e) {}
                                    // The reminder flag is written to languages_preferences even
                                    // when no alarm was set, so the reminder is attempted only
                                    // once.
                                    SharedPreferences languagePreferences = notifyContext.getSharedPreferences("languages_preferences",
                                            0);
                                    if (languagePreferences != null) {
                                        SharedPreferences.Editor editor = languagePreferences.edit();
                                        if (editor != null) {
                                            editor.putBoolean("pref_show_push_notification_about_trial", true);
                                            editor.apply();
                                        }
                                    }
                                }
                            }
                            // Subscription listeners, rating reminders and in-app notices are
                            // refreshed only on returning launches.
                            SubscriptionManager.getInstance((Context) activity.contextRef.get()).notifyStatusChanged();
                            new AppRatingHelper((byte) 16).scheduleAll((Context) activity.contextRef.get());
                            new InAppNotifier((byte) 16).refresh((Context) activity.contextRef.get());
                        }
                        SharedPreferences ramPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                        // The RAM check runs until pref_check_device_ram is true, or on every
                        // start if the preferences cannot be read. It is marked done after one run
                        // even when no context was available.
                        if (ramPreferences != null ? !ramPreferences.getBoolean("pref_check_device_ram", false) : true) {
                            Context ramContext = (Context) activity.contextRef.get();
                            // Devices with less than 3 GB of RAM get the app animations turned off
                            checkRam: {
                                if (ramContext != null) {
                                    try {
                                        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                                        ActivityManager activityManager = (ActivityManager) ramContext.getSystemService("activity");
                                        if (activityManager != null) {
                                            activityManager.getMemoryInfo(info);
                                            // totalMem is divided by 1048576 to give whole
                                            // mebibytes. A device reporting 2560 falls below 3072
                                            // and reaches the animation switch-off, while 4096
                                            // breaks out. An exception skips the switch-off, but a
                                            // null ActivityManager falls through to it.
                                            if (!((int) (info.totalMem / 1048576L) < 3072.0F)) {
                                                break checkRam;
                                            }
                                        }
                                    } catch (Exception e) {
                                        break checkRam;
                                    }
                                    SharedPreferences animationPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                                    if (animationPreferences != null) {
                                        SharedPreferences.Editor editor = animationPreferences.edit();
                                        if (editor != null) {
                                            editor.putBoolean("app_animations_state", false);
                                            editor.apply();
                                        }
                                    }
                                }
                            }
                            SharedPreferences checkedPreferences = AppPreferences.getPreferences((Context) activity.contextRef.get());
                            if (checkedPreferences != null) {
                                SharedPreferences.Editor editor = checkedPreferences.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_check_device_ram", true);
                                    editor.apply();
                                }
                            }
                        }
                    }
                    // The owner is read again here, and the session count is raised by one on
                    // every start that reaches this point with a live context.
                    SplashActivity sessionActivity = (SplashActivity) this.owner.get();
                    if (sessionActivity.contextRef.get() != null) {
                        Context context = (Context) sessionActivity.contextRef.get();
                        SharedPreferences preferences = AppPreferences.getPreferences(context);
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if (editor != null) {
                                editor.putInt("app_session_count", AppPreferences.getAppSessionCount(context) + 1);
                                editor.apply();
                            }
                        }
                    }
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Each case re-checks the owner before touching UI, except case 4. A null result is
        // ignored by the list cases.
        Reference ownerRef = this.owner;
        switch (this.kind) {
            case 0: {
                // Hides the loading dialog shown in onPreExecute, if one exists and the activity
                // is live, then rebuilds the groups from the fields doInBackground filled.
                if (ownerRef.get() != null && !((HandsFreeMainFragment) ownerRef.get()).isRemoving()) {
                    HandsFreeMainFragment fragment = (HandsFreeMainFragment) ownerRef.get();
                    if (fragment.stateHolder != null && fragment.activityRef.get() != null) {
                        fragment.stateHolder.dismissDialog();
                    }
                    ((HandsFreeMainFragment) ownerRef.get()).rebuildGroups();
                }
                return;
            }
            case 1: {
                // Posts the result count, stores the list as primaryList, refreshes the adapter
                // with the query and menu state, reattaches it and updates the empty view. Any
                // exception is swallowed.
                ArrayList list = (ArrayList) result;
                try {
                    if (ownerRef.get() != null && !((SearchPhraseFragment) ownerRef.get()).isRemoving() && list != null) {
                        AppEventBus.getInstance().post(new ListCountEvent(((SearchPhraseFragment) ownerRef.get()).filterType, list.size()));
                        ((SearchPhraseFragment) ownerRef.get()).primaryList = list;
                        ((SearchPhraseFragment) ownerRef.get()).adapter.updateItems(list, ((SearchPhraseFragment) ownerRef.get()).searchQuery, ((SearchPhraseFragment) ownerRef.get()).menuVisible);
                        ((SearchPhraseFragment) ownerRef.get()).recyclerView.setAdapter(((SearchPhraseFragment) ownerRef.get()).adapter);
                        ((SearchPhraseFragment) ownerRef.get()).updateEmptyView();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                // Posts the counting event only while the phrase fragment is live. A null result
                // from a gone owner is never posted.
                FilterTextEvent event = (FilterTextEvent) result;
                if (ownerRef.get() != null && !((SearchPhraseFragment) ownerRef.get()).isRemoving()) {
                    AppEventBus.getInstance().post(event);
                }
                return;
            }
            case 3: {
                // Same steps as case 1 for the word screen, but the list is stored as
                // selectedWords, which later dirty searches use as their source.
                ArrayList list = (ArrayList) result;
                try {
                    if (ownerRef.get() != null && !((SearchWordsFragment) ownerRef.get()).isRemoving() && list != null) {
                        AppEventBus.getInstance().post(new ListCountEvent(((SearchWordsFragment) ownerRef.get()).filterType, list.size()));
                        ((SearchWordsFragment) ownerRef.get()).selectedWords = list;
                        ((SearchWordsFragment) ownerRef.get()).adapter.updateItems(list, ((SearchWordsFragment) ownerRef.get()).searchQuery, ((SearchWordsFragment) ownerRef.get()).isVisibleToUser);
                        ((SearchWordsFragment) ownerRef.get()).recyclerView.setAdapter(((SearchWordsFragment) ownerRef.get()).adapter);
                        ((SearchWordsFragment) ownerRef.get()).updateEmptyState();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 4: {
                // Posts the event without checking the owner, so a null from countWordFilters is
                // posted too.
                FilterTextEvent event = (FilterTextEvent) result;
                AppEventBus.getInstance().post(event);
                return;
            }
            // The splash kind has no UI step after its background work.
            default:
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Only the hands-free load shows a dialog before it starts, and only while its fragment
        // and activity are live.
        switch (this.kind) {
            case 0: {
                Reference ownerRef = this.owner;
                if (ownerRef.get() != null && !((HandsFreeMainFragment) ownerRef.get()).isRemoving()) {
                    HandsFreeMainFragment fragment = (HandsFreeMainFragment) ownerRef.get();
                    if (fragment.activityRef.get() != null) {
                        StateHolder3 holder = fragment.stateHolder;
                        // The holder is created once, starts disabled and is kept on the fragment,
                        // so later loads reuse it and onPostExecute dismisses the same instance.
                        if (holder == null) {
                            holder = new StateHolder3((byte) 14);
                            fragment.stateHolder = holder;
                            holder.enabled = false;
                        }
                        holder.postShow((Context) fragment.activityRef.get());
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
