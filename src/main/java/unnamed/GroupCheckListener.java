package unnamed;

import android.widget.CompoundButton;

/**
 * The check box of a level group in the course's level list: checking it opens every level of the
 * group (and downloads those not yet downloaded), unchecking closes them again.
 */
public final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LevelsFromCourseAdapter adapter;
    public final FileInfo levelGroup;
    public final CourseViewHolder holder;

    public GroupCheckListener(LevelsFromCourseAdapter adapter, FileInfo levelGroup, CourseViewHolder holder) {
        this.adapter = adapter;
        this.levelGroup = levelGroup;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The check box is set while the row binds; only the user's taps change levels.
        if (adapter.bindingInProgress) {
            return;
        }
        adapter.applyLevelChange(adapter.courseId, levelGroup, adapter.levelId, isChecked);
    }
}
