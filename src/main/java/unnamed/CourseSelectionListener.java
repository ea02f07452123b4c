package unnamed;

/** Told which course the user picked in a course list (the onboarding's course choice, MultiTypeAdapter mode 3). */
public interface CourseSelectionListener {
    void onCourseSelected(CourseName course);
}
