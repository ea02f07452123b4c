/*
 * Shows a searchable, filterable word list in a RecyclerView. onViewCreated builds the two word
 * lists and the SearchAdapter, then loadWords starts a WordLoadTask on a new thread. Search text
 * changes and filter events each cancel their previous BackgroundLoadTask before starting a new
 * one, so at most one of each kind is started from here and left running. The flags
 * isVisibleToUser, filterActive and isLoading together decide whether a load may start, and
 * event-bus messages refresh single adapter rows on the main thread.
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
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchWordsFragment extends SearchFilterFragment {

    public BaseActivity activity;
    public RecyclerView recyclerView;
    public SearchAdapter adapter = null;
    public EntryComparator defaultComparator = null;
    public NameComparator searchComparator = null;
    public ItemDecorationHelper alternateComparator = null;

    /**
     * Set by setMenuVisibility and forced true in onViewCreated; loadWords returns early while it
     * is false and filterActive is false.
     */
    public boolean isVisibleToUser = false;
    /**
     * While true, loadWords returns without starting another load.
     */
    public boolean isLoading = false;

    public ArrayList languageWords;
    public ArrayList translationWords;

    public LottieAnimationView loadingView;
    /**
     * Read lazily in updateEmptyState; only its maxItems limit is used here.
     */
    public AppSettings wordCounter;
    /** How many words the last load gave. */
    public int wordCount;

    /**
     * Kept so the next filter change can cancel the running filter task.
     */
    public BackgroundLoadTask searchTask;
    /**
     * Kept so the next search text change can cancel the running search task.
     */
    public BackgroundLoadTask clearTask;

    public ArrayList selectedWords;
    public ArrayList pendingWords;

    public Trace searchTrace;


    @Override
    public final void onSearchTextChanged (String query) {

        // An empty query is left as is, so the length checks below compare against zero.
        if (!query.isEmpty()) query =  query.trim();
        // The previous query is saved as a suggestion only when the new one is shorter, as when
        // text is deleted: going from "cat" to "ca" saves "cat".
        if (isVisibleToUser && searchQuery != null && (searchQuery.length() > query.length()))
            AppUtils.saveSearchSuggestion(2, activity, searchQuery, false);

        // dirty is true only when a non-empty query grows longer: "ca" to "cat" sets it, while ""
        // to "c" or "cat" to "ca" clear it.
        dirty = searchQuery != null && searchQuery.length() > 0 && query.length() > 0 && searchQuery.length() < query.length();
        searchQuery = query;

        onResultsUpdated();
    }


    @Override
    public final void onResultsUpdated () {

        // Cancels the earlier task so results from an older query cannot finish after the newer
        // one.
        if (clearTask!=null) clearTask.cancel();

        clearTask =  new BackgroundLoadTask(this, (byte) 3);
        clearTask.execute(new Void[0]);
    }


    @Override
    public final void onFilterChanged (FilterChangeEvent filter) {

        // Events for other filter types are ignored; this fragment sets filterType to 2 in
        // onViewCreated.
        if (filter.type != filterType) return;

        if (searchTask!= null) searchTask.cancel();

        searchTask =  new BackgroundLoadTask(this, (byte) 4);
        searchTask.execute(new FilterChangeEvent[]{filter});
    }


    @Override
    public final void onFilterReset () {

        if (recyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                int last = manager.findLastVisibleItemPosition();
                int count = adapter.getItemCount();
                // ScrollStateEvent(8) is posted only when the content is taller than the list and
                // the last item is visible; every other case posts ScrollStateEvent(0). With 20
                // items and item 19 visible in a scrolling list, 8 is posted.
                if (recyclerView.computeVerticalScrollRange() > recyclerView.getHeight()) {
                    if (last < count - 1)
                        EventBus.b().f(new ScrollStateEvent(0));
                    else
                        EventBus.b().f(new ScrollStateEvent(8));
                }
                else
                    EventBus.b().f(new ScrollStateEvent(0));
            }
        }
    }


    public final void updateEmptyState () {

        // Runs only in filter mode, the only mode in which the select-all views are looked up.
        if (!filterActive) return;

        if (wordCounter == null)
            wordCounter = RemoteConfigReader.getFavoriteLimits(activity);

        // The container is shown only for a non-empty list that fits within the limit left after
        // pending requests: with maxItems 50 and pendingRequests 10 it shows for 1 to 40 items and
        // hides at 0 or 41.
        if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemCount() <= wordCounter.maxItems - pendingRequests) {
            if (filterContainer != null)
                filterContainer.setVisibility(View.VISIBLE);
            if (filterCheckBox != null)
                filterCheckBox.setChecked(false);
            if (emptyLabel != null)
                emptyLabel.setText(getString(R.string.h_f_s_a_s));
        } else {
            if (filterContainer !=  null)
                filterContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public final void setMenuVisibility(boolean isVisible) {

        super.setMenuVisibility(isVisible);

        isVisibleToUser = isVisible;
        // Every visibility change tries a reload; loadWords itself drops the call when the
        // fragment is hidden without a filter or a load is running.
        loadWords();
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (recyclerView != null && adapter != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                // The first visible row is captured now and handed to TaskRunnable3, which runs
                // one millisecond later on the current thread's looper, after the new
                // configuration has been applied.
                int position = manager.findFirstVisibleItemPosition();
                Handler handler = new Handler();
                handler.postDelayed(new TaskRunnable3(this, position, (byte)9), 1);
            }
        }
    }


    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_word_fragment_layout, container, false);

        //from special course need to right allignment layout
        if(AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return view;
    }


    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {

        super.onViewCreated (view, savedInstanceState);

        PerformanceTracer.getInstance();
        // The trace is started here; nothing in this file stops it.
        searchTrace = Trace.b("SearchWords");
        searchTrace.start();

        activity = getActivity();

        // Filter events are matched against this type in onFilterChanged.
        filterType = 2;
        isVisibleToUser =  true;

        languageWords = AppUtils.getMiddleSigns(activity, AppPreferences.getNativeLanguageCode(getActivity()));
        translationWords = AppUtils.getMiddleSigns(activity, AppUtils.getCurrentCourseCode(getActivity()));
        selectedWords = new ArrayList<>();
        pendingWords = new ArrayList();

        if (filterActive) {
            filterContainer = (LinearLayout) view.findViewById(R.id.select_all_container);
            filterCheckBox = (CheckBox) view.findViewById(R.id.handFreeCheckBox);
            emptyLabel = (TextView) view.findViewById(R.id.handFreeCheckBoxTxt);

            filterCheckBox.setOnTouchListener(new TouchListener(this, (byte)9));
            filterCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte)4));
        }

        loadingView = view.findViewById(R.id.loadingLottie);
        if ( loadingView != null ) loadingView.setAnimation( AppUtils.getLoadingAnimationFile(getActivity()));

        recyclerView = view.findViewById(R.id.search_word_recycle_view);

        LinearLayoutManager manager;

        manager = new LinearLayoutManager (getActivity());
        recyclerView.setLayoutManager(manager);

        // The scroll listener is added only when the layout manager set just above is present.
        if (recyclerView != null && (LinearLayoutManager) recyclerView.getLayoutManager() != null)
            recyclerView.addOnScrollListener(new SearchScrollListener(this));

        if (getActivity() != null) {
            BaseActivity hostActivity = getActivity();
            boolean filterEnabled = filterActive;

            // adapter state is filled in field by field
            SearchAdapter searchAdapter = new SearchAdapter((byte) 1);
            // This section id is overwritten by the course code a few lines below.
            searchAdapter.sectionId = 16;
            searchAdapter.failedIndex = -1;
            searchAdapter.context = searchAdapter.activity = hostActivity;
            int courseCode = AppUtils.getCurrentCourseCode(hostActivity);
            searchAdapter.sectionId = courseCode;
            searchAdapter.normalColor = hostActivity.getColor(android.R.color.transparent);
            searchAdapter.highlightColor = hostActivity.getColor(R.color.search_result_mark);
            searchAdapter.secondaryColor = hostActivity.getColor(R.color.gray3);
            // The adapter treats the course as native when the current course code equals the
            // native language code.
            searchAdapter.nativeCourse = courseCode == AppPreferences.getNativeLanguageCode(hostActivity);
            searchAdapter.showTranslation = AppPreferences.buildSettings(hostActivity).dm == 1;
            searchAdapter.progressRepository = new ProgressStatsTask(hostActivity, courseCode);
            searchAdapter.selectedIds = new HashSet<>();
            searchAdapter.filterActive = filterEnabled;
            searchAdapter.inflater = LayoutInflater.from(hostActivity);
            searchAdapter.focusedId = -1;
            FavoritesStore wordStore = searchAdapter.favoritesStore = new CourseWordStore(hostActivity, courseCode);
            // Outside filter mode the selected ids start from the saved favourite ids of kind 2.
            if (!filterEnabled) {
                ArrayList ids = wordStore.loadFavIds(2);
                searchAdapter.selectedIds = new HashSet<>(ids);
            }
            // The count label is looked up in the activity's content view, not in this fragment's
            // layout.
            searchAdapter.countView = (TextView) hostActivity.getWindow().getDecorView()
                    .findViewById(android.R.id.content).findViewById(R.id.search_favourite_add_words_text);
            searchAdapter.dmEnabled = AppPreferences.getSettingValue(0, hostActivity, "dm") == 1;
            adapter = searchAdapter;

            // Items kept in selectedItems replace any ids loaded from the store.
            if (selectedItems != null)
                adapter.selectedIds = new HashSet<>(selectedItems);
        }

        adapter.pendingTarget =  new SessionHolder3(this, (byte)18);

        searchComparator = new NameComparator(this, (byte)4);
        defaultComparator = new EntryComparator((byte)29);
        alternateComparator = new ItemDecorationHelper((byte)0);

        loadWords();
    }


    public final void loadWords() {

        // A hidden fragment still loads when a filter is active.
        if ((!isVisibleToUser && !filterActive) || isLoading) return;

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
        }

        // Loading runs off the main thread in WordLoadTask; this method only starts it and shows
        // the loading animation.
        new Thread(new WordLoadTask(this, (byte) 0)).start();
    }


    /**
     * Counts how many of items one filter would keep and returns a new entry with the same kind
     * and code, labelled with that count; the item list itself is not returned.
     */
    public final SerializedEntry filterWords (SerializedEntry filter, ArrayList items) {

        // Works on a copy, so the caller's list is not changed, even by the clear below.
        ArrayList filteredList = new ArrayList<>(items);
        ArrayList resultList = new ArrayList<>();
        byte targetType = filter.kind;
        int indexValue = filter.code;

        switch (targetType) {

            case 2:
                if (selectedKeys != null) {
                    // 0 keeps the entries outside the selection, 1 keeps the selected ones
                    for (Object item : filteredList) {
                        WordItem entry = (WordItem) item;
                        // A code other than 0 or 1 keeps no entries here.
                        if (indexValue != 0) {
                            if (indexValue == 1 && selectedKeys.contains(entry.id))
                                resultList.add(entry);
                            continue;
                        }
                        if (!selectedKeys.contains(entry.id))
                            resultList.add(entry);
                    }
                    filteredList = KeyFormatter2.intersect(filteredList, resultList);
                    break;
                }
                // Without a selection, code 1 keeps nothing and any other code keeps every entry.
                if (indexValue == 1)
                    filteredList.clear();
                break;

            case 3:
                for (Object item : filteredList) {
                    WordItem entry = (WordItem) item;
                    // An entry matches only when cachedResults holds its id and the stored value
                    // equals the filter code; entries without a cached value are dropped.
                    if (cachedResults != null &&
                            cachedResults.containsKey(entry.id) &&
                            indexValue == (Integer) cachedResults.get(entry.id))
                        resultList.add(entry);
                }
                filteredList = KeyFormatter2.intersect(filteredList, resultList);
                break;

            case 4:
                for (Object item : filteredList) {
                    WordItem entry = (WordItem) item;
                    if (indexValue == entry.category)
                        resultList.add(entry);
                }
                filteredList = KeyFormatter2.intersect(filteredList, resultList);
                break;

            case 5:
                for (Object item : filteredList) {
                    WordItem entry = (WordItem) item;
                    if (indexValue == entry.level)
                        resultList.add(entry);
                }
                filteredList = KeyFormatter2.intersect(filteredList, resultList);
                break;

            case 6:
                for (Object item : filteredList) {
                    WordItem entry = (WordItem) item;
                    if (indexValue == entry.status)
                        resultList.add(entry);
                }
                filteredList = KeyFormatter2.intersect(filteredList, resultList);
                break;

            case 7:
                for (Object item : filteredList) {
                    WordItem entry = (WordItem) item;
                    if (indexValue == entry.wordType)
                        resultList.add(entry);
                }
                filteredList = KeyFormatter2.intersect(filteredList, resultList);
                break;

            // Unknown kinds keep every entry, so the count equals the input size.
            default:
                break;
        }

        // Example: label "Nouns" with 12 matches gives "Nouns (12)".
        String title = filter.label + " (" + filteredList.size() + ")";
        return new SerializedEntry(filter.kind, indexValue, title);
    }


    @Override
    public final void onStart () {

        super.onStart();
        // k(this) is called only when e(this) returns false, so repeated starts do not call it
        // twice.
        if (!EventBus.b().e(this)) EventBus.b().k(this);
    }


    @Override
    public final void onStop () {

        super.onStop();
        // Paired with the call in onStart; it runs on every stop.
        EventBus.b().m(this);
    }


    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        // Position 0 is never refreshed by either message; type 107 refreshes one row of target 2.
        if (event != null && event.type == 107 && event.target == 2 && adapter != null && event.position != 0)
            adapter.notifyItemChanged(event.position);

        if (event != null && event.type == 108 && event.target == 2 && adapter != null && event.position != 0) {
            // Type 108 also stores the position as failedIndex before the row is redrawn.
            adapter.failedIndex = event.position;
            adapter.notifyItemChanged(event.position);
        }
    }
}
