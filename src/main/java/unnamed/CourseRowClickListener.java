package unnamed;

import android.view.View;

/** A course row of the course list (MultiTypeAdapter mode 3): releasing it tells the list's listener the course and moves on. */
public final class CourseRowClickListener implements OnOptionClickListener {
    public final MultiTypeAdapter adapter;
    public final CourseViewHolder holder;
    public final CourseName course;

    public CourseRowClickListener(MultiTypeAdapter adapter, CourseViewHolder holder, CourseName course) {
        this.adapter = adapter;
        this.holder = holder;
        this.course = course;
    }

    @Override
    public final boolean onOptionClick(View view) {
        CourseSelectionListener listener = (CourseSelectionListener) adapter.aux;
        if (listener != null && holder.getBindingAdapterPosition() != -1) {
            listener.onCourseSelected(course);
            // The onboarding's course step (TaskRunnable4 kind 13): switch to the course and go on to the native language.
            new TaskRunnable4(adapter, holder, course, (byte) 13).run();
        }
        return false;
    }
}
