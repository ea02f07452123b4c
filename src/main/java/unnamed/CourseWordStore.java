package unnamed;

import android.content.Context;

/**
 * Another name for FavoritesStore, as the words page names it.
 */
public class CourseWordStore extends FavoritesStore {
    public CourseWordStore(Context context, int courseCode) {
        super(context, courseCode);
    }
}
