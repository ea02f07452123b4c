package unnamed;

import android.content.Context;

/** Loads a course's overall progress (the average over its levels) for the dashboard, off the main thread. */
public class CourseProgressLoader {
    public final Context context;
    public final int courseId;
    // -1 until loaded.
    public volatile float progress = -1f;

    public CourseProgressLoader(Context context, int courseId) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.courseId = courseId;
    }

    public void load(Context context, final int courseId) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                progress = ProgressCalculator.averageProgressForLanguage(appContext, courseId);
            }
        }).start();
    }
}
