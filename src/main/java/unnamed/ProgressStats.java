package unnamed;

// The dashboard's topic and subtopic progress reads are ProgressCalculator's.
public abstract class ProgressStats extends ProgressCalculator {
    /** Average progress (in, ac, kn) of the listed levels of a course's app. */
    public static float[] getLevelProgress(Integer course, Integer app, BaseActivity activity, String levels) {
        return CourseProgressUtil.loadLevelsProgress(course, app, activity, levels);
    }
}
