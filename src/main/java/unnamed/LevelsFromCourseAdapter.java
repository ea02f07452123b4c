/*
 * RecyclerView adapter that shows one row per level group. Each row holds a checkbox and a nested
 * RecyclerView driven by a fresh LevelsInGroupAdapter created on every bind. The row's checkbox
 * shows whether LevelStateStore reports the group completed, and GroupCheckListener is attached
 * afterwards. applyLevelChange rewrites the stored state of every level in a group at once and
 * then refreshes the whole list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class LevelsFromCourseAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    /**
     * True only while onBindViewHolder sets up the row's checkbox.
     */
    public boolean bindingInProgress = false;
    public boolean checkEnabled;
    public final Integer courseId;
    public final LayoutInflater inflater;
    public final ArrayList<FileInfo> items;
    public final Integer levelId;
    /**
     * Applied to every group row, as an index into that row's own levels list; -1 disables
     * pre-selection.
     */
    public int selectedPosition = -1;

    public LevelsFromCourseAdapter(BaseActivity baseActivity, Integer num, ArrayList<FileInfo> arrayList, Integer num2, boolean z) {
        this.activity = baseActivity;
        this.courseId = num;
        this.items = arrayList;
        this.levelId = num2;
        this.checkEnabled = z;
        this.inflater = LayoutInflater.from(baseActivity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
        FileInfo levelGroup = this.items.get(i);
        Object obj = LevelsInGroupAdapter.CHANGE_PAYLOAD;
        // A new nested adapter per bind, so state kept in a previous nested adapter for this row
        // is not carried over.
        LevelsInGroupAdapter levelsInGroupAdapter = new LevelsInGroupAdapter(this.activity, this.courseId, levelGroup, this.levelId, this.checkEnabled);
        int position = this.selectedPosition;
        levelsInGroupAdapter.selectedPosition = position;
        // Pre-select the remembered level in the nested adapter
        if (position >= 0) {
            FileInfo group = levelsInGroupAdapter.levelGroup;
            if (group != null) {
                int groupId = group.groupId;
                ArrayList levels = group.levels;
                // A position past the end of a group's levels is ignored, so a shorter group shows
                // no selection.
                if (levels != null && position < levels.size()) {
                    int itemLevelId = ((LevelItem) group.levels.get(position)).levelId;
                    HashSet set = LevelsInGroupAdapter.scheduledKeys;
                    int adapterCourseId = levelsInGroupAdapter.levelId;
                    Integer adapterLevelId = levelsInGroupAdapter.gameType;
                    // The key is removed from the shared scheduledKeys set before selectLevel runs
                    // for the same ids.
                    set.remove(LevelsInGroupAdapter.keyFor(adapterCourseId, adapterLevelId, groupId, itemLevelId));
                    levelsInGroupAdapter.selectLevel(adapterLevelId, groupId, itemLevelId);
                }
            }
        }
        levelsInGroupAdapter.listener = new LevelGroupChangeListener(this, courseViewHolder, levelGroup);
        RecyclerView recyclerView = courseViewHolder.levelsRecycler;
        CheckBox checkBox = courseViewHolder.checkBox;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(levelsInGroupAdapter);
        Integer num = this.levelId;
        // For example, levelId 7 gives the tag levels_recycler_app_7, and a null levelId gives
        // levels_recycler_app_null.
        recyclerView.setTag("levels_recycler_app_" + num);
        this.bindingInProgress = true;
        checkBox.setEnabled(this.checkEnabled);
        // The checkbox is set before its listener is attached, so this programmatic setChecked
        // does not reach the new GroupCheckListener.
        checkBox.setChecked(new LevelStateStore(this.activity).isGroupCompleted(this.courseId, num, levelGroup.groupId));
        checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, levelGroup, courseViewHolder));
        this.bindingInProgress = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CourseViewHolder(this.inflater.inflate(R.layout.levels_from_course_list_item_layoyt, viewGroup, false));
    }

    public final void applyLevelChange(Integer num, FileInfo fileInfo, Integer num2, Boolean bool) {
        BaseActivity baseActivity = this.activity;
        LevelStateStore levelHelper = new LevelStateStore(baseActivity);
        ArrayList<LevelItem> arrayList = fileInfo.levels;
        // A group with no levels, or a null list, changes nothing and triggers no refresh.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // The level matching this default id is never moved from state 2 back to 1 when
        // unchecking.
        int defaultLevelId = AppUtils.getDefaultLevelId(baseActivity, num2);
        ArrayList<LevelItem> arrayList2 = fileInfo.levels;
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            LevelItem levelItem = (LevelItem) obj;
            int levelState = levelHelper.getLevelState(num, num2, fileInfo.groupId, levelItem.levelId, this.checkEnabled);
            // Checking moves levels in state 1 to 2. Unchecking moves levels in state 2 back to 1,
            // except the default level. Levels in other states are left as they are.
            if (bool.booleanValue() && levelState == 1) {
                levelHelper.saveLevelState(num, num2, fileInfo.groupId, levelItem.levelId, 2);
            } else if (!bool.booleanValue() && levelState == 2 && levelItem.levelId != defaultLevelId) {
                levelHelper.saveLevelState(num, num2, fileInfo.groupId, levelItem.levelId, 1);
            }
            // Checking also starts a download through ResourceTable for every level whose state
            // was 5 before this pass.
            if (bool.booleanValue() && levelState == 5) {
                ResourceTable.getInstance(baseActivity, this.checkEnabled).downloadLevel(num2, num, fileInfo.groupId, levelItem.levelId, new AdapterClickListener(this, (byte) 3));
            }
        }
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
