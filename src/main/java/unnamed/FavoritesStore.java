package unnamed;

import android.content.Context;

/**
 * Another name for CourseProgressStore, as the search screen names it: its star adds a word (2) or phrase (3) to the
 * main favourites list (addLesson), takes it out (refreshParents) and reads the starred ids (loadFavIds).
 */
public class FavoritesStore extends CourseProgressStore {
    public FavoritesStore(Context context, int courseCode) {
        super(context, courseCode);
    }
}
