package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The user's list of courses as the dashboard reads and fills it: the rows of the Courses table that
 * CourseManager keeps.
 */
public final class CourseListLoader {
    public final CourseManager courseManager;

    public CourseListLoader(Context context) {
        this.courseManager = new CourseManager(context);
    }

    public final ArrayList getCourses() {
        return courseManager.getAllCourses();
    }

    // Adds each course id that is not stored yet.
    public final void setCourses(ArrayList courseIds) {
        for (Object id : courseIds) {
            courseManager.addCourse((Integer) id);
        }
    }
}
