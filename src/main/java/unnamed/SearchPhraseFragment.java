/*
 * Shows a list of phrases that can be searched by text and narrowed by filters, in either a normal
 * mode or a filter mode that adds a select-all row. onViewCreated loads stop words for the native
 * and course languages, builds the RecyclerView, configures the adapter field by field and creates
 * the comparators, then calls loadIfVisible, which starts a background load once the fragment is
 * visible or in filter mode. A text change records searchQuery and the dirty flag and restarts
 * refreshTask. search picks a base list, narrows it by each active filter, and then either sorts
 * it by the chosen option or strips stop words and keeps only entries whose text fields score
 * above zero. applyFilter counts how many entries one filter option would leave, for use in its
 * label. EventBus registration follows onStart and onStop, and RefreshEvent messages refresh
 * single rows.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPhraseFragment extends SearchFilterFragment {

    public RecyclerView recyclerView;
    public SearchAdapter adapter;
    public BaseActivity activity;
    public LottieAnimationView loadingView;
    /**
     * A new task of either kind cancels the previous one of that kind first, so at most one search
     * task and one refresh task are started at a time.
     */
    public BackgroundLoadTask searchTask, refreshTask;
    /**
     * loadStarted stops loadIfVisible from starting the background load while it is set.
     */
    public boolean ignoreAccents, loadStarted = false, menuVisible;
    public Trace perfTrace;
    /**
     * Fetched lazily by updateEmptyView and reused afterwards; its maxItems sets the upper bound
     * for showing the select-all row.
     */
    public AppSettings resultCounter;

    /**
     * Primary stop words come from the native language and secondary ones from the current course;
     * both are removed from the query and passed to the scoring calls.
     */
    public ArrayList<String> primaryStopWords, secondaryStopWords;
    /**
     * Base lists for search: primaryList is used only while dirty and non-empty, and it is set to
     * null after an empty-query search returns results.
     */
    public ArrayList<Phrase> primaryList, secondaryList;

    public NameComparator nameComparator;
    public EntryComparator sortComparator, defaultComparator;

    //############################# Position #############################

    public final void updateEmptyView() {
        // The select-all row exists only in filter mode, so outside it there is nothing to update.
        if (!filterActive) return;

        if (resultCounter == null) {
            resultCounter = RemoteConfigReader.getFavoriteLimits(activity);
        }

        TextView label = emptyLabel;
        View container = filterContainer;

        // The select-all row shows only for a non-empty result that fits the remaining room: with
        // maxItems 50 and pendingRequests 10, up to 40 results. Showing it also resets the checkbox
        // to unchecked.
        if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemCount() <= (resultCounter.maxItems - pendingRequests)) {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (filterCheckBox != null) {
                filterCheckBox.setChecked(false);
            }
            if (label != null) {
                label.setText(getString(R.string.h_f_s_a_s));
            }
        } else if (container != null) {
            // Any other case hides the row, including a null adapter, an empty result and too many
            // results.
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFilterReset() {
        if (recyclerView != null) {
            LinearLayoutManager lay = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lay != null) {
                // The last visible position is compared with the last adapter index to tell
                // whether the end of the list is on screen.
                int currentPosition = lay.findLastVisibleItemPosition();
                int itemsCount = adapter.getItemCount();

                //detect scroll
                if (recyclerView.computeVerticalScrollRange() > recyclerView.getHeight()) {

                    // Scrollable content with the last item visible posts state 8, otherwise state
                    // 0; for example, with 20 items, a last visible position of 19 posts 8 and 12
                    // posts 0.
                    if (currentPosition >= (itemsCount - 1)) {
                        EventBus.getDefault().post(new ScrollStateEvent(8));
                    } else {
                        EventBus.getDefault().post(new ScrollStateEvent(0));
                    }
                } else {
                    // Content that fits without scrolling always posts state 0.
                    EventBus.getDefault().post(new ScrollStateEvent(0));
                }
            }
        }
    }

    //############################# Filter #############################

    @Override
    public final void onFilterChanged(FilterChangeEvent data) {
        // Only events for this fragment's filterType are handled; onViewCreated sets it to 3.
        if (data.type == filterType) {

            // Any earlier search task is cancelled before a new one with tag 2 is started for the
            // event.
            if (searchTask != null) {
                searchTask.cancel();
            }
            searchTask = new BackgroundLoadTask(this, (byte) 2);
            searchTask.execute(new FilterChangeEvent[]{data});
        }
    }

    /**
     * Counts how many input entries would remain if only this one filter option applied, and
     * returns a new entry with the same kind and code whose title is the label followed by that
     * count, for example "Topic (12)".
     */
    public final SerializedEntry applyFilter(SerializedEntry filter, ArrayList<Phrase> input) {

        // Working on a copy keeps the clear() in case 2 from emptying the caller's list.
        ArrayList<Phrase> output = new ArrayList<>(input);
        ArrayList<Phrase> result = new ArrayList<>();

        switch (filter.kind) {
            // Kind 2 uses selectedKeys: code 0 keeps entries whose key is not selected and code 1
            // keeps selected ones; with no selectedKeys, code 1 leaves nothing and code 0 keeps
            // everything.
            case 2:

                if (selectedKeys != null) {
                    for (Phrase t : output) {
                        switch (filter.code) {
                            case 0:
                                if (!selectedKeys.contains(t.key)) {
                                    result.add(t);
                                }
                                break;
                            case 1:
                                if (selectedKeys.contains(t.key)) {
                                    result.add(t);
                                }
                                break;
                        }
                    }

                    output = ListUtils.intersect(output, result);
                } else if (filter.code == 1) {
                    output.clear();
                }
                break;

            // Kind 3 keeps entries whose key has a cached value equal to code; entries with no
            // cached value are dropped, and so is every entry when cachedResults is null.
            case 3:

                for (Phrase t : output) {
                    if (cachedResults != null) {
                        if (cachedResults.containsKey(t.key)) {
                            // The cached value is cast to Integer, so any other type stored there
                            // throws ClassCastException.
                            if (filter.code == ((Integer) cachedResults.get(t.key)).intValue()) {
                                result.add(t);
                            }
                        }
                    }
                }
                output = ListUtils.intersect(output, result);
                break;

            // Kinds 4, 5 and 6 keep entries whose topicId, levelId or groupId equals code.
            case 4:

                for (Phrase t : output) {
                    if (filter.code == t.topicId) {
                        result.add(t);
                    }
                }

                output = ListUtils.intersect(output, result);
                break;

            case 5:

                for (Phrase t : output) {
                    if (filter.code == t.levelId) {
                        result.add(t);
                    }
                }

                output = ListUtils.intersect(output, result);
                break;
            case 6:

                for (Phrase t : output) {
                    if (filter.code == t.groupId) {
                        result.add(t);
                    }
                }

                output = ListUtils.intersect(output, result);
                break;
            case 8:

                // Code -1 means no category restriction, so every entry counts.
                if (filter.code != -1) {
                    for (Phrase t : output) {
                        if (t.categoryId == filter.code) {
                            result.add(t);
                        }
                    }

                    output = ListUtils.intersect(output, result);
                }
                break;
            case 9:
                ArrayList<Integer> moduleGroups = new ArrayList<>();
                // Code 1 maps to type ids 3, 4, 5 and 7 and code 2 to 1, 2, 6 and 8; any other
                // code leaves the list empty, the check below skips filtering, and every entry
                // counts.
                switch (filter.code) {
                    case 1:
                        moduleGroups.add(3);
                        moduleGroups.add(4);
                        moduleGroups.add(5);
                        moduleGroups.add(7);
                        break;
                    case 2:
                        moduleGroups.add(1);
                        moduleGroups.add(2);
                        moduleGroups.add(6);
                        moduleGroups.add(8);
                        break;
                }

                if (!moduleGroups.isEmpty()) {
                    //region Filter
                    for (Phrase t : output) {
                        if (moduleGroups.contains(t.typeId)) {
                            result.add(t);
                        }
                    }

                    output = ListUtils.intersect(output, result);
                    //endregion
                }
                break;
        }

        // A kind not handled by the switch, such as 7, leaves output unchanged, so the count
        // equals the input size.
        String newTitle = filter.label + " (" + output.size() + ")";

        return new SerializedEntry(filter.kind, filter.code, newTitle);
    }

    //############################# Actions #############################

    @Override
    public final void onResultsUpdated() {
        // The previous refresh is cancelled so only the newest one (tag 1, no arguments) runs for
        // the latest query.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = new BackgroundLoadTask(this, (byte) 1);
        refreshTask.execute(new Void[0]);
    }

    //############################# Search #############################

    @Override
    public final void onSearchTextChanged(String query) {
        // Only a non-empty query is trimmed; an empty one is used as it is.
        if (!query.isEmpty()) {
            query = query.trim();
        }

        // Shortening the query while the menu is visible saves the longer previous query as a
        // suggestion; for example, going from "hello" to "hell" saves "hello".
        if (menuVisible && searchQuery != null && searchQuery.length() > query.length()) {
            AppUtils.saveSearchSuggestion(3, activity, searchQuery, false);
        }

        // dirty is true only when both queries are non-empty and the new one is longer: "hel" to
        // "hell" gives true, "hell" to "hel" gives false, and a first query gives false.
        dirty = !(searchQuery == null || searchQuery.length() <= 0 || query.length() <= 0 || searchQuery.length() >= query.length());

        searchQuery = query;
        // searchQuery is stored before the refresh starts, so the new task begins after the field
        // already holds the new query.
        onResultsUpdated();
    }

    public final ArrayList<Phrase> search(String query) {

        ArrayList<Phrase> result = new ArrayList<>();
        ArrayList<Phrase> output = null;

        // Both branches copy their base list, so the filtering and clear() calls below never
        // change primaryList or secondaryList.
        if (dirty && primaryList != null && !primaryList.isEmpty()) {
            //use primary base for filter
            output = new ArrayList<>(primaryList);
        } else if (secondaryList != null && !secondaryList.isEmpty()) {
            //use secondary base for filter
            output = new ArrayList<>(secondaryList);
        }

        // With no usable base list the result is an empty list, not null.
        if (output == null || output.isEmpty()) return result;
        //region Remove by filter (favorite, categories, group, progress)

        if (hasFilters()) {
            // One scratch list is shared by all filters; each filter after the first clears it
            // before collecting its matches.
            ArrayList<Phrase> list = new ArrayList<>();

            if (hasCategoryFilter()) {

                ArrayList<Object> currentList;
                int selectionMode;

                currentList = getFilter(2);
                // The first element of filter 2 is the selection mode, unboxed to int, so the
                // filter list must hold at least one Integer.
                selectionMode = (int) currentList.get(0);

                if (selectedKeys != null) {
                    for (Phrase t : output) {
                        switch (selectionMode) {
                            case 0:
                                if (!selectedKeys.contains(t.key)) {
                                    list.add(t);
                                }
                                break;
                            case 1:
                                if (selectedKeys.contains(t.key)) {
                                    list.add(t);
                                }
                                break;
                        }
                    }
                    output = ListUtils.intersect(output, list);
                } else if (selectionMode == 1) {
                    // Mode 1 with no selectedKeys removes every entry; mode 0 in the same case
                    // keeps them all.
                    output.clear();
                }
            }
            if (hasFilter(3)) {

                //check progress list
                ArrayList<Object> typeList = getFilter(3);
                list.clear();

                for (Phrase t : output) {
                    if (cachedResults != null) {
                        if (cachedResults.containsKey(t.key)) {
                            // Unlike applyFilter, an entry passes here when its cached value
                            // matches any value in the filter list.
                            if (typeList.contains(cachedResults.get(t.key))) {
                                list.add(t);
                            }
                        }
                    }
                }
                output = ListUtils.intersect(output, list);
            }
            if (hasFilter(4)) {

                //check topic list
                ArrayList<Object> typeList = getFilter(4);
                list.clear();

                for (Phrase t : output) {
                    // topicId is boxed for contains, so the filter list has to hold Integer values
                    // for anything to match; the same holds for the level and group checks below.
                    if (typeList.contains(t.topicId)) {
                        list.add(t);
                    }
                }
                output = ListUtils.intersect(output, list);
            }
            if (hasFilter(5)) {
                ArrayList<Object> levelList = getFilter(5);
                list.clear();

                for (Phrase t : output) {
                    if (levelList.contains(t.levelId)) {
                        list.add(t);
                    }
                }
                output = ListUtils.intersect(output, list);
            }
            if (hasFilter(6)) {
                ArrayList<Object> groupList = getFilter(6);
                list.clear();

                for (Phrase t : output) {
                    if (groupList.contains(t.groupId)) {
                        list.add(t);
                    }
                }
                output = ListUtils.intersect(output, list);
            }
            if (hasFilter(8)) {
                // The category stays -1 when the filter list is null or empty, and -1 applies no
                // restriction.
                int langCategory = -1;
                ArrayList<Object> langList = getFilter(8);
                list.clear();
                if (langList != null && langList.size() > 0) {
                    langCategory = (int) langList.get(0);
                }

                if (langCategory != -1) {
                    for (Phrase t : output) {
                        if (t.categoryId == langCategory) {
                            list.add(t);
                        }
                    }

                    output = ListUtils.intersect(output, list);
                }
            }
            if (hasFilter(9)) {
                // The filter's list is copied because it is cleared and refilled below with type
                // ids.
                ArrayList<Object> moduleList = new ArrayList<>(getFilter(9));
                list.clear();
                // For example, [2] becomes type ids 1, 2, 6 and 8; [5] maps to nothing, so the
                // module filter is skipped.
                if (moduleList.size() > 0 && (int) moduleList.get(0) != -1) {
                    int moduleType = (int) moduleList.get(0);

                    moduleList.clear();
                    switch (moduleType) {
                        case 1:
                            moduleList.add(3);
                            moduleList.add(4);
                            moduleList.add(5);
                            moduleList.add(7);
                            break;
                        case 2:
                            moduleList.add(1);
                            moduleList.add(2);
                            moduleList.add(6);
                            moduleList.add(8);
                            break;
                    }

                    if (!moduleList.isEmpty()) {
                        for (Phrase t : output) {
                            if (moduleList.contains(t.typeId)) {
                                list.add(t);
                            }
                        }

                        output = ListUtils.intersect(output, list);
                    }
                }
            }
        }
        //endregion
        if (query == null || query.isEmpty()) {

            // An empty query keeps the whole filtered list and drops primaryList when anything
            // remains, so later dirty searches fall back to secondaryList.
            if (output.size() > 0) {
                result.addAll(output);
                primaryList = null;
            }

            // selectedOption 0 sorts with defaultComparator and 1 with sortComparator; any other
            // value keeps the filtered order.
            switch (selectedOption) {
                case 0:
                    Collections.sort(result, defaultComparator);
                    break;
                case 1:
                    Collections.sort(result, sortComparator);
                    break;
            }

        } else {

            // The dm setting picks which set of text fields gets scored: value 1 uses the training
            // fields, anything else the native ones.
            boolean trainMode = AppPreferences.getSettings(activity).dm == 1;

            if (output.size() > 0) {

                // replace treats each stop word as literal text; every occurrence becomes a space.
                for (String t : primaryStopWords) {
                    query = query.replace(t, " ");
                }

                for (String t : secondaryStopWords) {
                    query = query.replace(t, " ");
                }

                // Removed stop words leave spaces, so runs of spaces are collapsed: "good
                // morning" becomes "good morning"; leading or trailing spaces are kept.
                query = query.replaceAll(" +", " ");

                for (Phrase t : output) {
                    // score the entry against the text fields of the current mode, skip entries without a match
                    if (query != null && !query.isEmpty()) {
                        // The score is reset for each entry so values from an earlier search do
                        // not carry over.
                        t.score = 0.0F;
                        String lowerQuery = query.toLowerCase();
                        // Training mode scores the training title, course description, training
                        // subtitle, course pair and native pair, all with secondary stop words.
                        if (trainMode) {
                            if (t.trainingTitle.toLowerCase().contains(lowerQuery) || t.trainingTitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchScore(t.trainingTitle, lowerQuery, secondaryStopWords, ignoreAccents), t.trainingTitle);
                            }
                            if (t.courseDescription.toLowerCase().contains(lowerQuery) || t.courseDescription.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchScore(t.courseDescription, lowerQuery, secondaryStopWords, ignoreAccents), t.courseDescription);
                            }
                            if (t.trainingSubtitle.toLowerCase().contains(lowerQuery) || t.trainingSubtitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchScore(t.trainingSubtitle, lowerQuery, secondaryStopWords, ignoreAccents), t.trainingSubtitle);
                            }
                            if (t.courseTitle.toLowerCase().contains(lowerQuery) || t.courseTitle.equalsIgnoreCase(lowerQuery)
                                    || t.courseSubtitle.toLowerCase().contains(lowerQuery) || t.courseSubtitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchPairScore(t.courseTitle, t.courseSubtitle, lowerQuery, secondaryStopWords, ignoreAccents), t.courseTitle);
                            }
                            if (t.nativeTitle.toLowerCase().contains(lowerQuery) || t.nativeTitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchPairScore(t.nativeTitle, t.nativeSubtitle, lowerQuery, secondaryStopWords, ignoreAccents), t.nativeTitle);
                            }
                        } else {
                            // Normal mode uses primary stop words for native fields and secondary
                            // ones for course fields.
                            if (t.nativeDescription.toLowerCase().contains(lowerQuery) || t.nativeDescription.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchScore(t.nativeDescription, lowerQuery, primaryStopWords, ignoreAccents), t.nativeDescription);
                            }
                            if (t.courseDescription.toLowerCase().contains(lowerQuery) || t.courseDescription.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchScore(t.courseDescription, lowerQuery, secondaryStopWords, ignoreAccents), t.courseDescription);
                            }
                            if (t.nativeTitle.toLowerCase().contains(lowerQuery) || t.nativeTitle.equalsIgnoreCase(lowerQuery)
                                    || t.nativeSubtitle.toLowerCase().contains(lowerQuery) || t.nativeSubtitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchPairScore(t.nativeTitle, t.nativeSubtitle, lowerQuery, primaryStopWords, ignoreAccents), t.nativeTitle);
                            }
                            if (t.courseTitle.toLowerCase().contains(lowerQuery) || t.courseTitle.equalsIgnoreCase(lowerQuery)
                                    || t.courseSubtitle.toLowerCase().contains(lowerQuery) || t.courseSubtitle.equalsIgnoreCase(lowerQuery)) {
                                t.addMatch(AppUtils.matchPairScore(t.courseTitle, t.courseSubtitle, lowerQuery, secondaryStopWords, ignoreAccents), t.courseTitle);
                            }
                        }
                        // Entries whose score is not above zero are left out; the negated
                        // comparison also drops a NaN score.
                        if (!(t.score > 0.0F)) {
                            continue;
                        }
                    }
                    result.add(t);
                }
            }
            // Text results are always ordered by nameComparator; selectedOption applies only to
            // empty queries.
            Collections.sort(result, nameComparator);
        }

        return result;
    }

    public final void loadIfVisible() {
        // The load starts only while the menu is visible or filter mode is on, and only while
        // loadStarted is false.
        if ((menuVisible || filterActive) && !loadStarted) {

            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
            }

            // The loading animation is shown before the load runs on a new thread, off the main
            // thread.
            new Thread(new SearchLoadRunnable(this, (byte) 0)).start();
        }
    }

    //############################# Android big actions #############################

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent data) {
            if (data == null) return;

            // Type 107 with status 3 refreshes the row; type 108 with status 3 also records the
            // position in failedIndex first; position 0 is ignored in both.
            if (data.type == 107 && data.status == 3) {
                if (adapter != null && data.position != 0) {
                    adapter.notifyItemChanged(data.position);
                }
            } else if (data.type == 108 && data.status == 3) {
                if (adapter != null && data.position != 0) {
                    adapter.failedIndex = data.position;
                    adapter.notifyItemChanged(data.position);
                }
            }
    }

    @Override
    public final void onStart() {
        super.onStart();
            // Checking first means repeated onStart calls register this fragment only once.
            if (EventBus.getDefault().isRegistered(this)) return;

            EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
            // Unregistering here pairs with onStart, so events arrive only while the fragment is
            // started.
            EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PerformanceTracer.getInstance();
        perfTrace = Trace.b("SearchPhrases");
        perfTrace.start();

        activity = getActivity();
        // onFilterChanged reacts only to events of this type.
        filterType = 3;

        menuVisible = false;

        // Stop words are loaded per language: native language code for the primary list and
        // current course code for the secondary one.
        primaryStopWords = AppUtils.getMiddleSigns(activity, AppPreferences.getNativeLanguageCode(getActivity()));
        secondaryStopWords = AppUtils.getMiddleSigns(activity, AppUtils.getCurrentCourseCode(getActivity()));

        // ignoreAccents is passed to every scoring call in search.
        ignoreAccents = AppUtils.hasNoPhraseSpaces(getActivity(), AppUtils.getCurrentCourseCode(getActivity()));

        primaryList = new ArrayList<>();
        secondaryList = new ArrayList<>();

        // The select-all views exist only in filter mode; updateEmptyView uses them afterwards.
        if (filterActive) {
            filterContainer = (LinearLayout) view.findViewById(R.id.select_all_container);
            filterCheckBox = (CheckBox) view.findViewById(R.id.handFreeCheckBox);
            emptyLabel = (TextView) view.findViewById(R.id.handFreeCheckBoxTxt);

            filterCheckBox.setOnTouchListener(new TouchListener(this, (byte) 8));

            filterCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 3));
        }

        loadingView = view.findViewById(R.id.loadingLottie);

        if (loadingView != null) {
            loadingView.setAnimation(AppUtils.getLoadingAnimationFile(getActivity()));
        }

        recyclerView = view.findViewById(R.id.search_phrase_recycle_view);

        getActivity();
        // The layout manager is set here, before the scroll listener check below reads it back.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (recyclerView != null && ((LinearLayoutManager) recyclerView.getLayoutManager()) != null) {
            recyclerView.addOnScrollListener(new SearchScrollListener(this));
        }

        if (getActivity() != null) {
            BaseActivity pageActivity = getActivity();
            boolean isFilterActive = filterActive;

            // adapter state is set up field by field
            SearchAdapter searchAdapter = new SearchAdapter((byte) 0);
            searchAdapter.sectionId = 16;
            searchAdapter.failedIndex = -1;
            searchAdapter.context = searchAdapter.activity = pageActivity;
            int courseCode = AppUtils.getCurrentCourseCode(pageActivity);
            searchAdapter.sectionId = courseCode;
            searchAdapter.normalColor = pageActivity.getColor(android.R.color.transparent);
            searchAdapter.highlightColor = pageActivity.getColor(R.color.search_result_mark);
            searchAdapter.secondaryColor = pageActivity.getColor(R.color.gray3);
            // nativeCourse is true when the current course code equals the native language code.
            searchAdapter.nativeCourse = courseCode == AppPreferences.getNativeLanguageCode(pageActivity);
            searchAdapter.optionEnabled = AppPreferences.getSettings(pageActivity).getTrMode(pageActivity) == 1;
            searchAdapter.progressRepository = new ProgressStatsTask(pageActivity, courseCode);
            searchAdapter.selectedIds = new HashSet<>();
            searchAdapter.filterActive = isFilterActive;
            searchAdapter.inflater = LayoutInflater.from(pageActivity);
            searchAdapter.focusedId = -1;
            FavoritesStore favoritesStore = searchAdapter.favoritesStore = new FavoritesStore(pageActivity, courseCode);
            // Outside filter mode, the adapter starts with the stored favorite ids preselected.
            if (!isFilterActive) {
                ArrayList favorites = favoritesStore.loadFavIds(3);
                searchAdapter.selectedIds = new HashSet<>(favorites);
            }
            searchAdapter.countView = (TextView) ((CompatActivity) pageActivity).getWindow().getDecorView().findViewById(android.R.id.content)
                    .findViewById(R.id.search_favourite_add_words_phrases);
            searchAdapter.dmEnabled = AppPreferences.getSettingValue(0, pageActivity, "dm") == 1;
            adapter = searchAdapter;

            //set custom selected from menu
            if (selectedItems != null) {
                // Items chosen from the menu replace any preselection made above.
                searchAdapter.selectedIds = new HashSet<>(selectedItems);
            }
        }

        // Assigned after the block, so it depends on adapter having been built there.
        adapter.pendingTarget = new ClickAndTouchHandler(this, (byte) 17);

        nameComparator = new NameComparator(this, (byte) 3);

        // Tag 27 backs sortComparator (selectedOption 1) and tag 28 backs defaultComparator
        // (selectedOption 0).
        sortComparator = new EntryComparator((byte)27);
        defaultComparator = new EntryComparator((byte)28);

        // Called last, once the adapter and comparators exist.
        loadIfVisible();
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The field is stored before loadIfVisible reads it, so becoming visible can start the
        // load.
        this.menuVisible = menuVisible;
        loadIfVisible();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (recyclerView != null && adapter != null) {

            LinearLayoutManager manager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            if (manager == null) return;

            // The first visible position is read before the layout changes and is handed to a task
            // that runs 1 ms later on this thread's Handler.
            int firstPosition = manager.findFirstVisibleItemPosition();

            Handler handler = new Handler();
            handler.postDelayed(new DelayedTask4(this, firstPosition, (byte) 8), 1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_phrase_fragment_layout, container, false);

        // The layout is switched to right-to-left when the native language is a special course.
        if (AppUtils.isSpecialCourse(getActivity(),
                AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return view;
    }
}
