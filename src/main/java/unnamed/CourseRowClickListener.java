package unnamed;

import android.view.View;

/** A course row of the course list (MultiTypeAdapter mode 3): releasing it tells the list's listener the course. */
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
        }
        return false;
    }
}
