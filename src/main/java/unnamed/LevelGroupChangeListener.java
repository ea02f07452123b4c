package unnamed;

/**
 * A level group's row on the levels screen hears its levels change (LevelsInGroupAdapter's
 * listener): the group's check box then shows again whether every level of the group is chosen.
 * The adapter's binding flag is raised meanwhile, so the box's own listener ignores the change.
 */
public final class LevelGroupChangeListener extends ChangeCallback {
    public final LevelsFromCourseAdapter adapter;
    public final CourseViewHolder holder;
    public final FileInfo group;

    public LevelGroupChangeListener(LevelsFromCourseAdapter adapter, CourseViewHolder holder, FileInfo group) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onChanged() {
        adapter.bindingInProgress = true;
        holder.checkBox.setChecked(new LevelStateStore(adapter.activity).isGroupCompleted(adapter.courseId, adapter.levelId, group.groupId));
        adapter.bindingInProgress = false;
    }
}
