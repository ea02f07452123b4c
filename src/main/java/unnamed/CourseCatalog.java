package unnamed;

import android.content.Context;

/** The courses on this device: a course counts as installed once it is among the user's courses. */
public class CourseCatalog {
    private static CourseCatalog instance;

    public final Context context;

    private CourseCatalog(Context context) {
        this.context = context;
    }

    public static synchronized CourseCatalog getInstance(Context context) {
        if (instance == null) {
            instance = new CourseCatalog(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public boolean isInstalled(int courseId) {
        return AppUtils.isLanguageActive(context, courseId);
    }
}
