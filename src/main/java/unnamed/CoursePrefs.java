package unnamed;

import java.util.ArrayList;

/** Small helpers of the course lists and databases. */
public final class CoursePrefs {
    /**
     * The items that a filter kept: a new list holding what matched, which is emptied so that the
     * next filter starts from nothing.
     */
    public static ArrayList filterList(ArrayList items, ArrayList matched) {
        ArrayList result = new ArrayList(matched);
        matched.clear();
        return result;
    }

    /** The name of a course's word or phrase database, e.g. "Words_" and 5 give "Words_5". */
    public static String joinName(int languageId, String prefix) {
        return prefix + languageId;
    }
}
