/*
 * Slide-up filter panel for a words or phrases search, built as sections of tappable options
 * inside one container and kept in step with other screens through the default EventBus. On view
 * creation it reads its arguments, wires its buttons and an optional sort spinner, then builds
 * every section from fixed strings and database queries, records each option's label, and posts
 * the full filter state. Incoming events relabel options by view tag and refresh the result count
 * under the show button. Selections, sort changes and panel state are sent out as events, and it
 * receives events only between onStart and onStop.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.norvotix.languages.R;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFilterFragment2 extends BaseFragment3 {

    /**
     * Cached lazily by createSection, which fetches it from the activity's system services on
     * first use.
     */
    public LayoutInflater inflater;

    /**
     * Holds the sections in fixed child order: 0 the type section, 1 the six-option section, 2
     * levels, 3 topics, 4 subtopics, then part of speech for words or two extra sections for
     * phrases.
     */
    public LinearLayout filterContainer;

    public LinearLayout showButton;
    public TextView resultText;
    public TextView resultTextMain;

    /**
     * Stays null when course and native language match, because the sort row is then hidden;
     * setSortSelection checks for that.
     */
    public Spinner sortSpinner;

    public int savedLevelId = -1;
    public int savedTopicId = -1;
    public int savedWordId = -1;
    public int savedPosId = -1;

    /**
     * When true, the subtopic section's top row may grow to 100 rows and gets no overflow
     * listener; an empty subtopic list resets it to false.
     */
    public boolean limitRows = false;

    /**
     * Subtopic ids posted as the current choice; addTopicSection replaces this list instead of
     * sharing selectedIds.
     */
    public ArrayList checkedIds = new ArrayList();

    public final ArrayList unusedItems = new ArrayList();
    public final ArrayList unusedGroups = new ArrayList();
    /**
     * Topic ids whose subtopics fill section 6; a null or empty list gives no subtopics.
     */
    public final ArrayList topicIds = new ArrayList();

    /**
     * Chosen subtopic ids; options found here are drawn selected, and showPanel reports whether
     * any exist.
     */
    public final ArrayList selectedIds = new ArrayList();
    public final ArrayList pendingIds = new ArrayList();
    /**
     * -1 means no sort choice yet, so the spinner keeps its first entry.
     */
    public int selectedSortPosition = -1;

    public boolean showFavouriteAdd;

    /**
     * 2 selects the words database and strings; any other value selects the phrase database and
     * strings.
     */
    public int filterType = 2;
    /**
     * False until the first build finishes, so only that build records option labels into
     * filterItems.
     */
    public boolean viewReady = false;

    /**
     * Labels of options collected during the first build; postFilterState appends defaultItems to
     * it before posting.
     */
    public final ArrayList filterItems = new ArrayList();
    public final ArrayList defaultItems = new ArrayList();

    /**
     * Appends the current subtopic entries to filterItems and posts that list with the filter
     * type, so listeners get every option's kind, code and label in one event; the event holds
     * this same list object, not a copy.
     */
    public final void postFilterState() {
        ArrayList id = this.filterItems;
        if (id != null) {
            ArrayList df = this.defaultItems;
            if (df != null) {
                id.addAll(df);
            }

            EventBus eventBus = EventBus.getDefault();
            FilterChangeEvent fce = new FilterChangeEvent();
            fce.type = this.filterType;
            fce.items = id;

            eventBus.post(fce);
        }
    }

    /**
     * Posts the choice for one section first and then the whole filter state, so receivers see the
     * selection before the refreshed label list; addTopicSection calls it with filter id 1 and
     * type 6.
     */
    public final void postSelection(ArrayList ids, int filterId, int type) {
        SelectionEvent event = new SelectionEvent(filterId, this.filterType, type, ids);
        EventBus.getDefault().post(event);

        this.postFilterState();
    }



    /**
     * Relabels on-screen options from a list of entries sent by another component.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterTextEvent event) {
        // Events for the other search type are ignored, so a words panel never takes labels meant
        // for phrases.
        if (event != null && event.filterType == this.filterType) {
            ArrayList entries = event.items;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                SerializedEntry entry = (SerializedEntry) entries.get(i);
                byte kind = entry.kind;
                int code = entry.code;
                String label = entry.label;

                if (this.filterContainer != null) {
                    // Tags match those set in createSection: an entry of kind 4 and code 3 finds
                    // the view tagged filter_4_3, and entries with no matching view are skipped.
                    TextView textView = (TextView) this.filterContainer.findViewWithTag("filter_" + (int) kind + "_" + code);

                    if (textView != null) {
                        textView.setText(label);
                    }
                }
            }
        }
    }



    /**
     * Refreshes the count under the show button, but only once onViewCreated has found the result
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListCountEvent event) {
        if (event != null && event.filterType == this.filterType && resultText != null) {
            //оновлюється число під кнопкою
            updateResultText(event.count);
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Schedules delayed task 0 only while the fragment still has a live view and a running
        // activity.
        if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
            FragmentHelper.registerCallback(this, new DelayedFragmentTask(this, (byte) 0));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The check prevents a second registration when onStart runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Paired with onStart, so no handler here runs while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final View onCreateView(LayoutInflater l, ViewGroup g, Bundle s) {
        View view = l.inflate(R.layout.search_filter_main_layout, g, false);

        // Right-to-left layout is chosen from the native language code, for the languages AppUtils
        // marks as special.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int freshCount = 0;
        Bundle bundle = getArguments();
        // Missing keys keep the defaults: filter type 2, a result count of 0 and the favourite row
        // left hidden.
        if (bundle != null) {

            if (bundle.containsKey("search_filter_main_fragment_1")) {
                this.filterType = bundle.getInt("search_filter_main_fragment_1");
            }
            if (bundle.containsKey("search_filter_main_fragment_2")) {
                freshCount = bundle.getInt("search_filter_main_fragment_2");
            }
            if (bundle.containsKey("search_filter_main_fragment_3")) {
                this.showFavouriteAdd = bundle.getBoolean("search_filter_main_fragment_3");
            }
        }

        filterContainer = view.findViewById(R.id.search_filter_main_container);

        showButton = view.findViewById(R.id.filter_show_button);
        showButton.setOnClickListener(new ClickListener2(this, (byte)0));

        //clear action

        NestedScrollView scrollView = view.findViewById(R.id.filter_scroll);

        LinearLayout clearContainer = view.findViewById(R.id.filter_clear_button);
        // The clear button's listener also receives the scroll view.
        clearContainer.setOnClickListener(new ClickActionListener(this, scrollView, (byte)12));

        resultText = view.findViewById(R.id.text_show_button_result);
        resultTextMain = view.findViewById(R.id.text_show_button_result_main);

        LinearLayout closeButton = view.findViewById(R.id.filter_header_close);
        closeButton.setOnClickListener(new ClickListener2(this, (byte)1));


        //Sort By

        final int courseCode = AppUtils.getCurrentCourseCode(getActivity());
        final int nativeCode = AppPreferences.getNativeLanguageCode(getActivity());

        // With course and native language equal, both sort entries would name the same language,
        // so the row is hidden and sortSpinner stays null.
        if (courseCode == nativeCode) {
            LinearLayout sortMainContainer = view.findViewById(R.id.search_filter_sort_by_container);
            sortMainContainer.setVisibility(View.GONE);
        } else {

            boolean eq = AppUtils.isSpecialCourse(getActivity(), nativeCode);
            String str1 = (eq ? "" : "") + AppUtils.getLanguageTitleForApp(getActivity(), courseCode);
            String str2 = (eq ? "" : "") + AppUtils.getLanguageTitleForApp(getActivity(), nativeCode);
            // Entry 0 is the course language and entry 1 the native language; the chosen index is
            // what setSortSelection stores.
            String[] array = new String[2];
            array[0] = str1;
            array[1] = str2;

            Spinner spinner = view.findViewById(R.id.spinner1);
            this.sortSpinner = spinner;
            spinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.filter_spinner_item, array));

            int i = this.selectedSortPosition;
            // Restores a choice made earlier, because the field outlives the view when it is
            // recreated.
            if (i != -1) {
                spinner.setSelection(i);
            }

            spinner.setOnTouchListener(new TouchCanceller(this, (byte)3));

        }


        {
            // Order matters: sections are built while viewReady is still false so createSection
            // records their labels, postFilterState then sends them, and only after that is
            // viewReady set so later rebuilds add nothing.
            buildSections();

            updateResultText(freshCount);

            postFilterState();

            viewReady = true;

            // Posts the scroll state and schedules delayed task 1, on top of task 0 scheduled from
            // onResume.
            EventBus.getDefault().post(new ScrollStateEvent(8));
            FragmentHelper.registerCallback(this, new DelayedFragmentTask(this, (byte) 1));
        }
    }


    /**
     * Shows the favourite row in the activity when requested, prepares a fragment transaction on
     * this fragment with slide-up and slide-down animations, then announces the panel state.
     */
    public final void showPanel() {
        if (getActivity() != null) {

            if (this.showFavouriteAdd) {
                View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                LinearLayout favContainer = view.findViewById(R.id.search_favourite_add_container);
                favContainer.setVisibility(View.VISIBLE);
            }

            FragmentManager fm = getActivity().getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            ft.setCustomAnimations(R.anim.slide_up_fragment, R.anim.slide_down_fragment, 0, 0);
            ft.h(this);
            ft.e(true);


            // The third value is 1 when any subtopic is chosen and 0 otherwise.
            EventBus.getDefault().post(new SelectionEvent(4, this.filterType, !selectedIds.isEmpty() ? 1 : 0, null));
            EventBus.getDefault().post(new RefreshEvent(99));
            EventBus.getDefault().post(new ScrollStateEvent(0));
        }
    }

    /**
     * Returns subtopic options for the given topics, sorted by their native-language name; a null
     * or empty id list returns an empty list without any query.
     */
    public static ArrayList loadSubtopics(int type, BaseActivity activity, ArrayList topicIds) {
        String str = "";
        int i = 0;

        ArrayList aL = new ArrayList();

        if (topicIds != null && !topicIds.isEmpty()) {

            // comma-separated topic ids for the IN clause
            while (i < topicIds.size()) {
                // For ids [3, 7, 12] the loop builds 3,7,12, adding a comma after every id except
                // the last.
                str = str.concat(String.valueOf(topicIds.get(i)));
                if (i < topicIds.size() - 1) {
                    str = str.concat(",");
                }
                i++;
            }


            // Type 2 reads the words database and any other type reads the phrase database.
            AbstractDatabaseHelper abstractDatabaseHelper = type == 2 ? WordsDatabaseHelper.getInstance(activity) : PhraseDatabase.getInstance(activity);

            // The inner select lists each subtopic under those topics once, and the outer one
            // picks its translation in the native language.
            str = "Select LanguageTranslation, SubtopicID from SubtopicTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(activity) + " and SubtopicID in (Select SubtopicID from Groups where TopicID in ( " + str + " ) group by SubtopicID) order by LanguageTranslation asc";
            Cursor rawQuery = abstractDatabaseHelper.rawQuery(str);

            if (rawQuery != null) {
                // An empty result skips the loop, and the cursor is closed in both cases.
                if (rawQuery.getCount() > 0) {
                    rawQuery.moveToFirst();
                    while (!rawQuery.isAfterLast()) {
                        aL.add(new SpanInfo(rawQuery.getString(0), rawQuery.getInt(1)));

                        rawQuery.moveToNext();
                    }
                }

                rawQuery.close();
            }


        }
        return aL;
    }

    /**
     * Inflates one section with a header, a flow of option views and, for an empty list, an
     * optional warning; returns null when there is no activity or no inflater.
     */
    public final View createSection(int filterId, String header, ArrayList dataList, String emptyMessage) {
        if (getActivity() != null) {
            LayoutInflater inflater = this.inflater;
            if (inflater == null) {
                inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.inflater = inflater;
            }
            if (inflater != null) {

                View view = inflater.inflate(R.layout.search_filter_item, null);
                if (view != null) {
                    TextView textOne = view.findViewById(R.id.search_filter_text_one);
                    textOne.setText(header);

                    FlowLayout topFlow;

                    // An empty list with a null message leaves only the header.
                    if (!dataList.isEmpty()) {
                        topFlow = view.findViewById(R.id.flow_filter_container_top);
                        // For the subtopic section with limitRows set, the top flow may reach 100
                        // rows and gets no overflow listener further down.
                        if (filterId == 6 && limitRows) {
                            topFlow.setMaxRows(100);
                        }

                        FlowLayout bottomFlow = view.findViewById(R.id.flow_filter_container_bottom);
                        TextView moreText = view.findViewById(R.id.search_filter_more_text);

                        Iterator iterator = dataList.iterator();
                        while (iterator.hasNext()) {

                            SpanInfo spanInfo = (SpanInfo)iterator.next();

                            View item = null;

                            if (getActivity() != null) {

                                LayoutInflater inflater1;
                                LayoutInflater localInflater = this.inflater;

                                if (localInflater == null) {
                                    inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    this.inflater = inflater1;
                                } else {
                                    inflater1 = localInflater;
                                }

                                if (inflater1 != null) {

                                    item = inflater1.inflate(R.layout.search_filter_secondary_item, null);

                                    if (item != null) {

                                        // The option id comes from count, the unselected icon from
                                        // endIndex and the selected icon from startIndex; -1 means
                                        // no icon.
                                        int optionId = spanInfo.count;
                                        String label = spanInfo.label;

                                        int secondaryIcon = spanInfo.endIndex;
                                        int selectIndex = spanInfo.startIndex;


                                        LinearLayout mainLayout = item.findViewById(R.id.filter_secondary_item);
                                        // The row carries the raw option id, separate from the
                                        // text tag used for relabelling.
                                        mainLayout.setTag(optionId);

                                        ImageView icon = item.findViewById(R.id.filter_secondary_item_icon);
                                        TextView itemText = item.findViewById(R.id.filter_secondary_item_text);

                                        // Only the subtopic section shows a selection at build
                                        // time; options in other sections always start unselected.
                                        if (filterId == 6 && selectedIds.contains(optionId)) {

                                            item.setSelected(true);

                                            if (selectIndex != -1) {
                                                icon.setImageResource(AppUtils.getDrawableId(getActivity(), String.valueOf(selectIndex)));
                                            }

                                        } else if (secondaryIcon != -1) {

                                            icon.setImageResource(AppUtils.getDrawableId(getActivity(), String.valueOf(secondaryIcon)));
                                        }


                                        //tag - filter_2_0, filter_2_1, filter_4_3
                                        itemText.setTag("filter_" + filterId + "_" + optionId);
                                        itemText.setText(label);


                                        // Labels are recorded only during the first build; without
                                        // this check every rebuild would add duplicates.
                                        if (!this.viewReady) {
                                            this.filterItems.add(new SerializedEntry(filterId, optionId, label));
                                        }


                                        item.setOnClickListener(new ItemClickListener2(this, item, filterId, spanInfo, icon));

                                    }
                                }
                            }
                            topFlow.addView(item);
                        }


                        // The global-layout listener runs after layout, when the top flow's size
                        // is known, and receives the bottom flow, the more text and a small
                        // padding.
                        if (filterId != 6 || !limitRows) {
                            int v = getActivity().getResources().getDimensionPixelSize(R.dimen.padding_small);
                            FilterOverflowListener globalLayoutListener = new FilterOverflowListener(this, topFlow, v, moreText, bottomFlow);

                            topFlow.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                        }

                    } else if (emptyMessage != null) {
                        // An empty subtopic list turns limitRows off, so the next non-empty build
                        // uses the normal layout.
                        if (filterId == 6) {
                            this.limitRows = false;
                        }

                        TextView warn = view.findViewById(R.id.search_filter_warning_text);
                        warn.setVisibility(View.VISIBLE);
                        warn.setText(emptyMessage);
                    }
                    return view;
                }
            }
        }
        return null;
    }


    /**
     * Rebuilds all sections in container order. Each block first removes the old child at its
     * index, if there is one, then inserts the new section there, so a rebuild replaces sections
     * in place and a first build on an empty container removes nothing. Each block is skipped
     * while the activity is missing or finishing.
     */
    public final void buildSections() {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (this.filterContainer != null && this.filterContainer.getChildCount() > 0) {
                this.filterContainer.removeViewAt(0);
            }

            Context context = this.getActivity();
            ArrayList dataList = new ArrayList();

            // Section 2 has two fixed options, and its header depends on the search type.
            dataList.add(new SpanInfo(context.getResources().getString(R.string.flt_8), 1));

            dataList.add(new SpanInfo(context.getResources().getString(R.string.flt_9), 0));

            this.filterContainer.addView(this.createSection(2, this.getString(this.filterType == 2 ? R.string.flt_7 : R.string.flt_36), dataList, null), 0);
        }

        int type = this.filterType;

        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (this.filterContainer != null && this.filterContainer.getChildCount() > 1) {
                this.filterContainer.removeViewAt(1);
            }

            Context context = this.getActivity();
            ArrayList dataList = new ArrayList();

            String str1 = context.getResources().getString(type == 2 ? R.string.flt_11 : R.string.flt_37);
            // Section 3 has six fixed options whose labels depend on the search type.
            dataList.add(new SpanInfo(2131231744, 2131231744, 1, str1));

            String str2 = context.getResources().getString(type == 2 ? R.string.flt_12 : R.string.flt_38);
            dataList.add(new SpanInfo(2131231745, 2131231745, 2, str2));

            String str3 = context.getResources().getString(type == 2 ? R.string.flt_13 : R.string.flt_39);
            dataList.add(new SpanInfo(2131231746, 2131231746, 3, str3));

            String str4 = context.getResources().getString(type == 2 ? R.string.flt_14 : R.string.flt_40);
            dataList.add(new SpanInfo(2131231747, 2131231747, 4, str4));

            String str5 = context.getResources().getString(type == 2 ? R.string.flt_15 : R.string.flt_41);
            dataList.add(new SpanInfo(2131231748, 2131231748, 5, str5));

            String str6 = context.getResources().getString(type == 2 ? R.string.flt_16 : R.string.flt_42);
            dataList.add(new SpanInfo(2131231749, 2131231749, 6, str6));

            this.filterContainer.addView(this.createSection(3, this.getString(R.string.flt_10a), dataList, null), 1);
        }


        final int varSectionIndex = 2;

        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (this.filterContainer != null && this.filterContainer.getChildCount() > varSectionIndex) {
                this.filterContainer.removeViewAt(varSectionIndex);
            }
            {
                BaseActivity aL = this.getActivity();
                int levelType = this.filterType;
                ArrayList dataList = new ArrayList();

                AbstractDatabaseHelper helper = levelType == 2 ? WordsDatabaseHelper.getInstance(aL) : PhraseDatabase.getInstance(aL);
                // Level names are read in the native language, ordered by level id, from the
                // database that matches the search type.
                Cursor cursor = helper.rawQuery("Select LanguageTranslation, LevelID from LevelTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(aL) + " order by LevelID asc");

                if (cursor != null) {
                    if (cursor.getCount() > 0) {

                        // only levels available for both the course and the native language
                        int min = Math.min(AppUtils.getAudioLevel(levelType, aL, AppUtils.getCurrentCourseCode(aL)), AppUtils.getTranslationLevel(levelType, aL, AppPreferences.getNativeLanguageCode(aL)));

                        cursor.moveToFirst();

                        while (!cursor.isAfterLast()) {
                            String levelText = cursor.getString(0);
                            int levelCode = cursor.getInt(1);

                            // Levels are kept by id: with an audio level of 5 and a translation
                            // level of 3, min is 3 and only levels with id up to 3 are listed.
                            if (levelCode <= min) {
                                dataList.add(new SpanInfo(levelText, levelCode));
                            }

                            cursor.moveToNext();
                        }
                    }

                    cursor.close();
                }



                filterContainer.addView(this.createSection(4, this.getString(R.string.flt_18), dataList, null), varSectionIndex);


            }
        }

        final int sectiondeleteIndex = 3;

        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (this.filterContainer != null && this.filterContainer.getChildCount() > sectiondeleteIndex) {
                this.filterContainer.removeViewAt(sectiondeleteIndex);
            }
            {
                BaseActivity activity = this.getActivity();
                int topicType = this.filterType;
                ArrayList dataList = new ArrayList();


                AbstractDatabaseHelper helper = topicType == 2 ? WordsDatabaseHelper.getInstance(activity) : PhraseDatabase.getInstance(activity);
                // Every topic is listed in topic id order, with no level limit.
                Cursor cursor = helper.rawQuery("Select LanguageTranslation, TopicID from TopicTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(activity) + " order by TopicID asc");
                if (cursor != null) {

                    if (cursor.getCount() > 0) {

                        cursor.moveToFirst();

                        while(!cursor.isAfterLast()) {

                            String topicText = cursor.getString(0);
                            int topicCode = cursor.getInt(1);

                            SpanInfo spanInfo = new SpanInfo(topicText, topicCode);

                            dataList.add(spanInfo);

                            cursor.moveToNext();
                        }

                    }

                    cursor.close();
                }


                filterContainer.addView(this.createSection(5, this.getString(R.string.flt_19), dataList, null), sectiondeleteIndex);
            }
        }


        // Subtopics at index 4 depend on the chosen topics, so addTopicSection builds them and
        // also posts the current subtopic choice.
        this.addTopicSection(true);

        // Words get a part-of-speech section at index 5; phrases get two fixed sections at indexes
        // 5 and 6.
        if (this.filterType == 2) {

            // part-of-speech section, present only in the words search
            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                if (this.filterContainer != null && this.filterContainer.getChildCount() > 5) {
                    this.filterContainer.removeViewAt(5);
                }

                BaseActivity activity = this.getActivity();
                ArrayList dataList = new ArrayList();


                AbstractDatabaseHelper helper1 = WordsDatabaseHelper.getInstance(activity);

                // The name Words_ plus the course code, for example Words_12, is passed to
                // attachDatabase and then used to qualify WordTranslations in the query below.
                String posTableName = "Words_" + AppUtils.getCurrentCourseCode(activity);
                helper1.attachDatabase(activity, posTableName);



                String posIdString = "";
                Cursor cursor = helper1.rawQuery("Select PosID from " + posTableName + ".WordTranslations group by PosID HAVING COUNT(*) > 0");

                if (cursor != null) {

                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast()) {

                            // Builds a comma list such as 1,4,9 from the part-of-speech ids in
                            // use; the isLast check keeps a comma off the end.
                            posIdString += cursor.getInt(0);

                            if (!cursor.isLast()) {
                                posIdString += ",";
                            }

                            cursor.moveToNext();
                        }
                    }

                    cursor.close();
                }



                // Only parts of speech that occur in the course are translated and listed.
                Cursor cursor1 = helper1.rawQuery("Select LanguageTranslation, PosID from PosTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(activity) + " and PosID in (" + posIdString + ") order by PosID asc");

                if (cursor1 != null) {

                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();

                        while (!cursor1.isAfterLast()) {

                            String posText = cursor1.getString(0);
                            int posCode = cursor1.getInt(1);

                            SpanInfo spanInfo = new SpanInfo(posText, posCode);

                            dataList.add(spanInfo);

                            cursor1.moveToNext();
                        }
                    }

                    cursor1.close();
                }


                filterContainer.addView(this.createSection(7, this.getString(R.string.flt_22), dataList, null), 5);
                return;
            }
        } else {

            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                if (this.filterContainer != null && this.filterContainer.getChildCount() > 5) {
                    this.filterContainer.removeViewAt(5);
                }

                Context context1 = this.getActivity();
                ArrayList dataList = new ArrayList();

                dataList.add(new SpanInfo(context1.getResources().getString(R.string.flt_28), 0));

                dataList.add(new SpanInfo(context1.getResources().getString(R.string.flt_29), 1));

                this.filterContainer.addView(this.createSection(8, this.getString(R.string.flt_27), dataList, null), 5);
            }

            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                if (this.filterContainer != null && this.filterContainer.getChildCount() > 6) {
                    this.filterContainer.removeViewAt(6);
                }

                Context context = this.getActivity();
                ArrayList dataList = new ArrayList();

                dataList.add(new SpanInfo(context.getResources().getString(R.string.flt_31), 1));

                dataList.add(new SpanInfo(context.getResources().getString(R.string.flt_32), 2));

                this.filterContainer.addView(this.createSection(9, this.getString(R.string.flt_30), dataList, null), 6);
            }
        }
    }


    /**
     * Recomputes the subtopic choice and default labels for topicIds and posts them. With push
     * true it also replaces the section at index 4; with false the view is left unchanged.
     */
    public final void addTopicSection(boolean push) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (push && this.filterContainer != null && this.filterContainer.getChildCount() > 4) {
                this.filterContainer.removeViewAt(4);
            }

            // When nothing is chosen explicitly, every subtopic of the current topics counts as
            // checked.
            if (this.selectedIds.size() == 0) {
                this.checkedIds.clear();

                BaseActivity baseActivity = this.getActivity();
                ArrayList subtopics = loadSubtopics(this.filterType, baseActivity, this.topicIds);

                if (subtopics.size() > 0) {
                    Iterator subtopicIterator = subtopics.iterator();

                    while(subtopicIterator.hasNext()) {

                        SpanInfo spanInfo = (SpanInfo)subtopicIterator.next();
                        checkedIds.add(spanInfo.count);
                    }
                }
            } else {
                checkedIds.clear();
                // A fresh copy, so later changes to checkedIds leave selectedIds untouched.
                checkedIds = new ArrayList(selectedIds);
            }


            BaseActivity baseActivity2 = this.getActivity();
            // Queried a second time so the section and defaultItems get their own list;
            // defaultItems is rebuilt from scratch on each call.
            ArrayList data = loadSubtopics(this.filterType, baseActivity2, this.topicIds);

            this.defaultItems.clear();
            Iterator defaultIterator = data.iterator();

            while(defaultIterator.hasNext()) {
                SpanInfo spanInfo = (SpanInfo)defaultIterator.next();
                // Kind 6 makes these entries match the filter_6_ tags of the subtopic section.
                SerializedEntry item = new SerializedEntry(6, spanInfo.count, spanInfo.label);

                this.defaultItems.add(item);
            }

            // Posted on every call, whether or not the view is rebuilt.
            postSelection(this.checkedIds, 1, 6);

            if (push) {
                String header = this.getString(R.string.flt_20);
                String emptyMessage = this.getString(R.string.flt_21);

                View section = this.createSection(6, header, data, emptyMessage);

                this.filterContainer.addView(section, 4);
            }

        }
    }



    /**
     * Shows the result count under the show button and restyles it: a zero count disables the
     * button, hides the main text and enlarges the count text.
     */
    public final void updateResultText(int count) {
        String text;

        if (filterType == 2) {
            text = this.getString(R.string.flt_24, String.valueOf(count));
        } else {
            text = this.getString(R.string.flt_25, String.valueOf(count));
        }
        resultText.setText(text);

        showButton.setEnabled(count > 0);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) resultText.getLayoutParams();
        if (count == 0) {
            resultTextMain.setVisibility(View.GONE);
            // Example: with normal text at 16 px, small text at 12 px and 3.5 dp equal to 7 px,
            // the top and bottom margins are 11 px each.
            int sizeDiff = this.getResources().getDimensionPixelSize(R.dimen.normal_text_size) - this.getResources().getDimensionPixelSize(R.dimen.small_x_text_size);
            int margin = AppUtils.dpToPx(3.5F) + sizeDiff;
            param.setMargins(0, margin, 0, margin);
            this.resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
        } else {
            this.resultTextMain.setVisibility(View.VISIBLE);
            // A non-zero count restores zero margins and the small text size under the visible
            // main text.
            param.setMargins(0, 0, 0, 0);
            this.resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getResources().getDimensionPixelSize(R.dimen.small_x_text_size));
        }

        this.resultText.setLayoutParams(param);
    }

    /**
     * Acts only on a change, so selecting the same position twice posts a single event;
     * sortSpinner may be null when the sort row is hidden.
     */
    public final void setSortSelection(int position) {
        if (this.selectedSortPosition != position) {
            this.selectedSortPosition = position;

            Spinner spinner = this.sortSpinner;
            if (spinner != null) {
                spinner.setSelection(position);
            }

            // Sort events use section id 5 and filter type -1 and carry the chosen position.
            EventBus.getDefault().post(new SelectionEvent(5, -1, this.selectedSortPosition, null));
        }

    }
}
