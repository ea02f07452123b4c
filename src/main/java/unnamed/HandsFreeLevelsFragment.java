/*
 * Shows the levels a user can pick for hands-free mode and saves the picks for the current course
 * and app. onCreateView sets appId from the arguments before onViewCreated uses it. onViewCreated
 * loads the levels from the database, reads the saved selection, writes it back and attaches the
 * list adapter. setLevelChecked changes the selection, saves it and refreshes the list.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class HandsFreeLevelsFragment extends BaseFragment4 {

    public int appId;
    public boolean openedFrom = false;

    public ArrayList<LevelItem> levels = new ArrayList<>();
    public ArrayList<Integer> selectedLevels = new ArrayList<>();

    public SettingsListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the default, so without the argument appId stays 0, no
            // database matches, and the list stays empty.
            appId = getArguments().getInt("arg_app_id", appId);
            // Only the key's presence matters, not its value; it makes goBack post a dashboard
            // event instead of popping the fragment.
            openedFrom = getArguments().containsKey("openFrom");
        }

        // -1 maps to appId 2, so the words database is used.
        if (appId == -1) {
            appId = 2;
        }

        return inflater.inflate(R.layout.hands_free_settings_levels_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 5));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View backButton = view.findViewById(R.id.handsSettingsBackButton);
        new PressFeedbackListener(backButton, true).setReleaseHandler(new ClickSettingsAction(this, (byte) 28));

        // The list is rebuilt on each view creation, so recreating the view does not duplicate
        // entries.
        levels = new ArrayList<>();
        if (getActivity() != null) {
            AbstractDatabaseHelper dbHelper = null;
            // Only appId 2 and 3 have a database; any other value leaves dbHelper null and the
            // level list empty.
            if (appId == 2) {
                dbHelper = WordsDatabaseHelper.getInstance(getActivity());
            } else if (appId == 3) {
                dbHelper = PhraseDatabase.getInstance(getActivity());
            }

            if (dbHelper != null) {
                int langCode = AppUtils.getCurrentCourseCode(getActivity());
                int langNative = AppPreferences.getNativeLanguageCode(getActivity());
                // The smaller of the two audio levels caps the list, e.g. native 5 and course 3
                // lists only levels up to 3.
                int maxLevel = Math.min(
                        AppUtils.getAudioLevel(appId, getActivity(), langNative),
                        AppUtils.getAudioLevel(appId, getActivity(), langCode)
                );

                // Only go through categories from languageId
                String rawQuery = "Select Distinct LevelID, NewLevel from Category where LanguageID = " + langCode + " order by LevelID";

                Cursor cursor = dbHelper.rawQuery(rawQuery);
                if (cursor != null) {
                    // An empty cursor never enters the loop, so moveToFirst is not called on it.
                    boolean validCursor = false;
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        validCursor = true;
                    }

                    while (validCursor && !cursor.isAfterLast()) {
                        int id = cursor.getInt(0);
                        if (id <= maxLevel) {
                            String title = AppUtils.getLevelTitle(getActivity(), appId, langNative, id);
                            LevelItem item = new LevelItem(id, title);
                            // Column 1 (NewLevel) equal to 1 marks the level as new.
                            item.isNew = cursor.getInt(1) == 1;
                            levels.add(item);
                        }
                        cursor.moveToNext();
                    }
                    // The cursor is closed after the loop, whether or not it had rows.
                    cursor.close();
                }
            }
        }

        selectedLevels = new ArrayList<>();
        if (getActivity() != null) {
            String raw = AppPreferences.getHandsFreeLevels(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId);
            // If nothing was saved yet, the unlocked levels become the starting selection.
            if (raw == null || raw.trim().isEmpty()) {
                // No saved selection yet: use the default levels.
                raw = new LevelStateStore(getActivity()).getUnlockedLevelIds(appId);
            }
            // Parts that do not parse are dropped, e.g. "1, x,3" gives [1, 3].
            for (String part : raw.split(",")) {
                try {
                    selectedLevels.add(Integer.parseInt(part.trim()));
                } catch (Exception ignored) {
                }
            }
            // If nothing parsed, the first listed level is picked so the selection is never empty
            // while levels exist.
            if (selectedLevels.isEmpty() && !levels.isEmpty()) {
                selectedLevels.add(levels.get(0).levelId);
            }
            // Writes the cleaned-up selection back, so the stored string matches the list.
            saveSelectedLevels();
        }

        RecyclerView recyclerView = view.findViewById(R.id.hands_free_settings_levels_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SettingsListAdapter(this, (byte) 1);
        recyclerView.setAdapter(adapter);
    }

    public final void goBack() {
        if (openedFrom) {
            EventBus.getDefault().post(new DashboardMenuEvent(35, -1, 0L));
        } else if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            getActivity().getSupportFragmentManager().S();
        }
    }

    public final void saveSelectedLevels() {
        if (getActivity() == null) {
            return;
        }

        // Joins the IDs with commas, e.g. [1, 3] becomes "1,3", the format parsed above.
        StringBuilder builder = new StringBuilder();
        for (Integer id : selectedLevels) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        // The key combines a prefix, the course code, appId and "_", so each course and app keeps
        // its own selection.
        String key = StringConcat.concat("pref_hands_free_settings_levels_", AppUtils.getCurrentCourseCode(getActivity()), appId, "_");
        SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString(key, builder.toString());
                editor.apply();
            }
        }
    }

    /**
     * Checking adds the ID only once. Unchecking is ignored when it is the only selected level;
     * removal goes through Integer.valueOf so it removes by value, not by index.
     */
    public final void setLevelChecked(int levelId, boolean checked) {
        if (checked) {
            if (!selectedLevels.contains(levelId)) {
                selectedLevels.add(levelId);
            }
        } else if (selectedLevels.size() > 1) {
            // Keep at least one level selected.
            selectedLevels.remove(Integer.valueOf(levelId));
        }
        // Each change is saved right away, then the list is redrawn to show it.
        saveSelectedLevels();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
