package unnamed;

import android.content.Context;

// The course the user learns, as the onboarding's resource batch reads it.
public final class CourseInfo {
    public final Context context;

    public CourseInfo(Context context) {
        this.context = context;
    }

    public int getLanguageId() {
        return AppUtils.getCurrentCourseCode(context);
    }
}
