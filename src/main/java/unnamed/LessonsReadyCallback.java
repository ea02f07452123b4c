package unnamed;

import java.util.ArrayList;

/** Told when a LessonLoadTask has loaded the lessons of a review; a failure gives no lessons. */
public interface LessonsReadyCallback extends ResultCallback6 {
    void onLessonsReady(ArrayList lessons);

    @Override
    default void onSuccess3(Object obj) {
        onLessonsReady((ArrayList) obj);
    }

    @Override
    default void onFailure(Exception e) {
        onLessonsReady(null);
    }
}
