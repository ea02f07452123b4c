/*
 * Builds the hands-free screen that lists level groups and their phrase entries, with an item
 * count and an estimated playback time. onViewCreated restores appId, reads the filter preference,
 * wires the views and starts BackgroundLoadTask. rebuildGroups turns the group list chosen by
 * filterType into displayGroups, adds the filter banner, level warning and first-run hint to
 * topContainer, and sets a ReviewListAdapter. updateCounts sums the counted items in displayGroups
 * to set the count text, the start button and the select-all check box. EventBus events, received
 * between onStart and onStop, reload or rebuild, and startLessonLoad sends the counted ids to
 * LessonLoadTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandsFreeMainFragment extends BaseFragment3
{
    /**
     * Set from getActivity() in onViewCreated, so the other methods expect onViewCreated to have
     * run; most of them dereference get() directly.
     */
    public WeakReference<Context> activityRef;
    /**
     * Compared with getLanguageKey(appId) on a kind 1 event: when null or different, the whole
     * data set is reloaded rather than just rebuilt.
     */
    public String lastSubtopicKey;
    // No app is given to this page: app 2, as the hands-free settings take an app id of -1.
    public int appId = 2;

    /**
     * One entry per level that has phrases, built by rebuildGroups; its queuedItems hold one child
     * per phrase. A parent with position 1 counts through its own total, otherwise only its
     * children with non-zero position count, and startLessonLoad takes the entries of those same
     * children.
     */
    public ArrayList<CachedListing> displayGroups;
    /**
     * Source lists that rebuildGroups picks from by filterType: 2 gives wordGroups, 3
     * sentenceGroups, 4 letterGroups, any other value defaultGroups. The chosen list must be
     * non-null when rebuildGroups runs.
     */
    public ArrayList<LevelGroup> defaultGroups, wordGroups, sentenceGroups, letterGroups;
    public ArrayList<Integer> trackedIds;
    public ArrayList<CachedListing> pendingItems;
    public ArrayList cachedItems;
    // Nothing fills it (no source of the excluded items is known): none are excluded.
    public ArrayList<Integer> excludedIds = new ArrayList<>();
    // Filled by the loader (BackgroundLoadTask kind 0): ids in progress, completed, favourite, and known.
    public ArrayList dashInProgressIds, dashCompletedIds, dashFavoriteIds, learnedIds;

    /**
     * Hands-free filter preference for the current course and appId; any value other than 1 makes
     * rebuildGroups show a filter banner.
     */
    public int filterType;
    /**
     * True while the filter banner sits at index 0 of topContainer, so the next rebuild removes
     * that view and not another.
     */
    public boolean filterShown;
    /**
     * Refreshed by rebuildGroups; a kind 1 event rebuilds when the current value differs from this
     * one.
     */
    public boolean handsFreeAllowed;

    /**
     * Set only by the no-argument constructor; when false, onDestroyView does not show
     * MainActivity's bottom navigation.
     */
    public boolean refreshOnDestroy;
    /**
     * Cleared in onViewCreated and set after the first rebuild that has groups, so the level
     * warning's query and banner run once per view.
     */
    public boolean warningShown;
    public boolean hasPendingLevels;
    /** Set by the check box's touch listener, so that only a change the user makes selects or clears all topics. */
    public boolean userToggled;

    public LinearLayout topContainer;
    public LinearLayout contentContainer;
    public LinearLayout noContentContainer;
    public LinearLayout handsFreeButton;
    public CheckBox handsFreeCheckBox;
    public TextView checkBoxText;
    public TextView countsText;

    public StateHolder3 stateHolder;
    public UserSettings settings;
    public BackgroundLoadTask loadTask;
    public LessonLoadTask lessonLoadTask;

    public RecyclerView recycleView;

    public HandsFreeMainFragment()
    {
        refreshOnDestroy = true;
    }

    /**
     * The argument is ignored and refreshOnDestroy stays false.
     */
    public HandsFreeMainFragment(int i)
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // Not attached here; the fragment manager adds the returned view to the container.
        View rootView = layoutInflater.inflate(R.layout.hands_free_main_layout, viewGroup, false);

        // When the native language code marks a special course, the content area is laid out right
        // to left.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
        {
            rootView.findViewById(R.id.hands_free_main_content_layout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // Pending loads are stopped before the view goes; loadTask is also cleared, while
        // lessonLoadTask keeps its reference.
        if (loadTask != null)
        {
            loadTask.cancel();
            loadTask = null;
        }

        if (lessonLoadTask != null)
        {
            lessonLoadTask.cancel(true);
        }

        // The cast requires a MainActivity host.
        if (activityRef.get() != null && refreshOnDestroy)
            ((MainActivity)activityRef.get()).showBottomNavigation();
    }

    /**
     * Kind 1 either reloads everything, when the stored selection key no longer matches
     * lastSubtopicKey, or rebuilds the list only when the filter or the hands-free permission
     * changed, and in both cases recounts; kind 2 registers the same callback as onResume. Null
     * events and other kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LevelsChangedEvent event)
    {
        if (event == null)
            return;

        switch (event.kind)
        {
            case 1: {
                Context ctx = activityRef.get();
                int newFilter = AppPreferences.getHandsFreeFilter(AppUtils.getCurrentCourseCode(activityRef.get()), ctx, appId);

                String id = getLanguageKey(appId);
                if (lastSubtopicKey == null || !lastSubtopicKey.equals(id))
                {
                    startLoad();
                }
                else
                {
                    if (filterType != newFilter || handsFreeAllowed != AppUtils.isHandsFreeAllowed(getActivity(), appId))
                    {
                        // The new filter is stored first, as rebuildGroups picks its source list
                        // from filterType.
                        filterType = newFilter;
                        rebuildGroups();
                    }
                }

                updateCounts();

                break;
            }
            case 2:
                FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 2));
                break;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Each resume registers a fresh RoomInvalidationTask of kind 2 with FragmentHelper.
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 2));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Restored in onViewCreated, so a recreated fragment keeps the same app.
        outState.putInt("app_id", appId);
    }

    /**
     * The isRegistered check keeps a repeated onStart from registering twice, which EventBus
     * rejects.
     */
    @Override
    public final void onStart()
    {
        super.onStart();

        //register event bus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Paired with onStart, so no events reach the fragment while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View rootView, final Bundle savedInstanceState)
    {
        // The trace spans the view setup below and ends once the load has been started.
        Trace trace = PerformanceTracer.start("HandsFreeMainFragment");
        super.onViewCreated(rootView, savedInstanceState);

        // Without saved state appId keeps its field default of 2.
        if (savedInstanceState != null)
            appId = savedInstanceState.getInt("app_id");

        // Must come before the filter lookup below, which reads the activity through this
        // reference, as do the other methods.
        activityRef = new WeakReference<>(getActivity());
        warningShown = false;

        filterType = AppPreferences.getHandsFreeFilter(AppUtils.getCurrentCourseCode(activityRef.get()), activityRef.get(), appId);

        topContainer = rootView.findViewById(R.id.main_hands_free_top_container);
        contentContainer =  rootView.findViewById(R.id.content_container);
        noContentContainer =  rootView.findViewById(R.id.no_content_container);
        handsFreeButton = rootView.findViewById(R.id.main_hands_free_button);

        View backHands = rootView.findViewById(R.id.handsBackButton);
        // The back, settings and start buttons act on release, each through a handler built with
        // this fragment and its own kind byte.
        new PressFeedbackListener(backHands, true).setReleaseHandler(new ClickSettingsAction(this, (byte) 27));

        RelativeLayout settingsButton = rootView.findViewById(R.id.settingsButton);
        new PressFeedbackListener(settingsButton, true).setReleaseHandler(new ActionHandler(this, (byte) 13));

        handsFreeCheckBox = rootView.findViewById(R.id.handFreeCheckBox);
        checkBoxText = rootView.findViewById(R.id.handFreeCheckBoxTxt);
        // updateCounts calls setChecked in code, which also fires the checked-change listener, so
        // the touch listener is what marks a change as the user's.
        handsFreeCheckBox.setOnTouchListener(new TouchListener(this, (byte) 1));
        handsFreeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 0));

        recycleView = rootView.findViewById(R.id.main_hands_free_recycle_view);

        handsFreeButton = rootView.findViewById(R.id.main_hands_free_button);
        new PressFeedbackListener(handsFreeButton, true).setReleaseHandler(new ActionDispatcher4(this, (byte) 15));

        countsText = rootView.findViewById(R.id.handsFreeCountsTxt);

        // countsText is looked up first because disabling the button also writes zero counts into
        // it; the button stays off until updateCounts finds items.
        setStartEnabled(false);
        startLoad();

        trace.stop();
    }

    /**
     * Returns the stored hands-free selection for the course and app when it is non-blank;
     * otherwise, or with no activity, falls back to LevelStateStore's unlocked level ids for the
     * app.
     */
    public final String getLanguageKey(int appId)
    {
        if (activityRef.get() != null)
        {
            String id = AppPreferences.getHandsFreeSelection(AppUtils.getCurrentCourseCode(activityRef.get()), activityRef.get(), appId);

            if (id != null && !id.trim().isEmpty())
                return id;
        }

        LevelStateStore provider = new LevelStateStore(activityRef.get());
        return provider.getUnlockedLevelIds(appId);
    }

    /**
     * Reloads settings, then cancels any running BackgroundLoadTask and starts a new one, leaving
     * loadTask pointing at the newest.
     */
    public final void startLoad()
    {
        settings = AppPreferences.getSettings(activityRef.get());
        if (loadTask != null)
            loadTask.cancel();

        loadTask = new BackgroundLoadTask(this);
        loadTask.execute(new Void[0]);
    }

    /**
     * Gathers the entries of every child listing with non-zero position, across all groups and
     * whatever the parent's position, parses them into id pairs for appId, and runs LessonLoadTask
     * (kind 9) for the current course and native language. Example: one group whose children have
     * positions 1 and 0 sends only the first child's entries. An empty displayGroups still starts
     * the task with an empty list.
     */
    public final void startLessonLoad()
    {
        int appId = this.appId;
        ArrayList<String> ids = new ArrayList<>();

        if (displayGroups != null && !displayGroups.isEmpty())
        {
            for (CachedListing g : displayGroups)
            {
                if (g.queuedItems == null || g.queuedItems.isEmpty())
                    continue;

                for (CachedListing p : g.queuedItems)
                {
                    if (p.position != 0)
                        ids.addAll(p.entries);
                }
            }
        }

        LoadParams[] params = new LoadParams[1];
        ArrayList parsedPair = AppUtils.parseIdPairs(ids.toArray(new String[0]), appId);

        // The progress holder is passed 500 ms and then handed, with this fragment, to the
        // ApiClient callback.
        StateHolder3 progressHolder = new StateHolder3((byte) 14);
        progressHolder.enabled = false;
        progressHolder.postShow(activityRef.get(), 500L);

        lessonLoadTask = new LessonLoadTask(activityRef.get(), 9, AppUtils.getCurrentCourseCode(activityRef.get()), AppPreferences.getNativeLanguageCode(activityRef.get()));
        lessonLoadTask.setCallback(new ApiClient(this, progressHolder, (byte) 26));
        params[0] = new LoadParams(this.appId, parsedPair);
        lessonLoadTask.execute(params);
    }

    /**
     * Rebuilds displayGroups from clones of the list chosen by filterType, then refreshes the top
     * banners and the adapter.
     */
    public final void rebuildGroups()
    {
        recycleView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager;

        Context context = activityRef.get();

        layoutManager = new LinearLayoutManager(context);

        recycleView.setLayoutManager(layoutManager);

        // The old list is emptied before a new list replaces the field further down.
        if (displayGroups != null && displayGroups.size() > 0)
            displayGroups.clear();

        ArrayList<LevelGroup> sourceGroups = new ArrayList<>();
        ArrayList<LevelGroup> chosenGroups = null;
        switch (filterType)
        {
            default:
                chosenGroups = defaultGroups;
                break;
            case 2:
                chosenGroups = wordGroups;
                break;
            case 3:
                chosenGroups = sentenceGroups;
                break;
            case 4:
                chosenGroups = letterGroups;
                break;
        }

        // The loop below works on these clones and may trim their phrase id lists.
        for (LevelGroup i : chosenGroups)
        {
            sourceGroups.add(i.clone());
        }

        handsFreeAllowed = AppUtils.isHandsFreeAllowed(getActivity(), appId);

        ArrayList<CachedListing> filteredData = new ArrayList<>();
        int value;
        for (LevelGroup d : sourceGroups)
        {
            // Levels with no phrases get no entry at all.
            if (d.phrases != null && d.phrases.size() > 0)
            {
                ArrayList<PhraseData> phrases = d.phrases;
                value = 0;

                int levelID = d.levelId;
                String title = d.title;
                // Example: appId 2 and level 5 give "d_words_top_5", any other app gives
                // "d_ph_top_5".
                String drawableName = (appId == 2 ? "d_words_top_" : "d_ph_top_") + levelID;
                int resourceId = AppUtils.getDrawableId(activityRef.get(), drawableName);
                ArrayList<CachedListing> ll = new ArrayList<>();

                for (PhraseData pInfo : phrases)
                {
                    ArrayList<Integer> filteredPhraseList = pInfo.ids;
                    // Excluded ids are dropped only while hands-free is not allowed and the
                    // exclusion list has entries. Example: ids [4, 7, 9] with 7 excluded give
                    // newSequence [4, 9] and itemCount 2, and retainAll leaves pInfo.ids as [4,
                    // 9].
                    if (!handsFreeAllowed && !excludedIds.isEmpty())
                    {
                        ArrayList<Integer> newSequence = new ArrayList<>();
                        int itemCount = 0;

                        for (Integer id : filteredPhraseList)
                        {
                            if (excludedIds.contains(id))
                            {
                                continue;
                            }

                            newSequence.add(id);
                            ++itemCount;
                        }

                        pInfo.ids.retainAll(newSequence);
                        value += itemCount;
                    }
                    else
                    {
                        // value sums the kept ids of all phrases and becomes the level's total.
                        value += pInfo.ids.size();
                    }

                    int id = pInfo.id;
                    String text = pInfo.text;
                    int count = pInfo.ids.size();

                    ArrayList<String> id_list = new ArrayList<>();
                    ArrayList<Integer> idd_list = pInfo.ids;

                    // Ids are kept as strings in the child listing; startLessonLoad later parses
                    // them back into pairs.
                    if (idd_list.size() > 0)
                    {
                        for (Integer i : idd_list)
                        {
                            id_list.add(String.valueOf(i));
                        }
                    }

                    // One child listing per phrase, from its id, kept-id count, text and id
                    // strings.
                    ll.add(new CachedListing(id, count, text, id_list));
                }

                filteredData.add(new CachedListing(levelID, resourceId, value, title, ll));
            }
        }

        displayGroups = filteredData;

        // The previous filter banner is removed so a rebuild never stacks two.
        if (filterShown && topContainer.getChildCount() > 0)
            topContainer.removeViewAt(0);
        filterShown = false;

        // Filter 1 shows no banner; 2, 3 and 4 each get their own text, any other value an empty
        // one. The close button runs ClickCloseAction kind 4.
        if (filterType != 1)
        {
            filterShown = true;
            LayoutInflater inf = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (inf != null)
            {
                View filterView = inf.inflate(R.layout.hands_free_filter_applied, null);

                String text = "";
                TextView filterTxt = filterView.findViewById(R.id.filter_applied_text);

                switch (filterType)
                {
                    case 2:
                        text = activityRef.get().getString(R.string.h_f_s_i1_c);
                        break;
                    case 3:
                        text = activityRef.get().getString(R.string.h_f_s_i1_d);
                        break;
                    case 4:
                        text = activityRef.get().getString(R.string.h_f_s_i1_e);
                        break;
                }


                filterTxt.setText(text);

                View backBtn = filterView.findViewById(R.id.filter_applied_close);
                backBtn.setOnClickListener(new ClickCloseAction(this, (byte) 4));

                // Added at index 0, where the next rebuild looks to remove it.
                topContainer.addView(filterView, 0);
            }
        }

        if (displayGroups.size() > 0)
        {
            // The level warning is considered only when the native language's ParamID2 is below
            // the course's; both are 0 when no row is found, which gives no warning.
            if (!warningShown)
            {
                int languageId = getLanguageParamId(AppPreferences.getNativeLanguageCode(activityRef.get()));
                int messageId = getLanguageParamId(AppUtils.getCurrentCourseCode(activityRef.get()));
                if (languageId < messageId)
                {
                    LayoutInflater inf = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    if (inf != null)
                    {
                        View warningView = inf.inflate(R.layout.hands_free_level_warning, null);

                        if (warningView != null)
                        {
                            TextView warningTitle = warningView.findViewById(R.id.warningTitleTxt);
                            Context ctx = activityRef.get();
                            WeakReference<Context> iRef = new WeakReference<>(ctx);
                            int appId = this.appId;
                            String lessonString = "";

                            if (iRef.get() != null)
                            {
                                ArrayList<Integer> availableIds = new ArrayList<>();

                                // Example: languageId 3 makes levels 1, 2 and 3 the ones that
                                // raise no warning.
                                for (int i=1; i <= languageId; i++)
                                {
                                    availableIds.add(i);
                                }

                                int ctgId = new CourseManager(iRef.get()).getLanguageId();
                                int languageCode1 = AppPreferences.getNativeLanguageCode(iRef.get());

                                AbstractDatabaseHelper databaseHelper = ProgressDatabaseHelper.getInstance(iRef.get());

                                if (databaseHelper != null)
                                {
                                    // Levels in state 2 for this language and app, other than ids
                                    // 1 to languageId, have their titles joined as "title, ".
                                    Cursor done = databaseHelper.query("Select LevelID from LevelsState Where LanguageID = " + ctgId
                                            + " AND AppID = " + appId + " AND State = 2");
                                    if (done != null)
                                    {
                                        if (done.getCount() > 0)
                                        {
                                            done.moveToFirst();

                                            while (!done.isAfterLast())
                                            {
                                                int lvlId = done.getInt(0);
                                                if (!availableIds.contains(lvlId))
                                                {
                                                    String levelName = AppUtils.getLevelTitle(iRef.get(), appId, languageCode1, lvlId);
                                                    lessonString += levelName + ", ";
                                                }

                                                done.moveToNext();
                                            }
                                        }

                                        done.close();
                                    }
                                }
                            }

                            String result;
                            if (lessonString.length() > 0)
                            {
                                // trim() already removed the trailing space, so only the last comma is left to cut
                                result = lessonString.trim();
                                // Example: "Basics, Food, " becomes "Basics, Food," after trim and
                                // "Basics, Food." here.
                                result = result.substring(0, result.length() - 1) + ".";
                            }
                            else
                            {
                                result = lessonString;
                            }

                            // The warning is added only when at least one level was listed.
                            if (!result.isEmpty())
                            {
                                warningTitle.setText(activityRef.get().getString(R.string.h_f_l_w_t, result));
                                topContainer.addView(warningView);
                            }
                        }
                    }
                }

                // Set even when no warning was added, so later rebuilds skip the database query.
                warningShown = true;
            }

            SharedPreferences pref = AppPreferences.getPreferences(activityRef.get());
            // The flag is written as soon as the hint is inflated, so the hint shows on one visit
            // only; with no preferences at all it shows on every rebuild that has groups.
            if (pref == null || !pref.getBoolean("pref_hands_free_viewed", false))
            {
                if (topContainer != null)
                {
                    LayoutInflater inf = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    if (inf != null)
                    {
                        View hintView = inf.inflate(R.layout.hands_free_hint, null);
                        if (hintView != null)
                        {
                            SharedPreferences pref2 = AppPreferences.getPreferences(activityRef.get());
                            if (pref2 != null)
                            {
                                SharedPreferences.Editor editor = pref2.edit();
                                if (editor != null)
                                {
                                    editor.putBoolean("pref_hands_free_viewed", true);
                                    editor.apply();
                                }
                            }

                            LinearLayout btn = hintView.findViewById(R.id.gotItBtn);
                            if (btn != null)
                            {
                                // The got-it handler is given the hint view it belongs to.
                                new PressFeedbackListener(btn, true).setReleaseHandler(new TaggedCallback(this, hintView, (byte) 26));
                            }

                            topContainer.addView(hintView);
                        }
                    }
                }
            }

            contentContainer.setVisibility(View.VISIBLE);
            noContentContainer.setVisibility(View.GONE);

            // A new adapter is made on each rebuild over the new displayGroups.
            ReviewListAdapter adapter = new ReviewListAdapter(appId, activityRef.get(), displayGroups);
            recycleView.setAdapter(adapter);

            // Reuses the adapter's click listener, creating a kind 12 CallbackDispatcher when it
            // has none, and points its target at this fragment's kind 13 dispatcher.
            CallbackDispatcher itemClick = new CallbackDispatcher(this, (byte) 13);
            CallbackDispatcher listener = (CallbackDispatcher) adapter.itemClickListener;
            if (listener == null)
            {
                listener = new CallbackDispatcher((byte) 12);
                adapter.itemClickListener = listener;
            }
            listener.target = itemClick;
        }
        else
        {
            // An empty result, including one where every level lacked phrases, shows the
            // no-content view.
            contentContainer.setVisibility(View.GONE);
            noContentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads ParamID2 from LanguageDescriptors for this appId, DescriptorID 1 and the given
     * language id, taking the first row; returns 0 with no helper, no cursor or no rows.
     */
    public final int getLanguageParamId(int courseId)
    {
        int paramId = 0;
        CourseDatabaseHelper dbManager = CourseDatabaseHelper.getInstance(activityRef.get());

        if (dbManager != null)
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Select ").append("ParamID2").append(" from ").append("LanguageDescriptors")
                    .append(" where ").append("AppID").append(" = ").append(appId)
                    .append(" and ").append("DescriptorID").append(" = ").append(1)
                    .append(" and ").append("LanguageID").append(" = ").append(courseId);

            Cursor cur = dbManager.runQuery(builder.toString());

            if (cur != null)
            {
                if (cur.getCount() > 0)
                {
                    cur.moveToFirst();
                    paramId = cur.getInt(0);
                }

                cur.close();
            }
        }

        return paramId;
    }

    /**
     * Totals the counted items: a parent with position 1 adds its own total, any other parent adds
     * the totals of its children with non-zero position. isSingleGroup stays true only when every
     * parent has position 1, or there are none, and together with a positive total that checks the
     * select-all box.
     */
    public final void updateCounts()
    {
        int totalCount = 0;
        boolean isSingleGroup = true;

        if (displayGroups != null && !displayGroups.isEmpty())
        {
            isSingleGroup = true;

            for (CachedListing g : displayGroups)
            {
                if (g.position == 1)
                    totalCount += g.total;
                else
                {
                    if (g.queuedItems == null || g.queuedItems.isEmpty())
                        isSingleGroup = false;
                    else
                    {
                        for (CachedListing p : g.queuedItems)
                        {
                            if (p.position != 0)
                            {
                                totalCount += p.total;
                            }
                        }

                        isSingleGroup = false;
                    }
                }
            }
        }

        if (totalCount > 0)
        {
            setStartEnabled(true);

            String count = String.valueOf(totalCount);
            // secondsPerItem is 1 for app 2 and 2 otherwise; multiplier is 2 only when the
            // languages are not similar and the pronunciation setting is not 3.
            int secondsPerItem = 2;
            int multiplier = 1;
            if (appId == 2)
                secondsPerItem = 1;
            if (!AppUtils.areLanguagesSimilar(getActivity()))
            {
                if (AppPreferences.getHandsFreePronunciation(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId) != 3)
                {
                    multiplier = 2;
                }
                else
                {
                    multiplier = 1;
                }
            }

            int itemCount = totalCount;

            int repeatCount = AppPreferences.getHandsFreeRepeatCount(getActivity(), appId);
            boolean repeatMode = AppPreferences.isHandsFreePauseRepeatLoop(getActivity());

            float pauseDuration = AppPreferences.getHandsFreePause(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId);
            // Seconds are round((pause * n + secondsPerItem * n * multiplier + n) * repeatCount).
            // Example: n 10, pause 1.5, app 2, multiplier 2 and repeatCount 2 give (15 + 20 + 10)
            // * 2 = 90, shown as "01:30"; loop mode shows an infinity sign instead.
            String timeText;

            if (repeatMode)
                timeText = "\u221E";
            else
                timeText = DateUtils.formatElapsedTime(Math.round((pauseDuration * itemCount + secondsPerItem * itemCount * multiplier + itemCount) * repeatCount));

            // App 2 uses the h_f_w_t_b string and other apps h_f_p_t_b, each filled with the count
            // and the time.
            if (appId == 2)
                countsText.setText(activityRef.get().getString(R.string.h_f_w_t_b, count, String.valueOf(timeText)));
            else
                countsText.setText(activityRef.get().getString(R.string.h_f_p_t_b, count, String.valueOf(timeText)));
        }
        else
        {
            setStartEnabled(false);
        }

        if (totalCount > 0 && isSingleGroup)
        {
            handsFreeCheckBox.setChecked(true);
            checkBoxText.setText(activityRef.get().getString(R.string.h_f_d_a_s));
        }
        else
        {
            handsFreeCheckBox.setChecked(false);
            checkBoxText.setText(activityRef.get().getString(R.string.h_f_s_a_s));
        }
    }

    /**
     * With a null button nothing changes, text included. Enabling only restores full opacity and
     * leaves countsText to the caller; disabling dims to 0.6 and writes a zero count and time.
     */
    public final void setStartEnabled(boolean enable)
    {
        if (handsFreeButton != null)
        {
            handsFreeButton.setEnabled(enable);

            if (enable)
                handsFreeButton.setAlpha(1f);
            else
            {
                handsFreeButton.setAlpha(0.6f);

                if (countsText != null)
                {
                    if (appId == 2)
                        countsText.setText(activityRef.get().getString(R.string.h_f_w_t_b, "0", "0"));
                    else
                        countsText.setText(activityRef.get().getString(R.string.h_f_p_t_b, "0", "0"));
                }
            }
        }
    }
}
