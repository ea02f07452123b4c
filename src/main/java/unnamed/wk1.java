// The app's course setter under its shrunk name, which onboarding uses when the device's course isn't one of the
// app's: j makes the given course the current one.
package unnamed;

import android.content.Context;

public class wk1 {
    public final Context context;

    public wk1(Context context) {
        this.context = context;
    }

    public void j(int courseCode) {
        AppPreferences.setCurrentCourseCode(context, courseCode);
    }
}
