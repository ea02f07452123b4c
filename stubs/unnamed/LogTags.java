// Stand-in for the work scheduler's log tags under its shrunk name.
package unnamed;

public final class LogTags {
    public static final int constraints = 0;
    public static final String TAG = "WM-Processor";

    // The dashboard's debug tag for one course type ("course_2" and the suffix).
    public static String forCourse(int type, String suffix) {
        return "course_" + type + suffix;
    }
}
