// The app's course setter, which onboarding uses when the device's course isn't one of the
// app's: j makes the given course the current one.
package unnamed;

import android.content.Context;

public class CourseSetter {
    public final Context context;

    public CourseSetter(Context context) {
        this.context = context;
    }

    public void j(int courseCode) {
        AppPreferences.setCurrentCourseCode(context, courseCode);
    }
}
