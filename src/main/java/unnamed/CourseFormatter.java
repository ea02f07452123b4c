package unnamed;

/** Formats texts of the current course for the search results of the given screen. */
public final class CourseFormatter {
    public final BaseActivity activity;
    public final int courseCode;

    public CourseFormatter(BaseActivity activity, int courseCode) {
        this.activity = activity;
        this.courseCode = courseCode;
    }
}
