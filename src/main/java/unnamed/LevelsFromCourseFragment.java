/*
 * Shows the levels of one course as grouped rows in a RecyclerView. The group and level rows come
 * from the words or phrases database, chosen by the level type. newInstance puts the language id
 * and level type in the arguments bundle, and onViewCreated copies them into fields. onViewCreated
 * then builds a list of FileInfo groups, caps levels at the lower of the audio and translation
 * limits, and gives the list to a LevelsFromCourseAdapter. While started, the fragment listens on
 * the EventBus for RefreshEvent messages that schedule a delayed task or change the adapter's
 * highlighted position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LevelsFromCourseFragment extends BaseFragment3 {

    /**
     * Null until onViewCreated finds at least one group; the event handler checks for null before
     * using it.
     */
    public LevelsFromCourseAdapter adapter;
    /**
     * Whether the subscription is active for this course's language; passed to the adapter.
     */
    public boolean isMapped;
    public Integer languageId;
    /**
     * 2 selects the words database and 3 the phrases database; any other value shows no list. It
     * is unboxed without null checks, so it must be read from the arguments before onViewCreated
     * or events use it.
     */
    public Integer levelType;

    /**
     * Both values go under fixed keys that onViewCreated reads back; a null Integer fails when
     * putInt unboxes it.
     */
    public static LevelsFromCourseFragment newInstance(Integer languageId, Integer levelType) {
        LevelsFromCourseFragment fragment = new LevelsFromCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level_from_course_arg_1", languageId);
        bundle.putInt("level_from_course_arg_2", levelType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levels_from_course_list_layout, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Type 1 posts a task that runs 3.5 seconds later on a Handler tied to the current thread,
        // which the MAIN subscription makes the main thread.
        if (event != null && event.type == 1 && adapter != null) {
            Handler handler = new Handler();
            handler.postDelayed(new RoomInvalidationTask(this, (byte) 18), 3500L);
        }

        // Type 108 highlights event.position and type 107 clears the highlight with -1. Each
        // applies only when the event's level type matches this fragment's, so fragments for other
        // types ignore it.
        if (event != null && event.type == 108 && event.levelType == levelType.intValue()) {
            LevelsFromCourseAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.selectedPosition = event.position;
                currentAdapter.notifyDataSetChanged();
            }
        }
        if (event != null && event.type == 107 && event.levelType == levelType.intValue()) {
            LevelsFromCourseAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.selectedPosition = -1;
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a stopped fragment receives no events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.levels_from_course_list_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList groups = new ArrayList();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves the field at its previous value, which is null on a fresh
            // instance.
            if (arguments.containsKey("level_from_course_arg_1")) {
                languageId = arguments.getInt("level_from_course_arg_1");
            }

            if (arguments.containsKey("level_from_course_arg_2")) {
                levelType = arguments.getInt("level_from_course_arg_2");
            }
        }

        isMapped = SubscriptionManager.getInstance(getActivity()).isActiveForCourse(languageId);
        // Unboxing here needs levelType to be set.
        int type = levelType;
        AbstractDatabaseHelper database;
        switch (type) {
            case 2:
                database = WordsDatabaseHelper.getInstance(getActivity());
                break;
            case 3:
                database = PhraseDatabase.getInstance(getActivity());
                break;
            default:
                database = null;
                break;
        }

        if (database != null) {
            int nativeLanguage = AppPreferences.getNativeLanguageCode(getActivity());
            int audioLevel = AppUtils.getAudioLevel(levelType, getActivity(), languageId);
            // With an audio limit of 10 and a translation limit of 7, maxLevel is 7 and higher
            // levels are skipped below.
            int maxLevel = Math.min(audioLevel,
                    AppUtils.getTranslationLevel(levelType.intValue(), getActivity(), nativeLanguage));
            // The query text is built by concatenating the integer language id.
            Cursor groupCursor = database.rawQuery("Select Distinct GroupID from Category where LanguageID = " + languageId);
            if (groupCursor != null) {
                if (groupCursor.getCount() > 0) {
                    // Each distinct group becomes one FileInfo, even when none of its levels pass
                    // the maxLevel filter.
                    groupCursor.moveToFirst();
                    while (!groupCursor.isAfterLast()) {
                        int groupId = groupCursor.getInt(0);
                        Context context = getActivity();
                        int currentType = levelType;
                        AbstractDatabaseHelper translationDatabase;
                        switch (currentType) {
                            case 2:
                                context.getString(R.string.app_words_tab_name);
                                translationDatabase = WordsDatabaseHelper.getInstance(context);
                                break;
                            case 3:
                                context.getString(R.string.app_phrases_tab_name);
                                translationDatabase = PhraseDatabase.getInstance(context);
                                break;
                            default:
                                translationDatabase = null;
                                break;
                        }

                        if (translationDatabase != null) {
                            Cursor translationCursor = translationDatabase.rawQuery(
                                    "Select LanguageTranslation from LevelGroupTranslations where LanguageID = "
                                            + nativeLanguage);
                            if (translationCursor != null) {
                                if (translationDatabase.isDatabaseOpen() && translationCursor.getCount() > 0) {
                                    translationCursor.moveToFirst();
                                    translationCursor.getString(0);
                                }
                                translationCursor.close();
                            }
                        }

                        // The group id goes both to the constructor and to the groupId field.
                        FileInfo group = new FileInfo(groupId);
                        group.groupId = groupId;
                        // Fetches each level id and its NewLevel flag for this group and language.
                        Cursor levelCursor = database.rawQuery(SharedHelpers.buildWithInt(groupId,
                                "Select LevelID, NewLevel from Category where GroupID = ", " and LanguageID = ")
                                .append(languageId).toString());
                        if (levelCursor != null) {
                            if (levelCursor.getCount() > 0) {
                                levelCursor.moveToFirst();
                                while (!levelCursor.isAfterLast()) {
                                    int levelId = levelCursor.getInt(0);
                                    // Levels above maxLevel are left out of the group.
                                    if (levelId <= maxLevel) {
                                        String levelTitle = AppUtils.getLevelTitle(getActivity(), levelType,
                                                nativeLanguage, levelId);
                                        LevelItem level = new LevelItem(levelId, levelTitle);
                                        boolean isNew = true;
                                        // Only a NewLevel value of exactly 1 marks the level as
                                        // new.
                                        if (levelCursor.getInt(1) != 1) {
                                            isNew = false;
                                        }
                                        level.isNew = isNew;
                                        group.addLevel(level);
                                    }
                                    levelCursor.moveToNext();
                                }
                            }

                            // Each cursor is closed once its rows are read; the group cursor is
                            // closed after the loop.
                            levelCursor.close();
                        }

                        groups.add(group);
                        groupCursor.moveToNext();
                    }
                }

                groupCursor.close();
            }

            // The adapter is created only when at least one group exists; otherwise it stays null
            // and the list stays empty.
            if (groups.size() > 0) {
                // In the first group only the last three levels keep their "new" flag
                if (((FileInfo) groups.get(0)).levels != null && ((FileInfo) groups.get(0)).levels.size() > 3
                        && maxLevel > 3) {
                    // With 5 levels in the first group, indexes 0 and 1 lose the flag and indexes
                    // 2 to 4 keep it. The clearing runs only when there are more than 3 levels and
                    // maxLevel is above 3.
                    for (int i = 0; i < ((FileInfo) groups.get(0)).levels.size() - 3; i++) {
                        ((LevelItem) ((FileInfo) groups.get(0)).levels.get(i)).isNew = Boolean.FALSE;
                    }
                }

                adapter = new LevelsFromCourseAdapter(getActivity(), languageId, groups, levelType, isMapped);
                recyclerView.setAdapter(adapter);
            }
        }

        // Logs a screen_view analytics event on every view creation, whether or not a database was
        // chosen.
        SharedHelpers.logSingleParamEvent("screen_name", "screen_courses_level",
                FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }
}
